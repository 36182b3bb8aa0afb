/*
 * Shows a configurable dialog with a title, content text, left and right buttons and a close icon.
 * Builder writes the options into a Bundle and newInstance attaches it as arguments; onCreate
 * reads them back into fields, and onViewCreated pushes them into the bound views and wires the
 * clicks. Each click dismisses the dialog and then calls the Listener. In landscape the panel is
 * centered at a fixed width, and in portrait it is pinned to the bottom at full width; this is
 * applied when the view is created and again on every resume. mDataBinding must be inflated in
 * onCreateView before updateLayoutForOrientation or onViewCreated use it.
 */
package com.zennorio.xianjian.mi.ui.dialog

import com.welbenia.common.utils.singleClick
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennorio.xianjian.mi.R
import unnamed.BaseFoldDialogFragment
import com.hwangjr.rxbus.RxBus
import com.welbenia.common.utils.expendTouchArea
import databinding.DialogGameCommonBinding
import unnamed.Logger
import unnamed.WindowStyler

class GameCommonDialogFragment: BaseFoldDialogFragment() {
    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): GameCommonDialogFragment {
            val fragment = GameCommonDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only by Builder.build on the instance it returns. It is not stored in the arguments, so
     * a fragment made by newInstance alone has no listener, and its clicks only dismiss the
     * dialog.
     */
    private var listener: Listener? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataBinding: DialogGameCommonBinding
    private var title = ""
    /**
     * Overwritten from the "content" argument in onCreate, so a value set before then is replaced,
     * by "" when the argument is absent.
     */
    var content = ""
    private var leftText = ""
    private var rightText = ""
    private var leftVisible = true
    private var rightVisible = true
    private var closeVisible = true
    /**
     * Zero means no custom drawable; onViewCreated then falls back to
     * shape_corner_70_solid_44b1ef.
     */
    private var rightButtonBackground = 0

    /**
     * 根据屏幕方向更新布局和背景
     */
    private fun updateLayoutForOrientation() {
        val isLandscape = ScreenUtils.isLandscape()

        if (isLandscape) {
            // 横屏：居中对话框，全圆角背景
            Logger.i("横屏")
            // The safe cast yields null if the view holds some other kind of params, and then only
            // the background changes. The existing params object is modified in place.
            val layoutParams = mDataBinding.layoutDialog.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.let {
                it.gravity = android.view.Gravity.CENTER
                Logger.i("宽度设置为cloud_view_dimen_1200")
                it.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_1200)
            }
            mDataBinding.layoutDialog.setBackgroundResource(R.drawable.shape_corner_66_solid_white)
        } else {
            // 竖屏：底部对话框，顶部圆角背景
            Logger.i("竖屏")
            val layoutParams = mDataBinding.layoutDialog.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.let {
                it.gravity = android.view.Gravity.BOTTOM
                Logger.i("宽度设置为MATCH_PARENT")
                it.width = FrameLayout.LayoutParams.MATCH_PARENT
            }
            mDataBinding.layoutDialog.setBackgroundResource(R.drawable.shape_corner_top_66_solid_ffffff)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { WindowStyler.hideSystemUi(it) }
        dialog?.window?.let { WindowStyler.enableShortEdgesCutout(it) }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Bundle.getString returns null both for a missing key and for a null the Builder stored,
        // and each case becomes "".
        title = bundle?.getString("title") ?: ""
        content = bundle?.getString("content") ?: ""
        leftText = bundle?.getString("left") ?: ""
        rightText = bundle?.getString("right") ?: ""
        // The booleans fall back to true and the drawable id falls back to 0, whether the key is
        // missing or there are no arguments at all.
        leftVisible = bundle?.getBoolean("leftVisible", true) ?: true
        rightVisible = bundle?.getBoolean("rightVisible", true) ?: true
        closeVisible = bundle?.getBoolean("closeVisible", true) ?: true
        rightButtonBackground = bundle?.getInt("rightButtonBackground", 0) ?: 0
        // Touching outside does not close the dialog, nor does the back key unless the builder
        // made it cancelable. Otherwise only the buttons and the close icon dismiss it.
        setCancelOnTouchOutside(false)
        setCancelable(bundle?.getBoolean("cancelable", false) ?: false)
        setWindowStyle(true, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DialogGameCommonBinding.inflate(inflater)

        return mDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Paired with the register call in onViewCreated, so the bus registration follows the
            // view's lifecycle; a failure is only printed.
            RxBus.get().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only in onActivityCreated, so each return to the
        // foreground restyles the window.
        dialog?.window?.let { WindowStyler.hideSystemUi(it) }
        dialog?.window?.let { WindowStyler.enableShortEdgesCutout(it) }
        // 确保onResume时也更新布局
        updateLayoutForOrientation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化时更新布局和背景
        updateLayoutForOrientation()
        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

            mDataBinding.tvTitle.text = title

            mDataBinding.tvContent.text = content



            mDataBinding.tvLeft.text = leftText
            // An empty label hides the button whatever leftVisible says. For example, a Builder
            // without setLeftText stores null, onCreate turns it into "", and tvLeft ends up GONE
            // even after setLeftVisible(true).
            if (TextUtils.isEmpty(leftText)) {
                leftVisible = false
            }
            // Dismisses first and then notifies the listener. dismissAllowingStateLoss still
            // dismisses after the state has been saved.
            mDataBinding.tvLeft.singleClick {
                dismissAllowingStateLoss()
                listener?.onLeftClick()
            }



            mDataBinding.tvRight.text = rightText
            // Same rule as the left button: an empty rightText hides tvRight.
            if (TextUtils.isEmpty(rightText)) {
                rightVisible = false
            }
            mDataBinding.tvRight.singleClick {
                dismissAllowingStateLoss()
                listener?.onRightClick()
            }

            mDataBinding.tvContent.text = content
            mDataBinding.ivClose.expendTouchArea(30)
            mDataBinding.ivClose.singleClick {
                dismissAllowingStateLoss()
                listener?.onClose()
            }
        // Any nonzero value is used directly as a drawable resource id.
        if (rightButtonBackground==0){
            mDataBinding.tvRight.setBackgroundResource( R.drawable.shape_corner_70_solid_44b1ef )
        }else{
            mDataBinding.tvRight.setBackgroundResource(rightButtonBackground)

        }
        // Runs after the empty-text checks above, so those overrides take effect here.
        if (leftVisible){
            mDataBinding.tvLeft.visibility = View.VISIBLE
        }else{
            mDataBinding.tvLeft.visibility = View.GONE
        }
        if (rightVisible){
            mDataBinding.tvRight.visibility = View.VISIBLE
        }else{
            mDataBinding.tvRight.visibility = View.GONE
        }
        if (closeVisible){
            mDataBinding.ivClose.visibility = View.VISIBLE
        }else{
            mDataBinding.ivClose.visibility = View.GONE
        }
    }

    /**
     * If the manager is destroyed or has saved its state, a removal of this fragment is first
     * committed with state loss allowed, and super.showDialog is called afterward either way.
     * Exceptions from that step are printed. Every window call is skipped while dialog is null.
     */
    override fun showDialog(manager: FragmentManager) {
        // The fullscreen flag is set before showing and cleared afterward, with immersive mode
        // enabled in between.
        dialog?.window?.let { WindowStyler.setFullscreenFlag(it) }
        try {
            if (manager.isDestroyed || manager.isStateSaved) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.showDialog(manager)
        dialog?.window?.let { WindowStyler.enableImmersiveMode(it) }
        dialog?.window?.let { WindowStyler.clearFullscreenFlag(it) }
    }

    /**
     * Every callback runs after the view that was clicked has already dismissed the dialog.
     */
    interface Listener {
        /**
         * onLeftClick and onClose have no-op defaults, so implementers must provide only
         * onRightClick.
         */
        fun onLeftClick() {}

        fun onRightClick()
        fun onClose() {}
    }

    /**
     * Writes each option under the same key that onCreate reads; only the listener bypasses the
     * Bundle. By default all three controls are visible, the dialog is not cancelable and the
     * background id is 0.
     */
    class Builder {
        private var title: String? = null
        private var left: String? = null
        private var right: String? = null
        private var content: String? = null
        private var listener: Listener? = null
        private var leftVisible = true
        private var rightVisible = true
        private var closeVisible = true
        private var rightButtonBackground=0
        private var cancelable = false
        fun build(): GameCommonDialogFragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("left", left)
            bundle.putString("right", right)
            bundle.putString("content", content)
            bundle.putBoolean("leftVisible", leftVisible)
            bundle.putBoolean("rightVisible", rightVisible)
            bundle.putBoolean("closeVisible", closeVisible)
            bundle.putInt("rightButtonBackground", rightButtonBackground)
            bundle.putBoolean("cancelable", cancelable)
            // newInstance attaches the bundle as arguments, and the listener is then set directly
            // on the returned instance.
            val fragment =
                newInstance(bundle)
            fragment.listener = listener
            return fragment
        }



        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setListener(listener: Listener): Builder {
            this.listener = listener
            return this
        }

        fun setCloseVisible(closeVisible: Boolean):Builder {
            this.closeVisible = closeVisible
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setRightVisible(rightVisible: Boolean):Builder {
            this.rightVisible = rightVisible
            return this
        }

        fun setLeftText(left: String): Builder {
            this.left = left
            return this
        }

        fun setLeftVisible(leftVisible: Boolean): Builder {
            this.leftVisible = leftVisible
            return this
        }

        fun setRightButtonBackground(rightButtonBackground: Int): Builder {
            this.rightButtonBackground = rightButtonBackground
            return this
        }

        fun setRightText(right: String): Builder {
            this.right = right
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }
    }
}
