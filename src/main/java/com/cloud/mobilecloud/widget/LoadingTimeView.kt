/*
 * Shows a loading panel with an estimated wait time, saved time for VIP users, queue progress and
 * a quick-queue button, all driven by a QueueResourceBean. startQueueAnimation works out a
 * starting value and passes it to animateWaitTime, which counts the wait text down in minutes or
 * seconds. On the minute path it then refreshes the saved-time line. updateQueueProgress writes
 * the same texts directly, or shows a progress percentage when it gets no bean. State shared
 * across calls: updateSaveTime lets the saved-time text render once, quickQueueLoading keeps the
 * button in its loading look, and the wait text view's tag holds the last progress shown.
 */
package com.cloud.mobilecloud.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.blankj.utilcode.util.SpanUtils
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.QueueResourceBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewLoadingTimeBinding
import com.welbenia.common.utils.singleClick

import java.util.HashMap

import kotlin.jvm.JvmOverloads

import unnamed.DurationFormatter
import unnamed.ResUtils

class LoadingTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    /**
     * Passing this with attach set to true makes the inflated layout a child of this FrameLayout.
     */
    private val binding = ViewLoadingTimeBinding.inflate(
            LayoutInflater.from(context), this, true
    )

    /**
     * Looked up on first use, then reused by every styled span below.
     */
    private val baseFontMedium by lazy {
        ResUtils.getString(R.string.base_font_medium)
    }

    private val colorFFBC00 by lazy {
        ResUtils.getColor(R.color.color_FFBC00)
    }

    /** 快捷排队点击回调 */
    var clickQuickQueue: (() -> Unit)? = null

    /** 用于记录是否更新过节省时间 */
    var updateSaveTime = false

    /** 是否正在排队中的加载中状态 */
    private var quickQueueLoading = false

    init {
        // Invokes the callback first and then switches the button to its loading look, which also
        // disables it. quickQueueLoading stays true for the life of the view.
        binding.llQuickQueue.singleClick {
            clickQuickQueue?.invoke()
            setQuickQueueLoadingState()
        }
    }

    /** 更新顶部约束 */
    fun updateTopMargin() {
        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
        // VIP users get the smaller 14.52dp offset; everyone else gets 21.78dp.
        layoutParams.topMargin = if (UserInfoManager.getInstance().isVip()) {
            ResUtils.dpToPx(14.52f)
        } else {
            ResUtils.dpToPx(21.78f)
        }
        this.layoutParams = layoutParams
    }
    
    /** 在快捷排队点击后，设置快捷排队显示为加载中状态 */
    fun setQuickQueueLoadingState() {
        // Once set, setQuickQueueVisible(true) returns early and cannot restore the normal button.
        quickQueueLoading = true
        binding.llQuickQueue.isEnabled = false
        binding.llQuickQueue.setBackgroundResource(R.drawable.shape_corner_16_solid_ffbc00_p10_ffbc00_p40_px2)
        binding.ivQuickQueue.setImageResource(R.drawable.ic_quick_queue_ing_loading)
        binding.tvQuickQueue.text = ResUtils.getString(R.string.go_quick_queue_ing)
        binding.tvQuickQueue.setTextColor(ResUtils.getColor(R.color.color_FFBC00_p40))
    }
    
    /** 设置快捷排队显示 */
    fun setQuickQueueVisible(visible: Boolean) {
        if (visible) {
            // Returning when the button is already visible also stops the view-tracking event from
            // firing again.
            if (binding.llQuickQueue.isVisible) {
                return
            }
            if (quickQueueLoading) {
                // 在快捷排队加载中
                return
            }
            binding.divider.isVisible = true
            binding.llQuickQueue.isVisible = true
            binding.llQuickQueue.isEnabled = true
            binding.llQuickQueue.setBackgroundResource(R.drawable.shape_corner_16_solid_ffbc00_p10_ffbc00_px2)
            binding.ivQuickQueue.setImageResource(R.drawable.ic_quick_queue_loading)
            binding.tvQuickQueue.text = ResUtils.getString(R.string.go_quick_queue)
            binding.tvQuickQueue.setTextColor(colorFFBC00)
            
            // 埋点
            UserInfoManager.getInstance().getFirstQueueInterest()?.let {
                val attachParams: MutableMap<String, String> = HashMap()
                attachParams["lineupSpeedType"] = it.interestsType.toString()
                AppEventTrack.getInstance().trackView(
                    "712.0.0.0.17331",
                    "lineupSpeed_0_0",
                    "加载页",
                    attachParams
                )
            }
        } else {
            binding.llQuickQueue.isVisible = false
            binding.divider.isVisible = false
        }
    }

    /** 更新节省时间的显示 */
    fun updateSaveTimeView(queueResourceBean: QueueResourceBean) {
        // A null memberSavedSeconds counts as 0, and non-VIP users never see the line.
        if ((queueResourceBean.memberSavedSeconds ?: 0L) > 0 && UserInfoManager.getInstance().isVip()){
            binding.tvSaveTime.isVisible = true
            // Visibility must be set before this call, because showSaveTimeText does nothing while
            // the view is hidden.
            showSaveTimeText(queueResourceBean)
        } else {
            binding.tvSaveTime.isVisible = false
        }
    }
    
    /**
     * animateWaitTime calls this with the final value, so a zero or negative end hides the wait
     * text.
     */
    fun updateWaitTimeVisibility(waitingSeconds: Long) {
        // 只有等待时间大于0才会显示等待时间
        if (waitingSeconds > 0) {
            binding.tvWaitTime.isVisible = true
        } else {
            binding.tvWaitTime.isVisible = false
        }
    }
    
    /** 开始排队时间的动画 */
    fun startQueueAnimation(queueResourceBean: QueueResourceBean) {
        val queue = queueResourceBean.queue
        val queueLength = queueResourceBean.queueLength
        val approximationWaitingSeconds = queueResourceBean.approximationWaitingSeconds ?: 0L

        // Uses integer division before multiplying. For example, 100 seconds with queue 3 and
        // queueLength 9 gives 100/3 = 33, then 33 × 12 = 396. A queue of 0 skips the division and
        // gives start equal to end, so no animation runs.
        val start = if (queue.toLong() != 0L) {
            approximationWaitingSeconds / queue * (queueLength + queue)
        } else {
            approximationWaitingSeconds
        }
        val end = approximationWaitingSeconds
        animateWaitTime(
            queueResourceBean,
            start,
            end
        )
    }
    
    /** 时间动画 */
    fun animateWaitTime(queueResourceBean: QueueResourceBean, start: Long, end: Long) {
        updateWaitTimeVisibility(end)

        // In this case only the visibility changes and the wait text is left as it was.
        if (start <= end) {
            // 起始时间不大于结束时间时不需要动画
            return
        }

        // 时间滚动动画
        val duration = if (start > 60) {
            // > 60s 时，以分钟为单位进行滚动
            val minuteStart = start / 60
            // Rounds end up to whole minutes and treats anything under a minute as 1. For example,
            // 130 becomes 3, 120 becomes 2 and 45 becomes 1. minuteStart rounds down, so a start
            // of 125 gives 2.
            val minuteEnd = if (end >= 60) {
                if (end % 60 == 0L) {
                    end / 60
                } else {
                    end / 60 + 1
                }
            } else {
                1
            }
            showWaitTime(minuteStart.toString(), "分钟")
            // The Long values are narrowed to Int for ValueAnimator.
            val animator = ValueAnimator.ofInt(minuteStart.toInt(), minuteEnd.toInt())
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                showWaitTime("$value", "分钟")
            }
            animator.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // When end is 60 or less, the "1 分钟" frame is replaced with the formatted end.
                    // Otherwise the rounded minute value stays on screen, so 130 seconds ends as
                    // "3 分钟".
                    if (end <= 60) {
                        // 结束时间在1分钟内时，显示格式化后的结束时间
                        val splitDurationParts = DurationFormatter.splitDurationParts(end, true)
                        showWaitTime(splitDurationParts[0], splitDurationParts[1])
                    }
                    // Only the minute path refreshes the saved-time line when it finishes.
                    updateSaveTimeView(queueResourceBean)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator
        } else {
            // <= 60s 时，以秒为单位进行滚动
            showWaitTime("$start", "秒")

            // This path is reached only when start is 60 or less and greater than end, so it
            // always counts down.
            val animator = ValueAnimator.ofInt(start.toInt(), end.toInt())
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                showWaitTime("$value", "秒")
            }
            animator.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // 秒动画结束后，展示为动画结束的格式化时间
                    val splitDurationParts = DurationFormatter.splitDurationParts(end, true)
                    // Index 0 of the formatter result is the value and index 1 is the unit,
                    // matching showWaitTime's arguments.
                    showWaitTime(splitDurationParts[0], splitDurationParts[1])
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator
        }
        // duration holds whichever animator was built above. Both share a 400 ms delay and a 1500
        // ms ease-in-out run.
        duration.interpolator = AccelerateDecelerateInterpolator()
        duration.duration = 1500
        duration.startDelay = 400
        duration.start()
    }

    /** 显示排队进度 */
    fun updateQueueProgress(queueResource: QueueResourceBean?, progress: Int) {
        // The whole panel becomes visible on the first progress update.
        if (!this.isVisible) {
            this.isVisible = true
        }

        if (queueResource != null) {
            // Uses the same VIP and positive-seconds rule as updateSaveTimeView.
            binding.tvSaveTime.isVisible = if (UserInfoManager.getInstance().isVip()) {
                (queueResource.memberSavedSeconds ?: 0L) > 0
            }else{
                false
            }
            showSaveTimeText(queueResource)

            val approximationWaitingSeconds = queueResource.approximationWaitingSeconds ?: 0L
            // 更新动态时间
            if (approximationWaitingSeconds > 0) {
                binding.tvWaitTime.isVisible = true
                val timePair: Array<String> = DurationFormatter
                    .splitDurationParts(approximationWaitingSeconds, true)
                showWaitTime(timePair[0], timePair[1])
            } else {
                binding.tvWaitTime.isVisible = false
            }
        } else {
            binding.tvSaveTime.isVisible = false
            binding.tvWaitTime.isVisible = true

            // 刷新当前进度标记
            val lastProgress = binding.tvWaitTime.tag
            // The tag is set only in this branch, and it lets a repeated progress value skip
            // rebuilding the spans.
            if (lastProgress is Int) {
                if (progress == lastProgress) {
                    return
                }
            }

            // Produces "当前进度 N%", with only the percentage in the accent font, color and size.
            SpanUtils.with(binding.tvWaitTime)
                .append("当前进度 ")
                .append("$progress%")
                .setFontFamily(baseFontMedium)
                .setForegroundColor(colorFFBC00)
                .setFontSize(ResUtils.dpToPx(13.07f))
                .create()
            binding.tvWaitTime.tag = progress
        }
    }

    /** 更新节省时间的文本 */
    fun showSaveTimeText(queueResourceBean: QueueResourceBean) {
        // The flag is consumed only after this check, so calls made while the line is hidden do
        // not use up the single render.
        if (!binding.tvSaveTime.isVisible) {
            return
        }
        // Makes the render one-shot. Because updateSaveTime is public, callers can set it back to
        // false to allow another render.
        if (updateSaveTime) {
            return
        }
        updateSaveTime = true

        val timePair: Array<String> = DurationFormatter
            .splitDurationParts(queueResourceBean.memberSavedSeconds, false)
        val spanUtils = SpanUtils.with(binding.tvSaveTime)
        // The skipped-people prefix appears only when queueLength is positive.
        if (queueResourceBean.queueLength > 0) {
            spanUtils
                .append("已为您跳过 ")
                .append("${queueResourceBean.queueLength}")
                .setFontFamily(baseFontMedium)
                .setForegroundColor(colorFFBC00)
                .setFontSize(ResUtils.dpToPx(13.07f))
                .append(" 人,")
        }
        // create() writes the built text into tvSaveTime, replacing what was there.
        spanUtils
            .append("节省排队时间 ")
            .append(timePair[0])
            .setFontFamily(baseFontMedium)
            .setForegroundColor(colorFFBC00)
            .setFontSize(ResUtils.dpToPx(13.07f))
            .append(" ${timePair[1]}")
            .create()
    }
    
    /** 显示预计等待时间的值 */
    fun showWaitTime(time: String, unit: String) {
        // Replaces the whole text on each call. Only the time value is styled; the prefix and unit
        // use the view's default style.
        SpanUtils.with(binding.tvWaitTime)
            .append("预计等待 ")
            .append(time)
            .setFontFamily(baseFontMedium)
            .setForegroundColor(colorFFBC00)
            .setFontSize(ResUtils.dpToPx(13.07f))
            .append(" $unit")
            .create()
    }
}
