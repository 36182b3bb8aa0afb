/*
 * Drives the mobile loading screen for a cloud-game launch by turning the base class's callbacks
 * (node speed test, queue updates, load-game result, user and reward info, game config) into
 * updates on the view binding and dialogs shown through dialogCenter. Control normally goes from a
 * speed-test result to startAllocateGameResource, then through repeated queue updates in
 * handleQueueState, and finally to a load-game success that calls enterGame to hand over to
 * GameContainerActivity. The fields queuing, needRequeue, firstQueueLength and lastQueueResource
 * are shared between the quick-queue click, the queue callbacks and the view updates. RxBus
 * subscribers on the main thread feed in download progress, menu clicks, node-list re-shows and
 * VIP purchases, and layout refreshes are posted to the root view after init, configuration and
 * multi-window changes.
 */
package com.cloud.mobilecloud.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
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
import com.cloud.mobilecloud.databinding.FragmentGameLoadingBinding
import com.cloud.mobilecloud.dialog.GameFloatWindowDialogFragment
import com.cloud.mobilecloud.dialog.PadBuyVIPDialog
import com.cloud.mobilecloud.dialog.dialogcenter.CommonDialogCenter
import com.cloud.mobilecloud.manager.GameStatus
import com.cloud.mobilecloud.manager.SuspensionBallHelper
import com.cloud.mobilecloud.widget.LoadingDownLoadView
import com.cloud.router.mobile.AppNavigator
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.MenuId
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.event.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.event.MenuMoreEvent
import com.zennorio.xianjian.mi.bean.event.UiModeChangeNodeFragmentEvent
import com.welbenia.common.network.NetworkHelper
import com.welbenia.common.screenfit.ScreenFitManager
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import unnamed.AnnouncementDialogFragment
import unnamed.AnnouncementManager
import unnamed.App
import unnamed.ZennoRioLogger
import unnamed.Logger
import unnamed.DisplayHelper
import unnamed.DisplayModeChecker
import unnamed.PermissionUtil
import unnamed.FoldDeviceUtils
import unnamed.GameDownloadProgressEvent
import unnamed.GameLoadingEvent
import unnamed.GameSchemeHelper
import unnamed.GameStartChecker
import unnamed.ImageLoader
import unnamed.LaunchStepLog
import unnamed.PackageStatus
import unnamed.PackageUtils
import unnamed.ResUtils
import unnamed.TimeShowFragment
import unnamed.ToastHelper

/**
 * 手机端游戏加载Fragment
 * 继承BaseGameLoadingFragment，实现手机端特有的加载页功能
 */
class MobileGameLoadingFragment : BaseGameLoadingFragment<FragmentGameLoadingBinding>() {

    /**
     * Set whenever a new queue is started (quick queue, kick retry, resource allocation); the next
     * queue update consumes it by resetting firstQueueLength, rerunning the first-update view
     * setup and clearing it again.
     */
    private var needRequeue = false

    /**
     * True only while a quick queue started from the wait-time view is running: startGameQueue
     * sets it, while queue success and onNeedKick clear it. It hides the quick-queue offer,
     * freezes lastQueueResource and gates the non-VIP wait-time animation and the progress
     * listener.
     */
    private var queuing = false

    /**
     * Keeps the buy-card view event to one report per fragment instance, even though
     * updateBuyVipView runs on every layout refresh and config load.
     */
    private var buyVipTracked = false

    /**
     * Queue snapshot from the last non-VIP update taken outside a quick queue; it is the starting
     * state for the quick-queue animations and the position reported in the quick-queue click
     * event, reported as -1 when null.
     */
    private var lastQueueResource: QueueResourceBean? = null

    /**
     * Zero means no baseline yet; handleQueueState stores the member queue length for VIP users or
     * the normal length otherwise, and showRemainRewardTime checks whether it is at least 1.
     */
    private var firstQueueLength = 0

    /**
     * Wall-clock milliseconds of the last node-list re-show, used by onShowNodeFragmentAgain for a
     * one-second debounce.
     */
    var lastUiModeChangeTime: Long = 0L

