/*
 * Runs the tablet loading screen shown while a cloud game session is obtained, turning callbacks
 * from the base loading fragment and RxBus events into view updates, dialogs and tracking calls.
 * Node speed results lead to startAllocateGameResource, which starts queueing. Each queue result
 * goes through onQueueResult, and queuing updates reach handleQueuing to refresh position, waiting
 * time and quick-queue offers. A successful load result sets needRestart and switches the host to
 * the running fragment. The queue paths share a few fields: isGameLaunching marks a chosen quick
 * queue, isQueueRestarting forces the first-queue snapshot to be retaken, and lastQueueResource
 * keeps the last ordinary queue data for comparisons. Layout refreshes are posted to the root view
 * so they run later on the main thread.
 */
package com.cloud.mobilecloud.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.content.res.Configuration
import androidx.constraintlayout.widget.ConstraintLayout
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.net.entity.HttpExp
import com.cloud.common.net.track.AppMonitorControlTrack
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.core.bean.DurationMessage
import com.cloud.core.bean.LoadGameResult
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
import com.cloud.mobilecloud.databinding.PadFragmentGameLoadingBinding
import com.cloud.mobilecloud.dialog.GameFloatWindowDialogFragment
import com.cloud.mobilecloud.dialog.PadBuyVIPDialog
import com.cloud.mobilecloud.dialog.dialogcenter.CommonDialogCenter
import com.cloud.mobilecloud.manager.GameStatus
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import com.cloud.mobilecloud.widget.pad.PadLoadingDownLoadView
import com.cloud.router.mobile.AppNavigator
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.event.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.event.MenuMoreEvent
import com.zennorio.xianjian.mi.bean.event.UiModeChangeNodeFragmentEvent
import com.zennorio.xianjian.mi.bean.MenuId
import com.welbenia.common.network.NetworkHelper
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import unnamed.AnnouncementDialogFragment
import unnamed.AnnouncementManager
import unnamed.ZennoRioLogger
import unnamed.DensityManager
import unnamed.DisplayHelper
import unnamed.DisplayModeChecker
import unnamed.FoldDeviceUtils
import unnamed.GameDownloadProgressEvent
import unnamed.GameLoadingEvent
import unnamed.GameSchemeHelper
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.PackageStatus
import unnamed.PackageUtils
import unnamed.ResUtils
import unnamed.DeviceTypeUtils
import unnamed.TimeShowFragment
import unnamed.ToastHelper

/**
 * 游戏加载
 */
class PadGameLoadingFragment : BaseGameLoadingFragment<PadFragmentGameLoadingBinding>() {
    /**
     * Last queue data seen while not in quick queue and not VIP. It is the "before" value for
     * quick-queue waiting-time animations and the position reported when quick queue is clicked
     * (-1 while still null).
     */
    private var lastQueueResource: QueueResourceBean? = null
    /**
     * Set by onQuickQueueClick and cleared on queue success or in onNeedKick. While true, progress
     * listener updates are ignored, lastQueueResource stops changing and the quick-queue button
     * stays visible.
     */
    private var isGameLaunching = false
    /**
     * Queue length captured on the first queuing update of a queue round, using memberQueueLength
     * for VIP users. Zero means not captured yet. refreshRewardState passes firstQueueLength >= 1
     * to showRemainTime.
     */
    private var firstQueueLength = 0
    /**
     * Keeps the purchase-entry exposure event to one send per fragment instance, although
     * updateBuyVipView runs on every refresh.
     */
    private var isBuyVipShown = false
    /**
     * Raised whenever a new queue starts (node switch, quick queue, retry) so the next queuing
     * update retakes firstQueueLength and reruns the one-time view setup in handleQueuing.
     */
    private var isQueueRestarting = false

    companion object {
        fun newInstance(): PadGameLoadingFragment {
            return PadGameLoadingFragment()
        }
    }

    /**
     * The tips rotator is hidden with INVISIBLE rather than GONE when there are no tips, so it
     * keeps its layout space. The purchase entry and the background are then refreshed from the
     * same config.
     */
    override fun onGameConfigLoaded(gameConfigInfo: GameConfigInfo) {
        val loadingTips = gameConfigInfo.loadingTips
        if (!loadingTips.isNullOrEmpty()) {
            binding.tbvTip.visibility = View.VISIBLE
            binding.tbvTip.setDatas(loadingTips)
        } else {
            binding.tbvTip.visibility = View.INVISIBLE
        }
        updateBuyVipView(gameConfigInfo)
        updateBackground(gameConfigInfo)
    }

