/*
 * Binds a feed row that shows a horizontal strip of entries through a TaskExecutor adapter owned
 * by each holder. onCreateViewHolder inflates layoutId and builds a HorizonTalListHViewHolder,
 * whose init sets up the nested RecyclerView, the shared spacing decoration, click handling and
 * exposure tracking once. convert then only sets the row's top margin and hands the row's
 * horizonTalListHData to that adapter. Clicks and exposures of nested entries both end in
 * ItemTracker.
 */
package com.zennorio.xianjian.mi.ui.adapter

import unnamed.ResUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.ui.fragment.ItemTracker
import com.zennorio.xianjian.mi.utils.onGameStarted
import unnamed.SpanCountProvider
import feedadapter.TaskExecutor
import unnamed.Logger
import uikit.ItemDecorationKit
import viewutil.ItemViewInflater

class HorizonTalListHProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {
    /**
     * Pixel sizes read once per provider: marginSmall is the spacing between nested entries, and
     * the other two are row top margins.
     */
    private val marginSmall = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_30)
    private val marginMedium = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
    private val marginLarge = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)
    /**
     * One decoration instance shared by every holder this provider creates.
     */
    private val decoration = ItemDecorationKit.DecorationBuilder().setSpacing(marginSmall).build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = ItemViewInflater.inflate(parent, layoutId)
        return HorizonTalListHViewHolder(view)
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        // The cast relies on holders for this view type being built by onCreateViewHolder above.
        val horizonTalListHViewHolder = helper as HorizonTalListHViewHolder
        val horizonTalListHSubAdapter = horizonTalListHViewHolder.adapter
        // A row without data returns here, leaving the margin and nested list as the recycled
        // holder last had them.
        val data = item.horizonTalListHData ?: return

        val flItemRoot = helper.getView<FrameLayout>(R.id.fl_root)
        val layoutParams = flItemRoot.layoutParams as RecyclerView.LayoutParams

        // Tighter spacing when the first entry has a module title or starts a module: a first
        // entry with firstModule = true gives marginMedium, while an empty list makes firstOrNull
        // return null and gives marginLarge.
        layoutParams.topMargin = if (data.firstOrNull()?.hasModuleName == true || data.firstOrNull()?.firstModule == true) {
            marginMedium
        } else {
            marginLarge
        }
        // Assigning the params back makes the view lay out again with the new margin.
        flItemRoot.layoutParams = layoutParams

        item.horizonTalListHData?.let {
            horizonTalListHSubAdapter.u1(it)
        }
    }

    inner class HorizonTalListHViewHolder(
        view: View
    ) : BaseMainViewHolder(view) {
        val adapter = TaskExecutor()

        init {
            // Runs once per holder, so a recycled holder keeps the same layout manager, decoration
            // and listeners across binds.
            val recyclerView = getView<RecyclerView>(R.id.recycler_view)
            setupRecyclerView(
                recyclerView,
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false),
                3
            )
            // Skips adding when the list already has a decoration, so the spacing is not applied
            // twice.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(decoration)
            }
            recyclerView.adapter = adapter
            attachScrollListener(recyclerView)
            // A position with no item is ignored; a null gameId skips only the start call, and the
            // click is still tracked.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItemOrNull(position)
                if (item != null) {
                    item.gameId?.onGameStarted()
                    ItemTracker.trackClick(item)
                }

            }
        }

        /**
         * Receives nested list indices through exposureListener; getItemOrNull returns null for
         * indices outside the data, so those are not tracked.
         */
        override fun onExposureItem(index: Int, firstVisiblePos: Int) {
            super.onExposureItem(index, firstVisiblePos)
            Logger.i("HorizonTalListHViewHolder index=$index firstVisiblePos = $firstVisiblePos")
            adapter.getItemOrNull(index)?.let {
                ItemTracker.trackExposure(it)
            }
        }
    }
}
