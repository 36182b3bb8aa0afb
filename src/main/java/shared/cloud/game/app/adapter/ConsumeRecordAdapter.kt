package shared.cloud.game.app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.ConsumeItem
import com.zennorio.xianjian.mi.ui.activity.ConsumeRecordListActivity
import unnamed.DurationFormatter
import unnamed.ImageLoader

/**
 * One row per resource change of the consume record list: the game (icon and name, or the
 * resource's name when no game is named), when it happened, and the signed amount, in minutes for
 * play time.
 */
class ConsumeRecordAdapter : BaseQuickAdapter<ConsumeItem, BaseViewHolder>(R.layout.item_consume_db),
    LoadMoreModule {

    var consumeType = ConsumeRecordListActivity.ConsumeType.DIAMOND

    override fun convert(holder: BaseViewHolder, item: ConsumeItem) {
        ImageLoader.loadImage(item.gameIcon, holder.getView<ImageView>(R.id.iv_game_pic))
        holder.setText(R.id.tv_game_name, item.gameName.ifEmpty { item.resourceName })
        holder.setText(R.id.tv_play_time, DurationFormatter.formatDate(item.timestamp, "yyyy.MM.dd HH:mm"))
        val amount = if (item.value >= 0) "+" + item.value else item.value.toString()
        if (consumeType == ConsumeRecordListActivity.ConsumeType.TIME) {
            holder.setText(R.id.tv_resume_content, amount + context.getString(R.string.minute))
        } else {
            holder.setText(R.id.tv_resume_content, amount)
        }
    }
}
