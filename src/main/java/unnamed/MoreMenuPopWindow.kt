/*
 * Shows a transparent, wrap-content popup that lists menu entries in a RecyclerView.
 * GameSchemeHelper flags prune the item list before it reaches the adapter, and the tablet check
 * picks both the list width and the item layout. A tapped entry is broadcast on RxBus under the
 * "menu_item_click" tag, and the popup then dismisses itself. measureContentSize lets a caller
 * size the popup before showing it.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PopWindowMoreMenuBinding
import com.zennorio.xianjian.mi.bean.MenuId
import com.zennorio.xianjian.mi.bean.MenuInfo
import com.zennorio.xianjian.mi.bean.event.MenuMoreEvent
import com.hwangjr.rxbus.RxBus

class MoreMenuPopWindow(context: Context) : PopupWindow(context) {

    /**
     * Mutable so that init can drop entries; the declaration order is the order shown.
     */
    private val menuItems = mutableListOf(
        MenuInfo(R.drawable.ic_menu_change_account, "账号切换", MenuId.CHANGE_ACCOUNT),
        MenuInfo(R.drawable.ic_menu_background_queue, "后台排队", MenuId.BACKGROUND_QUEUE),
        MenuInfo(R.drawable.ic_menu_change_node, "节点切换", MenuId.CHANGE_NODE),
        MenuInfo(R.drawable.ic_menu_advertise_message, "消息公告", MenuId.ADVERTISE_MESSAGE)
    )

    private lateinit var binding: PopWindowMoreMenuBinding

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = PopWindowMoreMenuBinding.inflate(LayoutInflater.from(context))
        val contentView = binding.root
        if (DensityManager.instance.isTabletLevel()) {
            binding.rvMenu.layoutParams.width = ResUtils.dpToPx(131f)
        }
        val menuAdapter = if (DensityManager.instance.isTabletLevel()) {
            MenuAdapter(R.layout.pad_item_pop_window_more_menu)
        } else {
            MenuAdapter(R.layout.item_pop_window_more_menu)
        }
        binding.rvMenu.adapter = menuAdapter
        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration.Builder()
            .setSkipLast()
            .setColor(ResUtils.getColor(R.color.color_44B2F0_p30))
            .setSize(2)
            .build()
        binding.rvMenu.addItemDecoration(dividerItemDecoration)
        // removeAll with a filtered copy drops every matching entry; it must run before setList,
        // because the adapter is handed the list only there.
        if (GameSchemeHelper.isAccountChangeDisabled()) {
            menuItems.removeAll(menuItems.filter { it.menuId == MenuId.CHANGE_ACCOUNT })
        }
        if (GameSchemeHelper.isFloatWindowDisabled()) {
            menuItems.removeAll(menuItems.filter { it.menuId == MenuId.BACKGROUND_QUEUE })
        }
        menuAdapter.setList(menuItems)
        setContentView(contentView)
        menuAdapter.setOnItemClickListener { _, _, pos ->
            val menuInfo = menuAdapter.getItemOrNull(pos)
            menuInfo?.let {
                RxBus.get().post("menu_item_click", MenuMoreEvent(it.menuId))
                dismiss()
            }
        }
    }

    fun measureContentSize(): Array<Int> {
        // A spec of 0 is UNSPECIFIED, so the root measures to its natural size even before the
        // popup has been shown.
        binding.root.measure(0, 0)
        return arrayOf(binding.root.measuredWidth, binding.root.measuredHeight)
    }
}
