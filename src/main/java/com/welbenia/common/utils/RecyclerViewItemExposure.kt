/*
 * Reports RecyclerView items that become more than half visible along the scroll axis, passing
 * each newly revealed position to the listener without re-reporting items still in view.
 * checkExposure compares the current first and last visible positions with the range stored by the
 * previous call, tests only positions that entered view, notifies the listener, then stores the
 * new range. scheduleExposureCheck runs that check through a main-thread Handler one second after
 * the last request. resetPositions clears the stored range so the next check reports everything
 * visible.
 */
package com.welbenia.common.utils

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.Logger
import unnamed.OnExposureListener
import kotlinx.coroutines.MainScope

class RecyclerViewItemExposure(
    private val recyclerView: RecyclerView, private val listener: OnExposureListener?
) {

    /**
     * Holds the previous range, with -1 meaning nothing recorded; a bound is only overwritten when
     * its branch finds an exposed item.
     */
    private var lastFirstVisiblePos: Int = -1
    private var lastLastVisiblePos: Int = -1
    private val mainScope by lazy { MainScope() }
    private val handler = Handler(Looper.getMainLooper())

    private fun runExposureCheck(ie: RecyclerViewItemExposure) {
        ie.checkExposure()
    }

    fun checkExposure() {
        var firstVisiblePos: Int = -1
        var lastVisiblePos: Int = -1
        // GridLayoutManager extends LinearLayoutManager, so both expose the same position lookups;
        // any other layout manager makes the cast throw.
        val layoutManager: LinearLayoutManager = if (recyclerView.layoutManager is GridLayoutManager) {
            recyclerView.layoutManager as GridLayoutManager
        } else recyclerView.layoutManager as LinearLayoutManager
        val orientation: Int = layoutManager.orientation
        firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        lastVisiblePos = layoutManager.findLastVisibleItemPosition()
        if (firstVisiblePos == lastFirstVisiblePos && lastVisiblePos == lastLastVisiblePos) return
        Logger.d("lastFirstVisiblePos =$lastFirstVisiblePos,lastLastVisiblePos = $lastLastVisiblePos}")
        Logger.d("firstVisiblePos =$firstVisiblePos,lastVisiblePos = $lastVisiblePos}")
        // Drops any delayed check still pending from scheduleExposureCheck, since this check
        // supersedes it.
        handler.removeCallbacksAndMessages(null)
        when {
            // Both ends moved toward the start; if the old first lies past the new last, the
            // ranges don't overlap (old 20..25, new 3..8), so all of 3..8 is tested.
            firstVisiblePos <= lastFirstVisiblePos && lastVisiblePos <= lastLastVisiblePos -> {
                if (lastFirstVisiblePos > lastVisiblePos) {
                    //整屏上滑，可见数据全部重新曝光
                    var tempFirstPos = -1
                    var tempLastPos = -1
                    for (i in firstVisiblePos..lastVisiblePos) {
                        val item = layoutManager.findViewByPosition(i)
                        val result = isViewExposed(item, orientation)
                        if (result) {
                            if (tempFirstPos == -1) tempFirstPos = i
                            notifyItemExposed(i, firstVisiblePos)
                            tempLastPos = i
                        }
                    }
                    firstVisiblePos = tempFirstPos
                    lastVisiblePos = tempLastPos
                } else {
                    //上滑暴露不可见数据
                    var tempFirstPos = -1
                    // Overlapping backward scroll: only positions before the old first are new,
                    // e.g. old 5..10, new 2..7 tests 2..4, and lastVisiblePos keeps its raw value.
                    for (i in firstVisiblePos until lastFirstVisiblePos) {
                        val firstVisibleView = layoutManager.findViewByPosition(i)
                        val result = isViewExposed(firstVisibleView, orientation)
                        if (result) {
                            if (tempFirstPos == -1) tempFirstPos = i
                            notifyItemExposed(i, firstVisiblePos)
                        }
                    }
                    firstVisiblePos = tempFirstPos
                }
            }
            // A jump past the old range (old 0..4, new 10..14) tests the whole range; a first call
            // after reset also lands here, because both stored bounds are -1.
            firstVisiblePos > lastLastVisiblePos -> {
                //下滑暴露未出现数据
                var tempLastPos = -1
                var tempFirstPos = -1
                for (i in firstVisiblePos..lastVisiblePos) {
                    val item = layoutManager.findViewByPosition(i)
                    val result = isViewExposed(item, orientation)
                    if (result) {
                        notifyItemExposed(i, firstVisiblePos)
                        if (tempFirstPos == -1) tempFirstPos = i
                        tempLastPos = i
                    }
                }
                firstVisiblePos = tempFirstPos
                lastVisiblePos = tempLastPos
            }
            // Overlapping forward scroll: old 0..4, new 2..6 tests only 5..6, and firstVisiblePos
            // is stored unchanged.
            lastLastVisiblePos + 1 <= lastVisiblePos -> {
                var view: View?
                var tempLastPos = -1
                for (i in lastLastVisiblePos + 1..lastVisiblePos) {//lastLastVisiblePos < i <= lastVisiblePos
                    view = layoutManager.findViewByPosition(i)
                    val result = isViewExposed(view, orientation)
                    if (result) {
                        tempLastPos = i
                        notifyItemExposed(i, firstVisiblePos)
                    }
                }
                lastVisiblePos = tempLastPos
            }
            else -> {
                lastVisiblePos = -1
            }
        }
        // -1 means no item in the branch passed isViewExposed, so the previous bound is kept.
        lastFirstVisiblePos = if (firstVisiblePos == -1) lastFirstVisiblePos else firstVisiblePos
        lastLastVisiblePos = if (lastVisiblePos == -1) lastLastVisiblePos else lastVisiblePos
    }

    fun scheduleExposureCheck() {
        handler.removeCallbacksAndMessages(null)
        // Posts nothing unless the list and its ancestors are visible and part of it is on screen;
        // removing earlier posts first collapses rapid calls into one check 1000 ms after the
        // last.
        if (recyclerView.getVisibility() == View.VISIBLE && recyclerView.isShown
            && recyclerView.getGlobalVisibleRect(Rect())
        ) {
            handler.postDelayed({ runExposureCheck(ie = this@RecyclerViewItemExposure) }, 1000)
        }
    }


    fun findViewHolderAt(recyclerView: RecyclerView, index: Int, offset: Int): RecyclerView.ViewHolder? {
        // Subtracts offset to turn a position into a child index; returns null when no child
        // exists there or the holder lookup throws.
        val childView = recyclerView.getChildAt(index - offset)
        var holder: RecyclerView.ViewHolder? = null
        if (childView != null) {
            try {
                holder = recyclerView.getChildViewHolder(childView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return holder
    }

    private fun notifyItemExposed(index: Int, firstVisiblePos: Int) {
        Logger.d("元素曝光index = $index")
        listener?.onItemExposed(index, firstVisiblePos)
    }


    fun resetPositions() {
        lastFirstVisiblePos = -1
        lastLastVisiblePos = -1
    }

    /**
     * A view counts only if it is non-null, shown, VISIBLE and more than half its measured size is
     * on screen along the orientation, e.g. a 300 px tall item needs over 150 px.
     */
    private fun isViewExposed(itemView: View?, orientation: Int): Boolean {
        if (itemView == null || (!itemView.isShown)) return false
        if (itemView.visibility != View.VISIBLE) return false
        if (!itemView.getGlobalVisibleRect(Rect())) return false
        val rect = Rect()
        val visible = itemView.getGlobalVisibleRect(rect)
        val validHeightArea = (orientation == LinearLayoutManager.VERTICAL
                && rect.height() > itemView.measuredHeight / 2)
        val validWidthArea = (orientation == LinearLayoutManager.HORIZONTAL
                && rect.width() > itemView.measuredWidth / 2)
        return (visible && (validHeightArea || validWidthArea))
    }


}
