/*
 * Binds a banner-style feed card for a multi-type adapter, filling an image, name, brief and icon
 * from the item's feedResBean. A tap on the cloud-game button posts a game_pre_login event through
 * RxBus when a game id is present, then reports the feed through FeedTrackReporter. Items without
 * a feedResBean bind nothing and ignore button taps.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.event.GamePreLoginEvent
import com.hwangjr.rxbus.RxBus

class ZennoRioItemProvider(override val spanCount: Int, override val layoutId: Int, override val itemViewType: Int) :
    BaseItemProvider<MainItemBean>(), BannerItemSpec, SpanCountProvider {

    init {
        // Registers the button so that the adapter routes its clicks to onChildClick.
        addChildClickViewIds(R.id.tv_cloud_game)
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val imageView = helper.getView<ImageView>(R.id.imageView)
        // Returning here leaves the image and text views as they were, so a recycled holder keeps
        // its earlier content.
        val feedResBean = item.feedResBean ?: return
        ImageLoader.loadImage(feedResBean.imageUrl, R.drawable.banner_default_icon, imageView)
        helper.setText(R.id.tv_game, feedResBean.gameName)
        helper.setText(R.id.tv_desc, feedResBean.brief)
        val iconView = helper.getView<ImageView>(R.id.iv_game_icon)
        ImageLoader.loadImage(feedResBean.icon, R.drawable.default_icon, iconView)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MainItemBean,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.tv_cloud_game -> {
                val feedResBean = data.feedResBean ?: return
                // Without a gameId no event is posted, yet the report below still runs.
                feedResBean.gameId?.let {
                    RxBus.get().post("game_pre_login", GamePreLoginEvent(it))
                }
                FeedTrackReporter.trackFeedShow(feedResBean)
            }
        }
    }

}
