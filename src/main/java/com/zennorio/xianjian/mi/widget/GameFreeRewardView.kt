/*
 * A banner view that slides in from the left and shows a title, description and reward duration
 * taken from a DurationMessage. slideIn animates translationX from minus the width to zero, then
 * posts action three seconds after that animation ends. Both action and a tap on the root move the
 * view back to minus its width over one second.
 */
package com.zennorio.xianjian.mi.widget

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.DurationMessage
import j2.RewardViewBinding
import kotlin.jvm.JvmOverloads

class GameFreeRewardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Kept so that onDetachedFromWindow can cancel the slide-in.
     */
    private var slideAnimator: ObjectAnimator? = null
    private var mainHandler = Handler(Looper.getMainLooper())

    private var dataBinding: RewardViewBinding

    init {
        dataBinding = RewardViewBinding.inflate(LayoutInflater.from(context), this, true)
        dataBinding.root.singleClick {
            // Width is read at tap time, so a 300 px wide view is moved to translationX -300.
            val value: Float = width * 1.0f
            mainHandler.post {
                ObjectAnimator.ofFloat(this, "translationX", -(value)).also {
                    it.duration = 1000
                }.start()
            }
        }
        // The view starts invisible and only slideIn shows it.
        visibility = INVISIBLE
    }

    fun bindMessage(msg: DurationMessage?) {
        msg ?: return
        dataBinding.tvTitle.text = msg.title.toString()
        // A non-empty desc wins over isMax, and a null isMax counts as false.
        if (!TextUtils.isEmpty(msg.desc)) {
            dataBinding.tvDesc.visibility = VISIBLE
            dataBinding.tvDesc.text = msg.desc
            dataBinding.tvDesc.setTextColor(ResUtils.getColor(R.color.color_57C3F4_p60))
        } else if (msg.isMax == true) {
            dataBinding.tvDesc.visibility = VISIBLE
            dataBinding.tvDesc.text = "免费时长已达上限，部分无法领取"
            dataBinding.tvDesc.setTextColor(ResUtils.getColor(R.color.color_FFBC00))
        } else {
            dataBinding.tvDesc.visibility = GONE
        }
        (msg.gameDuration ?: "").apply {
            if (!TextUtils.isEmpty(this)) {
                dataBinding.rewardNumView.setRewardNum(this)
            }
        }
    }

    fun slideIn() {
        visibility = VISIBLE
        // Before layout the width is 0, so both ends are 0 and the view appears in place.
        slideAnimator = ObjectAnimator.ofFloat(this, "translationX", -(this.width * 1.0f), 0f)
            .also {
                it.duration = 1000
            }
        slideAnimator?.start()
        slideAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Posted on the view, so removeCallbacks in onDetachedFromWindow can drop it.
                postDelayed(action, 3000)
            }
        })
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideAnimator?.cancel()
        removeCallbacks(action)
    }

    // Slides the view back out to the left.
    val action = Runnable {
        ObjectAnimator.ofFloat(this, "translationX", -(this.width * 1.0f))
            .also {
                it.duration = 1000
            }
            .start()
    }

}