    /**
     * 统一监听加载状态，首次加载成功后等待自定义数据并进入游戏。
     */
    override fun onLoadGameResult(loadGameResult: LoadGameResult) {
        // needRestart doubles as a first-success guard: only the first success stores
        // durationMessage and may enter the game, and later success results are ignored while the
        // flag stays true.
        when (loadGameResult.status) {
            LoadGameStatus.STATUS_SUCCESS -> {
                // 确保 durationMessage 被同步到 ViewModel
                if (!launchGameViewModel.needRestart) {
                    launchGameViewModel.needRestart = true
                    launchGameViewModel.durationMessage = loadGameResult.startBean?.durationMessage

                    // With null customData the flag and durationMessage are still set, but the
                    // game is not entered and a repeated success will not retry.
                    loadGameResult.customData?.let {
                        gameCommonViewModel.setSessionInfo(
                            it.weilingSessionId,
                            it.vendorCode,
                            it.weilingSdkMsg
                        )
                        enterGame()
                    }
                }
            }


            else -> {
                // Unknown-host and timeout errors get the network dialog with their own text, -10
                // gets the resource dialog, and anything else gets the generic start-error dialog;
                // a null code is shown as "-1" and a null message as empty.
                when (loadGameResult.code) {
                    HttpExp.HTTP_UNKNOWN_HOST.code -> dialogCenter.showNetErrorDialog(
                        ResUtils.getString(R.string.dialog_content_try_connect)
                    )

                    HttpExp.HTTP_TIMEOUT.code -> dialogCenter.showNetErrorDialog(
                        ResUtils.getString(R.string.dialog_content_connect_timeout)
                    )

                    -10 -> {
                        dialogCenter.showResourceErrorDialog(loadGameResult.code?.toString() ?: "-1",
                            loadGameResult.msg ?: ""
                        )
                    }

                    else -> dialogCenter.showGameStartErrorDialog(loadGameResult.code?.toString() ?: "-1",
                        loadGameResult.msg ?: ""
                    )
                }
            }
        }

    }

    /**
     * Every result first refreshes the floating ball status, including failures, and then branches
     * on the queue status.
     */
    override fun onQueueResult(result: QueueResult) {
        val queue = result.queueResourceBean

        updateQueueBallStatus(queue)
        // Only true while queue updates keep arriving; the progress listener in initListener stops
        // feeding loading-animation progress into the wait-time view once this is set.
        launchGameViewModel.speedTested = result.status == QueueStatus.STATE_QUEUING

        when (result.status) {
            QueueStatus.STATE_QUEUING -> {
                // A queuing result without a queue bean is dropped.
                queue?.let { handleQueueState(it) }
            }

            QueueStatus.STATE_QUEUE_SUCCESS -> {
                queue?.let {
                    // Success ends any quick queue: the entry and tip are hidden and queuing is
                    // cleared before the SDK custom data is applied.
                    binding.llTime.setQuickQueueVisible(false)
                    binding.quickQueueTipView.updateQuickQueueTip(false)
                    queuing = false
                    AppGlobal.getInstanceLazy().applyCustomData(it.sdkParams?.customData)
                }

            }

            QueueStatus.STATE_QUEUE_REQ_FAILURE -> {

                // Code 4001 gets the resource dialog with a fixed code; every other request
                // failure goes to dispatchErrorScene tagged with "getQueueApi".
                if (result.code == 4001) {
                    dialogCenter.showResourceErrorDialog(
                        "4001",
                        result.message ?: ""
                    )
                } else {
                    dispatchErrorScene(result.code, result.message ?: "", "getQueueApi")
                }

            }

            QueueStatus.STATE_QUEUE_NO_TICKET -> {
                dialogCenter.showKickDialog(2)
            }

            else -> {}
        }

        if (!GameSchemeHelper.isShortCutLaunch()) {
            finishContainerActivity()
        }


    }


