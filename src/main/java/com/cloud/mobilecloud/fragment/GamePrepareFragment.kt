/*
 * Runs the steps before a game session starts. On first creation it fetches the system config. A
 * good config either shows a maintenance dialog or stores the game settings, installs the plugin
 * and starts login. Login results come back through a ResultCallback4 and lead to saving the
 * account, real-name or anti-addiction dialogs, account-switch dialogs, automatic relogin or error
 * dialogs. Game loading blocks on a CountDownLatch until the launch view model reports code 0,
 * then either shows the self-update dialog or posts GAME_LOADING on RxBus. Update state arrives
 * through EventBus, which is registered in onPrepare and unregistered in onRelease.
 */
package com.cloud.mobilecloud.fragment

import org.greenrobot.eventbus.EventBus
import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.net.entity.HttpExp
import com.cloud.common.track.AppProcessTrack
import com.cloud.common.track.RTLoggerManager
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.defaultByMobile
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.activity.AuthLoginActivity
import com.cloud.mobilecloud.dialog.dialogcenter.CommonDialogCenter
import com.cloud.mobilecloud.manager.CloudLogin
import com.cloud.mobilecloud.services.VideoDownloadWorker
import com.cloud.router.mobile.SchemeGameBean
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GamePrepareViewModel
import com.cloud.viewmodel.HomeViewModel
import com.cloud.viewmodel.LaunchGameViewModel
import com.cloud.viewmodel.platform.RewardVideoAdViewModel
import com.zennorio.xianjian.mi.bean.event.CloseEvent
import com.zennorio.xianjian.mi.bean.event.MarketDownloadEvent
import com.zennorio.xianjian.mi.bean.event.RealNameFinishEvent
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.service.AppModuleManager
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import unnamed.AccountInconsistentDialog
import unnamed.AntiShakeDialogFragment
import unnamed.ApiMonitorCore
import unnamed.AppModuleInitializer
import unnamed.BaseFragment2
import kotlinx.coroutines.Dispatchers
import unnamed.GameLoadingEvent
import unnamed.GameSchemeHelper
import unnamed.Logger
import unnamed.ResUtils
import unnamed.ResultCallback4
import unnamed.ResultLauncherRegistry
import unnamed.SchemeGameRouter
import unnamed.ToastHelper
import unnamed.UpgradeResult

class GamePrepareFragment : BaseFragment2() {
    // limits consecutive auto relogin retries
    private var retryCount = 0

    /**
     * Every view model here is scoped to the host activity, so its state is shared with anything
     * else using the same activity.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val sdkInitViewModel: AppModuleInitializer by activityViewModels()
    private val gamePrepareViewModel: GamePrepareViewModel by activityViewModels()
    private val gameGuideViewModel: GameGuideViewModel by activityViewModels()
    private val rewardVideoAdViewModel: RewardVideoAdViewModel by activityViewModels()
    private val launchGameViewModel: LaunchGameViewModel by activityViewModels()

    /**
     * Registered in initParams only when there is no saved state; after a restore it stays null,
     * and registerForResult then returns null.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set by loginResultHandler.registerForResult; the launcher's result callback forwards every
     * ActivityResult here.
     */
    private var activityCallback: ActivityResultCallback<ActivityResult>? = null
    /**
     * The three update fields are written by the UpgradeResult subscriber and read when
     * startGameLoading decides whether to show the update dialog; nothing here resets them.
     */
    private var updatePending = false
    private var needUpdateGuide = false
    private var updateBundle: Bundle? = null

    // Is application self update supported
    private var selfUpdateConfig: Boolean? = false

    /**
     * Count of one, released only by error code 0 in initView; once released, every later await
     * returns at once, so repeated startGameLoading calls do not block again.
     */
    private val countDownLatch = CountDownLatch(1)

    /**
     * Read once in initParams; startLogin returns early and several branches skip their work while
     * it is null.
     */
    private var schemeBean: SchemeGameBean? = null

