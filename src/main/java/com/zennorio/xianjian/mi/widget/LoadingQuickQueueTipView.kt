/*
 * Tip bubble that bobs up and down a few times and then hides itself. show decides whether to
 * display the quick-queue tip from GameManager. It skips the display while the view is already
 * visible or when the tip text has not changed. Otherwise it restarts one shared translationY
 * animator, whose end listener sets the view GONE again.
 */
package com.zennorio.xianjian.mi.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zennorio.xianjian.mi.manager.GameManager
import com.cloud.mobilecloud.databinding.ViewLoadingQuickQueueTipBinding
import unnamed.Logger

class LoadingQuickQueueTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {
    private val binding: ViewLoadingQuickQueueTipBinding = ViewLoadingQuickQueueTipBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    /**
     * Holds the text of the last tip shown; it starts empty, and a null tip is also stored as
     * empty.
     */
    private var lastTip = ""

    private fun getObjectAnimator(): ObjectAnimator {
        return objectAnimator.value
    }

    fun show(showQuickQueue: Boolean) {
        if (!showQuickQueue) {
            this.visibility = GONE
            return
        }
        //目前已经显示了
        if (this.visibility == VISIBLE) {
            return
        }
        //目前提示与之前显示的一样
        if (TextUtils.equals(lastTip, GameManager.getQuickQueueTip())) {
            return
        }

        lastTip = GameManager.getQuickQueueTip() ?: ""
        visibility = VISIBLE
        // The listener of an earlier show goes first, so cancelling its bob does not hide this tip.
        getObjectAnimator().removeAllListeners()
        if (getObjectAnimator().isRunning) {
            getObjectAnimator().cancel()
        }
        Logger.i("开始执行动画")
        // Each run moves the view 0 to -10 to 0 pixels. With 2 repeats it plays three times, about
        // 4800 ms in total, before the end listener hides the view.
        getObjectAnimator().duration = 1600 //动画时长
        getObjectAnimator().repeatCount = 2 //动画次数
        getObjectAnimator().interpolator = LinearInterpolator()
        getObjectAnimator().repeatMode = ValueAnimator.REVERSE
        getObjectAnimator().addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Hiding the view at the end lets a later show with a different tip get past the
                // VISIBLE check.
                visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        getObjectAnimator().start()
    }

    /**
     * The animator is created lazily on the first show, after construction, and that one animator
     * is reused on every later call.
     */
    private val objectAnimator: Lazy<ObjectAnimator> = lazy {
        ObjectAnimator.ofFloat(
            this@LoadingQuickQueueTipView, "translationY", 0f, -10f, 0f
        )
    }
}
