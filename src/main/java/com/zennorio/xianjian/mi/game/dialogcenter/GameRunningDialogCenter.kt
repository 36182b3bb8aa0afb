/*
 * Manages the dialogs shown over a running game, all hosted in the child FragmentManager of the
 * GameRunningFragment it wraps; that fragment reference is its only stored state. Most show
 * methods follow the same order: return when there is no activity or it is finishing, dismiss the
 * dialogs already showing, build a GameCommonDialogFragment through its Builder with a listener,
 * show it, then record a view event. Button callbacks lead to either closeGameFragment, which
 * hands control back to the fragment, or exitGame, which opens the room list and finishes the
 * activity. Error dialogs turn their code string into an int that picks both the tracking keys and
 * what the right button does.
 */
package com.zennorio.xianjian.mi.game.dialogcenter

import unnamed.ResUtils
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import unnamed.BaseDialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.game.GameRunningFragment
import com.zennorio.xianjian.mi.game.NoPlayTimeDialog
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.zennorio.xianjian.mi.ui.activity.RouterActivity
import unnamed.AnnouncementDialogFragment
import com.zennorio.xianjian.mi.ui.dialog.GameCommonDialogFragment
import com.zennorio.xianjian.mi.ui.dialog.GameRewardDialog
import com.zennorio.xianjian.mi.ui.dialog.LaunchLoadingDialog
import com.zennorio.xianjian.mi.ui.dialog.NoTimeRewardVideoDialog
import com.cloud.mobilecloud.dialog.SatisfactionDialogFragment
import com.zennorio.xianjian.mi.ui.dialog.TryConnectDialog
import com.welbenia.common.report.AppEventTrack
import unnamed.Logger
import manager.DisplayManager

/**
 * 游戏页面弹窗集中管理器
 */
