package com.zennorio.xianjian.mi.widget

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.QueueResourceBean
import com.zennorio.xianjian.mi.manager.GameManager
import com.welbenia.common.report.AppEventTrack
import unnamed.DurationFormatter
import j2.LoadingTimeViewBinding

/**
 * Shows the estimated queue wait, the member "skipped N people" line and the quick-queue button on
 * the loading page.
 */
class LoadingTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding =
        LoadingTimeViewBinding.inflate(LayoutInflater.from(context), this, true)
    var updateSaveTime = false
    /**
     * Called on a quick-queue tap, before the button switches to its loading style.
     */
    public var clickQuickQueue: (() -> Unit)? = null
    /**
     * Once true, a later updateQuickQueueVisibility(true) changes nothing, even if the button was
     * hidden in between.
     */
    private var quickQueueing = false          // 当前是否处于"快速排队中"

    private val baseFontMedium by lazy { ResUtils.getString(R.string.base_font_medium) }
    private val colorFFBC00 by lazy { ResUtils.getColor(R.color.color_FFBC00) }

    init {
        /**
         * 快速排队按钮
         */
        binding.llQuickQueue.singleClick {
            // The callback runs first. The button is then disabled, so repeated taps do nothing.
            clickQuickQueue?.invoke()
            showQuickQueueing()
        }
    }


    fun adjustTopMargin() {
        // The cast throws unless the parent is a ConstraintLayout. Members get the smaller top
        // margin.
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = if (GameManager.isMember()) {
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_35)
        } else {
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_55)
        }
        // Assigning layoutParams again makes the new margin take effect.
        layoutParams = params
    }

    fun showQuickQueueing() {
        // 标记为「快速排队中」状态，之后不会把按钮重置回可点击状态
        quickQueueing = true
        // 变为加载中样式
        binding.llQuickQueue.isEnabled = false
        binding.llQuickQueue.setBackgroundResource(R.drawable.shape_corner_16_solid_ffbc00_p10_ffbc00_p40_px2)
        binding.ivQuickQueue.setImageResource(R.drawable.ic_quick_queue_ing_loading)
        binding.tvQuickQueue.text = ResUtils.getString(R.string.go_quick_queue_ing)
        binding.tvQuickQueue.setTextColor(ResUtils.getColor(R.color.color_FFBC00_p40))
    }

    fun updateQuickQueueVisibility(visible: Boolean) {
        if (visible) {
            // Already shown: skip, so the style is not reset and the view event is not tracked
            // again.
            if (binding.llQuickQueue.visibility == VISIBLE) {
                return
            }

            // 标记为"快速排队中"时不要覆盖 UI（避免覆盖 loading 状态）
            if (quickQueueing) return

            binding.quickQueueBg.visibility = VISIBLE
            binding.llQuickQueue.visibility = VISIBLE
            binding.llQuickQueue.isEnabled = true
            binding.llQuickQueue.setBackgroundResource(R.drawable.shape_corner_16_solid_ffbc00_p10_ffbc00_px2)
            binding.ivQuickQueue.setImageResource(R.drawable.ic_quick_queue_loading)
            binding.tvQuickQueue.text = ResUtils.getString(R.string.go_quick_queue)
            binding.tvQuickQueue.setTextColor(colorFFBC00)
            // The view event fires once for each hidden-to-visible change, and only when the first
            // queue interest is non-null.
            GameManager.getUserInfo()?.let { userInfo ->
                val queue = userInfo.userQueueInterests
                if (queue != null) {
                    val userQueueInterest = queue[0]
                    if (userQueueInterest != null) {
                        AppEventTrack.getInstance().trackView(
                            "712.0.0.0.17331",
                            "lineupSpeed_0_0",
                            "加载页",
                            hashMapOf<String, String>().apply {
                                this["lineupSpeedType"] =
                                    userQueueInterest.interestsType.toString()
                            })
                    }
                }

            }
        } else {
            binding.llQuickQueue.visibility = GONE
            binding.quickQueueBg.visibility = GONE
        }

    }

    fun showMemberSaved(queueResourceBean: QueueResourceBean) {
        // A null saved time counts as 0. The line shows only for members with a positive saved
        // time.
        if ((queueResourceBean.memberSavedSeconds ?: 0L) > 0 && GameManager.isMember()) {
            binding.tvMemberSaved.visibility = VISIBLE
            showSkippedText(queueResourceBean)
        } else {
            binding.tvMemberSaved.visibility = GONE
        }
    }

    fun setWaitingVisible(waitingSeconds: Long) {
        // Zero or negative seconds hide the wait text.
        if (waitingSeconds > 0) {
            binding.tvWaitTime.visibility = VISIBLE
        } else {
            binding.tvWaitTime.visibility = GONE
        }
    }

    fun startQueueAnimation(queueResourceBean: QueueResourceBean) {
        val queue: Int = queueResourceBean.queue
        val queueLength: Int = queueResourceBean.queueLength
        val approximationWaitingSeconds: Long? = queueResourceBean.approximationWaitingSeconds
        // 设置预估排队时间
        val startTime: Long = if (queue != 0) {
            (approximationWaitingSeconds ?: 0L) / queue * (queueLength + queue)
        } else {
            approximationWaitingSeconds ?: 0L
        }
        val endTime: Long = approximationWaitingSeconds ?: 0L //需要滚动到的时间
        animateQueueTime(queueResourceBean, startTime, endTime)
    }

    /**
     * 时间单位为秒
     */
    fun animateQueueTime(queueResourceBean: QueueResourceBean, startTime: Long, endTime: Long) {
        // Visibility is set even when no animation runs.
        setWaitingVisible(endTime)
        // The animation only counts down. An equal or rising time leaves the text unchanged.
        if (startTime <= endTime) return
        // Above 60 s the animation counts in minutes. Exactly 60 s goes to the seconds branch.
        if (startTime > 60) {
            val startTimeMinute: Long = startTime / 60
            // The target minute rounds up and is at least 1. Examples: 125 s -> 3, 120 s -> 2, 45
            // s -> 1. A start of 900 s shows 15.
            val endTimeMinute: Long = if (endTime >= 60) {
                if (endTime % 60 == 0L) {
                    endTime / 60
                } else {
                    endTime / 60 + 1
                }

            } else {
                1
            }
            showEstimatedWait(startTimeMinute.toString(), "分钟")
            val valueAnimator: ValueAnimator =
                ValueAnimator.ofInt(startTimeMinute.toInt(), endTimeMinute.toInt())
            valueAnimator.addUpdateListener { animation: ValueAnimator ->
                showEstimatedWait((animation.animatedValue as Int).toString(), "分钟")
            }
            // Replaces the rounded minute with the exact time when the target is 60 s or less,
            // then shows the member-saved line.
            valueAnimator.addListener(QueueAnimEndListener(endTime, this, queueResourceBean))
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.duration = 1500
            valueAnimator.startDelay = 400
            valueAnimator.start()
        } else {
            showEstimatedWait(startTime.toString(), "秒")
            val valueAnimator: ValueAnimator =
                ValueAnimator.ofInt(startTime.toInt(), endTime.toInt())
            valueAnimator.addUpdateListener { animation: ValueAnimator ->
                showEstimatedWait(
                    (animation.animatedValue as Int).toString(), "秒"
                )
            }
            // When it ends, the raw seconds are replaced with the formatted time.
            valueAnimator.addListener(CountdownEndListener(endTime, this))
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.duration = 1500
            valueAnimator.startDelay = 400
            valueAnimator.start()

        }
    }

    fun updateQueueProgress(queueResource: QueueResourceBean?, progress: Int) {
        if (queueResource != null) {
            // 已为您跳过 人，节省排队时间
            binding.tvMemberSaved.visibility =
                if (GameManager.isMember() && (queueResource.memberSavedSeconds ?: 0L) > 0 && GameManager.isMember()) {
                    // 是否开通了会员
                    VISIBLE
                } else {
                    // 未开通会员
                    GONE
                }
            // Returns early unless tvMemberSaved was made visible just above.
            showSkippedText(queueResource)
            // 预计等待排队时间
            val longValue: Long = queueResource.approximationWaitingSeconds ?: 0
            if (longValue > 0) {
                binding.tvWaitTime.visibility = VISIBLE
                val formatWaitTime: Array<String> = DurationFormatter.splitDurationParts(longValue, true)
                val first: String = formatWaitTime[0]
                val second: String = formatWaitTime[1]
                showEstimatedWait(first, second)
            } else {
                binding.tvWaitTime.visibility = GONE
            }
        } else {
            binding.tvMemberSaved.visibility = GONE
            // A null resource shows percent progress instead of the wait time.
            binding.tvWaitTime.visibility = VISIBLE

            // The tag holds the last progress drawn, so an unchanged value skips rebuilding the
            // span. Before the first draw the tag is not an Int, so the span is always built.
            val lastProgress = binding.tvWaitTime.tag
            val isSameProgress = if (lastProgress is Int) {
                progress == lastProgress
            } else {
                false
            }

            if (!isSameProgress) {
                SpanUtils.with(binding.tvWaitTime).append("当前进度 ")
                    .append("${progress}%").setFontFamily(baseFontMedium).setForegroundColor(colorFFBC00)
                    .setFontSize(resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_36))
                    .create()
                binding.tvWaitTime.tag = progress
            }
        }
    }

    /**
     * 已为您跳过xxx人
     */
    fun showSkippedText(queueResourceBean: QueueResourceBean) {
        val linearSave = binding.tvMemberSaved
        if (linearSave.visibility != VISIBLE) return
        // Draws only once, until updateSaveTime is set back to false.
        if (updateSaveTime) return
        updateSaveTime = true
        val formatWaitTime: Array<String> =
            DurationFormatter.splitDurationParts(queueResourceBean.memberSavedSeconds, false)
        val spanUtils = SpanUtils.with(binding.tvMemberSaved)
        // The "skipped N people" part is left out when queueLength is 0 or less. The saved time is
        // always shown.
        if (queueResourceBean.queueLength > 0) {
            spanUtils.append("已为您跳过 ")
                .append("${queueResourceBean.queueLength}")
                .setFontFamily(baseFontMedium)
                .setForegroundColor(colorFFBC00)
                .setFontSize(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_36))
                .append(" 人,")
        }
        spanUtils.append("节省排队时间 ")
            .append("${formatWaitTime[0]}")
            .setFontFamily(baseFontMedium)
            .setForegroundColor(colorFFBC00)
            .setFontSize(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_36))
            .append(" ${formatWaitTime[1]}")
            .create()
    }


    /**
     * @param time 预计排队时间
     */
    fun showEstimatedWait(time: String, unit: String) {

        // 预计排队时间（带前缀和后缀）
        SpanUtils.with(binding.tvWaitTime).append("预计等待 ").append(time).setFontFamily(baseFontMedium)
            .setForegroundColor(colorFFBC00).setFontSize(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_36))
            .append(" ${unit}").create()
    }

}
