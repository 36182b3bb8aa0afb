/*
 * Lets a view be dragged vertically inside its parent and reports moves, drag end and taps to a
 * MoveListener. ACTION_DOWN records the raw touch point along with the parent's size and its top
 * in the window. Each ACTION_MOVE shifts y by the delta since the last accepted point, clamped to
 * the parent. ACTION_UP decides between drag end and click. When disableMove is set, all touches
 * go to the default RelativeLayout handling.
 */
package com.cloud.mobilecloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout

/**
 * 支持垂直拖动和点击
 * 拖动结束时若位于父布局左半边则回弹到左侧
 */
class MoveView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Last accepted raw pointer coordinates; each move updates them, so deltas are incremental.
     */
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false

    /**
     * Parent metrics are captured on each DOWN and bound the moves until the next gesture.
     */
    private var parentWidth = 0f
    private var parentTop = 0

    private var parentHeight = 0f

    /**
     * Defaults to a no-op listener, so callbacks work without any setup.
     */
    var mListener: MoveListener? = EmptyMoveListener()

    var disableMove: Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(disableMove) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            // Returning true claims the gesture, so the later MOVE and UP events reach this view.
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY

                val parent = getParent() as ViewGroup
                val location = IntArray(2)
                parent.getLocationInWindow(location)
                parentWidth = parent.getMeasuredWidth().toFloat()
                parentHeight = parent.getMeasuredHeight().toFloat()
                parentTop = location[1]
                return true
            }

            MotionEvent.ACTION_MOVE -> {

                // Points outside the parent's width or its vertical span in the window are ignored
                // without updating downX/downY, so the next valid move measures from the last
                // accepted point.
                val moveX = event.rawX
                val moveY = event.rawY

                // 限制滑动范围
                if (moveX < 0 || moveX > parentWidth ||
                    moveY < parentTop || moveY > parentTop + parentHeight
                ) {
                    return true
                }

                val dx = moveX - downX
                val dy = moveY - downY

                // 判断是否进入拖动
                if (!isDragging) {
                    // The threshold is 2 px: a move of (1,1) is about 1.41 and still counts as a
                    // click, while (2,1) is about 2.24 and starts a drag. Once set, dragging stays
                    // on until UP or CANCEL.
                    val distance = Math.sqrt(((dx * dx + dy * dy).toDouble()))
                    isDragging = distance > 2
                }

                if (isDragging) {
                    //拖动中回调
                    mListener?.onMove()
                }

                val newX = x + dx
                // 垂直方向移动
                val newY = y + dy

                // 限制View不要移出parent边界
                val minX = 0f
                // Example: a parent height of 1000 and a view height of 200 give maxY 800, so a
                // new y of 850 is clamped to 800 and a new y of -30 is clamped to 0.
                val maxX = parentWidth - width
                val minY = 0f
                val maxY = parentHeight - height

                // X 限制：只计算，不改变水平位置
                val limitedX = if (newX < minX) minX else Math.min(newX, maxX)

                // Y 限制
                val limitedY = if (newY < minY) minY else Math.min(newY, maxY)

                y = limitedY

                downX = moveX
                downY = moveY
                return true
            }

            MotionEvent.ACTION_UP -> {
                // 回弹到屏幕边缘
                if (isDragging) {
                    // downX is the raw X of the last accepted move, compared with half the parent
                    // width; past the middle, the view stays where it is.
                    if (downX <= parentWidth / 2) {
                        // 靠左停靠
                        animate()
                            .setInterpolator(BounceInterpolator())
                            .setDuration(500)
                            .x(0f)
                            .start()
                    }

                    //拖动结束回调
                    mListener?.onDragEnd()
                }
                else{
                    //点击回调
                    mListener?.onClick()
                }
                // Resetting here lets the next gesture start again as a possible click.
                isDragging = false
                return true
            }

            // A cancelled gesture fires no callback.
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                return true
            }

            else -> return true
        }
    }

    interface MoveListener{
        //拖动中回调
        fun onMove()

        //拖动结束回调
        fun onDragEnd()

        //点击回调
        fun onClick()
    }

    class EmptyMoveListener : MoveListener {
        override fun onMove() {}
        override fun onDragEnd() {}
        override fun onClick() {}
    }
}
