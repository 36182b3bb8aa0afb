package com.cloud.padcloud.adapter.provider

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cloud.mobile.R
import com.cloud.mobilecloud.util.isX86Arch
import com.hwangjr.rxbus.RxBus
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.event.GamePreLoginEvent
import unnamed.BannerItemSpec
import unnamed.FeedTrackReporter
import unnamed.RecentGameAdapter
import unnamed.computeEdgeMargin

/**
 * Row of recently played games at the top of the pad home feed. Tapping a game posts the same
 * pre-login event as the play buttons of the feed, so the home fragment starts it.
 */
class RecentlyPlayProvider(
    override val spanCount: Int,
    @LayoutRes override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), BannerItemSpec {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return RecentlyPlayViewHolder(parent.getItemView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        // A row without records keeps what the recycled holder showed.
        val records = item.gameRecordBean?.gameHistory ?: return
        helper.setText(R.id.tv_title, "最近在玩")
        helper.getView<View>(R.id.fl_root).setPadding(computeEdgeMargin(), 0, computeEdgeMargin(), 0)
        (helper as RecentlyPlayViewHolder).adapter.setList(records)
    }

    inner class RecentlyPlayViewHolder(view: View) : BaseMainViewHolder(view) {

        val adapter = RecentGameAdapter()

        init {
            getView<RecyclerView>(R.id.recyclerView).apply {
                initExposureHelper(this, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false), 4)
                adapter = this@RecentlyPlayViewHolder.adapter
                bindScrollListener(this)
            }
            adapter.setOnItemClickListener { _, _, position ->
                val record = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
                // Records without a gameId cannot be started, but the tap is still tracked.
                record.gameId?.let {
                    RxBus.get().post("game_pre_login", GamePreLoginEvent(it, "homePage", isX86Arch(record.architecture)))
                }
                FeedTrackReporter.trackRecordShow(record)
            }
        }

        override fun onItemVisible(index: Int, firstVisiblePos: Int) {
            super.onItemVisible(index, firstVisiblePos)
            adapter.getItemOrNull(index)?.let { FeedTrackReporter.trackRecordClick(it) }
        }
    }
}
