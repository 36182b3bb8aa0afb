/*
 * Shows the game's blocking dialogs (maintenance, kick-out, offline, network retry, account
 * change, play-time limit, real-name, resource error, re-login) inside a fragment's child fragment
 * manager, and records an exposure and a click event for each. Each show method first checks that
 * the fragment is added, and most then dismiss any child dialogs still showing, so only the new
 * one stays visible. Buttons either run a caller-supplied callback or end the host activity,
 * mostly through finishActivity, which posts an exit event first. The class holds no state of its
 * own, so the one shared instance can serve any fragment.
 */
package com.zennorio.xianjian.mi.game.dialogcenter

import unnamed.ResUtils
import android.util.ArrayMap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import unnamed.BaseDialogFragment
import com.blankj.utilcode.util.AppUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.MarketDownloadEvent
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.zennorio.xianjian.mi.report.QueueReporter
import com.zennorio.xianjian.mi.ui.activity.RouterActivity
import com.zennorio.xianjian.mi.ui.dialog.GameCommonDialogFragment
import unnamed.RealNameDialogFragment
import com.zennorio.xianjian.mi.utils.postTrackExitEvent
import com.welbenia.common.report.AppEventTrack
import com.hwangjr.rxbus.RxBus
import util.AppFeatureUtils

/**
 * Singleton: the constructor is private, so the lazily built instance is the only way to reach
 * this class.
 */
class CommonDialogCenter private constructor() {

    companion object {
        /**
         * getInstance and getInstanceLazy return the same object; both exist only as Java-facing
         * entry points.
         */
        @JvmStatic fun getInstance(): CommonDialogCenter = instance
        @JvmStatic fun getInstanceLazy(): CommonDialogCenter = instance
        /**
         * SYNCHRONIZED lazy means the instance is built once, even when the first calls come from
         * several threads; JvmName makes Java see the getter as instance().
         */
        @get:JvmName("instance") val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { CommonDialogCenter() }
    }

    /**
     * Guard used at the start of every show method; when the fragment is not attached, nothing is
     * shown and no exposure event is tracked.
     */
    fun isFragmentAdded(fragment: Fragment): Boolean {
        return fragment.isAdded
    }

