/*
 * Binds a feed row with a horizontal list of games in which a click anywhere on an item, not on a
 * child view, opens the start tip. The holder's init wires the nested list once: a horizontal
 * layout manager with four prefetched items, the exposure helper, the provider's divider through
 * getItemDecoration, the adapter and a scroll listener. Unlike the other providers here, convert
 * first clears the holder's exposed flag, so a recycled holder stops reporting scrolls until
 * markExposed runs again. It then sets the top margin and loads the item's list.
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
import com.zennorio.xianjian.mi.bean.event.ShowTipDialogEvent
import com.hwangjr.rxbus.RxBus
import unnamed.BannerItemSpec
import unnamed.DividerItemDecoration
import unnamed.FeedTrackReporter
import unnamed.GameHorizontalAdapter
import unnamed.Logger
import unnamed.ResUtils

/**
 * Provider for a horizontal list bound from horizonTalListHData. onCreateViewHolder always
 * builds HorizonTalListVViewHolder, which the cast in convert relies on.
 */
class HorizonTalListVProvider constructor(
    override val spanCount: Int, @LayoutRes override val layoutId: Int, override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), BannerItemSpec {
    /**
     * Both offsets are read once, when the provider is constructed.
     */
    private val marginMedium = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
    private val marginLarge = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return HorizonTalListVViewHolder(parent.getItemView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val holder = helper as HorizonTalListVViewHolder
        holder.resetExposed()
        val adapter = holder.adapter
        // This runs after the reset, so even a row without data ends up unexposed. An empty list
        // gets the large top margin.
        val datas = item.horizonTalListHData ?: return
        val root = helper.getView<FrameLayout>(R.id.fl_root)
        val lp = root.layoutParams as RecyclerView.LayoutParams
        val first = datas.firstOrNull()
        // For example, a first item with firstModule true gets marginMedium, and a first item with
        // both flags false gets marginLarge.
        lp.topMargin = if (first != null && (first.hasModuleName || first.firstModule)) {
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
     * Inner, so the init block can call the provider's getItemDecoration.
     */
    inner class HorizonTalListVViewHolder(view: View) : BaseMainViewHolder(view) {

        val adapter: GameHorizontalAdapter = GameHorizontalAdapter()

        init {
            getView<RecyclerView>(R.id.recycler_view).apply {
                // Four items are prefetched here, against three in the other horizontal rows.
                initExposureHelper(this, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false), 4)
                // Adds nothing if the list already has any decoration, so the shared divider is
                // never added twice.
                if (itemDecorationCount == 0) {
                    addItemDecoration(getItemDecoration())
                }

                adapter = this@HorizonTalListVViewHolder.adapter

                bindScrollListener(this)
            }

            // A whole-item click opens the tip dialog only when the item has a gameId; any item
            // that exists is tracked either way.
            adapter.setOnItemClickListener { _, _, position ->
                val dataBean = this@HorizonTalListVViewHolder.adapter.getItemOrNull(position)
                if (dataBean != null && dataBean.gameId != null) {
                    RxBus.get().post("show_game_start_tip_dialog", ShowTipDialogEvent(dataBean))

                }
                if (dataBean != null) {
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
            Logger.log("HorizonTalListVViewHolder index=$index firstVisiblePos = $firstVisiblePos")
            val item = adapter.getItemOrNull(index)
            if (item != null) {
                FeedTrackReporter.trackFeedClick(item)
            }
        }

    }

    /**
     * Declared after the inner class but initialized when the provider is constructed, before
     * onCreateViewHolder can create a holder that reads it.
     */
    private val itemDecoration: DividerItemDecoration = DividerItemDecoration.Builder()
        .setSize(
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_30)
        )
        .build()

    /**
     * Hands every holder the same divider instance.
     */
    fun getItemDecoration(): DividerItemDecoration {
        return itemDecoration
    }
}
