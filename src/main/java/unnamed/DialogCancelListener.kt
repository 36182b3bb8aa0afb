/*
 * Forwards dialog cancellations to a weakly held DialogFragment; once clear() runs or the fragment
 * is collected, later cancels are ignored.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

class DialogCancelListener(dialogFragment: DialogFragment) : DialogInterface.OnCancelListener {
    val fragmentRef = WeakReference(dialogFragment)

    fun clear() {
        fragmentRef.clear()
    }
    override fun onCancel(dialog: DialogInterface) {
        val fragment = fragmentRef.get()
        fragment?.onCancel(dialog)
    }
}
