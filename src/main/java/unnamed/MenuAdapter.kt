/*
 * Binds each MenuInfo row's title and icon. It shows the unread dot only on the ADVERTISE_MESSAGE
 * menu, and only while AnnouncementManager reports an unread announcement.
 */
package unnamed

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.MenuId
import com.zennorio.xianjian.mi.bean.MenuInfo

class MenuAdapter(@LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<MenuInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: MenuInfo) {
        holder.setText(R.id.tv_title, item.title)
        holder.setImageResource(R.id.iv_icon, item.icon)
        // Both branches set the visibility explicitly because holders are reused across rows;
        // without the else, a recycled row could keep a stale dot.
        if (item.menuId == MenuId.ADVERTISE_MESSAGE && AnnouncementManager.instance.hasUnreadAnnouncement()) {
            holder.setVisible(R.id.iv_unread, true)
        } else {
            holder.setVisible(R.id.iv_unread, false)
        }
    }
}
