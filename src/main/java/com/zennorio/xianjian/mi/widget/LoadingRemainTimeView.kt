/*
 * A FrameLayout that shows the remaining free time on a loading screen, sliding in from the left
 * edge and, unless pinned, sliding back out three seconds later. fillRemainTimeView hides the view
 * and, after a post, positions it and may show a FreeTimeDialog or TrialTimeDialog whose dismissal
 * slides the view in. showRewardTime does the same positioning for reward progress, then either
 * pins the view open or slides it out. The `expanded` flag and the single `action` runnable are
 * shared by every path. The animations use the view's width and layout params, so the work is
 * posted to run after layout.
 */
package com.zennorio.xianjian.mi.widget

import unnamed.ResUtils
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
import com.blankj.utilcode.util.ScreenUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.DurationMessage
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.ui.dialog.FreeTimeDialog
import com.zennorio.xianjian.mi.ui.dialog.TrialTimeDialog
import com.welbenia.common.report.AppEventTrack
import util.DeviceCheck
import unnamed.DurationFormatter
import databinding.LoadingRemainTimeBinding
import java.util.HashMap

class LoadingRemainTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = LoadingRemainTimeBinding
        .inflate(LayoutInflater.from(context), this, true)

    companion object {

        // Moves the view left by its own width (width 300 gives translationX -300), putting it
        // just off the left edge over 1000 ms. `expanded` is cleared at once, not when the
        // animation ends.
        private fun slideOut(view: LoadingRemainTimeView) {
            val animator = ObjectAnimator.ofFloat(view, "translationX", -(1.0f * view.width))
            animator.setDuration(1000)
            animator.start()
            view.expanded = false
        }

        // The top margin is dimen_60 in landscape and dimen_140 in portrait, and a compact screen
        // forces dimen_60 in either orientation.
        private fun updateRewardView(view: LoadingRemainTimeView, time: String, needQueue: Boolean, rewardInfo: RewardInfo) {
            val lp = view.layoutParams as ConstraintLayout.LayoutParams
            if (ScreenUtils.isLandscape()) {
                val dimen60 = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_60)
                lp.setMargins(lp.leftMargin, dimen60, lp.rightMargin, lp.bottomMargin)
            } else {
                val dimen140 = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_140)
                lp.setMargins(lp.leftMargin, dimen140, lp.rightMargin, lp.bottomMargin)
            }
            if (DeviceCheck.isCompactScreen()) {
                val dimen60 = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_60)
                lp.setMargins(lp.leftMargin, dimen60, lp.rightMargin, lp.bottomMargin)
            }
            view.invalidate()
            view.binding.timeText.visibility = View.VISIBLE
            view.binding.timeText.text = ResUtils.getFormattedString(R.string.free_time_remain, time)
            // VIP users and cases with no queue get no reward row, and an open view is collapsed.
            if (GameManager.isVipUser() || !needQueue) {
                if (view.expanded) {
                    view.postSlideOut()
                }
            } else {
                view.binding.rewardContainer.visibility = View.VISIBLE
                view.binding.rewardText.text = ResUtils.getFormattedString(
                    R.string.earning_time,
                    rewardInfo.viewedCount,
                    rewardInfo.totalCount
                )
                // 重新显示
                if (!view.expanded) {
                    view.slideIn(true)
                } else {
                    view.removeCallbacks(view.action)
                }
                AppEventTrack.getInstance().trackViewItem(
                    "remaining_duration", "加载页",
                    HashMap<String, String>().apply {
                        put("max_video_cnt", rewardInfo.totalCount.toString())
                        put("video_cnt", rewardInfo.viewedCount.toString())
                    })
            }
        }

        // Dialog choice order: a durationMessage wins, then giveTrialTimeStatus == 1, else the
        // view slides in with no dialog. Each dialog's dismiss action slides the view in with the
        // normal three-second auto-hide.
        private fun showFreeTimeDialog(view: LoadingRemainTimeView, manager: FragmentManager, time: String) {
            val lp = view.layoutParams as ConstraintLayout.LayoutParams
            if (ScreenUtils.isLandscape()) {
                val dimen60 = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_60)
                lp.setMargins(lp.leftMargin, dimen60, lp.rightMargin, lp.bottomMargin)
            } else {
                val dimen140 = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_140)
                lp.setMargins(lp.leftMargin, dimen140, lp.rightMargin, lp.bottomMargin)
            }
            if (DeviceCheck.isCompactScreen()) {
                val dimen60 = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_60)
                lp.setMargins(lp.leftMargin, dimen60, lp.rightMargin, lp.bottomMargin)
            }
            view.invalidate()
            if (GameManager.userInfo != null && GameManager.userInfo!!.durationMessage != null) {
                val dialog = FreeTimeDialog()
                dialog.requestId = 1
                dialog.setOnDismissAction {
                    dialog.dismiss()
                    view.slideIn()
                }
                // Exceptions from showing the dialog are printed and swallowed.
                try {
                    dialog.dialogData = GameManager.userInfo?.durationMessage
                    dialog.show(manager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (GameManager.userInfo != null && GameManager.userInfo!!.giveTrialTimeStatus == 1) {
                    val dialog = TrialTimeDialog()
                    dialog.requestId = 1
                    dialog.setOnDismissAction {
                        dialog.dismiss()
                        view.slideIn()
                    }
                    try {
                        dialog.setContent(time)
                        dialog.show(manager)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    view.slideIn()
                }
            }
        }
    }

    /**
     * Holds the last value passed to showRewardTime or fillRemainTimeView.
     */
    var remainTime: Long = 0

    /**
     * Does nothing while collapsed. Otherwise the slide-out runs on a later pass of the UI thread
     * rather than inside the caller.
     */
    fun postSlideOut() {
        if (expanded) {
            post(action)
        }
    }

    /**
     * Returns with no change when there is no video reward config. When every video has been
     * watched (for example 5 of 5), it only collapses the view.
     */
    fun showRewardTime(timeLong: Long, needQueue: Boolean, rewardInfo: RewardInfo, hasVideoRewardConfig: Boolean) {
        if (!hasVideoRewardConfig) {
            return
        } else if (rewardInfo.totalCount <= rewardInfo.viewedCount) {
            postSlideOut()
            return
        }
        this.remainTime = timeLong
        val time = DurationFormatter.formatHoursMinutes(timeLong)
        binding.root.post {
            updateRewardView(this, time, needQueue, rewardInfo)
        }
    }

    fun fillRemainTimeView(timeLong: Long, manager: FragmentManager) {
        this.remainTime = timeLong
        val time = DurationFormatter.formatHoursMinutes(timeLong)
        // INVISIBLE rather than GONE keeps the view measured, so slideIn has a real width to start
        // from.
        visibility = INVISIBLE
        binding.timeText.text = ResUtils.getFormattedString(R.string.free_time_remain, time)
        binding.root.post {
            showFreeTimeDialog(this, manager, time)
        }
    }

    /**
     * Starts true, so postSlideOut works before any slideIn has run.
     */
    private var expanded = true
    fun isExpanded() = expanded

    fun setExpand(expand: Boolean) {
        expanded = expand
    }

    /**
     * Animates from -width back to 0. The listener is added after start() but is still called at
     * the end. When the slide is not permanent, the slide-out is queued 3000 ms after the
     * animation ends.
     */
    fun slideIn(isPermanent: Boolean = false) {
        expanded = true
        visibility = VISIBLE
        val animator = ObjectAnimator.ofFloat(this, "translationX", -(1.0f * width), 0f)
        animator.setDuration(1000)
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isPermanent) {
                    return
                }
                postDelayed(action, 3000)
            }
        })
    }

    /**
     * One shared Runnable instance, so removeCallbacks in updateRewardView and
     * onDetachedFromWindow can cancel slide-outs queued by post or postDelayed.
     */
    val action = Runnable { slideOut(this) }

    /**
     * Unlike the dialogs in showFreeTimeDialog, dismissing this one only closes it and does not
     * slide the view in.
     */
    fun showRewardDialog(manager: FragmentManager, durationMessage: DurationMessage) {
        val dialog = FreeTimeDialog()
        dialog.requestId = 1
        dialog.setOnDismissAction {
            dialog.dismiss()
        }
        try {
            dialog.dialogData = durationMessage
            dialog.show(manager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Once this runs with a non-null userInfo, the next showFreeTimeDialog takes the
     * FreeTimeDialog branch, because durationMessage is no longer null.
     */
    fun grantNewVersionReward() {
        GameManager.userInfo?.giveTrialTimeStatus = 1
        GameManager.userInfo?.durationMessage = DurationMessage("新版本奖励", "新版本+每日登陆+补偿奖励", "100", true)
    }

    /**
     * Drops a pending slide-out so it does not animate a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(action)
    }
}
