package unnamed

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R

/**
 * The virtual-key scheme names of the key-layout dialog; the selected scheme's row is checked.
 */
class KeyLayoutAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_button_layout) {

    private var selectedPosition = 0

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        if (oldPosition in 0 until itemCount) notifyItemChanged(oldPosition)
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_layout_item, item)
        holder.getView<CheckBox>(R.id.cb_layout_item).isChecked = selectedPosition == holder.bindingAdapterPosition
    }
}
