/*
 * Default method that creates a new LoadMoreHelper for the given adapter on every call.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadMoreProvider {
    fun createLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreHelper {
        return LoadMoreHelper(baseQuickAdapter)
    }
}
