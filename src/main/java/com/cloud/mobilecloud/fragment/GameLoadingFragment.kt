/*
 * Drives the loading screen shown while a cloud game session is queued, given a node and launched.
 * initView, initListener and initData only prepare views, receivers and the prepare fragment. The
 * real flow starts when a GAME_LOADING bus event arrives: it registers LiveData observers on the
 * view models shared with the activity and asks LaunchGameViewModel to start the launch. Results
 * then come back through those observers. Node speed results pick a node, queue results update the
 * queue views and the suspension ball, and load results either enter the game or open an error
 * dialog through GameLoadingDialogCenter. Fields such as quickQueueing, queueReset and
 * firstQueueLength carry queue state from one queue update to the next, and releaseResource stops
 * the queue and unregisters the receivers.
 */
package com.cloud.mobilecloud.fragment

import com.welbenia.common.utils.singleClick
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.HttpExp
import com.cloud.common.net.track.AppMonitorControlTrack
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.core.bean.CustomData
import com.cloud.core.bean.DurationMessage
import com.cloud.core.bean.LoadGameResult
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.bean.NodeSpeedResult
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.bean.QueueResult
import com.cloud.core.bean.UserInfoBean
import com.cloud.core.interfaces.ZennoRioStatus
import com.cloud.core.interfaces.LoadGameStatus
import com.cloud.core.interfaces.QueueStatus
import com.cloud.core.interfaces.SpeedStatus
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.activity.GameContainerActivity
import com.cloud.mobilecloud.databinding.FragmentGameLoadingBinding
import com.cloud.mobilecloud.dialog.GameFloatWindowDialogFragment
import com.cloud.mobilecloud.dialog.NoPlayTimeDialog
import com.cloud.mobilecloud.dialog.PadBuyVIPDialog
import com.cloud.mobilecloud.dialog.dialogcenter.CommonDialogCenter
import com.cloud.mobilecloud.dialog.dialogcenter.GameLoadingDialogCenter
import com.cloud.mobilecloud.manager.GameStatus
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import com.cloud.mobilecloud.services.SyncAccountService
import com.cloud.mobilecloud.util.DirectMailProgressReceiver
import com.cloud.mobilecloud.util.DirectMailStatusReceiver
import com.cloud.mobilecloud.util.GCDownloadReceiver
import com.cloud.mobilecloud.widget.LoadingDownLoadView
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameCommonViewModel
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.LaunchGameViewModel
import com.cloud.viewmodel.PayViewModel
import com.cloud.viewmodel.platform.RewardVideoAdViewModel
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.MenuId
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.zennorio.xianjian.mi.bean.event.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.event.MenuMoreEvent
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.manager.UserInfo
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.network.NetworkHelper
import com.welbenia.common.screenfit.ScreenFitManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread

import kotlinx.coroutines.delay

import unnamed.AppInstallChecker
import unnamed.AppVersion
import unnamed.Logger
import unnamed.DeviceType
import unnamed.DownloadProgressEvent
import unnamed.DownloadStatusEvent
import unnamed.EnvConfig
import unnamed.FoldScreen
import unnamed.GameLoadingEvent
import unnamed.GameSchemeHelper
import unnamed.LaunchResult
import unnamed.AnnouncementDialogFragment
import unnamed.AnnouncementManager
import unnamed.PermissionUtil
import unnamed.ResUtils
import unnamed.ScreenFitStrategy
import unnamed.DisplayHelper
import unnamed.StepTrace
import unnamed.ToastHelper

@Deprecated("使用MobileGameLoadingFragment")
class GameLoadingFragment : BaseFragment<FragmentGameLoadingBinding>() {
    /**
     * Each view model comes from activityViewModels, so it is scoped to the hosting activity and
     * shared with other fragments in it, not tied to this fragment's view.
     */
    private val payViewModel: PayViewModel by activityViewModels()
    private val gameGuideViewModel: GameGuideViewModel by activityViewModels()
    private val gameCommonViewModel: GameCommonViewModel by activityViewModels()
    private val launchGameViewModel: LaunchGameViewModel by activityViewModels()
    private val gameSubscribeViewModel: GameSubscribeViewModel by activityViewModels()
    private val rewardVideoAdViewModel: RewardVideoAdViewModel by activityViewModels()

    /**
     * Set by cancelQuickQueue and cleared on queue success or retryQueue. While it is true,
     * progress ticks don't reach the time view and lastQueueResource is not overwritten, so the
     * earlier queue can be compared with the quick one.
     */
    private var quickQueueing = false
    /**
     * Snapshot of the last queue update taken before quick queue started, for non-VIP users only.
     * It supplies the "before" wait in updateWaitingTime and the position tracked on the speed-up
     * click, where a missing snapshot is sent as -1.
     */
    private var lastQueueResource: QueueResourceBean? = null
    private var rewardMax = false
    private var lastClickTime = 0L

    /**
     * Kept so refreshLayout can redraw the background and buy card after rotation or a
     * multi-window change. It is null until the config observer fires, and then the drawable
     * placeholders are used.
     */
    private var gameConfigResponse: ApiResponse<GameConfigInfo>? = null
    /**
     * Makes the buy-card exposure event fire once per fragment instance, even though
     * updateBuyVipCard runs on every layout refresh.
     */
    private var buyVipTracked = false

    /**
     * Node, kick-out, delay and error dialogs all open through this center, and releaseResource
     * asks it to dismiss its child dialogs.
     */
    private var dialogCenter: GameLoadingDialogCenter = GameLoadingDialogCenter(this)

    // 是否是重新排队
    private var queueReset = false

    /**
     * Passed to selectNode. CODE_SPEED_COMPLETE sets it to NODE_MODE_FIRST and CODE_CACHE_NODE
     * sets it to NODE_MODE_CACHE, each just before a node is selected.
     */
    private var nodeMode = NODE_MODE_FIRST

    /**
     * Captured at the first queuing update, or at the first one after queueReset is set. 0 means
     * not yet captured, and firstQueueLength > 1 later becomes a flag for the remaining-time view.
     */
    private var firstQueueLength = 0
    private var firstQueueTime = 0L

    /**
     * Created and registered only in initData on a fresh start, then unregistered and nulled in
     * releaseResource. The null checks stop a repeated initData from registering the same kind
     * twice.
     */
    private var progressReceiver: DirectMailProgressReceiver? = null
    private var statusReceiver: DirectMailStatusReceiver? = null
    private var gcDownloadReceiver: GCDownloadReceiver? = null