    /**
     * Handed to SchemeGameRouter.launch: registerForResult stores the router's callback and gives
     * back this fragment's launcher, and unregisterForResult launches AuthLoginActivity through
     * the launcher it receives, only while a host activity exists.
     */
    private val loginResultHandler: ResultLauncherRegistry = object : ResultLauncherRegistry {
        override fun registerForResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent>? {
            activityCallback = callback
            return activityLauncher
        }

        override fun unregisterForResult(launcher: ActivityResultLauncher<Intent>) {
            hostActivity?.let {
                launcher.launch(Intent(it, AuthLoginActivity::class.java))
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // On a restore, none of the setup below runs: no launcher, no scheme bean, no config
        // request and no public IP request.
        if (savedInstanceState != null) return
        // Results from this launcher go to whichever callback the router stored last.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activityCallback?.onActivityResult(result)
        }

        schemeBean = GameSchemeHelper.getSchemeGameBean()
        Logger.info("initData  mSchemeGameBean: $schemeBean")
        // Baseline time for the process tracker, taken before any module or network work starts.
        AppProcessTrack.lastTime = SystemClock.elapsedRealtime()
        val disableSelfUpdate = GameSchemeHelper.isSelfUpdateDisabled()
        // Module initialization runs only when self-update is not disabled and a host context
        // exists.
        if (!disableSelfUpdate) {
            hostContext?.applicationContext?.let {
                sdkInitViewModel.initModules(it)
            }
        }
        // The config observer is what later calls initLaunchGame and startLogin, so login starts
        // only after a good config.
        observeSysConfig()
        gamePrepareViewModel.reqPublicIp()
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        super.onPrepare(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // onPrepare calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun showAccountChangeDialog() {
        // The first action marks the bean for an account change and restarts login; the second
        // keeps the current account and goes on to game loading.
        CommonDialogCenter.instance.showGameLoadErrorDialog(this, {
            schemeBean?.changeAccount = true
            startLogin()
            ToastHelper.showToastMessageWithDuration("点击“切换账号”选择要登录的账号", false)
        }, {
            startGameLoading()
        })
    }

    /**
     * Stores the bean and builds the account from it. When isGCChange is true the account is not
     * saved to AccountManger; the user id is set as a string, e.g. fUid 12345 becomes "12345".
     */
    fun saveLoginState(bean: SchemeGameBean, isGCChange: Boolean) {
        GameSchemeHelper.saveSchemeGameBean(bean)
        MilinkAccount.createFromScheme(bean)
        if (!isGCChange) {
            AccountManger.INSTANCE.saveAccount(MilinkAccount.getInstance())
        }

        ApiMonitorCore.getInstance().setUserId("" + bean.fUid)
    }

    fun showAccountInconsistentDialog(middleMethod: (reLogin: Boolean) -> Unit) {
        // With no scheme bean there is nothing to show, so the callback gets true right away, as
        // if the user had confirmed.
        val gameBean = schemeBean ?: let {
            middleMethod(true)
            return
        }

        val dialog = AccountInconsistentDialog.newInstance(gameBean)
        dialog.onConfirmCallback = {
            middleMethod(it)
        }

        dialog.showDefault(childFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Code 0 releases the latch that startGameLoading waits on; 100 and 101 show resource
        // error dialogs; any other code is ignored.
        launchGameViewModel.errorCodeLiveData.observe(this) {
            when (it) {
                0 -> {
                    Logger.info("countDownLatch.countDown()")
                    countDownLatch.countDown()
                }
                100 -> {
                    CommonDialogCenter.instance.showResourceErrorDialog(it, "WlSDk Parameters not ready before speed measurement", this)
                }
                101 -> {
                    CommonDialogCenter.instance.showResourceErrorDialog(it, "WlSDk init failed", this)
                }
            }
        }
    }

    /**
     * Nothing but logging and tracking happens when result is null.
     */
    fun showUpdateDialog(act: FragmentActivity, result: Bundle?) {
        Logger.log("自更新升级提示弹窗")
        AppProcessTrack.setLinkEvent(AppProcessTrack.EVENT.EVENT_CHECK, "update_app")
        result?.let {
            // Open child dialogs are dismissed first so the restored update UI does not stack on
            // top of them.
            dismissChildDialogs()
            AppModuleManager.getInstance().appSelfUpdate?.let { selfUpdate ->
                selfUpdate.onRestore(act.supportFragmentManager, result)
            }
        }

    }

    fun downloadVideo(url: String) {
        // The download is queued only while the fragment has a host activity.
        hostActivity?.let {
            VideoDownloadWorker.enqueueDownload(it, url)
        }
    }

    fun showNetErrorDialog(errInfo: String) {
        // The dialog's retry action runs the whole login again.
        CommonDialogCenter.instance.showNetErrorDialog(errInfo, this) {
            startLogin()
        }
    }



    fun initLaunchGame() {
        launchGameViewModel.installPlugin()
    }

    /**
     * Each call starts a new coroutine; the catch below only covers starting it, not exceptions
     * thrown inside the coroutine.
     */
    fun startGameLoading() {
        try {
            Logger.log("登录完成，准备进入游戏加载环节")
            lifecycleScope.launch(Dispatchers.IO) {
                // wait until the SDK reports it is ready
                countDownLatch.await()
                withContext(Dispatchers.Main) {
                    // Remembers the current uid, or 0 when there is no bean.
                    AccountManger.INSTANCE.preFUid = schemeBean?.fUid ?: 0L
                    when (selfUpdateConfig) {
                        // Example: updatePending true, needUpdateGuide false gives updateType 2
                        // and shows the dialog, and GAME_LOADING is not posted from this path.
                        null, true -> {
                            if (updatePending) {
                                // Type 3 marks an update whose guide the self-update module
                                // reports as shown, 2 an update without it, and 1 (below) no
                                // update.
                                val pDesc = if (needUpdateGuide) 3 else 2
                                AppProcessTrack.reportProcess("update_app", true, 0L, updateType = pDesc, showUpdate = 1)
                                hostActivity?.let { showUpdateDialog(it, updateBundle) }
                            } else {
                                AppProcessTrack.reportProcess("update_app", true, 0L, updateType = 1)
                                RxBus.get().post("GAME_LOADING", GameLoadingEvent())
                            }
                        }

                        false -> {
                            AppProcessTrack.reportProcess("update_app", true, 0L, updateType = 1)
                            RxBus.get().post("GAME_LOADING", GameLoadingEvent())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 展示防沉迷提示弹窗
     */
    private fun showAntiAddictionDialog() {
        CommonDialogCenter.instance.showGameLimitDialog(this)
    }

    /**
     * 展示维护提示弹窗
     */
    fun showMaintainDialog(content: String, download: Boolean) {
        // The download flag is passed through to the maintenance dialog unchanged.
        CommonDialogCenter.instance.showMaintenanceDialog(content, download,this)
    }

    fun showRealNameCheck() {
        // Shows the real-name dialog and records the check step for the tracker.
        CommonDialogCenter.instance.showCustomDialog(this)
        AppProcessTrack.setLinkEvent(AppProcessTrack.EVENT.EVENT_CHECK, "realName_check")
    }

    override fun onRelease() {
        super.onRelease()
        // Pairs with the registration in onPrepare so the released fragment gets no more EventBus
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEventMainThread(event: CloseEvent) {
        // Any CloseEvent closes the whole host activity.
        hostActivity?.finish()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpgradeResult?) {
        Logger.info("更新弹窗" + event)
        // A null event or one with isNeedUpgrade false leaves the earlier update state as it is.
        if (event?.isNeedUpgrade == true) {
            updatePending = true
            updateBundle = event.bundle
            val selfUpdate = AppModuleManager.getInstance().appSelfUpdate
            // True only when a bundle exists and the self-update module reports it as shown; a
            // missing module or bundle gives false.
            needUpdateGuide = updateBundle?.let { selfUpdate?.isShown(it) == true } ?: false
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("maintain_download_game")])
    fun onGameDownload(download: MarketDownloadEvent) {
        // Each event adds a new observer to the LiveData that downloadGameAsLiveData returns; the
        // host activity finishes on its first emission.
        gameGuideViewModel.downloadGameAsLiveData().observe(this) {
            hostActivity?.finish()
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("real_name_finish")])
    fun onRealNameFinishEvent(event: RealNameFinishEvent) {
        onRealNameFinished()
    }

    fun onRealNameFinished() { // auth result
        // Dismisses the real-name dialog and any other guarded dialog, records success, then
        // continues to game loading.
        dismissChildDialogs()
        AppProcessTrack.reportCheckEvent("realName_status", true, 0L)
        startGameLoading()
    }

    private fun dismissChildDialogs() {
        try {
            // Only AntiShakeDialogFragment children are dismissed; state loss is allowed so this
            // still works after the state has been saved.
            childFragmentManager.fragments.forEach {
                ((it as? AntiShakeDialogFragment)?.dismissAllowingStateLoss())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startLogin() {
        // Login cannot start without a scheme bean, so the call does nothing then.
        val bean = schemeBean ?: return

        // Pending login-failure log entries are flushed before each new attempt.
        RTLoggerManager.instance.flush("MiZennoRio_Login_FAIL")
        AppProcessTrack.reportCheckResult("dp_login")
        SchemeGameRouter
            .launch(
                lifecycleScope,
                bean, loginResultHandler,
                object : ResultCallback4 {
                    override fun onResult(resultCode: Int, data: String) {
                        when (resultCode) {
                            // optLong gives 0 when fUid is missing. This branch saves the account
                            // and asks for the reward video config but does not start game loading
                            // itself.
                            CloudLogin.LOGIN_SDK_SUCCESS -> {
                                val json = JSONObject(data)
                                val fUid = json.optLong("fUid")
                                val token = json.optString("token")

                                schemeBean?.run {
                                    this.fUid = fUid
                                    this.serviceToken = token
                                    this.changeAccount = false

                                    // Third-party login is passed as isGCChange, so such logins
                                    // skip saving the account.
                                    saveLoginState(this, AccountManger.INSTANCE.isThirdPartyLogin())
                                    rewardVideoAdViewModel.requestRewardVideoConfig()
                                }
                            }
                            CloudLogin.LOGIN_REAL_NAME_CHECK -> {
                                Logger.log("登录完成后，需要实名认证")
                                showRealNameCheck()
                            }
                            CloudLogin.LOGIN_SUCCESS -> {
                                Logger.log("登录成功！")
                                // Only this result code, of those handled here, goes straight to
                                // game loading.
                                startGameLoading()
                            }
                            CloudLogin.LOGIN_ERROR -> {
                                // The error payload is parsed and routed by code; the failure is
                                // recorded whatever the handling shows.
                                val json = JSONObject(data)
                                val resErrCode = json.optInt("errorCode")
                                val resErrMsg = json.optString("message")
                                Logger.log("登录出现异常，具体原因:$data")
                                handleLoginError(resErrCode, resErrMsg,"loginApi")

                                recordLoginFailure(resErrCode, resErrMsg)
                            }
                            CloudLogin.LOGIN_CLEAR_CHACHE -> {
                                Logger.log("登录完成后，发现账号不一致，不一致弹窗")
                                showAccountChangeDialog()
                            }
                            2008 -> {
                                // Confirming switches to the other login mode and remembers the
                                // current uid as preGCAccount; declining selects the game-center
                                // mode. Login runs again either way.
                                showAccountInconsistentDialog {
                                    if (it) {
                                        this@GamePrepareFragment.schemeBean?.loginMode = SchemeGameBean.LOGIN_MODE_MIOAUTH

                                        AccountManger.INSTANCE.preGCAccount = this@GamePrepareFragment.schemeBean?.fUid ?: 0L
                                    } else {
                                        this@GamePrepareFragment.schemeBean?.loginMode = SchemeGameBean.LOGIN_MODE_GAMECENTER
                                    }

                                    startLogin()
                                }
                            }
                            CloudLogin.LOGIN_SDK_CHECK_ERROR -> {

                                Logger.log("登录出现异常，联运登录失败 $data")

                                // The dialog's action retries login; the failure is recorded with
                                // the raw result data.
                                CommonDialogCenter.instance.showReloginDialog(this@GamePrepareFragment) {
                                    startLogin()
                                }

                                recordLoginFailure(resultCode, data)
                            }
                            CloudLogin.LOGIN_OAUTH_ERROR_ACCOUNT_ISSUES -> {
                                Logger.log("登录完成后，联运登录sdk出现防沉迷限制，引导用户退出游戏")
                                // The host activity is closed and the failure recorded with a
                                // fixed message.
                                CommonDialogCenter.instance.finishActivity(hostActivity)

                                recordLoginFailure(resultCode, "联运登录sdk出现防沉迷限制")
                            }
                        }
                    }
                })
    }

    /**
     * report fail when login fail
     */
    fun recordLoginFailure(resultCode: Int, msg: String) {
        // Writes the failure under the same key that startLogin flushes, then clears it.
        RTLoggerManager.instance.log("MiZennoRio_Login_FAIL", "code : $resultCode, message: $msg")
        RTLoggerManager.instance.clear("MiZennoRio_Login_FAIL")
    }

    fun handleLoginError(resErrCode: Int, errMsg: String, apiName: String) {
        // 5002 leads to the real-name dialog, 5007 to the anti-addiction dialog, 5201 to 5203 to
        // automatic relogin, and all other codes to network or resource error dialogs.
        if (resErrCode == 5002) {
            Logger.log("登录出现异常，需要实名")
            showRealNameCheck()
        } else if (resErrCode == 5007) {
            Logger.log("登录出现异常，防沉迷限制")
            showAntiAddictionDialog()
        } else if (resErrCode == 5201 || resErrCode == 5202 || resErrCode == 5203) {
            Logger.log("登录出现异常，由于token失效，需要重新联运登录，重试次数为 $retryCount 次")
            // Example: 5201 with retryCount 2 switches the mode, runs login again and leaves
            // retryCount at 3; another token error then retries once more before the dialog.
            if (retryCount > 3) {
                CommonDialogCenter.instance.showResourceErrorDialog(
                    resErrCode,
                    "[$apiName]$errMsg",
                    this
                )
                AppProcessTrack.reportApiError(apiName, "$resErrCode", "1")
            } else {
                // A game-center uid is kept in preGCAccount before the mode is forced to the other
                // one.
                if (schemeBean?.loginMode == SchemeGameBean.LOGIN_MODE_GAMECENTER) {
                    AccountManger.INSTANCE.preGCAccount = schemeBean?.fUid ?: 0L
                }

                schemeBean?.loginMode = SchemeGameBean.LOGIN_MODE_MIOAUTH

                startLogin()

                retryCount++
            }
        } else {
            // Unknown-host and timeout errors get a network dialog whose action retries login;
            // other codes get a resource error dialog instead.
            if (resErrCode == HttpExp.HTTP_UNKNOWN_HOST.code) {
                showNetErrorDialog(ResUtils.getString(R.string.dialog_content_try_connect))
                AppProcessTrack.reportApiError(apiName, "$resErrCode", "1")
            } else if (resErrCode == HttpExp.HTTP_TIMEOUT.code) {
                showNetErrorDialog(ResUtils.getString(R.string.dialog_content_connect_timeout))
                AppProcessTrack.reportApiError(apiName, "$resErrCode", "1")
            } else {
                CommonDialogCenter.instance.showResourceErrorDialog(
                    resErrCode,
                    "[$apiName]$errMsg",
                    this
                )
                AppProcessTrack.reportApiError(apiName, "$resErrCode", "1")
            }
        }
    }

    fun observeSysConfig() {
        // Start time for the duration the tracker reports on success or failure.
        val startTime = SystemClock.elapsedRealtime()
        AppProcessTrack.setLinkEvent(AppProcessTrack.EVENT.EVENT_CHECK, "sysConfig_api")
        homeViewModel.configV2().observe(this
        ) {
            if (it.isSucceed()) {
                AppProcessTrack.reportCheckEvent("sysConfig_api", true, startTime)
                it.data?.run {
                    // Game info is cached even when maintenance then stops the rest of the setup.
                    gameInfo?.let {
                        GameInfoManager.getInstance().cacheGameInfo(it)
                    }
                    val maintainContent = gameMaintainInfo?.content ?: ""
                    val downloadGuide = gameMaintainInfo?.downloadGuide ?: false
                    // A non-empty maintenance text shows only the dialog: no settings are stored
                    // and login never starts.
                    if (!TextUtils.isEmpty(maintainContent)) {
                        showMaintainDialog(maintainContent, downloadGuide)
                    } else {
                        GameConfigManager.instance.durationSpecification = durationSpecification
                        GameConfigManager.instance.sdkKeyParameter = vendorConfig
                        this.progressBarInfo?.let {
                            GameConfigManager.instance.progressBarInfo = it
                        }
                        GameInfoManager.getInstance().saveGameInfo(gameInfo)

                        channelInfo?.let {
                            AppGlobal.instanceLazy.sceneName = it.mediaChannel
                            AppGlobal.instanceLazy.extraInfo = it.originPkgChannel
                        }

                        // Each entry sets low and high on the GameDisplay that matches its
                        // qualitySetting, and unknown values are skipped. Only a null list calls
                        // defaultByMobile; an empty list changes nothing.
                        bitrateConfigurationList?.forEach { configBean ->
                            when {
                                configBean.qualitySetting == "auto" -> {
                                    GameDisplay.AUTO_HD.run {
                                        low = configBean.minBitrate
                                        high = configBean.maxBitrate
                                    }
                                }
                                configBean.qualitySetting == "hd" -> {
                                    GameDisplay.HIGH_HD.run {
                                        low = configBean.minBitrate
                                        high = configBean.maxBitrate
                                    }
                                }
                                configBean.qualitySetting == "sd" -> {
                                    GameDisplay.NORMAL_HD.run {
                                        low = configBean.minBitrate
                                        high = configBean.maxBitrate
                                    }
                                }
                                configBean.qualitySetting == "speedy" -> {
                                    GameDisplay.QUICK_HD.run {
                                        low = configBean.minBitrate
                                        high = configBean.maxBitrate
                                    }
                                }
                                configBean.qualitySetting == "uhd" -> {
                                    GameDisplay.SUPER_HD.run {
                                        low = configBean.minBitrate
                                        high = configBean.maxBitrate
                                    }
                                }
                            }
                        } ?: defaultByMobile()

                        // Stored before startLogin so that startGameLoading, which reads this
                        // field, sees the config value.
                        this@GamePrepareFragment.selfUpdateConfig = selfUpdateConfig
                        initLaunchGame()
                        startLogin()

                        // The task label changes only for game-center or tiny-game builds on
                        // Android 9 (API 28) and above.
                        if ((AppGlobal.instanceLazy.isGameCenterApp || AppGlobal.instanceLazy.isTinyGame) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // A null or empty hansName falls back to the default label; otherwise
                            // the name gets a suffix.
                            val taskDescription = ActivityManager.TaskDescription(if (TextUtils.isEmpty(gameInfo?.hansName)) "云游戏" else gameInfo?.hansName + "（云游戏）")
                            this@GamePrepareFragment.hostActivity?.setTaskDescription(taskDescription)
                        }

                        // The super-resolution video is downloaded only when the config gives a
                        // URL.
                        gameInfo?.superResolutionDisplayUrl?.run {
                            downloadVideo(this)
                        }
                    }
                }
            } else {
                // On failure the code and message are shown in a dialog and reported as both an
                // API error and a failed check.
                CommonDialogCenter.instance.showResourceErrorDialog(
                    it.code,
                    "[sysConfigV2_api]${it.message}",
                    this
                )
                AppProcessTrack.reportApiError("sysConfigV2_api", "${it.code}", "1")
                AppProcessTrack.reportCheckEvent("sysConfig_api", false, startTime, "${it.code}")
            }
        }
    }

    companion object Factory {
        /**
         * Builds a new fragment with no arguments; the scheme bean comes from GameSchemeHelper in
         * initParams, not from here.
         */
        fun create() : GamePrepareFragment {
            return GamePrepareFragment()
        }
    }
}
