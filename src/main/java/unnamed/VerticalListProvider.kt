package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.mobilecloud.util.isX86Arch
import com.hwangjr.rxbus.RxBus
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.event.GamePreLoginEvent

/**
 * Vertical list row. On the pad profile list it shows a recently played game record: icon, name
 * and total play time. On the phone home feed (moduleType 6) it shows a feed game: icon, name,
 * brief and a play button that starts the game.
 */
class VerticalListProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), BannerItemSpec {

    init {
        // Only the phone row has the play button.
        addChildClickViewIds(R.id.tv_cloud_game)
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        // Phone feed rows carry a feed resource instead of a game record.
        item.feedResBean?.let {
            convertFeed(helper, it)
            return
        }
        // Rows without a game record clear the icon, name and play time before returning.
        val record = item.gameRecordItemBean ?: run {
            ImageLoader.loadImage(null, R.drawable.default_icon, helper.getView<ImageView>(R.id.imageView))
            helper.setText(R.id.tv_game, "")
            helper.setText(R.id.tv_desc, "")
            return
        }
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

    private fun convertFeed(helper: BaseViewHolder, feed: FeedResBean) {
        ImageLoader.loadImage(feed.icon, R.drawable.default_icon, helper.getView<ImageView>(R.id.imageView))
        helper.setText(R.id.tv_game, feed.gameName)
        // A null or empty brief hides the description. Both branches set visibility, because a
        // recycled holder may carry state from another row.
        if (feed.brief.isNullOrEmpty()) {
            helper.setGone(R.id.tv_desc, true)
        } else {
            helper.setVisible(R.id.tv_desc, true).setText(R.id.tv_desc, feed.brief)
        }
        val margin = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
        setViewMargins(helper.getView<ConstraintLayout>(R.id.ctl_layout), margin, 0, margin, 0)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MainItemBean, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.id != R.id.tv_cloud_game) return
        val feed = data.feedResBean ?: return
        // The event and the tracking happen only for a game with an id.
        feed.gameId?.let {
            RxBus.get().post("game_pre_login", GamePreLoginEvent(it, "homePage", isX86Arch(feed.architecture)))
            FeedTrackReporter.trackFeedShow(feed)
        }
    }
}