    /**
     * Tracks the page view, stores the real screen resolution on LaunchGameViewModel and
     * AppGlobal, and prints the environment and version. It also shows the floating ball in QUEUE
     * state, but only if the scheme allows float windows and the overlay permission is already
     * held.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        AppEventTrack.getInstance().trackPageView("712.0.0.0.17334", "loadingPage", "加载页")

        updateScreenResolution()

        mBinding.gameLoadingView.setAlertView()

        mBinding.tvEnv.text = EnvConfig.getEnvName() + " " + AppVersion.NAME
        val currentActivity = mActivity
        if (currentActivity != null && !GameSchemeHelper.isFloatWindowDisabled() && PermissionUtil.hasPermission(currentActivity, "android.permission.SYSTEM_ALERT_WINDOW")) {
            SuspensionBallHelper.apply {
                showBall()
                updateStatus(GameStatus.QUEUE)
            }
        }
        // Posting defers refreshLayout until after the root has been laid out, so the child views
        // it resizes have real sizes. refreshLayout itself returns early if the fragment was
        // detached in the meantime.
        mBinding.root.post {
            refreshLayout()
        }
    }

    /**
     * Only wires click handlers. Most of them read shared state (the current interest, the last
     * queue snapshot, the reward info) when clicked, not when wired.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        // Tapping the background moves the tip bar to its next tip.
        mBinding.ivGameBg.setOnClickListener {
            mBinding.tbvTip.showNextTip()
        }
        mBinding.loadingBuyVipView.setGoGameCenterAppVIP {
            activity?.let {
                // The source type sent with the purchase depends on whether the mobile cloud page
                // is current. Landscape-locked pads get a purchase dialog, and other devices hand
                // the purchase to gameGuideViewModel with the activity.
                val sourceType = if (AppGlobal.instance.isMobileCloudPage()) {
                    "yun_lineup"
                } else "yun_as_lineup"
                val buyBean = BuyVipBean(sourceType, GameConfigManager.instance.getGameId())
                if (DeviceType.isPad()) {
                    PadBuyVIPDialog.newInstance(buyBean, DisplayHelper.isLandscapeLocked(activity))
                        .showWithDefaultTag(childFragmentManager)
                } else {
                    gameGuideViewModel.buyVip(it, buyBean)
                }
            }
        }

        val llAppDownload = mBinding.llAppDownload
        llAppDownload.singleClick {
            val item = GameInfoManager.getInstance()
            // Only a game type of 6 enables this button. In that case the click is tracked even
            // when the package is already installed, but the download state changes only when it
            // is not installed.
            val gameNotInstalled = item.getGameType() == 6
            if (gameNotInstalled) {
                if (!AppInstallChecker.isInstalled(item.getPackageName())) {
                    // The view's current state picks the action: progress pauses, pause resumes,
                    // and any other state starts a new download.
                    if (mBinding.llAppDownload.curState == LoadingDownLoadView.State.progress) {
                        gameGuideViewModel.pauseDownload()
                    } else if (mBinding.llAppDownload.curState == LoadingDownLoadView.State.pause) {
                        gameGuideViewModel.resumeDownload()
                    } else {
                        gameGuideViewModel.startDownload()
                    }
                }

                AppEventTrack.getInstance().trackClick("lineupDownload_0_0", "加载页")
            }
        }
        // Tracks the speed-up click with the interest type and the last queue position (-1 without
        // a snapshot), then switches to quick queue. Without an interest the tracking is skipped,
        // but the switch still happens.
        mBinding.llTime.setClickQuickQueue {
            val interest = UserInfoManager.getInstance().getInterest()
            if (interest != null) {
                val param = HashMap<String, String>()
                param["lineupSpeedType"] = interest.interestsType.toString()
                param["click_speed_lineup_pos"] = (lastQueueResource?.queue ?: -1).toString()
                AppEventTrack.getInstance().trackPageClick("712.0.0.0.17333", "lineupSpeed_0_0", "加载页", param)
            }
            cancelQuickQueue()
        }
        // The loading view calls this with its current progress. It is ignored once loading is
        // complete and while quick queueing, so the time view keeps its quick-queue values.
        // Otherwise the time view gets the progress with no queue data.
        mBinding.gameLoadingView.setProgressListener {
            val currentTime = System.currentTimeMillis()
            if (launchGameViewModel.isLoadingComplete()) {
                return@setProgressListener
            }
            if (!quickQueueing) {
                lastClickTime = currentTime
                updateQueueProgress(null, it)
            }
        }
        // Does nothing unless the reward info reports at least one video. In that case it tracks
        // the total and viewed counts plus the current remaining time, then asks for rewarded
        // video 1 on the attached activity.
        mBinding.llRemainTime.singleClick {
            val hasVideo = rewardVideoAdViewModel.rewardInfo?.totalCount?.let { it > 0 } ?: false
            if (!hasVideo) {
                return@singleClick
            }
            rewardVideoAdViewModel.rewardInfo?.let { rewardInfo ->
                val param = HashMap<String, String>()
                param["max_video_cnt"] = rewardInfo.totalCount.toString()
                param["video_cnt"] = rewardInfo.viewedCount.toString()
                param["duration"] = mBinding.llRemainTime.getRemainTime().toString()
                param["show_type"] = "earn_duration"
                AppEventTrack.getInstance().trackEvent("remaining_duration", "加载页", param)
                activity?.let { rewardVideoAdViewModel.showRewardVideo(1, it) }
            }
        }
    }

    /**
     * A non-null saved state means the system recreated the fragment. Instead of resuming, it
     * waits until resumed plus 500 ms, navigates to the game again with reLaunchGame and finishes
     * this activity. A fresh start registers the three download receivers, starts the particle
     * animation and adds the prepare fragment.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            lifecycleScope.launchWhenResumed {
                delay(500)
                activity?.let {
                    AppNavigator.instance.navigateToGame(reLaunchGame = true)
                    exitGame()
                }
            }
        } else {
            if (progressReceiver == null) {
                progressReceiver = DirectMailProgressReceiver().apply {
                    register()
                }
            }
            if (statusReceiver == null) {
                statusReceiver = DirectMailStatusReceiver().apply {
                    register()
                }
            }
            if (gcDownloadReceiver == null) {
                gcDownloadReceiver = GCDownloadReceiver().apply {
                    register()
                }
            }
            mBinding.gameLoadingView.setParticleAnimView()
            addPrepareFragment()
        }
    }

    /**
     * Entry point of the loading flow: no status subscription, observer, launch or timer starts
     * until an event with this tag is posted on the bus.
     */
    @Subscribe(tags = [Tag("GAME_LOADING")], thread = EventThread.MAIN_THREAD)
    fun onLoadingEvent(event: GameLoadingEvent) {
        startLoading()
    }