    /**
     * 处理节点测速结果
     */
    override fun onNodeSpeedResult(result: NodeSpeedResult) {
        // Maps each speed-test status to an action; statuses not listed are ignored.
        when (result.statusCode) {

            SpeedStatus.CODE_SPEED_BEST_NODE_QUEUE -> startAllocateGameResource() // 按最佳节点排队

            // tracked is set before switching to the cached node with reason 2 and allocating, and
            // CODE_CANCEL_CACHE_NODE_QUEUE sets it back to false.
            SpeedStatus.CODE_CACHE_NODE -> {
                launchGameViewModel.tracked = true
                switchNode(result.selectNode, 2) // 进入缓存节点
                startAllocateGameResource()
            }

            // A completed test only switches to the selected node with reason 1 and does not start
            // allocation here.
            SpeedStatus.CODE_SPEED_COMPLETE -> switchNode(
                result.selectNode,
                1
            ) // 测速完成 切换节点

            // The node list is copied into an ArrayList and shown with index 0 preselected;
            // nothing is shown when the list is null.
            SpeedStatus.CODE_SHOW_SELECT_LIST -> result.nodeList?.let {
                dialogCenter.showNodeListDialog(ArrayList(it), 0)
            }

            SpeedStatus.CODE_NODE_HIGH_DELAY -> result.selectNode
                ?.let { dialogCenter.showNetDelayDialog(it.pingResult) }


            SpeedStatus.CODE_SPEED_FAIL -> {
                // Both failure codes report "node_speed" quality with the network type, true for a
                // failed test and false for an empty node list, and then show the same node error
                // dialog.
                AppMonitorControlTrack.instance.trackServiceQuality(
                            "node_speed",
                            true,
                            NetworkHelper.netType
                        )
                dialogCenter.showNodeErrorDialog(
                    result.code.toString(),
                    result.message
                )
            }

            SpeedStatus.CODE_SPEED_EMPTY_NODE -> {
                AppMonitorControlTrack.instance.trackServiceQuality(
                            "node_speed",
                            false,
                            NetworkHelper.netType
                        )

                dialogCenter.showNodeErrorDialog(
                    result.code.toString(),
                    result.message
                )
            }

            SpeedStatus.CODE_CANCEL_CACHE_NODE_QUEUE -> launchGameViewModel.tracked = false // 取消缓存节点还原

            else -> {}
        }
    }


    /**
     * 设置排队视图
     */
    private fun updateMemberQueueView(queue: QueueResourceBean) {
        // VIP-only setup that handleQueueState runs just when the queue baseline is reset.
        if (UserInfoManager.getInstance().isVip()) {
            binding.gameLoadingView.showVipLineUpAnim(queue)
            // 更新会员时间
            binding.llTime.updateSaveTimeView(queue)
        }
    }

    private fun updateQueueTime(queue: QueueResourceBean) {
        // Non-VIP and only during a quick queue: the wait time is animated from the stored
        // snapshot to the current value, e.g. from 120 s to 30 s, with 0 used when either value is
        // missing.
        if (!UserInfoManager.getInstance().isVip() && queuing) {
            binding.gameLoadingView.showQuickQueueAnim(queue, lastQueueResource)
            binding.llTime.animateWaitTime(
                queue,
                lastQueueResource?.approximationWaitingSeconds ?: 0L,
                queue.approximationWaitingSeconds ?: 0L
            )
        }
    }

    /**
     * 监听用户信息
     */
    override fun onUserInfoLoaded(userInfo: UserInfoBean) {
        refreshLoadingViews()
        binding.gameLoadingView.resetView()
        // VIP users hide the remaining-time panel with INVISIBLE, which keeps its layout space;
        // non-VIP users with time left see it, and zero or less time goes to dispatchNoPlayTime.
        if (UserInfoManager.getInstance().isVip()) {
            binding.llRemainTime.visibility = View.INVISIBLE
        } else {
            val remainLengthOfTime = userInfo.getRemainLengthOfTimeOrZero()
            if (remainLengthOfTime > 0) {
                binding.llRemainTime.showRemainTime(remainLengthOfTime, childFragmentManager)
            } else {
                dispatchNoPlayTime()
            }
        }
    }

    /**
     * Leaves the current queue, marks needRequeue so the next update resets the baseline, starts
     * the quick queue and only then sets queuing before restarting the animation.
     */
    private fun startGameQueue() {
        launchGameViewModel.quitQueue()
        needRequeue = true
        launchGameViewModel.startQuickQueue()
        queuing = true
        binding.gameLoadingView.restartAnimation()

    }

    /**
     * 监听激励时长
     */
    override fun onRewardInfoLoaded(rewardInfo: RewardInfo) {

        val card = rewardInfo
        // Only rewards with from == 1 are handled, and each one is marked as dealt with before the
        // dialog logic.
        if (card.from != 1) return
        card.isDealWith = true


        // When all views are used up (e.g. 3 of 3) the dialog only opens if the panel is expanded,
        // otherwise the panel slides out; with views left (e.g. 1 of 3) the dialog always opens.
        if (card.totalCount <= card.viewedCount) {
            if (binding.llRemainTime.isExpand) {
                showRewardTimeDialog(card)
            } else {
                binding.llRemainTime.postSlideOut()
            }
        } else {
            showRewardTimeDialog(card)
        }
    }

