/*
 * A reward banner that slides in from the left, waits, then slides back out. bindMessage fills the
 * title, a tip line and the reward amount from a DurationMessage. playEnterAnimation makes the
 * view visible, animates translationX from minus its width to 0, and on end schedules action three
 * seconds later to slide it back out. Tapping the root slides it out at once. The view starts
 * INVISIBLE, and both animations read width when they run, so before layout the width is 0 and
 * there is no offset.
 */
package com.cloud.mobilecloud.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cloud.core.bean.DurationMessage
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.LayoutInGameRewardBinding
import com.welbenia.common.utils.singleClick
import unnamed.ResUtils

/**
 * 游戏内时间奖励、时长
 */
class GameFreeRewardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LayoutInGameRewardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Main-looper handler, used only to post the tap's slide-out.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDetachedFromWindow can cancel the enter animation.
     */
    private var animator: ObjectAnimator? = null

    init {
        // With a single target value, the animator starts from the current translationX and ends
        // at minus the width read at tap time.
        binding.root.singleClick {
            val w = width * 1.0f
            handler.post {
                ObjectAnimator.ofFloat(this@GameFreeRewardView, "translationX", -w).apply {
                    duration = 1000
                }.start()
            }
        }
        visibility = INVISIBLE
    }

    fun bindMessage(message: DurationMessage?) {
        // A null message leaves the view unchanged.
        message ?: return
        binding.tvTitle.text = message.title.toString()
        // There are three cases. If desc is present, a blue tip is shown, with vipDesc appended in
        // a gold gradient when present. Otherwise, if isMax is true, a fixed limit notice is shown
        // in yellow. In every other case the tip is hidden.
        if (!TextUtils.isEmpty(message.desc)) {
            binding.tvExceedTip.visibility = VISIBLE
            if (!TextUtils.isEmpty(message.vipDesc)) {
                // The gradient runs horizontally from x 0 to x equal to vipDesc's character count,
                // so a 5-character vipDesc gives 0f to 5f. CLAMP paints the end color beyond that
                // point.
                val textShader: LinearGradient? = message.vipDesc?.length?.toFloat()?.let {
                    LinearGradient(
                        0f,
                        0f,
                        it,
                        0f,
                        intArrayOf(ResUtils.getColor(R.color.color_E8CC75), ResUtils.getColor(R.color.color_E8D393)),
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                val gradientSpan = GradientSpan(textShader)
                val ssb = SpannableStringBuilder()
                ssb.append(message.desc.toString())
                ssb.append(" + ")
                // The span covers only the appended vipDesc.
                ssb.append(message.vipDesc.toString(), gradientSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvExceedTip.text = ssb
            } else {
                binding.tvExceedTip.text = message.desc
            }
            // The color applies to the whole tip, while the span's shader paints the vipDesc part
            // instead.
            binding.tvExceedTip.setTextColor(ResUtils.getColor(R.color.color_57C3F4_p60))
        } else if (message.isMax == true) {
            binding.tvExceedTip.visibility = VISIBLE
            binding.tvExceedTip.text = "免费时长已达上限，部分无法领取"
            binding.tvExceedTip.setTextColor(ResUtils.getColor(R.color.color_FFBC00))
        } else {
            binding.tvExceedTip.visibility = GONE
        }
        // A missing gameDuration becomes an empty string, and then setRewardNum is skipped.
        val num = message.gameDuration ?: ""
        if (!TextUtils.isEmpty(num)) {
            binding.rtvReward.setRewardNum(num)
            // The gold gradient is applied only when both desc and vipDesc are non-empty.
            if (message.desc?.isNotEmpty() == true && message.vipDesc?.isNotEmpty() == true) {
                binding.rtvReward.applyGradient(ResUtils.getColor(R.color.color_FFCD68), ResUtils.getColor(R.color.color_997C3F))
            }
        }
    }

    fun playEnterAnimation() {
        visibility = VISIBLE
        animator =
            ObjectAnimator.ofFloat(this, "translationX", -(width * 1.0f), 0f).apply {
                duration = 1000
            }
        animator?.start()
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Posted through the view's own queue, so removeCallbacks in onDetachedFromWindow
                // can drop it.
                postDelayed(action, 3000)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        // Drops a pending auto-hide.
        removeCallbacks(action)
    }

    /**
     * Auto-hide slide from the current translationX to minus the width over 1000 ms.
     */
    val action = Runnable {
        val w = width * 1.0f
        ObjectAnimator.ofFloat(this@GameFreeRewardView, "translationX", -w)
            .apply {
                duration = 1000
            }
            .start()
    }

    /**
     * Draws its characters with the given shader, and a null gradient sets no shader.
     */
    private class GradientSpan(private val gradient: LinearGradient?) : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.shader = gradient
        }
    }
}
