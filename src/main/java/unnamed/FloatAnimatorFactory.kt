/*
 * Declares how animators are built for a floating window: each method gets the view, its
 * WindowManager layout params, the manager itself and a side pattern, and returns an Animator for
 * entering or exiting.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern

interface FloatAnimatorFactory {
    fun createEnterAnimator(
        floatingWindow: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator

    fun createExitAnimator(
        floatingWindow: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator
}
