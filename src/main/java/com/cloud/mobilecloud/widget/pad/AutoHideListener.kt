/*
 * After an animation ends, schedules the view's hide action 3000 ms later unless the listener was
 * created as permanent.
 */
package com.cloud.mobilecloud.widget.pad

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AutoHideListener(
    private val isPermanent: Boolean,
    private val view: PadLoadingRemainTimeView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (isPermanent) {
            return
        }
        view.postDelayed(view.action, 3000)
    }
}