    /**
     * 显示激励时长弹窗
     */
    private fun showRewardTimeDialog(rewardInfo: RewardInfo) {
        // The panel is refreshed with the remaining time before the dialog shows the reward's
        // gameDuration as text.
        binding.llRemainTime.showRewardTime(
            rewardInfo.remainLengthOfTime,
            true,
            rewardInfo,
            true
        )
        binding.llRemainTime.showRewardDialog(
            childFragmentManager, DurationMessage(
                "视频奖励",
                "",
                "${rewardInfo.gameDuration}",
                rewardInfo.isMax,
                ""
            )
        )
    }

    /**
     * 监听排队进度
     */
    private fun handleQueueState(queue: QueueResourceBean) {
        // Queue updates that arrive after release are ignored.
        if (isReleased()) return
        // Not updated during a quick queue, so the snapshot keeps the pre-quick-queue state that
        // the animations start from.
        if (!queuing && !UserInfoManager.getInstance().isVip()) {
            lastQueueResource = queue
        }
        val queueLength = if (UserInfoManager.getInstance().isVip()) {
            queue.memberQueueLength
        } else {
            queue.queueLength
        }
        // The baseline is reset on the first update or after needRequeue; a first update with
        // length 0 leaves it at 0, so the next update resets it again.
        if (firstQueueLength == 0 || needRequeue) {
            Logger.log("重置firstQueueLength")
            needRequeue = false
            firstQueueLength = queueLength
            updateMemberQueueView(queue)
            updateQueueTime(queue)
            showRemainRewardTime()
        }
        // These refreshes run on every queue update, not only on a baseline reset.
        binding.llAppDownload.updateVisibility()
        updateLineUpView(queue)
        updateQuickQueueTip(queue)
    }


    /**
     * Non-VIP only. hasReward needs reward info with totalCount above 0, the ad is cached even
     * without reward info, and the panel is only updated when reward info exists.
     */
    private fun showRemainRewardTime() {
        val userInfoManager = UserInfoManager.getInstance()
        if (userInfoManager.isVip()) return
        val hasReward = rewardVideoAdViewModel.rewardInfo != null &&
            (rewardVideoAdViewModel.rewardInfo?.totalCount ?: 0) > 0
        rewardVideoAdViewModel.cacheAd(1, true)
        rewardVideoAdViewModel.rewardInfo?.let {
            binding.llRemainTime.showRewardTime(
                userInfoManager.getRemainLengthOfTime(),
                firstQueueLength >= 1,
                it,
                hasReward
            )
        }
    }

    override fun onPrepareGame() {
        // When GameStartChecker refuses a start, screen fitting is set up again with the
        // application and then applied to the activity before the posted layout refresh.
        if (!GameStartChecker.canStartGame()) {
            ScreenFitManager.getInstance().init(App.INSTANCE)
            activity?.let { ScreenFitManager.getInstance().adaptContext(it) }
        }
        binding.root.post {
            refreshLoadingViews()
        }
    }

    override fun onResetGameState() {
        binding.gameLoadingView.resetProgressView()
    }

    /**
     * The base release runs first, then the animator stops, the queue is left and open dialogs are
     * dismissed.
     */
    override fun onReleaseResource() {
        super.onReleaseResource()
        binding.gameLoadingView.stopAnimator()
        launchGameViewModel.quitQueue()
        dialogCenter.dismissDialogs()
    }

    override fun onNeedKick(needKick: Boolean) {
        // The loading view is reset through the handler for every status except LAUNCHER.
        if (launchGameViewModel.getZennoRioStatus() != ZennoRioStatus.LAUNCHER) {
            handler.post {
                resetLoadingView()
            }
        }
        // Speed-test and quick-queue state are cleared so the retry begins like a fresh queue.
        launchGameViewModel.speedTested = false
        queuing = false
        when (launchGameViewModel.getZennoRioStatus()) {

            // Queue-stage statuses requeue with needRequeue set; any other status reloads the game
            // and passes the kick flag through.
            ZennoRioStatus.QUEUE, ZennoRioStatus.LAUNCHER -> {
                needRequeue = true
                launchGameViewModel.startQueue()
                ZennoRioLogger.info("重试：游戏排队")
            }


            else -> launchGameViewModel.loadGame(needKick)

        }
    }

    private fun resetLoadingView() {
        binding.gameLoadingView.startQueue(true)
    }

