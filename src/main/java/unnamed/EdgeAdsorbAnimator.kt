/*
 * Slides a floating window to or off a screen edge by rewriting its layout x or y on each
 * animation frame. calculateAnchor picks the axis and the off-screen target from the side pattern,
 * or from the nearest edge for the remaining patterns. It returns (target, current coordinate,
 * horizontal flag). createAdsorbAnimator runs from current to target on exit and from target to
 * current on enter. The shared update extension applies each value through updateViewLayout.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern
import com.obrevo.utils.WLCGScreenUtils
import kotlin.math.min

/**
 * 贴边动画实现类
 *
 */
public open class EdgeAdsorbAnimator : FloatAnimatorFactory {

    public companion object {
        /**
         * Writes the animated Int to x when the horizontal flag is set, else to y. Any exception
         * from the cast or from updateViewLayout cancels the animator.
         */
        private fun ValueAnimator.update(
            result: Triple<Int, Int, Boolean>,
            params: WindowManager.LayoutParams,
            manager: WindowManager,
            view: View,
            it: ValueAnimator
        ) {
            try {
                val value = it.animatedValue as Int
                if (result.third) {
                    params.x = value
                } else {
                    params.y = value
                }
                manager.updateViewLayout(view, params)
            } catch (e: Exception) {
                cancel()
            }
        }
    }

    override fun createEnterAnimator(
        view: View,
        params: WindowManager.LayoutParams,
        manager: WindowManager,
        sidePattern: SidePattern
    ): Animator {
        return createAdsorbAnimator(view, params, manager, sidePattern, false)
    }

    override fun createExitAnimator(
        view: View,
        params: WindowManager.LayoutParams,
        manager: WindowManager,
        sidePattern: SidePattern
    ): Animator {
        return createAdsorbAnimator(view, params, manager, sidePattern, true)
    }

    fun createAdsorbAnimator(
        view: View, params: WindowManager.LayoutParams, manager: WindowManager,
        sidePattern: SidePattern, isHide: Boolean
    ): Animator {

        // The anchor is computed once, when the animator is built, so later moves or size changes
        // during the animation are not reflected.
        val result = calculateAnchor(view, params, manager, sidePattern)
        val mAnimator = ValueAnimator.ofInt(
            if (isHide) result.second else result.first,
            if (isHide) result.first else result.second
        )

        mAnimator.addUpdateListener {
            mAnimator.update(result, params, manager, view, it)
        }
        return mAnimator
    }

    fun calculateAnchor(
        view: View,
        params: WindowManager.LayoutParams,
        manager: WindowManager,
        sidePattern: SidePattern
    ): Triple<Int, Int, Boolean> {
        //获取屏幕宽高
        val rect = Rect()
        manager.defaultDisplay.getRectSize(rect) //横竖屏切换后数值会改变

        val leftMargin = params.x
        // view.right and view.bottom serve as the view's width and height. Example: screen 1080
        // wide, x=100, view 200 wide gives leftMargin 100 and rightMargin 1080-300=780.
        val rightMargin = rect.right - (leftMargin + view.right)
        val topMargin = params.y
        val bottomMargin = rect.bottom - (topMargin + view.bottom)
        //获取左右边界的间距
        val minX = min(leftMargin, rightMargin)
        //获取上下边界的间距
        val minY = min(topMargin, bottomMargin)
        //判断最短的距离(x,y)
        val start: Int
        val end: Int
        val isHorizontal: Boolean
        when (sidePattern) {
            SidePattern.RIGHT, SidePattern.RESULT_RIGHT -> {
                // 手动右
                start = params.x
                end = rect.right
                isHorizontal = true
            }
            SidePattern.LEFT, SidePattern.RESULT_LEFT -> {
                // 手动左
                start = params.x
                // A target of -view.right puts the whole view just past the left edge.
                end = -view.right
                isHorizontal = true
            }
            SidePattern.TOP, SidePattern.RESULT_TOP -> {
                // 手动上
                start = params.y
                end = -view.bottom
                isHorizontal = false
            }
            SidePattern.BOTTOM, SidePattern.RESULT_BOTTOM -> {
                // 手动下
                start = params.y
                // The status bar offset is added to the bottom target only when
                // computeStatusBarOffset finds the on-screen y equal to params.y.
                end = computeStatusBarOffset(view, params) + rect.bottom
                isHorizontal = false
            }
            SidePattern.AUTO_HORIZONTAL, SidePattern.RESULT_HORIZONTAL, SidePattern.DEFAULT -> {
                // 修正水平距离
                start = params.x
                // The check is strict, so equal margins go to the right edge. Example: left 100,
                // right 780 gives minX 100 < 780, so end is -view.right.
                end = if (minX < rightMargin) -view.right else rect.right
                isHorizontal = true
            }
            SidePattern.AUTO_VERTICAL, SidePattern.RESULT_VERTICAL -> {
                // 修正垂直距离
                start = params.y
                end = if (minY < bottomMargin) -view.bottom else computeStatusBarOffset(view, params) + rect.bottom
                isHorizontal = false
            }
            else -> {
                // Unlisted patterns pick the axis with the smaller distance. Equal distances pick
                // horizontal.
                if (minX <= minY) {
                    // 修正水平距离
                    start = params.x
                    end = if (minX < rightMargin) -view.right else rect.right
                    isHorizontal = true
                } else {
                    // 修正垂直距离
                    start = params.y
                    end = if (minY < bottomMargin) -view.bottom else computeStatusBarOffset(view, params) + rect.bottom
                    isHorizontal = false
                }
            }
        }
        // The order is (end, start, axis). createAdsorbAnimator relies on first being the edge
        // target and second the current coordinate.
        return Triple(end, start, isHorizontal)
    }

    /**
     * Returns the status bar height when the view's screen y equals the layout y, otherwise 0.
     */
    fun computeStatusBarOffset(v: View, params: WindowManager.LayoutParams): Int {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        return if (location[1] == params.y) WLCGScreenUtils.getStatusBarHeight(v.context) else 0
    }
}