    /**
     * Marks loading as started and subscribes to the status, then registers the LiveData observers
     * before startLaunch. After that it starts the loading timer, applies a fresh screen-fit
     * strategy to the activity and posts a layout refresh so the views match the fitted size.
     */
    private fun startLoading() {
        StepTrace.record("开始加载")
        gameSubscribeViewModel.subscribeStatus()
        launchGameViewModel.setLoadingStarted(true)
        liveDataObserver()
        launchGameViewModel.startLaunch()
        mBinding.gameLoadingView.startTimer()
        ScreenFitManager.getInstance().setFitStrategy(ScreenFitStrategy.create())
        activity?.let {
            ScreenFitManager.getInstance().fit(it)
        }
        mBinding.root.post {
            refreshLayout()
        }
    }

    /**
     * Maps the text status from the GC download tag onto the view. Downloading forwards the
     * progress, while Installing, Success and DownloadPause become status codes 3007, 3008 and
     * 3001. Any other status is ignored, and no package name is compared here.
     */
    @Subscribe(tags = [Tag("gc_game_download_progress")], thread = EventThread.MAIN_THREAD)
    fun onGCDownloadEvent(event: DownloadProgressEvent) {
        val progress = event.getProgress()
        val packageName = event.getPackageName()
        val status = event.getStatus()
        Logger.debug("downloadProgress: $progress,packageName: $packageName")
        when (status) {
            "Downloading" -> {
                mBinding.llAppDownload.updateProgress(progress, packageName)
            }

            else -> {
                when (status) {
                    "Installing" -> {
                        mBinding.llAppDownload.onStatusChanged(3007)
                    }

                    "Success" -> {
                        mBinding.llAppDownload.onStatusChanged(3008)
                    }

                    "DownloadPause" -> {
                        mBinding.llAppDownload.onStatusChanged(3001)
                    }
                }
            }
        }
    }

