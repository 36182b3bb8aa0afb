/*
 * Runs the waiting screen shown before a cloud game session: it checks the user's play time, tests
 * node speed or reuses a cached node, requests a game resource, polls the queue until a ticket
 * arrives, then starts the game and hands over to the running fragment. Results arrive through the
 * activity-scoped view models' LiveData, which liveDataObserver routes to one handler each. Queue
 * polls reach the UI through a main-looper Handler message, so the position, animations and
 * quick-queue views update on the main thread. launchGameViewModel.currentStage records the step
 * in progress, and retryLastStage redoes that step. startLoading must run after the views exist,
 * because it registers the observers that drive everything else.
 */
package com.zennorio.xianjian.mi.game

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.cloud.mobilecloud.util.DirectMailProgressReceiver
import com.cloud.mobilecloud.util.DirectMailStatusReceiver
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.CustomData
import com.zennorio.xianjian.mi.bean.DurationMessage
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.MenuMoreEvent
import com.zennorio.xianjian.mi.bean.NodeResultItem
import com.zennorio.xianjian.mi.bean.NodeSpeedResult
import com.zennorio.xianjian.mi.bean.QueueResourceBean
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.game.dialogcenter.CommonDialogCenter
import com.zennorio.xianjian.mi.game.dialogcenter.GameLoadingDialogCenter
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.manager.GameStatus
import com.zennorio.xianjian.mi.manager.SuspensionBallHelper
import com.zennorio.xianjian.mi.manager.UserManager
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.report.AppMonitorControlTrack
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.zennorio.xianjian.mi.report.QueueReporter
import com.zennorio.xianjian.mi.ui.activity.RealNameWebViewActivity
import com.zennorio.xianjian.mi.ui.activity.RouterActivity
import com.zennorio.xianjian.mi.ui.dialog.AnnouncementDialog
import com.zennorio.xianjian.mi.ui.dialog.GameFloatwindowDialogFragment
import unnamed.AppConfig
import com.zennorio.xianjian.mi.utils.isPackageInstalled
import com.zennorio.xianjian.mi.viewmodel.GameGuideViewModel
import com.zennorio.xianjian.mi.viewmodel.GameSubscribeViewModel
import com.zennorio.xianjian.mi.viewmodel.LaunchGameViewModel
import unnamed.LaunchResult
import com.zennorio.xianjian.mi.viewmodel.PayViewModel
import com.zennorio.xianjian.mi.viewmodel.RewardVideoAdViewModel
import com.zennorio.xianjian.mi.widget.GameLoadingView.ProgressStatus
import com.zennorio.xianjian.mi.widget.MenuId
import com.welbenia.common.manager.AppActivityManager
import com.welbenia.common.mvvm.BaseFragment
import com.welbenia.common.report.AppEventTrack
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import databinding.GameLoadingBinding
import device.DeviceInfo
import helper.CountDownHelper
import util.DeviceCheck
import helper.DownloadProgressEvent
import helper.DownloadStatusEvent
import helper.LoadingEvent
import helper.PermissionHelper
import unnamed.ToastHelper
import kotlinx.coroutines.delay
import unnamed.Logger
import unnamed.ActivityHelper
import signal.NetworkSignalManager
import tracker.GameLoadingTracker
import kotlin.math.max
import kotlin.math.min

/**
 * 游戏远程加载资源页面UI入口类
 */
class GameLoadingFragment : BaseFragment<GameLoadingBinding>() {

    /**
     * Each view model here comes from activityViewModels, so its state (queue data, stage, reward
     * info) belongs to the host activity and outlives this fragment's views.
     */
    private val payViewModel: PayViewModel by activityViewModels()
    private val guideViewModel: GameGuideViewModel by activityViewModels()

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.game_loading

    private val launchGameViewModel: LaunchGameViewModel by activityViewModels()

    private val subscribeViewModel: GameSubscribeViewModel by activityViewModels()

    private val rewardVideoAdViewModel: RewardVideoAdViewModel by activityViewModels()
    /**
     * Set from outside through setNetworkSignalManager and cleared in onRelease; while it is null,
     * chooseNode and startAllocateGameResource pass null signal info on.
     */
    private var networkSignalManager: NetworkSignalManager? = null


    companion object {
        /**
         * speedType stores one of these values and chooseNode forwards it to selectNode;
         * restartNodeSpeedTest passes the literal 4 instead of either constant.
         */
        const val SPEED_TYPE_NORMAL = 1
        const val SPEED_TYPE_QUICK = 2


        /**
         * Sent by handleQueuePoll with the polled QueueResourceBean in Message.obj, and handled by
         * the handler field on the main looper.
         */
        const val MSG_QUEUE_RESULT = 10000

        const val MSG_START_WAIT = 40000
        const val MSG_STOP_WAIT = 50000

        /**
         * Error code shown when successful polls keep returning no queue data past the failure
         * limit.
         */
        const val ERROR_EMPTY_QUEUE = 4001

        /**
         * 节点延迟阈值(ms)
         */
        const val MAX_PING_MS = 350
        /**
         * Page name passed to every tracking call and to the dialogs opened from this screen.
         */
        const val PAGE_NAME = "加载页"


        fun newInstance() = GameLoadingFragment()
    }

    /**
     * 当前测速类型
     */
    var speedType = SPEED_TYPE_NORMAL

    /**
     * True from a quick-queue tap until the queue reaches position 0 or a retry. While it is true,
     * the handler stops copying new results into queueResource for free users, so queueResource
     * keeps the last position from before quick queueing.
     */
    private var quickQueueing = false
    /**
     * Holds the full speed-test list only when it has more than one node; with one node it is
     * null, and the CHANGE_NODE menu shows a toast instead of the node list.
     */
    private var nodeResults: List<NodeResultItem>? = null

    // 当前排队详情
    private var queueResource: QueueResourceBean? = null

    /**
     * Lazily created 10-second watchdog used after a cached node is chosen. If position 0 is not
     * reached before it finishes, a full speed test runs again.
     */
    private val queueTimer: CountDownHelper by lazy {
        CountDownHelper()
    }

    // 是否在播放动画
    var lineUpAnimRunning = false

    // 排队动画类型 1=会员排队 2=加速排队
    var lineUpType = ""
    private var maxVideoReached = false


    /**
     * Every dialog on this screen goes through this center. It is paused and resumed with the
     * fragment and dismissed as a whole on release or after a successful real-name check.
     */
    private var loadingDialogCenter = GameLoadingDialogCenter(this)

    private var lastProgressClickTime: Long = 0

    /**
     * Last game config received. refreshViews uses it to redraw the background and buy card after
     * rotation or a multi-window change; until the first config arrives it is null, so
     * placeholders and an empty redirect URL are used.
     */
    private var lastGameConfig: ResponseResult<GameConfigInfo>? = null


    /**
     * Consecutive failed or empty queue polls. It is reset to 0 by any successful poll that has
     * data. The check runs before the increment, so with a limit of 3 the counts 0, 1 and 2 pass
     * silently and the error appears on the fourth failure in a row.
     */
    private var queryFailCount = 0

    private val maxQueryFailCount = 3

    /**
     * Created and registered at most once in initData, and unregistered and nulled in onRelease.
     */
    var directMailProgressReceiver: DirectMailProgressReceiver? = null
    var directMailStatusReceiver: DirectMailStatusReceiver? = null

    fun setNetworkSignalManager(networkSignalManager: NetworkSignalManager) {
        this.networkSignalManager = networkSignalManager
    }

    /**
     * Registers one observer per LiveData with this fragment as lifecycle owner, so callbacks stop
     * when the fragment is destroyed. Each observer only routes its value to the matching handler
     * method below.
     */
    fun liveDataObserver() {
        payViewModel.shelvesLiveData.observe(this) {
            updateDiscounts(it)
        }
        launchGameViewModel.userInfoResult.observe(this) {
            handleUserInfo(it)
        }

        launchGameViewModel.uiEvent.observe(this) {
            handleLaunchResult(it)
        }

        launchGameViewModel.speedResult.observe(this) {
            onNodeSpeedResult(it)
        }

        launchGameViewModel.queuePollResult.observe(this) {
            handleQueuePoll(it)
        }

        launchGameViewModel.queueResult.observe(this) {
            handleQueueResult(it)
        }

        launchGameViewModel.trailDurationLiveData.observe(this) {
            onTrailDurationChanged(it)
        }

        launchGameViewModel.stageLiveData.observe(this) {
            onStageChanged(it)
        }

        // The LiveData returned by loadGameConfigByLoading feeds onGameConfigResult, which caches
        // the config for later layout refreshes.
        launchGameViewModel.loadGameConfigByLoading().observe(this) {
            onGameConfigResult(it)
        }

        // Only codes 100 and 101 are handled; they open the resource error dialog with that code,
        // and any other loading code is ignored.
        launchGameViewModel.loadingCode.observe(this) {
            when (it) {
                100 -> showErrorDialogWithCode(100, "WlSDk Parameters not ready before speed measurement")
                101 -> showErrorDialogWithCode(101, "WlSDk init failed")
            }
        }

        // The reward result is applied inside launchWhenResumed, so a reward that arrives while
        // the fragment is paused waits until it is resumed before the remaining time and reward
        // dialog update.
        rewardVideoAdViewModel.rewardResultLiveData.observe(this) { result ->
            lifecycleScope.launchWhenResumed {
                if (result.isSucceed) {
                    result.data?.let { data ->
                        updateRewardInfo(data)
                    }
                }
            }
        }
    }

