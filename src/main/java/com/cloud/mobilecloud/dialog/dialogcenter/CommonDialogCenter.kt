/*
 * Shows modal dialogs on a fragment's child fragment manager for account change, relogin, game
 * load failure, play limits, maintenance, kicks, network errors, real-name info and resource
 * errors. Every dialog except the change-account and relogin ones first closes any showing
 * AntiShakeDialogFragment children. Most then configure a MobileCommonDialogFragment builder with
 * texts and a listener, and record a view event. The listeners either run caller-supplied lambdas
 * or end the host activity, many through finishActivity, which posts the exit event before
 * finishing without animation. One lazily created instance is shared through the companion.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import com.cloud.mobilecloud.util.postTrackExitEvent
import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.event.MarketDownloadEvent
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import com.hwangjr.rxbus.RxBus
import unnamed.AntiShakeDialogFragment
import unnamed.GameSchemeHelper
import unnamed.RealNameDialog
import unnamed.ResUtils

/**
 * 通用弹窗
 */
class CommonDialogCenter {

    /**
     * getInstance, getInstanceLazy and the instance property all return the same object. It is
     * created on first access under synchronized lazy initialization, so concurrent first callers
     * still get one instance.
     */
    companion object {
        @JvmStatic fun getInstance(): CommonDialogCenter = instance
        @JvmStatic fun getInstanceLazy(): CommonDialogCenter = instance
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CommonDialogCenter() }