    /**
     * Logs elapsed times since the tracked start and create times, then marks needRequeue so the
     * first update of the new queue resets the baseline.
     */
    override fun startAllocateGameResource(switchNode: Boolean, startQueue: Boolean) {
        ZennoRioLogger.debug("【节点测速】 总耗时" + (SystemClock.elapsedRealtime() - AppProcessTrack.startTime))
        ZennoRioLogger.debug("【闪屏登录】【信息检查】【节点测速】总耗时" + (SystemClock.elapsedRealtime() - AppProcessTrack.createTime))
        Logger.log("切换节点")
        needRequeue = true
        binding.gameLoadingView.showTip(ResUtils.getString(loadingTextRes))
        // The queue animation restarts only when a node switch is requested, and the queue starts
        // only when asked; the default display level is set in every case.
        if (switchNode) binding.gameLoadingView.startQueue(true)
        if (startQueue) launchGameViewModel.startQueue()
        launchGameViewModel.setDefaultDisplayLevel()
    }


    override fun onFirstFrameRendered(firstFrame: Boolean, exitApp: Boolean) {
        binding.gameLoadingView.reportProcessTrack(firstFrame, exitApp)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posted so the layout refresh runs after the current configuration change has been
        // handled.
        binding.root.post {
            refreshLoadingViews()
        }
    }

