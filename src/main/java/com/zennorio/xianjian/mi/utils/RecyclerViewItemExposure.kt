/*
 * Reports to an OnExposureListener the RecyclerView items that become exposed, meaning more than
 * half of their length along the list's orientation is on screen. exposure() works as a debounce:
 * each call cancels the pending check and, if the list is shown, schedules checkExposure one
 * second later on the main thread. checkExposure compares the current visible range with the
 * stored range of last reported items. It checks only positions that newly came into view, then
 * updates that range. reset() clears the range so every visible item is reported again.
 */
package com.zennorio.xianjian.mi.utils

import unnamed.OnExposureListener
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Logger

class RecyclerViewItemExposure(
    val recyclerView: RecyclerView,
    private val viewExposureListener: OnExposureListener?
) {
    private var exposureJob: Job? = null
    /**
     * Bounds of the range stored by the previous check, taken from exposed items where a branch
     * found any; both start as NO_POSITION (-1).
     */
    private var lastFirstVisiblePos = RecyclerView.NO_POSITION
    private var lastLastVisiblePos = RecyclerView.NO_POSITION

    private val mainScope: CoroutineScope by lazy { MainScope() }

    /**
     * 调度曝光检测任务
     */
    fun exposure() {

        // Cancelling first means a burst of calls, such as during a scroll, leaves only the last
        // one scheduled.
        exposureJob?.cancel()

        // 检查 RecyclerView 是否可见
        val isVisible = recyclerView.visibility == View.VISIBLE && recyclerView.isShown  &&
                        recyclerView.getGlobalVisibleRect(Rect())

        // A hidden list schedules nothing, and the pending check has already been cancelled above.
        if (!isVisible) {
            return
        }


        exposureJob = mainScope.launch(Dispatchers.Main) {
            delay(1000)
            checkExposure()
        }
    }

    /**
     * 检查当前可见的ViewHolder，检测当前View是否曝光
     */
    fun checkExposure() {

        // Proceeds only while exposureJob is active, so a direct call with no pending check
        // returns at once.
        if(exposureJob?.isActive != true) return

        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val orientation = layoutManager.orientation
        var firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        var lastVisiblePos = layoutManager.findLastVisibleItemPosition()


        // An unchanged visible range has nothing new to report.
        if(firstVisiblePos == lastFirstVisiblePos && lastVisiblePos == lastLastVisiblePos)
        {
            return
        }
        Logger.i("lastFirstVisiblePos =" +
                lastFirstVisiblePos + ",lastLastVisiblePos = " + lastLastVisiblePos + "}")
        Logger.i("firstVisiblePos =" +
                firstVisiblePos + ",lastVisiblePos = " + lastVisiblePos + "}")

        // 停止之前任务
        exposureJob?.cancel()
        // Both ends are at or before the stored ones, so the list moved back or the range shrank
        // at its end.
        if(firstVisiblePos <= lastFirstVisiblePos && lastVisiblePos <= lastLastVisiblePos)
        {
            // For example, stored 10..15 and now 2..6 do not overlap, so all of 2..6 are checked.
            if (lastFirstVisiblePos > lastVisiblePos) {
                // 与上次可见区间没有重叠，检测全部可见元素
                var exposedFirstPos = RecyclerView.NO_POSITION
                var exposedLastPos = RecyclerView.NO_POSITION
                // The stored range becomes the first and last exposed positions, not the raw
                // visible bounds.
                for (index in firstVisiblePos..lastVisiblePos) {
                    val viewHolder = isViewExposed(layoutManager.findViewByPosition(index), orientation)
                    if (viewHolder) {
                        if (exposedFirstPos == RecyclerView.NO_POSITION) {
                            exposedFirstPos = index
                        }
                        notifyExposed(index, firstVisiblePos)
                        exposedLastPos = index
                    }
                }
                firstVisiblePos = exposedFirstPos
                lastVisiblePos = exposedLastPos
            } else {
                // 向上滑动，只检测上次首个可见元素之前新出现的元素
                var exposedFirstPos = RecyclerView.NO_POSITION
                // For example, stored 10..15 and now 7..12 checks only 7, 8 and 9; lastVisiblePos
                // stays 12 and is stored as the new end.
                for (index in firstVisiblePos until lastFirstVisiblePos) {
                    val viewHolder = isViewExposed(layoutManager.findViewByPosition(index), orientation)
                    if (viewHolder) {
                        if (exposedFirstPos == RecyclerView.NO_POSITION) {
                            exposedFirstPos = index
                        }
                        notifyExposed(index, firstVisiblePos)
                    }
                }
                firstVisiblePos = exposedFirstPos
            }
        }
        else if(firstVisiblePos > lastLastVisiblePos) {
            // 当前首个可见位置在最后一次可见后，检测全部可见元素
            var exposedFirstPos = RecyclerView.NO_POSITION
            // Reached when the new start lies past the stored end, including the first check and
            // checks after reset, where the stored end is -1: visible 0..4 gives 0 > -1, so every
            // visible item is checked.
            var exposedLastPos = RecyclerView.NO_POSITION
            for (index in firstVisiblePos..lastVisiblePos) {

                val viewHolder = isViewExposed(layoutManager.findViewByPosition(index), orientation)
                if (viewHolder) {
                    if (exposedFirstPos == RecyclerView.NO_POSITION) {
                        exposedFirstPos = index
                    }
                    notifyExposed(index, firstVisiblePos)
                    exposedLastPos = index
                }
            }
            firstVisiblePos = exposedFirstPos
            lastVisiblePos = exposedLastPos
        }
        else
        {
            // 向下滑动，只检测上次最后可见元素之后新出现的元素
            var exposedLastPos = RecyclerView.NO_POSITION
            // For example, stored 0..4 and now 2..7 checks 5..7; stored 0..10 and now 3..8 gives
            // the empty range 11..8, so nothing is reported, the end stays 10 and the start
            // becomes 3.
            for(index in lastLastVisiblePos+1..lastVisiblePos)
            {
                // 在新出现中找到需要曝光的view
                val viewHolder = isViewExposed(layoutManager.findViewByPosition(index), orientation)
                if (viewHolder) {
                    notifyExposed(index, firstVisiblePos)
                    exposedLastPos = index
                }
            }
            lastVisiblePos = exposedLastPos
        }

        // 没有找到曝光元素时保留上次的值
        lastFirstVisiblePos = if (firstVisiblePos == RecyclerView.NO_POSITION) lastFirstVisiblePos else firstVisiblePos
        lastLastVisiblePos = if (lastVisiblePos == RecyclerView.NO_POSITION) lastLastVisiblePos else lastVisiblePos

    }

    /**
     * A null view, meaning the position is not laid out, or a view that is not shown is never
     * exposed. The test is strict, so a 200 px tall item in a vertical list needs more than 100 px
     * on screen. Any other orientation gives false.
     */
    private fun isViewExposed(view: View?, orientation: Int): Boolean {
        // 先检查 View 是否可见和部分可见
        val isVisible = view?.let {
            it.visibility == View.VISIBLE && it.isShown && it.getGlobalVisibleRect(Rect())
        } ?: false
        if (!isVisible){
            return false
        }
        val viewRect = Rect()

        // 检查视图是否部分可见
        val isPartiallyVisible = view!!.getGlobalVisibleRect(viewRect)

        // 检查可见区域是否超过视图的一半
        val item_VisibleSizeVertical = orientation == LinearLayoutManager.VERTICAL && viewRect.height() > view.measuredHeight / 2
        val item_VisibleSizeHorizontal = orientation == LinearLayoutManager.HORIZONTAL && viewRect.width() > view.measuredWidth / 2

        // 视图可见并且至少有一半可见
        return isPartiallyVisible && (item_VisibleSizeVertical || item_VisibleSizeHorizontal)
    }

    /**
     * Maps an adapter position to a child by its offset from firstVisiblePos; returns null when no
     * child is at that offset or getChildViewHolder throws.
     */
    fun findViewHolder(recyclerView: RecyclerView, index: Int, firstVisiblePos: Int): RecyclerView.ViewHolder? {
        var viewHolder: RecyclerView.ViewHolder? = null
        var chdView = recyclerView.getChildAt(index - firstVisiblePos)
        if(chdView != null)
        {
            viewHolder = try {
                recyclerView.getChildViewHolder(chdView)
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }

        }
        return viewHolder
    }

    /**
     * 通知监听器元素已经曝光
     * @param index 位置
     */
    private fun notifyExposed(index: Int, firstVisiblePos: Int) {
        Logger.i("元素曝光index = " + index)
        // Without a listener, the exposure is only logged.
        viewExposureListener?.onItemExposed(index, firstVisiblePos)
    }

    /**
     * 强制重置最后一次的值
     */
    fun reset() {
        // After this, the next check treats every visible item as new, through the branch that
        // checks the whole range.
        lastFirstVisiblePos = RecyclerView.NO_POSITION
        lastLastVisiblePos = RecyclerView.NO_POSITION
    }
}