    /**
     * Wires click handlers, the shelves observer and the loading view's progress callback. Most
     * handlers also send a tracking event tagged with the loading page name.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        binding.ivGameBg.setOnClickListener {
            binding.tbvTip.reset()
        }
        // Shelf data updates the discount tags only for non-VIP users. The observer is tied to
        // this fragment's lifecycle.
        payViewModel.shelvesLiveData.observe(this) {
            if (!UserInfoManager.getInstance().isVip()) {
                binding.loadingBuyVipView.updateDiscountTag(it.toMutableList())
            }
        }
        binding.loadingBuyVipView.goGameCenterAppVIP = {
            activity?.let {
                // The "from" value sent with the purchase depends on whether the app runs in the
                // game center environment.
                val from =
                    if (AppGlobal.getInstance().isGameCenterEnvironment) "yun_lineup" else "yun_as_lineup"
                val bean = BuyVipBean(from, GameConfigManager.instance.sceneKey)
                // Tablet-level density opens the purchase dialog with the current orientation
                // lock. Other devices buy through the view model's game center route.
                if (DensityManager.isTabletLevel()) {
                    PadBuyVIPDialog.newInstance(
                        bean,
                        DisplayHelper.isLandscapeLocked(activity)
                    ).showWithDefaultTag(childFragmentManager)
                } else {
                    gameGuideViewModel.buyVipViaGameCenter(it, bean)
                }
            }
        }
        binding.llAppDownload.singleClick {
            //游戏下载
            if (GameInfoManager.getInstance().getGamePublishType() == 6) {
                if (!PackageUtils.isInstalled(GameInfoManager.getInstance().getPackageName())) {
                    if (binding.llAppDownload.curState == PadLoadingDownLoadView.State.progress) {
                        gameGuideViewModel.downloadGameAsLiveData()
                    } else if (binding.llAppDownload.curState == PadLoadingDownLoadView.State.pause) {
                        gameGuideViewModel.downloadWithAppMarket(GameInfoManager.getInstance().getGameId())
                    } else {
                        gameGuideViewModel.updateGame()
                    }
                }
                AppEventTrack.getInstance().trackClickItem("lineupDownload_0_0", "加载页")
            }
        }

        //快速排队
        binding.llTime.clickQuickQueue = {
            UserInfoManager.getInstance().getFirstQueueInterest()?.let {
                // Tracking args carry the first queue interest type and the last ordinary queue
                // position, or -1 when no ordinary queue data has arrived.
                val argsMap: HashMap<String, String> = HashMap()
                argsMap["lineupSpeedType"] = it.interestsType.toString()
                argsMap["click_speed_lineup_pos"] = (lastQueueResource?.queue ?: -1).toString()
                AppEventTrack.getInstance().trackClick(
                    "712.0.0.0.17333",
                    "lineupSpeed_0_0",
                    "加载页",
                    argsMap
                )
            }
            onQuickQueueClick()
        }
        // The progress callback drives the time bar with a null queue only before queue data
        // exists. Once speedTested is true (queue is reporting queuing) or a quick queue launched,
        // updateLineUp supplies real queue data instead.
        binding.gameLoadingView.progressListener = listener@{
            if (launchGameViewModel.speedTested || isGameLaunching) {
                return@listener
            }
            binding.llTime.bindQueueState(null, it)
        }
        //剩余时间
        binding.llRemainTime.singleClick {
            // The remaining-time dialog opens only while the time view is visible. IS_LAND passes
            // the orientation lock so the dialog can match it.
            if (binding.llRemainTime.isSkvTimeVisible()) {
                activity?.let {
                    val timeShowFragment = TimeShowFragment()
                    timeShowFragment.arguments = Bundle().apply { putBoolean("IS_LAND", DisplayHelper.isLandscapeLocked(it)) }
                    val fragmentManager = it.supportFragmentManager
                    timeShowFragment.show(fragmentManager, "GameTimeReceiveDialog")
                }
                AppEventTrack.getInstance().trackClickItem("remaining_duration", "加载页")
            }
        }
    }

    /**
     * When state is being restored, restartGame runs instead of the base view setup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            restartGame()
        } else {
            super.initView(savedInstanceState)
        }
    }

    /**
     * Starts the login and network-check animations, loads the default background resource and
     * sets the environment text. The full view refresh is posted so it runs after this setup
     * returns.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.gameLoadingView.startLogin()
        binding.gameLoadingView.showNetCheck()
        ImageLoader.loadImage(
            loadingBackgroundRes,
            binding.ivGameBg
        )
        binding.tvEnv.text = appVersionText
        binding.root.post(::refreshFromPost)
    }

    /**
     * Preparing a game only schedules a view refresh.
     */
    override fun onPrepareGame() {
        binding.root.post(::refreshOnVisible)
    }

    override fun onResetGameState() {
        binding.gameLoadingView.resetToDefault()
    }

