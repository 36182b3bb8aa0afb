/*
 * Binds feed items to horizontal game cards: each row loads the item's image and icon into two
 * ImageViews, each with its own default drawable, and then sets the game name and brief text.
 */
package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.FeedResBean

class HorizontalGameAdapter : BaseQuickAdapter<FeedResBean, BaseViewHolder>(R.layout.item_horizontal_list_h_game) {

    override fun convert(holder: BaseViewHolder, item: FeedResBean) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        val tvIcon = holder.getView<ImageView>(R.id.child_imageView)
        ImageLoader.loadImage(item.imageUrl, R.drawable.horizontal_list_h_default_icon, imageView)
        ImageLoader.loadImage(item.icon, R.drawable.default_icon, tvIcon)

        holder.setText(R.id.tv_game, item.gameName)
        holder.setText(R.id.tv_desc, item.brief)
    }
}
