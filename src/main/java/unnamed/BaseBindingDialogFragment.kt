/*
 * Base dialog fragment that inflates its view through a view-binding delegate and runs screen-fit
 * adaptation on the application's resources before the dialog is shown. Each show entry point
 * calls applyScreenFit first and then hands off to the superclass, so adaptResources has run
 * before the dialog's view is inflated. onCreateView goes through the overridable
 * createBindingView, and binding reads from the same delegate instance that created the view.
 */
package unnamed

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.welbenia.common.mvi.base.ktx.FragmentBindingDelegate
import com.welbenia.common.screenfit.ScreenFitManager

abstract class BaseBindingDialogFragment<VB : ViewBinding> : BaseDialogFragment() {
    val bindingDelegate = FragmentBindingDelegate<VB>()

    /**
     * 显示弹框之前进行屏幕适配
     */
    private fun applyScreenFit() {
        // Takes the resources from the application singleton rather than from the fragment, so the
        // call does not depend on the fragment being attached yet.
        val resources: Resources = App.INSTANCE.resources
        ScreenFitManager.getInstance().adaptResources(resources)
    }
    override fun showDialog(manager: FragmentManager) {
        applyScreenFit()
        // Calls super directly, so applyScreenFit runs once and not again through the
        // showWithTag override.
        super.showWithTag(manager, fragmentTag)
    }

    override fun showWithTag(manager: FragmentManager, tag: String?) {
        applyScreenFit()
        super.showWithTag(manager, tag)
    }

    open fun createBindingView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return bindingDelegate.createView(fragment, inflater, container)
    }

    open val binding: VB
        get() = bindingDelegate.requireBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createBindingView(this, inflater, container)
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
