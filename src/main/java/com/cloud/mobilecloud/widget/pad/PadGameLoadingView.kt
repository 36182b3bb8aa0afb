/*
 * Shows a cloud-game loading screen: a ring progress bar driven by a Lottie animation, a spinning
 * loading image, the game icon, and either a tip text or a queue position with its total. The
 * caller moves it through the login, queue and ready-to-start stages with startLogin, startQueue
 * and showReadyStart. Each stage change reloads the per-second growth rates, reports the stage
 * that just ended, and restarts a background timer. That timer recomputes a capped percentage
 * every 17 ms and posts it to the main thread, where it drives the Lottie frame and
 * progressListener. stopAnimator tears down the handler, timer and animators, so it should be the
 * last call made on the view.
 */
package com.cloud.mobilecloud.widget.pad

import unnamed.ResUtils
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppProcessTrack
import com.cloud.core.bean.QueueResourceBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PadViewGameLoadingBinding
import java.math.BigDecimal
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import unnamed.ImageLoader
import unnamed.Logger

/**
 * 游戏加载中动画
 */
class PadGameLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = PadViewGameLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    //当前进度
    private var progressRatio: Float = 0f

    //登录中的秒数
    private var loginSeconds = 0f

    //排队中的秒数
    private var queueSeconds = 0f

    /**
     * Percent gained per second during login, read from the progress-bar config on every status
     * change.
     */
    private var firstPercentPerSecond = 0f

    /**
     * Percent gained per second of queue time, read from the same config as the other two rates.
     */
    private var secondPercentPerSecond = 0f

    /**
     * Percent gained per second after the ready-to-start stage begins, added on top of the queue
     * result.
     */
    private var thirdPercentPerSecond = 0f

    /**
     * Set to "1" by updateLineUpAnimation and to "2" by updateQuickQueue; this class only writes
     * it and never reads it.
     */
    var lineupSpeedType = ""

    /**
     * Consumed by setProgressStatus: it makes the timer restart from zero, skips duration
     * reporting, and is cleared after the stage change.
     */
    var resetProgress = false//是否重置进度

    /**
     * The single repeating timer task; every restart cancels the previous one first, so only one
     * task updates progress at a time.
     */
    private var progressFuture: ScheduledFuture<*>? = null

    //重置进度后登录阶段按已完成计算，直到再次登录
    @Volatile
    private var loginProgressFull = false

    //进度计时的开始时间
    private var progressStartTime: Long = 0L

    //当前阶段的开始时间
    private var stageStartTime: Long = 0L

    /**
     * Main-thread handler that moves timer results onto the UI thread; stopAnimator sets it to
     * null so any later timer ticks post nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Login share of the bar, which never exceeds 20; e.g. 2 %/s over 5 s gives 10, but after a
     * reset it is a flat 20.
     */
    private val firstProgress : Float
        get() {
            val firstProgress = min(firstPercentPerSecond * loginSeconds, 20f)
            return if (loginProgressFull) 20f else firstProgress
        }

    /**
     * Whole-number percent, truncated, so a ratio of 0.456 reads as 45.
     */
    val progress: Int
        get() = (progressRatio * 100).toInt()

    /**
     * Created on first use; it is one non-daemon worker thread on which every progress tick runs.
     */
    private val threadPoolExecutorLazy = lazy {
        ScheduledThreadPoolExecutor(
            1,
            object : ThreadFactory {
                override fun newThread(r: Runnable): Thread {
                    val thread = Thread(r, "GameLoadingView").apply {
                        isDaemon = false
                    }
                    return thread
                }
            })
    }

    /**
     * Rotates the loading image through one full turn; stopAnimator clears its target, which
     * blocks startProgressAnimator from starting it again.
     */
    private val objectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 359f)
    }

    /**
     * Runs on the timer thread; seconds are counted from progressStartTime, which is only reset on
     * login or a reset, so later stages subtract earlier stage times from this total.
     */
    private fun updateProgress(seconds: Float) {
        var progress = when (status) {
            ProgressStatus.LOGIN_ING -> {
                // Saves the login length so the queue and ready stages can subtract it later.
                loginSeconds = seconds
                //登录阶段最多增长到20%
                min(seconds * firstPercentPerSecond, 20f)
            }
            // Example: 2 %/s for a 5 s login gives 10; at seconds = 15 with 1 %/s, the 10 s of
            // queue time add 10, for 20%.
            ProgressStatus.QUEUE_ING -> {
                // Saves the queue end time so the ready stage knows where queueing stopped.
                queueSeconds = seconds
                //排队中进度最多增长到90%
                val curSeconds = max(seconds - loginSeconds, 0f)
                // After a reset, the login stage counts as a full 20% and loginSeconds
                // is 0, so all elapsed time counts as queue time.
                val curProgress = firstProgress + curSeconds * secondPercentPerSecond
                // The queue stage stops at 90% however long the queue lasts.
                min(curProgress, 90f)
            }
            // Rebuilds the queue result, still capped at 90, and adds time since the queue ended
            // at the third rate; the bar never reaches 100 before the game starts.
            ProgressStatus.READY_START_GAME -> {
                val queueCurSeconds = max(queueSeconds - loginSeconds, 0f)
                var curProgress = min(firstProgress + queueCurSeconds * secondPercentPerSecond, 90f)
                val readyCurSeconds = max(seconds - queueSeconds, 0f)
                curProgress += readyCurSeconds * thirdPercentPerSecond
                min(curProgress, 99f)
            }
            else -> this.progress.toFloat()
        }
        // Only posts when the value changes, which avoids queueing a main-thread task on every 17
        // ms tick when progress has hit a cap or the state is INIT.
        if (progress != progressRatio * 100) {
            handler?.post {
                upgradeProgress(progress, false)
            }
        }
    }

    /**
     * Parses each configured rate through BigDecimal before converting it to Float; a rate string
     * that cannot be parsed throws from this call.
     */
    private fun updatePercentPerSecond() {
        firstPercentPerSecond =
            BigDecimal(GameConfigManager.getInstanceLazy().getProgressBarInfo().firstPercentPerSecond)
                .toFloat()
        secondPercentPerSecond =
            BigDecimal(GameConfigManager.getInstanceLazy().getProgressBarInfo().secondPercentPerSecond)
                .toFloat()
        thirdPercentPerSecond =
            BigDecimal(GameConfigManager.getInstanceLazy().getProgressBarInfo().thirdPercentPerSecond)
                .toFloat()
        Logger.info("firstPercentPerSecond =$firstPercentPerSecond secondPercentPerSecond= $secondPercentPerSecond thirdPercentPerSecond=$thirdPercentPerSecond")

    }

    /**
     * Maps a 0–100 percent onto the Lottie 0–1 progress, so the animation frame, not playback,
     * shows the fill; values above 100 become 1.
     */
    private fun setProgressInternal(progress: Float) {
        progressRatio = if (progress > 100) 1f else 1f * progress / 100
        binding.lottieAnimationView.progress = progressRatio
    }

    @Volatile
    private var status: ProgressStatus = ProgressStatus.INIT

    enum class ProgressStatus {
        INIT,//初始化状态
        LOGIN_ING,//登录中
        QUEUE_ING,//排队中
        READY_START_GAME,//启动云游
    }

    /***
     * @param progress 透传
     * @param updateAnimJson 是否更新動效
     */
    private fun upgradeProgress(progress: Float = this.progress.toFloat(), updateAnimJson: Boolean = false) {
        Log.d("TAG", "upgradeProgress: $progress")
        if (!binding.lottieAnimationView.isAnimating || updateAnimJson) {
            binding.lottieAnimationView.run {
                if (UserInfoManager.getInstanceLazy().isVip()) {
                    setAnimation("progress_vip.json")
                } else {
                    setAnimation("progress.json")
                }
                speed = 0f
                playAnimation()
            }
            setProgressInternal(progress)
            startProgressAnimator()
        } else {
            setProgressInternal(progress)
        }
        // Receives the truncated integer percent after progressRatio has been updated.
        progressListener?.invoke(this.progress)//同步回调进度
    }

    /**
     * Loads the saved game icon (when one exists) and switches the background, ring image and text
     * colours between the VIP and normal sets.
     */
    private fun applyTheme() {
        //更新图标
        GameInfoManager.getInstanceLazy().restoreGameInfo()
            ?.apply {
                ImageLoader.loadImage(
                    staticIconUrl,
                    CircleCrop(),
                    binding.ivGameIcon
                )
            // The icon is nearly transparent.
            binding.ivGameIcon.alpha = 0.05f
        }

        if (UserInfoManager.getInstanceLazy().isVip()) {
            binding.ivBgLoading.setImageResource(R.drawable.bg_loading_1_vip)
            binding.ivLoading.setImageResource(R.drawable.bg_loading_vip)
            binding.ivBgLoadingInner.setImageResource(R.drawable.bg_loading_2_vip)
            binding.tvLoadingTip.setTextColor(ResUtils.getColor(R.color.color_FFBC00))
            binding.tvLoadingTitle.setTextColor(ResUtils.getColor(R.color.color_FFBC00))
        } else {
            binding.ivBgLoading.setImageResource(R.drawable.bg_loading_1)
            binding.ivLoading.setImageResource(R.drawable.bg_loading)
            binding.ivBgLoadingInner.setImageResource(R.drawable.bg_loading_2)
            binding.tvLoadingTip.setTextColor(ResUtils.getColor(R.color.color_44B2F0))
            binding.tvLoadingTitle.setTextColor(ResUtils.getColor(R.color.color_44B2F0))
        }

    }

    /**
     * Clears the stored stage lengths and stops any running timer; only called when leaving INIT.
     */
    private fun resetTimers() {
        loginSeconds = 0f
        queueSeconds = 0f
        progressFuture?.cancel(true)
    }

    /**
     * Reports tracking durations, measured from stageStartTime and progressStartTime, for either
     * the stage that just ended or the stage being left on exit. setProgressStatus calls it before
     * startProgressTimer resets stageStartTime, so stageDuration still covers the previous stage.
     */
    fun reportDuration(firstFrame: Boolean, exitApp: Boolean) { // 重置进度时不上报
        if (resetProgress) {
            return
        }
        //当前阶段持续时长
        val stageDuration =
            if (stageStartTime == 0L) 0L else SystemClock.elapsedRealtime() - stageStartTime
        //总时长
        val totalDuration =
            if (progressStartTime == 0L) 0L else SystemClock.elapsedRealtime() - progressStartTime
        // First frame closes out the ready stage and the total, then returns before the
        // status-based reporting.
        if (firstFrame) {
            AppProcessTrack.reportLoadingDuration(
                3,
                thirdPercentPerSecond.toString(),
                stageDuration,
                1
            )
            AppProcessTrack.reportLoadingDuration(4, "", totalDuration, 1)
            return
        }
        // On a normal transition (exitApp false) status is already the new stage, so each branch
        // reports the previous stage's rate; e.g. entering QUEUE_ING reports the login rate.
        when (status) {
            ProgressStatus.LOGIN_ING -> if (exitApp) {
                AppProcessTrack.reportLoadingDuration(
                    1,
                    firstPercentPerSecond.toString(),
                    stageDuration,
                    2
                )
                AppProcessTrack.reportLoadingDuration(4, "", totalDuration, 2)
            }

            ProgressStatus.QUEUE_ING -> if (exitApp) {
                AppProcessTrack.reportLoadingDuration(
                    2,
                    secondPercentPerSecond.toString(),
                    stageDuration,
                    2
                )
                AppProcessTrack.reportLoadingDuration(4, "", totalDuration, 2)
            } else {
                AppProcessTrack.reportLoadingDuration(
                    1,
                    firstPercentPerSecond.toString(),
                    stageDuration,
                    1
                )
            }

            ProgressStatus.READY_START_GAME -> if (exitApp) {
                AppProcessTrack.reportLoadingDuration(
                    3,
                    thirdPercentPerSecond.toString(),
                    stageDuration,
                    2
                )
                AppProcessTrack.reportLoadingDuration(4, "", totalDuration, 2)
            } else {
                AppProcessTrack.reportLoadingDuration(
                    2,
                    secondPercentPerSecond.toString(),
                    stageDuration,
                    1
                )
            }
            else -> {}
        }
    }

    //停止之前的动画
    private fun stopLottieAnimation() {
        // Cancelling here makes isAnimating false, so the next upgradeProgress reloads the JSON.
        binding.lottieAnimationView.cancelAnimation()
    }

    //启动排队的动画
    private fun startProgressAnimator(quickQueueIng: Boolean = false) {
        //开启动画
        if (!objectAnimator.isRunning && objectAnimator.target != null) {
            Logger.info("开始执行动画")
            objectAnimator.duration = if (quickQueueIng || UserInfoManager.getInstanceLazy().isVip()) {
                1000L
            } else {
                1500L
            } //旋转一周时间
            objectAnimator.repeatCount = ObjectAnimator.INFINITE   //设置动画重复播放次数 = 重放次数+1
            objectAnimator.interpolator = LinearInterpolator()  //设置插值器
            objectAnimator.repeatMode = ObjectAnimator.RESTART
            objectAnimator.start()
        }
    }

    /**
     * Restarts the repeating progress task and sets the timing baselines that updateProgress and
     * reportDuration depend on.
     */
    private fun startProgressTimer() {
        progressFuture?.cancel(true)
        // A normal transition into the queue keeps the login start time, so elapsed seconds keep
        // growing across stages.
        if (status == ProgressStatus.LOGIN_ING || resetProgress) {//排队状态时，不记录第一阶段的开始时间
            progressStartTime = SystemClock.elapsedRealtime()
        }
        stageStartTime = SystemClock.elapsedRealtime()
        // With loginSeconds at 0, all elapsed time after a reset counts as queue time.
        if (resetProgress) {
            loginSeconds = 0f
        }
        // A reset sets the flag; it stays true through later non-login stages and is cleared only
        // when login starts again.
        loginProgressFull = resetProgress || (loginProgressFull && status != ProgressStatus.LOGIN_ING)
        progressFuture =
            threadPoolExecutorLazy.value.scheduleWithFixedDelay(Runnable {
                try {
                    // Skips a tick that begins after this task has been cancelled.
                    if (progressFuture?.isCancelled == true) {
                        return@Runnable
                    }
                    val seconds = (SystemClock.elapsedRealtime() - progressStartTime) / 1000.0f
                    updateProgress(seconds)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }, 0, 17, TimeUnit.MILLISECONDS)
    }

    //排队人数动画是否在执行
    var lineUpAnimRunning = false

    /**
     * Animates the shown position from queueLength + memberQueueLength down to memberQueueLength;
     * e.g. 30 + 10 counts 40 → 10 while the total stays 40.
     */
    fun updateLineUpAnimation(queueResourceBean: QueueResourceBean) {
        val newQueue = queueResourceBean.memberQueueLength
        val totalQueueLength = queueResourceBean.queue

        val currentQueue = queueResourceBean.queueLength + queueResourceBean.memberQueueLength

        // Skips when there is no normal queue length (the two values match) or when the bean's
        // queue is 0.
        if (currentQueue != newQueue && totalQueueLength != 0) {
            // Stays true until the count animation ends.
            lineUpAnimRunning = true
            lineupSpeedType = "1"
            // Shows the starting count right away so the 400 ms start delay has no empty frame.
            updateQueueInfo(currentQueue, currentQueue)
            ValueAnimator.ofInt(currentQueue, newQueue).apply {
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    updateQueueInfo(animatedValue, currentQueue)
                }
                addListener(object : Animator.AnimatorListener {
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
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1500
                startDelay = 400
                start()
            }
        }
    }

    /**
     * Final teardown: removes the listener and pending posts and stops the timer and both
     * animators; the handler and the rotation target are not restored afterwards.
     */
    fun stopAnimator() {
        Logger.debug("devuser stopAnimator: ")
        progressListener = null
        progressFuture?.cancel(true)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        objectAnimator.cancel()
        objectAnimator.target = null
        binding.lottieAnimationView.cancelAnimation()
    }

     /**
      * Swaps the queue position views for a single tip line.
      */
     fun showTip(tipContent: String) {
        binding.tvLoadingTip.text = tipContent
        binding.tvLoadingTip.visibility = VISIBLE
        binding.tvLoadingTitle.visibility = GONE
        binding.llCurPosition.visibility = GONE
        binding.tvTotalCount.visibility = GONE
    }


    /**
     * Shows the queue views and hides the tip; the title follows VIP status first, then quick
     * queueing, and the total is built as 共N位 with N highlighted.
     */
    fun updateQueueInfo(curPos: Int, totalCount: Int, quickQueueIng: Boolean = false) {
        binding.tvLoadingTip.visibility = GONE
        binding.tvLoadingTitle.visibility = VISIBLE
        binding.llCurPosition.visibility = VISIBLE
        binding.tvTotalCount.visibility = VISIBLE

        Logger.info("quickQueueIng =$quickQueueIng")
        if (UserInfoManager.getInstanceLazy().isVip()) {
            binding.tvLoadingTitle.text = ResUtils.getString(R.string.vip_speed)
        } else {
            if (quickQueueIng) {
                binding.tvLoadingTitle.text =
                    ResUtils.getString(R.string.quick_queue_ing)
            } else {
                binding.tvLoadingTitle.text =
                    ResUtils.getString(R.string.current_position_tip)
            }
        }
        binding.tvCurPosition.text = curPos.toString()
        SpanUtils.with(binding.tvTotalCount)
            .append("共")
            .append(totalCount.toString())
            .setForegroundColor(ResUtils.getColor(R.color.color_FFBC00))
            .append("位")
            .create()
    }

    /**
     * Re-applies the theme and forces the Lottie JSON to reload at the current percent, for
     * example after the VIP state changes.
     */
    fun resetLoading() {
        applyTheme()
        stopLottieAnimation()
        upgradeProgress(updateAnimJson = true)
    }

    /**
     * When isO88 is true the existing margins are kept and only re-applied.
     */
    fun updateTopMargin(isLand: Boolean, isO88: Boolean) {
        // Assumes the parent gives this view ConstraintLayout.LayoutParams; any other type makes
        // this cast throw.
        val layoutParams = layoutParams as LayoutParams
        if (!isO88) {
            if (isLand) {
                layoutParams.topMargin = ResUtils.dpToPx(112.0f)
            } else {
                layoutParams.topMargin = ResUtils.dpToPx(266.0f)
            }
        }
        setLayoutParams(layoutParams)
    }

    /**
     * Order matters: timers are cleared only when leaving INIT, rates are reloaded, the new status
     * is set, the previous stage is reported, and then the timer restarts. resetProgress is
     * cleared last so reportDuration and startProgressTimer both see it.
     */
    fun setProgressStatus(status: ProgressStatus) {
        if (this.status == ProgressStatus.INIT) {
            resetTimers()
        }
        updatePercentPerSecond()//更新进度条的数值
        this.status = status
        Logger.info("status ${status.name}")
        reportDuration(false, false)
        startProgressTimer()
        resetProgress = false
    }

    //适配pad 进度条尺寸
    fun updateLayoutParams() {
        //根布局
        var clRootLayoutParams = binding.clRoot.layoutParams as LayoutParams
        // Fixed pad sizes in dp; the ring and background are centred in the parent.
        clRootLayoutParams.width = ResUtils.dpToPx(190.0f)
        clRootLayoutParams.height = ResUtils.dpToPx(190.0f)
        binding.clRoot.setLayoutParams(clRootLayoutParams)

        //游戏icon
        var gameIcoLayoutParams = binding.ivGameIcon.layoutParams as LayoutParams
        gameIcoLayoutParams.width = ResUtils.dpToPx(138.0f)
        gameIcoLayoutParams.height = ResUtils.dpToPx(138.0f)
        gameIcoLayoutParams.topMargin = ResUtils.dpToPx(16.6f)
        gameIcoLayoutParams.bottomMargin = ResUtils.dpToPx(16.6f)
        gameIcoLayoutParams.leftMargin = ResUtils.dpToPx(16.6f)
        gameIcoLayoutParams.rightMargin = ResUtils.dpToPx(16.6f)
        binding.ivGameIcon.setLayoutParams(gameIcoLayoutParams)

        //进度条动画
        var layoutParamsLottie = binding.lottieAnimationView.layoutParams as LayoutParams
        layoutParamsLottie.width = ResUtils.dpToPx(190.0f)
        layoutParamsLottie.height = ResUtils.dpToPx(190.0f)
        layoutParamsLottie.topToTop = ConstraintSet.PARENT_ID
        layoutParamsLottie.bottomToBottom = ConstraintSet.PARENT_ID
        layoutParamsLottie.startToStart= ConstraintSet.PARENT_ID
        layoutParamsLottie.endToEnd = ConstraintSet.PARENT_ID
        binding.lottieAnimationView.setLayoutParams(layoutParamsLottie)

        //背景
        var ivBgLoadingLayoutParams = binding.ivBgLoading.layoutParams as LayoutParams
        ivBgLoadingLayoutParams.width = ResUtils.dpToPx(157.0f)
        ivBgLoadingLayoutParams.height = ResUtils.dpToPx(157.0f)
        ivBgLoadingLayoutParams.topToTop = ConstraintSet.PARENT_ID
        ivBgLoadingLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        ivBgLoadingLayoutParams.startToStart= ConstraintSet.PARENT_ID
        ivBgLoadingLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.ivBgLoading.setLayoutParams(ivBgLoadingLayoutParams)

        //旋转的加载图
        var ivLoadingLayoutParams = binding.ivLoading.layoutParams as LayoutParams
        ivLoadingLayoutParams.width = ResUtils.dpToPx(157.0f)
        ivLoadingLayoutParams.height = ResUtils.dpToPx(157.0f)
        ivLoadingLayoutParams.topToTop = ConstraintSet.PARENT_ID
        ivLoadingLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        ivLoadingLayoutParams.startToStart= ConstraintSet.PARENT_ID
        ivLoadingLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        binding.ivLoading.setLayoutParams(ivLoadingLayoutParams)

        //图标背景
        var ivBgLoadingInnerLayoutParams = binding.ivBgLoadingInner.layoutParams as LayoutParams
        ivBgLoadingInnerLayoutParams.width = ResUtils.dpToPx(138.0f)
        ivBgLoadingInnerLayoutParams.height = ResUtils.dpToPx(138.0f)
        // The icon background is centred on iv_bg_loading rather than on the parent.
        ivBgLoadingInnerLayoutParams.topToTop = R.id.iv_bg_loading
        ivBgLoadingInnerLayoutParams.bottomToBottom = R.id.iv_bg_loading
        ivBgLoadingInnerLayoutParams.startToStart= R.id.iv_bg_loading
        ivBgLoadingInnerLayoutParams.endToEnd = R.id.iv_bg_loading
        binding.ivBgLoadingInner.setLayoutParams(ivBgLoadingInnerLayoutParams)

        //标题及排队位置前后文字
        binding.tvLoadingTitle.textSize = 13.3f
        binding.tvCurPositionFirst.textSize = 13.3f
        binding.tvCurPositionEnd.textSize = 13.3f

        //当前排队位置
        binding.tvCurPosition.textSize = 24.7f

        //共 位
        binding.tvTotalCount.textSize = 13.3f

        //提示信息
        binding.tvLoadingTip.textSize = 14.0f
    }

    /**
     * Called on the main thread with the truncated percent on every progress update.
     */
    var progressListener: ((Int) -> Unit)? = null

    /**
     * Applies the theme, then shows the network-check tip in place of the queue views.
     */
    fun showNetCheck() {
        applyTheme()
        showTip(ResUtils.getString(R.string.check_net_status))
    }

    /**
     * Clears any pending reset so the login start time becomes the baseline for all stages.
     */
    fun startLogin() {
        resetProgress = false
        setProgressStatus(ProgressStatus.LOGIN_ING)
    }

    //开始排队
    fun startQueue(resetProgress: Boolean = false) {
        this.resetProgress = resetProgress
        setProgressStatus(ProgressStatus.QUEUE_ING)
    }

    /**
     * Stops only the repeating task; the executor and animators are left as they are.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressFuture?.cancel(true)
    }

    /**
     * Cancels first so the isRunning check passes and the faster 1000 ms turn takes effect.
     */
    fun restartQuickQueueAnimation() {
        objectAnimator.cancel()
        startProgressAnimator(true)
    }

    //启动游戏中
    fun showReadyStart() {
        setProgressStatus(ProgressStatus.READY_START_GAME)
        showTip(ResUtils.getString(R.string.immediately_enter_game))
    }

    /**
     * Animates the queue count down from the previous bean's queue to the new one; with no
     * previous bean the start is 0, so nothing runs.
     */
    fun updateQuickQueue(
        queueResourceBean: QueueResourceBean,
        lastQueueResourceBean: QueueResourceBean?
    ) {
        val newQueue = queueResourceBean.queue

        val currentQueue = lastQueueResourceBean?.queue ?: 0

        val totalQueueLength =
            lastQueueResourceBean?.let { it.memberQueueLength + it.queueLength } ?: 0
        // Runs only when the queue shrank and the new value is not 0; e.g. 50 → 20 counts down
        // over 1.5 s.
        if (currentQueue > newQueue && newQueue != 0) {
            lineUpAnimRunning = true
            //快速排队
            lineupSpeedType = "2"
            updateQueueInfo(currentQueue, totalQueueLength)
            ValueAnimator.ofInt(currentQueue, newQueue).apply {
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    updateQueueInfo(animatedValue, totalQueueLength)
                }
                addListener(object : Animator.AnimatorListener {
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
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1500
                startDelay = 400
                start()
            }
        }
    }

    /**
     * Moves to the queue stage without a reset, so the login start time and login length are kept,
     * then forces a Lottie reload and re-applies the theme.
     */
    fun resetToDefault() {
        startQueue()
        upgradeProgress(updateAnimJson = true)
        applyTheme()
    }
}
