/*
 * Turns a routed game launch into a started game container, or into a dialog when the launch
 * conflicts with a game that is already running. On each new or first intent, handleIntentData
 * resets and re-injects the routing flags, refreshes the session, and then calls handleIntent with
 * a callback; that callback runs the storage check, fills the game data, checks the network and
 * navigates. Before the callback fires, handleIntent either replays the saved bean (relaunch or
 * account change) or takes the bean from the intent, then waits for privacy consent and the
 * mobile-data warning. After that, processInitTask either calls the callback directly or, when a
 * game container exists, compares the launch with the running game in handleSchemeGame. The
 * callback and schemeGameBean fields are shared by all these deferred coroutines, so handleIntent
 * must store the callback before any of them can run.
 */
package com.cloud.mobilecloud.activity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.common.track.RTLoggerManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ActivityRouterBinding
import com.cloud.platform.showPrivacyDialog
import com.cloud.router.mobile.AppNavigator
import com.cloud.router.mobile.DataInfo
import com.cloud.router.mobile.SchemeGameBean
import com.cloud.viewmodel.GamePrepareViewModel
import com.cloud.viewmodel.manager.OneTrackParamsManager
import com.cloud.viewmodel.util.AppPrivacyManager
import com.zennorio.xianjian.mi.bean.ExchangeGameId
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.event.CloseEvent
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.AppActivityManager
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseActivity
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import com.welbenia.common.network.NetworkHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.AntiShakeDialogFragment
import unnamed.App
import unnamed.AppConfig
import unnamed.AppStartup
import unnamed.ZennoRioLogger
import unnamed.DensityManager
import kotlinx.coroutines.Dispatchers
import unnamed.GameExitNavigator
import unnamed.GameSchemeHelper
import unnamed.Logger
import unnamed.NetErrorDialogHelper
import unnamed.PrivacyDialogFragment
import unnamed.ResUtils
import unnamed.RouterHelper
import unnamed.SchemeGameRouter
import unnamed.ToastHelper

/**
 * Registered under this route path; it finishes itself on every path that does not navigate, and
 * any CloseEvent also finishes it.
 */
@Route(path = "/game/routerActivity")
class RouterActivity : BaseActivity<ActivityRouterBinding>() {
    /**
     * 数据回传回调
     */
    private lateinit var callback: (s: SchemeGameBean) -> Unit
    /**
     * Bean for the launch being handled; set in handleIntent and fillGameData, and read by
     * processInitTask, restartGameByAppId and the account checks.
     */
    private var schemeGameBean: SchemeGameBean? = null
    /**
     * Activity-scoped view model, used only to exchange an appId for a gameId.
     */
    private val viewModel: GamePrepareViewModel by viewModels()

    /**
     * Filled from the "reLaunchGame" extra by the injector, which falls back to the field's
     * current value, so handleIntentData clears it to false before each injection.
     */
    @JvmField
    @Autowired(name = "reLaunchGame")
    var reLaunchGame = false

    /**
     * Filled from the "change_account" extra in the same way and also cleared before each
     * injection, so a later intent without the extra cannot inherit true.
     */
    @JvmField
    @Autowired(name = "change_account")
    var changeAccount = false

