/*
 * Base loading screen for launching a cloud game. When the view is created it registers three
 * download receivers and adds a prepare fragment; when data is initialised it records a page view,
 * computes the screen resolution and may show the floating queue ball. Subclasses call
 * initGameLoading, which resets their state, attaches observers to the activity-scoped view models
 * and then fires the load, config and subscription requests. Each LiveData result is forwarded to
 * an abstract hook, while failures go to the shared dialog center or the no-play-time dialogs.
 * Both exit paths, finishLoadingPage and the dialog center's dismissDialog, quit the queue before
 * finishing the host activity without a transition animation.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.business.net.manager.UserInfoManager
import com.cloud.mobilecloud.util.postTrackExitEvent
import android.graphics.Point
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.net.entity.HttpExp
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.core.bean.LoadGameResult
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.bean.NodeSpeedResult
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.bean.QueueResult
import com.cloud.core.bean.UserInfoBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.dialog.NoPlayTimeDialog
import com.cloud.mobilecloud.dialog.NoTimeRewardVideoDialog
import com.cloud.mobilecloud.dialog.PadNoPlayTimeDialog
import com.cloud.mobilecloud.dialog.dialogcenter.NewGameLoadingDialogCenter
import com.cloud.mobilecloud.manager.GameStatus
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import com.cloud.mobilecloud.services.SyncAccountService
import com.cloud.mobilecloud.util.DirectMailProgressReceiver
import com.cloud.mobilecloud.util.DirectMailStatusReceiver
import com.cloud.mobilecloud.util.GCDownloadReceiver
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameCommonViewModel
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameMenuViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.LaunchGameViewModel
import com.cloud.viewmodel.PayViewModel
import com.cloud.viewmodel.platform.RewardVideoAdViewModel
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.OperationGuideBean
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.event.UiModeChangeNoTimeLoadingPageEvent
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvi.base.BaseFragment
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import kotlinx.coroutines.delay
import unnamed.DensityManager
import unnamed.DisplayHelper
import unnamed.DisplayModeChecker
import unnamed.FoldDeviceUtils
import unnamed.FragmentQueueHost
import unnamed.GameSchemeHelper
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.CloudEnvironment
import unnamed.AppConfig
import unnamed.ResUtils
import kotlin.math.max
import kotlin.math.min

/**
 * VB is the view binding type passed to BaseFragment; subclasses supply the layout and implement
 * the abstract hooks declared further down.
 */
abstract class BaseGameLoadingFragment<VB : ViewBinding> : BaseFragment<VB>() {

    companion object

    /**
     * 加载页面文案：压缩中...
     */
    private var archiving = false

    /**
     * 是否处于归档（压缩）状态，显示不同的加载文案
     */
    @JvmName("updateArchiving")
    fun setArchiving(isArchiving: Boolean) {
        // The flag is read only by loadingTextRes, so the loading text changes the next time that
        // getter is evaluated.
        archiving = isArchiving
    }

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same host activity;
     * it sends the load, queue and node requests and exposes the LiveData observed in
     * observerLiveData.
     */
    val launchGameViewModel: LaunchGameViewModel by activityViewModels()

    private val subscribeViewModel: GameSubscribeViewModel by activityViewModels()

    /**
     * rewardAdViewModel and rewardVideoAdViewModel are the same instance, because both ask the
     * activity's store for RewardVideoAdViewModel under the default key.
     */
    val rewardAdViewModel: RewardVideoAdViewModel by activityViewModels()

    val gameCommonViewModel: GameCommonViewModel by activityViewModels()

    /**
     * 游戏玩法指引
     */
    val gameGuideViewModel: GameGuideViewModel by activityViewModels()

    /**
     * 支付
     */
    val payViewModel: PayViewModel by activityViewModels()

    /**
     * 激励视频广告
     */
    val rewardVideoAdViewModel: RewardVideoAdViewModel by activityViewModels()