    /**
     * 进入该页面后启动动画
     */
    fun startLoading() {
        // Sets the progress bar to queueing without a reset before the stage is marked CHECK and
        // the observers are attached.
        startQueueingProgress()

        subscribeViewModel.subscribeStatus()

        // postValue delivers CHECK later on the main thread; currentStage itself is not changed
        // here.
        launchGameViewModel.stageLiveData.postValue(Stage.CHECK)

        launchGameViewModel.loadingStarted = true

        //开启消息的监听
        liveDataObserver()
        // Cached user info is posted as a synthetic success result so it goes through
        // handleUserInfo like a fresh fetch; only without cached info does startLaunchCheck
        // request it. The observers registered just above receive either result.
        val existUserInfoBean = GameManager.getUserInfo()
        if (null != existUserInfoBean) {
            launchGameViewModel.userInfoResult.postValue(ResponseResult(0, "success", existUserInfoBean))
        } else {
            launchGameViewModel.startLaunchCheck()
        }
        mBinding.gameLoadingView.updateProgressAnimated(animate = true)
        mBinding.gameLoadingView.applyLoadingTheme()
        // Posting defers refreshViews until the current main-loop work finishes, after the
        // progress theme and animation are applied.
        mBinding.root.post { refreshViews() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A saved state means the process was recreated, so no loading starts: after a 500 ms
        // delay, once resumed, the router activity is opened and this activity finishes, and the
        // rest of initData is skipped.
        if (savedInstanceState != null) {
            // 当进程被回收时，直接关闭当前页面
            lifecycleScope.launchWhenResumed {
                // 延迟跳转
                delay(500)
                activity?.let {
                    RouterActivity.openSelf(it)
                    finishActivity()
                }
            }
            return
        }

        // Each receiver is created and registered only if it is still null, so a repeated initData
        // does not register a second one.
        if (directMailProgressReceiver == null) {
            directMailProgressReceiver = DirectMailProgressReceiver().apply { register() }
        }

        if (directMailStatusReceiver == null) {
            directMailStatusReceiver = DirectMailStatusReceiver().apply { register() }
        }

        // Shows the login status first, then adds the prepare child fragment and asks the view
        // model to ping the current network.
        showLoginProgress()
        addPrepareFragment()
        launchGameViewModel.pingCurrentNetwork()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Page view tracking for the loading page, sent once per view creation.
        AppEventTrack.instance.trackPv(
            "712.0.0.0.17334",
            "loadingPage",
            PAGE_NAME
        )

        // The resolution must be computed before any node or resource request, since it is stored
        // on the view model for them.
        updateScreenResolution()
        mBinding.gameLoadingView.applyLoadingTheme()
        mBinding.gameLoadingView.setTipText(ResUtils.getString(R.string.check_net_status))
        // The version line is the device name, a space, and the app version name.
        mBinding.tvVersion.text = DeviceInfo.getDeviceName() + " " + AppConfig.versionName
        // The floating ball appears only when overlay drawing is allowed, and starts in the QUEUE
        // status.
        hostActivity?.let {
            if (ActivityHelper.canDrawOverlays(it)) {
                SuspensionBallHelper.showBall()
                SuspensionBallHelper.updateStatus(GameStatus.QUEUE)
            }
        }
        mBinding.root.post { refreshViews() }
    }

    /**
     * Counts down 10 s with 1 s ticks and ignores the ticks. Only pingNodeDelay's cached-node path
     * starts it; cancelQueueTimer stops it when the queue reaches position 0, on a restart and on
     * poll errors.
     */
    private fun startQueueTimeoutWatch() {
        queueTimer.start(10_000, 1_000, object : CountDownHelper.CountDownListener {
            override fun onFinish() {
                Logger.i("使用缓存的节点,10s没有获取到调度串，重新测试")
                restartNodeSpeedTest()
            }

            override fun onTick(lastTime: Int) {
            }
        })
    }


    /**
     * Marks the progress as ready to start and stops feeding shelf data to the buy card, then asks
     * the host to show the running screen; if the host is not a GameContainerActivity, only the
     * first two steps take effect.
     */
    private fun showRunningFragment(customData: CustomData) {
        showReadyStart()
        payViewModel.shelvesLiveData.removeObservers(this)
        (hostActivity as? GameContainerActivity)?.showRunningFragment(customData)
    }

    /**
     * 拿到调度串之后，开始启动游戏显示下一个界面
     */
    private fun startGameWithTicket(queueResource: QueueResourceBean) {
        // Without customData in sdkParams the game cannot start, and the method shows error -10
        // instead.
        val customData = queueResource.sdkParams?.customData
        if (null != customData) {
            Logger.i("startGameReady")
            AppProcessTrack.setCurrentLink(AppProcessTrack.EVENT.EVENT_LINEUP, "getSeid")
            // The session id is stored before tracking so later steps can read it from
            // GameManager.
            GameManager.setSessionId(customData.weilingSessionId)
            // The queue numbers come from the view model's queueResource, which the handler sets
            // on the first queue message, not from the parameter; a missing value is reported as
            // -1 for lengths and 0 for seconds.
            AppProcessTrack.trackLineupEvent(
                "getSeid",
                true,
                AppProcessTrack.lineupStartTime,
                "0",
                launchGameViewModel.queueResource?.queueLength ?: -1,
                launchGameViewModel.queueResource?.memberQueueLength ?: -1,
                waitingSeconds = launchGameViewModel.queueResource?.approximationWaitingSeconds ?: 0L,
                memberSavedSeconds = launchGameViewModel.queueResource?.memberSavedSeconds ?: 0L,
                queueSource = lineUpType
            )

            AppProcessTrack.trackLineupEvent(
                "consuming_time",
                true,
                AppProcessTrack.lineupStartTime,
                "0",
                launchGameViewModel.queueResource?.queueLength ?: -1,
                launchGameViewModel.queueResource?.memberQueueLength ?: -1
            )
            // Start time of the start-game request, used for the startGame_yunWan duration and
            // kept in AppProcessTrack.
            val startTime = SystemClock.elapsedRealtime()
            AppProcessTrack.elapsedRealtimeMark = startTime

            // LiveData replays its latest value to a new observer, so the current value is
            // captured and later skipped by identity; removing old observers first keeps retries
            // from stacking callbacks.
            val staleResult = launchGameViewModel.gameStartResult.value
            launchGameViewModel.gameStartResult.removeObservers(this)
            launchGameViewModel.gameStartResult.observe(this) { result ->
                if (result === staleResult) return@observe

                if (result.isSucceed) {
                    launchGameViewModel.gameQueueing = false
                    Logger.d("游戏启动  " + launchGameViewModel.launchDone)
                    // launchDone ensures that a repeated success result switches to the running
                    // screen only once.
                    if (!launchGameViewModel.launchDone) {
                        launchGameViewModel.launchDone = true
                        launchGameViewModel.durationMessage = result.data?.durationMessage
                        showRunningFragment(customData)
                        QueueReporter.reportStep(5)
                    }
                } else {
                    // Code 31 and 32 show the fixed connection messages; any other failure shows
                    // the start-game error with its code and message.
                    when (result.code) {
                        31 -> {
                            showErrorDialog(ResUtils.getString(R.string.dialog_content_try_connect))
                        }

                        32 -> {
                            showErrorDialog(ResUtils.getString(R.string.dialog_content_connect_timeout))
                        }

                        else -> {
                            showStartGameError(result.code, result.message)
                        }
                    }
                }
                // Tracked after every new result, whether it succeeded or failed.
                AppProcessTrack.trackFirstPageEvent("startGame_yunWan", result.isSucceed, startTime, result.code.toString())
            }
            // The request is sent only when weilingSdkMsg is non-empty. pendingQueueResource keeps
            // this ticket so retryLastStage can call this method again in the LAUNCHER stage; the
            // stage is set before the request goes out.
            if (!TextUtils.isEmpty(customData.weilingSdkMsg)) {
                Logger.i("gameStartReq")
                pendingQueueResource = queueResource
                launchGameViewModel.gameStarted = false
                launchGameViewModel.gameQueueing = true
                launchGameViewModel.currentStage = Stage.LAUNCHER
                launchGameViewModel.stageLiveData.postValue(Stage.LAUNCHER)
                launchGameViewModel.gameStartReq(customData.weilingSessionId, customData.vendorCode)
                AppProcessTrack.setCurrentLink(
                    AppProcessTrack.EVENT.EVENT_FIRSTPAGE,
                    "startGame_yunWan"
                )
            }
        } else {
            // Shown when the polled queue data carries no customData.
            showErrorDialogWithCode(-10, "调度串获取为空")
        }
    }

    /**
     * Tears down in an order that keeps late callbacks harmless: released makes pending handler
     * messages no-ops, the timer and polling stop, queued messages are removed and dialogs close.
     */
    override fun onRelease() {
        super.onRelease()
        Logger.d("-------releaseResource------")

        GameLoadingTracker.release()

        launchGameViewModel.release()
        mBinding.gameLoadingView.cancelAndReset()
        this.released = true

        queueTimer.cancel()
        launchGameViewModel.stopPolling()
        handler.removeCallbacksAndMessages(null)

        //关闭弹窗
        loadingDialogCenter.dismissAll()

        Logger.d("Stage.QUEUE : " + launchGameViewModel.currentStage)

        // A user who leaves while still queueing is taken out of the server queue; other stages
        // end without that call.
        if (launchGameViewModel.currentStage == Stage.QUEUE) {
            Logger.d("Stage.QUEUE")
            launchGameViewModel.endGameQueue()
        }
        // The receivers are unregistered and nulled so a later initData registers fresh ones.
        networkSignalManager = null
        directMailProgressReceiver?.unregister()
        directMailProgressReceiver = null
        directMailStatusReceiver?.unregister()
        directMailStatusReceiver = null
    }

    /**
     * Plays the VIP position animation from the back of the whole queue to the member position.
     * For example, memberQueueLength 3 and queueLength 20 give maxPos 23, and the view counts 23
     * down to 3 out of 23 over 1.5 s after a 0.4 s delay. Free users get no animation.
     */
    private fun startLineUpAnim(queueResourceBean: QueueResourceBean) {
        if (GameManager.isVip()) {
            val currentPos = queueResourceBean.memberQueueLength //当前位置
            val pos = queueResourceBean.queue //当前位置
            val maxPos = queueResourceBean.queueLength + currentPos //总长度
            // Skipped when queueLength is 0, since then maxPos equals the member position, or when
            // the queue position is already 0.
            if (maxPos == currentPos || pos == 0) {
                return
            }
            // While this flag is true, updateQueueProgress leaves the position view alone so
            // animation frames are not overwritten; the end listener clears it.
            lineUpAnimRunning = true
            lineUpType = "1"
            mBinding.gameLoadingView.showQueuePosition(maxPos, maxPos)
            val animator = ValueAnimator.ofInt(maxPos, currentPos)
            animator.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Int
                mBinding.gameLoadingView.showQueuePosition(value, maxPos)
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    lineUpAnimRunning = false
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 1500
            animator.startDelay = 400
            animator.start()
            // The member tip is shown as soon as the animation is scheduled, not after it ends.
            mBinding.queueView.showMemberQueueTip(queueResourceBean)
        }
    }



    /**
     * Animates a free user's move after quick queueing, from the position held in queueResource
     * before the tap to the new one. For example, an old position of 40 and a new one of 12 count
     * down 40 to 12 against the old member length plus queue length.
     */
    private fun startLineUpAnimQuickQueue(queueResourceBean: QueueResourceBean) {
        //会员不不显示该动画
        if (GameManager.isVip()) return
        // Runs only while quick queueing; the VIP check just above returns first for members.
        if (!quickQueueing) return
        val newPos = queueResourceBean.queue
        val oldPos = this.queueResource?.queue ?: 0
        val totalLen = (this.queueResource?.memberQueueLength ?: 0) + (this.queueResource?.queueLength ?: 0)
        // Runs only when the user moved forward to a non-zero position; equal, worse or zero
        // positions show no animation and no tip.
        if (oldPos > newPos && newPos != 0) {
            lineUpAnimRunning = true
            lineUpType = "2"
            mBinding.gameLoadingView.showQueuePosition(oldPos, totalLen)
            val animator = ValueAnimator.ofInt(oldPos, newPos)
            animator.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Int
                mBinding.gameLoadingView.showQueuePosition(value, totalLen)
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    lineUpAnimRunning = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 1500
            animator.startDelay = 400
            animator.start()

            // The tip compares the waiting seconds from before quick queueing with the new
            // estimate, with 0 for a missing value.
            val oldTime = queueResource?.approximationWaitingSeconds ?: 0L
            val newTime = queueResourceBean.approximationWaitingSeconds ?: 0L
            mBinding.queueView.showQuickQueueTip(queueResourceBean, oldTime, newTime)
        }
    }

    /**
     * Stops normal polling, then marks the next queue message as a first result so animations,
     * reporting and remaining time run again for the quick queue.
     */
    private fun onQuickQueueClicked() {
        launchGameViewModel.stopPolling()
        firstQueuePending = true
        launchGameViewModel.startQuickQueue()
        quickQueueing = true
        mBinding.gameLoadingView.resetProgress()
    }

    fun cancelQueueTimer() {
        queueTimer.cancel()
    }

    /**
     * Reports that the resource request succeeded, passing queueLength and memberQueueLength in
     * that order along with the wait and saved seconds, the restart flag and the fixed GR_QUEUE
     * state.
     */
    fun reportRepeatResource(queueResourceBean: QueueResourceBean) {
        //上报资源申请成功结果
        val currentPos = queueResourceBean.queueLength
        val totalLen = queueResourceBean.memberQueueLength
        val expectedTime = queueResourceBean.approximationWaitingSeconds ?: 0L//预计等待时间
        val vipSavedSeconds = queueResourceBean.memberSavedSeconds ?: 0L//会员节约时长
        AppProcessTrack.trackLineupEvent(
            "repe_resource_api",
            true,
            0,
            "0",
            currentPos,
            totalLen,
            1,
            expectedTime,
            vipSavedSeconds,
            launchGameViewModel.isRestart,
            "GR_QUEUE",
            queueResourceBean.queueFrom
        )
    }

    /**
     * 加载进去完毕时调用
     */
    fun onLoadingFinished(firstFrame: Boolean = false, exitApp: Boolean = false) {
        // Passes both flags straight to the loading view, which owns the finish behavior.
        mBinding.gameLoadingView.finishLoading(firstFrame, exitApp)
    }


    /**
     * 游戏资源申请界面收到节点消息
     */
    fun chooseNode(node: NodeResultItem?) {
        // Stores launchGameViewModel.bestNode in GameManager, not the argument, before selecting
        // the node.
        GameManager.setBestNode(launchGameViewModel.bestNode)
        val info = networkSignalManager?.getSignalInfo()
        // A null node selects nothing; signal info is null when no network signal manager has been
        // set.
        node?.let {
            launchGameViewModel.selectNode(it, info, speedType, 1)
        }
    }

    /**
     * 更新vip购买卡片
     */
    fun updateDiscounts(list: List<ShelvesBean>?) {
        Logger.i("updateDiscounts---------")
        // Members never see the buy card, so shelf updates are ignored for them.
        if (GameManager.isVip()) {
            return
        }
        mBinding.buyCardView.setDiscounts(list)
    }


    private fun showLoginProgress() {
        // Sets LOGIN_ING without resetting progress, so the bar keeps any value it already shows.
        mBinding.gameLoadingView.setResetProgress(false)
        mBinding.gameLoadingView.setStatus(ProgressStatus.LOGIN_ING)
    }

    private fun updateQueueView(queueResource: QueueResourceBean?, progress: Int) {
        // Makes the queue panel visible on first use; a null queueResource comes from the progress
        // listener before any queue data exists.
        if (mBinding.queueView.visibility != View.VISIBLE) {
            mBinding.queueView.visibility = View.VISIBLE
        }
        mBinding.queueView.setQueueInfo(queueResource, progress)
    }


    /**
     * Moves the whole task to the background, not only this activity.
     */
    fun moveToBackground() {
        hostActivity?.moveTaskToBack(true)
    }

    /**
     * 游戏登录的结果回调
     */
    private fun handleLaunchResult(launchResult: LaunchResult) {
        val status = launchResult.status
        val msg = launchResult.message
        val errCode = launchResult.code
        // Status -104 opens the no-play-time dialog, -102 maps the user-info error code, and 0
        // (posted by handleUserInfo when play time remains) starts node selection; any other
        // status is ignored.
        when (status) {

            -104 -> {
                showNoPlayTimeDialog(childFragmentManager)
            }

            -102 -> {
                handleErrorCode(errCode, msg, "getUserInfoApi")
            }

            0 -> {
                pingNodeDelay()
            }


        }
    }

    /**
     * Also called from handleQueuePoll and retryLastStage, so quick queueing can be turned off
     * without a click.
     */
    fun setQuickQueueing(quickQueueIng: Boolean) {
        this.quickQueueing = quickQueueIng
    }

    private fun updateQueueProgress(queueResource: QueueResourceBean, progress: Int) {
        // Queue updates arriving while a position animation runs are dropped, not queued; the next
        // poll after the animation ends refreshes the view.
        if (lineUpAnimRunning) {
            Logger.i("lineUpAnimRunning 为true")
            return
        }
        // The total shown is queueLength plus memberQueueLength, and the quick-queue flag lets the
        // view style the position for that mode.
        mBinding.gameLoadingView.showQueuePosition(
            queueResource.queue, queueResource.queueLength + queueResource.memberQueueLength,
            quickQueueing
        )
        updateQueueView(queueResource, progress)
    }

    private fun handleUserInfo(userInfoBeanResult: ResponseResult<UserInfoBean>) {
        val userInfoBean = userInfoBeanResult.data
        if (userInfoBeanResult.isSucceed && userInfoBean != null) {

            // The UI setup runs only when no user info was stored yet. The synthetic result that
            // startLoading posts from the cache skips it, since GameManager already holds that
            // info.
            if (null == GameManager.getUserInfo()) {
                GameManager.setUserInfo(userInfoBean)
                refreshViews()
                updateBuyCardView(!GameManager.isVip())
                mBinding.gameLoadingView.applyLoadingTheme()
                mBinding.gameLoadingView.startProgress()
                mBinding.gameLoadingView.updateProgressAnimated(animate = true)
            }

            val trailDuration = userInfoBean.trailDuration
            // Triggers onTrailDurationChanged, which for free users either shows the remaining
            // time or, at 0 or less, the no-play-time dialog.
            launchGameViewModel.trailDurationLiveData.postValue(trailDuration)

            // Only a positive trial duration continues to node selection; with 0 the flow stops at
            // the dialog.
            if (trailDuration > 0) {
                Logger.d("有试玩时长，进入启动页面")
                //有试玩时长，并获取到了游戏信息，进入启动游戏流程
                launchGameViewModel.uiEvent.postValue(LaunchResult(0))
            }
        } else {
            // Any failure, including success with null data, becomes status -102 carrying the
            // server code and message.
            Logger.d("------用户的游戏信息获取失败")
            launchGameViewModel.uiEvent.postValue(
                LaunchResult(
                    -102,
                    userInfoBeanResult.code,
                    userInfoBeanResult.message
                )
            )
        }
    }

    private fun onStageChanged(stage: Stage) {
        when (stage) {
            Stage.CHECK -> {}
            Stage.LAUNCHER -> {}
            Stage.QUEUE -> {}
            Stage.NODE -> {}
            else -> {}
        }
    }

    /**
     * 尝试并判断是否使用缓存的节点id测试
     * 如果成功，返回true
     */
    private fun tryCachedNode(cacheNodeId: String?): Boolean {
        // An empty or null cached id means no cached node can be used.
        if (TextUtils.isEmpty(cacheNodeId)) {
            return false
        }
        // When NetworkUtils.w() returns false, the cached node is not used.
        if (!NetworkUtils.w()) {
            return false
        }
        //SSID缓存是否失效
        if (launchGameViewModel.isSsidCacheValid(NetworkUtils.getIpAddressByWifi())) {
            // The current Wi-Fi IP is kept on the view model when the cache for it is still valid.
            launchGameViewModel.ipAddress = NetworkUtils.getIpAddressByWifi()
            return true
        }

        return false
    }

    /**
     * Feeds the floating ball. Once sdkParams arrive, polling stops, the ball shows the finished
     * queue and a 60 s timer later switches it to DISCONNECT; earlier callbacks on mHandler are
     * cleared first so only one timer is pending.
     */
    private fun handleQueueResult(result: ResponseResult<QueueResourceBean>) {
        if (result.data?.sdkParams != null) {

            launchGameViewModel.stopPolling()
            SuspensionBallHelper.updateStatus(GameStatus.QUEUE_FINISH)
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({
                onDisconnectTimeout()
            }, 60000)

        } else {
            // Without sdkParams, the ball shows the queue position in the GR_QUEUE state and
            // LOADING in any other state; null data changes nothing.
            result.data?.run {
                if (state == "GR_QUEUE") {
                    SuspensionBallHelper.updateStatus(GameStatus.QUEUE, queue)
                } else {
                    SuspensionBallHelper.updateStatus(GameStatus.LOADING)
                }
            }
        }
    }

    private fun onDisconnectTimeout() {
        SuspensionBallHelper.updateStatus(GameStatus.DISCONNECT)
    }

    /**
     * 处理拿虚拟机结果
     */
    private fun handleQueuePoll(result: ResponseResult<QueueResourceBean>) {

        // Main queue-poll path: a successful poll with data resets the failure count and is routed
        // by state and position; failures and empty data count toward the limit.
        Logger.i("排队轮询结果 : " + result.code + "--" + result.message + "，" + result.data.toString())
        if (result.isSucceed) {
            val queueResource = result.data
            if (queueResource != null) {
                queryFailCount = 0
                val pos = queueResource.queue
                val ticket = queueResource.ticket
                val queueState = queueResource.state
                // GR_STOP_WAIT also clears the animation type before its message is sent.
                when (queueState) {
                    "GR_STOP_WAIT" -> {
                        lineUpType = ""
                        handler.sendEmptyMessage(MSG_STOP_WAIT)
                    }

                    "GR_START_WAIT" -> {
                        handler.sendEmptyMessage(MSG_START_WAIT)
                    }

                    else -> {
                        when (pos) {
                            // Position 0 ends queueing: the quick-queue entry and tip hide, flags
                            // clear, the watchdog and polling stop, and the ticket decides between
                            // a kick dialog and starting the game.
                            0 -> {
                                mBinding.queueView.showQuickQueueEntry(false)
                                mBinding.quickQueueTip.showTip(false)
                                setQuickQueueing(false)

                                launchGameViewModel.queueRunning = false
                                cancelQueueTimer()

                                launchGameViewModel.stopPolling()
                                // A ticket that is empty or the literal text "null" means no
                                // session was granted, which shows kick type 2.
                                if (TextUtils.isEmpty(ticket) || ticket == "null") {
                                    showKickDialog(2)
                                } else {
                                    startGameWithTicket(queueResource)
                                    QueueReporter.reportStep(4)
                                }
                            }

                            else -> {
                                // On the cached-node attempt (isRestart), landing in a queue at
                                // all abandons the cached node and starts a full speed test
                                // instead of showing the position.
                                if (launchGameViewModel.isRestart) {
                                    launchGameViewModel.queueRunning = false

                                    Logger.i("使用缓存节点，出现排队情况，进行测速")
                                    cancelQueueTimer()
                                    restartNodeSpeedTest()

                                } else {
                                    // The bean travels in Message.obj and is handled later on the
                                    // main looper, where the released flag drops it if the
                                    // fragment has been torn down.
                                    handler.sendMessage(handler.obtainMessage(MSG_QUEUE_RESULT, queueResource))
                                }

                            }
                        }
                    }
                }
            } else {
                // A successful response without data counts as a failure; after the limit, polling
                // stops and ERROR_EMPTY_QUEUE is shown.
                if (queryFailCount >= maxQueryFailCount) {
                    cancelQueueTimer()
                    launchGameViewModel.stopPolling()
                    showErrorDialogWithCode(ERROR_EMPTY_QUEUE, "排队数据为空！")
                }
                queryFailCount++
            }
        } else {
            // After the limit, handleErrorCode stops polling and shows the dialog for the server
            // code.
            if (queryFailCount >= maxQueryFailCount) {
                cancelQueueTimer()
                handleErrorCode(result.code, result.message, "getQueueApi")
            }
            queryFailCount++
        }
    }

    /**
     * Set in onRelease; the handler checks it first so queued messages do nothing after release.
     */
    private var released = false
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages still queued after release return here without touching views.
            if (released) {
                return
            }

            when (msg.what) {

                MSG_QUEUE_RESULT -> {

                    // Only MSG_QUEUE_RESULT is acted on, and it always carries a
                    // QueueResourceBean.
                    val result = msg.obj as QueueResourceBean
                    // Only free users outside quick queueing keep queueResource current, which is
                    // why it still holds the pre-quick-queue position later.
                    if (!quickQueueing && !GameManager.isVip()) {
                        //免费用户才更新
                        queueResource = result
                    }
                    // The starting length is memberQueueLength for members and queueLength for
                    // free users.
                    val memberQueueLength = if (GameManager.isVip()) result.memberQueueLength else result.queueLength
                    //初始化会员或者非会员更新的状态
                    launchGameViewModel.queueRunning = true

                    // Runs on the first message after a start, a quick-queue tap, a queue retry or
                    // a node switch, and on every message while firstQueueLength is 0. For
                    // example, a free user whose first poll has queueLength 15 stores 15, so
                    // updateRemainTime passes true for firstQueueLength > 1.
                    if (firstQueueLength == 0 || firstQueuePending) {
                        Logger.i("重置firstQueueLength")

                        firstQueuePending = false

                        firstQueueLength = memberQueueLength
                        queueStartTime = System.currentTimeMillis()

                        // The view model's queueResource is set only here, so the start-game
                        // tracking reports the first result of this round.
                        launchGameViewModel.queueResource = result
                        reportRepeatResource(result)
                        startLineUpAnim(result)
                        startLineUpAnimQuickQueue(result)
                        updateRemainTime()
                    }

                    //更新下载状态
                    mBinding.llAppDownload.updateVisibility()
                    //更新队列进度
                    updateQueueProgress(result, mBinding.gameLoadingView.progress)
                    // The quick-queue entry is re-evaluated on every message, as waiting time and
                    // position change.
                    updateQuickQueueView(result)

                }

            }
        }
    }

    /**
     * Set wherever a new queue round begins and cleared by the handler when it processes that
     * round's first result.
     */
    private var firstQueuePending = false
    /**
     * The ticket of the last start attempt, reused by retryLastStage in the LAUNCHER stage; null
     * until a ticket is received.
     */
    private var pendingQueueResource: QueueResourceBean? = null
    /**
     * Queue length at the start of the round, 0 until the first queue message.
     */
    private var firstQueueLength = 0
    private var queueStartTime = 0L

    /**
     * 处理节点竞速逻辑，是否显示网络延迟弹框
     */
    private fun onNodeSpeedResult(result: NodeSpeedResult) {
        Logger.e("获取到节点测速结果: $result")
        val nodes = result.node
        // A success needs code 0 and at least one node; the first node is taken as the best.
        if (result.code == 0 && !nodes.isNullOrEmpty()) {
            AppMonitorControlTrack.instance.trackServiceQuality("node_speed", true)

            val finalSuitableNode = nodes[0] as NodeResultItem
            val size = nodes.size
            // The list is kept for the change-node menu only when there is a choice of nodes.
            nodeResults = if (size > 1) nodes else null
            launchGameViewModel.bestNode = finalSuitableNode
            Logger.i("测速节点 设置最优节点 $finalSuitableNode")
            chooseNode(finalSuitableNode)
            // Checked in order. Two or more nodes with the best at 100 ms or more, while the app
            // is in the foreground, open the node list. Otherwise a best ping above 350 ms opens
            // the delay dialog, and anything else allocates. For example, one node at 200 ms
            // allocates, one at 400 ms shows the delay dialog, and two nodes at 120 ms in the
            // background allocate.
            if (size > 1 && finalSuitableNode.pingResult >= 100 && AppActivityManager.instance.isForeground()) {
                //有多个节点且最优节点延迟不低于100ms，并且应用处于前台
                loadingDialogCenter.showNodeListDialog(ArrayList(nodes), 0)
                return
            }
            val ping = finalSuitableNode.pingResult
            if (ping > MAX_PING_MS) {
                Logger.d("网络延迟： $ping")

                showPingTooHighDialog(ping)
                return
            }
            Logger.d("最优节点： " + finalSuitableNode)
            startAllocateGameResource()
            return
        }
        // Any other code, or an empty list, is tracked as a failure and shown with the speed-test
        // error dialog.
        AppMonitorControlTrack.instance.trackServiceQuality("node_speed", false)
        showErrorMessage(result.code, result.message)
    }

    /**
     * 重新进行节点测速
     */
    fun restartNodeSpeedTest() {
        Logger.i("缓存节点不满足情况，重新测速")
        // Clearing isRestart makes later polls with a position above 0 update the queue view
        // instead of restarting again.
        launchGameViewModel.isRestart = false
        launchGameViewModel.stopPolling()
        launchGameViewModel.restartLaunchGame()
        // Runs the speed test with type 4, which startSpeedTest stores in speedType.
        startSpeedTest(4)
    }

    /**
     * 调整加载提示的位置
     */
    private fun updateLayoutParams() {
        val marginTop: Int
        val paddingRight = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_980)

        // Members get one fixed top margin; free users get one that depends on fold-screen and
        // orientation, since their screen also shows the buy card.
        if (GameManager.isVip()) {
            marginTop = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_195)
        } else {

            val landscape = PermissionHelper.isLandscape(activity)
            marginTop = when {
                DeviceCheck.isFoldScreen() -> {
                    if (landscape) {
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_435)
                    } else {
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_433)
                    }
                }

                else -> {
                    if (landscape) {
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_373)
                    } else {
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_535)
                    }
                }
            }
        }
        // The tips view must be in a ConstraintLayout, since its params are cast to
        // ConstraintLayout.LayoutParams; the max width limits its width when it is a
        // match-constraint view.
        val params = mBinding.tipsView.layoutParams as ConstraintLayout.LayoutParams
        setTopMargin(params, marginTop)
        params.matchConstraintMaxWidth = paddingRight

        mBinding.tipsView.layoutParams = params
    }

    /**
     * 重新刷新页面
     */
    private fun refreshViews() {
        // Skipped when the fragment has no context, is detached, or the host is gone or finishing,
        // since the posted refreshes may run after teardown has begun.
        if (context != null && !isDetached && hostActivity != null
            && hostActivity?.isFinishing != true
        ) {
            // Redraws from the cached config, so a rotation picks the matching landscape or
            // portrait images without a new request.
            updateLoadingImage(lastGameConfig)
            updateGameConfigViews(lastGameConfig)
            val isLandscape = PermissionHelper.isLandscape(activity)
            mBinding.gameLoadingView.updateOrientation(isLandscape)

            mBinding.queueView.refreshLayout()

            mBinding.buyCardView.updateOrientation(isLandscape)

            //横竖屏切换后，调整排队提示的位置
            updateLayoutParams()

            mBinding.llAppDownload.updateLayout(isLandscape)
            mBinding.menuButton.updateLayout(isLandscape, mBinding.clRoot)
        }

    }

    private fun pingNodeDelay() {
        // Runs once the lifecycle is at least CREATED; a cached node whose id passes tryCachedNode
        // skips the speed test, and any other case falls through to a normal speed test.
        lifecycleScope.launchWhenCreated {
            AppProcessTrack.setCurrentLink(AppProcessTrack.EVENT.EVENT_SPEED, "init_obrevo_sdk")
            AppProcessTrack.checkStartTime = SystemClock.elapsedRealtime()
            Logger.d("cache Node " + launchGameViewModel.getCachedNode())
            val cacheNode = launchGameViewModel.getCachedNode()
            if (cacheNode != null) {
                if (tryCachedNode(cacheNode.nodeId)) {
                    Logger.i("使用缓存的节点id:" + cacheNode.nodeId)
                    val nodeList = mutableListOf<NodeResultItem>().apply {
                        // The cached node is queried with queueNumber set to Int.MIN_VALUE before
                        // it is added to the one-item list.
                        cacheNode.queueNumber = Int.MIN_VALUE
                        add(cacheNode)
                    }
                    //获取排队数据
                    val result = launchGameViewModel.getCacheNodeIdQueueState(nodeList)
                    // Each result selects the node and restarts the 10 s watchdog, so polling must
                    // reach position 0 in time or a full speed test follows.
                    result.observe(this@GameLoadingFragment) { node ->
                        chooseNode(node)
                        startQueueTimeoutWatch()
                    }
                    return@launchWhenCreated
                }
            }
            startSpeedTest(SPEED_TYPE_NORMAL)
        }
    }

    private fun updateScreenResolution() {
        hostActivity?.let {

            // Uses the real display size, including system bars.
            val dm = DisplayMetrics()
            it.window.windowManager.defaultDisplay.getRealMetrics(dm)
            var widthPixels = dm.widthPixels
            var heightPixels = dm.heightPixels

            // In landscape, a limited aspect ratio is cut to 16:9 on the longer side. For example,
            // 2400x1080 gives 1080 * 16 / 9 = 1920 < 2400, so the width becomes 1920 and the
            // result is 1920x1080.
            if (PermissionHelper.isLandscape(activity)) {
                if (DeviceCheck.shouldLimitAspectRatio()) {
                    val tempHeight = (heightPixels * 16f / 9).toInt()
                    if (tempHeight < widthPixels) {
                        widthPixels = tempHeight
                    } else {
                        heightPixels = (widthPixels * 9f / 16).toInt()
                    }
                }
                // The landscape string is always larger by smaller.
                launchGameViewModel.resolution = "${max(widthPixels, heightPixels)}x${min(widthPixels, heightPixels)}"
            } else {
                if (DeviceCheck.shouldLimitAspectRatio()) {
                    // In portrait, the height is cut instead. For example, 1080x2400 gives 1920 <=
                    // 2400, so the height becomes 1920 and the result is 1080x1920; if 16:9
                    // exceeds the height, the width shrinks to height * 9 / 16.
                    val tempWidth = (widthPixels * 16f / 9).toInt()
                    if (tempWidth <= heightPixels) {
                        heightPixels = tempWidth
                    } else {
                        widthPixels = (heightPixels * 9f / 16).toInt()
                    }
                }
                // The portrait string is always smaller by larger.
                launchGameViewModel.resolution = "${min(widthPixels, heightPixels)}x${max(widthPixels, heightPixels)}"
                Logger.i("screenResolution:%s", launchGameViewModel.resolution)
            }

            // GameManager receives the adjusted size, not the raw display size.
            GameManager.setScreenWidth(widthPixels)
            GameManager.setScreenHeight(heightPixels)
        }
    }


    /**
     * With resetProgress true the bar restarts from the beginning; retries and node switches use
     * that.
     */
    fun startQueueingProgress(resetProgress: Boolean = false) {
        mBinding.gameLoadingView.setResetProgress(resetProgress)
        mBinding.gameLoadingView.setStatus(ProgressStatus.QUEUE_ING)
    }

    fun updateBuyCardView(show: Boolean) {
        if (show) {
            mBinding.buyCardView.visibility = View.VISIBLE
            // Shelves are requested only once user info exists; their result reaches the card
            // through updateDiscounts.
            if (GameManager.getUserInfo() != null) {
                payViewModel.requestShelves()
            }
        } else {
            mBinding.buyCardView.visibility = View.GONE
        }
    }

    /**
     * A free user outside quick queueing may quick-queue when the estimated wait is above 0 and
     * the position is above 1. For example, 120 s at position 5 qualifies, while position 1 does
     * not.
     */
    private fun updateQuickQueueView(queueResourceBean: QueueResourceBean) {
        val canShowQuickQueue = (queueResourceBean.approximationWaitingSeconds
            ?: 0L) > 0L && queueResourceBean.queue > 1 && !GameManager.isVip() && !quickQueueing

        val userQueueInterests = GameManager.getUserInfo()?.userQueueInterests
        // The entry appears only if the user has a first queue interest; without one, both the
        // entry and the tip hide.
        if (null != userQueueInterests && userQueueInterests.getOrNull(0) != null) {
            // During quick queueing the entry stays visible and the tip is left as it is.
            if (quickQueueing) {
                mBinding.queueView.showQuickQueueEntry(true)
            } else {
                mBinding.queueView.showQuickQueueEntry(canShowQuickQueue)
                mBinding.quickQueueTip.showTip(canShowQuickQueue)
            }
        } else {
            mBinding.queueView.showQuickQueueEntry(false)
            mBinding.quickQueueTip.showTip(false)
        }
    }

    /**
     * Used when the ticket is accepted, right before the running screen replaces this one.
     */
    fun showReadyStart() {
        mBinding.gameLoadingView.setStatus(ProgressStatus.READY_START_GAME)
        mBinding.gameLoadingView.setTipText(ResUtils.getString(R.string.immediately_enter_game))
    }

    fun handleErrorCode(resErrCode: Int, errMsg: String?, apiName: String) {
        // Polling always stops first, whatever the code.
        launchGameViewModel.stopPolling()
        // Codes 31 and 32 show connection messages, 5007 queue full, 5000 and 5001 the two kick
        // types, and 5002 the real-name dialog. Only 31, 32 and unmapped codes are tracked as API
        // errors.
        when (resErrCode) {
            31 -> {
                showErrorDialog(ResUtils.getString(R.string.dialog_content_try_connect))
                AppProcessTrack.trackApiError(apiName, resErrCode.toString(), "1")
            }
            //请求超时
            32 -> {
                showErrorDialog(ResUtils.getString(R.string.dialog_content_connect_timeout))
                AppProcessTrack.trackApiError(apiName, resErrCode.toString(), "1")
            }
            5007 -> showQueueFullDialog()
            5000 -> showKickDialog(1)
            5001 -> showKickDialog(2)
            5002 -> showRealNameDialog()
            else -> {
                // Unmapped codes show the API name in brackets before the message, so the dialog
                // names the request that failed.
                showErrorDialogWithCode(resErrCode, "[$apiName]" + errMsg)
                AppProcessTrack.trackApiError(apiName, resErrCode.toString(), "1")
            }
        }
    }

    fun updateRewardInfo(rewardInfo: RewardInfo) {
        maxVideoReached = rewardInfo.isMax
        // Shows the new remaining time, then a reward dialog titled 视频奖励 with the granted game
        // duration.
        mBinding.llRemainTime.showRewardTime(rewardInfo.remainLengthOfTime, true, rewardInfo, true)
        mBinding.llRemainTime.showRewardDialog(
            childFragmentManager,
            DurationMessage("视频奖励", "", rewardInfo.gameDuration.toString(), rewardInfo.isMax)
        )
    }

    fun finishActivity() {
        // Polling stops before the activity finishes; the exit has no transition animation.
        launchGameViewModel.stopPolling()
        hostActivity?.run {
            finish()
            overridePendingTransition(0, 0)
        }

    }


    /**
     * 重试上一个阶段
     */
    fun retryLastStage() {
        // The progress reset is posted for every stage except LAUNCHER, where the bar keeps its
        // state while the same ticket is tried again.
        if (launchGameViewModel.currentStage != Stage.LAUNCHER) {
            mHandler.post { startQueueingProgress(true) }
        }
        // Queue flags clear first, so the redone stage starts from a clean queue state.
        launchGameViewModel.queueRunning = false
        setQuickQueueing(false)
        when (launchGameViewModel.currentStage) {
            Stage.CHECK -> {
                launchGameViewModel.retryCheck()
                Logger.d("重试：游戏信息检查")
            }

            // A queue retry re-enters the first-result path of the handler.
            Stage.QUEUE -> {
                firstQueuePending = true
                launchGameViewModel.retryQueue()
                Logger.d("重试：游戏排队")
            }

            Stage.LAUNCHER -> {
                // With no saved ticket, a LAUNCHER retry does nothing.
                pendingQueueResource?.run {
                    startGameWithTicket(this)
                    Logger.d("重试：游戏启动")
                }
            }

            Stage.NODE -> {
                launchGameViewModel.pingNode()
                Logger.d("重试：游戏节点测速")
            }

            else -> {}
        }
    }

    /**
     * Returns 4 for QUEUE, 5 for LAUNCHER and 2 for every other stage.
     */
    fun getStageValue(): Int {
        var value = 2
        when (launchGameViewModel.currentStage) {
            Stage.QUEUE -> value = 4
            Stage.LAUNCHER -> value = 5
            else -> {}
        }
        return value
    }

    fun addPrepareFragment() {
        val prepareTag = "tag_game_prepare"
        // The tag lookup keeps a recreated view from adding a second prepare fragment;
        // commitAllowingStateLoss lets the add go through even after state is saved.
        val prepareFragment = childFragmentManager.findFragmentByTag(prepareTag)
        if (prepareFragment == null) {
            val fragment = GamePrepareFragment.newInstance(Bundle())
            childFragmentManager.beginTransaction()
                .add(R.id.fl_prepare_content, fragment, prepareTag)
                .commitAllowingStateLoss()
        }
    }

    override fun bindListener(savedInstanceState: Bundle?) {

        mBinding.ivLoadingBg.setOnClickListener(this::onRefreshClick)
        // The VIP purchase source is yun_lineup for the Xianjian game and yun_as_lineup otherwise.
        mBinding.buyCardView.setGoGameCenterAppVIP {
            activity?.let {
                //yun_lineup 仙剑的参数
                val source = if (GameManager.isXianjian()) "yun_lineup" else "yun_as_lineup"
                val bean = BuyVipBean(
                    source,
                    GameManager.getGameId()
                )
                guideViewModel.openBuyVip(it, bean)
            }
        }

        mBinding.llAppDownload.singleClick {
            GameManager.getGameInfo()?.run {
                // The app market download starts only when gamePublishType is 6 and the game
                // package is not installed; the click is tracked either way.
                if (gamePublishType == 6 && !packageName.isPackageInstalled()) {
                    guideViewModel.downloadWithAppMarket()
                }
            }
            AppEventTrack.instance.trackClick("lineupDownload_0_0", PAGE_NAME)
        }

        mBinding.queueView.setClickQuickQueue {
            // Tracking happens only when the user has a first queue interest, but
            // onQuickQueueClicked runs on every click.
            GameManager.getUserInfo()?.userQueueInterests?.getOrNull(0)?.let {
                AppEventTrack.instance.trackEventMap(
                    "712.0.0.0.17333",
                    "lineupSpeed_0_0",
                    PAGE_NAME,
                    hashMapOf(
                        "lineupSpeedType" to it.interestsType.toString(),
                        "click_speed_lineup_pos" to (queueResource?.queue ?: -1).toString()
                    )
                )
            }
            onQuickQueueClicked()
        }

        mBinding.gameLoadingView.setProgressListener { progress ->

            val now = System.currentTimeMillis()
            // Progress ticks fill the queue panel only before real queue data arrives, that is,
            // while neither the queue nor quick queueing is running.
            if (!launchGameViewModel.queueRunning && !quickQueueing) {
                lastProgressClickTime = now
                updateQueueView(null, progress)
            }
        }
        mBinding.llRemainTime.singleClick {
            // The remaining-time view opens a reward ad only when the reward info allows at least
            // one video.
            if ((rewardVideoAdViewModel.rewardInfo?.totalCount ?: 0) > 0) {
                rewardVideoAdViewModel.rewardInfo?.let {
                    AppEventTrack.instance.trackClickItem(
                        "remaining_duration", PAGE_NAME, hashMapOf(
                            "max_video_cnt" to it.totalCount.toString(),
                            "video_cnt" to it.viewedCount.toString(),
                            "duration" to mBinding.llRemainTime.remainTime.toString(),
                            "show_type" to "earn_duration"
                        )
                    )
                    activity?.let { act -> rewardVideoAdViewModel.showRewardAd(1, act) }
                }
            }
        }
    }

    /**
     * A tap on the background moves the tips view to its next tip.
     */
    private fun onRefreshClick(view: View) {
        mBinding.tipsView.showNext()
    }


    /**
     * Refreshes the layout after rotation on a later main-loop pass.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 横竖屏切换
        mBinding.root.post {
            refreshViews()
        }
    }

    /**
     * Registered at field init, as the Activity Result API requires before the fragment starts. A
     * RESULT_OK from the real-name page closes all dialogs and retries the stage that failed.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadingDialogCenter.dismissAll()
            retryLastStage()
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        // Multi-window changes resize the screen, so the layout is refreshed as after a rotation.
        mBinding.root.post {
            refreshViews()
        }
    }

    /**
     * 下载进度通知
     */
    @Subscribe(tags = [Tag("game_download_progress")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadProgressEvent(event: DownloadProgressEvent) {
        // Every progress event is passed on with its package name; the download view decides what
        // to show.
        val progress = event.progress
        val pkgName = event.packageName
        Logger.i("downloadProgress: $progress,packageName: $pkgName")
        mBinding.llAppDownload.updateProgress(progress, pkgName)
    }


    private fun updateRemainTime() {

        // Members have no remaining-time view. For free users an ad is preloaded even when no
        // reward info exists yet.
        if (GameManager.isVip()) return
        val isRewardAd = (rewardVideoAdViewModel.rewardInfo?.totalCount ?: 0) > 0
        rewardVideoAdViewModel.preLoadAd(1, true)
        // 更新时间
        val info = rewardVideoAdViewModel.rewardInfo ?: return
        // The trial duration comes from the LiveData's current value, 0 if it is unset, and the
        // second flag is true only when the round started with more than one user in line.
        mBinding.llRemainTime.showRewardTime(
            launchGameViewModel.trailDurationLiveData.value ?: 0L,
            firstQueueLength > 1,
            info,
            isRewardAd
        )
    }

    private fun onTrailDurationChanged(timeLong: Long) {
        // Members hide the remaining-time view (INVISIBLE, so it keeps its space) and never see
        // the no-play-time dialog from here.
        if (GameManager.isVip()) {
            mBinding.llRemainTime.visibility = View.INVISIBLE
            return
        }
        // A positive duration shows the remaining time; 0 or less opens the dialog.
        if (timeLong > 0L) {
            mBinding.llRemainTime.showRemainTime(timeLong, childFragmentManager)
        } else {
            showNoPlayTimeDialog(childFragmentManager)
        }
    }


    /**
     * 下载状态通知
     */
    @Subscribe(tags = [Tag("game_download_status")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadStatusEvent(event: DownloadStatusEvent) {
        val downloadStatus = event.status
        val pkgName = event.packageName
        // Only status events for this game's package are applied.
        if (pkgName == GameManager.getGameInfo()?.packageName) {
            Logger.i("status: $downloadStatus,packageName: $pkgName")
            mBinding.llAppDownload.updateStatus(downloadStatus)
        }
    }

    @Subscribe(tags = [Tag("GAME_LOADING")], thread = EventThread.MAIN_THREAD)
    fun onLoadingEvent(event: LoadingEvent) {
        // The GAME_LOADING event is what starts the loading flow.
        startLoading()
    }


    @Subscribe(tags = [Tag("menu_item_click")], thread = EventThread.MAIN_THREAD)
    fun onMenuClick(event: MenuMoreEvent) {
        val menuId = event.menuId
        when (menuId) {
            // With overlay permission the task moves back and the floating ball shows LOADING;
            // without it, a dialog asks for the permission.
            MenuId.BACKGROUND_QUEUE -> {
                activity?.apply {
                    if (ActivityHelper.canDrawOverlays(this)) {
                        moveTaskToBack(true)
                        SuspensionBallHelper.showBall()
                        SuspensionBallHelper.updateStatus(GameStatus.LOADING)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("from_page", PAGE_NAME)
                        val fragment = GameFloatwindowDialogFragment.factory.create(bundle)
                        fragment.showDialog(childFragmentManager)
                    }
                }
                AppEventTrack.instance.trackClick("lineupBack_0_0", PAGE_NAME)
            }

            MenuId.CHANGE_NODE -> {
                val list = nodeResults
                // The list dialog opens only when the speed test kept more than one node.
                if (list != null) {
                    loadingDialogCenter.showNodeListDialog(ArrayList(list), 0, true)
                } else {
                    ToastHelper.showToastMessage("暂无节点信息")
                }
                AppEventTrack.instance.trackClick("nodeSwitch_0_0", PAGE_NAME)
            }

            MenuId.ADVERTISE_MESSAGE -> {
                if (UserManager.hasNotice()) {
                    val normalFragment = AnnouncementDialog.newInstance(Bundle())
                    normalFragment.showDialog(childFragmentManager)
                } else {
                    ToastHelper.showToastMessage("暂无公告")
                }
                AppEventTrack.instance.trackClick("lineupNotice_0_0", PAGE_NAME)
            }

            MenuId.CHANGE_ACCOUNT -> {
                // Switching accounts is allowed only when the view model says so; otherwise a
                // toast asks the user to try later.
                if (launchGameViewModel.canSwitchAccount()) {
                    CommonDialogCenter.getInstanceLazy().showChooseNewIdDialog(this, PAGE_NAME)
                    AppEventTrack.instance.trackClick("lineupChooseid_0_0", PAGE_NAME)
                } else {
                    ToastHelper.showToastMessage("暂时无法切换账号，请稍后再试")
                }
            }

            else -> {}
        }
    }

    /**
     * Pausing the dialog center keeps dialogs from being shown while the fragment is not visible.
     */
    override fun onPause() {
        super.onPause()
        loadingDialogCenter.pause()
    }

    override fun onResume() {
        super.onResume()
        loadingDialogCenter.resume()
    }

    /**
     * 购买会员成功后重新进入
     */
    @Subscribe(tags = [Tag("buy_vip")], thread = EventThread.MAIN_THREAD)
    fun onTimeReward(event: BuyVipSuccessEvent) {
        // After a VIP purchase the tracked link is cancelled and the flow restarts from the
        // router, so the new membership applies from the beginning.
        AppProcessTrack.trackCancelLink()
        activity?.let {
            RouterActivity.openSelf(it)
            finishActivity()
        }
    }

    private fun showQueueFullDialog() {
        loadingDialogCenter.showQueueAutoDialog()
    }

    private fun showKickDialog(kickType: Int) {
        // Kick type 1 uses the other-device text; any other type uses the playing-game text.
        val content = if (kickType == 1) ResUtils.getString(R.string.dialog_playing_otherdevice_content)
        else ResUtils.getString(R.string.dialog_playing_game_content)
        loadingDialogCenter.showKickOutDialog(content)

        // Polling stops after the dialog is shown, so no later poll reopens it.
        launchGameViewModel.stopPolling()
    }

    private fun showErrorDialog(content: String) {
        loadingDialogCenter.showMaintainDialog(content)
    }

    private fun showPingTooHighDialog(ping: Int) {
        loadingDialogCenter.showNetDelayDialog(ping)
    }

    private fun updateGameConfigViews(responseResult: ResponseResult<GameConfigInfo>?) {
        // Members never see the buy card; free users see it with the module image for the current
        // layout.
        val isMember = GameManager.isVip()
        if (isMember) {
            updateBuyCardView(false)
            return
        }
        updateBuyCardView(true)

        val isLandscape = PermissionHelper.isLandscape(activity)
        var imgUrl: String? = null
        var redirectUrl: String? = null
        responseResult?.data?.run {
            // Position 1 is used for landscape or fold screens and 2 for portrait, the same rule
            // as the loading background.
            val position = if (isLandscape || DeviceCheck.isFoldScreen()) 1 else 2
            val moduleInfo = gameResourceModules?.getBuyCardModuleInfo(position)
            imgUrl = moduleInfo?.picUrl
            redirectUrl = moduleInfo?.redirectUrl
        }
        // An empty string is stored when the config has no buy-card module.
        GameManager.setBuyCardRedirectUrl(redirectUrl ?: "")
        mBinding.buyCardView.setCardImage(imgUrl, isLandscape)
        AppEventTrack.instance.trackView("yunMemberCardPurchase_0_0", PAGE_NAME)

    }

    /**
     * 展示无有试玩时长的对话框
     */
    private fun showNoPlayTimeDialog(manager: FragmentManager) {
        val bundle = Bundle()
        bundle.putString("fromPage", PAGE_NAME)
        bundle.putBoolean("goFullScreen", true)
        val normalFragment = NoPlayTimeDialog.newInstance(bundle)
        normalFragment.showDialog(manager)
        // Cancel, dismiss and close all finish the activity.
        normalFragment.onCancelCallback = {
            finishActivity()
        }
        // A non-null reward result reopens the dialog.
        normalFragment.onRewardCallback = {
            //关闭对话框并让用户观看视频奖励时长
            if (it != null) {
                showNoPlayTimeDialog(manager)
            }
        }
        normalFragment.onDismissCallback = {
            finishActivity()
        }
        normalFragment.onCloseCallback = {
            finishActivity()
        }
    }

    /**
     *  游戏维护配置
     */
    private fun handleMaintenance(responseResult: ResponseResult<GameConfigInfo>) {
        responseResult.data?.run {
            // Only non-empty maintenance content shows the dialog; the view model is then marked
            // allocated and polling stops.
            val content = gameMaintainInfo?.content.orEmpty()
            if (!TextUtils.isEmpty(content)) {
                loadingDialogCenter.showGameMaintenanceDialog(content)
                launchGameViewModel.setAllocated(true)
                launchGameViewModel.stopPolling()
            }
        }

    }

    private fun showErrorMessage(
        code: Int,
        message: String?
    ) {
        // The code is shown as text next to the message.
        loadingDialogCenter.showSpeedErrorDialog(code.toString(), message)
    }

    private fun updateLoadingImage(responseResult: ResponseResult<GameConfigInfo>? = null) {
        val isLandscape = PermissionHelper.isLandscape(activity)
        // The background picks position 1 or 2 by the same rule as the buy card, and fold screens
        // use their own placeholder drawables.
        val position = if (isLandscape || DeviceCheck.isFoldScreen()) 1 else 2
        val loadingUrl = responseResult?.data?.gameResourceModules?.getLoadingPageModuleInfo(position)?.picUrl

        var placeholder = if (position == 1) {
            R.drawable.bg_game_loading_landscape
        } else {
            R.drawable.bg_game_loading_portrait
        }
        if (DeviceCheck.isFoldScreen()) {
            placeholder = if (position == 1) {
                R.drawable.bg_fold_land_loading
            } else {
                R.drawable.bg_fold_portait_loading
            }
        }
        // The same drawable is the placeholder and the error image, so a missing or failing URL
        // leaves the bundled background in place.
        Glide.with(this)
            .load(loadingUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .into(mBinding.ivLoadingBg)
    }

    private fun showRealNameDialog() {
        loadingDialogCenter.showRealNameDialog {

            // The real-name page is opened through resultLauncher, so its result comes back to the
            // retry logic.
            hostActivity?.apply {
                resultLauncher.launch(Intent(this, RealNameWebViewActivity::class.java))
            }
        }
    }

    /**
     * Used for resource and SDK errors; the numeric code is shown as text.
     */
    private fun showErrorDialogWithCode(code: Int, message: String?) {
        loadingDialogCenter.showResourceErrorDialog(code.toString(), message)
    }

    private fun showStartGameError(code: Int, message: String?) {
        loadingDialogCenter.showStartGameErrorDialog(code.toString(), message)
    }

    /**
     * 游戏配置结果：加载提示、购买卡片、维护信息和加载背景
     */
    fun onGameConfigResult(responseResult: ResponseResult<GameConfigInfo>) {
        // The tips are read from GameManager's stored config, not from the parameter. The result
        // is cached before the views are updated so later refreshes use the same data.
        updateLoadingTips()
        lastGameConfig = responseResult
        updateGameConfigViews(responseResult)
        handleMaintenance(responseResult)
        updateLoadingImage(responseResult)
    }

    /**
     * 加载提示
     */
    fun updateLoadingTips() {
        val loadingTips = GameManager.getGameConfig()?.loadingTips
        // With no tips the view stays INVISIBLE, keeping its space in the layout.
        if (loadingTips.isNullOrEmpty()) {
            mBinding.tipsView.visibility = View.INVISIBLE
        } else {
            mBinding.tipsView.visibility = View.VISIBLE
            mBinding.tipsView.setDatas(loadingTips)
        }
    }

    private fun startSpeedTest(speedType: Int) {
        // Records the start time, stores the type for chooseNode, and resets the view model's
        // launch state before pinging the nodes.
        AppProcessTrack.checkStartTime = SystemClock.elapsedRealtime()
        this.speedType = speedType
        launchGameViewModel.restartLaunchGame()
        launchGameViewModel.pingNode()
    }

    fun setTopMargin(layoutParam: ConstraintLayout.LayoutParams, topMargin: Int) {
        layoutParam.topMargin = topMargin
    }

    // 切换节点
    fun startAllocateGameResource(switchNode: Boolean = false) {
        Logger.i("切换节点")
        // A node switch begins a new queue round, so the next queue message runs the first-result
        // path.
        firstQueuePending = true
        // currentStage is set directly, so retryLastStage sees QUEUE at once, while stageLiveData
        // gets the value later.
        launchGameViewModel.currentStage = Stage.QUEUE
        launchGameViewModel.stageLiveData.postValue(Stage.QUEUE)

        mBinding.gameLoadingView.setTipText(ResUtils.getString(R.string.loading_resource))

        // Only a switch resets the progress bar; the first allocation keeps its current progress.
        if (switchNode) {
            startQueueingProgress(true)
        }

        // The allocation request waits until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            launchGameViewModel.startAllocateGameResource()
        }

        val wifiInfo = networkSignalManager?.getSignalInfo()
        val node = launchGameViewModel.bestNode

        // The display level is recorded with the best node's bandwidth, or 0 when there is no best
        // node.
        val bandwidth = node?.bandwidth?.toInt() ?: 0

        launchGameViewModel.recordDisplayLevel(bandwidth, wifiInfo)
    }
}
