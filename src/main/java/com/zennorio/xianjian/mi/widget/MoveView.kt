/*
 * A RelativeLayout the user drags up and down inside its parent, reporting drags, taps and drag
 * ends through MoveListener. ACTION_DOWN records the touch point and the parent's size and window
 * top, ACTION_MOVE uses them to clamp the new Y, and ACTION_UP uses hasMoved to choose between
 * onMoveEnd and onClick.
 */
package com.zennorio.xianjian.mi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout
import kotlin.math.min
import kotlin.math.sqrt

/**
 * 支持移动的自定义视图类
 * 移动边界为父容器大小，手指松开时若位于父容器左半部分则吸附到左侧
 */
class MoveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    // 记录最后一次触摸点的X坐标
    private var lastTouchX = 0f
    // 记录最后一次触摸点的Y坐标
    private var lastTouchY = 0f

    // 父容器宽度
    private var parentWidth = 0f
    // 父容器高度
    private var parentHeight = 0f

    // 父容器在窗口中的顶部位置
    private var parentTopInWindow = 0

    // 标记是否发生了移动
    private var hasMoved = false
    // 标记是否正在触摸
    private var isTouchActive = false

    // 禁用开关
    var disableMove = false

    interface MoveListener {
        fun onMoving()
        fun onClick()
        fun onMoveEnd()
    }

    /**
     * Defaults to a no-op listener; setting null also silences every callback.
     */
    var mListener: MoveListener? = EmptyMoveListener()

    private class EmptyMoveListener : MoveListener {
        override fun onMoving() { }
        override fun onClick() { }
        override fun onMoveEnd() {}
    }

    /**
     * Returning true for every action claims the gesture at ACTION_DOWN, so MOVE and UP events
     * keep arriving here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (disableMove) return super.onTouchEvent(event)

        val action = event.action
        val currentRawX = event.rawX
        val currentRawY = event.rawY

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录按下时的位置
                lastTouchX = currentRawX
                lastTouchY = currentRawY

                // 获取父容器尺寸和位置，用于计算边界限制
                (parent as ViewGroup).apply {
                    // The parent must be a ViewGroup; its bounds are re-read on each press.
                    val intArray = IntArray(2)
                    getLocationInWindow(intArray)
                    parentWidth = measuredWidth.toFloat()
                    parentHeight = measuredHeight.toFloat()
                    parentTopInWindow = intArray[1]
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // 确保触摸点在父容器范围内
                if (currentRawX >= 0 && currentRawX <= parentWidth &&
                    currentRawY >= parentTopInWindow && currentRawY <= (parentTopInWindow + parentHeight)
                ) {

                    // 计算移动偏移量
                    val moveOffsetX = currentRawX - lastTouchX
                    val moveOffsetY = currentRawY - lastTouchY

                    // 移动距离超过2像素才认为是有效移动
                    hasMoved = if (hasMoved) {
                        true
                    } else {
                        // hasMoved latches until UP or CANCEL; the distance is measured from the
                        // previous in-range event, so a step of (1,1) gives about 1.41 and does
                        // not count, while (2,2) gives about 2.83 and does.
                        sqrt(
                            (moveOffsetX * moveOffsetX + moveOffsetY * moveOffsetY).toDouble()
                        ) > 2
                    }

                    if (hasMoved) mListener?.onMoving()

                    // 计算新的位置
                    val currentX = x
                    val currentY = y
                    val newX = currentX + moveOffsetX
                    val newY = currentY + moveOffsetY

                    // 计算边界限制
                    val maxX = (parentWidth - width).toFloat()
                    val maxY = (parentHeight - height).toFloat()

                    // 横向位置只计算不应用，仅纵向应用新位置（限制在边界内）
                    val clampedX = if (newX < 0) 0f else min(newX, maxX)
                    // Example: parentHeight 1000 and height 200 give maxY 800, so a newY of 850
                    // becomes 800 and -30 becomes 0.
                    y = if (newY < 0) 0f else min(newY, maxY)

                    // 更新最后触摸位置
                    lastTouchX = currentRawX
                    lastTouchY = currentRawY
                }
            }

            MotionEvent.ACTION_UP -> {
                // 执行自动吸附逻辑（移动到父容器左侧）
                if (hasMoved) {
                    // With parentWidth 1080, midX is 540: a release at raw X 300 bounces x to 0
                    // over 500 ms, while a release at 700 leaves the view where it is.
                    val midX = parentWidth / 2
                    if (lastTouchX <= midX) {
                        animate().setInterpolator(BounceInterpolator()).setDuration(500).x(0f).start()
                    }

                    mListener?.onMoveEnd()
                } else {
                    mListener?.onClick()
                }
                // 重置移动标记
                hasMoved = false
            }

            MotionEvent.ACTION_CANCEL -> {
                // Cancel only clears the flag; no listener callback is sent.
                hasMoved = false
            }
        }
        // 消费事件，不传递给子视图
        return true
    }
}