    /**
     * 游戏加载流程弹窗中心
     */
    val dialogCenter = NewGameLoadingDialogCenter(object : FragmentQueueHost {
        // Dialogs are shown through the child fragment manager, so they are tied to this
        // fragment's lifecycle rather than the activity's.
        override fun getFragmentManager(): FragmentManager = childFragmentManager
        // Same steps as finishLoadingPage, except the exit tracking event is posted first.
        override fun dismissDialog() {
            postTrackExitEvent()
            launchGameViewModel.quitQueue()
            getHostActivity()?.run {
                finish()
                overridePendingTransition(0, 0)
            }
        }

        // Passes the dialog's retry choice on to the subclass's allocation logic.
        override fun startQueue(switchNode: Boolean, startQueue: Boolean) {
            startAllocateGameResource(switchNode, startQueue)
        }

        override fun kickOut(needKick: Boolean) {
            onNeedKick(needKick)
        }
    })
    /**
     * Set in initView and cleared in onReleaseResource; nullable so that release does nothing if
     * init never ran.
     */
    var progressReceiver: DirectMailProgressReceiver? = null
    var statusReceiver: DirectMailStatusReceiver? = null
    var downloadReceiver: GCDownloadReceiver? = null


    /**
     * 游戏菜单管理
     */
    val gameMenuViewModel: GameMenuViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        // 注册游戏下载进度监听
        progressReceiver = DirectMailProgressReceiver().apply { register() }

        // 注册游戏资源下载状态监听
        statusReceiver = DirectMailStatusReceiver().apply { register() }

        downloadReceiver = GCDownloadReceiver().apply { register() }