    /**
     * After the base release, the loading animator stops, any queue is left and open dialogs are
     * dismissed, so no queue or dialog outlives the release.
     */
    override fun onReleaseResource() {
        super.onReleaseResource()
        binding.gameLoadingView.stopAnimator()
        launchGameViewModel.quitQueue()
        dialogCenter.dismissDialogs()
    }

    /**
     * Retries after a kick decision. Outside LAUNCHER status the queue progress animation restarts
     * through the handler. speedTested and isGameLaunching are cleared so the progress listener
     * drives the bar again until fresh queue data arrives.
     */
    override fun onNeedKick(needKick: Boolean) {
        if (launchGameViewModel.getZennoRioStatus() != ZennoRioStatus.LAUNCHER) {
            handler.post(::showLoadingProgress)
        }
        launchGameViewModel.speedTested = false
        isGameLaunching = false
        when (launchGameViewModel.getZennoRioStatus()) {
            // In LAUNCHER or QUEUE status the game is reloaded with isQueueRestarting set, so the
            // next queuing update retakes the first-queue snapshot. Any other status loads the
            // game with the kick flag.
            ZennoRioStatus.LAUNCHER,
            ZennoRioStatus.QUEUE -> {
                isQueueRestarting = true
                launchGameViewModel.reloadGame()
                ZennoRioLogger.info("重试：游戏排队")
            }

            else -> {
                launchGameViewModel.loadGame(needKick)
            }
        }
    }

    /**
     * Views refresh and the loading view resets. VIP users have the remaining-time view hidden.
     * Non-VIP users with remaining time above 0 see it with a fill dialog, and 0 or less
     * dispatches the no-play-time path.
     */
    override fun onUserInfoLoaded(userInfo: UserInfoBean) {
        refreshViews()
        binding.gameLoadingView.resetLoading()
        if (UserInfoManager.getInstance().isVip()) {
            binding.llRemainTime.visibility = View.INVISIBLE
        } else {
            val remainTime = userInfo.getRemainLengthOfTimeOrZero()
            if (remainTime > 0) {
                binding.llRemainTime.showWithFillDialog(
                    remainTime,
                    childFragmentManager,
                    DeviceTypeUtils.isTablet()
                )
            } else {
                dispatchNoPlayTime()
            }
        }
    }

