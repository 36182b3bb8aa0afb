/*
 * Shows the dialogs that can interrupt game loading on the GameLoadingFragment's child
 * FragmentManager, and routes their buttons back into that fragment. Every show method except
 * showNodeListDialog first closes any showing ChildDialogFragment children, then builds a
 * MobileCommonDialogFragment and reports a view event. The kick-out, network, node-speed, resource
 * and start-game error methods also push a PendingDialog record onto the head of pendingDialogs.
 * Exit-type buttons go through onDialogClosed, which stops LoadingTracker and calls the fragment's
 * exitGame. Retry-type buttons go through exitGame, retryLoading or retryQueue, which send the
 * fragment back into its queue flow. Most handlers also report a click to AppEventTrack.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.NodeResultItem
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.dialog.NodeListDialogFragment
import com.cloud.mobilecloud.fragment.GameLoadingFragment
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import unnamed.ChildDialogFragment
import unnamed.LoadingTracker
import unnamed.ResUtils

/**
 * 游戏弹窗中心（GameLoadingFragment 专用）
 *
 * 统一管理游戏加载过程中的各类对话框：
 * - 游戏停留时间提示（gameLimit）
 * - 踢下线（kickOut）
 * - 节点获取失败（nodeSpeedError）
 * - 资源加载错误（resourceError）
 * - 游戏启动错误（startGameError）
 * - 网络错误（networkError）
 * - 节点切换（nodeList）
 * - 网络延迟（networkDelay）
 *
 * @param gameLoadingFragment GameLoadingFragment 实例，用于访问子 Fragment Manager 和排队处理
 */
@Deprecated("已弃用,使用NewGameLoadingDialogCenter")
class GameLoadingDialogCenter(private val gameLoadingFragment: GameLoadingFragment) {

    /**
     * Type codes stored in PendingDialog.type. They do not pair with dialogs by name alone:
     * showNodeSpeedErrorDialog records DIALOG_RESOURCE_ERROR and showResourceErrorDialog records
     * DIALOG_RESOURCE_ERROR_LATEST. showGameLimitDialog and showNetworkDelayDialog record nothing.
     */
    companion object {
        // 对话框类型常量
        private const val DIALOG_RESOURCE_ERROR = 1
        private const val DIALOG_RESOURCE_ERROR_LATEST = 2
        private const val DIALOG_START_GAME_ERROR = 3
        private const val DIALOG_NETWORK_ERROR = 4
        private const val DIALOG_KICK_OUT = 5
    }

    /** 对话框信息队列（头部插入） */
    private val pendingDialogs = ArrayDeque<PendingDialog>()

    /** 对话框信息 */
    class PendingDialog(
        val type: Int,
        val bundle: android.os.Bundle
    )

    /** 将对话框信息加入队列（头部插入） */
    fun enqueueDialog(type: Int, bundle: android.os.Bundle) {
        // addFirst keeps the newest record at the head. After showKickOutDialog and then
        // showNetworkErrorDialog, the deque reads [NETWORK_ERROR, KICK_OUT]. Records are never
        // merged, so showing the same dialog twice leaves two entries.
        pendingDialogs.addFirst(PendingDialog(type, bundle))
    }

