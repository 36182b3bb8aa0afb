/*
 * When the animation ends, splits endTime into two string parts and passes them to the view's
 * showEstimatedWait; the start, cancel and repeat callbacks do nothing.
 */
package com.zennorio.xianjian.mi.widget

import android.animation.Animator
import unnamed.DurationFormatter

/**
 * 登录加载页-预计排队时间动画监听
 */
class CountdownEndListener(private val endTime: Long, private val view: LoadingTimeView) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // The returned array needs at least two entries, since indexes 0 and 1 are read below.
        val formatWaitTime: Array<String> = DurationFormatter.splitDurationParts(endTime, true)
        val first: String = formatWaitTime[0]
        val second: String = formatWaitTime[1]
        view.showEstimatedWait(first, second)

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
