/*
 * When the animation ends, passes the two parts of endTime to showEstimatedWait only if endTime is
 * at most 60, then always calls showMemberSaved with bean; the other callbacks do nothing.
 */
package com.zennorio.xianjian.mi.widget

import android.animation.Animator
import com.zennorio.xianjian.mi.bean.QueueResourceBean
import unnamed.DurationFormatter

/**
 * 登录加载页-预计排队时间动画监听
 */
class QueueAnimEndListener(
    private val endTime: Long,
    private val view: LoadingTimeView,
    private val bean: QueueResourceBean
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // For example, an endTime of 45 updates the wait text, while 61 skips straight to
        // showMemberSaved.
        if (endTime <= 60) {
            val formatWaitTime: Array<String> = DurationFormatter.splitDurationParts(endTime, true)
            val first: String = formatWaitTime[0]
            val second: String = formatWaitTime[1]
            view.showEstimatedWait(first, second)
        }
        view.showMemberSaved(bean)

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
