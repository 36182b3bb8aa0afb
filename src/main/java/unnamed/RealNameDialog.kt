/*
 * A dialog that cannot be cancelled and asks the user to confirm real-name verification. The right
 * button opens the real-name screen, using the pad or phone variant as
 * DensityManager.isTabletLevel decides. The left button finishes all activities. Each button logs
 * a click event and then dismisses the dialog. updateContainerLayout runs in onViewCreated and
 * again on every configuration change. onFoldLayout switches text sizes and spacing between a
 * compact set and the default set. Both depend on mDataBinding, which is assigned in onCreateView.
 */
package unnamed

import com.blankj.utilcode.util.ActivityUtils
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.databinding.DialogRealNameBinding
import com.cloud.router.mobile.AppNavigator

class RealNameDialog : BaseFoldDialogFragment() {
    
    /**
     * Because it is lateinit, any access before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: DialogRealNameBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside touches and the back key are both disabled, so the dialog closes only through
        // one of its two buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setWindowSize(true, false)
        // This is logged in onCreate, so it fires once per fragment instance rather than each time
        // the view is rebuilt.
        AppEventTrack.getInstance().trackViewError("路由闪屏页", "realNameEnsure_0_0", false)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DialogRealNameBinding.inflate(inflater)
        return mDataBinding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        updateContainerLayout()
        
        mDataBinding.tvRightButton.setOnClickListener {
            navigateToRealName()
            AppEventTrack.getInstance().trackClickError("路由闪屏页", "realNameEnsure_0_0", false)
            // The state-loss variant does not throw if the host's state was already saved, which
            // can happen after navigation has started another activity.
            dismissAllowingStateLoss()
        }
        
        mDataBinding.tvLeftButton.setOnClickListener {
            AppEventTrack.getInstance().trackClickError("路由闪屏页", "realNameEnsure_0_1", false)
            // The event is tracked before finishApp tears down the activities, and only then is
            // the dialog dismissed.
            finishApp()
            dismissAllowingStateLoss()
        }
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContainerLayout()
    }
    
    override fun onFoldLayout() {
        val isFoldDevice = FoldDeviceUtils.isFoldDevice()
        // The compact sizing applies only when both checks hold. A fold device that is not
        // landscape-locked, or any other device, gets the default sizes.
        val isLandscapeLocked = isFoldDevice && DisplayHelper.isLandscapeLocked(activity)
        
        if (isLandscapeLocked) {
            // 缩小尺寸：标题13.32dp，内文文案11.84dp，底部按钮文字12.58dp，按钮高度36.98dp
            mDataBinding.tvDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.32f)
            mDataBinding.tvDialogContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.84f)
            mDataBinding.tvLeftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.58f)
            mDataBinding.tvRightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.58f)
            
            // 更新底部按钮高度与间距
            val layoutParams = mDataBinding.llBottom.layoutParams as? ViewGroup.MarginLayoutParams
            // as? yields null when the params are not MarginLayoutParams, and then height and
            // margins are left unchanged.
            layoutParams?.apply {
                height = ResUtils.dpToPx(36.98f)
                topMargin = ResUtils.dpToPx(17.76f)
                bottomMargin = ResUtils.dpToPx(17.76f)
            }
            
            // 更新标题间距
            val titleLayoutParams = mDataBinding.tvDialogTitle.layoutParams as? ViewGroup.MarginLayoutParams
            titleLayoutParams?.apply {
                topMargin = ResUtils.dpToPx(17.76f)
            }
            
            // 更新内文文案间距
            val contentLayoutParams = mDataBinding.tvDialogContent.layoutParams as? ViewGroup.MarginLayoutParams
            contentLayoutParams?.apply {
                topMargin = ResUtils.dpToPx(11.84f)
            }
        } else {
            // 默认尺寸：标题18dp，内文文案16dp，底部按钮文字17dp，按钮高度50dp
            mDataBinding.tvDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            mDataBinding.tvDialogContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            mDataBinding.tvLeftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            mDataBinding.tvRightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            
            // 恢复原始按钮高度
            val layoutParams = mDataBinding.llBottom.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.apply {
                height = ResUtils.dpToPx(50f)
                topMargin = ResUtils.dpToPx(24f)
                bottomMargin = ResUtils.dpToPx(24f)
            }
            
            // 恢复原始标题间距
            val titleLayoutParams = mDataBinding.tvDialogTitle.layoutParams as? ViewGroup.MarginLayoutParams
            titleLayoutParams?.apply {
                topMargin = ResUtils.dpToPx(24f)
            }
            
            // 恢复原始内文文案间距
            val contentLayoutParams = mDataBinding.tvDialogContent.layoutParams as? ViewGroup.MarginLayoutParams
            contentLayoutParams?.apply {
                topMargin = ResUtils.dpToPx(16f)
            }
        }
    }
    
    private fun updateContainerLayout() {
        val isTabletLevel = DensityManager.isTabletLevel()
        if (isTabletLevel) {
            // Only FrameLayout params are changed. Clearing bottomMargin and centering puts the
            // card in the middle of a tablet-level screen.
            val layoutParams = mDataBinding.clContainer.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.apply {
                bottomMargin = 0
                gravity = Gravity.CENTER
            }
        } else {
            adaptWidth(mDataBinding.clContainer, true)
        }
    }
    
    fun navigateToRealName() {
        if (DensityManager.isTabletLevel()) {
            AppNavigator.getInstance().navigatePadRealNameActivity()
        } else {
            AppNavigator.getInstance().navigateRealNameActivity()
        }
    }
    
    private fun finishApp() {
        // activity is null once the fragment is detached, and then only finishAllActivities takes
        // effect.
        ActivityUtils.finishAllActivities()
        activity?.finish()
    }
    
    companion object {
        @JvmStatic
        fun newInstance(): RealNameDialog {
            return RealNameDialog()
        }
    }
}
