/*
 * Binds each feed item to a horizontal list cell by loading two images and setting the game name
 * and short description.
 */
package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.FeedResBean

class FeedHorizontalAdapter : BaseQuickAdapter<FeedResBean, BaseViewHolder>(R.layout.item_horizontal_list_h_game) {
    override fun convert(holder: BaseViewHolder, item: FeedResBean) {
        val iconView : ImageView = holder.getView(R.id.imageView)
        val childImageView : ImageView = holder.getView(R.id.child_imageView)

        // Each image view gets its own default drawable, so the large image and the small icon
        // fall back separately.
        ImageLoader.loadImage(item.imageUrl, R.drawable.horizontal_list_h_default_icon, iconView)
        ImageLoader.loadImage(item.icon, R.drawable.default_icon, childImageView)

        holder.setText(R.id.tv_game, item.gameName)
        holder.setText(R.id.tv_desc, item.brief)

    }
}
