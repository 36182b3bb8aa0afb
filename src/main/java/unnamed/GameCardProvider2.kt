/*
 * Binds MainItemBean feed entries to a game card: convert fills the icon, name and description
 * from feedResBean, then sets the root FrameLayout's margins from spanCount and the item's
 * curModuleIndex. spanCount is recomputed from DensityManager on every read, so both margin rules
 * follow the current screen level. Tapping tv_cloud_game posts a GamePreLoginEvent on RxBus under
 * "game_pre_login" and passes the feed to FeedTrackReporter.trackFeedShow.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.event.GamePreLoginEvent
import com.hwangjr.rxbus.RxBus

class GameCardProvider2(
    private val defaultSpanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int) : BaseItemProvider<MainItemBean>(), BannerItemSpec {
    /**
     * R.id.tv_cloud_game is the view id handled in onChildClick.
     */
    init {
        addChildClickViewIds(R.id.tv_cloud_game)
    }


    /**
     * Screen level 3 gives 12, levels 1 and 2 give 24, and anything else uses the constructor value.
     */
    override val spanCount: Int get() {
        val densityManager = DensityManager
        if (densityManager.getScreenLevel() == 3) {
            return 12
        }
        if (densityManager.getScreenLevel() == 2) {
            return 24
        }
        if (densityManager.getScreenLevel() == 1) {
            return 24
        }
        return defaultSpanCount
    }


    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        Logger.log("jdoe convert: $item")
        val view = helper.getView<ImageView>(R.id.imageView)
        // Without feedResBean nothing is bound, so a recycled holder keeps whatever the previous
        // item set.
        val data = item.feedResBean ?: return

        ImageLoader.loadImage(data.icon, R.drawable.default_icon, view)
        helper.setText(R.id.tv_game, data.gameName)
        helper.setText(R.id.tv_desc, data.brief)

        // Visibility is set in both branches because a recycled holder may still be in the gone
        // state from an earlier item with no brief.
        if (data.brief.isNullOrEmpty()) {
            helper.setGone(R.id.tv_desc, true)
        } else {
            helper.setVisible(R.id.tv_desc, true)
            helper.setText(R.id.tv_desc, data.brief)
        }

        // With span 12, indices 0 and 1 get the SizeUtils.dp2px(24f) top margin. Otherwise only index 0 does,
        // and only in modules without a name that are not the first module.
        val topMargin = if (spanCount == 12) {
            when {
                data.curModuleIndex < 2 && !data.hasModuleName && !data.firstModule -> SizeUtils.dp2px(24f)
                else -> 0
            }
        } else {
            when {
                data.curModuleIndex < 1 && !data.hasModuleName && !data.firstModule -> SizeUtils.dp2px(24f)
                else -> 0
            }
        }
        val edgeMargin = computeEdgeMargin()

        val root = helper.getView<FrameLayout>(R.id.fl_root)
        // With span 12, odd indices get SizeUtils.dp2px(46f) as their first margin instead of the edge margin.
        if (spanCount == 12 && ((data.curModuleIndex % 2) == 1)) {
            setViewMargins(root, SizeUtils.dp2px(46f), topMargin, edgeMargin)
        } else {
            setViewMargins(root, edgeMargin, topMargin, edgeMargin)
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MainItemBean, position: Int) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.tv_cloud_game -> {
                // A click on an item without feed data or without a gameId posts nothing and
                // tracks nothing.
                val feedData = data.feedResBean ?: return
                val gameId = feedData.gameId ?: return
                RxBus.get().post(
                    "game_pre_login", GamePreLoginEvent(gameId)
                )
                FeedTrackReporter.trackFeedShow(feedData)
            }
        }
    }
}
