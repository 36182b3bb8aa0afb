/*
 * Shows a small bouncing tip at most once per session id. When the flag is false,
 * updateQuickQueueTip hides the view. Otherwise it reveals a hidden tip whose session id differs
 * from the last one shown, then runs a vertical bounce whose end hides the tip again. The animator
 * is created lazily and reused, so each run first strips the listener and any running bounce left
 * by the previous run.
 */
package com.cloud.mobilecloud.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobilecloud.databinding.ViewLoadingQuickQueueTipBinding
import unnamed.Logger

class LoadingQuickQueueTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding: ViewLoadingQuickQueueTipBinding = ViewLoadingQuickQueueTipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Session id the tip was last shown for; a null session id is stored as the empty string.
     */
    private var lastQueueText = ""

    /**
     * Created on first use and then reused across calls, which is why listeners must be removed
     * before each new run.
     */
    private val objectAnimatorLazy = lazy {
        ObjectAnimator.ofFloat(this, "translationY", 0f, -10f, 0f)
    }

    private val objectAnimator by objectAnimatorLazy

    fun updateQuickQueueTip(showQuickQueue: Boolean) {
        if (!showQuickQueue) {
            visibility = GONE
            return
        }
        if (visibility == VISIBLE) {
            return
        }
        val sessionId = AppGlobal.getInstanceLazy().sessionId
        // TextUtils.equals treats the empty string and null as different, so with a null session
        // id this never matches and the tip can show on every call.
        if (TextUtils.equals(lastQueueText, sessionId)) {
            return
        }
        lastQueueText = sessionId ?: ""
        visibility = VISIBLE

        // The listener of an earlier tip goes first, so cancelling its bounce does not hide this
        // tip.
        objectAnimator.removeAllListeners()
        if (objectAnimator.isRunning) {
            objectAnimator.cancel()
        }

        Logger.d("开始执行动画")

        // Each pass goes 0 to -10 to 0 px in 1600 ms; with repeatCount 2 it plays three passes,
        // about 4800 ms, before onAnimationEnd hides the tip.
        objectAnimator.duration = 1600
        // 设置动画的重复次数
        objectAnimator.repeatCount = 2
        // 设置插值器
        objectAnimator.interpolator = LinearInterpolator()
        // 设置重复模式为反向重复
        objectAnimator.repeatMode = ObjectAnimator.REVERSE
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Hides the tip when this bounce ends.
            override fun onAnimationEnd(animation: Animator) {
                visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        objectAnimator.start()
    }
}