        /**
         * Without this JvmName the generated getter would be getInstance(), the same JVM signature
         * as the function above.
         */
        @get:JvmName("instance") val instance: CommonDialogCenter
            get() = instanceLazy.value
    }

    /**
     * A detached fragment gets no dialog. The view event is logged under the caller's pageName.
     */
    fun showChangeAccountDialog(fragment: Fragment, pageName: String) {
        if (!isFragmentAdded(fragment)) {
            return
        }
        // Unlike most show methods, existing child dialogs are not dismissed before this one is
        // shown.
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip_warm))
            .setContent(ResUtils.getString(R.string.dialog_change_account))
            .setLeftVisible(true)
            .setLeftText(ResUtils.getString(R.string.dialog_button_cancel))
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_confirm))
            .setListener(ChangeAccountCallback(pageName, fragment))
            .build()
            .showWithDefaultTag(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError(pageName, "ChooseNewId_0_0", false)
    }

    /**
     * Every show method returns early when this is false, so a detached fragment never gets a
     * dialog.
     */
    fun isFragmentAdded(fragment: Fragment): Boolean {
        return fragment.isAdded
    }

    /**
     * 关闭弹窗
     */
    fun dismissChildDialogs(fragment: Fragment) {
        // Any exception while walking or dismissing is swallowed, so a failure leaves the
        // remaining dialogs open instead of reaching the caller.
        try {
            if (!isFragmentAdded(fragment)){
                return
            }
            // Only AntiShakeDialogFragment children that report they are showing get dismissed;
            // every other child fragment stays.
            for (tmpFragment in fragment.childFragmentManager.fragments) {
                if (tmpFragment is AntiShakeDialogFragment) {
                    if (tmpFragment.isDialogShowing()) {
                        // dismissAllowingStateLoss lets this run after the host's state has been
                        // saved, where a plain dismiss would throw.
                        tmpFragment.dismissAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {
            //不影响逻辑
        }
    }

    /**
     * Shared exit path for dialog buttons. The exit event is posted first, even when activity is
     * null, and then the activity finishes.
     */
    fun finishActivity(activity: FragmentActivity?) {
        postTrackExitEvent()
        activity?.finish()
        // Called right after finish so the closing activity leaves without the default exit
        // animation.
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * 重新登录弹窗
     */
    fun showReloginDialog(fragment: Fragment,loginAgainCallback: () -> Unit) {
        if (!isFragmentAdded(fragment)){
            return
        }
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.tip))
            .setContent(ResUtils.getString(R.string.sdk_login_fail))
            .setLeftText(ResUtils.getString(R.string.sdk_login_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_game_relogin))
            .setCloseVisible(false)
            .setListener(ReloginDialogCallback(fragment,loginAgainCallback))
            .build()
            .showWithDefaultTag(fragment.childFragmentManager)
        // Existing dialogs are kept here, and the view is always recorded under NoticeFloatPage,
        // whatever fragment was passed.
        AppEventTrack.getInstance().trackViewError("NoticeFloatPage", "TryReloginIn_0_0", false)
    }

    /**
     * 游戏加载错误
     */
    fun showGameLoadErrorDialog(fragment: Fragment, changeAccount: () -> Unit, resumeGame: () -> Unit) {
        if (!isFragmentAdded(fragment)){
            return
        }
        // Any showing AntiShakeDialogFragment children are closed before this dialog is added.
        dismissChildDialogs(fragment)
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip_warm))
            .setContent(ResUtils.getString(R.string.dialog_content_game_load_error_14))
            .setLeftVisible(true)
            .setCloseVisible(false)
            .setLeftText(ResUtils.getString(R.string.dialog_button_game_resume))
            .setRightText(ResUtils.getString(R.string.change_account))
            .setListener(GameLoadDialogCallback(resumeGame, changeAccount))
            .build()
            .showWithDefaultTag(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("游戏加载页", "idConfirmation_0_0", false)
    }

    /**
     * 游戏限制弹窗
     */
    fun showGameLimitDialog(fragment: Fragment) {
        if (!isFragmentAdded(fragment)){
            return
        }
        dismissChildDialogs(fragment)
        // Only the right button is visible. Both it and onClose finish the activity, so seeing the
        // limit always ends the page.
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
                    finishActivity(fragment.activity)
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "screenTime_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    finishActivity(fragment.activity)
                    AppEventTrack.getInstance()
                        .trackClickError("游戏加载页", "screenTime_0_2", false)
                }
            })
            .build()
            .showWithDefaultTag(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("游戏加载页", "screenTime_0_0", false)
    }

    /**
     * 维护弹窗
     */
    fun showMaintenanceDialog(content: String, downloadGuide: Boolean,fragment: Fragment) {
        if (!isFragmentAdded(fragment)){
            return
        }
        dismissChildDialogs(fragment)

        // These values are set once before building and never changed. Clicks therefore act on the
        // state seen at build time; an app installed while the dialog is open still takes the
        // download path.
        var rightBtnText: String
        var guide: Boolean
        var unSubscribe = false//未预约
        var appInstalled = false
        val left = ResUtils.getString(R.string.game_exit)
        val pkgName =  GameInfoManager.getInstance().getPackageName()
        // When GameSchemeHelper.isDownloadDisabled() returns true, canDownload is false whatever
        // downloadGuide says.
        val canDownload = if (GameSchemeHelper.isDownloadDisabled()) false else downloadGuide
        // Example: downloadGuide=true, downloads enabled, package not installed and a publish type
        // other than 7 give the right text game_download and guide=true, with both buttons
        // visible.
        if (canDownload) {
            appInstalled = AppUtils.isAppInstalled(pkgName)
            if (appInstalled) {
                rightBtnText = ResUtils.getString(R.string.game_start_2)
            } else {
                // Publish type 7 sets unSubscribe, which later hides the right button through
                // setRightVisible(unSubscribe.not()). On this path only the exit button is shown.
                unSubscribe=GameInfoManager.getInstance().getGamePublishType() == 7
                rightBtnText = if (unSubscribe) ResUtils.getString(R.string.game_subscribe) else ResUtils.getString(R.string.game_download)
            }
            guide = true
        } else {
            // Without download guidance only a single acknowledge button is shown, because
            // guide=false hides the left exit button.
            rightBtnText = ResUtils.getString(R.string.dialog_button_know)
            guide = false
            unSubscribe = false
        }

        val maintenanceDialog = MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.maintain_tip))
            .setContent(content)
            .setRightText(rightBtnText)
            .setLeftText(left)
            .setLeftVisible(guide)
            .setRightVisible(unSubscribe.not())
            .setCloseVisible(false)
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    // The exit click shares item id maintenance_0_0 with the got_it click; only
                    // button_word tells them apart.
                    trackItemClick("maintenance_0_0", "exit")
                    finishActivity(fragment.activity)
                }

                override fun onRightClick() {
                    if (guide.not()) {
                        trackItemClick("maintenance_0_0", "got_it")
                        finishActivity(fragment.activity)
                    } else {
                        // appInstalled was read when the dialog was built, not at click time.
                        if (appInstalled) {
                            trackItemClick("maintenance_0_1", "startgame")
                            // Launches the installed package by name, then closes this activity.
                            AppUtils.launchApp(pkgName)
                            finishActivity(fragment.activity)
                        } else {
                            trackItemClick("maintenance_0_1", "download")
                            // The download path posts on RxBus with the tag
                            // maintain_download_game. It neither finishes the activity nor
                            // dismisses anything itself.
                            RxBus.get()
                                .post("maintain_download_game", MarketDownloadEvent(pkgName))
                        }
                    }
                }

                override fun onClose() {
                    super.onClose()
                }
            })
            .build()
        maintenanceDialog.showWithDefaultTag(fragment.childFragmentManager)
        // Maintenance views are recorded under 加载页, a different page name from the other loading
        // dialogs.
        AppEventTrack.getInstance().trackViewError("加载页", "maintenance_0_0", false)
    }


    /**
     * 被踢弹窗
     */
    fun showKickedDialog(content: String, fragment: Fragment, onKickCallback: () -> Unit) {
        if (!isFragmentAdded(fragment)){
            return
        }
        dismissChildDialogs(fragment)
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_kick_user_title_tip))
            .setContent(content)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setListener(KickDialogCallback(onKickCallback,this,fragment))
            .build()
            .showWithDefaultTag(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("游戏页面", "offLinePrompt_0_0", false)
    }

    /**
     * 游戏网络错误弹窗
     */
    fun showNetErrorDialog(content: String, fragment: Fragment, onNetErrorCallback: () -> Unit) {
        if (!isFragmentAdded(fragment)){
            return
        }
        dismissChildDialogs(fragment)
        // Close visibility is not set here, unlike the other builder dialogs, so it keeps whatever
        // the builder defaults to.
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_neterror))
            .setContent(content)
            .setLeftVisible(true)
            .setLeftText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.dialog_button_try_connect))
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    finishActivity(fragment.activity)
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_0", false)
                }

                override fun onRightClick() {
                    // Child dialogs are dismissed before the retry callback runs.
                    dismissChildDialogs(fragment)
                    onNetErrorCallback.invoke()
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_1", false)
                }

                // Closing behaves like the exit button and finishes the activity.
                override fun onClose() {
                    super.onClose()
                    finishActivity(fragment.activity)
                    AppEventTrack.getInstance().trackClickError("游戏加载页", "netInterrupt_0_2", false)
                }
            })
            .build()
            .showWithDefaultTag(fragment.childFragmentManager)
        // The view event uses netInterrupt_0_0, the same id the exit click records.
        AppEventTrack.getInstance().trackViewError("游戏加载页", "netInterrupt_0_0", false)
    }

    /**
     * 自定义游戏信息
     */
    fun  showCustomDialog(fragment: Fragment){
        if (!isFragmentAdded(fragment)){
            return
        }
        dismissChildDialogs(fragment)
        // RealNameDialog is shown through its own showDialog, not through the common builder.
        RealNameDialog.newInstance().showDialog(fragment.childFragmentManager)
    }

    /**
     * 资源错误弹窗
     */
    fun showResourceErrorDialog(errorCode: Int,message: String,fragment: Fragment) {
        if (!isFragmentAdded(fragment)){
            return
        }
        dismissChildDialogs(fragment)
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.dialog_title_tip))
            .setContent(ResUtils.getFormattedString(R.string.dialog_content_resource_error,errorCode.toString()))
            .setLeftVisible(false)
            .setCloseVisible(false)
            .setRightText(ResUtils.getString(R.string.dialog_button_know))
            .setListener(ResourceErrorDialogCallback(errorCode,message,fragment))
            .build()
            .showDialog(fragment.childFragmentManager)
        AppEventTrack.getInstance().trackViewError("路由闪屏页-资源加载错误", "errorWindows_0_0", true,errorCode.toString(), message)
    }

    /**
     * Records a click on the 加载页 page, with the pressed button's word in an extra map under
     * button_word. Only the maintenance dialog uses it.
     */
    private fun trackItemClick(itemPos: String,buttonWord: String) {
        val map = ArrayMap<String, String>()
        map["button_word"] = buttonWord
        AppEventTrack.getInstance().trackClickError("加载页", itemPos, false, extra = map)
    }
}
