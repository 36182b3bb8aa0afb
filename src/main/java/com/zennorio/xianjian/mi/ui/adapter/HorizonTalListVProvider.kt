/*
 * Binds a feed row that shows a horizontal list of entries through a HorizonTalListVSubAdapter
 * owned by each holder. The holder's init sets up the nested RecyclerView once, with a horizontal
 * LinearLayoutManager, a shared spacing decoration, a scroll listener for exposure and a click
 * handler. convert stops exposure reporting, sets the top margin from the first entry and passes
 * horizonTalListHData to the adapter. Reporting resumes only when startExposure is called on the
 * holder.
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
import feedadapter.HorizonTalListVSubAdapter
import unnamed.SpanCountProvider
import unnamed.Logger
import uikit.ItemDecorationKit
import viewutil.ItemViewInflater

class HorizonTalListVProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    private val marginMedium = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
    private val marginLarge = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)
    /**
     * Public and shared by every holder from this provider; the spacing between entries comes from
     * cloud_view_dimen_30.
     */
    val decoration = ItemDecorationKit.DecorationBuilder()
        .setSpacing(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_30)).build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = ItemViewInflater.inflate(parent, layoutId)
        return HorizonTalListVViewHolder(view)
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        val holder = helper as HorizonTalListVViewHolder
        val horizonTalListVSubAdapter = holder.adapter
        // Runs before the null-data return, so every rebind, including one with no data, stops
        // reporting until startExposure is called again.
        holder.stopExposure()
        val data = item.horizonTalListHData ?: return

        val flItemRoot = helper.getView<FrameLayout>(R.id.fl_root)
        val layoutParams = flItemRoot.layoutParams as RecyclerView.LayoutParams

        // Example: a first entry with hasModuleName = true gives marginMedium; an empty list, or a
        // first entry with both flags false, gives marginLarge.
        layoutParams.topMargin = if (data.firstOrNull()?.hasModuleName == true || data.firstOrNull()?.firstModule == true) {
            marginMedium
        } else {
            marginLarge
        }
        flItemRoot.layoutParams = layoutParams

        item.horizonTalListHData?.let {
            horizonTalListVSubAdapter.u1(it)
        }
    }

    inner class HorizonTalListVViewHolder(view: View) : BaseMainViewHolder(view) {
        val adapter = HorizonTalListVSubAdapter()

        init {
            val recyclerView = getView<RecyclerView>(R.id.recycler_view)
            setupRecyclerView(
                recyclerView,
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false),
                4
            )
            // Skips adding when the list already has a decoration, so the spacing is applied once.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(decoration)
            }
            recyclerView.adapter = adapter
            attachScrollListener(recyclerView)

            // Safe calls skip a missing item and a null gameId; an item that exists is tracked
            // even without a gameId.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItemOrNull(position)
                item?.gameId?.onGameStarted()
                item?.let { ItemTracker.trackClick(it)}
            }
        }

        /**
         * Receives indices from the RecyclerViewItemExposure built in setupRecyclerView;
         * getItemOrNull keeps out-of-range indices from being tracked.
         */
        override fun onExposureItem(index: Int, firstVisiblePos: Int) {
            super.onExposureItem(index, firstVisiblePos)
            Logger.i("HorizonTalListVViewHolder index=$index firstVisiblePos = $firstVisiblePos")
            adapter.getItemOrNull(index)?.let{
                ItemTracker.trackExposure(it)
            }
        }
    }
}
