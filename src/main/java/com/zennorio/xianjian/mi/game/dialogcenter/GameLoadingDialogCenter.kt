/*
 * Builds and shows the loading page's modal dialogs for a GameLoadingFragment, and turns each
 * button or close action into a call back on that fragment (exit, retry, reload or move to
 * background) along with stage and click reports. Most show methods first dismiss any showing
 * BaseDialogFragment children, so one dialog replaces the last. Each then builds a
 * GameCommonDialogFragment on the fragment's child FragmentManager and logs a view event. The five
 * error and kick-out dialogs also save their type code and text in a deque. dispatchFirstEvent,
 * also reached through resumeDispatch, uses that deque to rebuild the newest one.
 * clearPendingEvents drops the saved entry.
 */
package com.zennorio.xianjian.mi.game.dialogcenter

import unnamed.ResUtils
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.NodeResultItem
import com.zennorio.xianjian.mi.game.GameLoadingFragment
import com.zennorio.xianjian.mi.manager.GameStatus
import com.zennorio.xianjian.mi.manager.SuspensionBallHelper
import com.zennorio.xianjian.mi.report.QueueReporter
import com.zennorio.xianjian.mi.ui.dialog.GameCommonDialogFragment
import com.cloud.mobilecloud.dialog.NodeListDialogFragment
import unnamed.RealNameDialogFragment
import com.zennorio.xianjian.mi.utils.postTrackExitEvent
import com.welbenia.common.report.AppEventTrack
import unnamed.ActivityHelper
import unnamed.BaseDialogFragment

/**
 * The only state it holds is the pending deque. Every dialog is shown on the owning fragment's
 * child FragmentManager, so all of them are children of that fragment.
 */
