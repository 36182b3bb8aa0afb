/*
 * Gates a cloud game's start: it loads the system config, picks a login route, fetches the user's
 * profile, and then either shows an upgrade dialog or posts the loading event. initData restores
 * the saved SchemeGameBean from MMKV and observes the system config. A successful config with no
 * maintenance text is stored, starts the cloud plugin init and calls checkLoginState. Login runs
 * through the SDK auth flow (startAuthLogin) or the saved token (zennoRioLogin); both end in
 * startLoginAndGetUserInfo, whose callbacks lead to startGameLoading, the account-change dialog or
 * handleResultCode. startGameLoading blocks on initLatch until the plugin is ready, then reads
 * selfUpdateConfig and the upgrade state that the EventBus upgrade event set.
 */
package com.zennorio.xianjian.mi.game

import unnamed.ResUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.zennorio.xianjian.mi.R
import com.cloud.mobile.login.MiAuthLogin
import com.zennorio.xianjian.mi.bean.CloseEvent
import com.zennorio.xianjian.mi.bean.LoginParams
import com.zennorio.xianjian.mi.bean.MarketDownloadEvent
import com.zennorio.xianjian.mi.bean.ShowUpgradeEvent
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.game.dialogcenter.CommonDialogCenter
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.report.AppMonitorControlTrack
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.zennorio.xianjian.mi.repository.GlobalGameResource
import com.zennorio.xianjian.mi.ui.activity.RealNameWebViewActivity
import com.zennorio.xianjian.mi.viewmodel.GameGuideViewModel
import com.zennorio.xianjian.mi.viewmodel.GamePrepareViewModel
import com.zennorio.xianjian.mi.viewmodel.HomeViewModel
import com.zennorio.xianjian.mi.viewmodel.LaunchGameViewModel
import com.zennorio.xianjian.mi.viewmodel.RewardVideoAdViewModel
import com.welbenia.common.bean.SchemeGameBean
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvvm.BaseFragment
import com.welbenia.common.report.AppEventTrack
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult
import com.tencent.mmkv.MMKV

import unnamed.BackgroundExecutor
import util.LoadingEvent
import unnamed.ToastHelper

import com.cloud.mobilecloud.databinding.FragmentGamePrepareBinding

import unnamed.Logger

import upgrade.UpgradeDialog

import unnamed.BaseDialogFragment

import analytics.AnalyticsManager

import java.util.concurrent.CountDownLatch

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as EventBusSubscribe

class GamePrepareFragment : BaseFragment<FragmentGamePrepareBinding>()  {

    /**
     * Session credentials. initData loads them from MMKV, checkLoginState may overwrite the token
     * and fUid with a cached account, and saveSchemeGameBean persists them again.
     */
    private var schemeGameBean : SchemeGameBean ?= null
    /**
     * Set only by onShowUpgradeEvent and never reset to false. startGameLoading reads this and
     * upgradeResult when it picks between the upgrade dialog and the loading event.
     */
    private var needUpgrade = false
    private var upgradeResult: UpdateResult? = null

    /**
     * Reassigned with a new instance on every startAuthLogin call, including retries from the
     * relogin dialog.
     */
    private lateinit var miAuthLogin : MiAuthLogin

    private val homeViewModel: HomeViewModel by activityViewModels()
    private val gamePrepareViewModel: GamePrepareViewModel by activityViewModels()
    private val gameGuideViewModel: GameGuideViewModel by activityViewModels()
    private val rewardVideoAdViewModel: RewardVideoAdViewModel by activityViewModels()
    private val launchGameViewModel: LaunchGameViewModel by activityViewModels()


    /**
     * Single-use gate that initCloudPlugin opens only after the SDK init succeeds. Every
     * startGameLoading thread waits on it, and once it is open later waits return at once.
     */
    private val initLatch = CountDownLatch(1)

