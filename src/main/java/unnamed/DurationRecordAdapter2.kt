/*
 * Shows duration records in a list with load-more support, choosing a layout and binding rules by
 * item type. Types 1, 3, 4 and 5 use the increase layout and type 2 uses the consume layout.
 * convert writes a title, a formatted time and a duration text for each row, turning a null
 * timestamp into 0 before formatting.
 */
package unnamed

import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.DurationRecordItemBean

/**
 * 描述：时长获取记录adapter
 */
class DurationRecordAdapter2(): BaseMultiItemQuickAdapter<DurationRecordItemBean, BaseViewHolder>(),
    LoadMoreModule {
    /**
     * Four types share one layout, so the difference between them lies only in how convert fills
     * the same views.
     */
    init {
        addItemType(
            1, R.layout.item_duration_record_increase_menu)
        addItemType(
            5, R.layout.item_duration_record_increase_menu)
        addItemType(
            3, R.layout.item_duration_record_increase_menu)
        addItemType(
            4, R.layout.item_duration_record_increase_menu)
        addItemType(
            2, R.layout.item_duration_record_consume_menu)
    }

    override fun convert(holder: BaseViewHolder, item: DurationRecordItemBean) {

        when (holder.itemViewType) {
            // For types 1 and 5, a resourceId of 500 replaces the minute count with a fixed label
            // chosen by type: cloud_diamonds_buy for 1, cloud_donate for 5.
            1, 5 -> {
                holder.setText(R.id.tv_title,item.skuName ?: "")
                holder.setText(R.id.tv_time,DurationFormatter.formatDate(item.timestamp?:0,"yyyy.MM.dd HH:mm"))
                if(item.resourceId == 500){
                    holder.setText(R.id.tv_duration,
                        when(holder.itemViewType){
                            1->context.getString(R.string.cloud_diamonds_buy)
                            5->context.getString(R.string.cloud_donate)
                            else->""
                        })
                }else{
                    // Non-negative values get an explicit plus sign, so 30 shows as "+30" followed
                    // by the minute string and 0 as "+0"; negative values keep their own minus
                    // sign, as in "-15".
                    if (item.value >= 0) {
                        holder.setText(R.id.tv_duration, "+" + item.value + context.getString(R.string.minute))
                    }else{
                        holder.setText(R.id.tv_duration, item.value.toString() + context.getString(R.string.minute))
                    }
                }

            }
            // Type 3 titles the row with resourceName rather than skuName and always shows the
            // signed minute value.
            3 -> {
                holder.setText(R.id.tv_title,item.resourceName ?: "")
                holder.setText(R.id.tv_time,DurationFormatter.formatDate(item.timestamp?:0,"yyyy.MM.dd HH:mm"))
                if (item.value >= 0) {
                    holder.setText(R.id.tv_duration, "+" + item.value + context.getString(R.string.minute))
                }else{
                    holder.setText(R.id.tv_duration, item.value.toString() + context.getString(R.string.minute))
                }

            }
            // Type 4 uses a fixed expire_duration title in place of any field from the item.
            4 -> {
                holder.setText(R.id.tv_title,context.getString(R.string.expire_duration))
                holder.setText(R.id.tv_time,DurationFormatter.formatDate(item.timestamp?:0,"yyyy.MM.dd HH:mm"))
                if (item.value >= 0) {
                    holder.setText(R.id.tv_duration, "+" + item.value + context.getString(R.string.minute))
                }else{
                    holder.setText(R.id.tv_duration, item.value.toString() + context.getString(R.string.minute))
                }
            }
            // Consume rows show a time range: the full start date and time, a dash, then only the
            // end time of day.
            2 ->{
                holder.setText(R.id.tv_game_name,item.gameName)
                //构造开始时间
                //开始时间
                val builder = SpannableStringBuilder(
                    DurationFormatter.formatDate(item.startTime?:0, "yyyy.MM.dd HH:mm")
                )
                //结束时间
                builder.append("-").append(
                    DurationFormatter.formatDate(item.endTime?:0, "HH:mm")
                )
                // When the end falls on a different day from the start, "(+1)" is appended, so a
                // session from 23:30 to 00:40 ends with "00:40(+1)".
                if (!DurationFormatter.isSameDay(item.startTime?:0, item.endTime?:0)) {
                    builder.append("(+1)")
                }
                holder.setText(R.id.tv_time,builder)
                // A resourceId of 500 shows the vip_unlimited_play label and puts gameDuration
                // into the type text; any other value shows the consumed minutes with the
                // free_duration label.
                if(item.resourceId == 500){
                    holder.setText(R.id.tv_duration,context.getString(R.string.vip_unlimited_play))
                    holder.setText(R.id.tv_type,context.getString(R.string.game_duration,item.gameDuration) +context.getString(R.string.minute))
                }else{
                    holder.setText(R.id.tv_duration,item.value.toString() +context.getString(R.string.minute))
                    holder.setText(R.id.tv_type,context.getString(R.string.free_duration))
                }
            }
            else -> {
                // Any other view type gets an empty title but the same time and signed-minute
                // formatting as type 3.
                holder.setText(R.id.tv_title,"")
                holder.setText(R.id.tv_time,DurationFormatter.formatDate(item.timestamp?:0,"yyyy.MM.dd HH:mm"))
                if (item.value >= 0) {
                    holder.setText(R.id.tv_duration, "+" + item.value + context.getString(R.string.minute))
                }else{
                    holder.setText(R.id.tv_duration, item.value.toString() + context.getString(R.string.minute))
                }
            }
        }
    }
}
