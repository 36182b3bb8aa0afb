/*
 * Binds feed items into big horizontal game cards through BaseQuickAdapter's convert hook. On
 * multi-display devices it first resizes the card root and cover image, using a smaller size on
 * fold devices, and then loads the cover and icon images and fills in the name and brief text.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.FeedResBean

class FeedCardAdapter : BaseQuickAdapter<FeedResBean, BaseViewHolder>(R.layout.pad_item_horizontal_bigcard_game) {

    override fun convert(holder: BaseViewHolder, item: FeedResBean) {
        // Both branches keep the cover at the same aspect ratio, about 1.83 (230 / 125.68 and 320
        // / 174.86); only the card width changes.
        if(FoldDeviceUtils.isMultiDisplay()){
            val root = holder.getView<LinearLayout>(R.id.ll_root)
            val iv = holder.getView<ImageView>(R.id.imageView)
            val rootLL = root.layoutParams
            val ivLp = iv.layoutParams as ViewGroup.MarginLayoutParams
            if(FoldDeviceUtils.isFoldDevice()){
                rootLL.width = ResUtils.dpToPx(230.0f)
                ivLp.width = ResUtils.dpToPx(230.0f)
                ivLp.height = ResUtils.dpToPx(125.68f)
            }else {
                rootLL.width = ResUtils.dpToPx(320.0f)
                ivLp.width = ResUtils.dpToPx(320.0f)
                ivLp.height = ResUtils.dpToPx(174.86f)

            }
            // Assigning the params back to the root makes it request a new layout with the new
            // width.
            root.layoutParams = rootLL
        }

        val bgImageView = holder.getView<ImageView>(R.id.imageView)
        // The default drawable is the placeholder for a missing or failed cover URL; the icon on
        // the next lines follows the same pattern.
        ImageLoader.loadImage(item.imageUrl, R.drawable.bg_big_card_default_icon, bgImageView)
        holder.setText(R.id.tv_game, item.gameName)
        holder.setText(R.id.tv_desc, item.brief)
        val iconImageView = holder.getView<ImageView>(R.id.iv_game_icon)
        ImageLoader.loadImage(item.icon, R.drawable.default_icon, iconImageView)
    }
}