    /**
     * Three states once the config arrives. Null and true both let a pending upgrade show its
     * dialog. False always goes straight to the loading event, even when needUpgrade is set.
     */
    private var selfUpdateConfig : Boolean ?= false

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires. Any result other than RESULT_OK is ignored.
     */
    private val realNameLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 处理返回结果
            if (result.resultCode == Activity.RESULT_OK) {
                dismissChildDialogs()
                // Retries the saved-token login with isRealNameVerify set, after the open dialogs
                // have been closed.
                if (schemeGameBean != null) {
                    zennoRioLogin(true)
                }
                AppProcessTrack.trackCheckEvent("realName_status", true, 0L)
            }
        }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_game_prepare
    }

    override fun initData(savedInstanceState: Bundle?) {
        // On recreation from saved state none of the setup runs: schemeGameBean stays null and no
        // config observer is attached.
        if (savedInstanceState != null) {
            return
        }
        // Reads the bean under the same key saveSchemeGameBean writes. It is null on a first run
        // or when the MMKV instance is unavailable.
        val mmkv: MMKV? = PMMKV.getInstance().getMmkv()
        schemeGameBean = mmkv?.decodeParcelable(
            KV_SCHEME_GAME_BEAN, SchemeGameBean::class.java)
        Logger.i("initData  mSchemeGameBean: $schemeGameBean")
        // The start point for the consuming_time event tracked at the end of startGameLoading.
        AppProcessTrack.setLoginStartTime(SystemClock.elapsedRealtime())
        homeViewModel.bindMilinkAccount()
        observeSysConfig()
        gamePrepareViewModel.reqPublicIp()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * 初始化检测逻辑
     */
    private fun observeSysConfig() {
        // 0.系统配置
        val r = SystemClock.elapsedRealtime()
        AppProcessTrack.trackCurrentEvent(AppProcessTrack.EVENT.EVENT_CHECK, "sysConfig_api")
        homeViewModel.systemConfig.observe(this) { res ->
            if (res.isSucceed){
                AppProcessTrack.trackCheckEvent("sysConfig_api", true, r)
                res.data?.let { systemInfo ->

                    val content = systemInfo.gameMaintainInfo?.content ?: ""
                    val downloadGuide = systemInfo.gameMaintainInfo?.downloadGuide ?: false
                    // Non-empty maintenance content stops the flow here. No config is stored, the
                    // plugin is not started and no login is attempted.
                    if (!TextUtils.isEmpty(content)) {
                        showMaintainDialog(content, downloadGuide)
                        return@let
                    } else {
                        GlobalGameResource.getInstance().sdkKeyParameter = systemInfo.vendorConfig
                        GlobalGameResource.getInstance().gameInfo = systemInfo.gameInfo // 游戏配置
                        systemInfo.gameInfo?.let {
                            GlobalGameResource.getInstance().cacheGameInfo(it)
                        }
                        systemInfo.progressBarInfo?.let {
                            // 进度条配置
                            GameManager.setProgressBarInfo(it)
                        }
                        systemInfo.channelInfo?.let {
                            // 渠道号配置
                            GameManager.setMediaChannel(it.mediaChannel)
                            GameManager.setOriginPkgChannel(it.originPkgChannel)
                        }

                        // 更新V2
                        selfUpdateConfig = systemInfo.selfUpdateConfig
                        GameManager.setDurationSpecification(systemInfo.durationSpecification)

                        // 初始化云游戏插件
                        initCloudPlugin()
                        checkLoginState()
                    }
                }
            }else{
                // 弹框提示，调用接口失败
                CommonDialogCenter.getInstanceLazy()
                    .showResourceErrorDialog(res.code,"[sysConfigV2_api]${res.message}",this)

                AppProcessTrack.trackApiError("sysConfigV2_api","${res.code}", "1")
                AppProcessTrack.trackCheckEvent("sysConfig_api", false, r,"${res.code}")
            }

        }
    }

    private fun checkLoginState() {
        AppProcessTrack.trackCheckSuccess("dp_login")
        // A requested account change forces the SDK login whatever credentials are saved, and
        // keeps the current GC flag.
        if (schemeGameBean?.changeAccount == true){
            val gcLoginType = AccountManger.getInstance().isGcLoginType()
            Logger.i( "miAuthLogin  changeAccount == true")
            startAuthLogin(gcLoginType)
            return
        }
        val preFUid = AccountManger.getInstance().getPreFUid()
        Logger.i("preFUid $preFUid")
        if (AccountManger.getInstance().isGcLoginType()){
            // For GC logins the bean's own credentials are checked. A null bean, an empty token or
            // an fUid of 0 sends the user to the SDK login.
            if (isLoginInvalid()) {
                Logger.i( " miAuthLogin")
                startAuthLogin(true)
                return
            }
            GameManager.setLoginType(1)
            Logger.i("zennoRioLogin 22222")
            zennoRioLogin()
            return
        }
        val account: MilinkAccount?
        account = if (preFUid == 0L){
            AccountManger.getInstance().getCacheAccount()
        } else{
            if (schemeGameBean != null && schemeGameBean!!.fUid == preFUid) {
                MilinkAccount.fromSchemeGameBean(schemeGameBean)
            }else {
                AccountManger.getInstance().getCacheAccount()
            }
        }
        Logger.log("获取缓存账号: $account")
        // No reusable account means a fresh SDK login, with the default non-GC flag.
        if (account != null){
            Logger.i("走免登录逻辑")
            Logger.log("走免登录逻辑")
            GameManager.setLoginType(3)
            // Copies the chosen account's credentials into the bean, because zennoRioLogin reads
            // the token and fUid only from schemeGameBean.
            schemeGameBean?.serviceToken = account.serviceToken
            schemeGameBean?.fUid = account.fUid
            zennoRioLogin()
        }else{
            Logger.i(" account == null ")
            startAuthLogin()

        }
    }

    // 游戏登录与用户信息合并到一起
    private fun zennoRioLogin(isRealNameVerify: Boolean = false) {
        // Returns without logging in when no bean was loaded.
        val bean = this@GamePrepareFragment.schemeGameBean ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            // isMiAuthLoginType keeps its default false, so a success here shows the
            // resume-or-change dialog rather than saving the bean.
            startLoginAndGetUserInfo(
                LoginParams(bean.serviceToken, bean.fUid),
                isRealNameVerify = isRealNameVerify
            )
        }
    }

    /**
     * Logs in from already fetched user resources. launchWhenCreated holds the call until the
     * fragment reaches CREATED. Only auth logins save the bean, with cacheLogin true, so the
     * account cache is left alone. Every success then starts game loading.
     */
    fun startGetUserInfo(
        userResourcesInfo: UserResourcesInfo,
        isMiAuthLoginType: Boolean = false
    ) {
        lifecycleScope.launchWhenCreated {
            homeViewModel.processUserLoginAfter(
                userResourcesInfo,
                false,
                { result: ResponseResult<UserInfoBean> ->
                    reportCloudUserApi(result)
                },
                {
                    // 处理成功的情况
                    if (isMiAuthLoginType) {
                        schemeGameBean?.let { saveSchemeGameBean(it, true) }
                    }
                    startGameLoading()
                },
                // 处理错误的情况
                { resErrCode: Int, errMsg: String, apiName: String ->
                    handleResultCode(resErrCode, errMsg, apiName)
                },
                { content: String ->
                    showNetErrorDialog(content)
                }
            )
        }
    }

    /**
     * The callbacks run in this order of cases: a result report, success, an API error code with
     * its message and API name, or a network error text. An auth login saves the bean with
     * cacheLogin false, which also stores the account, and then loads the game. Any other login
     * asks whether to keep or switch accounts.
     */
    fun startLoginAndGetUserInfo(
        loginParams: LoginParams,
        isMiAuthLoginType: Boolean = false,
        isRealNameVerify: Boolean = false
    ) {
        lifecycleScope.launchWhenCreated {
            homeViewModel.loginAndGetUserInfo(
                loginParams,
                isRealNameVerify,
                { result: ResponseResult<UserInfoBean> ->
                    reportCloudUserApi(result)
                },
                {
                    // 联运登录成功后保存账号，缓存账号登录时询问是否切换账号
                    if (isMiAuthLoginType) {
                        schemeGameBean?.let { saveSchemeGameBean(it, false) }
                        startGameLoading()
                    } else {
                        showAccountChangeDialog()
                    }
                },
                // 处理错误的情况
                { resErrCode: Int, errMsg: String, apiName: String ->
                    handleResultCode(resErrCode, errMsg, apiName)
                },
                { content: String ->
                    showNetErrorDialog(content)
                }
            )
        }
    }

    // 上报用户信息接口结果
    private fun reportCloudUserApi(responseResult: ResponseResult<UserInfoBean>) {
        // The previous lastLoginTime comes from the user info already held by GameManager, and the
        // new one from this response. Any exception is dropped, so a reporting failure cannot stop
        // the login chain.
        try {
            val preLastLoginTime = GameManager.getUserInfo()?.lastLoginTime
            AppProcessTrack.trackCheckEvent(
                "cloudUser_api",
                true,
                SystemClock.elapsedRealtime(),
                priorityQueuedTimes = GameManager.getUserInfo()?.priorityQueuedTimes ?: 0,
                lastLoginTime = responseResult.data?.lastLoginTime,
                preLastLoginTime = preLastLoginTime,
                priorityQueuedSavedSeconds = GameManager.getUserInfo()?.priorityQueuedSavedSeconds ?: 0
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Called from the background executor in startGameLoading. The launch puts the work back on
     * the fragment's lifecycle scope.
     */
    private fun initConfig() {
        lifecycleScope.launch {
            launchGameViewModel.initConfig()
        }
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onRelease() {
        super.onRelease()
        // Pairs with onPreCreate, so upgrade and close events stop arriving once the fragment is
        // released.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initListeners(savedInstanceState: Bundle?) {

        // initCloudPlugin posts code 101 on failure. Code 100 gets its own dialog, and every other
        // code is ignored.
        launchGameViewModel.loadingStatus.observe(this){ errorCode->
            when (errorCode) {
                // 云游戏插件初始化失败
                101 -> {
                    CommonDialogCenter.getInstanceLazy().showResourceErrorDialog(
                        101,
                        "WlSDk init failed",
                        this@GamePrepareFragment
                    )
                }
                100 -> {
                    CommonDialogCenter.getInstanceLazy().showResourceErrorDialog(
                        100,
                        "WlSDk Parameters not ready before speed measurement",
                        this@GamePrepareFragment
                    )
                }
                else -> {}
            }
        }
    }


    companion object {

        const val noticeFloatPageTag = "NoticeFloatPage"
        /**
         * The same key is read in initData and written in saveSchemeGameBean.
         */
        private const val KV_SCHEME_GAME_BEAN = "key_scheme_game_bean_v1"

        fun newInstance(bundle: Bundle): GamePrepareFragment {
            return GamePrepareFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * 判断是否需要重新登录
     */
    private fun isLoginInvalid(): Boolean {
        // Counts as invalid when the token is null or empty, or the fUid is missing or not
        // positive: an fUid of 0 or -1 returns true.
        return (TextUtils.isEmpty(schemeGameBean?.serviceToken) || (schemeGameBean?.fUid
            ?: 0) <= 0)
    }

    private fun startAuthLogin(isGcLoginType: Boolean = false) {
        Logger.log(">>>>>>>> 开始联运登录逻辑")
        AppProcessTrack.trackCheckSuccess("dp_sdk_login")
        AppProcessTrack.trackCurrentEvent(AppProcessTrack.EVENT.EVENT_CHECK, "sdk_login")

        // 标识登录类型为milink
        GameManager.setLoginType(2)
        // Without an attached activity the SDK login is skipped silently.
        val fragmentActivity = hostActivity ?: return
        val r = SystemClock.elapsedRealtime()
        miAuthLogin = MiAuthLogin(fragmentActivity)
        miAuthLogin.login(
            this@GamePrepareFragment.lifecycleScope,
            { loginParams: LoginParams ->
                AppProcessTrack.trackCheckEvent("sdk_login", true, r)
                AppMonitorControlTrack.getLazyInstance().trackServiceQuality("auth_login", true)
                // Both login types use the token returned by the SDK. Only a non-GC login is marked
                // as an auth login, so it gets saved.
                if (isGcLoginType) {
                    startLoginAndGetUserInfo(loginParams)
                } else {
                    startLoginAndGetUserInfo(loginParams, true)
                }
            },
            { errorCode: Int, errorMsg: String ->
                Logger.log(">>>>>>>> 联运登录失败")
                // The retry calls startAuthLogin with its default, so it always runs as a non-GC
                // auth login.
                CommonDialogCenter.getInstanceLazy().showReloginDialog(this@GamePrepareFragment) {
                    startAuthLogin()
                }
                AppProcessTrack.trackApiError("miAuth-token_api","$errorCode","1")
                AppProcessTrack.trackCheckEvent("sdk_login", false, r)
                AppMonitorControlTrack.getLazyInstance().trackServiceQuality("auth_login", false)
            }
        )
    }

    private fun startGameLoading() {
        // A plain thread is used because initLatch.await blocks. The real work then moves to the
        // background executor.
        thread {
            try {
                // 等待游戏插件初始化完成
                initLatch.await()
                BackgroundExecutor.executor.execute {
                    initConfig()
                    val manger = AccountManger.getInstance()
                    // Saved so that the next checkLoginState can match this fUid against the bean;
                    // 0 is stored when no bean exists.
                    manger.setPreFUid(schemeGameBean?.fUid ?: 0L)
                    // Example: with selfUpdateConfig null or true, and needUpgrade set with a
                    // forced update, status 3 is tracked and the dialog shows; a non-forced update
                    // gives 2; no upgrade gives 1 and the loading event is posted.
                    if (selfUpdateConfig == null){
                        if (needUpgrade) {
                            var i = 0
                            if (upgradeResult != null && upgradeResult!!.isForceUpdate()){
                                i = 3
                            }else{
                                i = 2
                            }
                            AppProcessTrack.trackCheckEvent("update_app", true, 0L, resultStatus = i, resultCount = 1)
                            hostActivity?.let {
                                showUpgradeDialog(it, upgradeResult)
                            }
                        } else {
                            AppProcessTrack.trackCheckEvent("update_app", true, 0L, resultStatus = 1)
                            RxBus.get().post("GAME_LOADING", LoadingEvent())
                        }
                    }else if (selfUpdateConfig == true){
                        if (needUpgrade) {
                            var i = 0
                            if (upgradeResult != null && upgradeResult!!.isForceUpdate()){
                                i = 3
                            }else{
                                i = 2
                            }
                            AppProcessTrack.trackCheckEvent("update_app", true, 0L, resultStatus = i, resultCount = 1)
                            hostActivity?.let {
                                showUpgradeDialog(it, upgradeResult)
                            }
                        } else {
                            AppProcessTrack.trackCheckEvent("update_app", true, 0L, resultStatus = 1)
                            RxBus.get().post("GAME_LOADING", LoadingEvent())
                        }
                    }else{
                        AppProcessTrack.trackCheckEvent("update_app", true, 0L, resultStatus = 1)
                        RxBus.get().post("GAME_LOADING", LoadingEvent())
                    }

                    // Measures from the start time set in initData.
                    AppProcessTrack.trackCheckEvent("consuming_time", true, AppProcessTrack.getLoginStartTime())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //恢复或切换账号
    private fun showAccountChangeDialog() {
        // The switch button starts a non-GC auth login and shows a hint toast. The resume button
        // loads the game with the credentials already in use.
        CommonDialogCenter.getInstanceLazy().showResumeOrChangeAccountDialog(
            this@GamePrepareFragment,
            {
                startAuthLogin(false)
                ToastHelper.showToastMessageWithDuration("点击“切换账号”选择要登录的账号", false) },
            {
                startGameLoading()
            })
    }

    private fun showForceOfflineDialog(){
        CommonDialogCenter.getInstanceLazy().showGameLimitDialog(this@GamePrepareFragment)
    }

    private fun showKickDialog(kickType: Int) {
        // kickType 1 means another device is playing; any other value uses the "game in progress"
        // text.
        val content = if (kickType == 1) {
            ResUtils.getString(R.string.dialog_playing_otherdevice_content)
        } else {
            ResUtils.getString(R.string.dialog_playing_game_content)
        }

        CommonDialogCenter.getInstanceLazy().showKickOutDialog(content, this@GamePrepareFragment, {
            // Retries the saved-token login once the fragment is at least CREATED.
            lifecycleScope.launchWhenCreated {
                zennoRioLogin()
            }
        }, "GamePrepareFragment")
    }

    private fun showNetErrorDialog(content: String) {
        // The retry always uses the saved bean's token, whichever login path failed.
        CommonDialogCenter.getInstanceLazy().showNetErrorDialog(content, this@GamePrepareFragment) {
            zennoRioLogin(false)
        }
    }

    /**
     * 显示实名认证dialog
     */
    private fun showRealNameDialog() {
        // Confirming opens the real-name page, whose result realNameLauncher handles.
        CommonDialogCenter.getInstanceLazy().showRealNameDialog(this) { _: View ->
            startRealNameActivity()
            AppEventTrack.getInstance().trackClickError(
                "路由闪屏页", "realNameEnsure_0_1", false)
        }
        AppEventTrack.getInstance().trackViewError(
            "路由闪屏页",
            "realNameEnsure_0_0", false)
        AppProcessTrack.trackCurrentEvent(AppProcessTrack.EVENT.EVENT_CHECK, "realName_check")
    }

    private fun showMaintainDialog(content: String, downloadGuide: Boolean) {
        CommonDialogCenter.getInstanceLazy().showMaintenanceDialog(
            content,
            downloadGuide,
            this@GamePrepareFragment
        )
    }

    private fun showUpgradeDialog(act: FragmentActivity, result: UpdateResult?) {
        AppProcessTrack.trackCurrentEvent(AppProcessTrack.EVENT.EVENT_CHECK, "update_app")
        val upgradeDialog: UpgradeDialog
        // Does nothing without a result. Otherwise it closes the open child dialogs first, so the
        // upgrade dialog is the only one shown.
        if (result != null) {
            dismissChildDialogs()
            upgradeDialog = UpgradeDialog()
            upgradeDialog.setUpdateResult(result)
            upgradeDialog.show(act.supportFragmentManager, "UpgradeDialog")
            upgradeDialog.setUpgradeListener(DismissListener(result))
        }
    }

    private fun dismissChildDialogs() {
        try {
            // Only BaseDialogFragment children are closed. dismissAllowingStateLoss lets this work
            // after the state has been saved.
            childFragmentManager.fragments.forEach {
                if (it is BaseDialogFragment) {
                    it.dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleResultCode(resErrCode: Int, errMsg: String, apiName: String) {
        // 网络异常
        if (resErrCode == 31) {
            showNetErrorDialog(ResUtils.getString(R.string.dialog_content_try_connect))
            AppProcessTrack.trackApiError(apiName,resErrCode.toString(), "1")
            return
        // 连接超时
        } else if (resErrCode == 32) {
            showNetErrorDialog(ResUtils.getString(R.string.dialog_content_connect_timeout))
            AppProcessTrack.trackApiError(apiName, resErrCode.toString(), "1")
            return
        }
        // Of the remaining codes, only unknown ones are tracked as API errors. The known codes
        // lead straight to their dialogs or to a new login.
        when(resErrCode){
            // 账号在其他设备登录
            5000 -> {
                showKickDialog(1)
            }
            // 账号正在游戏中
            5001 -> {
                showKickDialog(2)
            }
            //未进行实名认证
            5002 -> {
                showRealNameDialog()
            }
            // 登录凭证失效，重新登录
            5201, 5202, 5203 -> {
                startAuthLogin()
            }
            5007 -> {
                showForceOfflineDialog()
            }
            else -> {
                // 增加未知异常 弹框
                CommonDialogCenter.getInstanceLazy().showResourceErrorDialog(resErrCode,"[$apiName]$errMsg",this)
                AppProcessTrack.trackApiError(apiName, resErrCode.toString(), "1")
            }
        }
    }

    private fun startRealNameActivity() {
        // The launched activity's result comes back in realNameLauncher.
        realNameLauncher.launch(Intent(hostActivity, RealNameWebViewActivity::class.java))
    }

    @EventBusSubscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEvent(event: CloseEvent?) {
        hostActivity?.finish()
    }

    @EventBusSubscribe(threadMode = ThreadMode.MAIN)
    fun onShowUpgradeEvent(event: ShowUpgradeEvent?) {
        Logger.i( "更新弹窗$event")
        event?.let {
            // Events with isNeedUpgrade false change nothing, so an earlier upgrade request stays
            // in place.
            if (it.isNeedUpgrade) {
                needUpgrade = true
                upgradeResult = event.result
            }
        }
    }

    private fun saveSchemeGameBean(mSchemeGameBean: SchemeGameBean, cacheLogin: Boolean) {
        val mmkv: MMKV? = PMMKV.getInstance().getMmkv()
        // Stored so that the next initData restores this bean.
        mmkv?.encode(KV_SCHEME_GAME_BEAN, mSchemeGameBean)
        //统一处理登录账号格式，兼容联运账号登录和二维码扫码登入
        MilinkAccount.fromSchemeGameBean(
            mSchemeGameBean
        )
        // startLoginAndGetUserInfo passes false, so the account is saved for later password-free
        // login. startGetUserInfo passes true and leaves the cache unchanged.
        if (!cacheLogin) {
            //免登录逻辑 若生效则不清理缓存账号，保留原账号，直到用户重置账号
            val account = MilinkAccount.getInstance()
            AccountManger.getInstance().saveAccount(account)
        }
        // The analytics user id is the fUid as text, for example "123".
        AnalyticsManager.getInstance().setUserId(
            mSchemeGameBean.fUid.toString()
        )
    }

    private fun initCloudPlugin(){
        lifecycleScope.launchWhenCreated {
            // On failure code 101 goes to the listener in initListeners, a toast shows, and the
            // latch stays closed, so pending startGameLoading threads keep waiting.
            val initState = launchGameViewModel.initSdk()
            if(!initState){
                launchGameViewModel.loadingStatus.postValue(101)
                ToastUtils.showShort("游戏插件安装失败,请退出重试!")
                return@launchWhenCreated
            }
            initLatch.countDown()
        }
    }

    @Subscribe(tags = [Tag("maintain_download_game")], thread = EventThread.MAIN_THREAD)
    fun onGameDownload(event: MarketDownloadEvent){
        // The host activity finishes when the returned LiveData emits any value.
        gameGuideViewModel.startMarketDownload().observe(this){
            hostActivity?.finish()
        }
    }

}
