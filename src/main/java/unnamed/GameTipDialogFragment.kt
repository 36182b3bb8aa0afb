/*
 * Shows a tip dialog on the game page whose only way out is a resume button. onCreate sets the
 * cancel rules and logs the impression, onCreateView creates the binding that the later steps use,
 * and onViewCreated fills in the texts and wires up the button. Clicking it posts a GameAliveEvent
 * under the game_alive RxBus tag, logs the click and dismisses. The dialog width depends on tablet
 * level and is applied again on configuration changes on multi-display devices.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogFragmentNoActionTipBinding
import com.hwangjr.rxbus.RxBus

class GameTipDialogFragment : BaseFoldDialogFragment() {

    private val pageName = "游戏页"

    /**
     * Assigned in onCreateView; reading it before then, for example in onCreate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: DialogFragmentNoActionTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false) // 点击外部不拦截
        // With both outside taps and back disabled, the resume button is the only way to close the
        // dialog.
        isCancelable = false // 禁止返回键关闭
        configureWindow(
            fullscreen = false, // 不隐藏导航栏
            keepScreenOn = false
        )

        AppEventTrack.getInstance().trackViewError(
            page_name = pageName, item_pos = "noneActiveNotice", is_error = false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mDataBinding = DialogFragmentNoActionTipBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDataBinding.tvDialogTitle.text = getString(R.string.dialog_title_tip)
        mDataBinding.tvDialogContent.text = getString(R.string.dialog_content_game_no_action_tip)

        // 隐藏左侧按钮
        mDataBinding.tvLeftButton.visibility = View.GONE
        mDataBinding.ivClose.visibility = View.GONE

        // 设置按钮文案
        mDataBinding.tvRightButton.text = getString(R.string.dialog_button_game_resume)
        // 继续游戏按钮点击事件
        mDataBinding.tvRightButton.setOnClickListener {
            RxBus.get().post("game_alive", GameAliveEvent())
            AppEventTrack.getInstance().trackClickError(
                page_name = pageName, item_pos = "noneActiveNotice_0_0", is_error = false
            )
            // Dismisses even after state has been saved, so a late click does not throw.
            dismissAllowingStateLoss()
        }

        updateDialogLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The activity check skips the update once the fragment is detached.
        if (activity != null && FoldDeviceUtils.isMultiDisplay()) {
            updateDialogLayout()
        }
    }

    private fun updateDialogLayout() {
        // 设置 Dialog 宽度
        if (DensityManager.instance.isTabletLevel()) {
            val layoutParams = mDataBinding.clRoot.layoutParams
            // Only FrameLayout params are changed; any other kind of layout params stays as it is.
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = Gravity.CENTER
                layoutParams.bottomMargin = 0
                layoutParams.width = ResUtils.dpToPx(368f) // 设置 368dp 宽度
            }
        } else {
            commonCompatFoldScreen(rootView = mDataBinding.clRoot)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): GameTipDialogFragment {
            return GameTipDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
