/*
 * A reusable confirmation dialog fragment. A Builder packs the title, content, button texts,
 * visibility flags and right-button background into an argument Bundle and sets the listener
 * directly on the new instance. onCreate reads those arguments back into fields, and onViewCreated
 * binds them to the inflated layout and wires each click to dismiss the dialog and then notify the
 * listener. Window styling is applied around showDialog and again in onActivityCreated and
 * onResume, and the container layout is recomputed on view creation, resume and configuration
 * change. The fragment registers with RxBus when its view is created and unregisters when the view
 * is destroyed.
 */
package com.welbenia.common.mvvm

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.welbenia.common.R
import com.welbenia.common.databinding.DialogFragmentCommonBinding
import com.welbenia.common.utils.expendTouchArea
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.RxBus
import unnamed.BaseFoldDialogFragment
import unnamed.DeviceTypeUtils
import unnamed.WindowStyler

open class MobileCommonDialogFragment : BaseFoldDialogFragment() {
    /**
     * A value of 0 means no custom drawable was given, so onViewCreated falls back to the built-in
     * rounded background.
     */
    private var rightButtonBackground = 0
    private lateinit var mDataBinding: DialogFragmentCommonBinding
    /**
     * Set only by Builder.build(), never from the arguments, so it lives only on this instance and
     * is null for a fragment created through newInstance alone.
     */
    private var listener: Listener? = null
    private var title = ""
    private var content = ""
    private var leftText = ""
    private var rightText = ""
    private var leftVisible: Boolean = true
    private var rightVisible: Boolean = true
    /**
     * onCreate sets this to false without reading the "closeVisible" argument the Builder stores.
     */
    private var closeVisible: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): MobileCommonDialogFragment {
            val dialogFragment = MobileCommonDialogFragment()
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    // Centers the dialog on tablets, otherwise lets the base class adapt it to fold screens
    private fun adjustContainerLayout() {
        val isTablet = DeviceTypeUtils.isTablet()
        // On tablets the layout is changed only if the container's params are FrameLayout params;
        // with any other params type the safe cast yields null and nothing is applied.
        if (isTablet) {
            (mDataBinding.clContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.CENTER
                bottomMargin = 0
            }
        } else {
            commonCompatFoldScreen(mDataBinding.clContainer)
        }
    }

    /**
     * 对话框展示方法
     */
    override fun showDialog(manager: FragmentManager) {
        // The fullscreen flag is set before showing and cleared afterwards, once immersive mode is
        // on. Before the first show the dialog may be null, and then these window steps are
        // skipped.
        dialog?.window?.also {
            WindowStyler.setFullscreenFlag(it)
        }
        try {
            // When the manager is destroyed or has saved its state, the fragment is first removed
            // with a state-loss-tolerant commit. Any exception is only printed, so
            // super.showDialog still runs.
            if (manager.isDestroyed || manager.isStateSaved) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.showDialog(manager)
        dialog?.window?.also {
            WindowStyler.enableImmersiveMode(it)
        }
        dialog?.window?.let { WindowStyler.clearFullscreenFlag(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.also {
            WindowStyler.hideSystemUi(it)
        }
        dialog?.window?.also {
            WindowStyler.enableShortEdgesCutout(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustContainerLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Strings the Builder never set are stored as null and come back here as "". For example,
        // build() without setTitle leaves the title empty. Missing flags default to true.
        title = arguments?.getString("title") ?: ""
        content = arguments?.getString("content") ?: ""
        leftText = arguments?.getString("left") ?: ""
        rightText = arguments?.getString("right") ?: ""
        leftVisible = arguments?.getBoolean("leftVisible", true) ?: true
        rightVisible = arguments?.getBoolean("rightVisible", true) ?: true
        closeVisible = false
        rightButtonBackground = arguments?.getInt("rightButtonBackground", 0) ?: 0
        // Neither an outside touch nor back can dismiss the dialog, so the buttons are the only
        // way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        configureWindow(true, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DialogFragmentCommonBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Pairs with the register call in onViewCreated, so the bus holds this fragment only
            // while its view exists.
            RxBus.get().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.also {
            WindowStyler.hideSystemUi(it)
        }
        dialog?.window?.also {
            WindowStyler.enableShortEdgesCutout(it)
        }
        // Repeats the window styling from onActivityCreated and re-runs the tablet or fold layout
        // whenever the dialog returns to the foreground.
        adjustContainerLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustContainerLayout()

        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mDataBinding.tvDialogTitle.text = title
        mDataBinding.tvDialogContent.text = content
        mDataBinding.tvLeftButton.text = leftText
        // Empty text overrides the visibility flag. For example, setLeftVisible(true) with no
        // setLeftText leaves leftText as "", so the left button ends up GONE.
        if (TextUtils.isEmpty(leftText)) {
            leftVisible = false
        }
        // The dismissal is requested before the listener is called, and the listener may be null,
        // in which case the click only closes the dialog.
        mDataBinding.tvLeftButton.singleClick {
            dismissAllowingStateLoss()
            listener?.onLeftClick()
        }
        mDataBinding.tvRightButton.text = rightText
        if (TextUtils.isEmpty(rightText)) {
            rightVisible = false
        }
        mDataBinding.tvRightButton.singleClick {
            dismissAllowingStateLoss()
            listener?.onRightClick()
        }

        mDataBinding.tvDialogContent.text = content
        mDataBinding.ivClose.expendTouchArea(30)
        mDataBinding.ivClose.singleClick {
            dismissAllowingStateLoss()
            listener?.onClose()
        }
        // A background given as 0 selects the default drawable; any other value is used as a
        // drawable resource id.
        if (rightButtonBackground == 0) {
            mDataBinding.tvRightButton.setBackgroundResource(R.drawable.shape_corner_16dp_solid_3482ff)
        } else {
            mDataBinding.tvRightButton.setBackgroundResource(rightButtonBackground)
        }
        if (leftVisible) {
            mDataBinding.tvLeftButton.visibility = View.VISIBLE
        } else {
            mDataBinding.tvLeftButton.visibility = View.GONE
        }
        if (rightVisible) {
            mDataBinding.tvRightButton.visibility = View.VISIBLE
        } else {
            mDataBinding.tvRightButton.visibility = View.GONE
        }
        // The close button is always hidden, regardless of closeVisible
        mDataBinding.ivClose.visibility = View.GONE
    }

    class Builder {
        private var leftText: String? = null
        private var rightText: String? = null
        private var title: String? = null
        private var content: String? = null
        private var listener: Listener? = null
        private var rightButtonBackground = 0
        private var leftVisible: Boolean = true
        private var rightVisible: Boolean = true // 是否显示右侧按钮
        private var closeVisible: Boolean = true

        /**
         * Each call makes a fresh fragment from the builder's current values, so one builder can
         * produce several dialogs.
         */
        fun build(): MobileCommonDialogFragment {
            val args = Bundle()
            args.putString("title", title)
            args.putString("left", leftText)
            args.putString("right", rightText)
            args.putString("content", content)
            args.putBoolean("leftVisible", leftVisible)
            args.putBoolean("rightVisible", rightVisible)
            args.putBoolean("closeVisible", closeVisible)
            args.putInt("rightButtonBackground", rightButtonBackground)
            // The listener goes straight onto the instance rather than into the Bundle, because
            // the Bundle carries only strings, booleans and an int.
            return newInstance(args).apply {
                listener = this@Builder.listener
            }
        }

        //..........................................setter..........................................
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setRightVisible(rightVisivle: Boolean): Builder {
            this.rightVisible = rightVisivle
            return this
        }

        fun setLeftVisible(leftVisivle: Boolean): Builder {
            this.leftVisible = leftVisivle
            return this
        }

        fun setCloseVisible(closeVisivle: Boolean): Builder {
            this.closeVisible = closeVisivle
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setLeftText(left: String): Builder {
            this.leftText = left
            return this
        }

        fun setRightText(right: String): Builder {
            this.rightText = right
            return this
        }

        fun setListener(l: Listener): Builder {
            this.listener = l
            return this
        }
    }

    /**
     * onClose and onLeftClick have empty defaults, so an implementer has to supply only
     * onRightClick.
     */
    interface Listener {
        fun onClose() {}
        fun onLeftClick() {}
        fun onRightClick()
    }
}