    /**
     * Bean passed in the "key_scheme_game" extra; when it is null and neither flag applies,
     * handleIntent does nothing further.
     */
    @JvmField
    @Autowired(name = "key_scheme_game")
    var keySchemeGame: SchemeGameBean? = null

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only non-tablet devices are locked to portrait; tablets keep the default orientation.
        if (!DensityManager.isTabletLevel) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    // 重新处理新的启动参数
    override fun onNewIntent(intent: Intent?) {
        // The injector reads the activity's current intent, so the new intent must be set before
        // handleIntentData re-reads the extras.
        setIntent(intent)
        handleIntentData()
        super.onNewIntent(intent)
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registration is needed for onCloseEventMainThread and is paired with the unregister in
        // releaseResource.
        EventBus.getDefault().register(this)
        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun releaseResource() {
        super.releaseResource()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        handleIntentData()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() to suppress the exit animation on every finish path.
        overridePendingTransition(0, 0)
    }


    private fun handleIntentData() {
        // Clearing both flags first means that values absent from this intent read as false rather
        // than as the previous intent's values.
        reLaunchGame = false
        changeAccount = false
        RouterHelper.getInstance().inject(this)
        ZennoRioLogger.info("changeAccountIntentExtra: $changeAccount")
        // The session is force-refreshed when either flag is set, and refreshed normally
        // otherwise.
        setForceRecreated(reLaunchGame || changeAccount)
        resetOneTrackParams()
        handleIntent(intent) { schemeData ->
            //存储空间检测
            if (AppConfig.romRemainingStorage in 1L..50L) {
                showStorageFullDialog()
                reportStorageCheck(false)
                return@handleIntent
            } else {
                reportStorageCheck(true)
            }
            //填充游戏数据
            fillGameData(schemeData)
            //调用login接口
            loginBusiness()
        }
    }

    /**
     * Dialog with only the right button visible and no close button, so the only way out is the
     * button that finishes this activity.
     */
    private fun showStorageFullDialog() {
        MobileCommonDialogFragment.Builder()
            .setTitle("存储空间已满")
            .setContent("您没有足够的存储空间运行游戏，为保证流畅的游戏体验请清理存储空间后再试吧。")
            .setLeftVisible(false)
            .setRightText("知道了")
            .setCloseVisible(false)
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    finish()
                }
            })
            .build()
            .showDialog(supportFragmentManager)
    }

    private fun resetOneTrackParams() {
        //重置oneTrack参数
        OneTrackParamsManager.instance.registerTrackParams()
    }

    /**
     * 检测网络后进入游戏或提示网络中断
     */
    private fun loginBusiness() {
        // The bean is saved before the network check, so the relaunch and account-change paths can
        // read it back later through getSchemeGameBean.
        GameSchemeHelper.saveSchemeGameBean(schemeGameBean)
        // The connectivity check runs on IO and the result is handled on Main; choosing retry in
        // the interrupt dialog re-enters this method and repeats both steps.
        lifecycleScope.launch(Dispatchers.IO) {
            //网络连接状态
            val isConnected = NetworkHelper.isConnected()
            withContext(Dispatchers.Main) {
                if (isConnected) {
                    startGameActivity()
                } else {
                    showNetInterruptDialog()
                }
            }
        }
    }

    /**
     * The callback is stored first because every deferred path calls it later. The checks run in
     * order: relaunch, then account change, then the bean from the intent.
     */
    private fun handleIntent(intent: Intent, callback: (SchemeGameBean) -> Unit) {
        this.callback = callback
        // Starts the timer that startGameActivity and reportStorageCheck later report against.
        AppProcessTrack.startTime = SystemClock.elapsedRealtime()
        // 启动时长 从 scheme 检查开始
        AppProcessTrack.setLinkEvent(AppProcessTrack.EVENT.EVENT_LOGIN, "scheme_check")
        // Returns true as soon as the work is queued; the saved bean reaches the callback only
        // once the activity is resumed.
        if (dealInnerReLaunchGame()) {
            return
        }
        if (dealChangeAccount()) {
            return
        }
        // Without a bean in the intent, the method returns here and the activity stays open with
        // nothing scheduled.
        var schemeGameBeanTemp: SchemeGameBean = keySchemeGame ?: return
        // Makes sure dataInfo is never null, so the later showNetDialog reads and setDataInfo
        // always get an object.
        if (schemeGameBeanTemp.dataInfo == null) {
            schemeGameBeanTemp = schemeGameBeanTemp.copy(dataInfo = DataInfo())
        }
        schemeGameBean = schemeGameBeanTemp
        GameSchemeHelper.setDataInfo(schemeGameBeanTemp.dataInfo)
        GameSchemeHelper.saveFromAppAndFlag(schemeGameBeanTemp)

        // launchWhenResumed suspends the block while the activity is not resumed, so dialogs are
        // shown only in the foreground.
        lifecycleScope.launchWhenResumed {
            // In the non-game-center app, the privacy consent check comes first; in the
            // game-center app, startup begins immediately and no privacy check happens here.
            if (!AppGlobal.getInstance().isGameCenterApp) {
                if (!AppPrivacyManager.isPrivacyAccepted) {
                    displayPrivacyDialog(true)
                    return@launchWhenResumed
                }
            } else {
                AppStartup.startAsync(App.INSTANCE)
            }
            RTLoggerManager.getInstance().flush("MiZennoRio_Load")
            // The warning is shown only when the bean asks for it and the device is on mobile
            // data; otherwise initialization continues at once.
            if (schemeGameBean?.dataInfo?.showNetDialog == true && NetworkUtils.isMobileData()) {
                showMobileNetWarningDialog()
                return@launchWhenResumed
            }

            processInitTask()
        }
    }

    /**
     * 游戏内重新拉起游戏
     */
    private fun dealInnerReLaunchGame(): Boolean {
        if (reLaunchGame) {
            // If no bean was saved, this returns false, and handleIntent falls through to the
            // account-change check and then to the intent's bean.
            val bean: SchemeGameBean = GameSchemeHelper.getSchemeGameBean() ?: return false
            lifecycleScope.launchWhenResumed {
                AppStartup.startAsync(this@RouterActivity.applicationContext)
                bean.changeAccount = false
                callback(bean)
            }
            return true
        }
        return false
    }

    /**
     * 切换账号后重新拉起游戏
     */
    private fun dealChangeAccount(): Boolean {
        if (changeAccount) {
            val bean: SchemeGameBean = GameSchemeHelper.getSchemeGameBean() ?: return false
            lifecycleScope.launchWhenResumed {
                AppStartup.startAsync(this@RouterActivity.applicationContext)
                // Cached user info is cleared before the callback. The toast appears only if,
                // after the callback has run, the account is still not logged in.
                UserInfoManager.getInstance().userInfo = null
                bean.changeAccount = true
                callback(bean)
                if (!AccountManger.getInstance().isLoggedIn) {
                    ToastHelper.showToastMessageWithDuration(ResUtils.getString(R.string.change_account_tip), false)
                }
            }
            return true
        }
        return false
    }

    /**
     * old = true is the first prompt. Declining it shows a second prompt with old = false, and
     * declining that one calls ActivityUtils.finishAllActivities().
     */
    private fun displayPrivacyDialog(old: Boolean) {
        //隐私条款弹框
        val privacyDialog = showPrivacyDialog(this, old)
        // Confirming records consent and continues; declining is handled by the listener below.
        privacyDialog.setConfirmListener { _ ->
            onPrivacyConfirm(privacyDialog)
        }
        privacyDialog.setNoListener { _ ->
            privacyDialog.dismiss()
            if (old) {
                displayPrivacyDialog(false)
            } else {
                ActivityUtils.finishAllActivities()
            }
        }
        privacyDialog.showDialog(supportFragmentManager)
    }

    private fun onPrivacyConfirm(privacyDialog: PrivacyDialogFragment) {
        // Consent is recorded before startup, under the "xiaomigame-sdk" key and the current
        // account uuid.
        privacyDialog.dismiss()
        //记录隐私协议同意状态
        AppPrivacyManager.recordPrivacy(App.INSTANCE, "xiaomigame-sdk", MilinkAccount.getInstance().uuid.toString())
        lifecycleScope.launchWhenResumed {
            AppStartup.startAsync(this@RouterActivity)

            // This reads the dataInfo stored by handleIntent through GameSchemeHelper, not
            // schemeGameBean, but it is the same object handleIntent set.
            if (GameSchemeHelper.getDataInfo()?.showNetDialog == true && NetworkUtils.isMobileData()) {
                showMobileNetWarningDialog()
                return@launchWhenResumed
            }
            processInitTask()
        }

    }

    /**
     * Restarts the timer. With no game container, the bean goes straight to the callback. From the
     * game center with an appId, or from any other source, the appId is exchanged first; from the
     * game center without an appId, the bean is compared with the running game directly.
     */
    private fun processInitTask() {
        AppProcessTrack.startTime = SystemClock.elapsedRealtime()
        lifecycleScope.launchWhenResumed {
            if (isGameContainerActive()) {
                val fromApp = GameSchemeHelper.resolveFromApp(schemeGameBean)
                val fromGameCenter: Boolean = fromApp == "gameCenter"
                ZennoRioLogger.info("多任务处理 来自游戏中心：$fromGameCenter")
                if (fromGameCenter) {
                    if (!TextUtils.isEmpty(schemeGameBean?.appId)) {
                        restartGameByAppId()
                    } else {
                        schemeGameBean?.let {
                            handleSchemeGame(it, callback)
                        }
                    }
                } else {
                    restartGameByAppId()
                }
            } else {
                schemeGameBean?.let {
                    callback(it)
                }
            }
        }
    }

    private fun startGameActivity() {
        // Both events are reported against the same start time, so they cover the same elapsed
        // span.
        AppProcessTrack.reportLoginEvent("scheme_check", true, AppProcessTrack.startTime)
        AppProcessTrack.reportLoginEvent("consuming_time", true, AppProcessTrack.startTime)
        // This activity is finished only from the navigator's completion callback, so it stays
        // until the navigation has been handed off.
        AppNavigator.instance.navigateGameContainerActivity {
            finish()
        }
    }

    /**
     * The order matters: the bean is prepared, then the account data is applied, then dataInfo is
     * set, and only then is the login mode resolved and stored on the account manager.
     */
    private fun fillGameData(schemeGameBean: SchemeGameBean) {
        this.schemeGameBean = schemeGameBean
        GameSchemeHelper.prepareSchemeGame(schemeGameBean)
        //填充账号相关数据
        GameSchemeHelper.applyScheme(schemeGameBean)
        //填充dataInfo
        GameSchemeHelper.setDataInfo(schemeGameBean.dataInfo)
        //设置逻辑判断之后的登录类型
        val loginMode = this.schemeGameBean?.let { SchemeGameRouter.resolveLoginMode(it) } ?: 0
        AccountManger.getInstance().loginType = loginMode
        Logger.log("逻辑判断出来的登录类型: $loginMode")
        ZennoRioLogger.info("fill data to GameResourceManager [SchemeGameBean]: $schemeGameBean")
        ZennoRioLogger.info("[fromApp]: ${AppGlobal.getInstance().sceneType}, " + "[dataInfo]:${GameSchemeHelper.getDataInfo()}  ")
    }

    /**
     * 是否强制重建游戏
     */
    private fun setForceRecreated(force: Boolean) {
        AppGlobal.getInstance().refreshSessionId(force)
    }


    /**
     * Left and close both finish this activity; right retries loginBusiness. Each choice is
     * tracked under its own key.
     */
    private fun showNetInterruptDialog() {
        val listener: MobileCommonDialogFragment.Listener = object : MobileCommonDialogFragment.Listener {
            override fun onLeftClick() {
                finish()
                AppEventTrack.getInstance().trackClickError("路由闪屏页", "netInterrupt_0_0", false)
            }

            override fun onRightClick() {
                loginBusiness()
                AppEventTrack.getInstance().trackClickError("路由闪屏页", "netInterrupt_0_1", false)
            }

            override fun onClose() {
                super.onClose()
                finish()
                AppEventTrack.getInstance().trackClickError("路由闪屏页", "netInterrupt_0_2", false)
            }
        }
        NetErrorDialogHelper.showNetErrorDialog(supportFragmentManager, listener)
        AppEventTrack.getInstance().trackViewError("路由闪屏页", "netInterrupt_0_0", false)
    }

    /**
     * A null appId is sent as an empty string. On success the returned gameId overwrites the
     * bean's gameId; on failure or exception the old gameId is kept and the comparison still runs.
     */
    private fun restartGameByAppId() {
        Logger.log("restartGameByAppId appId: ${schemeGameBean?.appId}")
        val appId: String? = schemeGameBean?.appId
        // After withContext returns, handleSchemeGame runs back on the lifecycle scope's
        // dispatcher rather than on IO.
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                try {
                    val exchangeGameIdReq = viewModel.exchangeGameIdReq(appId ?: "")
                    if (exchangeGameIdReq.isSucceed()) {
                        val exchangeGameId: ExchangeGameId? = exchangeGameIdReq.data
                        val gameId = exchangeGameId?.gameId
                        schemeGameBean?.gameId = gameId
                    }
                    Logger.log("restartGameByAppId gameId:${schemeGameBean?.gameId}  exchangeGameIdReq:$exchangeGameIdReq")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Logger.log("restartGameByAppId 判断游戏是否变更  appId: ${schemeGameBean?.appId}  gameId:${schemeGameBean?.gameId}")
            schemeGameBean?.let {
                handleSchemeGame(it, callback)
            }
        }
    }

    private fun handleSchemeGame(schemeGameBean: SchemeGameBean, callback: (SchemeGameBean) -> Unit) {
        // The same gameId means the running game. Its launch continues the previous session
        // (finish after 100 ms) if account data is missing, if the fUid matches the current uuid,
        // or if this is the game-center app; otherwise the account-change dialog is shown.
        if (GameInfoManager.getInstance().gameId == schemeGameBean.gameId) {
            //当前游戏被正常启动或者从后台唤醒
            //启动原游戏
            ZennoRioLogger.info("启动原游戏")
            if (isAccountMissing()) {
                ZennoRioLogger.info("新启游戏 SchemeData 无账号信息，继续上一次游戏")
                tryCompatFinish()
                return
            }

            if (schemeGameBean.fUid == MilinkAccount.getInstance().uuid) {
                //同一个账号继续游戏
                ZennoRioLogger.info("新启游戏 SchemeData 与上次fUid[" + schemeGameBean.fUid + "]一致，继续上一次游戏")
                tryCompatFinish()
                return
            }
            if (AppGlobal.getInstance().isGameCenterApp) {
                //游戏中心调起正在游戏中的游戏, 直接继续上一次游戏
                tryCompatFinish()
                return
            }
            // 账号有变更需要提示
            showFuidChangedDialog(schemeGameBean)
        } else {
            //启动了不同的游戏
            ZennoRioLogger.info("启动了不同的游戏")
            //上次Game信息为空，直接启动新游戏
            val gameInfo = GameInfoManager.getInstance().restoreGameInfo()
            if (gameInfo == null) {
                //杀容器, 延迟后再启动新游戏
                lifecycleScope.launchWhenStarted {
                    GameExitNavigator.exitGame()
                    // The relaunch waits 600 ms after exitGame; then the session is
                    // force-refreshed before the callback starts the new game.
                    delay(600)
                    setForceRecreated(true)
                    callback(schemeGameBean)
                }
                return
            }

            // 账号信息完整且与上次账号不一致时, 杀容器, 延迟后再启动新游戏
            if (!isAccountMissing() && schemeGameBean.fUid != MilinkAccount.getInstance().uuid) {
                lifecycleScope.launchWhenStarted {
                    GameExitNavigator.exitGame()
                    delay(600)
                    setForceRecreated(true)
                    callback(schemeGameBean)
                }
                return
            }
            showGameChangeDialog(gameInfo, schemeGameBean)
        }
    }

    /**
     * 延迟后结束当前页面
     */
    private fun tryCompatFinish() {
        // Waits until resumed and then 100 ms more before finishing, leaving the running game in
        // front.
        lifecycleScope.launchWhenResumed {
            delay(100)
            finish()
        }
    }

    private fun isGameContainerActive(): Boolean {
        //是否在游戏页面：多任务游戏页面和正在游戏的游戏页面
        return AppActivityManager.getInstance().hasActivity(GameContainerActivity::class.java)
    }

    private fun isServiceTokenMissing(): Boolean {
        // Missing when the token is empty or the fUid is null or at most 0; for example, a token
        // with fUid 0 still counts as missing.
        return TextUtils.isEmpty(schemeGameBean?.serviceToken) || (schemeGameBean?.fUid ?: 0L) <= 0L
    }

    private fun isAccountMissing(): Boolean {
        // 1. 非游戏中心 -- 继续游戏
        // 2. 游戏中心环境下 -- serviceToken 缺失 -- 继续游戏
        return !AppGlobal.getInstance().isGameCenterEnvironment || isServiceTokenMissing()
    }

    private fun showFuidChangedDialog(schemeGameBean: SchemeGameBean) {
        // Any open AntiShakeDialogFragment is dismissed first, so this dialog does not stack on an
        // earlier one.
        dismissFragments()
        MobileCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_tip))
            .setContent(getString(R.string.dialog_game_running_user_changed))
            .setRightText(getString(R.string.dialog_button_game_relogin))
            .setLeftText(getString(R.string.wv_dialog_button_game_exit))
            .setCloseVisible(false)
            .setListener(object : MobileCommonDialogFragment.Listener {
                // Exits the game, opens the bean's package if one is given, and finishes this
                // activity; onClose does the same but under a different tracking key.
                override fun onLeftClick() {
                    GameExitNavigator.exitGame()
                    schemeGameBean.pkgName?.let {
                        startAppByPackage(it)
                    }
                    finish()
                    AppEventTrack.getInstance().trackClickError("路由闪屏页", "accountChange_0_0", false)
                }

                // Re-login uses the same exit, 600 ms wait, force refresh and callback sequence as
                // the automatic relaunch.
                override fun onRightClick() {
                    lifecycleScope.launchWhenStarted {
                        GameExitNavigator.exitGame()
                        delay(600)
                        setForceRecreated(true)
                        callback(schemeGameBean)
                    }
                    AppEventTrack.getInstance().trackClickError("路由闪屏页", "accountChange_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    GameExitNavigator.exitGame()
                    schemeGameBean.pkgName?.let {
                        startAppByPackage(it)
                    }
                    finish()
                    AppEventTrack.getInstance().trackClickError("路由闪屏页", "accountChange_0_2", false)
                }
            })
            .build()
            .showDialog(supportFragmentManager)
        AppEventTrack.getInstance().trackViewError("路由闪屏页", "accountChange_0_0", false)
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button: cancel finishes every
     * activity, while continue resumes processInitTask.
     */
    private fun showMobileNetWarningDialog() {
        Log.d(">>>>>", "showMobileNetWarningDialog: ")
        AppProcessTrack.setLinkEvent(AppProcessTrack.EVENT.EVENT_LOGIN, "net_check")
        AppEventTrack.getInstance().trackViewError("路由闪屏页", "CencullarProtection_0_0", false)
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.mobile_protect_title))
            .setContent(ResUtils.getString(R.string.mobile_protect_content))
            .setLeftText(ResUtils.getString(R.string.cancel))
            .setRightText(ResUtils.getString(R.string.dialog_button_game_resume))
            .setLeftVisible(true)
            .setRightVisible(true)
            .setCloseVisible(false)
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    // 记录链路数据
                    AppEventTrack.getInstance().trackClickError("路由闪屏页", "gameContinue_0_0", false)
                    // Both buttons report net_check as successful with start time 0; only isExit
                    // tells them apart.
                    AppProcessTrack.reportLoginEvent("net_check", true, 0L, isExit = true)
                    ActivityUtils.finishAllActivities()
                }

                override fun onRightClick() {
                    AppEventTrack.getInstance().trackClickError("路由闪屏页", "gameContinue_0_1", false)
                    AppProcessTrack.reportLoginEvent("net_check", true, 0L, isExit = false)
                    processInitTask()
                }
            })
            .build()
            .also {
                it.isCancelable = false
            }
            .showDialog(supportFragmentManager)
        AppEventTrack.getInstance().trackViewError("路由闪屏页", "CencullarProtection_0_0", false)
    }

    /**
     * Back (left) finishes this activity and leaves the running game alone. Start new (right)
     * exits the old game and relaunches. Close opens the bean's package without exiting the game.
     */
    private fun showGameChangeDialog(gameInfo: GameInfo, schemeGameBean: SchemeGameBean) {
        dismissFragments()
        MobileCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_tip))
            .setContent(getString(R.string.dialog_game_running_content, gameInfo.hansName, gameInfo.hansName))
            .setRightText(getString(R.string.dialog_star_new_game))
            .setLeftText(getString(R.string.dialog_back_game))
            .setCloseVisible(false)
            .setListener(object : MobileCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    finish()
                    overridePendingTransition(0, 0)
                    AppEventTrack.getInstance().trackClickError("路由闪屏页", "replaceGame_0_0", false)
                }

                override fun onRightClick() {
                    lifecycleScope.launchWhenStarted {
                        GameExitNavigator.exitGame()
                        delay(600)
                        setForceRecreated(true)
                        callback(schemeGameBean)
                    }
                    AppEventTrack.getInstance().trackClickError("路由闪屏页", "replaceGame_0_1", false)
                }

                override fun onClose() {
                    super.onClose()
                    schemeGameBean.pkgName?.let {
                        startAppByPackage(it)
                    }
                    finish()
                    AppEventTrack.getInstance().trackClickError("路由闪屏页", "replaceGame_0_2", false)
                }
            })
            .build()
            .showDialog(supportFragmentManager)
        AppEventTrack.getInstance().trackViewError("路由闪屏页", "replaceGame_0_0", false)
    }

    /**
     * The storage check is reported against the launch timer, with the rom, ram and remaining-rom
     * values as strings in the extras.
     */
    private fun reportStorageCheck(success: Boolean) {
        val startTime: Long = AppProcessTrack.startTime
        val params = ArrayMap<String, String>()
        params.put("rom_storage", AppConfig.romStorage.toString())
        params.put("ram_storage", AppConfig.ramStorage.toString())
        params.put("rom_remaining_storage", AppConfig.romRemainingStorage.toString())
        AppProcessTrack.reportLoginEvent("storage_check", success, startTime, extra = params)
    }

    /**
     * Only AntiShakeDialogFragment instances are dismissed, with state loss allowed; any exception
     * while iterating is printed and ignored.
     */
    private fun dismissFragments() {
        try {
            val fragments = supportFragmentManager.fragments.iterator()
            while (fragments.hasNext()) {
                val next = fragments.next()
                if (next is AntiShakeDialogFragment) next.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A toast is shown and nothing is started when no matching activity name is found. NEW_TASK
     * starts the target package in its own task.
     */
    fun startAppByPackage(packageName: String) {
        val activityName: String? = findLauncherActivity(packageName);
        if (activityName == null || activityName.isBlank()) {
            ToastHelper.showToastMessage("无法启动应用：${packageName}，因为获取不到该应用的启动类");
            return;
        }
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        val appActivityIntent = Intent().apply {
            action = Intent.ACTION_MAIN;
            setFlags(flags);
            setComponent(ComponentName(packageName, activityName));
        }

        startActivity(appActivityIntent);
    }

    private fun findLauncherActivity(packageName: String): String? {
        // 查询包信息
        val intent = Intent(Intent.ACTION_MAIN);
        intent.setPackage(packageName);

        val resolveInfos: MutableList<ResolveInfo> = packageManager.queryIntentActivities(intent, 0);
        // Returns on the first iteration, so the first resolved activity's name wins, or null when
        // the list is empty.
        for (resolveInfo: ResolveInfo in resolveInfos) {
            return resolveInfo.activityInfo?.name;
        }
        return null;
    }

    /**
     * Delivered on the main thread while registered between initData and releaseResource; any
     * CloseEvent finishes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEventMainThread(closeEvent: CloseEvent) {
        finish()
    }
}
