/*
 * Shows the blocking dialogs of a game loading screen and turns each button press into one of
 * three host actions on the FragmentQueueHost: closing the loading screen, calling kickOut, or
 * restarting the queue. Every show method except showNodeListDialog first dismisses any showing
 * AntiShakeDialogFragment in the host's fragment manager. It then builds a
 * MobileCommonDialogFragment with its texts and listener, shows it, and records a view event. Most
 * listener callbacks act first and record a click event afterwards. closeLoading posts the exit
 * event before the host dismisses itself.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import com.cloud.mobilecloud.util.postTrackExitEvent
import androidx.fragment.app.FragmentManager
import com.cloud.business.net.manager.AppGlobal
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.NodeResultItem
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.dialog.NodeListDialogFragment
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import unnamed.AntiShakeDialogFragment
import unnamed.DisplayHelper
import unnamed.FragmentQueueHost
import unnamed.ResUtils

/**
 * Keeps no state but the host, and sends every button outcome back to that host through kickOut,
 * dismissDialog or startQueue.
 */
class NewGameLoadingDialogCenter(private val gameLoadingFragment: FragmentQueueHost) {

    /**
     * Read through the host on each access, so a dialog is shown on whatever fragment manager the
     * host returns at that moment.
     */
    val fragmentManager: FragmentManager
        get() = gameLoadingFragment.getFragmentManager()

    /**
     * The retry buttons of the network error and node error dialogs use the default false; only
     * the kick dialog's confirm button passes true.
     */
    fun applyKick(needKick: Boolean = false) {
        gameLoadingFragment.kickOut(needKick)
    }

