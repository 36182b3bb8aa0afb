/*
 * Single-method callback; MobileUpgradeProvider attaches an implementation as an update dialog's
 * dismissListener.
 */
package unnamed

interface DismissListener{
    fun onDismiss()
}
