/*
 * Binds game items to a grid list and gives every item a grid span chosen from the screen level.
 * Each row shows an icon loaded with a fallback drawable, a name, and a description that is hidden
 * when empty. The margins of the root frame depend on the span and on the item's position.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.GameItemBean

class GameListAdapter(val defaultSpanCount: Int) : BaseQuickAdapter<GameItemBean, BaseViewHolder>(
    R.layout.pad_item_vertical_list), LoadMoreModule, BannerItemSpec {

    init {
        // The lookup ignores position and view type, so every item gets the same span.
        setGridSpanSizeLookup { _, _, _ ->
            return@setGridSpanSizeLookup spanCount
        }
    }

    /**
     * Screen level 3 gives 12, levels 1 and 2 give 24, and any other level uses the constructor
     * value.
     */
    override val spanCount: Int
        get() = when {
            DensityManager.screenLevel == 3 -> 12
            DensityManager.screenLevel == 2 -> 24
            DensityManager.screenLevel == 1 -> 24
            else -> defaultSpanCount
        }

    override fun convert(holder: BaseViewHolder, item: GameItemBean) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        ImageLoader.loadImage(item.icon, R.drawable.default_icon, imageView)
        holder.setText(R.id.tv_game, item.gameName)
        if (item.brief.isNullOrEmpty()) {
            holder.setGone(R.id.tv_desc, true)
        } else {
            // Holders are recycled, so the description must be made visible again after an earlier
            // item hid it.
            holder.setVisible(R.id.tv_desc, true)
            holder.setText(R.id.tv_desc, item.brief)
        }
        val frLayout = holder.getView<FrameLayout>(R.id.fl_root)
        // With span 12, odd layout positions get a 46dp left margin, and all other margins are
        // cleared to zero. For example, position 3 gets the offset and position 2 does not.
        if (spanCount == 12 && holder.layoutPosition % 2 == 1) {
            setViewMargins(frLayout, SizeUtils.dp2px(46f))
        } else {
            setViewMargins(frLayout)
        }
    }
}
