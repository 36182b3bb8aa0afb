package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.MenuTabBean

/**
 * 菜单 标题Adapter (横屏菜单)
 */
class MenuTabAdapter : BaseQuickAdapter<MenuTabBean, BaseViewHolder>(R.layout.item_menu_tab) {

    /**
     * Compared with adapterPosition only when a row binds. Changing it restyles the old and new
     * rows only after they are notified.
     */
    var selectedIndex: Int = 0

    val tabs: List<MenuTabBean>
        get() = data

    fun getTab(position: Int): MenuTabBean? = data.getOrNull(position)

    fun updateTabs(list: List<MenuTabBean>) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: MenuTabBean) {
        val txtName = holder.getView<TextView>(R.id.tv_menu_tab)
        if (selectedIndex == holder.adapterPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_menu_tab_select)
            txtName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            txtName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            txtName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            txtName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.setText(R.id.tv_menu_tab, item.tabName)
    }
}
