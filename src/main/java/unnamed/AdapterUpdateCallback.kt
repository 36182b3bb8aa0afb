/*
 * Forwards list diff callbacks to a BaseQuickAdapter as item notifications. Each position is
 * shifted by the adapter's E() value before notifying. A removal may widen the removed range by
 * one, depending on L() and the adapter's item count.
 */
package unnamed

import androidx.recyclerview.widget.ListUpdateCallback

import com.chad.library.adapter.base.BaseQuickAdapter

class AdapterUpdateCallback(mAdapter: BaseQuickAdapter<*, *>) : ListUpdateCallback {

    val adapter = mAdapter

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position + adapter.E(), count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position + adapter.E(), count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition + adapter.E(), toPosition + adapter.E())
    }

    override fun onRemoved(position: Int, count: Int) {
        if (adapter.L()?.canLoadMore() == true && adapter.itemCount == 0) {
            // For example, removing 2 items at position 0 while itemCount is 0 and canLoadMore()
            // is true notifies 3 removed items starting at 0 + E().
            adapter.notifyItemRangeRemoved(position + adapter.E(), count + 1)
        } else {
            adapter.notifyItemRangeRemoved(position + adapter.E(), count)
        }
    }
}
