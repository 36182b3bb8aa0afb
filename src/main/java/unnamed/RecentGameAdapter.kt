/*
 * Binds recently played games into a tablet item layout, showing an icon, a name and a
 * recommendation badge.
 */
package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.GameRecordItemBean

class RecentGameAdapter :
    BaseQuickAdapter<GameRecordItemBean, BaseViewHolder>(R.layout.pad_item_recently_play_game) {

    override fun convert(holder: BaseViewHolder, item: GameRecordItemBean) {
        val url = item.staticIconUrl
        ImageLoader.loadImage(url, R.drawable.default_icon, holder.getView<ImageView>(R.id.imageView))
        holder.setText(R.id.tv_game, item.gameName)
        // setVisible toggles visibility, not presence, so the badge keeps its space when hidden.
        holder.setVisible(R.id.iv_recommend, item.isRecommend)
    }

}
