/*
 * Binds one MainItemBean feed row as a horizontally scrolling strip of game cards.
 * onCreateViewHolder creates a HorizonTalListVViewHolder. Its init sets up a horizontal
 * RecyclerView with the provider's single shared divider decoration and its own GameCardAdapter.
 * convert then picks the row's top margin from the first entry and hands the entry list to that
 * adapter. Card clicks post an RxBus event and call FeedTrackReporter, and exposure callbacks also
 * report the exposed card through FeedTrackReporter.
 */
package com.cloud.mobilecloud.adapter.provider

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.event.ShowTipDialogEvent
import com.hwangjr.rxbus.RxBus
import unnamed.DividerItemDecoration
import unnamed.FeedTrackReporter
import unnamed.GameCardAdapter
import unnamed.Logger
import unnamed.ResUtils
import unnamed.SpanCountProvider

class HorizonTalListVProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    /**
     * Both margins and the divider size are read once per provider, so every row it binds uses the
     * same values.
     */
    private val normalTopMargin =
        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
    private val moduleTopMargin =
        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)
    /**
     * Only one decoration instance exists per provider, and each view holder's RecyclerView
     * receives it through getItemDecoration.
     */
    private val itemDecoration = DividerItemDecoration.Builder()
        .setSize(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_30))
        .build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return HorizonTalListVViewHolder(parent.getItemView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        // The cast holds because onCreateViewHolder above always creates this type for this
        // provider.
        val listVh = helper as HorizonTalListVViewHolder
        val gameListAdapter = listVh.getAdapter()
        listVh.markHidden()
        // On a null list only markHidden has run, and the adapter keeps whatever cards it held
        // before; an empty list still goes through.
        val list = item.horizonTalListHData ?: return
        val root = helper.getView<FrameLayout>(R.id.fl_root)
        val lp = root.layoutParams as RecyclerView.LayoutParams
        // The first entry sets the margin: if hasModuleName or firstModule is true, the row gets
        // normalTopMargin, otherwise moduleTopMargin. An empty list makes both checks null, so it
        // gets moduleTopMargin.
        val topMargin = if (list.firstOrNull()?.hasModuleName == true || list.firstOrNull()?.firstModule == true) {
            normalTopMargin
        } else {
            moduleTopMargin
        }
        lp.topMargin = topMargin
        // Assigning layoutParams back makes the root lay itself out again with the changed margin.
        root.layoutParams = lp
        item.horizonTalListHData?.let {
            gameListAdapter.setList(it)
        }
    }

    fun getItemDecoration(): DividerItemDecoration {
        return itemDecoration
    }

    inner class HorizonTalListVViewHolder(view: View) : BaseMainViewHolder(view) {

        private val adapter = GameCardAdapter()

        init {
            val rv = getView<RecyclerView>(R.id.recycler_view)
            val lm = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            setupRecyclerView(rv, lm, 4)
            // Keeps the shared decoration from being attached twice to the same RecyclerView.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(getItemDecoration())
            }
            rv.setAdapter(adapter)
            addScrollListener(rv)
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItemOrNull(position)
                if (item != null) {
                    // The tip dialog event is posted only for items with a gameId, while the
                    // tracking call below runs for any non-null item.
                    if (item.gameId != null) {
                        RxBus.get().post(
                            "show_game_start_tip_dialog",
                            ShowTipDialogEvent(item)
                        )
                    }
                }
                if (item != null) {
                    FeedTrackReporter.trackFeedShow(item)
                }
            }
        }

        /**
         * The exposed index is looked up in this holder's adapter, so an index past the end of its
         * list reports nothing.
         */
        override fun onPositionExposed(index: Int, firstVisiblePos: Int) {
            super.onPositionExposed(index, firstVisiblePos)
            Logger.log(
                "HorizonTalListVViewHolder " +
                        "index=" + index + " firstVisiblePos = " + firstVisiblePos
            )
            val vItem = adapter.getItemOrNull(index)
            if (vItem != null) {
                FeedTrackReporter.trackFeedClick(vItem)
            }
        }

        fun getAdapter(): GameCardAdapter {
            return adapter
        }
    }
}
