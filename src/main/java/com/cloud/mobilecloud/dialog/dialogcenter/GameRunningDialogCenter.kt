/*
 * Shows, tracks and dismisses the pop-ups of the running-game screen, using the child
 * FragmentManager of the GameRunningFragment it is given. Most show methods follow one order: they
 * return if the host activity is gone or finishing, close the AntiShakeDialogFragment dialogs that
 * are showing through dismissDialogs, show the new dialog, then send a view event. Button
 * listeners then either finish the page through resetGameFragment or relaunch the game through
 * navigateToGameAndFinish, and send a click event. For showGameError, a numeric error code picks
 * the button action and the event names: codes 54, 55 and 35 relaunch, and any other code finishes
 * the page.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.KeyboardUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.dialog.NoPlayTimeDialog
import com.cloud.mobilecloud.dialog.NoTimeRewardVideoDialog
import com.cloud.mobilecloud.dialog.PadNoPlayTimeDialog
import com.cloud.mobilecloud.dialog.SatisfactionDialogFragment
import com.cloud.mobilecloud.fragment.GameRunningFragment
import com.cloud.router.mobile.AppNavigator
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import unnamed.AnnouncementDialogFragment
import unnamed.AntiShakeDialogFragment
import unnamed.ZennoRioClient
import unnamed.ZennoRioLogger
import unnamed.DensityManager
import unnamed.DisplayHelper
import unnamed.GameConnectDialog
import unnamed.GameTipDialogFragment
import unnamed.LoadingDialogFragment
import unnamed.Logger
import unnamed.ResUtils
import unnamed.ToastHelper

/**
 * Dialog 管理器
 * 统一管理 GameRunningFragment 中的所有弹窗
 */
