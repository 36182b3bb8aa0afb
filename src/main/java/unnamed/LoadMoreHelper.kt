/*
 * Drives the load-more footer of a BaseQuickAdapter list. It tracks a LoadMoreStatus, decides
 * whether the footer exists and calls the listener to fetch the next page. Binding a near-end
 * position (checkPreload) or clicking the footer starts a load through triggerLoadMore. The caller
 * then reports back with loadMoreComplete, loadMoreEnd or loadMoreFailed, and each of these
 * redraws the footer row. canLoadMore stays false until setOnLoadMoreListener supplies a listener
 * and attaches the footer.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class LoadMoreHelper(private val adapter: BaseQuickAdapter<*, *>) : LoadMoreController {

    var loadMoreStatus = LoadMoreStatus.Complete

    /**
     * 加载更多布局View
     */
    var loadMoreView: d7 = LoadMoreViewFactory.defaultLoadMoreView()

    /**
     * 是否打开加载更多功能。打开后，列表滑动到底部会自动加载下一页数据。
     */
    var loadMoreEnabled = true

    /**
     * 滑动到底自动加载更多
     */
    var scrollLoadDisabled = true

    /**
     * 加载更多结束是否自动隐藏，如果为 false则会显示加载更多结束的布局
     */
    private var loadMoreEndGone = false

    /**
     * 是否打开加载更多结束功能
     */
    var isLoadMoreEndEnabled = false

    /**
     * 自动加载更多需要的监听器
     */
    private var onLoadMoreListener: ri0? = null

    /**
     * 是否允许加载更多
     */
    private var loadMoreAttached = false

    /**
     * 是否允许滚动加载更多，滚动到最后一条并且是最后一页可见才允许滚动加载
     */
    private var postCheck = true

    /**
     * 预加载距离，距离列表底部多少条数据出发预加载
     */
    private var preloadOffset = 1

    /**
     * 加载更多的位置
     */
    fun getLoadMoreViewPosition(): Int {
        //加载更多在footerlayouy下面，有且仅存在一条
        return if (adapter.S()) -1 else adapter.E() + adapter.z().size + adapter.C()
    }

    /**
     * Every check must pass before the listener is called.
     */
    fun checkPreload(position: Int) {
        if (!loadMoreEnabled) {
            return
        }
        if (!canLoadMore()) {
            return
        }
        // With 20 items and preloadOffset 1, loading starts only when position 19 or later is
        // bound.
        if (position < adapter.itemCount - preloadOffset) {
            return
        }
        // Only Complete passes, so Loading, Fail and End all stop here.
        if (loadMoreStatus != LoadMoreStatus.Complete) {
            return
        }
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return
        }
        if (!postCheck) {
            return
        }
        triggerLoadMore()
    }

    fun scheduleScrollCheck() {
        if (scrollLoadDisabled) {
            return
        }
        // postCheck is cleared before the layout checks. Preloading stays blocked until a delayed
        // callback sets it again, and stays blocked if there is no RecyclerView or layout manager.
        postCheck = false
        val recyclerView = adapter.R() ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            //在给RecyclerView更新或初始化数据后，视图还没有来得及更新，需要在更新数据后延迟50毫秒再判断
            recyclerView.postDelayed({
                // True unless the whole list fits on screen. With 10 items and positions 0 to 9
                // all fully visible, 9+1 equals 10 and the first position is 0, so postCheck stays
                // false.
                if (isLastItemVisible(layoutManager)) {
                    postCheck = true
                }
            }, 50)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            //在给RecyclerView更新或初始化数据后，视图还没有来得及更新，需要在更新数据后延迟50毫秒再判断
            recyclerView.postDelayed({
                //得到最后一条全部可见的item index
                val lastVisibleItemPositions = IntArray(layoutManager.spanCount)
                layoutManager.findLastCompletelyVisibleItemPositions(lastVisibleItemPositions)
                val maxLastPos = findMaxPosition(lastVisibleItemPositions)
                // With 10 items and spans reporting 7 and 9, the max is 9 and 9+1 equals 10, so
                // postCheck stays false.
                if (maxLastPos + 1 != adapter.itemCount) {
                    postCheck = true
                }
            }, 50)
        }
    }

    /**
     * Starting at -1 means spans reporting no position never win. A null or empty array returns
     * -1.
     */
    fun findMaxPosition(numbers: IntArray?): Int {
        var max = -1
        if (numbers == null || numbers.isEmpty()) {
            return max
        }
        for (value in numbers) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    /**
     * False without a listener or an attached footer, and false once ended with the gone option.
     * Otherwise it is true only when adapter.z() is non-empty.
     */
    fun canLoadMore(): Boolean {
        if (onLoadMoreListener == null || !loadMoreAttached) {
            return false
        }
        if (loadMoreStatus == LoadMoreStatus.End && loadMoreEndGone) {
            return false
        }
        return adapter.z().isNotEmpty()
    }

    fun triggerLoadMore() {
        loadMoreStatus = LoadMoreStatus.Loading
        // Status is already Loading, so the posted listener call cannot run twice. The variable
        // holds post's result, which is null only when adapter.R() is null; in that case the
        // listener is called directly.
        val maxLastPosition = adapter.R()?.post { onLoadMoreListener?.a() }
        if (maxLastPosition == null) {
            onLoadMoreListener?.a()
        }
    }

    fun isLastItemVisible(llm: LinearLayoutManager) =
        llm.findLastCompletelyVisibleItemPosition() + 1 != adapter.itemCount || llm.findFirstCompletelyVisibleItemPosition() != 0


    /**
     * 加载更多完成
     */
    fun loadMoreComplete() {
        // Ignored while load-more is unavailable, so no footer row is notified when none is shown.
        if (!canLoadMore()) {
            return
        }
        loadMoreStatus = LoadMoreStatus.Complete
        adapter.notifyItemChanged(getLoadMoreViewPosition())
        scheduleScrollCheck()
    }


    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        if (!canLoadMore()) {
            return
        }
        // With gone true, canLoadMore turns false. The footer row is removed instead of redrawn,
        // and later status reports are ignored.
        loadMoreEndGone = gone
        loadMoreStatus = LoadMoreStatus.End
        if (gone) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition())
        } else {
            adapter.notifyItemChanged(getLoadMoreViewPosition())
        }
    }

    /**
     * 开启自动加载更多功能，并设置下一页回调监听。
     *
     * @param listener 加载下一页的回调
     */
    override fun setOnLoadMoreListener(listener: ri0?) {
        this.onLoadMoreListener = listener
        // If load-more was unavailable before, attaching inserts the footer and sets Complete.
        setLoadMoreAttached(true)
    }

    /**
     * 加载更多失败
     */
    fun loadMoreFailed() {
        if (!canLoadMore()) {
            return
        }
        loadMoreStatus = LoadMoreStatus.Fail
        adapter.notifyItemChanged(getLoadMoreViewPosition())
    }

    /**
     * 手动调用重新加载下一页
     */
    fun retryLoadMore() {
        // Unlike checkPreload, this skips canLoadMore. It marks Loading and redraws the footer
        // before calling the listener.
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return
        }
        loadMoreStatus = LoadMoreStatus.Loading
        adapter.notifyItemChanged(getLoadMoreViewPosition())
        triggerLoadMore()
    }

    /**
     * Does nothing when no listener is set.
     */
    fun reset() {
        if (onLoadMoreListener != null) {
            setLoadMoreAttached(true)
            loadMoreStatus = LoadMoreStatus.Complete
        }
    }

    /**
     * 附加或移除加载更多条目，并通知适配器
     *
     * @param uncover
     */
    fun setLoadMoreAttached(uncover: Boolean) {
        // Comparing canLoadMore before and after gives at most one notification: a removal when it
        // turns false, an insertion when it turns true, and none when it is unchanged.
        val oldCanLoadMore = canLoadMore()
        loadMoreAttached = uncover
        val newCanLoadMore = canLoadMore()
        if (oldCanLoadMore) {
            if (!newCanLoadMore) {
                adapter.notifyItemRemoved(getLoadMoreViewPosition())
            }
        } else {
            if (newCanLoadMore) {
                loadMoreStatus = LoadMoreStatus.Complete
                adapter.notifyItemInserted(getLoadMoreViewPosition())
            }
        }
    }


    /**
     * Clicks retry on Fail or Complete, and on End only when isLoadMoreEndEnabled. Clicks during
     * Loading do nothing.
     */
    fun bindRetryClick(viewHolder: BaseViewHolder) {
        viewHolder.itemView.setOnClickListener {
            if (loadMoreStatus == LoadMoreStatus.Fail) {
                retryLoadMore()
            } else if (loadMoreStatus == LoadMoreStatus.Complete) {
                retryLoadMore()
            } else if (isLoadMoreEndEnabled && loadMoreStatus == LoadMoreStatus.End) {
                retryLoadMore()
            }
        }
    }

}