    @Subscribe(
        tags = [Tag("gc_game_download_progress")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Only "Downloading" updates the progress; the other known status strings become numeric codes
     * for onStatusChanged, and unknown statuses are ignored. No package-name check is done here.
     */
    fun onGCDownloadEvent(event: GameDownloadProgressEvent) {
        val downloadProgress: Int = event.progress
        val packageName: String? = event.packageName
        val status: String? = event.status
        ZennoRioLogger.debug("downloadProgress: $downloadProgress,packageName: $packageName")
        if (status == "Downloading"){
            binding.llAppDownload.updateProgress(downloadProgress, packageName)
        }else{
            when(status){
                "Installing"-> binding.llAppDownload.onStatusChanged(3007)
                "Success"->binding.llAppDownload.onStatusChanged(3008)
                "DownloadPause"-> binding.llAppDownload.onStatusChanged(3001)
            }
        }

    }

    @Subscribe(
        tags = [Tag("game_download_progress")],
        thread = EventThread.MAIN_THREAD
    )
    fun onGameDownloadProgressEvent(event: GameDownloadProgressEvent) {
        val downloadProgress: Int = event.progress
        val packageName: String? = event.packageName
        ZennoRioLogger.debug("downloadProgress: $downloadProgress,packageName: $packageName")
        binding.llAppDownload.updateProgress(downloadProgress, packageName)
    }

    @Subscribe(
        tags = [Tag("game_download_status")],
        thread = EventThread.MAIN_THREAD
    )
    fun onGameDownloadStatusEvent(event: PackageStatus) {
        val status: Int = event.status
        val packageName: String? = event.packageName
        // Only status events for the current game's package are passed on.
        if (packageName == GameInfoManager.getInstance().getPackageName()) {
            ZennoRioLogger.debug("status: $status,packageName: $packageName")
            binding.llAppDownload.onStatusChanged(status)
        }
    }

    @Subscribe(tags = [Tag("GAME_LOADING")], thread = EventThread.MAIN_THREAD)
    fun onLoadingEvent(event: GameLoadingEvent) {
        // The event's contents are not used; every GAME_LOADING event reinitialises loading.
        initGameLoading()
    }

    @Subscribe(tags = [Tag("menu_item_click")], thread = EventThread.MAIN_THREAD)
    fun onMenuClick(event: MenuMoreEvent) {
        when (event.menuId) {
            MenuId.CHANGE_ACCOUNT -> {

                // Switching account is allowed only while quickQueue is true; otherwise a toast is
                // shown.
                if (launchGameViewModel.quickQueue){
                    CommonDialogCenter.instance.showChangeAccountDialog(this, "加载页")
                    AppEventTrack.getInstance().trackClickItem("lineupChooseid_0_0","加载页")
                } else{
                    ToastHelper.showToastMessage("暂时无法切换账号，请稍后再试")
                }
            }

            MenuId.BACKGROUND_QUEUE -> {
                // When the float window is disabled this returns before tracking, so no
                // background-queue click is recorded.
                if (GameSchemeHelper.isFloatWindowDisabled()) return
                activity?.let{
                    // With overlay permission the task goes to the background and the floating
                    // ball shows the LOADING state; without it the float-window dialog explains
                    // why. The click is tracked even when the activity is null.
                    if (PermissionUtil.hasPermission(it, "android.permission.SYSTEM_ALERT_WINDOW")) {
                        it.moveTaskToBack(true)
                            SuspensionBallHelper.run {
                                showSuspensionBall()
                                updateStatus(GameStatus.LOADING)
                            }
                    } else {
                        GameFloatWindowDialogFragment.newInstance(
                            Bundle().apply {
                                putString(
                                    "from_page",
                                    "加载页"
                                )
                            }
                        )
                            .showWithDefaultTag(childFragmentManager)
                    }
                }
                AppEventTrack.getInstance().trackClickItem("lineupBack_0_0","加载页")
            }

            MenuId.CHANGE_NODE -> {
                // 显示选择节点列表
                val nodeList = launchGameViewModel.cachedNodeList
                if (nodeList != null) {
                    dialogCenter.showNodeListDialog(ArrayList(nodeList), 0, true)
                } else{
                    ToastHelper.showToastMessage("暂无节点信息")
                }
                AppEventTrack.getInstance().trackClickItem("nodeSwitch_0_0","加载页")
            }
            MenuId.ADVERTISE_MESSAGE -> {
                // 显示公告
                if (AnnouncementManager.hasAnnouncementSubItems()) {
                    AnnouncementDialogFragment.newInstance(Bundle()).showWithDefaultTag(childFragmentManager)
                }else{
                    ToastHelper.showToastMessage("暂无公告")
                }
                AppEventTrack.getInstance().trackClickItem("lineupNotice_0_0","加载页")

            }

            else -> {}
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        binding.root.post {
            refreshLoadingViews()
        }
    }

    private fun refreshLoadingViews() {
        // Guards the posted refreshes, which can run after the fragment is detached or its host is
        // finishing.
        if (context == null || isDetached || hostActivity == null || hostActivity?.isFinishing == true) return

        val gameConfig = GameConfigManager.instance.gameConfigInfo
        updateLoadingBackground(gameConfig)
        updateBuyVipView(gameConfig)

        // The landscape lock decides the margins and layout of the loading view, buy-VIP view,
        // download view and menu button.
        val isLandscape = DisplayHelper.isLandscapeLocked(activity)
        binding.gameLoadingView.updateTopMargin(isLandscape)
        binding.llTime.updateTopMargin()
        binding.loadingBuyVipView.updateLayout(isLandscape)
        binding.tbvTip.refreshLayoutParams()
        binding.llAppDownload.updateMargins(isLandscape)
        binding.menuBtn.updateLayoutConstraints(isLandscape, binding.clRoot)
    }


    /**
     * 显示切换节点弹窗
     */
    @Subscribe(
        tags = [Tag("ui_mode_change_node_fragment")],
        thread = EventThread.MAIN_THREAD
    )
    fun onShowNodeFragmentAgain(event: UiModeChangeNodeFragmentEvent) {
        // Re-shows within 1000 ms of the previous one are dropped, e.g. shown at 5000, ignored at
        // 5600, shown at 6200; abs also drops events if the clock moved back by less than a
        // second.
        if (abs(System.currentTimeMillis() - lastUiModeChangeTime) < 1000L) return
        lastUiModeChangeTime = System.currentTimeMillis()
        dialogCenter.showNodeListDialog(ArrayList(event.nodeData), event.index, event.switchNode)

    }

    @Subscribe(
        tags = [Tag("buy_vip")],
        thread = EventThread.MAIN_THREAD
    )
    fun onTimeReward(event: BuyVipSuccessEvent) {
        // The link status is reported before the activity check, so it is sent even when the page
        // is already gone.
        AppProcessTrack.reportLinkStatus4()
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        finishLoadingPage()
        AppNavigator.instance.navigateToGame(reLaunchGame = true)
    }


    fun updateQuickQueueTip(queueResourceBean: QueueResourceBean) {
        // Quick queue is offered only with a positive wait and a position above 1, e.g. 45 s at
        // position 3; position 1 or a 0 s wait hides it.
        val canQuickQueue =
            (queueResourceBean.approximationWaitingSeconds ?: 0L) > 0L && queueResourceBean.queue > 1
        val showQuickQueue =
            !UserInfoManager.getInstance().isVip() && canQuickQueue && !queuing
        // Without an interest both the entry and the tip are hidden. During a quick queue the
        // entry stays visible and the tip is left unchanged.
        if (UserInfoManager.getInstance().interest != null) {
            if (queuing) {
                binding.llTime.setQuickQueueVisible(true)
            } else {
                binding.llTime.setQuickQueueVisible(showQuickQueue)
                binding.quickQueueTipView.updateQuickQueueTip(showQuickQueue)
            }

        } else {
            binding.llTime.setQuickQueueVisible(false)
            binding.quickQueueTipView.updateQuickQueueTip(false)
        }

    }

    fun updateBuyVipView(gameConfigInfo: GameConfigInfo?) {
        // A null config leaves the buy-VIP view untouched.
        gameConfigInfo?:return
        val uiState = UserInfoManager.getInstance()
        if (uiState.isVip()) {
            binding.loadingBuyVipView.visibility = View.GONE
        } else {
            binding.loadingBuyVipView.visibility = View.VISIBLE
            val isLandscapeLock = DisplayHelper.isLandscapeLocked(activity)
            // 横屏或半折叠取 1，否则取 2
            val sceneKey =
                if (isLandscapeLock || FoldDeviceUtils.isHalfOpenWrapper()) 1
                else 2
            val moduleInfo = gameConfigInfo.gameResourceModules?.getBuyCardModuleInfo(sceneKey)
            val bgUrl = moduleInfo?.picUrl
            // The module's redirectUrl is stored as GameConfigManager.sceneKey, which the buy-VIP
            // click later puts into BuyVipBean; it is empty when no module is found.
            val nextSceneKey = moduleInfo?.redirectUrl.orEmpty()
            GameConfigManager.instance.sceneKey = nextSceneKey
            binding.loadingBuyVipView.loadBackground(bgUrl, isLandscapeLock)
            if (!buyVipTracked) {
                AppEventTrack.getInstance().trackViewItem(
                    "yunMemberCardPurchase_0_0",
                        "加载页")
                buyVipTracked = true
            }
            // Shelves load only for logged-in users, and their discount tags arrive through the
            // shelvesLiveData observer set up in initListener.
            if (uiState.isLogin()) {
                payViewModel.loadShelves()
            }
        }
    }

    fun updateLoadingBackground(gameConfigInfo: GameConfigInfo?) {
        gameConfigInfo?:return
        val imgUrl : String?
        val isLandscapeLock = DisplayHelper.isLandscapeLocked(getActivity())
        // Uses the same scene rule as updateBuyVipView: 1 for landscape lock or half-open fold,
        // otherwise 2.
        val sceneKey =
            if (isLandscapeLock || FoldDeviceUtils.isHalfOpenWrapper()) 1
            else 2
        val moduleInfo = gameConfigInfo.gameResourceModules?.getLoadingPageModuleInfo(sceneKey)
        imgUrl = moduleInfo?.picUrl

        // The config picture URL, which may be null, is passed together with loadingBackgroundRes
        // for the game background.
        ImageLoader.loadImage(imgUrl, loadingBackgroundRes, binding.ivGameBg)
    }

    override fun initListener(savedInstanceState: Bundle?) {

        // Tapping the background moves the tip banner to its next tip.
        binding.ivGameBg.setOnClickListener {
            binding.tbvTip.showNextTip()
        }
        val adVipListLiveData = payViewModel.shelvesLiveData
        adVipListLiveData.observe(this) {
            // Shelf updates are ignored for VIP users, whose buy view is hidden.
            if (UserInfoManager.getInstance().isVip()) return@observe
            binding.loadingBuyVipView.updateDiscountTag(it)
        }
        // The tracking source depends on the game-center environment. Tablet-level displays open
        // the pad purchase dialog, while others buy through the game center.
        binding.loadingBuyVipView.goGameCenterAppVIP = {
            activity?.let { activity ->

                val trackParams = BuyVipBean(
                    if (AppGlobal.getInstanceLazy().isGameCenterEnvironment) "yun_lineup" else "yun_as_lineup",
                    GameConfigManager.instance.sceneKey
                )
                if (DisplayModeChecker.isTabletLevel()) {
                    PadBuyVIPDialog.newInstance(
                        trackParams,
                        DisplayHelper.isLandscapeLocked(this.activity)
                    ).showWithDefaultTag(childFragmentManager)
                } else {
                    gameGuideViewModel.buyVipViaGameCenter(
                        activity,
                        trackParams
                    )
                }
            }

        }

        binding.llAppDownload.singleClick {
            val gameInfoManager = GameInfoManager.getInstance()
            // Only publish type 6 with the package not installed acts: progress state calls
            // downloadGameAsLiveData, pause calls downloadGame and any other state calls
            // updateGame. The click is tracked for type 6 even when the game is installed.
            if (gameInfoManager.getGamePublishType() == 6) {
                if (!PackageUtils.isInstalled(gameInfoManager.getPackageName())) {
                    if (binding.llAppDownload.curState === LoadingDownLoadView.State.progress) {
                        gameGuideViewModel.downloadGameAsLiveData()
                    } else if (binding.llAppDownload.curState === LoadingDownLoadView.State.pause) {
                        gameGuideViewModel.downloadGame()
                    } else {
                        gameGuideViewModel.updateGame()
                    }
                }
                AppEventTrack.getInstance().trackClickItem(
                    "lineupDownload_0_0", "加载页"
                )
            }

        }

        // Tracks the interest type and last queue position when an interest exists, but starts the
        // quick queue in either case.
        binding.llTime.clickQuickQueue = {
            val interest = UserInfoManager.getInstance().interest
            interest?.let { it ->
                val params = HashMap<String, String>()
                params["lineupSpeedType"] = it.interestsType.toString()
                params["click_speed_lineup_pos"] = (lastQueueResource?.queue ?: -1).toString()
                AppEventTrack.getInstance().trackClick(
                    "712.0.0.0.17333",
                    "lineupSpeed_0_0",
                    "加载页",
                    params
                )
            }
            startGameQueue()

        }
        // Loading-animation progress drives the wait-time progress only before queue updates start
        // and outside a quick queue.
        binding.gameLoadingView.progressListener = { progress ->
            if (!launchGameViewModel.speedTested && !queuing) {
                binding.llTime.updateQueueProgress(null, progress)
            }
        }

        binding.llRemainTime.singleClick {
            // The time dialog opens and the click is tracked only while the remaining time is
            // visible.
            if (binding.llRemainTime.isTimeVisible()){
                activity?.let{
                    val timeShowFragment = TimeShowFragment()
                    timeShowFragment.arguments = Bundle().apply { putBoolean("IS_LAND", DisplayHelper.isLandscapeLocked(it)) }
                    timeShowFragment.show(it.supportFragmentManager, "GameTimeReceiveDialog")
                }
                AppEventTrack.getInstance().trackClickItem(
                    "remaining_duration",
                    "加载页")
            }

        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Shows the login and network-check states and the default background before the layout
        // refresh, which is posted until the views are laid out.
        binding.gameLoadingView.startLogin()
        binding.gameLoadingView.showCheckNetStatus()
        ImageLoader.loadImage(loadingBackgroundRes, binding.ivGameBg)
        binding.tvEnv.text = appVersionText
        binding.root.post {
            refreshLoadingViews()
        }
    }


    fun updateLineUpView(queueResource: QueueResourceBean) {
        val gameLoadingView = binding.gameLoadingView
        // Skipped while the line-up animation runs, so the animation's own queue numbers are not
        // overwritten; the next queue update applies the latest values.
        if (gameLoadingView.lineUpAnimRunning) {
            Logger.log("lineUpAnimRunning 为true")
            return
        }
        val index = queueResource.queue
        // The total counts both queues, e.g. 40 normal plus 10 member gives 50.
        val length = queueResource.queueLength + queueResource.memberQueueLength
        gameLoadingView.updateQueueInfo(index, length, queuing)
        binding.llTime.updateQueueProgress(queueResource, gameLoadingView.getProgress())
    }

    override fun initView(savedInstanceState: Bundle?) {
       // A restored fragment restarts the game instead of running the base view setup.
       if (savedInstanceState != null){
            restartGame()
        }else{
            super.initView(savedInstanceState)
        }
    }

    override fun onGameConfigLoaded(gameConfigInfo: GameConfigInfo) {
        val tips = gameConfigInfo.loadingTips
        // Null or empty tips hide the tip banner with INVISIBLE, which keeps its space.
        if (tips.isNullOrEmpty()) {
            binding.tbvTip.visibility = View.INVISIBLE
        } else {
            binding.tbvTip.visibility = View.VISIBLE
            binding.tbvTip.setDatas(tips)
        }
        updateBuyVipView(gameConfigInfo)
        updateLoadingBackground(gameConfigInfo)
    }

    private fun enterGame() {
        LaunchStepLog.record("进入游戏")
        // The running fragment is shown only when the host is a GameContainerActivity.
        binding.gameLoadingView.enterGameReady()
        if (hostActivity is GameContainerActivity) {
            (hostActivity as GameContainerActivity).showRunningFragment()
        }
    }

    /**
     * Does nothing when the host is not a GameContainerActivity.
     */
    private fun finishContainerActivity() {
        (hostActivity as? GameContainerActivity)?.sendExitBroadcast()
    }

    companion object {
        /**
         * 创建手机端游戏加载Fragment实例
         * @return MobileGameLoadingFragment
         */
        fun newInstance(): MobileGameLoadingFragment {
            return MobileGameLoadingFragment()
        }

    }

    private val loadingFlag = AtomicBoolean(false)
}
