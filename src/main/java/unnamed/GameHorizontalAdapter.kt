/*
 * List adapter for horizontal game cards: each FeedResBean supplies its icon, name and cover
 * image, and the cover's palette colours tint the card's two background views. When there is no
 * cover URL, or when a holder is recycled, those backgrounds revert to a transparent outer view
 * and a white inner one. This stops colours from an earlier item from lingering.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.mobilecloud.util.palette.GlidePalette
import com.zennorio.xianjian.mi.bean.FeedResBean

class GameHorizontalAdapter :
    BaseQuickAdapter<FeedResBean, BaseViewHolder>(R.layout.item_horizontal_list_v_game) {

    private fun resetBackground(helper: BaseViewHolder) {
        val rootView: View = helper.getView(R.id.view_bg_container)
        val gradientView: View = helper.getView<ConstraintLayout>(R.id.cl_container)
        rootView.setBackgroundColor(Color.TRANSPARENT)
        gradientView.setBackgroundColor(Color.WHITE)
    }

    override fun convert(helper: BaseViewHolder, item: FeedResBean) {
        val iconView = helper.getView<ImageView>(R.id.child_imageView)
        val iconUrl = item.icon
        val placeholderRes = R.drawable.default_icon
        ImageLoader.loadImage(iconUrl, placeholderRes, iconView)
        helper.setText(R.id.tv_game, item.gameName)
        val imageView = helper.getView<ImageView>(R.id.imageView)
        // orEmpty keeps a null URL from reaching GlidePalette. The palette targets are
        // cl_container and view_bg_container, which are tinted when the image loads.
        GlidePalette.create(item.imageUrl.orEmpty()).let {
            ImageLoader.loadImageWithPalette(
                item.imageUrl, it
                    .intoBackground(helper.getView(R.id.cl_container), 0)
                    .intoBackground(
                        helper.getView(R.id.view_bg_container),
                        1
                    ), imageView
            )
        }
        // With no image URL nothing sets palette colours, so the default backgrounds are restored
        // for this holder.
        if (TextUtils.isEmpty(item.imageUrl)) {
            resetBackground(helper)
        }
    }

    override fun onViewRecycled(helper: BaseViewHolder) {
        super.onViewRecycled(helper)
        resetBackground(helper)
    }
}
