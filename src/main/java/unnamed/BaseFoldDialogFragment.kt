/*
 * Dialog fragment base that runs screen-fit adaptation on the application's resources before each
 * of its show overrides, builds its dialog as a FoldDialog, and paints the window background from
 * an overridable colour resource. It also offers a helper that sets the root view's width by fold
 * state and orientation. Subclasses call commonCompatFoldScreen with their root view, and override
 * backgroundColorRes or onFoldLayout to customise it.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ScreenUtils
import com.welbenia.common.R
import com.welbenia.common.screenfit.ScreenFitManager

/**
 * 当设备为可折叠设备时，对宽度进行调整，并重写背景色
 */
open class BaseFoldDialogFragment : BaseDialogFragment() {


    /**
     * Called at the start of every show override, ahead of the superclass show call, and it adapts
     * the shared application resources rather than the fragment's own.
     */
    private fun applyScreenFit() {
        val application = BaseApplication.INSTANCE
        val resources = application.resources
        ScreenFitManager.getInstance().adaptResources(resources)
    }

    override fun showWithDefaultTag(manager: FragmentManager) {
        applyScreenFit()
        super.showWithTag(manager, defaultTag())

    }

    override fun showWithTag(manager: FragmentManager, tag: String) {
        applyScreenFit()
        super.showWithTag(manager, tag)
    }

    open val backgroundColorRes: Int
        get() = R.color.transparent

    fun commonCompatFoldScreen(
        rootView: ViewGroup?,
        needAdapterFold1SmallLand: Boolean = false
    ) {
        // A null root is ignored. The root must already have layout params, because the width is
        // written into them.
        rootView ?: return
        val layoutParams = rootView.layoutParams
        // Width is 278dp for a fold device in portrait. It is 272.32dp for a fold device in
        // landscape, but only when needAdapterFold1SmallLand is set. Otherwise it is 368dp, so at
        // density 2.0 the portrait case gives 556px.
        if (FoldDeviceUtils.isFoldDevice() && ScreenUtils.isPortrait()) {
            layoutParams.width = ResUtils.dpToPx(278f)
        } else if (needAdapterFold1SmallLand && FoldDeviceUtils.isFoldDevice() && ScreenUtils.isLandscape()) {
            layoutParams.width = ResUtils.dpToPx(272.32f)
        } else {
            layoutParams.width = ResUtils.dpToPx(368f)
        }
        // Reassigning the params is what makes the view pick up the new width.
        rootView.layoutParams = layoutParams

        // onFoldLayout runs only below tablet level, and only after the width has been applied.
        if (!DensityManager.getInstance().isTabletLevel) {
            onFoldLayout()
        }
    }

    open fun onFoldLayout() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped if the dialog or its window does not exist yet. The default colour resource is
        // transparent.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(backgroundColorRes)
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FoldDialog(requireContext(), theme)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        applyScreenFit()
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        applyScreenFit()
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        applyScreenFit()
        return super.show(transaction, tag)
    }
}