        // The prepare fragment is added only once per child fragment manager; see the tag check in
        // addGamePrepareFragment.
        addGamePrepareFragment()
    }

    /**
     * 页面加载
     */
    override fun initData(savedInstanceState: Bundle?) {
        AppEventTrack.getInstance().trackPv(
            "712.0.0.0.17334",
            "loadingPage",
            "加载页"
        )
        // initGameLoading computes the resolution again, so the value is refreshed right before
        // loading starts.
        updateScreenResolution()

        checkAndShowQueueBall()
    }

    /**
     * 根据排队资源状态更新悬浮球状态
     */
    fun updateQueueBallStatus(queueResourceBean: QueueResourceBean?) {
        // A non-null sdkParams takes priority over state: the ball shows QUEUE_FINISH, and a 60000
        // ms timer then switches it to DISCONNECT. removeCallbacksAndMessages(null) clears every
        // pending callback on this handler, so repeated calls restart the timer instead of
        // stacking several.
        if (queueResourceBean?.sdkParams != null) {
            SuspensionBallHelper.updateStatus(GameStatus.QUEUE_FINISH)
            handler.removeCallbacksAndMessages(null)
            // 60 秒后将悬浮球切换为断开状态
            handler.postDelayed({
                SuspensionBallHelper.updateStatus(GameStatus.DISCONNECT)
            }, 60000L)
            return
        }
        // A null bean leaves the ball unchanged; only state GR_QUEUE shows the queue position, and
        // any other state shows LOADING.
        if (queueResourceBean != null) {
            if (queueResourceBean.state == "GR_QUEUE") {
                SuspensionBallHelper.updateStatus(GameStatus.QUEUE, queueResourceBean.queue)
            } else {
                SuspensionBallHelper.updateStatus(GameStatus.LOADING)
            }
        }
    }

    /**
     * 更新屏幕分辨率
     */
    fun updateScreenResolution() {
        getHostActivity()?.let {
            val point = Point()
            // getRealSize reports the full display including system bars, in the current rotation.
            it.windowManager.defaultDisplay.getRealSize(point)
            val width = point.x
            val height = point.y
            // Landscape is chosen when the activity is locked to landscape or the restored game
            // info has verticalScreen 0; a null game info falls through to portrait. Example: a
            // 1080 by 2400 display gives 2400x1080 in landscape and 1080x2400 otherwise.
            if (DisplayHelper.isLandscapeLocked(activity)
                ||
                GameInfoManager.getInstance().restoreGameInfo()?.verticalScreen == 0
            ) {
                launchGameViewModel.resolution = "${max(width, height)}x${min(width, height)}"
            } else {
                launchGameViewModel.resolution = "${min(width, height)}x${max(width, height)}"
            }
            Logger.log("screenResolution: ${launchGameViewModel.resolution}")
            // AppGlobal keeps the raw width and height as measured, unlike the ordered resolution
            // string.
            AppGlobal.instance.screenWidth = width
            AppGlobal.instance.screenHeight = height
        }
    }

    /**
     * 判断是否显示排队球
     */
    fun checkAndShowQueueBall() {
        val activity = getHostActivity() ?: return
        // The ball appears only when GameSchemeHelper does not report floating windows as disabled
        // and the display mode allows it; it starts in QUEUE state.
        if (!GameSchemeHelper.isFloatWindowDisabled()) {
            if (DisplayModeChecker.canShowQueueBall(activity)) {
                SuspensionBallHelper.showSuspensionBall()
                SuspensionBallHelper.updateStatus(GameStatus.QUEUE)
            }
        }
    }

    /**
     * 释放资源
     */
    override fun onReleaseResource() {
        // Each receiver is unregistered and then nulled, so a second call does nothing.
        super.onReleaseResource()
        progressReceiver?.unregister()
        progressReceiver = null
        statusReceiver?.unregister()
        statusReceiver = null
        downloadReceiver?.unregister()
        downloadReceiver = null

    }

    fun restartGame() {
        // launchWhenResumed suspends until the fragment is resumed, so a restart requested in the
        // background waits; after a 500 ms delay it navigates to the relaunched game and then
        // closes this page.
        lifecycleScope.launchWhenResumed {
            delay(500)
            AppNavigator.instance.navigateToGame(reLaunchGame = true)
            finishLoadingPage()
        }
    }

    fun initGameLoading() {
        updateScreenResolution()
        // Order matters: subclass state is reset and observers are attached before any request is
        // fired, so the first results reach fresh state.
        launchGameViewModel.quickQueue = true
        onResetGameState()
        observerLiveData()

        launchGameViewModel.loadGame()
        launchGameViewModel.getGameConfigByLoading()
        subscribeViewModel.subscribeStatus()
        onPrepareGame()
        gameMenuViewModel.fetchOperationGuide(GameInfoManager.getInstance().getGameId())
    }

    /**
     * Observers use the fragment itself as owner and new lambdas on every call, so this should run
     * once per fragment; a second call would deliver each result twice.
     */
    fun observerLiveData() {
        // 获取游戏基本信息
        launchGameViewModel.gameConfigLiveData.observe(this) {
            // A null response or null data is ignored.
            it?.data?.let { gameConfigInfo ->
                onGameConfigLoaded(gameConfigInfo)
            }
        }
        // 获取用户信息
        launchGameViewModel.userInfoLiveData.observe(this) { userInfo ->
            UserInfoManager.getInstance().userInfo = userInfo
            // User info is stored globally before the account sync service starts and before the
            // subclass hook runs, so both can read it.
            getHostContext()?.let { SyncAccountService.startSyncService(it) }
            onUserInfoLoaded(userInfo)
        }
        // 错误流程
        launchGameViewModel.failureLiveData.observe(this) { result ->
            val errCode = result.errCode
            val errMsg = result.errMsg
            val resErrCode = result.resErrCode
            // Only two codes are handled: -104 opens the no-play-time dialog, and -102 passes
            // resErrCode, not errCode, to dispatchErrorScene. Other codes are dropped.
            when (errCode) {
                -104 -> dispatchNoPlayTime()
                -102 -> dispatchErrorScene(resErrCode, errMsg, "getUserInfoApi")
            }
        }
        // 获取节点测速结果
        launchGameViewModel.speedResultLiveData.observe(this) { result ->
            Logger.logInfo("获取到节点测速结果: $result")
            onNodeSpeedResult(result)
        }
        // 获取排队结果
        launchGameViewModel.queueResultLiveData.observe(this) { result ->
            onQueueResult(result)
        }
        // 申请游戏资源结果
        launchGameViewModel.loadGameResultLiveData.observe(this) { result ->
            onLoadGameResult(result)

        }
        // 激励视频获取到奖励
        rewardAdViewModel.rewardLiveData.observe(this) {
            // Reward handling waits until the fragment is resumed; only a successful result with
            // non-null data reaches the hook.
            lifecycleScope.launchWhenResumed {
                val rewardInfo = it.data
                if (it.isSuccess() && rewardInfo != null) {
                    onRewardInfoLoaded(rewardInfo)
                }
            }
        }
        launchGameViewModel.queueArchivingLiveData.observe(this) {
            // A null value clears the archiving flag.
            setArchiving(it ?: false)
        }
        gameMenuViewModel.guideNotifyLiveData.observe(this) { show ->
            if (show) {
                // Guide JSON is read from MMKV under Operation_Guide plus the game id; an absent
                // mmkv or string is handed to GsonUtils as is, and only a non-null result is used.
                val mmkv = PMMKV.instance.mmkv
                val data = GsonUtils.fromJson(
                    mmkv?.decodeString("Operation_Guide" + GameInfoManager.getInstance().getGameId()),
                    OperationGuideBean::class.java
                )
                Logger.log("GameLoading data:$data")
                if (data != null) {
                    // Details are sorted by descending id, and each guide picture is loaded in
                    // advance through ImageLoader with the load-fail image as fallback; a detached
                    // fragment skips the load.
                    val detailsList = data.keyGuideDetails.sortedWith(KeyGuideIdComparator())
                    Logger.log("GameLoading sortedList:$detailsList")
                    detailsList.forEach {
                        context?.let { ctx ->
                            ImageLoader.loadImage(
                                it.guidePic, R.drawable.img_load_fail, ctx
                            )
                        }
                        Logger.log("GameLoading preload image")
                    }
                }
            }
        }
    }

    /**
     * Result hooks invoked from observerLiveData; the config and reward hooks receive only
     * non-null data.
     */
    abstract fun onGameConfigLoaded(gameConfigInfo: GameConfigInfo)
    abstract fun onUserInfoLoaded(userInfo: UserInfoBean)
    abstract fun onNodeSpeedResult(result: NodeSpeedResult)
    abstract fun onQueueResult(result: QueueResult)
    abstract fun onLoadGameResult(loadGameResult: LoadGameResult)
    abstract fun onRewardInfoLoaded(rewardInfo: RewardInfo)

    /**
     * onResetGameState and onPrepareGame run inside initGameLoading; startAllocateGameResource and
     * onNeedKick are called from the dialog center host.
     */
    abstract fun onResetGameState()
    abstract fun onPrepareGame()
    abstract fun startAllocateGameResource(switchNode: Boolean = false, startQueue: Boolean = false)
    abstract fun onNeedKick(needKick: Boolean)
    abstract fun onFirstFrameRendered(firstFrame: Boolean, exitApp: Boolean)

    @get:DrawableRes
    val loadingBackgroundRes: Int
        get() {
            // A half-open fold also counts as landscape; half-open devices get a fold background,
            // and all other devices get the landscape or portrait default depending on the
            // landscape lock.
            val isLandScape: Boolean = DisplayHelper.isLandscapeLocked(activity)
                    || FoldDeviceUtils.isHalfOpenWrapper()
            val defaultRes =
                if (isLandScape) R.drawable.bg_game_loading_landscape_new else R.drawable.bg_game_loading_portrait
            return if (FoldDeviceUtils.isHalfOpenWrapper()) {
                if (isLandScape) R.drawable.bg_fold_land_loading else R.drawable.bg_fold_portait_loading
            } else {
                defaultRes
            }
        }

    @get:StringRes
    val loadingTextRes: Int
        get() = if (archiving) R.string.loading_archiving else R.string.loading_resource

    val appVersionText: String
        get() {
            // Label of the environment name, a space, then the app version.
            return CloudEnvironment.env.name + " " + AppConfig.appVersion
        }

    fun addGamePrepareFragment() {
        @Suppress("SpellCheckingInspection")
        val tag = "tag_game_prepare"
        // The tag check keeps a single prepare fragment even after state restore;
        // commitAllowingStateLoss lets the add run after onSaveInstanceState without throwing.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction()
                .add(GamePrepareFragment.create(), tag)
                .commitAllowingStateLoss()
        }
    }

    fun switchNode(node: NodeResultItem?, speedType: Int) {
        // Only tracks the node together with the current network signal and the speed type, with a
        // fixed last argument of 1; a null node does nothing.
        val mw = gameCommonViewModel.getNetworkSignal()
        node?.let {
            launchGameViewModel.trackNodeInfo(
                it, mw, speedType,
                1
            )
        }
    }

    open fun dispatchErrorScene(errCode: Int, errMsg: String, apiName: String) {
        Logger.log("dispatchErrorScene: $errCode, $errMsg, $apiName")
        // 5000 and 5001 open the kick dialog with types 1 and 2, and 5007 opens the game limit
        // dialog. Unknown-host and timeout errors show the network dialog, and anything else shows
        // the resource error dialog with the API name prefixed, e.g. [getUserInfoApi]msg. Every
        // case except kick and limit reports the API error.
        when (errCode) {
            5000 -> {
                dialogCenter.showKickDialog(1)
            }

            5001 -> {
                dialogCenter.showKickDialog(2)
            }

            5007 -> {
                dialogCenter.showGameLimitDialog()
            }

            HttpExp.HTTP_UNKNOWN_HOST.code -> {
                dialogCenter.showNetErrorDialog(ResUtils.getString(R.string.dialog_content_try_connect))
                AppProcessTrack.reportApiError(apiName, errCode.toString(), "1")
            }

            HttpExp.HTTP_TIMEOUT.code -> {
                dialogCenter.showNetErrorDialog(ResUtils.getString(R.string.dialog_content_connect_timeout))
                AppProcessTrack.reportApiError(apiName, errCode.toString(), "1")
            }

            else -> {
                dialogCenter.showResourceErrorDialog(errCode.toString(), "[$apiName]$errMsg")
                AppProcessTrack.reportApiError(apiName, errCode.toString(), "1")
            }
        }
    }

    /**
     * 退出
     */
    fun finishLoadingPage() {
        // Leaves the queue, then closes the host activity with no exit animation.
        launchGameViewModel.quitQueue()
        getHostActivity()?.run {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    open fun dispatchNoPlayTime() {

        val fragmentManager = childFragmentManager
        // Tablets get PadNoPlayTimeDialog with callback properties, and phones get
        // NoPlayTimeDialog with setters; both receive the same arguments. Every non-reward
        // callback finishes the loading page, and the reward callback opens the reward video
        // dialog with the reward info serialized into its arguments.
        if (DensityManager.isTabletLevel) {
            val bundle = Bundle().apply {
                putString("fromPage", "加载页")
                putBoolean("goFullScreen", true)
            }
            PadNoPlayTimeDialog.newInstance(bundle).also {
                it.showWithDefaultTag(fragmentManager)
                it.dismissCallback = {
                    finishLoadingPage()
                }
                it.rewardCallback = { rewardInfo ->
                    Logger.logEvent("showRewardDialog")
                    val rewardBundle = Bundle().apply {
                        putSerializable("rewardInfo", rewardInfo)
                    }
                    NoTimeRewardVideoDialog.newInstance(rewardBundle).showWithDefaultTag(fragmentManager)
                }
                it.confirmCallback = {
                    finishLoadingPage()
                }
                it.cancelCallback = {
                    finishLoadingPage()
                }
            }
        } else {
            val bundle = Bundle().apply {
                putString("fromPage", "加载页")
                putBoolean("goFullScreen", true)
            }
            NoPlayTimeDialog.newInstance(bundle).also {
                it.showWithDefaultTag(fragmentManager)
                it.setShowAction {
                    finishLoadingPage()
                }
                it.setRewardCallback { rewardInfo ->
                    Logger.logEvent("showRewardDialog")
                    val rewardBundle = Bundle().apply {
                        putSerializable("rewardInfo", rewardInfo)
                    }
                    NoTimeRewardVideoDialog.newInstance(rewardBundle).showWithDefaultTag(fragmentManager)
                }
                it.setCloseAction {
                    finishLoadingPage()
                }
                it.setCancelAction {
                    finishLoadingPage()
                }
            }
        }
    }

    /**
     * RxBus calls this on the main thread for the ui_mode_change_no_time_loading_page tag and
     * reopens the no-play-time dialog; the event's content is not read.
     */
    @Subscribe(tags = [Tag("ui_mode_change_no_time_loading_page")], thread = EventThread.MAIN_THREAD)
    fun onShowNoTimeFragmentAgain(@Suppress("UNUSED_PARAMETER") event: UiModeChangeNoTimeLoadingPageEvent) {
        dispatchNoPlayTime()
    }
}
