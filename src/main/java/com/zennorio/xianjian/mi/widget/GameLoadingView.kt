/*
 * Shows a game-start loading screen with a spinning ring, a Lottie progress bar, and either a tip
 * or the queue position. The progress is simulated from elapsed time. setStatus reloads per-second
 * rates from GameManager's loading config and starts a 17 ms fixed-delay tick on one background
 * thread. Each tick passes the seconds since loginStartTime to updateProgress, which turns them
 * into a capped percent for the current stage (20, 90 or 99) and posts it to the main thread.
 * There, updateProgressAnimated stores the percent as progressRatio, sets the Lottie frame and
 * notifies progressListener. reportProgress sends stage durations and rates to AppProcessTrack.
 */
package com.zennorio.xianjian.mi.widget

import unnamed.ResUtils
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.report.AppProcessTrack
import databinding.CloudViewGameLoadingBinding
import util.DeviceCheck
import java.math.BigDecimal
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.Logger

class GameLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Created on first use, which happens after init has inflated binding.
     */
    private val objectAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 359f)
    }

    /**
     * Single-thread scheduler used only to run progressTask; its thread may time out when idle.
     */
    private val threadPoolExecutor: ScheduledThreadPoolExecutor by lazy {
        ScheduledThreadPoolExecutor(1) {
            return@ScheduledThreadPoolExecutor Thread(it, "GameLoadingView").apply {
                // With isDaemon false, this thread keeps the JVM alive while it lives: until one
                // second after the last tick is cancelled. The next tick starts a new one.
                isDaemon = false
            }
        }.apply {
            setKeepAliveTime(1, TimeUnit.SECONDS)
            allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Alternative progress driver started by startProgressAnimator; its value counts seconds from
     * 0 to 86400 over 24 hours.
     */
    private var progressAnimator: ValueAnimator? = null
    private var loginProgress = 0f // 登录阶段已用秒数
    private var queueProgress = 0f // 排队阶段已用秒数
    /**
     * Percent gained per second in each stage, refreshed by loadProgressConfig on every setStatus.
     */
    private var firstPercentPerSecond = 0f
    private var secondPercentPerSecond = 0f
    private var thirdPercentPerSecond = 0f
    /**
     * When true, reportProgress sends nothing, and the next startProgressTimer restarts the login
     * clock and zeroes loginProgress. setStatus clears it after the timer has read it.
     */
    var resetProgress = false
    private var progressTask: ScheduledFuture<*>? = null
    /**
     * Base of the clock passed to updateProgress, set on entering LOGIN_ING or on a reset. While
     * it is 0, reported intervals are 0.
     */
    private var loginStartTime = 0L
    /**
     * Reset by each startProgressTimer. setStatus reports before restarting the timer, so interval
     * measures the stage that just ended.
     */
    private var lastUpdateTime = 0L
    /**
     * Ratio from 0 to 1, written only by applyProgress; getProgress and updateProgress compare
     * against it as a percent.
     */
    private var progressRatio = 0f

    /**
     * Login share reused by the later stages. For example, a rate of 2 with loginProgress 8 gives
     * min(16, 20) = 16.
     */
    private val firstProgress: Float
        get() {
            val result = min(firstPercentPerSecond * loginProgress, 20f)
            // After a reset, the login share counts as its full 20 whatever the elapsed time,
            // until the next login.
            return if (loginProgressFull) 20f else result
        }

    /**
     * Volatile because the tick thread reads these while callers on other threads write them.
     */
    @Volatile
    private var loginProgressFull = false

    @Volatile
    private var status = ProgressStatus.INIT

    private var binding: CloudViewGameLoadingBinding
    var progressListener: ((Int) -> Unit)? = null

    enum class ProgressStatus {
        INIT, LOGIN_ING, QUEUE_ING, READY_START_GAME
    }

    init {
        binding = CloudViewGameLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateTopMargin(isLand: Boolean) {
        // The cast throws unless the view already has ConstraintLayout params. Large-screen
        // margins are the same for VIP and regular users.
        val layoutParams = layoutParams as LayoutParams
        layoutParams.topMargin = GameManager.run {
            if (isVipUser()) {
                if (DeviceCheck.isLargeScreen()) {
                    if (isLand) ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_380) else ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_520)
                } else {
                    if (isLand) ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_220) else ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_595)
                }
            } else {
                if (DeviceCheck.isLargeScreen()) {
                    if (isLand) ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_380) else ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_520)
                } else {
                    if (isLand) ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_125) else ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_463)
                }
            }
        }
        // Reassigning the params makes the new margin take effect.
        this@GameLoadingView.layoutParams = layoutParams
    }

    fun setStatus(status: ProgressStatus) {
        // When leaving INIT, clears any elapsed times and timers left from an earlier run.
        if (this.status == ProgressStatus.INIT) {
            cancelAndReset()
        }
        loadProgressConfig()
        // Status is set before reporting and before restarting the timer, so both act on the new
        // stage.
        this.status = status
        Logger.i("status ${status.name}")
        reportProgress()
        startProgressTimer()
        resetProgress = false
    }

    fun applyLoadingTheme() {
        with(GameManager) {
            // 设置游戏背景
            getGameInfo()?.let {
                // The round game icon at 5% alpha acts as a faint backdrop.
                Glide.with(this@GameLoadingView).load(it.staticIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.ivGameIcon)
                binding.ivGameIcon.alpha = 0.05f
            }
            if (GameManager.isVipUser()) {
                binding.ivLoadingBg1.setImageResource(R.drawable.bg_loading_1_vip)
                binding.ivLoading.setImageResource(R.drawable.bg_loading_vip)
                binding.ivLoadingBg2.setImageResource(R.drawable.bg_loading_2_vip)
                binding.tvTip.setTextColor(ResUtils.getColor(R.color.color_FFBC00))
                binding.tvQueueTip.setTextColor(ResUtils.getColor(R.color.color_FFBC00))
            } else {
                binding.ivLoadingBg1.setImageResource(R.drawable.bg_loading_1)
                binding.ivLoading.setImageResource(R.drawable.bg_loading)
                binding.ivLoadingBg2.setImageResource(R.drawable.bg_loading_2)
                binding.tvTip.setTextColor(ResUtils.getColor(R.color.color_44B2F0))
                binding.tvQueueTip.setTextColor(ResUtils.getColor(R.color.color_44B2F0))
            }
        }
    }

    /**
     * Leaves progressRatio, status and loginProgressFull unchanged. cancel(true) may interrupt a
     * tick that is already running.
     */
    fun cancelAndReset() {
        loginProgress = 0f
        queueProgress = 0f
        progressAnimator?.cancel()
        progressTask?.cancel(true)
    }

    fun reportProgress(firstFrame: Boolean = false, exitApp: Boolean = false) {
        if (resetProgress) {
            return
        }
        val interval = if (lastUpdateTime == 0L) 0L else SystemClock.elapsedRealtime() - lastUpdateTime
        val startInterval = if (loginStartTime == 0L) 0L else SystemClock.elapsedRealtime() - loginStartTime
        // A first frame reports the third rate plus the total time since login start, whatever the
        // current status.
        if (firstFrame) {
            AppProcessTrack.trackLoadingDuration(3, "${thirdPercentPerSecond}", interval, 1)
            AppProcessTrack.trackLoadingDuration(4, "", startInterval, 1)
            return
        }
        // With exitApp, the current stage's rate is sent with the total. Otherwise the previous
        // stage is sent: QUEUE_ING sends the first rate and READY_START_GAME the second. LOGIN_ING
        // and INIT send nothing in that case.
        when (status) {
            ProgressStatus.LOGIN_ING -> {
                if (exitApp) {
                    AppProcessTrack.trackLoadingDuration(1, "${firstPercentPerSecond}", interval, 2)
                    AppProcessTrack.trackLoadingDuration(4, "", startInterval, 2)
                }
            }

            ProgressStatus.QUEUE_ING -> {
                if (exitApp) {
                    AppProcessTrack.trackLoadingDuration(2, "${secondPercentPerSecond}", interval, 2)
                    AppProcessTrack.trackLoadingDuration(4, "", startInterval, 2)
                } else {
                    AppProcessTrack.trackLoadingDuration(1, "${firstPercentPerSecond}", interval, 1)
                }
            }

            ProgressStatus.READY_START_GAME -> {
                if (exitApp) {
                    AppProcessTrack.trackLoadingDuration(3, "${thirdPercentPerSecond}", interval, 2)
                    AppProcessTrack.trackLoadingDuration(4, "", startInterval, 2)
                } else {
                    AppProcessTrack.trackLoadingDuration(2, "${secondPercentPerSecond}", interval, 1)
                }
            }

            else -> {}
        }
    }

    fun stopLoadingAnimation() {
        objectAnimator.cancel()
        // Cancelled first because startLoadingAnimation is a no-op while running; restarting with
        // true gives the 1000 ms turn.
        startLoadingAnimation(true)
    }

    fun releaseAnimation() {
        binding.lottieProgress.cancelAnimation()
    }

    fun startLoadingAnimation(quickQueueIng: Boolean = false) {
        // Duration changes apply only after a cancel, since a running spinner is left as is.
        if (objectAnimator.isRunning) {
            return
        }
        Logger.i("开始执行动画")
        objectAnimator.duration = if (quickQueueIng || GameManager.isVipUser()) 1000L else 1500L
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatMode = ValueAnimator.RESTART
        objectAnimator.start()
    }

    /**
     * 进度计时器
     */
    fun startProgressTimer() {
        // Cancels the previous tick so only one runs at a time.
        progressTask?.cancel(true)
        if (status == ProgressStatus.LOGIN_ING || resetProgress) {
            loginStartTime = SystemClock.elapsedRealtime()
        }
        lastUpdateTime = SystemClock.elapsedRealtime()
        if (resetProgress) {
            loginProgress = 0f
        }
        // True after a reset and kept through later stages; cleared only when LOGIN_ING starts
        // again. So a reset pins the login share at 20.
        loginProgressFull = resetProgress || (loginProgressFull && status != ProgressStatus.LOGIN_ING)
        // Runs on the scheduler thread. Elapsed time is in seconds from loginStartTime, so 2500 ms
        // gives 2.5. All stages share this clock, which is why later stages subtract
        // loginProgress.
        progressTask = threadPoolExecutor.scheduleWithFixedDelay({
            updateProgress((SystemClock.elapsedRealtime() - loginStartTime) / 1000f)
        }, 0, 17, TimeUnit.MILLISECONDS)
    }

    /**
     * 开始进度动画
     */
    fun startProgressAnimator() {
        // Uses its own start time, not loginStartTime, and runs on the animator's thread.
        if (progressAnimator?.isRunning == true) {
            return
        }
        val timerUpdateListener = ValueAnimator.AnimatorUpdateListener {
            val elapsedTime = it.animatedValue as Float
            updateProgress(elapsedTime)
        }
        progressAnimator = ValueAnimator.ofFloat(0f, 86400f).apply {
            duration = 24 * 60 * 60 * 1000
            interpolator = LinearInterpolator()
            addUpdateListener(timerUpdateListener)
        }
        progressAnimator!!.start()
    }

    /**
     * 停止所有进度动画
     */
    fun stopAllAnimations() {
        objectAnimator.cancel()
        progressAnimator?.cancel()
        progressTask?.cancel(true)
        binding.lottieProgress.cancelAnimation()
    }

    // 按阶段计算进度：登录最多 20，排队最多 90，准备启动最多 99
    fun updateProgress(value: Float) {
        // Example with rates 2, 1 and 0.5: login ends at 8 s giving 16. Queue at 30 s gives 16 +
        // 22 × 1 = 38. Ready at 40 s gives 38 + 10 × 0.5 = 43.
        val result = when (status) {
            ProgressStatus.LOGIN_ING -> {
                loginProgress = value
                min(value * firstPercentPerSecond, 20f)
            }

            ProgressStatus.QUEUE_ING -> {
                queueProgress = value
                val elapsedTime = max(value - loginProgress, 0f)
                min(firstProgress + elapsedTime * secondPercentPerSecond, 90f)
            }

            ProgressStatus.READY_START_GAME -> {
                val elapsedTime = max(queueProgress - loginProgress, 0f)
                val elapsedTimeUpdateAnimation = min(firstProgress + elapsedTime * secondPercentPerSecond, 90f)
                min(elapsedTimeUpdateAnimation + max(value - queueProgress, 0f) * thirdPercentPerSecond, 99f)
            }

            else -> {
                // In INIT the shown percent is returned unchanged, so the check below skips the
                // update.
                getProgress().toFloat()
            }
        }
        // Skips the main-thread post when the percent has not changed.
        if (result == progressRatio * 100) {
            return
        }
        // Lottie must be touched on the main thread while ticks arrive on the scheduler thread.
        // Each call creates a new MainScope.
        MainScope().launch(Dispatchers.Main) {
            updateProgressAnimated(progress = result)
        }
    }

    /**
     * 设置提示文本
     */
    fun setTipText(tipContent: String) {
        // Shows only the tip; showQueuePosition switches to the queue views.
        binding.tvTip.text = tipContent
        binding.tvTip.visibility = VISIBLE
        binding.tvQueueTip.visibility = GONE
        binding.queueGroup.visibility = GONE
        binding.tvQueueTotal.visibility = GONE
    }

    fun getProgress() = (progressRatio * 100).toInt()

    fun loadProgressConfig() {
        firstPercentPerSecond = BigDecimal(GameManager.getLoadingConfig().firstPercentPerSecond).toFloat()
        secondPercentPerSecond = BigDecimal(GameManager.getLoadingConfig().secondPercentPerSecond).toFloat()
        thirdPercentPerSecond = BigDecimal(GameManager.getLoadingConfig().thirdPercentPerSecond).toFloat()
        Logger.i("firstPercentPerSecond =$firstPercentPerSecond secondPercentPerSecond= $secondPercentPerSecond thirdPercentPerSecond=$thirdPercentPerSecond")
    }

    fun showQueuePosition(curPos: Int, totalCount: Int, quickQueueIng: Boolean = false) {
        binding.tvTip.visibility = GONE
        binding.tvQueueTip.visibility = VISIBLE
        binding.queueGroup.visibility = VISIBLE
        binding.tvQueueTotal.visibility = VISIBLE
        Logger.i("quickQueueIng =$quickQueueIng")
        // The VIP text takes precedence over the quick-queue text.
        if (GameManager.getUserInfo()?.isVip == true) {
            binding.tvQueueTip.text = ResUtils.getString(R.string.vip_speed)
        } else if (quickQueueIng) {
            binding.tvQueueTip.text = ResUtils.getString(R.string.quick_queue_ing)
        } else {
            binding.tvQueueTip.text = ResUtils.getString(R.string.current_position_tip)
        }
        binding.tvQueuePosition.text = curPos.toString()
        // Builds the total text with only the count coloured.
        SpanUtils.with(binding.tvQueueTotal)
            .append("共")
            .append(totalCount.toString())
            .setForegroundColor(ResUtils.getColor(R.color.color_FFBC00))
            .append("位")
            .create()
    }

    fun applyProgress(progress: Float) {
        // Turns a percent into a ratio capped at 1, so 43 becomes 0.43 and 120 becomes 1.
        progressRatio = if (progress > 100) 1f else progress * 1f / 100
        binding.lottieProgress.progress = progressRatio
    }

    fun updateProgressAnimated(progress: Float = getProgress().toFloat(), updateAnimJson: Boolean = false) {
        binding.lottieProgress.run {
            // Once playing, only the frame moves. Otherwise (the first call, or when
            // updateAnimJson is set) it loads the VIP or regular JSON, plays at speed 0 so
            // applyProgress alone picks the frame, and starts the spinner.
            if (this.isAnimating && !updateAnimJson) {
                applyProgress(progress)
            } else {
                if (GameManager.isVipUser()) {
                    setAnimation("progress_vip.json")
                } else {
                    setAnimation("progress.json")
                }
                speed = 0f
                playAnimation()
                applyProgress(progress)
                startLoadingAnimation()
            }
        }
        // The listener gets the truncated integer percent, so 43.7 arrives as 43.
        progressListener?.invoke(getProgress())
    }
}