    /**
     * 清理所有弹窗
     */
    fun dismissChildDialogs(fragment: Fragment) {
        // Any exception while walking the children is swallowed, so callers always go on to show
        // their own dialog.
        try {
            if (!isFragmentAdded(fragment)){
                return
            }
            // Only BaseDialogFragment children that report themselves as showing are dismissed;
            // other child fragments are left alone. dismissAllowingStateLoss is used so this also
            // works after the state has been saved.
            fragment?.childFragmentManager?.fragments?.forEach { child ->
                if (child is BaseDialogFragment && child.isDialogShowing()) {
                    child.dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 维护
     */
    fun showMaintenanceDialog(content: String, downloadGuide: Boolean, fragment: Fragment) {
        // Clearing earlier dialogs before building this one means that a maintenance notice
        // replaces, rather than stacks on, any dialog already shown in the fragment.
        if (!isFragmentAdded(fragment)){
            return
        }
        dismissChildDialogs(fragment)
        val closeBtn = ResUtils.getString(R.string.game_exit)
        // The button text and both flags are settled before the listener is built, and the
        // listener captures them. For example: with downloads enabled, downloadGuide true and the
        // game installed, the right button reads as start and right-click launches it; with the
        // game absent, it reads as download; otherwise the right button is the acknowledge text
        // and the left exit button is hidden.
        var otherBtnStr = ""
        var isExsit = false
        // Declared without a value, because both branches below assign it; it controls the left
        // button's visibility and which path the right click takes.
        var isOther: Boolean
        // The package name can be null when there is no current game info; it is passed on
        // unchanged to the install check, to launch and to the download event.
        val gameInfo = GameManager.getCurrentInfo()
        val pkgName = gameInfo?.packageName
        // isExsit stays false whenever this branch is skipped, so the launch path can only run
        // when the download guide is active.
        if (!AppFeatureUtils.isDownloadDisabled() && downloadGuide) {
            isExsit = AppUtils.isAppInstalled(pkgName)
            otherBtnStr = if (isExsit) {
                ResUtils.getString(R.string.game_start_2)
            } else {
                ResUtils.getString(R.string.game_download)
            }
            isOther = true
        } else {
            otherBtnStr = ResUtils.getString(R.string.dialog_button_know)
            isOther = false
        }
        val dialog =
            GameCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.maintain_tip))
                    .setContent(content)
                .setRightText(otherBtnStr)
                    .setLeftText(closeBtn)
                    .setLeftVisible(isOther)
                .setCloseVisible(false)
                    .setListener(object : GameCommonDialogFragment.Listener {
                        override fun onLeftClick() {
                            trackClick("maintenance_0_0", "exit")
                            // The maintenance content is reported on both buttons, before any
                            // branching, so every dismissal path is queued the same way.
                            QueueReporter.report(2, content)
                            finishActivity(fragment?.activity)
                        }

                        override fun onRightClick() {
                            // Reported before the branch, so the report goes out for acknowledge,
                            // launch and download alike.
                            QueueReporter.report(2, content)
                            if (!isOther) {
                                //关闭弹窗，点击知道了
                                trackClick("maintenance_0_0", "got_it")
                                finishActivity(fragment?.activity)
                            } else {
                                //已安装则启动游戏，否则去应用商店下载
                                if (isExsit) {
                                    trackClick("maintenance_0_1", "startgame")
                                    // The host activity is finished only after the launch request,
                                    // so the game is asked to start before this screen closes.
                                    AppUtils.launchApp(pkgName)
                                        finishActivity(fragment?.activity)
                                } else {
                                    trackClick("maintenance_0_1", "download")
                                    // Posts under the "maintain_download_game" tag with the
                                    // package name. The activity is not finished, so the dialog
                                    // flow is left to whoever receives the event.
                                    RxBus.get().post("maintain_download_game", MarketDownloadEvent(pkgName))
                                }
                            }
                        }

                        override fun onClose() {
                            super.onClose()
                        }
                    })
                    .build()
        dialog.showDialog(fragment.childFragmentManager)
        // Exposure is tracked after showDialog, whether or not the dialog was actually attached.
        AppEventTrack.getInstance().trackViewError("加载页", "maintenance_0_0", false)
    }

    /**
     * 登录被踢下线
     */
    fun showKickOutDialog(content: String, fragment: Fragment, onKickCallback: () -> Unit, pageName: String) {
        if (!isFragmentAdded(fragment)){
            return
        }
        // Earlier child dialogs are dismissed so the kick-out prompt is the only one shown.
        dismissChildDialogs(fragment)
        val dialog =
            GameCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.dialog_title_tip))
                    .setContent(content)
                    .setRightText(ResUtils.getString(R.string.dialog_button_yes))
                .setLeftText(ResUtils.getString(R.string.dialog_button_no))
                    .setListener(object : GameCommonDialogFragment.Listener {
                        override fun onLeftClick() {
                            // The left button and the close action both end the activity; only the
                            // right button hands control back through onKickCallback, and it
                            // leaves the activity running.
                            finishActivity(fragment?.activity)
                            AppEventTrack.getInstance().trackClickError(pageName, "kickOut_0_0", false)
                        }

                        override fun onRightClick() {
                            onKickCallback.invoke()
                            AppEventTrack.getInstance().trackClickError(pageName, "kickOut_0_1", false)
                        }

                        override fun onClose() {
                            super.onClose()
                            finishActivity(fragment?.activity)
                            AppEventTrack.getInstance().trackClickError(pageName, "kickOut_0_2", false)
                        }
                    })
                    .build()
        dialog.showDialog(fragment.childFragmentManager)
        // Exposure reuses the left button's id "kickOut_0_0", on the caller's page name.
        AppEventTrack.getInstance().trackViewError(pageName, "kickOut_0_0", false)
    }