    /**
     * Progress on this tag is forwarded for any package. The view receives the package name
     * together with the progress.
     */
    @Subscribe(tags = [Tag("game_download_progress")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadProgressEvent(event: DownloadProgressEvent) {
        val progress = event.getProgress()
        val packageName = event.getPackageName()
        Logger.debug("downloadProgress: $progress,packageName: $packageName")
        mBinding.llAppDownload.updateProgress(progress, packageName)
    }

    /**
     * Applies the status only when the event's package matches the current game's package, so
     * downloads of other packages leave this view unchanged.
     */
    @Subscribe(tags = [Tag("game_download_status")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadStatusEvent(event: DownloadStatusEvent) {
        val status = event.getStatus()
        val packageName = event.getPackageName()
        val currentPackageName = GameInfoManager.getInstance().getPackageName()
        if (packageName == currentPackageName) {
            Logger.debug("status: $status,packageName: $packageName")
            mBinding.llAppDownload.onStatusChanged(status)
        }
    }

    /**
     * Usually runs from a posted callback, so it first returns if there is no context, the
     * fragment is detached or the activity is missing or finishing. It redraws the background and
     * buy card from the stored config, then passes the landscape-lock flag, here held in isPad, to
     * each child view's updateLayout.
     */
    private fun refreshLayout() {
        if (context == null || this.isDetached || mActivity == null || mActivity!!.isFinishing) {
            return
        }
        updateLoadingBackground(gameConfigResponse)
        updateBuyVipCard(gameConfigResponse)
        val isPad = DisplayHelper.isLandscapeLocked(activity)
        mBinding.gameLoadingView.updateLayout(isPad)
        mBinding.llTime.updateLayout()
        mBinding.loadingBuyVipView.updateLayout(isPad)
        mBinding.tbvTip.refreshLayoutParams()
        mBinding.llAppDownload.updateLayout(isPad)
        mBinding.menuBtn.updateLayout(isPad, mBinding.clRoot)
    }

    /**
     * VIP users only get the card hidden. Other users see the card, which also loads shelves when
     * logged in, with the picture and redirect URL taken from buy-card module 1 (landscape-locked
     * or foldable screen) or module 2. Without a config both stay null: the redirect is stored as
     * an empty string and showCard gets a null picture.
     */
    private fun updateBuyVipCard(responseResult: ApiResponse<GameConfigInfo>?) {
        if (UserInfoManager.getInstance().isVip()) {
            setBuyVipVisible(false)
            return
        }

        setBuyVipVisible(true)
        val isPad = DisplayHelper.isLandscapeLocked(activity)
        var redirectUrl: String? = null
        var picUrl: String? = null
        responseResult?.data?.let { configInfo ->
            val modulePos = if (isPad || FoldScreen.isFoldScreen()) {
                1
            } else 2
            val gameResourceModules = configInfo.gameResourceModules
            val buyCardModuleInfo = gameResourceModules?.getBuyCardModuleInfo(modulePos)
            picUrl = buyCardModuleInfo?.picUrl
            redirectUrl = buyCardModuleInfo?.redirectUrl
        }
        GameConfigManager.instance.setBuyCardRedirectUrl(redirectUrl ?: "")
        mBinding.loadingBuyVipView.showCard(picUrl, isPad)

        if (!buyVipTracked) {
            AppEventTrack.getInstance().trackExposure("yunMemberCardPurchase_0_0", "加载页")
            buyVipTracked = true
        }
    }

    /**
     * Module position 1 (landscape-locked or foldable) or 2 picks both the config picture and the
     * placeholder. For example, a foldable gets position 1 even in portrait, so
     * bg_fold_land_loading is used. Placeholder and error use the same drawable, so a missing or
     * failing picture leaves that drawable in place. Glide.with(this) binds the request to this
     * fragment's lifecycle.
     */
    private fun updateLoadingBackground(responseResult: ApiResponse<GameConfigInfo>?) {
        val isLandscape = DisplayHelper.isLandscapeLocked(activity)
        val modulePos = if (isLandscape || FoldScreen.isFoldScreen()) {
            1
        } else 2
        val picUrl = responseResult?.data?.gameResourceModules?.getLoadingPageModuleInfo(modulePos)?.picUrl
        val placeHolder = if (modulePos == 1) {
            R.drawable.bg_game_loading_landscape
        } else R.drawable.bg_game_loading_portrait

        // 折叠屏 横竖屏占位背景图处理
        val foldPlaceHolder = if (FoldScreen.isFoldScreen()) {
            if (modulePos == 1) {
                R.drawable.bg_fold_land_loading
            } else R.drawable.bg_fold_portait_loading
        } else placeHolder
        Glide.with(this)
            .load(picUrl)
            .placeholder(foldPlaceHolder)
            .error(foldPlaceHolder)
            .into(mBinding.ivGameBg)
    }

    /**
     * Every LiveData is observed with the fragment as lifecycle owner, so callbacks arrive only
     * while it is at least started and stop when it is destroyed. An SDK init error value is shown
     * as the code of a resource error with a fixed message.
     */
    private fun liveDataObserver() {
        launchGameViewModel.gameConfigData.observe(this) {
            onConfigLoaded(it)
        }
        launchGameViewModel.userInfoData.observe(this) {
            handleUserInfo(it)
        }
        launchGameViewModel.nodeSpeedData.observe(this) {
            handleNodeSpeed(it)
        }
        payViewModel.shelvesData.observe(this) {
            updateDiscounts(it)
        }

        launchGameViewModel.queueResultData.observe(this) {
            handleQueueResult(it)
        }

        launchGameViewModel.launchResultData.observe(this) {
            handleLaunchResult(it)
        }

        launchGameViewModel.loadGameData.observe(this) {
            handleLoadResult(it)
        }

        rewardVideoAdViewModel.rewardResultData.observe(this) {
            observeRewardResult(it)
        }

        launchGameViewModel.sdkInitErrorData.observe(this) {
            showCodeError(it, "sdk init fail")
        }
    }

    /**
     * Tips come from GameConfigManager, not from this response. The response is stored before the
     * redraw so later refreshLayout calls reuse it.
     */
    private fun onConfigLoaded(responseResult: ApiResponse<GameConfigInfo>?) {
        updateLoadingTips()
        gameConfigResponse = responseResult
        updateBuyVipCard(responseResult)
        updateLoadingBackground(responseResult)
    }

    /**
     * Empty or missing tips hide the tip bar with INVISIBLE, which keeps its space in the layout.
     */
    private fun updateLoadingTips() {
        val gameInfo = GameConfigManager.instance.gameConfigInfo
        val list = gameInfo?.loadingTips
        if (!list.isNullOrEmpty()) {
            mBinding.tbvTip.visibility = View.VISIBLE
            mBinding.tbvTip.setDatas(list)
        } else {
            mBinding.tbvTip.visibility = View.INVISIBLE
        }
    }

    /**
     * A success enters the game at most once, because isGameStarted is checked and then set before
     * anything else, so later success values are ignored. Without custom data the flag is still
     * set, but onEnterGame is not called. A failure maps its code: unknown host and timeout open
     * the connect dialog with different texts, -10 opens the resource error dialog, and anything
     * else opens the start-game error dialog. A null code becomes -1.
     */
    private fun handleLoadResult(loadGameResult: LoadGameResult) {
        val status = loadGameResult.status

        when (status) {
            LoadGameStatus.STATUS_SUCCESS -> {
                Logger.info("游戏启动  ${launchGameViewModel.isGameStarted()}")
                if (!launchGameViewModel.isGameStarted()) {
                    launchGameViewModel.setGameStarted(true)
                    launchGameViewModel.durationMessage = loadGameResult.startBean?.durationMessage
                    loadGameResult.customData?.let { customData ->
                        gameCommonViewModel.reportWeilingSession(
                            customData.weilingSessionId,
                            customData.vendorCode,
                            customData.weilingSdkMsg
                        )
                        onEnterGame(customData)
                    }
                }
            }

            else -> {
                when (loadGameResult.code) {
                    HttpExp.HTTP_UNKNOWN_HOST.code -> {
                        showConnectDialog(ResUtils.getString(R.string.dialog_content_try_connect))
                    }

                    HttpExp.HTTP_TIMEOUT.code -> {
                        showConnectDialog(ResUtils.getString(R.string.dialog_content_connect_timeout))
                    }

                    -10 -> {
                        showCodeError(loadGameResult.code ?: -1, loadGameResult.msg ?: "")
                    }

                    else -> {
                        showServerError(loadGameResult.code ?: -1, loadGameResult.msg ?: "")
                    }
                }
            }
        }
    }

    private fun handleQueueResult(result: QueueResult) {
        val queueResourceBean = result.queueResourceBean
        updateQueueBall(queueResourceBean)
        // Updated for every result, so any status other than STATE_QUEUING clears the view model's
        // queuing flag.
        launchGameViewModel.setQueuing(result.status == QueueStatus.STATE_QUEUING)
        when (result.status) {
            // No ticket uses kick type 2, the same text as error 5001 in handleApiError.
            QueueStatus.STATE_QUEUE_NO_TICKET -> {
                showPlayingDialog(2)
            }

            QueueStatus.STATE_QUEUING -> {
                queueResourceBean?.let {
                    handleQueuing(queueResourceBean)
                }
            }

            // Success hides the quick-queue button and tip and clears quickQueueing. It also
            // copies the session id, pre-open flag and concurrency from the SDK custom data into
            // AppGlobal, and these fields become null when that data is absent.
            QueueStatus.STATE_QUEUE_SUCCESS -> {
                queueResourceBean?.let {
                    mBinding.llTime.setQuickQueueVisible(false)
                    mBinding.quickQueueTipView.updateQuickQueueTip(false)
                    setQuickQueueing(false)

                    AppGlobal.instance.weilingSessionId = queueResourceBean.sdkParams?.customData?.weilingSessionId
                    AppGlobal.instance.setWeilingIsPreopen(queueResourceBean.sdkParams?.customData?.weilingIsPreopen)
                    AppGlobal.instance.weilingConcurrent = queueResourceBean.sdkParams?.customData?.weilingConcurrent
                }
            }

            QueueStatus.STATE_QUEUE_REQ_FAILURE -> {
                // 4001 goes straight to the resource error dialog. Other codes go through
                // handleApiError tagged with the queue API name.
                if (result.code == 4001) {
                    showCodeError(4001, result.message ?: "")
                } else {
                    handleApiError(result.code, result.message ?: "", API_GET_QUEUE)
                }
            }
            else -> {}
        }
        // Runs after every status, including ones the when ignores, except for shortcut launches.
        if (!GameSchemeHelper.isShortCutLaunch()) {
            refreshContainer()
        }
    }

    /**
     * A resource with SDK parameters counts as finished: the ball shows QUEUE_FINISH, then
     * DISCONNECT 60 s later unless a newer such result reposts it first.
     * removeCallbacksAndMessages(null) drops every pending callback on mHandler, not only the
     * earlier DISCONNECT. Otherwise state GR_QUEUE shows the position and any other state shows
     * LOADING, and a null resource changes nothing.
     */
    private fun updateQueueBall(queueResourceBean: QueueResourceBean?) {
        queueResourceBean?.sdkParams?.let {
            SuspensionBallHelper.updateStatus(GameStatus.QUEUE_FINISH)
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({
                SuspensionBallHelper.updateStatus(GameStatus.DISCONNECT)
            }, 60000)
            return
        }

        queueResourceBean?.let {
            if (it.state == "GR_QUEUE") {
                SuspensionBallHelper.updateStatus(GameStatus.QUEUE, it.queue)
            } else {
                SuspensionBallHelper.updateStatus(GameStatus.LOADING)
            }
        }
    }

    /**
     * Returns at once once released. The first update, or the first after queueReset, captures the
     * VIP or normal queue length and the time, and refreshes the VIP views, quick-queue comparison
     * and reward info once. A captured length of 0 leaves firstQueueLength at 0, so the next
     * update captures again. Every update refreshes the download button, line-up and quick-queue
     * tip.
     */
    private fun handleQueuing(queueResource: QueueResourceBean) {
        if (isReleased()) {
            return
        }
        // Skipped while quick queueing, so the values from before the speed-up survive for the
        // comparison.
        if (!quickQueueing && !UserInfoManager.getInstance().isVip()) {
            lastQueueResource = queueResource
        }
        val currentLength = if (UserInfoManager.getInstance().isVip()) {
            queueResource.memberQueueLength
        } else queueResource.queueLength

        if (firstQueueLength == 0 || queueReset) {
            Logger.info("重置firstQueueLength")
            queueReset = false
            firstQueueLength = currentLength
            firstQueueTime = System.currentTimeMillis()
            updateGameQueueViews(queueResource)
            updateWaitingTime(queueResource)
            refreshRewardInfo()
        }

        mBinding.llAppDownload.refreshState()
        updateLineUp(queueResource)
        updateQuickQueueTip(queueResource)
    }

    /**
     * Skipped while the line-up animation runs, and then this update's progress is not pushed
     * either. The total given to showLineUp adds the normal and member lengths: 30 + 5 gives 35.
     */
    private fun updateLineUp(queueResource: QueueResourceBean) {
        mBinding.gameLoadingView.apply {
            if (lineUpAnimRunning) {
                Logger.info("lineUpAnimRunning 为true")
                return
            }

            showLineUp(queueResource.queue, queueResource.queueLength + queueResource.memberQueueLength, quickQueueing)

            updateQueueProgress(queueResource, this.getProgress())
        }
    }

    private fun updateQueueProgress(queueResource: QueueResourceBean?, progress: Int) {
        mBinding.llTime.updateProgress(queueResource, progress)
    }

    private fun updateQuickQueueTip(queueResource: QueueResourceBean) {
        // Quick queue is offered only to non-VIP users who have an interest, are behind position
        // 1, have a positive estimated wait and are not quick queueing yet. For example, position
        // 3 with 120 s shows the button and tip, while position 1 hides both. During quick queue
        // only the button is forced visible and the tip is left unchanged.
        val waitingTime = (queueResource.approximationWaitingSeconds ?: 0L) > 0L
        val moreThanOne = queueResource.queue > 1
        val interestDisable = UserInfoManager.getInstance().isVip()
        val canQuickQueue = !interestDisable && moreThanOne && waitingTime && !quickQueueing
        val interest = UserInfoManager.getInstance().getInterest()
        if (interest != null) {
            if (quickQueueing) {
                mBinding.llTime.setQuickQueueVisible(true)
            } else {
                mBinding.llTime.setQuickQueueVisible(canQuickQueue)
                mBinding.quickQueueTipView.updateQuickQueueTip(canQuickQueue)
            }
        } else {
            mBinding.llTime.setQuickQueueVisible(false)
            mBinding.quickQueueTipView.updateQuickQueueTip(false)
        }
    }

    /**
     * Only non-VIP users in quick queue get the comparison, which sets the new resource against
     * lastQueueResource. A missing estimate on either side counts as 0 seconds.
     */
    private fun updateWaitingTime(queueResource: QueueResourceBean) {
        if (UserInfoManager.getInstance().isVip()) {
            return
        }
        if (quickQueueing) {
            mBinding.gameLoadingView.showQuickQueue(queueResource, lastQueueResource)
            mBinding.llTime.showQuickQueueTime(
                queueResource,
                lastQueueResource?.approximationWaitingSeconds ?: 0L,
                queueResource.approximationWaitingSeconds ?: 0L
            )
        }
    }

    /**
     * Only VIP users get these queue views. For others nothing is shown here.
     */
    private fun updateGameQueueViews(queueResource: QueueResourceBean) {
        if (UserInfoManager.getInstance().isVip()) {
            mBinding.gameLoadingView.showVipQueue(queueResource)
            mBinding.llTime.showVipQueue(queueResource)
        }
    }

    /**
     * Skipped for VIP users. hasVideo is read before cacheAd(1, true) runs. When reward info
     * exists, the remaining-time view gets the user's remaining time, whether the first queue was
     * longer than 1 and that video flag.
     */
    private fun refreshRewardInfo() {
        val isMonthlyVip = UserInfoManager.getInstance().isVip()
        if (isMonthlyVip) {
            return
        }
        val hasVideo = rewardVideoAdViewModel.rewardInfo?.totalCount?.let { it > 0 } ?: false
        rewardVideoAdViewModel.cacheAd(1, true)
        rewardVideoAdViewModel.rewardInfo?.let { rewardInfo ->
            mBinding.llRemainTime.updateRewardInfo(
                UserInfoManager.getInstance().getRemainTime(),
                firstQueueLength > 1,
                rewardInfo,
                hasVideo
            )
        }
    }

    /**
     * Fed by the shelves observer and ignored for VIP users. onEnterGame removes that observer, so
     * no updates arrive after the game is entered.
     */
    internal fun updateDiscounts(list: List<ShelvesBean>) {
        Logger.debug("updateDiscounts---------")
        if (UserInfoManager.getInstance().isVip()) {
            return
        }
        mBinding.loadingBuyVipView.updateDiscounts(list)
    }

    /**
     * Stops the current queue and starts a quick queue. Setting queueReset makes the next queuing
     * result recapture the first length and draw the comparison against lastQueueResource, and
     * setting quickQueueing freezes that snapshot.
     */
    private fun cancelQuickQueue() {
        launchGameViewModel.stopQueue()
        queueReset = true
        launchGameViewModel.startQuickQueue()
        setQuickQueueing(true)
        mBinding.gameLoadingView.startQuickQueueAnim()
    }

    private fun setQuickQueueing(quickQueueing: Boolean) {
        this.quickQueueing = quickQueueing
    }

    /**
     * Each speed status maps to one action. COMPLETE only selects the node, BEST_NODE_QUEUE
     * allocates without selecting, and CACHE_NODE marks cache use, selects in cache mode and then
     * allocates. FAIL and EMPTY_NODE open the same dialog and differ only in the boolean sent to
     * the service-quality track (true and false). A null node list or node skips its dialog, and
     * unknown statuses are ignored.
     */
    private fun handleNodeSpeed(result: NodeSpeedResult) {
        Logger.debug("获取到节点测速结果: $result")
        when (result.statusCode) {
            SpeedStatus.CODE_SHOW_SELECT_LIST -> {
                result.nodeList?.let { nodeList ->
                    dialogCenter.showNodeListDialog(ArrayList(nodeList), 0)
                }
            }

            SpeedStatus.CODE_NODE_HIGH_DELAY -> {
                result.selectNode?.let { node ->
                    showPingDialog(node.pingResult)
                }
            }

            SpeedStatus.CODE_SPEED_COMPLETE -> {
                nodeMode = NODE_MODE_FIRST
                selectNode(result.selectNode)
            }

            SpeedStatus.CODE_SPEED_BEST_NODE_QUEUE -> {
                startAllocateGameResource()
            }

            SpeedStatus.CODE_CACHE_NODE -> {
                launchGameViewModel.setUseCacheNode(true)
                nodeMode = NODE_MODE_CACHE
                selectNode(result.selectNode)
                startAllocateGameResource()
            }

            SpeedStatus.CODE_SPEED_FAIL -> {
                AppMonitorControlTrack.instance.trackServiceQuality("node_speed", true, NetworkHelper.netType)
                showSpeedFailDialog(result.code, result.message)
            }

            SpeedStatus.CODE_SPEED_EMPTY_NODE -> {
                AppMonitorControlTrack.instance.trackServiceQuality("node_speed", false, NetworkHelper.netType)
                showSpeedFailDialog(result.code, result.message)
            }

            SpeedStatus.CODE_CANCEL_CACHE_NODE_QUEUE -> {
                launchGameViewModel.setUseCacheNode(false)
            }

            else -> {}
        }
    }

    /**
     * Logs the time elapsed since node speed and splash start, sets queueReset so the next queuing
     * result counts as a first one, and shows the resource loading text. With default arguments,
     * as every call here uses, no allocation is requested and the progress is kept. startQueue
     * launches allocateGameResource once resumed, and switchNode resets the progress. Launch state
     * is reset at the end in every case.
     */
    private fun startAllocateGameResource(switchNode: Boolean = false, startQueue: Boolean = false) {
        Logger.debug("【节点测速】 总耗时${SystemClock.elapsedRealtime() - AppProcessTrack.getNodeSpeedStartTime()}")
        Logger.debug("【闪屏登录】【信息检查】【节点测速】总耗时${SystemClock.elapsedRealtime() - AppProcessTrack.getSplashStartTime()}")

        Logger.info("切换节点")
        queueReset = true
        mBinding.gameLoadingView.setLoadingText(ResUtils.getString(R.string.loading_resource))
        if (switchNode) {
            mBinding.gameLoadingView.resetProgress(true)
        }
        if (startQueue) {
            lifecycleScope.launchWhenResumed {
                launchGameViewModel.allocateGameResource()
            }
        }
        resetLaunchState()
    }

    /**
     * A null node does nothing. Otherwise the speed params from gameCommonViewModel, the current
     * nodeMode and 1 go to selectNode.
     */
    private fun selectNode(node: NodeResultItem?) {
        val params = gameCommonViewModel.getSpeedParams()
        node?.let {
            launchGameViewModel.selectNode(it, params, nodeMode, 1)
        }
    }

    /**
     * Only launch types -104 (no play time dialog) and -102 (user info API error) are handled, and
     * other types are ignored.
     */
    private fun handleLaunchResult(launchResult: LaunchResult) {
        with(launchResult) {
            when (type) {
                -104 -> {
                    showNoPlayTimeDialog(childFragmentManager)
                }

                -102 -> {
                    handleApiError(code, message, API_GET_USER_INFO)
                }
            }
        }
    }

    /**
     * A reward result that arrives while the fragment is not resumed waits until it resumes, and a
     * response without data is dropped.
     */
    private fun observeRewardResult(rewardInfoResult: ApiResponse<RewardInfo>) {
        lifecycleScope.launchWhenResumed {
            rewardInfoResult.data?.let { rewardInfo ->
                showRewardInfo(rewardInfo)
            }
        }
    }

    /**
     * Builds the account's UserInfo from the Milink uid and service token plus the avatar URL. It
     * then refreshes the layout, buy-card visibility, the loading view's user info and the
     * remaining time, and starts account sync when a context exists.
     */
    private fun handleUserInfo(userInfoBean: UserInfoBean) {
        val uid = MilinkAccount.getInstance().uid
        val serviceToken = MilinkAccount.getInstance().getServiceToken()
        AccountManger.instance.setUserInfo(
            UserInfo(
                userInfoBean.nickName,
                buildAvatarUrl(uid, userInfoBean.headImgTs),
                uid,
                serviceToken
            )
        )
        refreshLayout()
        setBuyVipVisible(!UserInfoManager.getInstance().isVip())
        mBinding.gameLoadingView.refreshUserInfo()
        updateRemainTime(userInfoBean.remainLengthOfTime)

        mContext?.let { SyncAccountService.startSyncService(it) }
    }

    /**
     * VIP users get the view hidden with INVISIBLE. For others a positive time is shown, while 0
     * or less opens the no-play-time dialog, whose close and exit buttons leave the game.
     */
    private fun updateRemainTime(timeLong: Long) {
        if (UserInfoManager.getInstance().isVip()) {
            mBinding.llRemainTime.visibility = View.INVISIBLE
            return
        }
        if (timeLong > 0) {
            mBinding.llRemainTime.showRemainTime(timeLong, childFragmentManager)
        } else showNoPlayTimeDialog(childFragmentManager)
    }

    /**
     * Joins the prefix, the uid and the head image timestamp with an underscore. A null uid
     * becomes 0, so uid 42 with timestamp abc ends in 42_abc.
     */
    private fun buildAvatarUrl(uid: Long?, headImgTs: String?): String {
        val sb = StringBuilder(URL_PREFIX).apply {
            append(uid ?: 0L)
            append("_")
            append(headImgTs)
        }
        Logger.info("AvatarUrl:%s", sb.toString())
        return sb.toString()
    }

    private fun showServerError(code: Int, message: String?) {
        dialogCenter.showStartGameErrorDialog(code.toString(), message)
    }

    /**
     * Kick type 1 uses the other-device text and any other type the playing-game text.
     * handleApiError passes 1 for code 5000 and 2 for 5001.
     */
    private fun showPlayingDialog(kickType: Int) {
        val content = if (kickType == 1) {
            ResUtils.getString(R.string.dialog_playing_otherdevice_content)
        } else {
            ResUtils.getString(R.string.dialog_playing_game_content)
        }
        dialogCenter.showKickOutDialog(content)
    }

    private fun showConnectDialog(content: String) {
        dialogCenter.showNetworkErrorDialog(content)
    }

    private fun showCodeError(code: Int, message: String?) {
        dialogCenter.showResourceErrorDialog(code.toString(), message)
    }

    private fun showPingDialog(ping: Int) {
        dialogCenter.showNetworkDelayDialog(ping)
    }

    private fun showSpeedFailDialog(code: Int, message: String?) {
        dialogCenter.showNodeSpeedErrorDialog(code.toString(), message)
    }

    /**
     * The close, exit and recycler callbacks each end in exitGame, which stops the queue and
     * finishes the activity. The arguments mark the loading page as the source and ask for full
     * screen.
     */
    private fun showNoPlayTimeDialog(manager: FragmentManager) {
        val dialog = NoPlayTimeDialog.newInstance(
            Bundle().apply {
                putString("fromPage", "加载页")
                putBoolean("goFullScreen", true)
            }
        )
        dialog.showDialog(manager)
        dialog.setCloseCallback {
            exitGame()
        }
        dialog.setUpgradeCallback {
        }
        dialog.setExitCallback {
            exitGame()
        }
        dialog.setRecyclerClickCallback {
            exitGame()
        }
    }

    /**
     * Shows the reward's remaining time with both flags true, then a toast carrying the game
     * duration gained and whether the maximum was reached.
     */
    private fun showRewardInfo(rewardInfo: RewardInfo) {
        this.rewardMax = rewardInfo.isMax
        mBinding.llRemainTime.updateRewardInfo(rewardInfo.remainLengthOfTime, true, rewardInfo, true)
        mBinding.llRemainTime.showRewardToast(
            childFragmentManager, DurationMessage(
                "视频奖励",
                "",
                rewardInfo.gameDuration.toString(),
                rewardInfo.isMax
            )
        )
    }

    // 重新排队
    internal fun retryQueue(needKick: Boolean) {
        // The progress reset is posted to mHandler unless the status is LAUNCHER. QUEUE and
        // LAUNCHER re-queue with queueReset set, so the next queuing result recaptures the first
        // length. Any other status starts a full launch and passes needKick, so LAUNCHER retries
        // the queue without resetting the progress.
        if (launchGameViewModel.getGameStatus() != ZennoRioStatus.LAUNCHER) {
            mHandler.post {
                mBinding.gameLoadingView.resetProgress(true)
            }
        }
        launchGameViewModel.setQueuing(false)
        setQuickQueueing(false)
        when (launchGameViewModel.getGameStatus()) {
            ZennoRioStatus.QUEUE,
            ZennoRioStatus.LAUNCHER -> {
                queueReset = true
                launchGameViewModel.retryQueue()
                Logger.info("重试：游戏排队")
            }

            else -> {
                launchGameViewModel.startLaunch(needKick)
            }
        }
    }

    private fun dismissDialogs() {
        dialogCenter.showGameLimitDialog()
    }

    private fun resetLaunchState() {
        launchGameViewModel.reset()
    }

    /**
     * Stops the queue before finishing the activity, and a zero transition removes the exit
     * animation. Nothing is finished without an attached activity.
     */
    internal fun exitGame() {
        launchGameViewModel.stopQueue()
        mActivity?.let {
            it.finish()
            it.overridePendingTransition(0, 0)
        }
    }

    /**
     * Returns without an activity. It reads the real display size, so the result does not depend
     * on the current rotation. Landscape-locked screens get "long x short" and others "short x
     * long": real metrics 1080 by 2400 give 2400x1080 or 1080x2400. AppGlobal receives the raw
     * width and height unchanged.
     */
    private fun updateScreenResolution() {
        val activity = mActivity ?: return
        val metrics = DisplayMetrics()
        activity.window.windowManager.defaultDisplay.getRealMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        when (DisplayHelper.isLandscapeLocked(getActivity())) {
            true -> launchGameViewModel.setScreenResolution("${height.coerceAtLeast(width)}x${width.coerceAtMost(height)}")
            false -> {
                launchGameViewModel.setScreenResolution("${width.coerceAtMost(height)}x${height.coerceAtLeast(width)}")
                Logger.info("screenResolution:%s", launchGameViewModel.screenResolution)
            }
        }
        AppGlobal.instance.screenWidth = width
        AppGlobal.instance.screenHeight = height
    }

    /**
     * Showing the card also requests shelves when logged in, and the result reaches
     * updateDiscounts through the observer. Hiding uses GONE, so the card takes no space.
     */
    private fun setBuyVipVisible(show: Boolean) {
        if (show) {
            mBinding.loadingBuyVipView.setVisibility(View.VISIBLE)
            if (UserInfoManager.getInstance().isLogin()) {
                payViewModel.loadShelves()
            }
        } else {
            mBinding.loadingBuyVipView.setVisibility(View.GONE)
        }
    }

    /**
     * The refresh is posted so it runs after the new configuration has been laid out.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBinding.root.post {
            refreshLayout()
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        mBinding.root.post {
            refreshLayout()
        }
    }

    /**
     * Releases the loading view, stops the queue and dismisses child dialogs. It then unregisters
     * and nulls each receiver so the null checks in initData would register new ones.
     */
    override fun releaseResource() {
        super.releaseResource()

        Logger.info("-------releaseResource------")
        mBinding.gameLoadingView.release()
        launchGameViewModel.stopQueue()
        dialogCenter.dismissChildDialogs()

        progressReceiver?.unregister()
        progressReceiver = null
        statusReceiver?.unregister()
        statusReceiver = null
        gcDownloadReceiver?.unregister()
        gcDownloadReceiver = null
    }

    /**
     * The tag lookup keeps the prepare fragment from being added twice. commitAllowingStateLoss
     * lets the commit go through even after state has been saved, at the cost of that state.
     */
    private fun addPrepareFragment() {
        val fragment = childFragmentManager.findFragmentByTag(TAG_GAME_PREPARE)
        if (fragment == null) {
            childFragmentManager.beginTransaction()
                .add(GamePrepareFragment.newInstance(), TAG_GAME_PREPARE).commitAllowingStateLoss()
        }
    }

    /**
     * After a VIP purchase event, records the purchase, navigates to the game again with
     * reLaunchGame and finishes this activity. Nothing happens without an attached activity.
     */
    @Subscribe(tags = [Tag("buy_vip")], thread = EventThread.MAIN_THREAD)
    fun onTimeReward(event: BuyVipSuccessEvent) {
        AppProcessTrack.onBuyVipSuccess()
        activity?.let {
            AppNavigator.instance.navigateToGame(reLaunchGame = true)
            exitGame()
        }
    }

    /**
     * Changing account is allowed only while launchGameViewModel.quickQueue is true, and otherwise
     * a toast explains. Node switching needs a cached node list, and announcements need sub items.
     * Background queue returns early and untracked when float windows are disabled. With the
     * overlay permission it moves the task back and shows the ball as LOADING, and without it it
     * opens the float window dialog.
     */
    @Subscribe(tags = [Tag("menu_item_click")], thread = EventThread.MAIN_THREAD)
    fun onMenuClick(event: MenuMoreEvent) {
        when (event.menuId) {
            MenuId.CHANGE_ACCOUNT -> {
                if (launchGameViewModel.quickQueue) {
                    CommonDialogCenter.instance.showChangeAccountDialog(this@GameLoadingFragment, "加载页")
                    AppEventTrack.getInstance().trackClick("lineupChooseid_0_0", "加载页")
                } else {
                    ToastHelper.showToastMessage("暂时无法切换账号，请稍后再试")
                }
            }

            MenuId.CHANGE_NODE -> {
                val nodeList = launchGameViewModel.cachedNodeList
                if (nodeList != null) {
                    dialogCenter.showNodeListDialog(ArrayList(nodeList), 0, true)
                } else {
                    ToastHelper.showToastMessage("暂无节点信息")
                }
                AppEventTrack.getInstance().trackClick("nodeSwitch_0_0", "加载页")
            }

            MenuId.ADVERTISE_MESSAGE -> {
                if (AnnouncementManager.hasAnnouncementSubItems()) {
                    AnnouncementDialogFragment.newInstance(Bundle()).showWithDefaultTag(childFragmentManager)
                } else {
                    ToastHelper.showToastMessage("暂无公告")
                }
                AppEventTrack.getInstance().trackClick("lineupNotice_0_0", "加载页")
            }

            MenuId.BACKGROUND_QUEUE -> {
                if (GameSchemeHelper.isFloatWindowDisabled())
                    return
                activity?.let {
                    if (PermissionUtil.hasPermission(it, "android.permission.SYSTEM_ALERT_WINDOW")) {
                        it.moveTaskToBack(true)
                        SuspensionBallHelper.showBall()
                        SuspensionBallHelper.updateStatus(GameStatus.LOADING)
                    } else {
                        GameFloatWindowDialogFragment.newInstance(bundleOf("from_page" to "加载页"))
                            .showWithDefaultTag(childFragmentManager)
                    }
                }

                AppEventTrack.getInstance().trackClick("lineupBack_0_0", "加载页")
            }

            else -> {}
        }
    }

    /**
     * Finishes the loading animation, stops shelves updates and asks the container activity to
     * enter the game. The last step is skipped when the host is not a GameContainerActivity.
     */
    private fun onEnterGame(customData: CustomData?) {
        StepTrace.record("进入游戏")
        mBinding.gameLoadingView.finishLoading()
        payViewModel.shelvesData.removeObservers(this)
        (mActivity as? GameContainerActivity)?.enterGame()
    }

    /**
     * 5000 and 5001 open kick dialogs with types 1 and 2, and 5007 calls dismissDialogs. Unknown
     * host and timeout open the connect dialog, and any other code opens the resource error with
     * the API name before the message, such as "[getQueueApi]busy". Only these last three branches
     * are tracked as API errors.
     */
    private fun handleApiError(resErrCode: Int, errMsg: String?, apiName: String) {
        when (resErrCode) {
            5000 -> {
                showPlayingDialog(1)
            }

            5001 -> {
                showPlayingDialog(2)
            }

            5007 -> {
                dismissDialogs()
            }

            HttpExp.HTTP_UNKNOWN_HOST.code -> {
                showConnectDialog(ResUtils.getString(R.string.dialog_content_try_connect))
                AppProcessTrack.trackApiError(apiName, "$resErrCode", "1")
            }

            HttpExp.HTTP_TIMEOUT.code -> {
                showConnectDialog(ResUtils.getString(R.string.dialog_content_connect_timeout))
                AppProcessTrack.trackApiError(apiName, "$resErrCode", "1")
            }

            else -> {
                showCodeError(resErrCode, "[$apiName]$errMsg")
                AppProcessTrack.trackApiError(apiName, "$resErrCode", "1")
            }
        }
    }

    private fun refreshContainer() {
        (mActivity as? GameContainerActivity)?.refreshQueueState()
    }

    /**
     * The API names label error messages and error tracking. TAG_GAME_PREPARE finds the child
     * prepare fragment.
     */
    companion object {
        private const val API_GET_QUEUE = "getQueueApi"
        private const val API_GET_USER_INFO = "getUserInfoApi"
        private const val URL_PREFIX = "https://pic.avatar.example/"
        private const val TAG_GAME_PREPARE = "tag_game_prepare"

        // 节点选择方式：测速选出 / 使用缓存节点
        private const val NODE_MODE_FIRST = 1
        private const val NODE_MODE_CACHE = 2
    }
}
