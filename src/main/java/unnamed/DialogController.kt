/*
 * Contract for a dialog flow that show starts with a fuid. onRestore defaults to a no-op, for
 * rebuilding a dialog that is still visible.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface DialogController {
    /**
     * 启动流程
     */
    public fun show(context: Context, fuid: String)
    public fun dismiss()
    public fun isShown(savedInstanceState: Bundle?): Boolean

    /**
     * 主动重建，如果Dialog未消失
     */
    public fun onRestore(fragmentManager: FragmentManager, savedInstanceState: Bundle) {
    }

}