    /**
     * 游戏中下线
     */
    fun showOffLineDialog(content: String, fragment: Fragment, onKickCallback: () -> Unit) {
        if (!isFragmentAdded(fragment)){
            return
        }
        // Both the left and close buttons are hidden below, so the right button is the user's only
        // visible way out.
        dismissChildDialogs(fragment)
        val dialog =
            GameCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.dialog_kick_user_title_tip))
                    .setContent(content)
                    .setRightText(ResUtils.getString(R.string.dialog_button_know))
                    .setLeftVisible(false)
                .setCloseVisible(false)
                    .setListener(object : GameCommonDialogFragment.Listener {
                        override fun onLeftClick() {
                        }

                        override fun onRightClick() {
                            // The callback runs before the activity is finished, so it still has a
                            // live activity to work with.
                            onKickCallback.invoke()
                            finishActivity(fragment?.activity)
                            AppEventTrack.getInstance().trackClickError("游戏页面", "offLinePrompt_0_0", false)
                        }

                        override fun onClose() {
                            super.onClose()
                        }
                    })
                    .build()
        dialog.showDialog(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("游戏页面", "offLinePrompt_0_0", false)
    }

    /**
     * 重试dialog
     */
    fun showNetErrorDialog(content: String, fragment: Fragment, onNetErrorCallback: () -> Unit) {
        if (!isFragmentAdded(fragment)){
            return
        }
        // The same page name, "游戏加载页", is used for the exposure and for all three click ids of
        // this dialog.
        dismissChildDialogs(fragment)
        val dialog =
            GameCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.dialog_title_neterror))
                    .setContent(content)
                    .setLeftVisible(true)
                    .setLeftText(ResUtils.getString(R.string.dialog_button_game_exit))
                    .setRightText(ResUtils.getString(R.string.dialog_button_try_connect))
                    .setListener(object : GameCommonDialogFragment.Listener {
                        override fun onLeftClick() {
                            finishActivity(fragment?.activity)
                            AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_0", false)
                        }

                        override fun onRightClick() {
                            // Showing child dialogs are dismissed before the retry callback runs,
                            // so a retry that fails again can show a fresh dialog without any left
                            // over.
                            dismissChildDialogs(fragment)
                            onNetErrorCallback.invoke()
                            AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_1", false)
                        }

                        override fun onClose() {
                            super.onClose()
                            finishActivity(fragment?.activity)
                            AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_2", false)
                        }
                    })
                    .build()
        dialog.showDialog(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("游戏加载页", "netInterrupt_0_0", false)
    }

    /**
     * 换号确认弹窗
     */
    fun showChooseNewIdDialog(fragment: Fragment, pageName: String) {
        // Unlike most other show methods, this one does not dismiss existing child dialogs first,
        // so it can appear on top of one that is already showing.
        if (!isFragmentAdded(fragment)){
            return
        }
        val dialog =
            GameCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.dialog_title_tip_warm))
                    .setContent(ResUtils.getString(R.string.dialog_change_account))
                    .setLeftVisible(true)
                    .setLeftText(ResUtils.getString(R.string.dialog_button_cancel))
                    .setCloseVisible(false)
                    .setRightText(ResUtils.getString(R.string.dialog_button_confirm))
                    .setListener(object : GameCommonDialogFragment.Listener {
                        override fun onLeftClick() {
                            AppEventTrack.getInstance().trackClickError(pageName, "newId_0_0", false)
                        }

                        override fun onRightClick() {
                            val activity = fragment?.activity
                            // With no activity, the router is not started, but the click and the
                            // interrupt-link event are still tracked.
                            if (activity!=null){
                                // The router activity is started before this activity finishes, so
                                // the task always has a screen to show during the switch.
                                RouterActivity.start(activity, true)
                                activity.finish()
                            }
                            AppEventTrack.getInstance().trackClickError(pageName, "newId_0_1", false)
                            AppProcessTrack.trackInterruptLink()
                        }

                        override fun onClose() {
                            super.onClose()
                        }
                    })
                    .build()
        dialog.showDialog(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError(pageName, "ChooseNewId_0_0", false)
    }

    /**
     * 继续游戏/切换账号
     */
    fun showResumeOrChangeAccountDialog(fragment: Fragment, changeAccount: () -> Unit, resumeGame: () -> Unit) {
        if (!isFragmentAdded(fragment)){
            return
        }
        // Both buttons hand control to the caller; this dialog never finishes the activity itself.
        dismissChildDialogs(fragment)
        val dialog =
            GameCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.dialog_title_tip_warm))
                    .setContent(ResUtils.getString(R.string.dialog_content_game_load_error_14))
                    .setLeftVisible(true)
                .setCloseVisible(false)
                    .setLeftText(ResUtils.getString(R.string.dialog_button_game_resume))
                    .setRightText(ResUtils.getString(R.string.change_account))
                    .setListener(object : GameCommonDialogFragment.Listener {
                        override fun onLeftClick() {
                            // Tracking comes before the callback, so the click is recorded even if
                            // the callback throws or closes the screen.
                            AppEventTrack.getInstance().trackClickError("游戏加载页", "idConfirmation_0_0", false)
                            resumeGame()
                        }

                        override fun onRightClick() {
                            AppEventTrack.getInstance().trackClickError("游戏加载页", "idConfirmation_0_1", false)
                            changeAccount()
                        }

                        override fun onClose() {
                            super.onClose()
                        }
                    })
                    .build()
        dialog.showDialog(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("游戏加载页", "idConfirmation_0_0", false)
    }

    /**
     * 游戏限制弹窗
     */
    fun showGameLimitDialog(fragment: Fragment) {
        if (!isFragmentAdded(fragment)){
            return
        }
        // Earlier dialogs are cleared; the right button and close both end the activity, so
        // passing this dialog is not possible.
        dismissChildDialogs(fragment)
        val dialog =
            GameCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.dialog_title_tip))
                    .setContent(ResUtils.getString(R.string.dialog_content_game_limit))
                    .setLeftVisible(false)
                .setCloseVisible(false)
                    .setRightText(ResUtils.getString(R.string.dialog_button_know))
                    .setListener(object : GameCommonDialogFragment.Listener {
                        override fun onLeftClick() {
                        }

                        override fun onRightClick() {
                            finishActivity(fragment?.activity)
                            AppEventTrack.getInstance().trackClickError("游戏加载页", "screenTime_0_1", false)
                        }

                        override fun onClose() {
                            super.onClose()
                            finishActivity(fragment?.activity)
                            AppEventTrack.getInstance().trackClickError("游戏加载页", "screenTime_0_2", false)
                        }
                    })
                    .build()
        dialog.showDialog(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("游戏加载页", "screenTime_0_0", false)
    }

    /**
     * 实名认证提醒
     */
    fun showRealNameDialog(fragment: Fragment, callback: (View) -> Unit) {
        if (!isFragmentAdded(fragment)){
            return
        }
        dismissChildDialogs(fragment)
        // A separate dialog type is used here; it is shown with show() rather than showDialog, and
        // both close and cancel are hidden, leaving confirm as the only button.
        val dialog = RealNameDialogFragment()
        dialog.setTitleRes(R.string.real_name_verify)
        dialog.setContentRes(R.string.real_name_content)
        dialog.setConfirmTextRes(R.string.go_to_verify)
        dialog.setCloseVisible(false)
        dialog.setCancelVisible(false)
        dialog.setOnConfirmClick {
            // The callback receives the clicked view; the click is tracked after the callback
            // returns.
            callback(it)
            AppEventTrack.getInstance().trackClickError("游戏加载页", "realNameEnsure_0_1", false)
        }
        dialog.show(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("游戏加载页", "realNameEnsure_0_0", false)
    }

    /**
     * 资源加载错误
     */
    fun showResourceErrorDialog(errorCode: Int, message: String, fragment: Fragment) {
        if (!isFragmentAdded(fragment)){
            return
        }
        dismissChildDialogs(fragment)
        val dialog =
            GameCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.dialog_title_tip))
                    .setContent(ResUtils.getFormattedString(R.string.dialog_content_resource_error, errorCode.toString()))
                    .setLeftVisible(false)
                    .setCloseVisible(false)
                .setRightText(ResUtils.getString(R.string.dialog_button_know))
                    .setListener(object : GameCommonDialogFragment.Listener {
                        override fun onRightClick() {
                            // Calls finish directly instead of finishActivity, so no exit event is
                            // posted and the default close transition is kept.
                            fragment?.activity?.finish()
                            // Resource-error events carry the error code and message as extra
                            // values, unlike the other dialogs here.
                            AppEventTrack.getInstance().trackClickError("路由闪屏页-资源加载错误", "errorWindows_0_1",
                                    true, errorCode.toString(), message)
                        }

                        override fun onLeftClick() {
                            AppEventTrack.getInstance().trackClickError("路由闪屏页-资源加载错误", "errorWindows_0_0",
                                    true, errorCode.toString(), message)
                        }

                        override fun onClose() {
                            super.onClose()
                            fragment?.activity?.finish()
                            AppEventTrack.getInstance().trackClickError("路由闪屏页-资源加载错误", "errorWindows_0_2",
                                    true, errorCode.toString(), message)
                        }
                    })
                    .build()
        dialog.showDialog(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("路由闪屏页-资源加载错误", "errorWindows_0_0",
            true, errorCode.toString(), message)
        // For example, errorCode 3 with message "timeout" reports
        // "资源加载错误(errorCode:3,message:timeout)".
        QueueReporter.report(2, "资源加载错误(errorCode:$errorCode,message:$message)")
    }

    /**
     * 重登呈现弹窗
     */
    fun showReloginDialog(fragment: Fragment, loginAgainCallback: () -> Unit) {
        if (!isFragmentAdded(fragment)){
            return
        }
        // Child dialogs are not dismissed here, so this prompt can stack on top of an open one.
        val dialog =
            GameCommonDialogFragment.Builder()
                    .setTitle(ResUtils.getString(R.string.tip))
                    .setContent(ResUtils.getString(R.string.sdk_login_fail))
                    .setLeftText(ResUtils.getString(R.string.sdk_login_exit))
                    .setRightText(ResUtils.getString(R.string.dialog_button_game_relogin))
                    .setListener(object : GameCommonDialogFragment.Listener {
                        override fun onLeftClick() {
                            // The exit button ends the activity directly, so finishActivity's exit
                            // event is not posted on this path.
                            fragment?.activity?.finish()
                            AppEventTrack.getInstance().trackClickError("NoticeFloatPage", "reloginTag_0_0", false)
                        }

                        override fun onRightClick() {
                            // The re-login callback runs without dismissing or finishing anything
                            // here; the dialog itself does not close the activity on this path.
                            loginAgainCallback.invoke()

                            AppEventTrack.getInstance().trackClickError("NoticeFloatPage", "reloginTag_0_1", false)
                        }

                        override fun onClose() {
                            super.onClose()
                        }
                    })
                .build()
        dialog.showDialog(fragment.childFragmentManager)
        // The exposure id "TryReloginIn_0_0" differs from the click ids, which start with
        // "reloginTag".
        AppEventTrack.getInstance().trackViewError("NoticeFloatPage", "TryReloginIn_0_0", false)
    }

    /**
     * Shared exit path for most dialog buttons: the exit event is posted first, then the activity
     * finishes. With a null activity, only the event is posted.
     */
    fun finishActivity(activity: FragmentActivity?) {
        postTrackExitEvent()
        activity?.finish()
        // Called after finish; passing 0 for both the enter and exit animations turns off the
        // close transition.
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * Click helper used only by the maintenance dialog; it always uses the "加载页" page and adds the
     * button word under the "button_word" key.
     */
    private fun trackClick(itemPos: String, buttonWord: String) {
        AppEventTrack.getInstance().trackClickError("加载页", itemPos, false, params = ArrayMap<String, String>().apply {
            put("button_word", buttonWord)
        })
    }
}
