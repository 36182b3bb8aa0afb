/*
 * Binds strings into rows with a label, a check box and a divider. Only the row at checkedPosition
 * is checked, and the last row hides its divider.
 */
package unnamed

import android.widget.CheckBox
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R

/**
 * 创建RecyclerView勾选适配器
 */
class CheckBoxListAdapter(@LayoutRes val layoutResId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    /**
     * 当前勾选的位置
     */
    var checkedPosition = 0

    /**
     * checkedPosition is a plain field, so changing it refreshes nothing by itself. New state
     * shows once rows are bound again. The default 0 checks the first row.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        if (data.size == 0 || data.isEmpty()) return
        //子项为最后一项时隐藏横线
        holder.setGone(R.id.view_line, holder.bindingAdapterPosition == data.size - 1)
        //设置文本
        holder.setText(R.id.tv_layout_item, item)
        //设置勾选状态
        holder.getView<CheckBox>(R.id.cb_layout_item).isChecked = checkedPosition == holder.bindingAdapterPosition
    }
}
