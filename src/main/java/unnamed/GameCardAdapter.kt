/*
 * Binds each FeedResBean to a game card in a horizontal list. It loads the icon with a fallback
 * drawable, sets the game name, and loads the cover image while GlidePalette colors the two
 * container backgrounds from that image. When an item has no image URL, or a holder is recycled,
 * resetItemBackground puts the containers back to transparent and white, so colors from an earlier
 * item don't stay on a reused view.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.mobilecloud.util.palette.GlidePalette
import com.zennorio.xianjian.mi.bean.FeedResBean

class GameCardAdapter :
    BaseQuickAdapter<FeedResBean, BaseViewHolder>(R.layout.item_horizontal_list_v_game) {

    override fun convert(helper: BaseViewHolder, item: FeedResBean) {
        val child_imageView = helper.getView<ImageView>(R.id.child_imageView)
        ImageLoader.loadImage(item.icon, R.drawable.default_icon, child_imageView)
        helper.setText(R.id.tv_game, item.gameName)
        val imageView = helper.getView<ImageView>(R.id.imageView)
        ImageLoader.loadImageWithPalette(
            item.imageUrl,
            GlidePalette
                .create(item.imageUrl.orEmpty())
                .intoBackground(
                    helper.getView<View>(R.id.cl_container),
                    0
                )
                .intoBackground(
                    helper.getView<View>(R.id.view_bg_container),
                    1
                ), imageView
        )

        // With a null or empty URL the card is set to the default backgrounds instead of keeping
        // colors left on the reused views.
        if (item.imageUrl.isNullOrEmpty()){
            resetItemBackground(helper)
        }
    }

    /**
     * 重置item的背景颜色
     */
    fun resetItemBackground(helper: BaseViewHolder) {
        helper.getView<View>(R.id.view_bg_container).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        helper.getView<ConstraintLayout>(R.id.cl_container).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The reset runs after super, so a recycled holder starts from the default colors before
        // it is bound again.
        resetItemBackground(holder)
    }
}