    /**
     * Success is handled once: the needRestart check and set stop repeated success results from
     * entering the game twice. Session info is set and the game entered only when customData is
     * present.
     */
    override fun onLoadGameResult(loadGameResult: LoadGameResult) {
        when (loadGameResult.status) {
            LoadGameStatus.STATUS_SUCCESS -> {
                if (!launchGameViewModel.needRestart) {
                    launchGameViewModel.needRestart = true
                    launchGameViewModel.durationMessage = loadGameResult.startBean?.durationMessage
                    loadGameResult.customData?.let {
                        gameCommonViewModel.setSessionInfo(
                            it.weilingSessionId,
                            it.vendorCode,
                            it.weilingSdkMsg
                        )
                        onEnterGame()
                    }
                }
            }

            else -> {
                // Failure codes pick the dialog: unknown host and timeout show network error
                // dialogs with different texts, -10 shows the resource error dialog (code text
                // "-10"), and anything else shows the start error dialog. A null code is shown as
                // "-1" and a null message as an empty string.
                when (loadGameResult.code) {
                    HttpExp.HTTP_UNKNOWN_HOST.code -> {
                        dialogCenter.showNetErrorDialog(ResUtils.getString(R.string.dialog_content_try_connect))
                    }

                    HttpExp.HTTP_TIMEOUT.code -> {
                        dialogCenter.showNetErrorDialog(ResUtils.getString(R.string.dialog_content_connect_timeout))
                    }

                    -10 -> {
                        dialogCenter.showResourceErrorDialog(
                            (loadGameResult.code ?: -1).toString(),
                            loadGameResult.msg ?: ""
                        )
                    }

                    else -> {
                        dialogCenter.showGameStartErrorDialog(
                            (loadGameResult.code ?: -1).toString(),
                            loadGameResult.msg ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * speedTested becomes true only for STATE_QUEUING and false for every other status. The queue
     * ball status updates before the status branch runs.
     */
    override fun onQueueResult(result: QueueResult) {
        val queue = result.queueResourceBean
        updateQueueBallStatus(queue)
        launchGameViewModel.speedTested = result.status == QueueStatus.STATE_QUEUING
        when (result.status) {
            QueueStatus.STATE_QUEUING -> {
                queue?.let {
                    handleQueuing(it)
                }
            }

            // On queue success, only with non-null queue data, the quick-queue button and tip are
            // hidden and isGameLaunching is cleared before the SDK custom data is applied.
            QueueStatus.STATE_QUEUE_SUCCESS -> {
                queue?.let {
                    binding.llTime.setQuickQueueVisible(false)
                    binding.quickQueueTipView.updateQuickQueueTip(false)
                    isGameLaunching = false
                    AppGlobal.getInstance().applyCustomData(it.sdkParams?.customData)
                }
            }

            QueueStatus.STATE_QUEUE_REQ_FAILURE -> {
                // Code 4001 gets the resource error dialog. Other request failures go to the
                // generic error scene tagged "getQueueApi".
                if (result.code == 4001) {
                    dialogCenter.showResourceErrorDialog("4001", result.message ?: "")
                } else {
                    dispatchErrorScene(result.code, result.message ?: "", "getQueueApi")
                }
            }

            QueueStatus.STATE_QUEUE_NO_TICKET -> {
                dialogCenter.showKickDialog(2)
            }

            else -> {
            }
        }
        // Unless the notification bar is disabled by scheme, every queue result, whatever its
        // status, asks the container activity to schedule its service.
        if (!GameSchemeHelper.isNotificationBarDisabled()) {
            finishLoadingInContainer()
        }
    }

    /**
     * Logs elapsed times since process creation and since start, then marks a queue restart and
     * shows the loading tip. switchNode restarts the queue animation, and startQueue asks the view
     * model to queue. The display level is reset after both.
     */
    override fun startAllocateGameResource(switchNode: Boolean, startQueue: Boolean) {
        ZennoRioLogger.debug("【节点测速】 总耗时" + (SystemClock.elapsedRealtime() - AppProcessTrack.createTime))
        ZennoRioLogger.debug(
            "【闪屏登录】【信息检查】【节点测速】总耗时"
                    + (SystemClock.elapsedRealtime() - AppProcessTrack.startTime)
        )
        Logger.log("切换节点")
        isQueueRestarting = true
        binding.gameLoadingView.showTip(ResUtils.getString(loadingTextRes))
        // 切换节点
        if (switchNode) {
            binding.gameLoadingView.startQueue(true)
        }
        // 开始排队
        if (startQueue) {
            launchGameViewModel.startQueue()
        }
        resetDisplayLevel()
    }

    override fun onNodeSpeedResult(result: NodeSpeedResult) {
        when (result.statusCode) {
            // Calls without arguments, so the default values declared on the overridden base
            // method apply.
            SpeedStatus.CODE_SPEED_BEST_NODE_QUEUE -> {
                startAllocateGameResource()
            }

            SpeedStatus.CODE_NODE_HIGH_DELAY -> {
                result.selectNode?.let {
                    dialogCenter.showNetDelayDialog(it.pingResult)
                }
            }

            // Both speed failure and an empty node list track service quality for "node_speed"
            // with the current network type, differing only in the boolean flag, and then show the
            // node error dialog.
            SpeedStatus.CODE_SPEED_FAIL -> {
                AppMonitorControlTrack.instance
                    .trackServiceQuality("node_speed", true, NetworkHelper.netType)
                dialogCenter.showNodeErrorDialog(result.code.toString(), result.message)
            }

            SpeedStatus.CODE_SPEED_EMPTY_NODE -> {
                AppMonitorControlTrack.instance
                    .trackServiceQuality("node_speed", false, NetworkHelper.netType)
                dialogCenter.showNodeErrorDialog(result.code.toString(), result.message)
            }

            // A cached node is taken directly: it is marked as tracked, switched to with mode 2,
            // and resource allocation starts without a new speed test.
            SpeedStatus.CODE_CACHE_NODE -> {
                launchGameViewModel.tracked = true
                switchNode(result.selectNode, 2)
                startAllocateGameResource()
            }

            SpeedStatus.CODE_CANCEL_CACHE_NODE_QUEUE -> {
                launchGameViewModel.tracked = false
            }

            SpeedStatus.CODE_SHOW_SELECT_LIST -> {
                result.nodeList?.let {
                    dialogCenter.showNodeListDialog(ArrayList(it), 0)
                }
            }

            // A completed speed test only switches to the selected node with mode 1. Queueing then
            // waits for a separate result such as CODE_SPEED_BEST_NODE_QUEUE.
            SpeedStatus.CODE_SPEED_COMPLETE -> {
                switchNode(result.selectNode, 1)
            }

            else -> {
            }
        }
    }

    /**
     * Only rewards with from == 1 are handled, and they are marked as dealt with. For example,
     * totalCount 3 and viewedCount 1 shows the reward time at once. With 3 and 3 it shows only if
     * the time view is expanded; otherwise the view's postAction runs.
     */
    override fun onRewardInfoLoaded(rewardInfo: RewardInfo) {
        if (rewardInfo.from == 1) {
            rewardInfo.isDealWith = true
            rewardInfo.run {
                if (totalCount > viewedCount) {
                    showRewardRemainTime(rewardInfo)
                } else {
                    if (binding.llRemainTime.isExpanded()) {
                        showRewardRemainTime(rewardInfo)
                    } else {
                        binding.llRemainTime.postAction()
                    }
                }
            }
        }
    }

    /**
     * 视频奖励
     */
    private fun showRewardRemainTime(rewardInfo: RewardInfo) {
        // Updates the remaining time with the reward attached, then shows a reward dialog whose
        // text includes the granted game duration.
        binding.llRemainTime.showRemainTime(
            rewardInfo.remainLengthOfTime,
            true,
            rewardInfo,
            true,
            DeviceTypeUtils.isTablet()
        )
        binding.llRemainTime.showRewardDialog(
            childFragmentManager,
            DurationMessage(
                "视频奖励",
                "",
                rewardInfo.gameDuration.toString(),
                rewardInfo.isMax,
                ""
            )
        )
    }

    /**
     * 排队
     */
    private fun handleQueuing(queue: QueueResourceBean) {
        // Updates after release are dropped so views are not touched once resources are gone.
        if (isReleased()) {
            return
        }
        // Only ordinary non-VIP data is kept, so during a quick queue lastQueueResource still
        // holds the pre-quick-queue values for comparison.
        if (!isGameLaunching && !UserInfoManager.getInstance().isVip()) {   //记录未快速排队的排队信息
            lastQueueResource = queue
        }
        val queueLength =
            if (UserInfoManager.getInstance().isVip()) queue.memberQueueLength else queue.queueLength
        // Runs on the first update of a round or after a restart. Example: a non-VIP first update
        // with queueLength 120 stores 120 and sets up the views once; a later update with 80 skips
        // this block. If queueLength is 0, firstQueueLength stays 0 and the block runs again on
        // the next update.
        if (firstQueueLength == 0 || isQueueRestarting) {
            Logger.log("重置firstQueueLength")
            isQueueRestarting = false
            firstQueueLength = queueLength
            updateMemberQueueView(queue) //会员排队信息
            updateWaitingTime(queue) //非会员快速排队时间
            refreshRewardState()  //视频奖励剩余时间
        }
        binding.llAppDownload.updateVisibility()
        updateLineUp(queue)
        updateQuickQueueTip(queue)
    }

    private fun finishLoadingInContainer() {
        (hostActivity as? GameContainerActivity)?.scheduleDaeService()
    }

    /**
     * While the line-up animation runs, updates are skipped so the animation is not overwritten.
     * The total passed is ordinary plus member length, e.g. 30 + 5 = 35.
     */
    private fun updateLineUp(queue: QueueResourceBean) {
        val loadingView = binding.gameLoadingView
        if (loadingView.lineUpAnimRunning) {
            Logger.log("lineUpAnimRunning 为true")
            return
        }
        loadingView.updateQueueInfo(
            queue.queue,
            queue.queueLength + queue.memberQueueLength,
            isGameLaunching
        )
        binding.llTime.bindQueueState(queue, loadingView.progress)
    }

    /**
     * 视频奖励剩余时间
     */
    private fun refreshRewardState() {
        // isLimitGet is true when the reward info read before the cacheAd(1, true) call has
        // totalCount above 0. rewardInfo is read again after that call to decide whether the time
        // view is shown.
        if (UserInfoManager.getInstance().isVip()) return
        var isLimitGet = false
        if (rewardVideoAdViewModel.rewardInfo != null) {
            val rewardInfo = rewardVideoAdViewModel.rewardInfo
            isLimitGet = if (rewardInfo?.totalCount ?: 0 > 0)
                true
            else
                false
        }
        //再刷新一下
        rewardVideoAdViewModel.cacheAd(1, true)
        rewardVideoAdViewModel.rewardInfo?.let {
            binding.llRemainTime.showRemainTime(
                UserInfoManager.getInstance().getRemainLengthOfTime(),
                firstQueueLength >= 1,
                it,
                isLimitGet,
                DeviceTypeUtils.isTablet()
            )
        }
    }

    /**
     * 月卡购买入口
     */
    private fun updateBuyVipView(gameConfigInfo: GameConfigInfo?) {
        // The purchase entry is hidden for VIP users. For others, mode 1 (landscape or
        // half-folded) or 2 picks the buy-card module. Its redirect link becomes the purchase
        // scene key, or an empty string when missing.
        gameConfigInfo ?: return
        if (UserInfoManager.getInstance().isVip()) {
            binding.loadingBuyVipView.visibility = View.GONE
        } else {
            binding.loadingBuyVipView.visibility = View.VISIBLE
            val isLandscape = DisplayHelper.isLandscapeLocked(activity)
            // 横屏或半折叠时为 1，否则为 2
            val screenMode = if (!isLandscape && !FoldDeviceUtils.isHalfOpenWrapper()) 2 else 1
            val moduleInfo = gameConfigInfo.gameResourceModules?.getBuyCardModuleInfo(screenMode)
            val picUrl = moduleInfo?.picUrl
            val link = moduleInfo?.redirectUrl
            GameConfigManager.instance.sceneKey = link ?: ""
            binding.loadingBuyVipView.loadBgPicture(
                picUrl,
                isLandscape
            )
            if (!isBuyVipShown) {
                isBuyVipShown = true
                //埋点
                AppEventTrack.getInstance().trackViewItem(
                    "yunMemberCardPurchase_0_0",
                    "加载页"
                )
            }
            // Shelves load only once user info exists, and their result reaches the discount tags
            // through the observer set in initListener.
            if (UserInfoManager.getInstance().hasUserInfo()) payViewModel.loadShelves()
        }
    }

    /**
     * 背景图
     * @param gameConfigInfo 游戏配置信息
     */
    private fun updateBackground(gameConfigInfo: GameConfigInfo?) {
        // Uses the same mode rule as the purchase entry. The module picture URL, which may be
        // null, is passed together with the default background resource.
        gameConfigInfo ?: return
        // 横屏或半折叠时为 1，否则为 2
        val mode = if (!DisplayHelper.isLandscapeLocked(activity) && !FoldDeviceUtils.isHalfOpenWrapper()) 2 else 1
        val moduleInfo = gameConfigInfo.gameResourceModules?.getLoadingPageModuleInfo(mode)
        ImageLoader.loadImage(
            moduleInfo?.picUrl,
            loadingBackgroundRes,
            binding.ivGameBg
        )
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        // The refresh is posted so it runs after the mode change has been applied to the views.
        binding.root.post(::refreshOnMultiWindow)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.root.post(::refreshOnConfigChanged)
    }

    private fun refreshViews() {
        // Bails out when the fragment has no context, is detached, or the host is missing or
        // finishing, because the refresh reads activity state and host views.
        if (context == null || isDetached || hostActivity == null || hostActivity?.isFinishing == true) {
            return
        }
        val info = GameConfigManager.instance.gameConfigInfo
        updateBackground(info) //背景图
        updateBuyVipView(info) //月卡购买入口
        val isLandscape = DisplayHelper.isLandscapeLocked(activity)
        val isTablet = DeviceTypeUtils.isTablet()
        // Tablets also get the loading view's own layout update and the fixed margins from
        // updateLayoutMargins before the shared per-view adjustments.
        if (isTablet) {
            binding.gameLoadingView.updateLayoutParams()
            updateLayoutMargins()
        }
        binding.gameLoadingView.updateTopMargin(isLandscape, isTablet)
        binding.llTime.adjustLayoutParams(isTablet)
        binding.loadingBuyVipView.updateLayoutParams(isLandscape, isTablet)
        binding.tbvTip.updateLayout(isTablet)
        binding.llAppDownload.updateLayoutMargins(isLandscape, isTablet)
        binding.menuBtn.layoutInParent(isLandscape, binding.clRoot, isTablet)
    }

    private fun updateQuickQueueTip(queue: QueueResourceBean) {
        // Quick queue is offered only when waiting time is above 0, position is above 1, the user
        // is not VIP and no quick queue is running. Example: 300 seconds at position 5 gives true;
        // position 1 gives false.
        val canQuick =
            (queue.approximationWaitingSeconds ?: 0L) > 0L && queue.queue > 1 && !UserInfoManager.getInstance().isVip()
                    && !isGameLaunching
        // 显示快速排队按钮
        if (UserInfoManager.getInstance().getFirstQueueInterest() != null) {
            // With a quick-queue interest and a running quick queue, the button stays visible and
            // the tip is left as it is. Without an interest, both the button and the tip are
            // hidden.
            if (isGameLaunching) {
                binding.llTime.setQuickQueueVisible(true)
            } else {
                binding.llTime.setQuickQueueVisible(canQuick)
                binding.quickQueueTipView.updateQuickQueueTip(canQuick)
            }
        } else {
            binding.llTime.setQuickQueueVisible(false)
            binding.quickQueueTipView.updateQuickQueueTip(false)
        }
    }

    /**
     * Each trigger posts its own named wrapper around refreshViews.
     */
    private fun refreshFromPost() {
        refreshViews()
    }

    private fun refreshOnVisible() {
        refreshViews()
    }

    private fun refreshOnConfigChanged() {
        refreshViews()
    }

    private fun refreshOnMultiWindow()  {
        refreshViews()
    }

    private fun showLoadingProgress() {
        binding.gameLoadingView.startQueue(true)
    }

    /**
     * VIP users get the line-up animation and the saved-time display from the member queue data.
     */
    private fun updateMemberQueueView(queueResourceBean: QueueResourceBean) {
        if (UserInfoManager.getInstance().isVip()) {
            binding.gameLoadingView.updateLineUpAnimation(queueResourceBean)
            binding.llTime.showSaveTime(queueResourceBean)
        }
    }

    private fun updateWaitingTime(queueResourceBean: QueueResourceBean) {
        // Only for a non-VIP quick queue: the previous ordinary waiting time is compared with the
        // current one for the animation. A missing value on either side counts as 0 seconds.
        if (!UserInfoManager.getInstance().isVip() && isGameLaunching) {
            /*
             * non-vip
             * 显示快速排队时间
             */
            binding.gameLoadingView.updateQuickQueue(queueResourceBean, lastQueueResource)
            val lastWaitingSeconds = lastQueueResource?.approximationWaitingSeconds ?: 0L
            val currentWaitingSeconds = queueResourceBean.approximationWaitingSeconds ?: 0L
            binding.llTime.startLineUpAnim(
                queueResourceBean,
                lastWaitingSeconds,
                currentWaitingSeconds
            )
        }
    }

    private fun onQuickQueueClick() {
        // The current queue is left first. isQueueRestarting is set before the quick queue starts,
        // so its first queuing update retakes the snapshot. isGameLaunching then freezes
        // lastQueueResource and silences the progress listener.
        launchGameViewModel.quitQueue()
        isQueueRestarting = true
        launchGameViewModel.startQuickQueue()
        isGameLaunching = true
        binding.gameLoadingView.restartQuickQueueAnimation()
    }

    private fun onEnterGame() {
        // Shows the ready state; the running fragment is shown only when the host is the game
        // container activity.
        Logger.log("进入游戏")
        binding.gameLoadingView.showReadyStart()
        if (hostActivity is GameContainerActivity) {
            (hostActivity as GameContainerActivity).showRunningFragment()
        }
    }

    /**
     * After a VIP purchase, the link status is reported. When the activity is still alive, the
     * loading page finishes and the game is relaunched.
     */
    @Subscribe(tags = [Tag("buy_vip")], thread = EventThread.MAIN_THREAD)
    fun onTimeReward(event: BuyVipSuccessEvent) {
        AppProcessTrack.reportLinkStatus4()
        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            finishLoadingPage()
            AppNavigator.instance.navigateToGame(reLaunchGame = true)
        }
    }

    @Subscribe(tags = [Tag("GAME_LOADING")], thread = EventThread.MAIN_THREAD)
    fun onLoadingEvent(event: GameLoadingEvent) {
        initGameLoading()
    }

    override fun onFirstFrameRendered(firstFrame: Boolean, exitApp: Boolean) {
        binding.gameLoadingView.reportDuration(firstFrame, exitApp)
    }

    @Subscribe(tags = [Tag("gc_game_download_progress")], thread = EventThread.MAIN_THREAD)
    fun onGCDownloadEvent(event: GameDownloadProgressEvent) {
        // Download status strings map to numeric states for the download view; "Downloading"
        // updates progress instead, and any other string is ignored.
        val downloadProgress = event.progress
        val packageName = event.packageName
        val status = event.status
        ZennoRioLogger.debug("downloadProgress: $downloadProgress,packageName: $packageName")
        when (status) {
            "Downloading" -> {
                binding.llAppDownload.updateProgress(downloadProgress, packageName)
            }

            "DownloadPause" -> {
                binding.llAppDownload.updateByStatus(3001)
            }

            "Installing" -> {
                binding.llAppDownload.updateByStatus(3007)
            }

            "Success" -> {
                binding.llAppDownload.updateByStatus(3008)
            }
        }
    }

    /**
     * Progress events are forwarded without filtering by package name.
     */
    @Subscribe(tags = [Tag("game_download_progress")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadProgressEvent(event: GameDownloadProgressEvent) {
        val downloadProgress = event.progress
        val packageName = event.packageName
        ZennoRioLogger.debug("downloadProgress: $downloadProgress,packageName: $packageName")
        binding.llAppDownload.updateProgress(downloadProgress, packageName)
    }

    @Subscribe(tags = [Tag("game_download_status")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadStatusEvent(event: PackageStatus) {
        // Status events apply only when they concern the current game's package.
        val status = event.status
        val packageName = event.packageName
        if (packageName == GameInfoManager.getInstance().getPackageName()) {
            ZennoRioLogger.debug("status: $status,packageName: $packageName")
            binding.llAppDownload.updateByStatus(status)
        }
    }

    @Subscribe(tags = [Tag("menu_item_click")], thread = EventThread.MAIN_THREAD)
    fun onMenuClick(event: MenuMoreEvent) {
        when (event.menuId) {
            MenuId.CHANGE_NODE -> {
                // Shows the cached node list, or a toast when there is none. The node switch click
                // is tracked either way.
                launchGameViewModel.cachedNodeList?.let {
                    dialogCenter.showNodeListDialog(ArrayList(it), 0, true)
                } ?: ToastHelper.showToastMessage("暂无节点信息")
                AppEventTrack.getInstance().trackClickItem(
                    "nodeSwitch_0_0",
                    "加载页"
                )
            }

            MenuId.BACKGROUND_QUEUE -> {
                // When the float window is disabled by scheme, the method returns before tracking,
                // so no background-queue click is recorded.
                if (GameSchemeHelper.isFloatWindowDisabled()) {
                    return
                }
                activity?.let {
                    // When a float window can be shown, the task moves to the back and the
                    // suspension ball shows a LOADING status. Otherwise a float-window dialog
                    // opens from the loading page.
                    if (DisplayModeChecker.canShowFloatWindow(it)) {
                        it.moveTaskToBack(true)
                        // 显示悬浮球
                        SuspensionBallHelper.showSuspensionBall()
                        SuspensionBallHelper.updateStatus(GameStatus.LOADING)
                    } else {
                        GameFloatWindowDialogFragment.newInstance(Bundle().also {
                            it.putString("from_page", "加载页")
                        })
                            .showWithDefaultTag(childFragmentManager)
                    }
                }
                AppEventTrack.getInstance().trackClickItem(
                    "lineupBack_0_0",
                    "加载页"
                )
            }

            MenuId.CHANGE_ACCOUNT -> {
                // Switching accounts is offered only while the view model's quickQueue flag is
                // true; otherwise only a toast is shown and nothing is tracked.
                if (launchGameViewModel.quickQueue) {
                    CommonDialogCenter.instance
                        .showChangeAccountDialog(this, "加载页")
                    AppEventTrack.getInstance().trackClickItem(
                        "lineupChooseid_0_0",
                        "加载页"
                    )
                } else {
                    ToastHelper.showToastMessage("暂时无法切换账号，请稍后再试")
                }
            }

            MenuId.ADVERTISE_MESSAGE -> {
                // The announcement dialog opens only when announcement sub-items exist; the click
                // is tracked in both cases.
                if (AnnouncementManager.hasAnnouncementSubItems()) {
                    AnnouncementDialogFragment.newInstance(Bundle())
                        .showWithDefaultTag(childFragmentManager)
                } else {
                    ToastHelper.showToastMessage("暂无公告")
                }
                AppEventTrack.getInstance().trackClickItem(
                    "lineupNotice_0_0",
                    "加载页"
                )
            }

            else -> {
            }
        }
    }

    @Subscribe(tags = [Tag("ui_mode_change_node_fragment")], thread = EventThread.MAIN_THREAD)
    fun onShowNodeFragmentAgain(event: UiModeChangeNodeFragmentEvent) {
        // Empty data returns first, because coerceIn(0, -1) would throw. The index is then clamped
        // to the list: with 3 nodes, index 5 becomes 2 and -1 becomes 0.
        if (event.nodeData.isEmpty()) return

        val index = event.index.coerceIn(0, event.nodeData.size - 1)
        dialogCenter.showNodeListDialog(ArrayList(event.nodeData), index, event.switchNode)
    }

    /**
     * 更新布局之间的边距
     */
    fun updateLayoutMargins() {
        // Tablet only. Layout params are edited and reassigned so the views pick up the new
        // margins. Landscape uses smaller top margins for the loading view (142 dp) than portrait
        // (347 dp).
        if (!DeviceTypeUtils.isTablet()) return
        binding.tvEnv.textSize = 14f
        val envParams = binding.tvEnv.layoutParams as ConstraintLayout.LayoutParams
        envParams.marginStart = ResUtils.dpToPx(20f)
        envParams.bottomMargin = ResUtils.dpToPx(20f)
        binding.tvEnv.layoutParams = envParams

        val loadingViewParams = binding.gameLoadingView.layoutParams as ConstraintLayout.LayoutParams
        val remainTimeParams = binding.llRemainTime.layoutParams as ConstraintLayout.LayoutParams
        if (DisplayHelper.isLandscapeLocked(activity)) {
            loadingViewParams.topMargin = ResUtils.dpToPx(142f)
            remainTimeParams.topMargin = ResUtils.dpToPx(56f)
        } else {
            loadingViewParams.topMargin = ResUtils.dpToPx(347f)
            remainTimeParams.topMargin = ResUtils.dpToPx(52f)
        }
        binding.gameLoadingView.layoutParams = loadingViewParams
        binding.llRemainTime.layoutParams = remainTimeParams
        binding.gameLoadingView.requestLayout()
        binding.gameLoadingView.invalidate()
    }

    /**
     * Returns the view model's display level to its default, which is done after each resource
     * allocation starts.
     */
    fun resetDisplayLevel() {
        launchGameViewModel.setDefaultDisplayLevel()
    }
}
