/*
 * Shows a horizontally scrolling row of game items inside a feed list. onCreateViewHolder wraps
 * the inflated layout in HorizonTalListHViewHolder, whose init sets up a horizontal RecyclerView
 * driven by its own FeedHorizontalAdapter. convert picks the row's top margin from the first entry
 * of horizonTalListHData and then passes the whole list to that adapter. A tap on an entry posts
 * an RxBus event that depends on which child view was hit, and both exposure and taps report the
 * entry to FeedTrackReporter.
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
import com.zennorio.xianjian.mi.bean.event.GamePreLoginEvent
import com.zennorio.xianjian.mi.bean.event.ShowTipDialogEvent
import com.hwangjr.rxbus.RxBus
import unnamed.DividerItemDecoration
import unnamed.FeedHorizontalAdapter
import unnamed.FeedTrackReporter
import unnamed.Logger
import unnamed.ResUtils
import unnamed.SpanCountProvider

class HorizonTalListHProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    /**
     * Loaded once per provider; the small margin serves only as the gap between entries, and
     * convert chooses between the middle and big ones.
     */
    private val topMarginSmall = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_30)
    private val topMarginMid = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
    private val topMarginBig = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_70)

    /**
     * Every holder created by this provider reuses this single decoration; the itemDecorationCount
     * check in the holder keeps it from being added to one RecyclerView twice.
     */
    private val spaceDecoration = DividerItemDecoration.Builder().setSize(topMarginSmall).build()

    /**
     * 定义Item视图展示
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return HorizonTalListHViewHolder(parent.getItemView(layoutId))
    }

    /**
     * When horizonTalListHData is null the method returns early, leaving a recycled row with its
     * previous margin and entries.
     */
    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        (helper as HorizonTalListHViewHolder).adapter.also {adapter->
            val data=item.horizonTalListHData?: return

            val clNode= helper.getView<FrameLayout>(R.id.fl_root)
            // The cast fits because the outer feed RecyclerView is the direct parent of fl_root;
            // the reassignment two lines down applies the new margin.
            val layoutParams = clNode.layoutParams as RecyclerView.LayoutParams
            // An empty list has no first card and gets the big top margin. A row whose first card
            // has a module name or is the first module gets the middle top margin; otherwise it
            // gets the big one.
            layoutParams.topMargin =  if(data.firstOrNull()?.let { it.hasModuleName||it.firstModule }==true){topMarginMid}else{topMarginBig}
            clNode.layoutParams = layoutParams

            //在这里设置模块的item数据信息
            item.horizonTalListHData?.let { list-> adapter.setList(list)  }

        }
    }


    inner class HorizonTalListHViewHolder(view: View) : BaseMainViewHolder(view) {
        /**
         * Each row gets its own adapter instance, so rows never share entry lists.
         */
        val adapter: FeedHorizontalAdapter = FeedHorizontalAdapter()
        init {
            val recyclerView =getView<RecyclerView>(R.id.recycler_view)
            val linearLayoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            setupRecyclerView(recyclerView, linearLayoutManager, 3)
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(spaceDecoration)
            }
            recyclerView.adapter = adapter
            addScrollListener(recyclerView)
            // Only these two child views report taps to the listener; other parts of an entry
            // trigger nothing here.
            adapter.addChildClickViewIds(R.id.tv_cloud_game, R.id.fl_root)
            adapter.setOnItemChildClickListener { _, childView, position ->
                val itemData = adapter.getItemOrNull(position)
                itemData?.let {
                    val gameId = itemData.gameId
                    // Without a gameId no event is posted, though the entry still reaches the
                    // tracking call below.
                    if (gameId!= null) {
                        // A tap on tv_cloud_game posts game_pre_login with the gameId alone; a tap
                        // on fl_root posts show_game_start_tip_dialog with the full entry.
                        if (childView.id == R.id.tv_cloud_game) {
                            //主流程，去登录云游
                            RxBus.get().post(
                                "game_pre_login", GamePreLoginEvent(gameId)
                            )
                        } else {
                            //其他流程，弹出提示弹窗
                            RxBus.get().post(
                                "show_game_start_tip_dialog",
                                ShowTipDialogEvent(itemData)
                            )
                        }
                    }
                    FeedTrackReporter.trackFeedShow(itemData)
                }
            }
        }

        /** 对 [index] 处的子项进行上报 */
        override fun onPositionExposed(index: Int, firstVisiblePos: Int) {
            // The base class handles the exposure first; the index is then logged and any entry
            // found there goes to FeedTrackReporter.trackFeedClick.
            super.onPositionExposed(index, firstVisiblePos)
            Logger.log("HorizonTalListHViewHolder index=$index firstVisiblePos = $firstVisiblePos")
            adapter.getItemOrNull(index)?.let { childData ->
                FeedTrackReporter.trackFeedClick(childData)
            }
        }
    }
}
