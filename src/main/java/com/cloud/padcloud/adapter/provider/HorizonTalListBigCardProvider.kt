/*
 * Binds a feed row whose content is a horizontal RecyclerView of big cards. The holder's init
 * wires the nested list once: layout manager, exposure helper, divider, adapter, scroll listener
 * and child-click handling. convert then sets the row's top margin and left padding and loads the
 * item's list into that holder's adapter. Child clicks post RxBus events and call
 * FeedTrackReporter. Exposure callbacks reach onItemVisible, which reports the item at the given
 * index.
 */
package com.cloud.padcloud.adapter.provider

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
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
import unnamed.FeedCardAdapter
import unnamed.Logger
import unnamed.ResUtils
import unnamed.computeEdgeMargin

/**
 * Provider for a row holding a horizontal list of big cards. The cast in convert relies on
 * onCreateViewHolder always building HorizonTalListHViewHolder.
 */
class HorizonTalListBigCardProvider(
    override val spanCount: Int,
    @LayoutRes override val layoutId: Int,
    override val itemViewType: Int,
) : BaseItemProvider<MainItemBean>(), BannerItemSpec {

    /**
     * One decoration instance, 24dp converted by SizeUtils, created with the provider and added to
     * the nested list of every holder it builds.
     */
    private val itemDecoration: DividerItemDecoration = DividerItemDecoration.Builder()
        .setSize(SizeUtils.dp2px(24f))
        .build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return HorizonTalListHViewHolder(parent.getItemView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val adapter = (helper as HorizonTalListHViewHolder).adapter
        // A null list returns early and leaves the holder's previous content. An empty list gets
        // the 24dp top space.
        val datas = item.horizonTalListHData ?: return
        val root = helper.getView<FrameLayout>(R.id.fl_root)
        val lp = root.layoutParams as RecyclerView.LayoutParams
        // Only the first card decides the margin. For example, a list whose first card has
        // hasModuleName true gets 12dp, and any other list gets 24dp.
        lp.topMargin = if (datas.firstOrNull()?.hasModuleName == true) {
            ResUtils.dpToPx(12f)
        } else {
            ResUtils.dpToPx(24f)
        }
        // Reassigning the mutated params makes the view request a new layout for the changed
        // margin.
        root.layoutParams = lp
        // Set on every bind with the other sides at 0, so any padding from the layout file is
        // replaced.
        helper.getView<RecyclerView>(R.id.recycler_view)
            .setPadding(computeEdgeMargin(), 0, 0, 0)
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
        val adapter: FeedCardAdapter = FeedCardAdapter()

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

            // tv_cloud_game posts a pre-login event with the gameId; fl_root and cardView post the
            // tip dialog event. A card with a null gameId posts nothing but is still tracked.
            adapter.addChildClickViewIds(R.id.tv_cloud_game, R.id.fl_root, R.id.cardView)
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
