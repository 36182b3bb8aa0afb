/*
 * Binds a feed row that shows a horizontal list of games. The holder's init wires the nested list
 * once: a horizontal layout manager with three prefetched items, the exposure helper, the
 * provider's shared divider, the adapter, a scroll listener and child-click handling. convert sets
 * the row's top margin from dimension resources and loads the item's list into that holder's
 * adapter. Child clicks post RxBus events and call FeedTrackReporter. Exposure callbacks reach
 * onItemVisible, which reports the item at the given index.
 */
package com.cloud.padcloud.adapter.provider

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.event.GamePreLoginEvent
import com.zennorio.xianjian.mi.bean.event.ShowTipDialogEvent
import com.hwangjr.rxbus.RxBus
import unnamed.BannerItemSpec
import unnamed.DividerItemDecoration
import unnamed.FeedTrackReporter
import unnamed.HorizontalGameAdapter
import unnamed.Logger
import unnamed.ResUtils

/**
 * Provider for a horizontal game list row. The cast in convert holds because onCreateViewHolder
 * always builds HorizonTalListHViewHolder.
 */
class HorizonTalListHProvider constructor(
    override val spanCount: Int,
    @LayoutRes override val layoutId: Int, override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), BannerItemSpec {
    /**
     * All three offsets are read once, when the provider is constructed, and reused for every
     * bind.
     */
    private val marginSmall = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_30)
    private val marginMedium = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
    private val marginLarge = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)

    /**
     * One divider instance, sized by marginSmall, added to the nested list of every holder this
     * provider creates.
     */
    private val itemDecoration: DividerItemDecoration = DividerItemDecoration.Builder()
        .setSize(marginSmall)
        .build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return HorizonTalListHViewHolder(parent.getItemView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val adapter = (helper as HorizonTalListHViewHolder).adapter
        // A null list returns early and leaves the holder's previous content. An empty list gets
        // marginLarge.
        val datas = item.horizonTalListHData ?: return
        val root = helper.getView<FrameLayout>(R.id.fl_root)
        val lp = root.layoutParams as RecyclerView.LayoutParams
        // The first game decides the margin. For example, a first item with firstModule true and
        // hasModuleName false still gets marginMedium; a first item with both flags false gets
        // marginLarge.
        lp.topMargin = if (datas.firstOrNull()?.let { it.hasModuleName || it.firstModule } == true) {
            marginMedium
        } else {
            marginLarge
        }
        // Reassigning the mutated params makes the view request a new layout for the changed
        // margin.
        root.layoutParams = lp
        // This is the same non-null list already read into datas; setList replaces the adapter's
        // contents with it.
        item.horizonTalListHData?.let {
            adapter.setList(it)
        }
    }

    /**
     * Inner, so the init block can reach the provider's shared itemDecoration.
     */
    inner class HorizonTalListHViewHolder(view: View) : BaseMainViewHolder(view) {

        /**
         * One adapter per holder; rebinding swaps its list instead of creating a new adapter.
         */
        val adapter: HorizontalGameAdapter = HorizontalGameAdapter()

        init {
            getView<RecyclerView>(R.id.recycler_view).apply {
                initExposureHelper(this, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false), 3)

                // Adds nothing if the list already has any decoration, so the shared divider is
                // never added twice.
                if (itemDecorationCount == 0) {
                    addItemDecoration(itemDecoration)
                }

                adapter = this@HorizonTalListHViewHolder.adapter

                bindScrollListener(this)
            }

            // Only two child ids are registered. tv_cloud_game posts a pre-login event with the
            // gameId; fl_root posts the tip dialog event. A game with a null gameId posts nothing
            // but is still tracked.
            adapter.addChildClickViewIds(R.id.tv_cloud_game, R.id.fl_root)
            adapter.setOnItemChildClickListener { _, childView, position ->
                val dataBean = this@HorizonTalListHViewHolder.adapter.getItemOrNull(position)
                if (dataBean != null) {
                    dataBean.gameId?.let {
                        if (childView.id == R.id.tv_cloud_game) {
                            RxBus.get().post("game_pre_login", GamePreLoginEvent(it))
                        } else {
                            RxBus.get().post("show_game_start_tip_dialog", ShowTipDialogEvent(dataBean))
                        }
                    }
                    FeedTrackReporter.trackFeedShow(dataBean)
                }
            }
        }

        /**
         * The index is looked up in this holder's adapter; an out-of-range index yields null and
         * nothing is reported.
         */
        override fun onItemVisible(index: Int, firstVisiblePos: Int) {
            super.onItemVisible(index, firstVisiblePos)
            Logger.log("HorizonTalListHViewHolder index=$index firstVisiblePos = $firstVisiblePos")
            val item = adapter.getItemOrNull(index)
            if (item != null) {
                FeedTrackReporter.trackFeedClick(item)
            }
        }
    }
}
