/*
 * Runs the loading screen shown before a cloud game session and steps it through its stages: a
 * game check, plugin install, node speed test, queue and launch. Each stage's result comes back
 * through a LiveData observer registered in initData. The handler for that result sets
 * currentState and calls the next view-model step, so retryCurrentState can repeat whichever stage
 * failed. The bar runs 0–29 on a six-second animation during the early stages, is pinned at 30
 * when queuing starts, and climbs toward 80 as the queue position falls. Failures open dialogs
 * that first dismiss any others, and every exit stops polling and finishes with no transition.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.CustomData
import com.zennorio.xianjian.mi.bean.NodeSpeedResult
import com.zennorio.xianjian.mi.bean.QueueResourceBean
import com.zennorio.xianjian.mi.bean.event.QueueEvent
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.mvvm.BaseActivity
import com.hwangjr.rxbus.RxBus
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.webview.RealNameWebViewActivity
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import lib.cloud.game.client.databinding.ActivityGameLaunchBinding
import com.zennorio.xianjian.mi.ui.dialog.GameCommonDialogFragment
import com.cloud.mobilecloud.dialog.GameExitDialogFragment
import lib.cloud.game.client.ui.dialog.RealNameDialog
import unnamed.LoadingDialogFragment
import com.zennorio.xianjian.mi.game.Stage
import lib.cloud.game.client.viewmodel.GameLoadingViewModel
import unnamed.LaunchResult
import com.welbenia.common.report.AppEventTrack
import com.obrevo.utils.WLCGConfigUtils
import unnamed.ToastHelper
import unnamed.BaseDialogFragment
import unnamed.Logger

class GameLoadingActivity : BaseActivity<ActivityGameLaunchBinding>() {

    private val viewModel: GameLoadingViewModel by viewModels()
    /**
     * Holds a bean only after startGameLaunch finds a non-empty weilingSdkMsg in it; a LAUNCHER
     * retry reuses it and does nothing while it is null.
     */
    private var queueResource: QueueResourceBean? = null
    /**
     * The stage that retryCurrentState repeats. It becomes NODE after the plugin install returns
     * 110, QUEUE after a good speed test, and LAUNCHER when the launch call starts.
     */
    private var currentState: Stage = Stage.CHECK
    /**
     * Total queue length captured from a progress message and used as the denominator of the queue
     * progress formula; 0 means not captured yet.
     */
    private var queueProgress: Int = 0
    /**
     * Set by a QUEUE retry so that the next progress message captures the queue total again.
     */
    private var queuing = false
    var progressAnimator: ValueAnimator? = null

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val realNameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onRealNameResult(result) }

    /**
     * A single lazy instance lets onRealNameResult dismiss the same dialog that showRealNameDialog
     * showed.
     */
    private val realNameDialog by lazy {
        RealNameDialog()
    }

    private val loadingTip by lazy {
        LoadingDialogFragment.newInstance(getString(R.string.game_loading_tip1))
    }

    /**
     * Bound to the main looper, so the view updates in handleMessage run on the UI thread. Only
     * msgQueueProgress messages change anything here.
     */
    private val queueHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == msgQueueProgress) {
                // handleQueueResult packs the current position into arg1 and the queue length into
                // arg2.
                val queueNum = msg.arg1
                val total = msg.arg2
                val result = QueueEvent(queueNum, total)
                RxBus.get().post("queue_progress_updated", result)
                // The total is taken from the first progress message, or from the next one after a
                // retry, and then stays fixed while the position changes.
                if (queueProgress == 0 || queuing) {
                    queuing = false
                    queueProgress = total
                }
                // Maps the position into the 30–80 range. With total 10 and position 4:
                // |10-4|*50/10 = 30, plus 30 gives 60%. Position equal to the total gives 30, and
                // position 0 gives 80.
                updateProgress((abs(queueProgress - queueNum) * 50.0 / queueProgress).toInt() + 30)
                // Falls back to a fixed label when the view model has no current node.
                val nodeName = viewModel.currentNode()?.nodeName ?: "未知节点"
                mBinding.content.tvStatus.text = getString(
                    R.string.dialog_content_queue1,
                    nodeName,
                    "$queueNum"
                )
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_game_launch
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        // no-op
    }

    /**
     * LiveData observers run on the main thread, so every stage handler below can touch views
     * directly.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Keeps the screen awake while the player waits through the check and queue stages.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.nodeSpeedLiveData().observe(this) { result ->
            onNodeSpeedResult(result)
        }
        viewModel.gameStatusLiveData().observe(this) { status ->
            handleGameStatus(status)
        }
        viewModel.queueResultLiveData().observe(this) { result ->
            handleQueueResult(result)
        }
        viewModel.stateLiveData().observe(this) { state ->
            updateStatusText(state)
        }
        viewModel.trialTimeLiveData().observe(this) { seconds ->
            onTrialTimeChanged(seconds)
        }
        // Posted rather than called directly, so the check flow starts after initialization
        // returns.
        handler.post { startCheckFlow() }
        // Page-view event; the game id and name are null when no current game is set.
        AppEventTrack.instance.trackPV(
            "712.0.0.0.17334",
            "",
            "加载页面",
            gameId = GameManager.getCurrentGameInfo()?.id,
            gameName = GameManager.getCurrentGameInfo()?.hansName
        )
    }

    /**
     * The orientation must be set before reportScreenResolution, because that method reads
     * requestedOrientation.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val game = GameManager.getCurrentGameInfo()
        // A verticalScreen of 0, or a missing game, gives landscape; any other value gives
        // portrait.
        requestedOrientation = if ((game?.verticalScreen ?: 0) == 0) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        reportScreenResolution()
        game?.let {
            mBinding.content.tvGameName.text = it.hansName
            Glide.with(this).load(it.staticIconUrl).into(mBinding.content.ivGameIcon)
        }
    }

    /**
     * Stops polling and cancels the queue only while in the QUEUE stage. Pending queue messages
     * are removed so handleMessage cannot update views after release.
     */
    override fun onResourceReleased() {
        super.onResourceReleased()
        viewModel.stopPolling()
        if (currentState == Stage.QUEUE) {
            viewModel.cancelQueue()
        }
        dismissAllDialogs()
        queueHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Back is consumed and only opens the exit confirmation; leaving needs that confirmation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirmDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun logPageDuration(timeUse: Long) {
        super.logPageDuration(timeUse)
        AppEventTrack.instance.trackDuration(
            "712.0.0.0.17330",
            pageName = "游戏加载页",
            duration_time = timeUse
        )
    }

    /**
     * Starts the bar animation, publishes CHECK for the status text, and then calls beginCheck;
     * the outcome arrives at handleGameStatus.
     */
    private fun startCheckFlow() {
        startProgressAnimation()
        // postValue hands the change to the main thread, so the observer runs later, not inside
        // this call.
        viewModel.stateLiveData().postValue(Stage.CHECK)
        viewModel.beginCheck()
    }

    /**
     * Orders the real display size to match the orientation. For a 1080x2400 screen this reports
     * "2400x1080" in landscape and "1080x2400" in portrait.
     */
    private fun reportScreenResolution() {
        val widthPixels: Int
        val heightPixels: Int
        val metrics = DisplayMetrics()
        val windowManager = window.windowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)
        widthPixels = metrics.widthPixels
        heightPixels = metrics.heightPixels
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            viewModel.setResolution(
                "${max(widthPixels, heightPixels)}x${min(
                    widthPixels,
                    heightPixels
                )}"
            )
        } else {
            viewModel.setResolution(
                "${min(widthPixels, heightPixels)}x${max(
                    widthPixels,
                    heightPixels
                )}"
            )
        }
    }

    /**
     * Only CHECK and LAUNCHER set text here; queue text comes from queueHandler, and other stages
     * leave the text unchanged.
     */
    private fun updateStatusText(state: Stage) {
        when (state) {
            Stage.CHECK -> mBinding.content.tvStatus.text = "正在检测网络状态…"
            Stage.LAUNCHER -> mBinding.content.tvStatus.text = "即将进入游戏"
            else -> Unit
        }
    }

    /**
     * Writes the percentage label and the bar, animating the bar on API 24 and up.
     */
    private fun updateProgress(progress: Int) {
        Logger.e("进度：$progress")
        mBinding.content.tvProgress.text = "$progress%"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.content.progressBar.setProgress(progress, true)
        } else {
            mBinding.content.progressBar.progress = progress
        }
    }

    /**
     * Cancels any previous animator so two animators never drive the bar at once. It goes 0 to 29
     * over six seconds, stopping just below the 30 the queue stage starts from.
     */
    private fun startProgressAnimation() {
        progressAnimator?.cancel()
        progressAnimator = null
        progressAnimator = ValueAnimator.ofInt(0, 29).apply {
            duration = 6000L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                onProgressAnimationUpdate(animation)
            }
            start()
        }
    }

    private fun onProgressAnimationUpdate(animation: ValueAnimator) {
        updateProgress(animation.animatedValue as Int)
    }

    /**
     * Stops the start-up animation and pins the bar at 30, the base that the queue formula adds
     * to.
     */
    private fun resetProgress(delay: Int, queue: Int) {
        progressAnimator?.cancel()
        progressAnimator = null
        updateProgress(30)
    }

    /**
     * Repeats the stage stored in currentState. A CHECK retry calls checkGame, not beginCheck. A
     * QUEUE retry sets queuing so the queue total is captured again. A LAUNCHER retry runs only if
     * a launchable bean was saved.
     */
    private fun retryCurrentState() {
        when (currentState) {
            Stage.CHECK -> {
                handler.post { restartCheckAnimation() }
                viewModel.checkGame()
                Logger.log("重试：游戏信息检查")
            }
            Stage.NODE -> {
                handler.post { restartNodeAnimation() }
                viewModel.testNodeSpeed()
                Logger.log("重试：游戏节点测速")
            }
            Stage.QUEUE -> {
                queuing = true
                resetProgress(0, 0)
                viewModel.queueGame()
                Logger.log("重试：游戏排队")
            }
            Stage.LAUNCHER -> {
                queueResource?.let {
                    startGameLaunch(it)
                    Logger.log("重试：游戏启动")
                }
            }
            else -> Unit
        }
    }

    private fun restartCheckAnimation() {
        startProgressAnimation()
    }

    private fun restartNodeAnimation() {
        startProgressAnimation()
    }

    /**
     * The right button retries the node stage; the left button or close exits the loading screen.
     */
    private fun showNodeSpeedErrorDialog(code: Int, msg: String?) {
        dismissAllDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_load_error))
            .setContent(getString(R.string.dialog_content_node_speed_error, "$code"))
            .setLeftText(getString(R.string.dialog_button_game_exit))
            .setRightText(getString(R.string.dialog_button_reload))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onRightClick() {
                    retryCurrentState()
                }

                override fun onLeftClick() {
                    exitFromDialog()
                }

                override fun onClose() {
                    super.onClose()
                    exitFromDialog()
                }
            })
            .build()
            .showDialog(supportFragmentManager)
    }

    /**
     * Polling stops before the player is asked. "Yes" retries the current stage; "no" or close
     * exits.
     */
    private fun showPlayingConflictDialog(message: String) {
        dismissAllDialogs()
        viewModel.stopPolling()
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_tip))
            .setContent(message)
            .setRightText(getString(R.string.dialog_button_yes))
            .setLeftText(getString(R.string.dialog_button_no))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onRightClick() {
                    retryCurrentState()
                }

                override fun onLeftClick() {
                    exitFromDialog()
                }

                override fun onClose() {
                    super.onClose()
                    exitFromDialog()
                }
            })
            .build()
            .showDialog(supportFragmentManager)
    }

    /**
     * Cannot be cancelled, and every action exits, so the player cannot continue past a game
     * limit.
     */
    private fun showGameLimitDialog() {
        dismissAllDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_tip))
            .setContent(getString(R.string.dialog_content_game_limit))
            .setCancelable(false)
            .setRightText(getString(R.string.dialog_button_know))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onRightClick() {
                    exitFromDialog()
                }

                override fun onClose() {
                    super.onClose()
                    exitFromDialog()
                }

                override fun onLeftClick() {
                    // no-op
                }
            })
            .build()
            .showDialog(supportFragmentManager)
    }

    /**
     * Cannot be dismissed by the user. Its button opens the real-name web page, and the result
     * returns through realNameLauncher to onRealNameResult.
     */
    private fun showRealNameDialog() {
        dismissAllDialogs()
        realNameDialog.setTitleRes(R.string.real_name_verify)
        realNameDialog.setContentRes(R.string.real_name_content)
        realNameDialog.setButtonRes(R.string.go_to_verify)
        realNameDialog.setDismissible(false)
        realNameDialog.setOnClick {
            realNameLauncher.launch(
                Intent(
                    this,
                    RealNameWebViewActivity::class.java
                )
            )
        }
        realNameDialog.show(supportFragmentManager, "")
    }

    /**
     * Only RESULT_OK dismisses and retries; any other result leaves the blocking dialog up so the
     * player can verify again.
     */
    private fun onRealNameResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            realNameDialog.dismiss()
            retryCurrentState()
        }
    }

    /**
     * Cannot be cancelled, and both close and the single button exit; the code is shown in the
     * content text.
     */
    private fun showResourceErrorDialog(code: Int, msg: String?) {
        dismissAllDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_tip))
            .setContent(getString(R.string.dialog_content_resource_error, "$code"))
            .setCancelable(false)
            .setRightText(getString(R.string.dialog_button_know))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onRightClick() {
                    exitFromDialog()
                }

                override fun onClose() {
                    super.onClose()
                    exitFromDialog()
                }

                override fun onLeftClick() {
                    // no-op
                }
            })
            .build()
            .showDialog(supportFragmentManager)
    }

    /**
     * Cannot be cancelled, and its only button exits the loading screen.
     */
    private fun showStartGameErrorDialog(code: Int, msg: String?) {
        dismissAllDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_load_error))
            .setContent(getString(R.string.dialog_content_start_game_error, "$code"))
            .setCancelable(false)
            .setRightText(getString(R.string.dialog_button_game_exit))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onRightClick() {
                    exitFromDialog()
                }

                override fun onLeftClick() {
                    // no-op
                }
            })
            .build()
            .showDialog(supportFragmentManager)
    }

    /**
     * Cancelable; "try connect" retries the current stage, and exit or close finishes.
     */
    private fun showNetworkErrorDialog(message: String) {
        dismissAllDialogs()
        GameCommonDialogFragment.Builder()
            .setTitle(getString(R.string.dialog_title_neterror))
            .setContent(message)
            .setCancelable(true)
            .setLeftText(getString(R.string.dialog_button_game_exit))
            .setRightText(getString(R.string.dialog_button_try_connect))
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onRightClick() {
                    retryCurrentState()
                }

                override fun onLeftClick() {
                    exitFromDialog()
                }

                override fun onClose() {
                    super.onClose()
                    exitFromDialog()
                }
            })
            .build()
            .showDialog(supportFragmentManager)
    }

    /**
     * Only a confirmed exit finishes; any other outcome leaves loading running.
     */
    private fun showExitConfirmDialog() {
        GameExitDialogFragment.newInstance(Bundle())
            .setListener(object : GameExitDialogFragment.ExitListener {
                override fun onExitConfirmed() {
                    exitFromDialog()
                }
            })
            .showDialog(supportFragmentManager)
    }

    /**
     * Dismisses only BaseDialogFragment instances that are showing. It uses
     * dismissAllowingStateLoss and swallows exceptions, so it can also run while the activity is
     * being released.
     */
    private fun dismissAllDialogs() {
        try {
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is BaseDialogFragment && fragment.isDialogShowing) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun exitFromDialog() {
        finishLoading()
    }

    /**
     * Stops polling before finishing. overridePendingTransition(0, 0) removes the exit animation.
     */
    private fun finishLoading() {
        viewModel.stopPolling()
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Code 0 installs the plugin, and a return of 110 moves to NODE. Code -102 maps resErrCode,
     * not errCode, through handleLaunchError. Code -104 means no play time and finishes. Any other
     * code changes nothing.
     */
    private fun handleGameStatus(status: LaunchResult) {
        val code = status.errCode
        val message = status.errMsg
        val codeMsg = status.resErrCode
        when (code) {
            0 -> {
                viewModel.installPlugin { ret ->
                    Logger.log("插件安装：${ret == 110}")
                    if (ret == 110) {
                        currentState = Stage.NODE
                        // The speed test runs 500 ms later, and its result reaches
                        // onNodeSpeedResult through nodeSpeedLiveData.
                        handler.postDelayed({ viewModel.testNodeSpeed() }, 500L)
                    } else {
                        ToastHelper.showToastMessage("游戏插件安装失败,请退出重试")
                        exitFromDialog()
                    }
                }
            }
            -102 -> handleLaunchError(codeMsg, message)
            -104 -> {
                ToastHelper.showToastMessageWithDuration(getString(R.string.home_play_no_time), false)
                finishLoading()
            }
        }
    }

    /**
     * On success, the checks run in order: GR_STOP_WAIT, then GR_START_WAIT, then a non-zero queue
     * position, then a usable ticket, and otherwise a conflict dialog. A failure goes to
     * handleLaunchError. For example, queue 3 with queueLength 12 sends a progress message with
     * arg1 3 and arg2 12.
     */
    private fun handleQueueResult(result: ResponseResult<QueueResourceBean>) {
        val queueResource = result.data
        val code = result.code
        val message = result.message
        val data = queueResource
        Logger.log("排队结果 : ${code}--${message}，${data?.sdkParams}")
        var handled = false
        if (result.isSucceed) {
            if (data != null) {
                val queue = data.queue
                val ticket = data.ticket
                val queueLength = data.queueLength
                val state = data.state
                if (TextUtils.equals(state, "GR_STOP_WAIT")) {
                    queueHandler.sendEmptyMessage(msgStopWait)
                    handled = true
                } else if (TextUtils.equals(state, "GR_START_WAIT")) {
                    queueHandler.sendEmptyMessage(msgStartWait)
                    handled = true
                } else if (queue != 0) {
                    queueHandler.sendMessage(
                        queueHandler.obtainMessage(
                            msgQueueProgress,
                            queue,
                            queueLength
                        )
                    )
                    handled = true
                } else if (!TextUtils.isEmpty(ticket) && !TextUtils.equals(ticket, "null")) {
                    // Polling stops before the launch is attempted.
                    viewModel.stopPolling()
                    startGameLaunch(data)
                    handled = true
                } else {
                    showPlayingConflictDialog(getString(R.string.dialog_playing_game_content))
                    handled = true
                }
            }
        } else {
            handleLaunchError(code, message)
            handled = true
        }
        // Only reached when the request succeeded but carried no data, which shows error code
        // 4001.
        if (!handled) {
            viewModel.stopPolling()
            showResourceErrorDialog(errorQueueEmpty, "排队数据为空！")
        }
    }

    /**
     * A non-zero code or a missing node shows the error dialog; its retry repeats NODE because
     * currentState is still NODE. Otherwise currentState is set at once, the state is posted, and
     * the queue starts.
     */
    fun onNodeSpeedResult(result: NodeSpeedResult) {
        Logger.e("获取到节点测速结果: $result")
        if (result.code != 0 || result.node == null) {
            showNodeSpeedErrorDialog(result.code, result.message)
        } else {
            currentState = Stage.QUEUE
            viewModel.stateLiveData().postValue(Stage.QUEUE)
            startQueue()
        }
    }

    /**
     * Pins the bar at 30 and starts the queue request; results arrive at handleQueueResult through
     * queueResultLiveData.
     */
    private fun startQueue() {
        Logger.log("开始排队")
        resetProgress(0, 0)
        viewModel.startQueueRequest()
    }

    private fun startGameLaunch(queueResource: QueueResourceBean) {
        // Stays true only when sdkParams or customData is null; that case shows the -10 resource
        // error.
        var block = true
        queueResource.let { bean ->
            val sdkParams = bean.sdkParams
            if (sdkParams != null) {
                val customData = sdkParams.customData
                if (customData != null) {
                    if (!TextUtils.isEmpty(customData.weilingSdkMsg)) {
                        // Saved so a LAUNCHER retry can call this method again with the same bean.
                        this.queueResource = bean
                        // Auto retry is turned off and the launching flag is set; onLaunchResult
                        // clears the flag on success.
                        viewModel.setAutoRetry(false)
                        viewModel.setLaunching(true)
                        currentState = Stage.LAUNCHER
                        viewModel.stateLiveData().postValue(Stage.LAUNCHER)
                        // The returned LiveData is observed with this activity as its owner, and
                        // the outcome goes to onLaunchResult.
                        viewModel.launchGame(
                            customData.weilingSessionId,
                            customData.vendorCode
                        ).observe(this) { result ->
                            onLaunchResult(customData, result)
                        }
                    }
                    block = false
                }
            }
        }
        if (block) {
            showResourceErrorDialog(
                -10,
                "调度串获取为空"
            )
        }
    }

    /**
     * Success clears the launching flag and opens the play screen. Codes 4000 and 4080 get the
     * same network dialogs as handleLaunchError. Any other failure shows the exit-only start
     * error.
     */
    private fun onLaunchResult(
        customData: CustomData,
        result: ResponseResult<*>
    ) {
        if (result.isSucceed) {
            viewModel.setLaunching(false)
            Logger.log("游戏启动")
            startGameActivity(customData)
        } else if (result.code == 4000) {
            showNetworkErrorDialog(getString(R.string.dialog_content_try_connect))
        } else if (result.code == 4080) {
            showNetworkErrorDialog(getString(R.string.dialog_content_connect_timeout))
        } else {
            showStartGameErrorDialog(result.code, result.message)
        }
    }

    private fun startGameActivity(customData: CustomData) {
        val game = GameManager.getCurrentGameInfo()
        // Elvis binds tighter than ==, so this is the same rule as in initView: 0 or no game opens
        // the horizontal play screen.
        if (game?.verticalScreen ?: 0 == 0) {
            HorizontalPlayGameActivity.launch(
                this,
                customData.weilingSdkMsg,
                customData.weilingSessionId,
                customData.vendorCode
            )
        } else {
            PlayGameActivity.launch(
                this,
                customData.weilingSdkMsg,
                customData.weilingSessionId,
                customData.vendorCode
            )
        }
    }

    /**
     * Polling stops first. 4000 and 4080 show network dialogs with retry, 5000 and 5001 show
     * conflict dialogs, 5002 asks for real-name verification, 5007 shows the game limit, and
     * anything else shows the resource error with its code.
     */
    private fun handleLaunchError(errorCode: Int, message: String?) {
        viewModel.stopPolling()
        when (errorCode) {
            4000 -> showNetworkErrorDialog(getString(R.string.dialog_content_try_connect))
            4080 -> showNetworkErrorDialog(getString(R.string.dialog_content_connect_timeout))
            5000 -> showPlayingConflictDialog(getString(R.string.dialog_playing_otherdevice_content))
            5001 -> showPlayingConflictDialog(getString(R.string.dialog_playing_game_content))
            5002 -> showRealNameDialog()
            5007 -> showGameLimitDialog()
            else -> showResourceErrorDialog(errorCode, message)
        }
    }

    /**
     * Positive seconds show the remaining trial time as a toast. Zero or negative seconds show the
     * no-time toast and end loading.
     */
    private fun onTrialTimeChanged(seconds: Long) {
        if (seconds > 0) {
            ToastHelper.showToastMessageWithDuration(
                getString(
                    R.string.home_play_trial_any_time,
                    WLCGConfigUtils.formatTimeSeconds(seconds)
                ), false
            )
        } else {
            ToastHelper.showToastMessageWithDuration(getString(R.string.home_play_no_time), false)
            finishLoading()
        }
    }

    companion object {
        /**
         * Code shown in the resource error dialog when a successful queue response has no data.
         */
        const val errorQueueEmpty = 4001
        /**
         * Message what values for queueHandler; only msgQueueProgress changes anything in
         * handleMessage.
         */
        const val msgQueueProgress = 10000
        const val msgStartWait = 40000
        const val msgStopWait = 50000

        @JvmStatic
        fun launchLoading(activity: Activity) {
            val intent = Intent(activity, GameLoadingActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
