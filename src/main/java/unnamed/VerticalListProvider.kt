package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean

/**
 * Recently played game row of the pad profile list: icon, name and total play time.
 */
class VerticalListProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), BannerItemSpec {

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        // Rows without a game record are left as the recycled holder had them.
        val record = item.gameRecordItemBean ?: return
        ImageLoader.loadImage(record.staticIconUrl, R.drawable.default_icon, helper.getView<ImageView>(R.id.imageView))
        helper.setText(R.id.tv_game, record.gameName)
        helper.setText(
            R.id.tv_desc,
            ResUtils.getFormattedString(
                R.string.game_play_expire_hours,
                DurationFormatter.formatHoursMinutes(record.totalGameDuration)
            )
        )
        // Same start and end margin as the title row above the records.
        val margin = computeEdgeMargin()
        setViewMargins(helper.getView<FrameLayout>(R.id.fl_root), margin, 0, margin, 0)
    }
}
