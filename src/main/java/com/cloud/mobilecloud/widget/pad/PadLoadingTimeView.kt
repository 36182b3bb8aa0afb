/*
 * Shows the queue status of a loading screen: an estimated-wait line, a saved-time line for
 * members and a quick-queue button. Callers pass a QueueResourceBean either to bindQueueState,
 * which draws the current figures at once, or to updateQueueProgress, which animates the wait
 * figure down from a rebuilt estimate of the wait before skipping. With no bean, bindQueueState
 * shows a progress percentage instead. The quick-queue button goes from offered to in-progress
 * through setQuickQueueVisible and a click. The updateSaveTime flag limits the saved-time text to
 * a single render.
 */
package com.cloud.mobilecloud.widget.pad

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.QueueResourceBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PadViewLoadingTimeBinding
import com.welbenia.common.utils.singleClick
import kotlin.jvm.JvmOverloads
import unnamed.DurationFormatter
import unnamed.ResUtils

class PadLoadingTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the child views exist inside this FrameLayout before
     * the init block and every method run.
     */
    private val binding = PadViewLoadingTimeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set to true by showSavedTimeText after its first render. While it is true, later saved-time
     * updates are ignored, so a caller that needs fresh text must reset it.
     */
    var updateSaveTime = false
    /**
     * Set only by showQuickQueuing and never cleared in this class. Once the user starts a quick
     * queue, setQuickQueueVisible(true) cannot bring back the offered state.
     */
    private var quickQueueing: Boolean = false
    /**
     * Runs on a button click, before the button switches to its in-progress look.
     */
    var clickQuickQueue: (() -> Unit)? = null
    /**
     * Font family used for the highlighted numbers in every span this view builds.
     */
    private val baseFontMedium by lazy { ResUtils.getString(R.string.base_font_medium) }

    private val colorFFBC00 by lazy {
        ResUtils.getColor(R.color.color_FFBC00)
    }

    init {
        // The callback runs first, then the button is disabled and restyled.
        binding.llQuickQueue.singleClick {
            clickQuickQueue?.invoke()
            showQuickQueuing()
        }
    }

    /**
     * The view must already sit in a ConstraintLayout with its layout params set, because they are
     * cast directly. When isO88 is false, only the top margin changes: the smaller dimen for VIP
     * users, the larger one for others. When it is true, a fixed 40.37dp margin, 14sp text and a
     * 16dp icon apply. Setting layoutParams again at the end makes the parent lay the view out
     * anew.
     */
    fun adjustLayoutParams(isO88: Boolean) {
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        if (!isO88) {
            val top = if (UserInfoManager.getInstanceLazy().isVip()) {
                ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_35)
            } else {
                ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_55)
            }
            layoutParams.topMargin = top
        } else {
            layoutParams.topMargin = ResUtils.dpToPx(40.37f)
            binding.tvWaitTime.setTextSize(14f)
            val iconParams= binding.ivQuickQueue.layoutParams as ViewGroup.MarginLayoutParams
            iconParams.width=ResUtils.dpToPx(16f)
            iconParams.height=ResUtils.dpToPx(16f)
            binding.tvQuickQueue.setTextSize(14f)
            binding.tvSaveTime.setTextSize(14f)
        }
        setLayoutParams(layoutParams)
    }

    fun showQuickQueuing(){
        quickQueueing = true
        // Disabling the button stops a second tap from invoking clickQuickQueue again.
        binding.llQuickQueue.isEnabled = false
        binding.llQuickQueue.setBackgroundResource(R.drawable.shape_corner_16_solid_ffbc00_p10_ffbc00_p40_px2)
        binding.ivQuickQueue.setImageResource(R.drawable.ic_quick_queue_ing_loading)
        binding.tvQuickQueue.setText(ResUtils.getString(R.string.go_quick_queue_ing))
        binding.tvQuickQueue.setTextColor(ResUtils.getColor(R.color.color_FFBC00_p40))

    }

    fun setQuickQueueVisible(visible: Boolean) {
        if (visible) {
            // This early return means the exposure event below fires only when the button goes
            // from hidden to shown, not on every refresh.
            if (binding.llQuickQueue.isVisible) return
            if (quickQueueing) return
            binding.divider.isVisible = true
            binding.llQuickQueue.isVisible = true
            binding.llQuickQueue.isEnabled = true
            binding.llQuickQueue.setBackgroundResource(R.drawable.shape_corner_16_solid_ffbc00_p10_ffbc00_px2)
            binding.ivQuickQueue.setImageResource(R.drawable.ic_quick_queue_loading)
            binding.tvQuickQueue.setText(ResUtils.getString(R.string.go_quick_queue))
            binding.tvQuickQueue.setTextColor(colorFFBC00)
            // The exposure event is tracked only for users with a first-queue interest, and its
            // type is recorded as lineupSpeedType.
            val firstQueueInterest = UserInfoManager.getInstanceLazy().getFirstQueueInterest()
            if (null != firstQueueInterest) {
                AppEventTrack.getInstance()
                    .trackView(
                        "712.0.0.0.17331",
                        "lineupSpeed_0_0",
                        "加载页",
                        hashMapOf("lineupSpeedType" to firstQueueInterest.interestsType.toString())
                    )
            }

        } else {
            binding.llQuickQueue.isGone = true
            binding.divider.isGone = true
        }
    }

    fun showSaveTime(queueResourceBean: QueueResourceBean) {
        // The line shows only for VIP users with a positive saved duration, and a null duration
        // counts as zero. Visibility is set first because showSavedTimeText returns early while
        // the view is hidden.
        if ((queueResourceBean.memberSavedSeconds ?: 0L) > 0 && UserInfoManager.getInstanceLazy()
                .isVip()
        ) {
            binding.tvSaveTime.isVisible = true
            showSavedTimeText(queueResourceBean)
        } else {
            binding.tvSaveTime.isGone = true
        }

    }

    fun setWaitTimeVisible(waitingSeconds: Long) {
        if (waitingSeconds > 0) {
            binding.tvWaitTime.isVisible = true
        } else {
            binding.tvWaitTime.isGone = true
        }
    }

    fun updateQueueProgress(queueResourceBean: QueueResourceBean) {
        val queue = queueResourceBean.queue
        val queueLength = queueResourceBean.queueLength
        val approximationWaitingSeconds = queueResourceBean.approximationWaitingSeconds ?: 0L//预计等待时间
        // Scales the wait per position by everyone ahead. With 120 s, queue 4 and queueLength 6,
        // this gives 120/4 = 30, then 30*10 = 300 s. The division is integer, so it truncates
        // before the multiply.
        val progress =
            approximationWaitingSeconds / queue * (queueLength + queue)
        startLineUpAnim(
            queueResourceBean,
            progress,
            approximationWaitingSeconds
        )
    }

    fun startLineUpAnim(queueResourceBean: QueueResourceBean, startTime: Long, endTime: Long) {
        setWaitTimeVisible(endTime)
        // Only a countdown is animated. When the start is not above the end, only the visibility
        // is updated and the text stays as it was.
        if (startTime <= endTime) return

        // Seconds branch: it counts down in whole seconds and, unlike the minutes branch, never
        // calls showSaveTime at the end.
        if (startTime <= 60L) {
            showWaitText(startTime.toString(), "秒")
            ValueAnimator.ofInt(startTime.toInt(), endTime.toInt()).apply {
                addUpdateListener {
                    val int = (it.animatedValue as Int).toString()
                    showWaitText(int, "秒")
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The last frame is replaced with DurationFormatter's value and unit parts
                        // for the end time.
                        val result = DurationFormatter.splitDurationParts(endTime, true)
                        showWaitText(result[0], result[1])
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1500L
                startDelay = 400L
                start()
            }
        } else {
            // Minutes are floored here, so 300 s gives 5 and 359 s also gives 5.
            val fromMinutes = startTime / 60
            // Round the remaining time up to whole minutes, at least one
            val toMinutes = if (endTime >= 60) {
                // For example, 120 s gives 2, 121 s gives 3 and 30 s gives 1.
                if (endTime % 60 == 0L) {
                    endTime / 60
                } else {
                    endTime / 60 + 1
                }
            } else {
                1
            }
            showWaitText(fromMinutes.toString(), "分钟")
            ValueAnimator.ofInt(fromMinutes.toInt(), toMinutes.toInt()).apply {
                addUpdateListener {
                    val int = (it.animatedValue as Int).toString()
                    showWaitText(int, "分钟")
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Above 60 s, the rounded-up minute count stays as the final text. At 60 s
                        // or less, the formatted duration replaces it. In both cases the
                        // saved-time line is checked afterward.
                        if (endTime <= 60L) {
                            val result = DurationFormatter.splitDurationParts(endTime, true)
                            showWaitText(result[0], result[1])
                        }
                        showSaveTime(queueResourceBean)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                // Both branches wait 400 ms, then ease in and out over 1.5 s.
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1500L
                startDelay = 400L
                start()
            }
        }
    }

    /**
     * Draws the current figures without animation and forces this view visible first.
     */
    fun bindQueueState(queueResource: QueueResourceBean?, progress: Int) {
        if (!isVisible) {
            this@PadLoadingTimeView.isVisible = true
        }
        if (null != queueResource) {
            binding.tvSaveTime.isVisible =
                UserInfoManager.getInstanceLazy().isVip() && (queueResource.memberSavedSeconds ?: 0L) > 0
            // This may draw nothing if the line was just hidden or updateSaveTime is already set.
            showSavedTimeText(queueResource)

            val approximationWaitingSeconds =
                queueResource.approximationWaitingSeconds ?: 0L//预计等待时间
            // A non-positive or null estimate hides the wait line.
            if (approximationWaitingSeconds > 0) {
                binding.tvWaitTime.isVisible = true
                val strings =
                    DurationFormatter.splitDurationParts(approximationWaitingSeconds, true)
                showWaitText(strings[0], strings[1])
            } else {
                binding.tvWaitTime.isVisible = false
            }
        } else {
            binding.tvSaveTime.isGone = true
            binding.tvWaitTime.isVisible = true
            val tag = binding.tvWaitTime.tag
            // The tag holds the last percentage drawn, so an unchanged value skips rebuilding the
            // span. A tag that is not an Int falls through to a redraw.
            if (tag is Int && progress == tag) return

            SpanUtils.with(binding.tvWaitTime)
                .append("当前进度 ")
                .append("$progress%")
                .setFontFamily(baseFontMedium)
                .setForegroundColor(colorFFBC00)
                .setFontSize(24, true)
                .create()
            binding.tvWaitTime.tag = progress
        }
    }

    fun showSavedTimeText(queueResourceBean: QueueResourceBean) {
        if (!binding.tvSaveTime.isVisible) return
        if (updateSaveTime) return
        updateSaveTime = true
        // The value and unit come back as elements 0 and 1 and are highlighted the same way as the
        // wait text.
        val times = DurationFormatter.splitDurationParts(
            queueResourceBean.memberSavedSeconds,
            false
        )
        val spanUtils = SpanUtils.with(binding.tvSaveTime)
        //只有大于0时才展示 跳过人数
        if (queueResourceBean.queueLength > 0) {
            spanUtils.append("已为您跳过 ")
                .append(queueResourceBean.queueLength.toString())
                .setFontFamily(baseFontMedium)
                .setForegroundColor(colorFFBC00)
                .setFontSize(26, true)
                .append(" 人,")
        }
        // Builds "节省排队时间" (queue time saved) followed by the amount at 26sp in the highlight color
        // and then the plain unit. The "skipped N people" prefix comes before it when it applies.
        spanUtils.append("节省排队时间 ")
            .append(times[0])
            .setFontFamily(baseFontMedium)
            .setForegroundColor(colorFFBC00)
            .setFontSize(26, true)
            .append(" ${times[1]}")
            .create()
    }

    /**
     * Shared renderer for every wait figure: "预计等待" (estimated wait), then the time at 26sp in the
     * highlight color, then the unit in plain text.
     */
    fun showWaitText(time: String, unit: String) {
        SpanUtils.with(binding.tvWaitTime)
            .append("预计等待 ")
            .append(time)
            .setFontFamily(baseFontMedium)
            .setForegroundColor(colorFFBC00)
            .setFontSize(26, true)
            .append(" $unit")
            .create()

    }
}