class GameRunningDialogCenter(
    private var gameFragment: GameRunningFragment
) {

    companion object {
        /**
         * Inserted as text into the game_try_connect message by showReconnectDialog; nothing else
         * in this class reads it.
         */
        private const val KEEP_CONNECT_TIME = 30
    }

    /**
     * 获取 Activity
     */
    private fun getHostActivity(): Activity? {
        // Null once the fragment is detached, which is why every show method checks it before
        // touching the FragmentManager.
        return gameFragment.activity
    }

    /**
     * 获取 Fragment Manager
     */
    private fun getChildFragmentManager(): FragmentManager {
        // Accessing childFragmentManager on a fragment that is not attached throws
        // IllegalStateException, so callers that may run late check isFragmentAdded first, as
        // dismissFragmentDialogs does.
        return gameFragment.childFragmentManager
    }

    /**
     * 是否有可见弹窗
     */
    fun hasVisibleDialog(): Boolean {
        // Counts only AnnouncementDialogFragment children that report themselves showing.
        // AntiShakeDialogFragment children are checked by isDialogShowing and
        // dismissFragmentDialogs instead.
        return getChildFragmentManager().fragments.any { 
            it is AnnouncementDialogFragment && it.isDialogShowing() 
        }
    }

    /**
     * 检查指定 Tag 的对话框是否正在显示
     * @param fragmentTag 对话框标签
     * @return true：正在显示，false：未显示
     */
    fun isDialogShowing(fragmentTag: String): Boolean {
        val dialogFragment = getChildFragmentManager().findFragmentByTag(fragmentTag)
        // A missing tag, or a fragment of any other type under that tag, yields false rather than
        // an error.
        return if (dialogFragment is AntiShakeDialogFragment) {
            dialogFragment.isDialogShowing()
        } else {
            false
        }
    }

    /**
     * 关闭所有弹窗
     */
    fun dismissDialogs() {
        dismissFragmentDialogs(gameFragment)
    }

    /**
     * 关闭 Fragment 中的所有弹窗
     */
    fun dismissFragmentDialogs(fragment: Fragment) {
        try {
            // Returns before childFragmentManager is touched, because reading it on an unattached
            // fragment would throw.
            if (!isFragmentAdded(fragment)) return
            fragment.childFragmentManager.fragments.forEach { childFragment ->
                if (childFragment is AntiShakeDialogFragment) {
                    if (childFragment.isDialogShowing()) {
                        // dismissAllowingStateLoss still works after the host has saved its state,
                        // where dismiss would throw. This matters because these calls can arrive
                        // from network or SDK callbacks at any point in the lifecycle.
                        childFragment.dismissAllowingStateLoss()
                    }
                }
            }
            // Runs only when the loop finishes without throwing; any exception skips this line and
            // is swallowed by the catch below.
            KeyboardUtils.hideSoftInput(getHostActivity())
        } catch (e: Exception) {
            // 关闭弹窗时的异常直接忽略
        }
    }

    /**
     * 关闭所有对话框
     */
    fun dismissAllDialogs() {
        // Covers only AnnouncementDialogFragment children and, unlike dismissFragmentDialogs,
        // neither checks isAdded nor hides the keyboard.
        getChildFragmentManager()?.fragments?.forEach { fragment ->
            if (fragment is AnnouncementDialogFragment && fragment.isDialogShowing()) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 检查 Fragment 是否已添加到 Activity
     */
    fun isFragmentAdded(fragment: Fragment): Boolean {
        return fragment.isAdded
    }

    /**
     * 退出游戏
     */
    fun resetGameFragment() {
        // All exit paths in this class go through this method to gameFragment.finishPage().
        gameFragment.finishPage()
    }


    /**
     * 处理游戏内容内部的弹框
     */
    private fun handleGameError(errCode: Int, pageName: String, errorCode: String, errorMsg: String?) {
        // Handles the right-button click of showGameError. Codes 54, 55 and 35 relaunch the game,
        // and every other value, including -1 for a code that is not a number, finishes the page.
        // The event name ends in _0_1, marking the right button; trackErrorWindow uses _0_0 for
        // the left button.
        when (errCode) {
            54 -> {
                navigateToGameAndFinish()
                AppEventTrack.getInstance().trackClickError(pageName, "gameRestartTag_0_1", false)
            }
            55 -> {
                navigateToGameAndFinish()
                AppEventTrack.getInstance().trackClickError(pageName, "gameRestartFFiveTag_0_1", false)
            }
            35 -> {
                navigateToGameAndFinish()
                AppEventTrack.getInstance().trackClickError(pageName, "gameRestartTFTag_0_1", false)
            }
            else -> {
                // Only this branch passes the raw error code and message to the event, with the
                // flag set to true.
                resetGameFragment()
                AppEventTrack.getInstance().trackClickError(
                    pageName,
                    "errorWindows_0_1",
                    true,
                    errorCode,
                    errorMsg
                )
            }
        }
    }

    /**
     * 跳转到游戏并关闭当前界面
     */
    private fun navigateToGameAndFinish() {
        // Does nothing when the activity is already gone. The relaunch is requested before the
        // current activity is finished, so the navigation is still issued from a live activity.
        getHostActivity()?.also {
            AppNavigator.instance.navigateToGame(reLaunchGame = true)
            it.finish()
        }
    }

    private fun trackErrorWindow(errCode: Int, pageName: String, errorCode: String, errorMsg: String?) {
        // Called for the left button of showGameError, after resetGameFragment has already begun
        // closing the page; it only sends the event.
        when (errCode) {
            54 -> {
                AppEventTrack.getInstance().trackClickError(pageName, "gameRestartTag_0_0", false)
            }
            55 -> {
                AppEventTrack.getInstance().trackClickError(pageName, "gameRestartFFiveTag_0_0", false)
            }
            35 -> {
                AppEventTrack.getInstance().trackClickError(pageName, "gameRestartTFTag_0_0", false)
            }
            else -> {
                AppEventTrack.getInstance().trackClickError(pageName, "errorWindows_0_0", true, errorCode, errorMsg)
            }
        }
    }

    /**
     * 错误信息弹出上报
     */
    private fun trackWrongInfo(errCode: Int, pageName: String, errorCode: String, errorMsg: String?) {
        // Sent when showGameError opens its dialog. The three known codes also report an API error
        // through AppProcessTrack with errorType "1". Any other code sends only the view event,
        // carrying the raw code and message.
        when (errCode) {
            54 -> {
                AppEventTrack.getInstance().trackViewError(pageName, "WrongInfoFFPage_0_0", false)
                AppProcessTrack.reportApiError(api = "WrongInfoTFPage_0_0", errorCode = errorCode, errorType = "1")
            }
            55 -> {
                AppEventTrack.getInstance().trackViewError(pageName, "WrongInfoFFivePage", false)
                AppProcessTrack.reportApiError(api = "WrongInfoTFPage_0_0", errorCode = errorCode, errorType = "1")
            }
            35 -> {
                AppEventTrack.getInstance().trackViewError(pageName, "WrongInfoTFPage_0_0", false)
                AppProcessTrack.reportApiError(api = "WrongInfoTFPage_0_0", errorCode = errorCode, errorType = "1")
            }
            else -> {
                AppEventTrack.getInstance().trackViewError(pageName, "errorWindows_0_0", true, errorCode, errorMsg)
            }
        }
    }

    /**
     * 显示游戏启动弹窗
     */
    fun showGameLaunchDialog() {
        // Unlike the other show methods, this one neither calls dismissDialogs nor checks for a
        // null activity beyond the safe call, so the loading dialog is added on top of anything
        // already showing.
        getHostActivity()?.takeIf { !it.isFinishing }?.let { activity ->
            LoadingDialogFragment.newInstance(ResUtils.getString(R.string.dialog_content_game_launch))
                .showDialog(getChildFragmentManager())
        }
    }


    /**
     * 显示踢人弹窗
     */
    fun showKickedDialog(content: String) {
        if(getHostActivity() == null || getHostActivity()?.isFinishing == true) {
            return
        }
        // Dialogs are closed before the new one is added, so the new dialog is not swept up by
        // dismissDialogs.
        dismissDialogs()
        // The left button and the close icon are hidden, so in practice the user can only leave
        // through the right button, which finishes the page.
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    // 取消
                    AppEventTrack.getInstance().trackClickError("游戏页", "Kicked_0_0", false)
                }

                override fun onRightClick() {
                    // 确认
                    resetGameFragment()
                    AppEventTrack.getInstance().trackClickError("游戏页", "Kicked_0_1", false)
                }

                override fun onClose() {
                    // 关闭
                    super.onClose()
                    resetGameFragment()
                    AppEventTrack.getInstance().trackClickError("游戏页", "Kicked_0_2", false)
                }
            })
            .build()
            .showWithDefaultTag(getChildFragmentManager())
        AppEventTrack.getInstance().trackViewError("游戏页", "Kicked_0_0", false)
    }

    /**
     * 显示游戏封禁弹窗
     */
    fun showGameLimitDialog() {
        if(getHostActivity() == null || getHostActivity()?.isFinishing == true) {
            return
        }
        dismissDialogs()
        // Same layout as the kicked dialog. Its confirm button also tells ZennoRioClient to exit
        // the game before the page is finished.
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(ResUtils.getString(R.string.dialog_content_game_limit))
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    // 取消
                    AppEventTrack.getInstance().trackClickError("游戏页", "screenTime_0_0", false)
                }

                override fun onRightClick() {
                    // 确认
                    ZennoRioClient.exitGame()
                    resetGameFragment()
                    AppEventTrack.getInstance().trackClickError("游戏页", "screenTime_0_1", false)
                }

                override fun onClose() {
                    // 关闭
                    super.onClose()
                    resetGameFragment()
                    AppEventTrack.getInstance().trackClickError("游戏页", "screenTime_0_2", false)
                }
            })
            .build()
            .showWithDefaultTag(getChildFragmentManager())
        AppEventTrack.getInstance().trackViewError("游戏页", "screenTime_0_0", false)
    }

    /**
     * 显示网络错误弹窗
     */
    fun showNetErrorDialog() {
        if(getHostActivity() == null || getHostActivity()?.isFinishing == true) {
            return
        }
        dismissDialogs()
        val content =
            ResUtils.getString(R.string.dialog_content_try_connect)
        // The only exit that keeps the session is the right button: it asks for a server reconnect
        // and marks the fragment for a pending restart. It then opens the reconnect dialog, which
        // closes this one through its own dismissDialogs call.
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_neterror))
            .setContent(content)
            .setLeftText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_try_connect))
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    // 退出游戏
                    resetGameFragment()
                    AppEventTrack.getInstance().trackClickError("游戏页", "netInterrupt_0_0", false)
                }

                override fun onRightClick() {
                    // 尝试重连
                    ZennoRioLogger.i("重连服务")
                    ZennoRioClient.reconnectServer()
                    gameFragment.setPendingRestart(true)
                    // This runs inside this dialog's click handler. The host activity is still
                    // live here, so showReconnectDialog passes its guard and replaces this dialog.
                    showReconnectDialog()
                    AppEventTrack.getInstance().trackClickError("游戏页", "netInterrupt_0_1", false)
                }

                override fun onClose() {
                    // 关闭
                    super.onClose()
                    resetGameFragment()
                    AppEventTrack.getInstance().trackClickError("游戏页", "netInterrupt_0_2", false)
                }
            })
            .build()
            .showWithDefaultTag(getChildFragmentManager())
        AppEventTrack.getInstance().trackViewError("游戏页", "netInterrupt_0_0", false)
    }

    /**
     * 显示重连弹窗
     */
    fun showReconnectDialog() {
        if(getHostActivity() == null || getHostActivity()?.isFinishing == true) {
            return
        }
        dismissDialogs()
        // The dialog gets a back-reference to this center so it can call back into it. It is added
        // under the tag "game_connect", which isDialogShowing can query.
        GameConnectDialog.newInstance(
            ResUtils.getFormattedString(
                R.string.game_try_connect,
                KEEP_CONNECT_TIME.toString()
            )
        ).also { dialog ->
            dialog.setGameRunningDialogCenter(this)
            dialog.show(getChildFragmentManager(), "game_connect")
        }
    }

    /**
     * 显示游戏时间结束弹窗
     */
    fun showGameTimeEndDialog() {
        if(getHostActivity() == null || getHostActivity()?.isFinishing == true) {
            return
        }
        dismissDialogs()
        // Sets the global flag from the current dark-mode state before the out-of-time dialog is
        // built. showSatisfactionDialog sets the same flag, but after showing.
        AppGlobal.instance.isEnabled = DisplayHelper.instance.isDarkMode()
        // Tablet-class screens get PadNoPlayTimeDialog, configured through properties, and phones
        // get NoPlayTimeDialog, configured through setters. Both routes wire a reward hook and
        // send every close, confirm or cancel path to resetGameFragment.
        if (DensityManager.instance.isTabletLevel()) {
            PadNoPlayTimeDialog.newInstance(
                Bundle().apply {
                    putString("fromPage", "游戏页")
                }
            ).also {
                // The callbacks are assigned after show is called. A fragment show is committed
                // asynchronously, so they are in place before the dialog can react to a tap.
                it.showWithDefaultTag(getChildFragmentManager())
                // A reward opens the reward-video dialog on the same child FragmentManager without
                // dismissing anything, passing the reward under "rewardInfo".
                it.rewardCallback = { reward ->
                    Logger.debug("showRewardDialog")
                    val bundle = Bundle().apply {
                        putSerializable("rewardInfo", reward)
                    }
                    NoTimeRewardVideoDialog.newInstance(bundle)
                        .showWithDefaultTag(getChildFragmentManager()!!)

                }
                it.dismissCallback = {
                    resetGameFragment()
                }
                it.confirmCallback = {
                    resetGameFragment()
                }
                it.cancelCallback = {
                    resetGameFragment()
                }
            }
        } else {
            NoPlayTimeDialog.newInstance(
                Bundle().apply {
                    putString("fromPage", "游戏页")
                }
            ).also {
                it.showWithDefaultTag(getChildFragmentManager())
                it.setRewardCallback { reward ->
                    Logger.debug("showRewardDialog")
                    val bundle = Bundle().apply {
                        putSerializable("rewardInfo", reward)
                    }
                    NoTimeRewardVideoDialog.newInstance(bundle)
                        .showWithDefaultTag(getChildFragmentManager()!!)

                }
                // On phones the show action also finishes the page, just as the close and cancel
                // actions do.
                it.setShowAction {
                    resetGameFragment()
                }
                it.setCloseAction {
                    resetGameFragment()
                }
                it.setCancelAction {
                    resetGameFragment()
                }
            }
        }

    }

    /**
     * 显示游戏加载异常弹窗
     */
    fun showGameLoadError(errorCode: String) {
        // Reads gameFragment.activity directly; the check is the same as the getHostActivity guard
        // used elsewhere.
        if (gameFragment.activity == null || gameFragment.activity?.isFinishing == true) {
            return
        }
        dismissDialogs()
        // The error code is formatted into the message text as given, with no parsing. For
        // example, code "13" is inserted as the string "13".
        val content = ResUtils.getFormattedString(
            R.string.dialog_content_game_load_error_13, errorCode
        )
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setLeftVisible(true)
            .setLeftText(ResUtils.getString(R.string.dialog_button_cancel))
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.re_launch_game))
            .setListener(object : MobileCommonDialogFragment.Listener {
                // The left button carries the cancel text and finishes the page, the right button
                // relaunches the game, and the hidden close icon would also finish the page.
                override fun onLeftClick() {
                    resetGameFragment()
                    AppEventTrack.getInstance().trackClickError("游戏页", "noneActiveKickOut_0_1", false)
                }

                override fun onRightClick() {
                    navigateToGameAndFinish()
                    AppEventTrack.getInstance().trackClickError("游戏页", "restartGame_0_0", false)
                }

                override fun onClose() {
                    super.onClose()
                    resetGameFragment()
                }
            })
            .build()
            .showWithDefaultTag(getChildFragmentManager())
        AppEventTrack.getInstance().trackViewError("游戏页", "noneActiveKickOut", false)
    }

    /**
     * The connection came back while the reconnect dialog was up.
     */
    fun showReconnectSuccess() {
        // Shows only a toast. It neither dismisses the reconnect dialog nor checks the host
        // activity.
        ToastHelper.showToastMessage(ResUtils.getString(R.string.obrevo_game_auto_reconnect_success))
    }

    /**
     * 显示公告弹窗
     */
    fun showNoticeDialog() {
        if(getHostActivity() == null || getHostActivity()?.isFinishing == true) {
            return
        }
        dismissDialogs()
        // 公告弹窗
        GameTipDialogFragment.newInstance(Bundle()).apply {
            showWithDefaultTag(getChildFragmentManager())
        }
    }

    /**
     * 显示满意度弹窗
     */
    fun showSatisfactionDialog(bundle: Bundle) {
        if(getHostActivity() == null || getHostActivity()?.isFinishing == true) {
            return
        }
        dismissDialogs()
        // 满意度弹窗
        SatisfactionDialogFragment.newInstance(bundle).apply {
            showWithDefaultTag(getChildFragmentManager())
        }
        AppGlobal.instance.isEnabled = DisplayHelper.instance.isDarkMode()
    }

    /**
     * 显示游戏报错弹窗
     */
    fun showGameError(
        content: String,
        errorCode: String,
        errorMsg: String?,
        isWlError: Boolean,
        leftStr: String = "",
        rightStr: String = ResUtils.getString(R.string.dialog_button_know),
    ) {
        if(getHostActivity() == null || getHostActivity()?.isFinishing == true) {
            return
        }
        dismissDialogs()
        // The page name tells the two error sources apart in every event sent for this dialog,
        // including events sent later from its buttons.
        val pageName = if(isWlError) {
            "游戏页-蔚领游戏错误"
        } else {
            "游戏页-云玩错误"
        }
        // -1 is the fallback for any code that is not a plain non-negative int. For example, "55"
        // becomes 55 and relaunches on confirm, while "E13", or "99999999999" (which toIntOrNull
        // rejects as overflow), both become -1 and take the finish-page branch.
        var codeNum: Int = -1
        if (TextUtils.isDigitsOnly(errorCode)) {
            codeNum = errorCode.toIntOrNull() ?: -1
        }
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(content)
            .setLeftVisible(!TextUtils.isEmpty(leftStr))
            .setCloseVisible(false)
            .setLeftText(leftStr)
            .setRightText(rightStr)
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    // 取消
                    resetGameFragment()
                    trackErrorWindow(codeNum, pageName, errorCode, errorMsg)
                }

                // Unlike the left button and the close icon, the right button's action depends on
                // codeNum, so a known code relaunches instead of closing.
                override fun onRightClick() {
                    handleGameError(codeNum, pageName, errorCode, errorMsg)
                }

                override fun onClose() {
                    // 关闭
                    super.onClose()
                    resetGameFragment()
                    AppEventTrack.getInstance().trackClickError(pageName, "errorWindows_0_2", true, errorCode, errorMsg)
                }
            })
            .build()
            .showWithDefaultTag(getChildFragmentManager())
        // The view event is sent after the dialog is shown, using the same codeNum and pageName
        // that the button handlers captured.
        trackWrongInfo(codeNum, pageName, errorCode, errorMsg)
    }
}
