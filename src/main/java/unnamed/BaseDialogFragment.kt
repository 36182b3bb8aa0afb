package unnamed

import androidx.fragment.app.FragmentManager

/**
 * The app's dialog base: anti-shake showing, with the class name as the default tag.
 */
open class BaseDialogFragment : AntiShakeDialogFragment() {

    /**
     * The page name that click and view tracking report for this dialog.
     */
    open val trackPageName: String = ""

    fun defaultTag(): String = fragmentTag

    open fun showWithDefaultTag(manager: FragmentManager) {
        showWithTag(manager, defaultTag())
    }
}