class GameLoadingDialogCenter(
    private val fragment: GameLoadingFragment,
) {

    /**
     * These bundle keys are shared by the show methods that store an error and by
     * dispatchFirstEvent, which reads them back. Renaming one side alone would make replays show
     * empty codes.
     */
    companion object {
        const val ERROR_CODE_KEY = "error_code"
        const val ERROR_MSG_KEY = "error_msg"
    }

    // Last shown dialog (type + arguments), replayed by dispatchFirstEvent
    private val pendingEvents = ArrayDeque<PendingDialog>()

    /**
     * type is the code from 1 to 5 matched in dispatchFirstEvent. For types 1 to 3, bundle carries
     * the two error keys; for types 4 and 5, it carries a "content" string.
     */
    class PendingDialog(var type: Int, var bundle: Bundle)

    /**
     * Adds the entry at the front, so firstOrNull in dispatchFirstEvent sees the newest one. Older
     * entries stay behind it until the next clear.
     */
    fun pushEvent(type: Int, bundle: Bundle) {
        val event = PendingDialog(type, bundle)
        pendingEvents.addFirst(event)
    }

    /**
     * Closes each child that is a BaseDialogFragment and reports itself showing. It uses the
     * state-loss variant so it can run after state is saved. Any exception while walking the list
     * is swallowed, so the caller still goes on to show its own dialog.
     */
    fun dismissChildDialogs() {
        try {
            fragment.childFragmentManager.fragments.forEach {
                if (it is BaseDialogFragment && it.isShowing) {
                    it.dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the exit tracking event before finishing the activity; every exit button and most
     * close handlers end here.
     */
    fun closeLoading() {
        postTrackExitEvent()
        fragment.finishActivity()
    }

    /**
     * Reads the fragment's stage value at the moment of the click and uses it as the page for
     * stage reports. Some handlers pass fixed numbers instead.
     */
    fun getReportPage(): Int {
        return fragment.getStageValue()
    }

    fun getChildFragmentManager(): FragmentManager {
        return fragment.childFragmentManager
    }

    /**
     * Drops any saved dialog, so a later dispatchFirstEvent shows nothing.
     */
    fun clearPendingEvents() {
        pendingEvents.clear()
    }

    /**
     * Same as dispatchFirstEvent.
     */
    fun resumeDispatch() {
        dispatchFirstEvent()
    }

    /**
     * Rebuilds the newest saved dialog from its type and bundle. Missing strings become empty
     * strings, so an error message stored as null comes back as "". Unknown types show nothing,
     * and an empty deque skips the let block. The clear runs after the show call, and each of the
     * five show methods pushes its own entry, so the deque ends empty after a replay, new entry
     * included.
     */
    fun dispatchFirstEvent() {
        val dialogEvent: PendingDialog? = pendingEvents.firstOrNull()
        dialogEvent?.let { event ->
            if (event.type == 1) {
                val responseCode = event.bundle.getString(ERROR_CODE_KEY) ?: ""
                val errMsg = event.bundle.getString(ERROR_MSG_KEY) ?: ""
                showNodeErrorDialog(responseCode, errMsg)
            } else if (event.type == 2) {
                val errCode = event.bundle.getString(ERROR_CODE_KEY) ?: ""
                val errMsg = event.bundle.getString(ERROR_MSG_KEY) ?: ""
                showResourceErrorDialog(errCode, errMsg)
            } else if (event.type == 3) {
                val errCode = event.bundle.getString(ERROR_CODE_KEY) ?: ""
                val errMsg = event.bundle.getString(ERROR_MSG_KEY) ?: ""
                showStartGameErrorDialog(errCode, errMsg)
            } else if (event.type == 4) {
                // Types 4 and 5 store only the display text under "content", not the error keys.
                val content = event.bundle.getString("content") ?: ""
                showNetErrorDialog(content)
            } else if (event.type == 5) {
                val content = event.bundle.getString("content") ?: ""
                showKickOutDialog(content)
            }
            pendingEvents.clear()
        }
    }

    /**
     * Asks the fragment to redo its last stage; the retry-style right buttons call this.
     */
    fun retryLoading() {
        fragment.retryLastStage()
    }

    /**
     * Full reload through the fragment; the network-delay dialog's resume button calls this.
     */
    fun reloadGame() {
        fragment.reloadGame()
    }

    /**
     * Shows only the acknowledge button and no close icon. Acknowledging exits the loading page
     * and reports the current stage with the anti-addiction reason. The view event is logged after
     * showDialog returns.
     */
    fun showGameLimitDialog() {
        dismissChildDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(ResUtils.getString(R.string.dialog_content_game_limit))
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(object : GameCommonDialogFragment.Listener {
                // The left button is hidden, so this handler stays empty.
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    closeLoading()
                    QueueReporter.reportStage(getReportPage(), "游戏防沉迷")
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "screenTime_0_1", false)
                }

                // onClose repeats the exit path with its own click id, so closing ends the page
                // the same way the button does.
                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    QueueReporter.reportStage(getReportPage(), "游戏防沉迷")
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "screenTime_0_2", false)
                }
            })
            .build()
            .showDialog(getChildFragmentManager())

        AppEventTrack.getInstance().trackViewError("游戏加载页", "screenTime_0_0", false)
    }

    /**
     * Unlike most show methods, this one tracks the view event before building the dialog.
     * Pressing the button reports the fixed stage value 2 with the given content as the reason,
     * then exits.
     */
    fun showMaintainDialog(content: String) {
        dismissChildDialogs()

        AppEventTrack.getInstance().trackViewError("", "updateMaintain", true)
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    AppEventTrack.getInstance().trackClickError("", "updateMaintain_0_0", true)
                    QueueReporter.reportStage(2, content)
                    closeLoading()
                }


                // Closing runs only the default handler and does not exit the page.
                override fun onClose() {
                    super.onClose()
                }
            })
            .build()
            .showDialog(getChildFragmentManager())
    }

    /**
     * The left button exits with a kick-out report. The right button retries the last stage and
     * leaves the page open. After showing, the content is stored as type 5 so dispatchFirstEvent
     * can show the same text again.
     */
    fun showKickOutDialog(content: String) {
        dismissChildDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setRightText(ResUtils.getString(R.string.dialog_button_yes))
            .setLeftText(ResUtils.getString(R.string.dialog_button_no))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    closeLoading()
                    QueueReporter.reportStage(getReportPage(), "踢人")
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "kickOut_0_0", false)
                }

                override fun onRightClick() {
                    retryLoading()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "kickOut_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    QueueReporter.reportStage(getReportPage(), "踢人")
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "kickOut_0_2", false)
                }
            })
            .build()
            .showDialog(getChildFragmentManager())

        AppEventTrack.getInstance().trackViewError("游戏加载页", "kickOut_0_0", false)

        val bundle = Bundle()
        bundle.putString("content", content)
        pushEvent(5, bundle)
    }

    /**
     * Title and button text depend on whether ActivityHelper reports minimize support for the
     * activity. Supported devices get the minimize wording; others get a prompt to enable the
     * floating ball. Unlike the error dialogs, this one does not dismiss other child dialogs first
     * and is not stored for replay.
     */
    fun showMinimizeDialog(activity: Activity) {
        val canMinimizeContent = ActivityHelper.isMinimizeSupported(activity)
        val titleStr = if (canMinimizeContent) "最小化" else "开启悬浮球"
        val contentStr = if (canMinimizeContent)
            "最小化可继续排队，同时可进行APP外其他操作"
        else
            "开启悬浮球可继续排队，是否授权开启悬浮球?(应用列表中找到\"云游戏服务\")"
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(contentStr)
            .setRightText(titleStr)
            .setLeftText(ResUtils.getString(R.string.dialog_button_cancel))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "lineupBackStage_0_0", false)
                }

                // Confirming sends the page to the background, then shows the floating ball and
                // sets its status to queueing, in that order.
                override fun onRightClick() {
                    fragment.moveToBackground()
                    SuspensionBallHelper.showBall()
                    SuspensionBallHelper.updateStatus(GameStatus.QUEUE)
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "lineupBackStage_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "miniWindow_0_2", false)
                }
            })
            .build()
            .showDialog(getChildFragmentManager())

        AppEventTrack.getInstance().trackViewError("游戏加载页", "lineupBackStage", false)
    }

    /**
     * The left button exits with a network-interrupt report, and the right button retries the last
     * stage. The content is stored as type 4 for replay.
     */
    fun showNetErrorDialog(content: String) {
        dismissChildDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_neterror))
            .setContent(content)
            .setLeftVisible(true)
            .setLeftText(ResUtils.getString(R.string.dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_try_connect))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    closeLoading()
                    QueueReporter.reportStage(getReportPage(), "网络中断")
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_0", false)
                }

                override fun onRightClick() {
                    retryLoading()

                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    QueueReporter.reportStage(getReportPage(), "网络中断")
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_2", false)
                }
            })
            .build()
            .showDialog(getChildFragmentManager())
        AppEventTrack.getInstance().trackViewError("游戏加载页", "netInterrupt_0_0", false)
        val bundle = Bundle()
        bundle.putString("content", content)
        pushEvent(4, bundle)
    }

    /**
     * The ping value is turned into a string and formatted into the delay message; for ping 120,
     * the resource string receives "120". Resume reloads the game and reports action 3. Exit and
     * close both report the fixed stage 3 with the formatted content. This dialog is not stored
     * for replay.
     */
    fun showNetDelayDialog(ping: Int) {
        dismissChildDialogs()
        val content = ResUtils.getString(R.string.dialog_game_network_delay, ping.toString())
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setLeftVisible(true)
            .setLeftText(ResUtils.getString(R.string.dialog_button_game_resume))
            .setRightText(ResUtils.getString(R.string.dialog_button_exit_try))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    reloadGame()
                    QueueReporter.reportAction(3)
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netDelay_0_0", false)
                }

                override fun onRightClick() {
                    closeLoading()
                    QueueReporter.reportStage(3, content)
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netDelay_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    QueueReporter.reportStage(3, content)
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netDelay_0_2", false)
                }
            })
            .build()
            .showDialog(getChildFragmentManager())

        AppEventTrack.getInstance().trackViewError("游戏加载页", "netDelay_0_0", false)
    }

    fun showNodeListDialog(
        nodeList: ArrayList<NodeResultItem>,
        selectPos: Int,
        manualSwitchNode: Boolean = false
    ) {
        val fragment = NodeListDialogFragment.newInstance(nodeList, selectPos, manualSwitchNode)
        fragment.setOnCloseListener { this@GameLoadingDialogCenter.fragment.reloadGame(true) }
        fragment.showDialog(getChildFragmentManager())
    }

    /**
     * responseCode is formatted into the content, while errMsg is only forwarded to tracking and
     * stored. Exit and close report the fixed stage 3 with that content, and reload retries the
     * last stage. The pair is stored as type 1, where a null errMsg is saved as a null string and
     * replayed as "".
     */
    fun showNodeErrorDialog(responseCode: String, errMsg: String?) {
        dismissChildDialogs()
        val content = ResUtils.getString(R.string.dialog_content_node_speed_error, responseCode)
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_load_error))
            .setContent(content)
            .setLeftText(ResUtils.getString(R.string.dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_reload))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    closeLoading()
                    QueueReporter.reportStage(3, content)
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页-节点获取失败", "errorWindows_0_0",
                        true, responseCode, errMsg
                    )
                }

                override fun onRightClick() {
                    retryLoading()
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页-节点获取失败", "errorWindows_0_1",
                        true, responseCode, errMsg
                    )
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    QueueReporter.reportStage(3, content)
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页-节点获取失败", "errorWindows_0_2",
                        true, responseCode, errMsg
                    )
                }
            })
            .build()
            .showDialog(getChildFragmentManager())
        // responseCode is already a String, so toString() returns it unchanged.
        AppEventTrack.getInstance().trackViewError(
            "游戏加载页-节点获取失败", "errorWindows_0_0",
            true, responseCode.toString(), errMsg
        )
        val bundle = Bundle()
        bundle.putString(ERROR_CODE_KEY, responseCode)
        bundle.putString(ERROR_MSG_KEY, errMsg)
        pushEvent(1, bundle)
    }

    /**
     * Information-only dialog with no close icon and no left button. Every handler is empty, so
     * acknowledging triggers no exit, retry or report.
     */
    fun showQueueAutoDialog() {
        dismissChildDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(ResUtils.getString(R.string.dialog_content_queue_auto))
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                }

                override fun onClose() {
                    super.onClose()
                }
            })
            .build()
            .showDialog(getChildFragmentManager())
    }

    /**
     * Built as a RealNameDialogFragment with setClosable(false). Confirming passes the clicked
     * view to the caller's callback before tracking the click, so the next step is up to the
     * caller. This dialog is not stored for replay.
     */
    fun showRealNameDialog(callback: (View) -> Unit) {
        dismissChildDialogs()
        RealNameDialogFragment().apply {
            setTitle(R.string.real_name_verify)
            setContent(R.string.real_name_content)
            setButtonText(R.string.go_to_verify)
            setClosable(false)
            setOnConfirmListener {
                callback(it)
                AppEventTrack.getInstance().trackClickError("游戏加载页", "realNameEnsure_0_1", false)
            }
            show(this@GameLoadingDialogCenter.getChildFragmentManager())
        }
        AppEventTrack.getInstance().trackViewError("游戏加载页", "realNameEnsure_0_0", false)
    }

    /**
     * Only the acknowledge button is visible, and it exits. The report reason embeds both values;
     * with errCode "E1" and a null errMsg, the template yields
     * "资源加载错误(errorCode:E1,message:null)". The pair is stored as type 2.
     */
    fun showResourceErrorDialog(errCode: String, errMsg: String?) {
        dismissChildDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(ResUtils.getString(R.string.dialog_content_resource_error, errCode))
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页-资源加载错误",
                        "errorWindows_0_0", true, errCode, errMsg
                    )
                }

                override fun onRightClick() {
                    closeLoading()
                    QueueReporter.reportStage(
                        getReportPage(), "资源加载错误" +
                            "(errorCode:${errCode},message:${errMsg})"
                    )
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页-资源加载错误",
                        "errorWindows_0_1", true, errCode, errMsg
                    )
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    QueueReporter.reportStage(
                        getReportPage(), "资源加载错误" +
                            "(errorCode:${errCode},message:${errMsg})"
                    )
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页-资源加载错误",
                        "errorWindows_0_2", true, errCode, errMsg
                    )
                }
            })
            .build()
            .showDialog(getChildFragmentManager())

        AppEventTrack.getInstance().trackViewError(
            "游戏加载页-资源加载错误",
            "errorWindows_0_0", true, errCode.toString(), errMsg
        )

        val bundle = Bundle()
        bundle.putString(ERROR_CODE_KEY, errCode)
        bundle.putString(ERROR_MSG_KEY, errMsg)
        pushEvent(2, bundle)
    }

    /**
     * Shows a single button labelled exit and no close icon. Both its handler and onClose exit and
     * report the fixed stage 5 with the formatted content. errMsg is non-null here, unlike in the
     * other error methods, and the pair is stored as type 3.
     */
    fun showStartGameErrorDialog(errCode: String, errMsg: String) {
        dismissChildDialogs()
        val content =
            ResUtils.getString(R.string.dialog_content_start_game_error, errCode.toString())
        GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_load_error))
            .setContent(content)
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_game_exit))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    closeLoading()
                    QueueReporter.reportStage(5, content)
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页-游戏启动错误",
                        "errorWindows_0_1", true, errCode, errMsg
                    )
                }

                override fun onClose() {
                    super.onClose()
                    closeLoading()
                    QueueReporter.reportStage(5, content)
                    AppEventTrack.getInstance().trackClickError(
                        "游戏加载页-游戏启动错误",
                        "errorWindows_0_2", true, errCode, errMsg
                    )
                }
            })
            .build()
            .showDialog(getChildFragmentManager())
        AppEventTrack.getInstance().trackViewError(
            "游戏加载页-游戏启动错误",
            "errorWindows_0_0", true, errCode, errMsg
        )
        val bundle = Bundle()
        bundle.putString(ERROR_CODE_KEY, errCode)
        bundle.putString(ERROR_MSG_KEY, errMsg)
        pushEvent(3, bundle)
    }

}
