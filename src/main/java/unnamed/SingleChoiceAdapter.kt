package unnamed

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R

/**
 * Single-choice text list of the hide-button dialog: the selected row shows its check mark.
 */
class SingleChoiceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hide_button_layout) {

    private var selected: Int = -1

    /**
     * Redraws the old and the new row; the current position is ignored.
     */
    fun setSelectedPosition(position: Int) {
        if (selected == position) return
        val oldPosition = selected
        selected = position
        if (oldPosition in 0 until itemCount) {
            notifyItemChanged(oldPosition)
        }
        if (position in 0 until itemCount) {
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_show_type).text = item
        holder.getView<View>(R.id.iv_select).visibility =
            if (selected == holder.adapterPosition) View.VISIBLE else View.INVISIBLE
    }
}
