package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R

/**
 * Lines of the free-time rules popups, one text per row.
 */
class TimeDetailAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_free_time_introduction) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
    }

    /** Replaces the rows with [items]. */
    fun setItems(items: List<String>) {
        setList(items)
    }

    /** Replaces the rows with [items]; the same as [setItems]. */
    fun setData(items: List<String>) {
        setList(items)
    }
}
