/*
 * Tracks which RecyclerView items have been shown and reports each newly exposed position to a
 * listener. scheduleCheck debounces the checks: it posts checkExposure on the main looper one
 * second later, and only while the list is on screen. checkExposure compares the visible range
 * with the range saved by the last check and tests only the positions that have newly appeared. An
 * item counts as exposed when more than half of it is visible along the scroll axis. reset clears
 * the saved range so that the next check treats every visible item as new.
 */
package unnamed

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerExposureHelper(
    val recyclerView: RecyclerView,
    val viewExposureListener: VisiblePositionListener?
) {

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Saved range from the last check; -1 in both fields means nothing has been reported yet.
     */
    var lastFirstVisiblePos = -1
    var lastLastVisiblePos = -1

    fun checkExposure() {
        // The layout manager must be a LinearLayoutManager or a GridLayoutManager, since the cast
        // fails for any other type.
        val layoutManager =
            if (recyclerView.layoutManager is GridLayoutManager) recyclerView.layoutManager as GridLayoutManager else recyclerView.layoutManager as LinearLayoutManager
        val orientation = layoutManager.orientation
        var firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        var lastVisiblePos = layoutManager.findLastVisibleItemPosition()
        // An unchanged range has nothing new to report, so the saved state stays as it is.
        if (firstVisiblePos == lastFirstVisiblePos && lastVisiblePos == lastLastVisiblePos) {
            return
        }

        Logger.log("lastFirstVisiblePos =$lastFirstVisiblePos,lastLastVisiblePos = $lastLastVisiblePos}")
        Logger.log("firstVisiblePos =$firstVisiblePos,lastVisiblePos = $lastVisiblePos}")

        // Cancels any delayed check that is still pending, because this check supersedes it.
        mainHandler.removeCallbacksAndMessages(null)
        // The range has moved backward. For example, with 5..10 saved and 3..8 now visible, only 3
        // and 4 are tested. If the new range ends before the old start, every visible position is
        // tested.
        if (firstVisiblePos <= lastFirstVisiblePos && lastVisiblePos <= lastLastVisiblePos) {
            var newFirst = -1
            var newLast = -1
            //说明向上滚动了或者界面上的item发生了变化  只须单独检测新增视图的曝光即可
            if (lastFirstVisiblePos > lastVisiblePos) {
//              说明向上滚动了 整个屏幕都不一样  不会出现部分重复的情况
                if (firstVisiblePos > lastVisiblePos) {
                    // A first position greater than the last means the range is empty, so the -1
                    // values cause the saved range to be kept.
                    firstVisiblePos = -1
                    lastVisiblePos = -1
                } else {
                    for (pos in firstVisiblePos..lastVisiblePos) {
                        val view = layoutManager.findViewByPosition(pos)
                        if (isViewExposed(view, orientation)) {
                            if (newFirst == -1) {
                                newFirst = pos
                            }
                            reportExposure(pos, firstVisiblePos)
                            newLast = pos
                        }
                    }
                    firstVisiblePos = newFirst
                    lastVisiblePos = newLast
                }
            } else {
//                只会有部分屏幕与原来重复   因此只检测新出现的屏幕检测即可
                var newFirst = -1
                // Overlapping backward scroll: only the part before the old first position is new.
                for (newPos in firstVisiblePos until lastFirstVisiblePos) {
                    val view = layoutManager.findViewByPosition(newPos)
                    if (isViewExposed(view, orientation)) {
                        if (newFirst == -1) {
                            newFirst = newPos
                        }
                        reportExposure(newPos, firstVisiblePos)
                    }
                }
                firstVisiblePos = newFirst
            }
        } else if (firstVisiblePos > lastLastVisiblePos) {
            if (firstVisiblePos <= lastVisiblePos) {
                var newFirst = -1
                var newLast = -1
                for (pos in firstVisiblePos..lastVisiblePos) {
                    val view = layoutManager.findViewByPosition(pos)
                    if (isViewExposed(view, orientation)) {
                        if (newFirst == -1) {
                            newFirst = pos
                        }
                        reportExposure(pos, firstVisiblePos)
                        newLast = pos
                    }
                }
                firstVisiblePos = newFirst
                lastVisiblePos = newLast
            } else {
                firstVisiblePos = -1
                lastVisiblePos = -1
            }
        } else {
            //说明只检测末尾新出现项的曝光
            if (lastVisiblePos >= lastLastVisiblePos + 1) {
                var finalIndex = -1
                for (newPos in lastLastVisiblePos + 1..lastVisiblePos) {
                    val view = layoutManager.findViewByPosition(newPos)
                    if (isViewExposed(view, orientation)) {
                        reportExposure(newPos, firstVisiblePos)
                        finalIndex = newPos
                    }
                }
                // The end of the range advances only up to the last position that passed the
                // exposure test; if none passed, it becomes -1 and the saved end is kept.
                lastVisiblePos = finalIndex
            } else {
                lastVisiblePos = -1
            }
        }
        // Any -1 here means no new item qualified, so the saved bound is kept instead of being
        // lost.
        if (firstVisiblePos == -1) {
            firstVisiblePos = lastFirstVisiblePos
        }
        if (lastVisiblePos == -1) {
            lastVisiblePos = lastLastVisiblePos
        }
        lastFirstVisiblePos = firstVisiblePos
        lastLastVisiblePos = lastVisiblePos
    }

    fun scheduleCheck() {
        mainHandler.removeCallbacksAndMessages(null)
        if (recyclerView.visibility == View.VISIBLE && recyclerView.isShown && recyclerView.getGlobalVisibleRect(
                Rect()
            )
        ) {
            // Waits a second so that a fling or a burst of layout changes results in one check.
            mainHandler.postDelayed({
                checkExposure()
            }, 1000)
        }
    }

    fun getViewHolderAt(
        recyclerView: RecyclerView,
        pos: Int,
        firstVisibleItemPosition: Int
    ): RecyclerView.ViewHolder? {
        var holder: RecyclerView.ViewHolder? = null
        // The child index is the adapter position minus the first visible position, which assumes
        // the children are ordered from the first visible item. If no child exists at that index,
        // the method returns null.
        val childViewAt = recyclerView.getChildAt(pos - firstVisibleItemPosition)
        if (childViewAt != null) {
            var vh: RecyclerView.ViewHolder? = null
            try {
                // If getChildViewHolder throws, the exception is printed and the method returns
                // null.
                vh = recyclerView.getChildViewHolder(childViewAt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (vh != null) {
                holder = vh
            }
        }
        return holder
    }


    fun reportExposure(index: Int, firstVisibleAdapterPos: Int) {
        Logger.log("元素曝光index = $index")
        // The first visible position is passed along with the index so the listener can work out a
        // relative offset.
        viewExposureListener?.onFirstVisiblePosChanged(index, firstVisibleAdapterPos)

    }

    fun reset() {
        lastFirstVisiblePos = -1
        lastLastVisiblePos = -1
    }

    /**
     * The half-size test uses the measured size. For example, a 200 px tall item in a vertical
     * list needs more than 100 px of visible height, so exactly 100 px fails the test.
     */
    fun isViewExposed(view: View?, orientation: Int): Boolean {
        if (view == null || view.visibility != View.VISIBLE || !view.isShown || !view.getGlobalVisibleRect(
                Rect()
            )
        ) return false

        val visibleRect = Rect()
        val isGlobalVisible = view.getGlobalVisibleRect(visibleRect)

        val areaRatioSufficient = if (orientation == LinearLayoutManager.VERTICAL) {
            visibleRect.height() > view.measuredHeight / 2
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            visibleRect.width() > view.measuredWidth / 2
        } else {
            // Any other orientation never counts as exposed.
            false
        }
        return isGlobalVisible && (areaRatioSufficient)
    }

}
