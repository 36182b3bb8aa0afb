/*
 * Binds game list rows for a paged vertical list that supports load-more. Each row loads the icon
 * with a default placeholder and shows the game name. The brief line is shown only when text
 * exists. The layout's margins are set on every bind, so recycled rows always get the same
 * spacing.
 */
package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.GameItemBean

class MobileGameListAdapter : BaseQuickAdapter<GameItemBean, BaseViewHolder>(R.layout.item_vertical_list),
    LoadMoreModule {
    /**
     * Read once per adapter and reused for every row.
     */
    private val edgeMargin: Int = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
    override fun convert(holder: BaseViewHolder, item: GameItemBean) {
        val imageView: ImageView = holder.getView(R.id.imageView)
        ImageLoader.loadImage(item.icon, R.drawable.default_icon, imageView)
        holder.setText(R.id.tv_game, item.gameName)
        // Null or empty brief both hide the description.
        if (item.brief?.isEmpty() ?: true) {
            holder.setGone(R.id.tv_desc, true)
        } else {
            holder.setVisible(R.id.tv_desc, true).setText(R.id.tv_desc, item.brief)
        }
        // Applied on each bind rather than once in the layout, so every recycled holder ends up
        // with the same values.
        setViewMargins(
            holder.getView<ConstraintLayout>(R.id.ctl_layout),
            edgeMargin,
            0,
            edgeMargin
        )
    }
}
