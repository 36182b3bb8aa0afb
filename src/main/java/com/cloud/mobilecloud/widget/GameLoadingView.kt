/*
 * Shows a game loading screen made of a Lottie progress bar, a rotating ring, a game icon, and
 * either a tip or a queue position, each in a VIP or normal theme. Callers move it through the
 * login, queue and ready phases with startLogin, startQueue and enterGameReady. Each phase change
 * reports the time spent through AppProcessTrack and restarts a 17 ms tick on one worker thread.
 * Each tick turns the seconds since login start into a percent from three configured per-second
 * rates, capped at 20 for login, 90 through queue and 99 at ready. It posts that percent to the
 * main thread, where applyProgress moves the Lottie frame and calls the listener. After
 * stopAnimator drops the handler, ticks may still run but nothing is posted.
 */
package com.cloud.mobilecloud.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppProcessTrack
import com.cloud.core.bean.QueueResourceBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewGameLoadingBinding
import java.math.BigDecimal
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import unnamed.FoldDeviceUtils
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.ResUtils

/**
 * The tick calls updateProgress on the worker thread, and that method reaches the views only by
 * posting to the main-thread handler.
 */
class GameLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewGameLoadingBinding =
        ViewGameLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * INIT is the state before the first setStatus, and leaving it zeroes the per-phase seconds
     * through resetProgressState.
     */
    enum class ProgressStatus {
        INIT,
        //正在登录
        LOGIN_ING,

        //正在排队
        QUEUE_ING,

        //准备进入游戏
        READY_START_GAME
    }


    /**
     * 进度监听 0-99
     */
    var progressListener: ((Int) -> Unit)? = null

    /**
     * Volatile because the worker thread reads it on each tick while the phase methods write it
     * from their caller's thread.
     */
    @Volatile
    private var status: ProgressStatus = ProgressStatus.INIT
    /**
     * Fraction of the bar from 0 to 1, set only through setLottieProgress; getProgress turns it
     * into a whole percent.
     */
    private var progress = 0f
    /**
     * Seconds since login start at the last login tick, which ends up as the login length;
     * queueProgress does the same for the queue phase, and updateProgress uses both as phase
     * boundaries.
     */
    private var loginProgress = 0f
    private var queueProgress = 0f

    /**
     * Percent gained per second in the login, queue and ready phases, reloaded from
     * GameConfigManager on every setStatus.
     */
    private var firstPercentPerSecond: Float = 0f
    private var secondPercentPerSecond: Float = 0f
    private var thirdPercentPerSecond: Float = 0f

    //获取默认进度条长度，登录阶段不能超过20%
    private val firstProgress
        get() = min(firstPercentPerSecond * loginProgress, 20f)
            .let { if (loginProgressFull) 20f else it }

    /**
     * When true, setStatus reports nothing, restarts the tick clock at zero and counts the login
     * share as a full 20; setStatus clears it at the end.
     */
    var resetProgress = false

    //重置进度后登录阶段按已完成计算，直到再次登录
    @Volatile
    private var loginProgressFull = false

    /**
     * Both times are elapsedRealtime milliseconds, and 0 means not started, which makes the
     * matching reported spend 0. Tick seconds count from loginStartTime, while lastStartTime marks
     * the start of the current phase.
     */
    private var progressFuture: ScheduledFuture<*>? = null
    private var loginStartTime = 0L
    private var lastStartTime = 0L

    /**
     * Set to null by stopAnimator and never set again, so updateProgress posts nothing after that.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private val mThreadPoolExecutor: ScheduledThreadPoolExecutor by lazy {
        // A single thread runs the ticks one at a time. It is not a daemon thread, so it ends one
        // second after the last tick is cancelled, and the next tick starts a new one.
        ScheduledThreadPoolExecutor(1, ThreadFactory {
            Thread(it, "GameLoadingView").apply { isDaemon = false }
        }).apply {
            setKeepAliveTime(1, TimeUnit.SECONDS)
            allowCoreThreadTimeOut(true)
        }
    }

    //排队的动画再执行
    var lineUpAnimRunning = false

    /**
     * Spins the ring image from 0 to 359 degrees; startRotation sets duration and repeat before
     * each start.
     */
    private val objectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 359f)
    }

    /**
     * Stops ticks, drops pending posts and the handler, and stops both animations; the listener is
     * cleared so no further percent is reported.
     */
    fun stopAnimator() {
        Logger.debug("jdoe stopAnimator: ")
        progressListener = null
        progressFuture?.cancel(true)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        objectAnimator.cancel()
        // With no target, startRotation returns early, so later applyProgress or restartAnimation
        // calls do not spin the ring again.
        objectAnimator.target = null
        binding.lottieAnimationView.cancelAnimation()
    }

    /**
     * Turns seconds since loginStartTime into a percent for the current phase. With rates 2, 0.5
     * and 5 and a login that ends at 8 s, login gives 16. At 30 s the queue phase gives 16 + 22 ×
     * 0.5 = 27. If ready starts at 40 s, at 42 s it gives min(16 + 32 × 0.5, 90) + 2 × 5 = 42,
     * capped at 99.
     */
    fun updateProgress(duration: Float) {
        val progressPercent = when (status) {
            ProgressStatus.LOGIN_ING -> {
                loginProgress = duration
                min(duration * firstPercentPerSecond, 20f)
            }

            // The queue part counts only the seconds after the login boundary; with resetProgress
            // the clock restarts, loginProgress is 0, and firstProgress is 20.
            ProgressStatus.QUEUE_ING -> {
                queueProgress = duration
                min(
                    firstProgress +
                            max(duration - loginProgress, 0f) * secondPercentPerSecond,
                    90f
                )
            }

            // The queue part is frozen at the last queue tick and capped at 90 before the ready
            // part is added.
            ProgressStatus.READY_START_GAME -> {
                min(
                    min(
                        firstProgress + secondPercentPerSecond * max(
                            queueProgress - loginProgress,
                            0f
                        ), 90f
                    ) + max(duration - queueProgress, 0f) * thirdPercentPerSecond,
                    99f
                )
            }

            else -> getProgress().toFloat()
        }
        // Posts only when the percent differs from the last applied one, which saves a main-thread
        // post on most ticks once a cap is reached.
        if (progressPercent != progress * 100) {
            handler?.post {
                applyProgress(progressPercent)
            }
        }
    }

    fun showTip(tipContent: String) {
        binding.tvLoadingTip.text = tipContent
        binding.tvLoadingTip.visibility = VISIBLE
        binding.tvLoadingTitle.visibility = GONE
        binding.llCurPosition.visibility = GONE
        binding.tvTotalCount.visibility = GONE
    }

    /**
     * Called from setStatus before the new phase starts, so config changes take effect at the next
     * phase change.
     */
    fun loadConfigRates() {
        val progressBarInfo = GameConfigManager.instance.getProgressBarInfo()
        firstPercentPerSecond = BigDecimal(progressBarInfo.firstPercentPerSecond).toFloat()
        secondPercentPerSecond = BigDecimal(progressBarInfo.secondPercentPerSecond).toFloat()
        thirdPercentPerSecond = BigDecimal(progressBarInfo.thirdPercentPerSecond).toFloat()
        Logger.info("firstPercentPerSecond =" + firstPercentPerSecond + " secondPercentPerSecond= " + secondPercentPerSecond + " thirdPercentPerSecond=" + thirdPercentPerSecond)
    }

    /**
     * Switches to the queue display, the reverse of showTip. VIP users see the speed title
     * whatever quickQueueIng is.
     */
    fun updateQueueInfo(curPos: Int, totalCount: Int, quickQueueIng: Boolean = false) {
        binding.tvLoadingTip.visibility = GONE
        binding.tvLoadingTitle.visibility = VISIBLE
        binding.llCurPosition.visibility = VISIBLE
        binding.tvTotalCount.visibility = VISIBLE
        Logger.info("quickQueueIng =" + quickQueueIng)
        if (UserInfoManager.getInstance().isVip()) {
            binding.tvLoadingTitle.text = ResUtils.getString(R.string.vip_speed)
        } else {
            if (quickQueueIng) {
                binding.tvLoadingTitle.text = ResUtils.getString(R.string.quick_queue_ing)
            } else {
                binding.tvLoadingTitle.text = ResUtils.getString(R.string.current_position_tip)
            }
        }
        binding.tvCurPosition.text = curPos.toString()

        // Builds the total line with only the count coloured in the highlight colour.
        SpanUtils.with(binding.tvTotalCount)
            .append("共")
            .append(totalCount.toString())
            .setForegroundColor(ResUtils.getColor(R.color.color_FFBC00))
            .append("位")
            .create()
    }

    /**
     * Reloads the theme, then clears the Lottie animation so that applyProgress loads the json
     * again at the current percent.
     */
    fun resetView() {
        refreshGameIconAndTheme()
        resetLottie()
        applyProgress(updateAnimJson = true)
    }

    /**
     * Values above 100 become the full bar; for example 45 becomes 0.45. Values below 0 are not
     * clamped.
     */
    fun setLottieProgress(progressPercent: Float) {
        progress = (if (progressPercent > 100) 1f else progressPercent * 1.0f / 100f)
        binding.lottieAnimationView.progress = progress
    }

    /**
     * The default percent keeps the bar where it is, which lets callers just reload the json or
     * the theme. The listener gets the truncated whole percent.
     */
    fun applyProgress(
        progressPercent: Float = getProgress().toFloat(),
        updateAnimJson: Boolean = false
    ) {
        with(binding.lottieAnimationView) {
            // When isAnimating is true and no new json is asked for, only the progress changes. Otherwise
            // the VIP or normal json is loaded again, with speed 0 so the bar moves only through
            // progress.
            if (isAnimating && !updateAnimJson) {
                //正在执行动画，只更新进度
                setLottieProgress(progressPercent)
            } else {
                if (UserInfoManager.getInstance().isVip()) {
                    setAnimation("progress_vip.json")
                } else {
                    setAnimation("progress.json")
                }
                speed = 0f
                playAnimation()
                setLottieProgress(progressPercent)
                startRotation()
            }
        }
        progressListener?.invoke(getProgress())
    }

    /**
     * Truncates the fraction, so 0.459 gives 45.
     */
    fun getProgress() = (progress * 100).toInt()

    /**
     * Sets the top margin from VIP status, orientation and, from Android O on, the fold state.
     * Half-open and normal fold layouts use the same values for VIP and non-VIP users.
     */
    fun updateTopMargin(isLand: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            (layoutParams as ConstraintLayout.LayoutParams).also {
                it.topMargin = if (UserInfoManager.getInstance().isVip()) {
                    if (isLand) ResUtils.dpToPx(40.835f) else ResUtils.dpToPx(108.89f)
                } else {
                    if (isLand) ResUtils.dpToPx(23.59f) else ResUtils.dpToPx(85.25f)
                }
            }.let {
                layoutParams = it
            }
        } else {
            (layoutParams as ConstraintLayout.LayoutParams).also {
                it.topMargin = if (UserInfoManager.getInstance().isVip()) {
                    if (FoldDeviceUtils.isHalfOpenWrapper()) {
                        if (isLand) ResUtils.dpToPx(175f) else ResUtils.dpToPx(162.67f)
                    } else if (FoldDeviceUtils.isNormalLayout()) {
                        if (isLand) ResUtils.dpToPx(18f) else ResUtils.dpToPx(169.87f)
                    } else {
                        if (isLand) ResUtils.dpToPx(81.67f) else ResUtils.dpToPx(217.78f)
                    }
                } else {
                    if (FoldDeviceUtils.isHalfOpenWrapper()) {
                        if (isLand) ResUtils.dpToPx(175f) else ResUtils.dpToPx(162.67f)
                    } else if (FoldDeviceUtils.isNormalLayout()) {
                        if (isLand) ResUtils.dpToPx(18f) else ResUtils.dpToPx(169.87f)
                    } else {
                        if (isLand) ResUtils.dpToPx(47.18f) else ResUtils.dpToPx(170.5f)
                    }
                }
            }.let {
                layoutParams = it
            }
        }
    }

    /**
     * The order matters. reportProcessTrack runs after status changes but before
     * scheduleProgressTicks resets lastStartTime, so it measures the phase that just ended.
     * resetProgress is read by both calls before it is cleared.
     */
    fun setStatus(status: ProgressStatus) {
        if (this.status == ProgressStatus.INIT) {
            resetProgressState()
        }
        loadConfigRates()
        this.status = status
        Logger.info("status " + status.name)

        reportProcessTrack()
        scheduleProgressTicks()
        // Cleared only after scheduleProgressTicks has read it; loginProgressFull keeps the login
        // share at 20 until the next login.
        resetProgress = false
    }

    fun showCheckNetStatus() {
        refreshGameIconAndTheme()
        showTip(ResUtils.getString(R.string.check_net_status))
    }

    /**
     * The icon is drawn faintly at alpha 0.05 and only when restoreGameInfo returns a game; the
     * drawables and text colours follow VIP status.
     */
    fun refreshGameIconAndTheme() {
        GameInfoManager.getInstance().restoreGameInfo()?.let {
            val iconUrl = it.staticIconUrl
            ImageLoader.loadImage(iconUrl, CircleCrop(), binding.ivGameIcon)
            binding.ivGameIcon.alpha = 0.05f
        }
        if (UserInfoManager.getInstance().isVip()) {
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
     * Zeroes the phase boundaries and stops ticks, but leaves the bar fraction and start times
     * alone.
     */
    fun resetProgressState() {
        loginProgress = 0f
        queueProgress = 0f
        progressFuture?.cancel(true)
    }

    /**
     * Reports phase durations. eventSpend is the time since the current phase started and appSpend
     * the time since login start. A reset queue start reports nothing.
     */
    fun reportProcessTrack(firstFrame: Boolean = false, exitApp: Boolean = false) {
        if (resetProgress) {
            return
        }
        val eventSpend =
            if (lastStartTime == 0L) 0L else SystemClock.elapsedRealtime() - lastStartTime
        val appSpend = if (loginStartTime != 0L) SystemClock.elapsedRealtime() - loginStartTime
        else 0L
        // The first frame closes the ready phase and the total, both with final argument 1.
        if (firstFrame) {
            AppProcessTrack.reportLoadingDuration(
                3,
                thirdPercentPerSecond.toString(),
                eventSpend,
                1
            )
            //上报总时长
            AppProcessTrack.reportLoadingDuration(4, "", appSpend, 1)
        } else {
            // When called from setStatus, status is already the new phase. So entering the queue
            // reports the login phase, entering ready reports the queue phase, and entering login
            // reports nothing. exitApp instead reports the current phase and the total with final
            // argument 2.
            when (status) {
                ProgressStatus.LOGIN_ING -> {
                    if (exitApp) {
                        AppProcessTrack.reportLoadingDuration(
                            1,
                            firstPercentPerSecond.toString(),
                            eventSpend,
                            2
                        )
                        //上报总时长
                        AppProcessTrack.reportLoadingDuration(4, "", appSpend, 2)
                    }

                }

                ProgressStatus.QUEUE_ING -> {
                    if (exitApp) {
                        AppProcessTrack.reportLoadingDuration(
                            2,
                            secondPercentPerSecond.toString(),
                            eventSpend,
                            2
                        )
                        //上报总时长
                        AppProcessTrack.reportLoadingDuration(4, "", appSpend, 2)
                    } else {
                        AppProcessTrack.reportLoadingDuration(
                            1,
                            firstPercentPerSecond.toString(),
                            eventSpend,
                            1
                        )
                    }
                }

                ProgressStatus.READY_START_GAME -> {
                    if (exitApp) {
                        AppProcessTrack.reportLoadingDuration(
                            3,
                            thirdPercentPerSecond.toString(),
                            eventSpend,
                            2
                        )
                        //上报总时长
                        AppProcessTrack.reportLoadingDuration(4, "", appSpend, 2)

                    } else {
                        AppProcessTrack.reportLoadingDuration(
                            2,
                            secondPercentPerSecond.toString(),
                            eventSpend,
                            1
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Clears any pending reset so the login is reported and the clock restarts from the login
     * status alone.
     */
    fun startLogin() {
        resetProgress = false
        setStatus(ProgressStatus.LOGIN_ING)
    }

    /**
     * Passing true restarts the tick clock and counts login as a full 20, so the bar continues
     * from 20 plus queue seconds times the queue rate.
     */
    fun startQueue(resetProgress: Boolean = false) {
        this.resetProgress = resetProgress
        setStatus(ProgressStatus.QUEUE_ING)
    }

    /**
     * Only the ticks stop; the handler and animators are kept, and ticks resume only on the next
     * setStatus.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressFuture?.cancel(true)
    }

    /**
     * Cancelling first lets startRotation pass its running check and restart with the faster 1000
     * ms turn.
     */
    fun restartAnimation() {
        objectAnimator.cancel()
        startRotation(true)
    }

    /**
     * Status is set before the tip so the ready phase and its reporting begin first.
     */
    fun enterGameReady() {
        setStatus(ProgressStatus.READY_START_GAME)
        showTip(ResUtils.getString(R.string.immediately_enter_game))
    }

    var lineupSpeedType = "" //1优先入场 2加速排队

    fun resetLottie() {
        binding.lottieAnimationView.cancelAnimation()
    }

    /**
     * Returns if the ring is already spinning or stopAnimator has cleared the target. A quick
     * queue or a VIP user turns once per 1000 ms, others once per 1500 ms.
     */
    fun startRotation(quickQueueIng: Boolean = false) {
        if (objectAnimator.isRunning || objectAnimator.target == null) {
            return
        }
        Logger.info("开始执行动画")
        objectAnimator.duration =
            if (quickQueueIng || UserInfoManager.getInstance().isVip()) 1000 else 1500
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatMode = ObjectAnimator.RESTART
        objectAnimator.start()
    }

    /**
     * For a queue length of 30 and 5 members, it shows 35 of 35 and then counts down to 5 over
     * 1500 ms after a 400 ms delay. It does nothing when the queue length is 0 or queue is 0, and
     * lineUpAnimRunning stays true until the animator ends.
     */
    fun showVipLineUpAnim(queueResourceBean: QueueResourceBean) {
        val memberQueueLength = queueResourceBean.memberQueueLength
        val queue = queueResourceBean.queue
        val queueLength = queueResourceBean.queueLength + memberQueueLength
        if (queueLength != memberQueueLength && queue != 0) {
            lineUpAnimRunning = true
            lineupSpeedType = "1"
            updateQueueInfo(queueLength, queueLength)
            ValueAnimator.ofInt(queueLength, memberQueueLength).apply {
                addUpdateListener {
                    updateQueueInfo(it.animatedValue as Int, queueLength)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        lineUpAnimRunning = false
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                interpolator = AccelerateDecelerateInterpolator()
                this.duration = 1500
                this.startDelay = 400
                start()

            }
        }
    }

    /**
     * Counts down from the previous queue to the current one, for example from 12 to 4, only when
     * it shrank and is not 0. The total comes from the previous bean, or 0 without one.
     */
    fun showQuickQueueAnim(
        queueResourceBean: QueueResourceBean,
        lastQueueResourceBean: QueueResourceBean?
    ) {
        val queue = queueResourceBean.queue
        val lastQueue = lastQueueResourceBean?.queue ?: 0
        val queueLength = lastQueueResourceBean?.let {
            it.memberQueueLength + it.queueLength
        } ?: 0
        if (lastQueue > queue && queue != 0) {
            lineUpAnimRunning = true
            lineupSpeedType = "2"
            updateQueueInfo(lastQueue, queueLength)
            ValueAnimator.ofInt(lastQueue, queue).apply {
                addUpdateListener {
                    updateQueueInfo(it.animatedValue as Int, queueLength)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        lineUpAnimRunning = false
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                interpolator = AccelerateDecelerateInterpolator()
                this.duration = 1500
                this.startDelay = 400
                start()

            }
        }
    }

    /**
     * Restarts the tick. The zero point moves to now only for login or a reset, so queue and ready
     * seconds keep counting from login start.
     */
    fun scheduleProgressTicks() {
        progressFuture?.cancel(true)
        if (status == ProgressStatus.LOGIN_ING || resetProgress) {
            loginStartTime = SystemClock.elapsedRealtime()
        }
        lastStartTime = SystemClock.elapsedRealtime()
        if (resetProgress) {
            loginProgress = 0f
        }
        // A reset sets the full-login flag, login clears it, and other phases keep its current
        // value.
        loginProgressFull = resetProgress || (loginProgressFull && status != ProgressStatus.LOGIN_ING)

        // 每 17ms 根据登录开始后的秒数刷新一次进度
        progressFuture = mThreadPoolExecutor.scheduleWithFixedDelay(
            {
                // A tick of a cancelled future returns without touching the progress.
                if (progressFuture?.isCancelled == true) {
                    return@scheduleWithFixedDelay
                }
                // The catch keeps the fixed-delay task alive, since an exception thrown from it
                // would stop all later runs.
                try {
                    val progress = (SystemClock.elapsedRealtime() - loginStartTime) / 1000f
                    updateProgress(progress)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }, 0, 17, TimeUnit.MILLISECONDS
        )
    }

    /**
     * Enters the queue phase without a reset, then reloads the json and the theme at the current
     * percent.
     */
    fun resetProgressView() {
        startQueue()
        applyProgress(updateAnimJson = true)
        refreshGameIconAndTheme()
    }


}
