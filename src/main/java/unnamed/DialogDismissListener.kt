/*
 * Forwards dialog dismissals to a DialogFragment that is held only through a weak reference, so
 * the listener does not keep the fragment alive. Null dialogs are not forwarded, and once
 * clearDialogRef runs, later dismissals do nothing.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

class DialogDismissListener(dialogFragment: DialogFragment) : DialogInterface.OnDismissListener {
    val dismissListenerDialog: WeakReference<DialogFragment>
    override fun onDismiss(dialog: DialogInterface?) {
        if (dialog != null) {
            dismissListenerDialog.get()?.onDismiss(dialog)
        }
    }

    fun clearDialogRef() {
        dismissListenerDialog.clear()
    }

    init {
        dismissListenerDialog = WeakReference(dialogFragment)
    }
}
