/*
 * Binds announcement titles into a single-layout list, highlighting the row at selectedPosition
 * and showing a red dot on items AnnouncementManager does not report as read. Title size depends
 * on orientation and tablet level.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.SubAnnouncementItem

class AnnouncementAdapter :
    BaseQuickAdapter<SubAnnouncementItem, BaseViewHolder>(R.layout.item_announcement_title) {

    /**
     * Adapter position that gets the selected background. It starts at the first row, and a change
     * only shows once rows are bound again.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: SubAnnouncementItem) {
        if (selectedPosition == holder.adapterPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_announcement_item_select)
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
        val cxt = holder.itemView.context
        if (cxt != null) {
            val titleView = holder.getView<TextView>(R.id.tv_announce_title)
            // Portrait uses 36 raw pixels. Landscape uses TextView's default sp unit, with 20.25
            // on tablet-level screens and 15.24 otherwise.
            if (DisplayHelper.instance.isPortrait(cxt)) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f)
            } else {
                if (DensityManager.instance.isTabletLevel()) {
                    titleView.setTextSize(20.25f)
                } else {
                    titleView.setTextSize(15.24f)
                }
            }
        }
        holder.setText(R.id.tv_announce_title, item.title)
        // Both branches set visibility, so a recycled row never keeps a stale dot.
        if(AnnouncementManager.instance.isItemRead(item)){
            holder.setVisible(R.id.iv_red_dot,false)
        }else{
            holder.setVisible(R.id.iv_red_dot,true)
        }
    }
}
