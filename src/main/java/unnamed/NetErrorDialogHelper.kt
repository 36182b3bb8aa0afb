/*
 * Shows a network-error dialog with the exit text on the left button and the reconnect text on the
 * right, and both are reported to the given listener.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.cloud.mobilecloud.R
import com.welbenia.common.mvvm.MobileCommonDialogFragment

class NetErrorDialogHelper {
    companion object {
        fun showNetErrorDialog(
            fragmentManager: FragmentManager,
            listener: MobileCommonDialogFragment.Listener,
            tag: String = "TAG_NET_ERROR"
        ) {
            // Each call builds and shows a new dialog fragment, resolving its strings through
            // ResUtils at that moment.
            MobileCommonDialogFragment.Builder()
                .setTitle(ResUtils.getString(R.string.dialog_title_neterror))
                .setContent(ResUtils.getString(R.string.dialog_content_try_connect))
                .setLeftVisible(true)
                .setLeftText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
                .setRightText(ResUtils.getString(R.string.dialog_button_try_connect))
                .setListener(listener)
                .build()
                .showDialog(fragmentManager)
        }
    }
}