    /** 关闭当前所有正在显示的 ChildDialogFragment，异常时忽略 */
    fun dismissChildDialogs() {
        // Reads the child manager's current fragment list and dismisses only ChildDialogFragment
        // instances whose isShowing() is true; other child fragments are left alone. Any
        // exception, such as childFragmentManager throwing while the fragment is not attached, is
        // swallowed, so the caller still goes on to show its own dialog.
        try {
            val childFragments = gameLoadingFragment.childFragmentManager.fragments
            for (fragObj in childFragments) {
                if (fragObj is ChildDialogFragment && fragObj.isShowing()) {
                    fragObj.dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
        }
    }

    /** 对话框关闭通用后处理：调用 LoadingTracker.stop() 并退出游戏 */
    fun onDialogClosed() {
        // Shared by the exit-type buttons. The loading tracker is stopped before the fragment's
        // exitGame runs, so the handlers do not stop it themselves.
        LoadingTracker.stop()
        gameLoadingFragment.exitGame()
    }

    /**
     * 游戏停留时间提示弹窗
     *
     * 点击"我知道了"或关闭按钮后均调用 onDialogClosed() 退出游戏
     */
    fun showGameLimitDialog() {
        // Clears any showing child dialog before this tip is built. The close button is hidden,
        // leaving the '我知道了' right button as the visible way out.
        dismissChildDialogs()
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(ResUtils.getString(R.string.dialog_content_game_limit))
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // No left text is set for this dialog, and the handler is left empty.
                override fun onLeftClick() {}

                // Exits first, then reports the click with the error flag false and no code or
                // message.
                override fun onRightClick() {
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页",
                        "screenTime_0_1",
                        false
                    )
                }

                // onClose is still handled even though the close button is hidden, so any close
                // that reaches this listener also exits the game.
                override fun onClose() {
                    super.onClose()
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页",
                        "screenTime_0_2",
                        false
                    )
                }
            })
            .build()
            .showDialog(getFragmentManager())
        // The view event is reported right after showDialog is called, once per call of this
        // method.
        AppEventTrack.getInstance().trackViewError(
            "游戏加载页",
            "screenTime_0_0",
            false
        )
    }

    /**
     * 踢下线弹窗（"是"/"否"）
     *
     * 点击"否"或关闭按钮后调用 onDialogClosed() 退出游戏，点击"是"后以 needKick = true 重新排队。
     *
     * @param content 踢下线提示文本
     */
    fun showKickOutDialog(content: String) {
        // The caller's text is used verbatim as the content. '否' and the close button exit the
        // game, while '是' keeps the session and retries the queue.
        dismissChildDialogs()
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setRightText(ResUtils.getString(R.string.dialog_button_yes))
            .setLeftText(ResUtils.getString(R.string.dialog_button_no))
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "kickOut_0_0", false)
                }

                override fun onRightClick() {
                    // Calls the fragment directly instead of going through exitGame(true); both
                    // paths reach retryQueue(true).
                    gameLoadingFragment.retryQueue(true)
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "kickOut_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "kickOut_0_2", false)
                }

            })
            .build()
            .showDialog(getFragmentManager())
        AppEventTrack.getInstance().trackViewError("游戏加载页", "kickOut_0_0", false)
        // 将对话框信息加入队列
        val bundle = Bundle()
        // The shown text is saved under the key "content", so the queued record carries exactly
        // what the dialog displayed.
        bundle.putString("content", content)
        enqueueDialog(DIALOG_KICK_OUT, bundle)
    }

    /**
     * 网络中断提示弹窗（"退出"/"再试一次"）
     *
     * 点击"退出"或关闭按钮后调用 onDialogClosed() 退出游戏，点击"再试一次"后重新排队。
     *
     * @param content 网络中断提示文本
     */
    fun showNetworkErrorDialog(content: String) {
        // The close button is shown here, and both it and '退出' end in onDialogClosed.
        dismissChildDialogs()
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_neterror))
            .setContent(content)
            .setCloseVisible(true)
            .setLeftText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_try_connect))
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_0", false)
                }

                // exitGame() here uses its default needKick = false, so '再试一次' ends in
                // retryQueue(false) and does not exit.
                override fun onRightClick() {
                    exitGame()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_2", false)
                }
            })
            .build()
            .showDialog(getFragmentManager())
        AppEventTrack.getInstance().trackViewError("游戏加载页", "netInterrupt_0_0", false)
        // 将对话框信息加入队列
        val bundle = Bundle()
        bundle.putString("content", content)
        enqueueDialog(DIALOG_NETWORK_ERROR, bundle)
    }

    /**
     * 网络延迟提示弹窗（"继续游戏"/"退出试试"）
     *
     * 点击"继续游戏"后调用 retryLoading()，点击"退出试试"或关闭按钮后调用 onDialogClosed() 退出游戏。
     *
     * @param ping 当前网络延迟值
     */
    fun showNetworkDelayDialog(ping: Int) {
        dismissChildDialogs()
        // ping is turned into text and passed as the format argument; for ping = 180 the argument
        // is "180".
        val content =
            ResUtils.getFormattedString(R.string.dialog_game_network_delay, ping.toString())
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setCloseVisible(true)
            .setLeftText(ResUtils.getString(R.string.dialog_button_game_resume))
            .setRightText(ResUtils.getString(R.string.dialog_button_exit_try))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // '继续游戏' re-queues through retryLoading. The two other buttons exit, so this is
                // the only path that keeps loading.
                override fun onLeftClick() {
                    retryLoading()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netDelay_0_0", false)
                }

                override fun onRightClick() {
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netDelay_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netDelay_0_2", false)
                }
            })
            .build()
            .showDialog(getFragmentManager())
        AppEventTrack.getInstance().trackViewError("游戏加载页", "netDelay_0_0", false)
    }

    /**
     * 节点列表弹窗，用于切换节点
     *
     * @param nodeList 节点列表
     * @param selectPos 当前选中的节点索引
     * @param manualSwitchNode 是否为手动切换节点
     */
    fun showNodeListDialog(nodeList: java.util.ArrayList<NodeResultItem>, selectPos: Int, manualSwitchNode: Boolean = false) {
        // Passes the list, selected index and manual flag through unchanged. No child dialogs are
        // dismissed first, so any that are already showing stay open.
        val dialog = NodeListDialogFragment.newInstance(nodeList, selectPos, manualSwitchNode)
        // When the node list's dismiss callback fires, the fragment switches node and queues again
        // with both flags true; this dialog never calls onDialogClosed.
        dialog.setDismissCallback {
            // 节点切换后重新排队
            gameLoadingFragment.switchNodeAndQueue(true, true)
        }
        dialog.showDialog(getFragmentManager())
    }

    /**
     * 节点获取失败提示弹窗（"退出游戏"/"重新加载"）
     *
     * 点击"退出游戏"或关闭按钮后调用 onDialogClosed() 退出游戏，点击"重新加载"后重新排队。
     *
     * @param resErrCode 错误码
     * @param errMsg 错误信息
     */
    fun showNodeSpeedErrorDialog(resErrCode: String, errMsg: String?) {
        dismissChildDialogs()
        // resErrCode is placed into the visible content, while errMsg only reaches the tracker and
        // the queued bundle.
        val content =
            ResUtils.getFormattedString(R.string.dialog_content_node_speed_error, resErrCode)
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_load_error))
            .setContent(content)
            .setLeftText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_reload))
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    onDialogClosed()
                    // Error dialogs pass true plus the code and message to the tracker, unlike the
                    // plain tips, which pass false with no details.
                    AppEventTrack.getInstance().trackClickError("游戏加载页-节点获取失败", "errorWindows_0_0", true,
                        resErrCode,
                        errMsg)
                }
                override fun onRightClick() {
                    // '重新加载' goes through exitGame(), which means retryQueue(false).
                    exitGame()
                    AppEventTrack.getInstance().trackClickError("游戏加载页-节点获取失败", "errorWindows_0_1", true,
                        resErrCode,
                        errMsg)
                }

                override fun onClose() {
                    super.onClose()
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页-节点获取失败", "errorWindows_0_2", true,
                        resErrCode,
                        errMsg)
                }
            })
            .build()
            .showDialog(getFragmentManager())
        AppEventTrack.getInstance().trackViewError(
            "游戏加载页-节点获取失败", "errorWindows_0_0", true,
            resErrCode.toString(),
            errMsg)
        val bundle = Bundle()
        bundle.putString("error_code", resErrCode)
        // errMsg may be null; Bundle.putString accepts null, so the record can hold a null
        // message.
        bundle.putString("error_msg", errMsg)
        // Node speed failures are recorded under DIALOG_RESOURCE_ERROR, not under a type of their
        // own.
        enqueueDialog(DIALOG_RESOURCE_ERROR, bundle)
    }
    /**
     * 资源加载错误弹窗（"我知道了"）
     *
     * 点击"我知道了"或关闭按钮后调用 onDialogClosed() 退出游戏
     */
    fun showResourceErrorDialog(resErrCode: String, errMsg: String?) {
        // Only a right button is set and the close button is hidden; both the right button and
        // onClose exit the game.
        dismissChildDialogs()
        val content =
            ResUtils.getFormattedString(R.string.dialog_content_resource_error, resErrCode)
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // No left text is set; this handler only reports a click and does not exit.
                override fun onLeftClick() {
                    AppEventTrack.getInstance().trackClickError("游戏加载页-资源加载错误", "errorWindows_0_0", true,
                        resErrCode,
                        errMsg)
                }

                override fun onRightClick() {
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页-资源加载错误", "errorWindows_0_1", true,
                        resErrCode,
                        errMsg)
                }

                override fun onClose() {
                    super.onClose()
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页-资源加载错误", "errorWindows_0_2", true,
                        resErrCode,
                        errMsg)
                }
            })
            .build()
            .showDialog(getFragmentManager())
        AppEventTrack.getInstance().trackViewError(
            "游戏加载页-资源加载错误", "errorWindows_0_0", true,
                resErrCode.toString(),
                errMsg)
        // 将对话框信息加入队列
        val bundle = Bundle()
        bundle.putString("error_code", resErrCode)
        bundle.putString("error_msg", errMsg)
        // Recorded as DIALOG_RESOURCE_ERROR_LATEST at the head, ahead of any older records.
        enqueueDialog(DIALOG_RESOURCE_ERROR_LATEST, bundle)
    }


    /**
     * 游戏启动错误弹窗（"退出游戏"）
     *
     * 点击按钮或关闭按钮后均调用 onDialogClosed() 退出游戏。
     * @param resErrCode 错误码
     * @param errMsg 错误信息
     */
    fun showStartGameErrorDialog(resErrCode: String, errMsg: String) {
        // Same shape as the resource error dialog, but titled as a load error with '退出游戏' as its
        // only button. errMsg is non-null here.
        dismissChildDialogs()
        val content =
            ResUtils.getFormattedString(R.string.dialog_content_start_game_error, resErrCode.toString())
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_load_error))
            .setContent(content)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // No left text is set, and the handler is left empty, so nothing is reported for
                // it.
                override fun onLeftClick() {}

                override fun onRightClick() {
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页-游戏启动错误", "errorWindows_0_1", true,
                        resErrCode,
                        errMsg)
                }

                override fun onClose() {
                    super.onClose()
                    onDialogClosed()
                    AppEventTrack.getInstance().trackClickError("游戏加载页-游戏启动错误", "errorWindows_0_2", true,
                        resErrCode,
                        errMsg)
                }
            })
            .build()
            .showDialog(getFragmentManager())
        AppEventTrack.getInstance().trackViewError(
            "游戏加载页-游戏启动错误", "errorWindows_0_0", true,
            resErrCode,
            errMsg)
        // 将对话框信息加入队列
        val bundle = Bundle()
        bundle.putString("error_code", resErrCode)
        bundle.putString("error_msg", errMsg)
        enqueueDialog(DIALOG_START_GAME_ERROR, bundle)
    }


    /** 重新排队（网络延迟弹窗"继续游戏"回调） */
    fun retryLoading() {
        // Only the named argument queue = true is given, and the other switchNodeAndQueue
        // parameters keep their defaults. The node list callback, by contrast, passes two explicit
        // trues.
        gameLoadingFragment.switchNodeAndQueue(queue = true)
    }

    /** 获取子Fragment Manager，用于显示弹窗 */
    fun getFragmentManager(): FragmentManager {
        // Every dialog in this class is shown on this child manager, which is also the manager
        // that dismissChildDialogs scans.
        return gameLoadingFragment.childFragmentManager
    }

    /**
     * 重新排队入口
     *
     * 委托给 GameLoadingFragment 的 retryQueue 流程执行。
     */
    fun exitGame(needKick: Boolean = false) {
        // Forwards needKick unchanged to retryQueue and performs no exit of its own. Callers in
        // this class use the default false.
        gameLoadingFragment.retryQueue(needKick)
    }
}
