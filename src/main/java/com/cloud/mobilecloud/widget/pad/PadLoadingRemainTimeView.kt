/*
 * A remaining-free-time banner that slides in from the left and, unless pinned, slides back out.
 * The public entry points store the time, format it, and queue their work on binding.root.post, so
 * the layout work and animations run on a later main-thread pass. The expanded flag is shared by
 * all of them: slideIn sets it, slideOut clears it, and refreshRemainTime and postAction read it
 * to choose between sliding in, cancelling a pending hide, or posting one. AutoHideListener links
 * the end of slideIn to a delayed post of action, and detaching from the window cancels whatever
 * is still queued.
 */
package com.cloud.mobilecloud.widget.pad

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ScreenUtils
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.DurationMessage
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PadViewLoadingRemainTimeBinding
import com.zennorio.xianjian.mi.bean.RewardInfo

import kotlin.jvm.JvmOverloads

import unnamed.DurationFormatter
import unnamed.FoldDeviceUtils
import unnamed.GiveFreeTimeDialog
import unnamed.GiveFreeTimeDialog2
import unnamed.ResUtils

class PadLoadingRemainTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding =
        PadViewLoadingRemainTimeBinding.inflate(LayoutInflater.from(context), this, true)
    var remainTime: Long = 0L
    /**
     * Starts true, so the first call on the no-queue path posts a hide even though slideIn has not
     * run yet.
     */
    private var expanded = true
    /**
     * A single shared instance, so removeCallbacks(action) cancels both post(action) and the
     * postDelayed from AutoHideListener.
     */
    val action = Runnable { slideOut() }

    /**
     * Animates from the current translationX to -width over 1000 ms; for example, a width of 300
     * ends at -300. expanded is cleared when the animation starts, not when it ends.
     */
    private fun slideOut() {
        val animator =
            ObjectAnimator.ofFloat(this, "translationX", -1f * width)
        animator.duration = 1000
        animator.start()
        expanded = false
    }

    /**
     * The duration message takes priority over trial time. Both dialogs slide the banner in from
     * their dismiss callback. If showDialog throws, the exception is only printed and slideIn is
     * not reached, so the view stays INVISIBLE.
     */
    private fun fillRemainTimeView(
        isCompact: Boolean,
        manager: FragmentManager,
        formatTime: String,
    ) {
        updateMargin(isCompact)
        invalidate()
        if (UserInfoManager.getInstance().hasUserInfo()) {
            UserInfoManager.getInstance().getDurationMessage()?.let {
                val dialog = GiveFreeTimeDialog()
                dialog.speedScale = 1L
                dialog.onDismissCallback = {
                    dialog.dismiss()
                    slideIn()
                }
                try {
                    dialog.durationMessage = it
                    dialog.showDialog(manager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } ?: run {
                if (UserInfoManager.getInstance().isGiveTrialTime()) {
                    val dialog = GiveFreeTimeDialog2()
                    dialog.animSpeed = 1L
                    dialog.onDismissCallback = {
                        dialog.dismiss()
                        slideIn()
                    }
                    try {
                        dialog.title = formatTime
                        dialog.showDialog(manager)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    slideIn()
                }
            }
        } else {
            slideIn()
        }
    }

    /**
     * A non-VIP user who needs to queue gets the reward row and skvTime shown and the banner kept
     * on screen. Every other case hides it if it is expanded.
     */
    private fun refreshRemainTime(
        isCompact: Boolean,
        formatTime: String,
        needQueue: Boolean,
        rewardInfo: RewardInfo,
    ) {
        invalidate()
        updateMargin(isCompact)
        binding.tvRemainTime.visibility = VISIBLE
        binding.tvRemainTime.text = ResUtils.getFormattedString(
            R.string.free_time_remain,
            formatTime
        )
        if (!UserInfoManager.getInstance().isVip() && needQueue) {
            binding.llVideoReward.visibility = VISIBLE
            binding.skvTime.visibility = VISIBLE
            if (!expanded) {
                // Passes true so AutoHideListener schedules no hide while the queue state lasts.
                slideIn(true)
            } else {
                // The banner is already in, so only a pending auto-hide is cancelled.
                removeCallbacks(action)
            }
            AppEventTrack.getInstance().trackViewItem(
                "remaining_duration", "加载页",
                hashMapOf(
                    "max_video_cnt" to rewardInfo.totalCount.toString(),
                    "video_cnt" to rewardInfo.viewedCount.toString()
                )
            )
        } else {
            if (expanded) {
                postAction()
            }
        }
    }

    /**
     * Sets only the top margin, chosen by orientation and compactness. The cast throws unless
     * layoutParams is a ConstraintLayout.LayoutParams.
     */
    fun updateMargin(isCompact: Boolean) {
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        if (ScreenUtils.isLandscape()) {
            if (!isCompact) {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_60),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            } else {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    ResUtils.dpToPx(56F),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            }
        } else {
            if (!isCompact) {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_140),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            } else {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    ResUtils.dpToPx(52F),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            }
        }
        // Runs last, so a half-open fold device always gets the dimen_60 top margin and overrides
        // the four cases above.
        if (FoldDeviceUtils.isHalfOpenWrapper()) {
            layoutParams.setMargins(
                layoutParams.leftMargin,
                ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_60),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        }
    }

    /**
     * Posts with no delay, so slideOut runs on the next main-loop pass.
     */
    fun postAction() {
        if (expanded) {
            post(action)
        }
    }

    fun showRemainTime(
        timeLong: Long, needQueue: Boolean, rewardInfo: RewardInfo,
        hasVideoRewardConfig: Boolean, isCompact: Boolean
    ) {
        remainTime = timeLong
        val formatTime = DurationFormatter.formatDaysHoursMinutes(timeLong)
        binding.root.post {
            refreshRemainTime(isCompact, formatTime, needQueue, rewardInfo)
        }
    }

    fun showWithFillDialog(timeLong: Long, manager: FragmentManager, isCompact: Boolean) {
        remainTime = timeLong
        val formatTime = DurationFormatter.formatDaysHoursMinutes(timeLong)
        // INVISIBLE keeps the view in layout, so width is measured for the slide-in offset, while
        // nothing is shown until slideIn sets VISIBLE.
        visibility = INVISIBLE
        binding.tvRemainTime.text = ResUtils.getFormattedString(
            R.string.free_time_remain,
            formatTime
        )
        binding.root.post {
            fillRemainTimeView(isCompact, manager, formatTime)
        }
    }


    fun isExpanded() = expanded

    /**
     * Changes only the flag and starts no animation. It affects the next refreshRemainTime or
     * postAction decision.
     */
    fun setExpand(expand: Boolean) {
        expanded = expand
    }


    /**
     * Animates from -width to 0 over 1000 ms. The listener makes the hide follow 3000 ms after the
     * animation ends unless isPermanent is true.
     */
    fun slideIn(isPermanent: Boolean = false) {
        expanded = true
        visibility = VISIBLE
        val animator = ObjectAnimator.ofFloat(this, "translationX", -1f * width, 0f)
        animator.duration = 1000

        animator.start()
        animator.addListener(AutoHideListener(isPermanent, this))
    }


    /**
     * Shows the same dialog as fillRemainTimeView, but dismissing it does not slide the banner in.
     */
    fun showRewardDialog(manager: FragmentManager, durationMessage: DurationMessage) {
        val dialog = GiveFreeTimeDialog()
        dialog.speedScale = 1L
        dialog.onDismissCallback = {
            dialog.dismiss()
        }
        try {
            dialog.durationMessage = durationMessage
            dialog.showDialog(manager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isSkvTimeVisible(): Boolean {
        return binding.skvTime.visibility == VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any queued or delayed action, so slideOut does not run after detaching.
        removeCallbacks(action)
    }
}