class GameRunningDialogCenter(
    private var gameRunningFragment: GameRunningFragment
) {

    companion object {
        /**
         * Tag that showTryConnectDialog adds TryConnectDialog under, so
         * isDialogShowing(CONNECT_TAG) can look it up later.
         */
        const val CONNECT_TAG = "game_connect"
    }

    /** 获取子 FragmentManager */
    private val childFragmentManager: FragmentManager
        get() = gameRunningFragment.childFragmentManager

    /** 获取 Activity */
    val activity: Activity?
        get() = gameRunningFragment.activity

    /** 检查 Fragment 是否已添加 */
    fun isFragmentAdded(fragment: Fragment): Boolean =
        fragment.isAdded

    /**
     * 关闭游戏 Fragment
     */
    fun closeGameFragment() {
        // Most close, cancel and left-button paths in the dialogs below end here; only the restart
        // branches and the re-launch button call exitGame instead.
        gameRunningFragment.closeGame()
    }

    /**
     * 跳转路由页并关闭当前 Activity
     */
    fun exitGame() {
        // The activity getter returns null once the fragment is detached, and then nothing
        // happens; otherwise the room list is opened before the current activity finishes.
        activity?.apply {
            RouterActivity.gotoRoomListActivity(this)
            finish()
        }
    }

    /**
     * 关闭所有子弹窗
     */
    fun dismissChildDialogs() {
        // Called at the start of most show methods so that a new dialog does not stack on an older
        // one.
        dismissFragmentDialogs(gameRunningFragment)
    }

    /**
     * 关闭指定 Fragment 的所有弹窗
     */
    fun dismissFragmentDialogs(fragment: Fragment) {
        // Any exception thrown while dismissing is swallowed, so the calling show method still
        // goes on to show its own dialog.
        try {
            // A fragment that is not added has no usable child FragmentManager, and reading
            // childFragmentManager then throws IllegalStateException.
            if (!isFragmentAdded(fragment)) return

            val fm: FragmentManager = fragment.childFragmentManager
            // Only showing BaseDialogFragment children are closed; other child fragments stay.
            // dismissAllowingStateLoss does not throw when state has already been saved.
            for (f in fm.fragments) {
                if (f is BaseDialogFragment && f.isDialogShowing()) {
                    f.dismissAllowingStateLoss()
                }
            }
            KeyboardUtils.j(activity)
        } catch (e: Exception) {
            // 忽略关闭弹窗时的异常
        }
    }

    /**
     * 关闭所有游戏相关弹窗
     */
    fun dismissGameDialogs() {
        // Only AnnouncementDialogFragment instances are closed here, and unlike dismissFragmentDialogs
        // there is no isAdded check or exception guard.
        val fm: FragmentManager = gameRunningFragment.childFragmentManager
        for (f in fm.fragments) {
            if (f is AnnouncementDialogFragment && f.isDialogShowing()) {
                f.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 显示游戏限制提示弹窗
     */
    fun showGameLimitDialog() {
        // Neither the dialog nor its view event is produced when there is no activity or it is
        // finishing; every show method except the tracking helpers starts with this guard.
        val act = activity ?: return
        if (act.isFinishing) return

        // Clears earlier child dialogs so the limit notice is the only dialog left showing.
        dismissChildDialogs()

        val sb = GameCommonDialogFragment.Builder()
        sb.setTitle(ResUtils.getString(R.string.dialog_title_tip))
        sb.setContent(ResUtils.getString(R.string.dialog_content_game_limit))
        // Only the right button is shown, so in practice the right button or the close path ends
        // this dialog.
        sb.setLeftVisible(false)
        sb.setCancelable(false)
        sb.setRightText(ResUtils.getString(R.string.dialog_button_know))
        sb.setListener(object : GameCommonDialogFragment.Listener {
            override fun onLeftClick() {
                AppEventTrack.getInstance().trackClickError("游戏页", "screenTime_0_0", false)
            }

            override fun onRightClick() {
                // Unlike the kicked dialog, this path stops the game through DisplayManager before
                // leaving the fragment.
                DisplayManager.stopGame()
                closeGameFragment()
                AppEventTrack.getInstance().trackClickError("游戏页", "screenTime_0_1", false)
            }

            override fun onClose() {
                super.onClose()
                closeGameFragment()
                AppEventTrack.getInstance().trackClickError("游戏页", "screenTime_0_2", false)
            }
        })
        val game_dialog = sb.build()
        game_dialog.showDialog(childFragmentManager)

        // The view event shares its key with the left-click event, screenTime_0_0.
        AppEventTrack.getInstance().trackViewError("游戏页", "screenTime_0_0", false)
    }

    /**
     * 显示被踢下线弹窗
     */
    fun showKickedDialog(content: String) {
        val act = activity ?: return
        if (act.isFinishing) return

        dismissChildDialogs()

        val sb = GameCommonDialogFragment.Builder()
        sb.setTitle(ResUtils.getString(R.string.dialog_title_tip))
        // The caller's text is shown as-is, so the caller decides the kick reason shown.
        sb.setContent(content)
        sb.setLeftVisible(false)
        sb.setCancelable(false)
        sb.setRightText(ResUtils.getString(R.string.dialog_button_know))
        sb.setListener(object : GameCommonDialogFragment.Listener {
            override fun onLeftClick() {
                AppEventTrack.getInstance().trackClickError("游戏页", "Kicked_0_0", false)
            }

            override fun onRightClick() {
                closeGameFragment()
                AppEventTrack.getInstance().trackClickError("游戏页", "Kicked_0_1", false)
            }

            override fun onClose() {
                super.onClose()
                closeGameFragment()
                AppEventTrack.getInstance().trackClickError("游戏页", "Kicked_0_2", false)
            }
        })
        val game_dialog = sb.build()
        game_dialog.showDialog(childFragmentManager)

        AppEventTrack.getInstance().trackViewError("游戏页", "Kicked_0_0", false)
    }

    /**
     * 显示错误弹窗
     *
     * @param content 错误内容
     * @param errorCode 错误码
     * @param errorMsg 错误消息
     * @param isWlError 是否为蔚领游戏错误
     * @param leftStr 左侧按钮文本
     * @param rightStr 右侧按钮文本
     */
    fun showErrorDialog(
        content: String,
        errorCode: String,
        errorMsg: String?,
        isWlError: Boolean,
        leftStr: String = "",
        rightStr: String = ResUtils.getString(R.string.dialog_button_know)
    ) {
        val act = activity ?: return
        if (act.isFinishing) return

        dismissChildDialogs()
        // pageName is fixed here and reused by every tracking call, including those made later
        // from the listener.
        var pageName = if (isWlError) {
            "游戏页-蔚领游戏错误"
        } else {
            "游戏页-云玩错误"
        }
        // Non-numeric or overflowing codes become -1 and reach the generic branches below: "35"
        // gives 35, "E12" gives -1, and "99999999999" passes isDigitsOnly but toIntOrNull returns
        // null, giving -1. An empty string also passes isDigitsOnly and ends as -1.
        val errCode = if (TextUtils.isDigitsOnly(errorCode)) {
            errorCode.toIntOrNull() ?: -1
        } else {
            -1
        }
        val sb = GameCommonDialogFragment.Builder()
        sb.setTitle(ResUtils.getString(R.string.dialog_title_tip))
        sb.setContent(content)
        // The left button appears only when leftStr is non-empty; the default "" hides it.
        sb.setLeftVisible(!TextUtils.isEmpty(leftStr))
        sb.setCancelable(false)
        sb.setLeftText(leftStr)
        sb.setRightText(rightStr)
        sb.setListener(object : GameCommonDialogFragment.Listener {
            override fun onLeftClick() {
                // The left button always closes the fragment; only the tracking key depends on
                // errCode.
                closeGameFragment()
                trackRestartEvent(errCode, pageName, errorCode, errorMsg)
            }

            override fun onRightClick() {
                // What the right button does depends on errCode; see handleRestartError.
                handleRestartError(errCode, pageName, errorCode, errorMsg)
            }

            override fun onClose() {
                super.onClose()
                closeGameFragment()
                AppEventTrack.getInstance().trackClickError(pageName, "errorWindows_0_2", true, errorCode, errorMsg)
            }
        })
        val game_dialog = sb.build()
        game_dialog.showDialog(childFragmentManager)

        // 根据错误码追踪错误事件
        trackWrongInfoEvent(errCode, pageName, errorCode, errorMsg)
    }

    /**
     * 追踪重连事件
     */
    private fun trackRestartEvent(errCode: Int, pageName: String, errorCode: String, errorMsg: String?) {
        // Codes 35, 54 and 55 each get their own restart key and no code or message; every other
        // value, including -1, is logged under the generic key with the raw code string and
        // message.
        when (errCode) {
            35 -> AppEventTrack.getInstance()
                .trackClickError(pageName, "gameRestartTFTag_0_0", false)
            54 -> AppEventTrack.getInstance()
                .trackClickError(pageName, "gameRestartTag_0_0", false)
            55 -> AppEventTrack.getInstance()
                .trackClickError(pageName, "gameRestartFFiveTag_0_0", false)
            else -> AppEventTrack.getInstance()
                .trackClickError(pageName, "errorWindows_0_0", true, errorCode, errorMsg)
        }
    }

    /**
     * 追踪错误信息事件
     */
    fun trackWrongInfoEvent(errCode: Int, pageName: String, errorCode: String, errorMsg: String?) {
        // Public so the same view tracking can be reached from outside this class. Codes 35, 54
        // and 55 also report to AppProcessTrack with "1"; any other code records only the generic
        // view event with the raw code and message.
        when (errCode) {
            35 -> {
                AppEventTrack.getInstance()
                    .trackViewError(pageName, "WrongInfoTFPage_0_0", false)
                AppProcessTrack.trackApiError("WrongInfoTFPage_0_0", errorCode, "1")
            }
            54 -> {
                AppEventTrack.getInstance()
                    .trackViewError(pageName, "WrongInfoFFPage_0_0", false)
                AppProcessTrack.trackApiError("WrongInfoTFPage_0_0", errorCode, "1")
            }
            55 -> {
                AppEventTrack.getInstance()
                    .trackViewError(pageName, "WrongInfoFFivePage", false)
                AppProcessTrack.trackApiError("WrongInfoTFPage_0_0", errorCode, "1")
            }
            else -> {
                AppEventTrack.getInstance()
                    .trackViewError(pageName, "errorWindows_0_0", true, errorCode, errorMsg)
            }
        }
    }

    /**
     * 处理重连错误
     */
    private fun handleRestartError(errCode: Int, pageName: String, errorCode: String, errorMsg: String?) {
        // Codes 35, 54 and 55 leave the whole activity for the room list; any other code only
        // closes the game fragment.
        when (errCode) {
            35 -> {
                exitGame()
                AppEventTrack.getInstance().trackClickError(pageName, "gameRestartTFTag_0_1", false)
            }
            54 -> {
                exitGame()
                AppEventTrack.getInstance().trackClickError(pageName, "gameRestartTag_0_1", false)
            }
            55 -> {
                exitGame()
                AppEventTrack.getInstance().trackClickError(pageName, "gameRestartFFiveTag_0_1", false)
            }
            else -> {
                closeGameFragment()
                AppEventTrack.getInstance().trackClickError(pageName, "errorWindows_0_1", true, errorCode, errorMsg)
            }
        }
    }

    /**
     * 显示不活跃被踢下线弹窗
     */
    fun showLoadErrorDialog(errorCode: String) {
        val act = activity ?: return
        if (act.isFinishing) return

        dismissChildDialogs()

        val sb = GameCommonDialogFragment.Builder()
        sb.setTitle(ResUtils.getString(R.string.dialog_title_tip))
        // The caller's errorCode string is inserted into the formatted message.
        sb.setContent(
            ResUtils.getFormattedString(
                R.string.dialog_content_game_load_error_13,
                errorCode
            )
        )
        sb.setLeftVisible(true)
        sb.setLeftText(ResUtils.getString(R.string.dialog_button_cancel))
        sb.setCancelable(false)
        sb.setRightText(ResUtils.getString(R.string.re_launch_game))
        sb.setListener(object : GameCommonDialogFragment.Listener {
            override fun onLeftClick() {
                closeGameFragment()
                AppEventTrack.getInstance().trackClickError("游戏页", "noneActiveKickOut_0_1", false)
            }

            override fun onRightClick() {
                // The re-launch button does not restart in place; it exits to the room list
                // through exitGame.
                exitGame()
                AppEventTrack.getInstance().trackClickError("游戏页", "restartGame_0_0", false)
            }

            override fun onClose() {
                super.onClose()
                // Closing this dialog records no click event, unlike the other dialogs.
                closeGameFragment()
            }
        })
        val game_dialog = sb.build()
        game_dialog.showDialog(childFragmentManager)

        AppEventTrack.getInstance().trackViewError("游戏页", "noneActiveKickOut", false)
    }

    /**
     * 显示网络中断重连弹窗
     */
    fun showNetInterruptDialog() {
        val act = activity ?: return
        if (act.isFinishing) return

        dismissChildDialogs()

        // setLeftVisible and setCancelable are not called here, so the Builder's defaults apply.
        val sb = GameCommonDialogFragment.Builder()
        sb.setTitle(ResUtils.getString(R.string.dialog_title_neterror))
        sb.setContent(ResUtils.getString(R.string.dialog_content_try_connect))
        sb.setLeftText(ResUtils.getString(R.string.dialog_button_game_exit))
        sb.setRightText(ResUtils.getString(R.string.dialog_button_try_connect))
        sb.setListener(object : GameCommonDialogFragment.Listener {
            override fun onLeftClick() {
                closeGameFragment()
                AppEventTrack.getInstance().trackClickError("游戏页", "netInterrupt_0_0", false)
            }

            override fun onRightClick() {
                Logger.log("重连服务")
                // Order matters: the reconnect starts and the fragment is flagged as waiting for a
                // restart before showTryConnectDialog, which itself dismisses child dialogs, this
                // one included.
                DisplayManager.reconnect()
                gameRunningFragment.setWaitingRestart(true)
                showTryConnectDialog()
                AppEventTrack.getInstance().trackClickError("游戏页", "netInterrupt_0_1", false)
            }

            override fun onClose() {
                super.onClose()
                closeGameFragment()
                AppEventTrack.getInstance().trackClickError("游戏页", "netInterrupt_0_2", false)
            }
        })
        val game_dialog = sb.build()
        game_dialog.showDialog(childFragmentManager)

        AppEventTrack.getInstance().trackViewError("游戏页", "netInterrupt_0_0", false)
    }

    /**
     * 显示时长用完对话框
     */
    fun showGameTimeEndDialog() {
        val act = activity ?: return
        if (act.isFinishing) return

        dismissChildDialogs()

        // The fromPage value travels to NoPlayTimeDialog in its arguments bundle.
        val bundle = Bundle().apply {
            putString("fromPage", "游戏页")
        }
        val dialog = NoPlayTimeDialog.newInstance(bundle)
        dialog.showDialog(childFragmentManager)

        // Choosing a reward opens NoTimeRewardVideoDialog on top with rewardInfo serialized in its
        // bundle; this path does not close the game.
        dialog.setOnRewardCallback { rewardInfo ->
            Logger.i("showRewardDialog")
            val bundle = Bundle().apply { putSerializable("rewardInfo", rewardInfo) }
            NoTimeRewardVideoDialog.newInstance(bundle).showDialog(childFragmentManager)
        }
        // Cancel, dismiss and close each lead to closeGameFragment, so any way of ending this
        // dialog other than the reward path leaves the game.
        dialog.setOnCancelCallback {
            closeGameFragment()
        }
        dialog.setOnDismissCallback {
            closeGameFragment()
        }
        dialog.setOnCloseCallback {
            closeGameFragment()
        }
    }

    /**
     * 显示奖励弹窗
     */
    fun showRewardDialog() {
        val act = activity ?: return
        if (act.isFinishing) return

        dismissChildDialogs()

        val bundle = Bundle()
        GameRewardDialog.newInstance(bundle).showDialog(childFragmentManager)
    }

    /**
     * 显示满意度评分弹窗
     */
    fun showSatisfactionDialog() {
        val act = activity ?: return
        if (act.isFinishing) return

        // Unlike most show methods, this one does not dismiss existing child dialogs, so the
        // rating dialog can appear over another dialog.
        SatisfactionDialogFragment.newInstance(Bundle())
            .showDialog(childFragmentManager)
    }

    /**
     * 显示游戏启动中弹窗
     */
    fun showLaunchDialog() {
        val act = activity ?: return
        if (act.isFinishing) return

        // Like the satisfaction dialog, this leaves existing dialogs in place and is shown through
        // showLoading rather than showDialog.
        LaunchLoadingDialog.newInstance(
            ResUtils.getString(R.string.dialog_content_game_launch)
        ).showLoading(childFragmentManager)
    }

    /**
     * 显示正在重新连接服务弹窗
     */
    fun showTryConnectDialog() {
        val act = activity ?: return
        if (act.isFinishing) return

        dismissChildDialogs()

        val tryConnectDialog = TryConnectDialog.newInstance(
            ResUtils.getFormattedString(
                R.string.game_try_connect, "30"
            )
        )
        // Gives the dialog a reference back to this center, so it can call these methods itself.
        tryConnectDialog.setDialogCenter(this)  // 传入当前弹窗中心
        // Shown with show and CONNECT_TAG rather than showDialog, so the dialog can later be found
        // by that tag.
        tryConnectDialog.show(childFragmentManager, CONNECT_TAG)
    }

    /**
     * 检查是否正在显示指定弹窗
     */
    fun isDialogShowing(fragmentTag: String): Boolean {
        // A missing tag yields null, and null or any fragment that is not a BaseDialogFragment
        // gives false.
        val dialog = childFragmentManager.findFragmentByTag(fragmentTag)
        return dialog is BaseDialogFragment && (dialog as BaseDialogFragment).isDialogShowing()
    }

    /**
     * 检查是否正在显示游戏弹窗
     */
    fun hasGameDialog(): Boolean {
        // This uses the same AnnouncementDialogFragment-only rule as dismissGameDialogs, so other showing
        // dialogs do not count.
        val fm = gameRunningFragment.childFragmentManager
        // Returns on the first match, so one showing announcement is enough for true.
        for (f in fm.fragments) {
            if (f is AnnouncementDialogFragment && f.isDialogShowing()) {
                return true
            }
        }
        return false
    }
}
