/*
 * Shows the remaining free time as a panel that slides in from the left edge and, unless told to
 * stay, slides back out after three seconds. Both show methods store the time and format it, then
 * post the real work to the root, so layout params and width are set before use. The companion
 * helpers either open a free-time dialog whose dismissal slides the panel in, or show the
 * video-reward row and keep the panel in place. isExpand tracks whether the panel is in, and the
 * shared action Runnable is the one slide-out that gets posted, cancelled and removed on detach.
 */
package com.cloud.mobilecloud.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.DurationMessage
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.ViewLoadingRemainTimeBinding
import com.zennorio.xianjian.mi.bean.RewardInfo
import unnamed.DurationFormatter
import unnamed.FoldDeviceUtils
import unnamed.GiveFreeTimeDialog
import unnamed.GiveFreeTimeDialog2
import unnamed.ResUtils

class LoadingRemainTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding: ViewLoadingRemainTimeBinding = ViewLoadingRemainTimeBinding.inflate(LayoutInflater.from(context), this, true)

    var remainTime = 0L
    /**
     * Set true by slideIn before animating and false by slideOut as soon as the exit starts; it
     * starts true, so postSlideOut works before any slideIn.
     */
    var isExpand = true

    /**
     * A single shared instance, so removeCallbacks can cancel a slide-out queued by
     * AutoHideListener or postSlideOut.
     */
    val action = Runnable {
        slideOut(this)
    }

    /**
     * Attached by slideIn; a permanent panel stays until something else slides it out.
     */
    class AutoHideListener(private val isPermanent: Boolean, private val view: LoadingRemainTimeView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // 当入场动画完成后，设置一个定时器，在一段时间后执行滑出动画
            if (isPermanent) {
                return
            }
            view.postDelayed(view.action, 3000)
        }
    }

    /**
     * Posts rather than runs, so the slide-out happens on a later UI-loop pass; does nothing when
     * already collapsed.
     */
    fun postSlideOut() {
        if (isExpand) {
            post(action)
        }
    }

    companion object {
        private fun applyRewardTime(
            view: LoadingRemainTimeView,
            formatTime: String,
            needQueue: Boolean,
            rewardInfo: RewardInfo,
        ) {
            (view.layoutParams as ConstraintLayout.LayoutParams).run {
                // Top margin is 24dp on a half-open foldable and 18dp otherwise; the left, right
                // and bottom margins are kept.
                if (FoldDeviceUtils.isHalfOpenWrapper()) {
                    setMargins(leftMargin, ResUtils.dpToPx(24.0f), rightMargin, bottomMargin)
                } else {
                    setMargins(leftMargin, ResUtils.dpToPx(18.0f), rightMargin, bottomMargin)
                }
            }
            view.invalidate()

            view.binding.tvRemainTime.visibility = View.VISIBLE
            view.binding.tvRemainTime.text = ResUtils.getFormattedString(R.string.free_time_remain, formatTime)

            val userInfoManager = UserInfoManager.getInstance()

            // For a non-VIP user who must queue, the panel must stay: a collapsed panel slides in
            // permanently, and an expanded one loses any pending auto-hide.
            if (!userInfoManager.isVip() && needQueue) {
                view.binding.llVideoReward.visibility = View.VISIBLE
                view.binding.skvTime.visibility = View.VISIBLE

                if (!view.isExpand) {
                    view.slideIn(isPermanent = true)
                } else {
                    view.removeCallbacks(view.action)
                }

                // Logs the view with the reward's total and viewed video counts as strings, e.g. 3
                // and 1 become "3" and "1".
                AppEventTrack.getInstance().trackViewItem("remaining_duration", "加载页", hashMapOf("max_video_cnt" to rewardInfo.totalCount.toString(), "video_cnt" to rewardInfo.viewedCount.toString()))
            } else {
                // For VIP users or when no queue is needed, an expanded panel is posted to slide
                // out.
                if (view.isExpand) {
                    view.postSlideOut()
                }
            }
        }

        private fun applyRemainTimeDialog(
            view: LoadingRemainTimeView,
            manager: FragmentManager,
            formatTime: String,
        ) {
            (view.layoutParams as ConstraintLayout.LayoutParams).run {
                if (FoldDeviceUtils.isHalfOpenWrapper()) {
                    setMargins(leftMargin, ResUtils.dpToPx(24.0f), rightMargin, bottomMargin)
                } else {
                    setMargins(leftMargin, ResUtils.dpToPx(18.0f), rightMargin, bottomMargin)
                }
            }
            view.invalidate()

            val userInfoManager = UserInfoManager.getInstance()
            // A duration message opens GiveFreeTimeDialog; failing that, a trial-time grant opens
            // GiveFreeTimeDialog2 titled with the formatted time. Otherwise, or with no user info,
            // the panel slides in at once and auto-hides.
            if (userInfoManager.hasUserInfo()) {
                val durationMessage = userInfoManager.getDurationMessage()
                if (durationMessage != null) {
                    val freeTimeDialog: GiveFreeTimeDialog = GiveFreeTimeDialog()
                    freeTimeDialog.speedScale = 1
                    // Dismissing the dialog is what brings the panel in, with auto-hide after
                    // three seconds.
                    freeTimeDialog.onDismissCallback = {
                        freeTimeDialog.dismiss()
                        view.slideIn(isPermanent = false)
                    }
                    // Exceptions from showing the dialog are printed and swallowed rather than
                    // passed to the caller.
                    try {
                        freeTimeDialog.durationMessage = durationMessage
                        freeTimeDialog.showDialog(manager)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (userInfoManager.isGiveTrialTime()) {
                    // 显示赠送免费时长
                    val freeTimeDialog: GiveFreeTimeDialog2 = GiveFreeTimeDialog2()
                    freeTimeDialog.animSpeed = 1
                    freeTimeDialog.onDismissCallback = {
                        freeTimeDialog.dismiss()
                        view.slideIn(isPermanent = false)
                    }
                    try {
                        freeTimeDialog.title = formatTime
                        freeTimeDialog.showDialog(manager)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    view.slideIn(isPermanent = false)
                }
            } else {
                view.slideIn(isPermanent = false)
            }
        }

        private fun slideOut(view: LoadingRemainTimeView) {
            // Slides left from the current translation to minus the full width, e.g. a 300 px
            // panel ends at -300 px.
            ObjectAnimator.ofFloat(view, "translationX", -1f * view.width).apply {
                duration = 1000 // 设置动画持续时间
                start() // 开始动画
            }
            // Cleared at once, not on animation end, so postSlideOut during the exit posts no
            // second slide-out.
            view.isExpand = false
        }
    }

    fun showRewardTime(timeLong: Long, needQueue: Boolean, rewardInfo: RewardInfo, hasVideoRewardConfig: Boolean) {
        remainTime = timeLong
        val formatTime = DurationFormatter.formatDaysHoursMinutes(timeLong)
        // Runs after layout, so applyRewardTime can read layoutParams.
        binding.root.post {
            applyRewardTime(this, formatTime, needQueue, rewardInfo)
        }
    }

    fun showRemainTime(timeLong: Long, manager: FragmentManager) {
        remainTime = timeLong
        val formatTime = DurationFormatter.formatDaysHoursMinutes(timeLong)
        // INVISIBLE rather than GONE keeps the view laid out, so slideIn still has a width to
        // start from after the dialog.
        visibility = INVISIBLE
        binding.tvRemainTime.text = ResUtils.getFormattedString(R.string.free_time_remain, formatTime)

        binding.root.post {
            applyRemainTimeDialog(this, manager, formatTime)
        }
    }

    fun slideIn(isPermanent: Boolean = false) {
        isExpand = true
        visibility = View.VISIBLE
        // Starts fully off-screen to the left, e.g. -300 px for a 300 px panel, and ends at 0;
        // each call builds a new animator.
        ObjectAnimator.ofFloat(this, "translationX", -1f * width, 0f).apply {
            duration = 1000 // 设置动画持续时间
            start() // 开始动画
            // The listener is added after start() but still gets the end callback, which comes
            // after the 1000 ms run.
            addListener(AutoHideListener(isPermanent = isPermanent, view = this@LoadingRemainTimeView))
        }
    }

    /**
     * Shows the duration dialog alone; unlike applyRemainTimeDialog, dismissing it does not slide
     * the panel in.
     */
    fun showRewardDialog(manager: FragmentManager, durationMessage: DurationMessage) {
        val freeTimeDialog: GiveFreeTimeDialog = GiveFreeTimeDialog()
        freeTimeDialog.speedScale = 1
        freeTimeDialog.onDismissCallback = {
            freeTimeDialog.dismiss()
        }
        try {
            freeTimeDialog.durationMessage = durationMessage
            freeTimeDialog.showDialog(manager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * True when the timer view is VISIBLE, which applyRewardTime sets for non-VIP users who must
     * queue.
     */
    fun isTimeVisible(): Boolean {
        return binding.skvTime.visibility == VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending slide-out so the delayed action does not run after the view is detached.
        removeCallbacks(action)
    }

}