    /**
     * Closes only AntiShakeDialogFragment instances that report showing and leaves other fragments
     * alone; dismissAllowingStateLoss lets this run even after the host's state has been saved.
     */
    fun dismissDialogs() {
        // Any exception thrown while walking the fragments is swallowed, so the calling show
        // method goes on to display its own dialog.
        try {
            gameLoadingFragment.getFragmentManager().fragments.forEach {
                if (it is AntiShakeDialogFragment && it.isDialogShowing)
                    it.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * postTrackExitEvent runs before the host dismisses itself. Every exit, close and
     * acknowledge button ends here.
     */
    fun closeLoading() {
        postTrackExitEvent()
        gameLoadingFragment.dismissDialog()
    }

    /**
     * Acknowledge-only dialog: the left button and close icon are hidden, so the right button,
     * which closes loading, is the visible way out.
     */
    fun showGameLimitDialog() {
        dismissDialogs()
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(ResUtils.getString(R.string.dialog_content_game_limit))
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // The left button is hidden, so nothing is done here.
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    // closeLoading runs before the click event is recorded, so the exit event is
                    // posted first.
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "screenTime_0_1", false)
                }

                // Gives the same exit as the right button, recorded under its own event key.
                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "screenTime_0_2", false)
                }

            }).build().showWithDefaultTag(fragmentManager)
        // The view event is sent after showWithDefaultTag returns, using the same page string as
        // the click events.
        AppEventTrack.getInstance()
            .trackViewError("\u6e38\u620f\u52a0\u8f7d\u9875", "screenTime_0_0", false)
    }

    fun showKickDialog(kickType: Int) {
        // Example: kickType 1 picks the other-device text; 0, 2 or any other value picks the
        // generic playing text.
        val content = if (kickType == 1)
            ResUtils.getString(R.string.dialog_playing_otherdevice_content)
        else
            ResUtils.getString(R.string.dialog_playing_game_content)

        dismissDialogs()
        val dialog = MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setRightText(ResUtils.getString(R.string.dialog_button_yes))
            .setLeftText(ResUtils.getString(R.string.dialog_button_no))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // Declining does not kick anyone; it leaves the loading screen.
                override fun onLeftClick() {
                    closeLoading()
                    //取消
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "kickOut_0_0", false)
                }

                // Does not call closeLoading, so what follows a confirmed kick is decided by the
                // host's kickOut(true).
                override fun onRightClick() {
                    //确定
                    applyKick(true)
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "kickOut_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "kickOut_0_2", false)
                }
            })
            .build()
        dialog.showWithDefaultTag(fragmentManager)
        AppEventTrack.getInstance()
            .trackViewError("\u6e38\u620f\u52a0\u8f7d\u9875", "kickOut_0_0", false)
    }

    /**
     * content comes from the caller already built, unlike the node and resource dialogs, which
     * format an error code into a resource string.
     */
    fun showNetErrorDialog(content: String) {
        dismissDialogs()
        val dialog = MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_neterror))
            .setContent(content)
            .setLeftVisible(true)
            .setLeftText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_try_connect))
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "netInterrupt_0_0", false)
                }

                // Retry calls kickOut(false) on the host, not startQueue as reconnectGame does.
                override fun onRightClick() {
                    applyKick()
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "netInterrupt_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "netInterrupt_0_2", false)
                }
            })
            .build()
        dialog.showWithDefaultTag(fragmentManager)
        AppEventTrack.getInstance()
            .trackViewError("\u6e38\u620f\u52a0\u8f7d\u9875", "netInterrupt_0_0", false)
    }

    /**
     * Offers two choices: resume, which keeps the game, or exit, which closes loading.
     */
    fun showNetDelayDialog(ping: Int) {
        dismissDialogs()
        // ping is passed as its decimal text; for example, ping 350 becomes the format argument
        // "350".
        val content = ResUtils.getFormattedString(R.string.dialog_game_network_delay, ping.toString())
        val dialog = MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setLeftVisible(true)
            .setLeftText(ResUtils.getString(R.string.dialog_button_game_resume))
            .setRightText(ResUtils.getString(R.string.dialog_button_exit_try))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // Resume neither closes loading nor switches node; it only restarts the queue.
                override fun onLeftClick() {
                    reconnectGame()
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "netDelay_0_0", false)
                }

                // The exit-and-retry button leaves the loading screen through closeLoading.
                override fun onRightClick() {
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "netDelay_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError("\u6e38\u620f\u52a0\u8f7d\u9875", "netDelay_0_2", false)
                }
            })
            .build()
        dialog.showWithDefaultTag(fragmentManager)
        AppEventTrack.getInstance()
            .trackViewError("\u6e38\u620f\u52a0\u8f7d\u9875", "netDelay_0_0", false)
    }

    /**
     * Unlike the other show methods, this one does not dismiss existing dialogs first and records
     * no view event; selectPos and manualSwitchNode go straight to NodeListDialogFragment.
     */
    fun showNodeListDialog(
        nodeList: ArrayList<NodeResultItem>,
        selectPos: Int,
        manualSwitchNode: Boolean = false
    ) {
        val dialog = NodeListDialogFragment.newInstance(nodeList, selectPos, manualSwitchNode)
        dialog.setDismissCallback {
            // Dismissing the list in any way restarts the queue and asks for the next node.
            gameLoadingFragment.startQueue(switchNode = true, startQueue = true)
        }
        dialog.showWithDefaultTag(fragmentManager)
        AppGlobal.instanceLazy.isEnabled = DisplayHelper.isDarkMode()
    }

    /**
     * resErrCode appears in the formatted content, and together with errMsg, which may be null, it
     * is sent with every click and view event of this dialog.
     */
    fun showNodeErrorDialog(resErrCode: String, errMsg: String?) {
        dismissDialogs()
        // Example: resErrCode "E12" becomes the single format argument of the node speed error
        // text.
        val content = ResUtils.getFormattedString(R.string.dialog_content_node_speed_error, resErrCode)
        val dialog = MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_load_error))
            .setContent(content)
            .setLeftText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_reload))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // Exit closes loading, and the click event carries the error code and message.
                override fun onLeftClick() {
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError(
                            "\u6e38\u620f\u52a0\u8f7d\u9875-\u8282\u70b9\u83b7\u53d6\u5931\u8d25",
                            "errorWindows_0_0",
                            true,
                            resErrCode,
                            errMsg
                        )
                }

                // Reload retries through kickOut(false), the same path as the network error retry.
                override fun onRightClick() {
                    applyKick()
                    AppEventTrack.getInstance()
                        .trackClickError(
                            "\u6e38\u620f\u52a0\u8f7d\u9875-\u8282\u70b9\u83b7\u53d6\u5931\u8d25",
                            "errorWindows_0_1",
                            true,
                            resErrCode,
                            errMsg
                        )
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError(
                            "\u6e38\u620f\u52a0\u8f7d\u9875-\u8282\u70b9\u83b7\u53d6\u5931\u8d25",
                            "errorWindows_0_2",
                            true,
                            resErrCode,
                            errMsg
                        )
                }
            })
            .build()
        dialog.showWithDefaultTag(fragmentManager)
        AppEventTrack.getInstance()
            .trackViewError(
                "\u6e38\u620f\u52a0\u8f7d\u9875-\u8282\u70b9\u83b7\u53d6\u5931\u8d25",
                "errorWindows_0_0",
                true,
                resErrCode.toString(),
                errMsg
            )
    }

    /**
     * Acknowledge-only dialog: the left button and close icon are hidden, and the single right
     * button closes loading.
     */
    fun showResourceErrorDialog(resErrCode: String, errMsg: String?) {
        dismissDialogs()
        val dialog = MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(ResUtils.getFormattedString(R.string.dialog_content_resource_error, resErrCode))
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // Only records an event; it neither closes loading nor retries.
                override fun onLeftClick() {
                    AppEventTrack.getInstance()
                        .trackClickError(
                            "\u6e38\u620f\u52a0\u8f7d\u9875-\u8d44\u6e90\u52a0\u8f7d\u9519\u8bef",
                            "errorWindows_0_0",
                            true,
                            resErrCode,
                            errMsg
                        )
                }

                override fun onRightClick() {
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError(
                            "\u6e38\u620f\u52a0\u8f7d\u9875-\u8d44\u6e90\u52a0\u8f7d\u9519\u8bef",
                            "errorWindows_0_1",
                            true,
                            resErrCode,
                            errMsg
                        )
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError(
                            "\u6e38\u620f\u52a0\u8f7d\u9875-\u8d44\u6e90\u52a0\u8f7d\u9519\u8bef",
                            "errorWindows_0_2",
                            true,
                            resErrCode,
                            errMsg
                        )
                }
            })
            .build()
        dialog.showWithDefaultTag(fragmentManager)
        AppEventTrack.getInstance().trackViewError(
            "\u6e38\u620f\u52a0\u8f7d\u9875-\u8d44\u6e90\u52a0\u8f7d\u9519\u8bef",
            "errorWindows_0_0",
            true,
            resErrCode.toString(),
            errMsg
        )
    }

    /**
     * errMsg is non-null here, unlike in the node and resource dialogs, and the single visible
     * button is an exit that closes loading.
     */
    fun showGameStartErrorDialog(resErrCode: String, errMsg: String) {
        dismissDialogs()
        val content = ResUtils.getFormattedString(R.string.dialog_content_start_game_error, resErrCode.toString())
        val dialog = MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_load_error))
            .setContent(content)
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // The left button is hidden, so nothing is done here.
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError(
                            "\u6e38\u620f\u52a0\u8f7d\u9875-\u6e38\u620f\u542f\u52a8\u9519\u8bef",
                            "errorWindows_0_1",
                            true,
                            resErrCode,
                            errMsg
                        )
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    AppEventTrack.getInstance()
                        .trackClickError(
                            "\u6e38\u620f\u52a0\u8f7d\u9875-\u6e38\u620f\u542f\u52a8\u9519\u8bef",
                            "errorWindows_0_2",
                            true,
                            resErrCode,
                            errMsg
                        )
                }
            })
            .build()
        dialog.showWithDefaultTag(fragmentManager)
        AppEventTrack.getInstance()
            .trackViewError(
                "\u6e38\u620f\u52a0\u8f7d\u9875-\u6e38\u620f\u542f\u52a8\u9519\u8bef",
                "errorWindows_0_0",
                true,
                resErrCode,
                errMsg
            )
    }

    /**
     * Restarts the queue and does not ask for the next node.
     */
    fun reconnectGame() {
        // switchNode is not passed, so the host's default applies, whereas the dismiss callback of
        // showNodeListDialog passes switchNode true.
        gameLoadingFragment.startQueue(startQueue = true)
    }

    companion object
}
