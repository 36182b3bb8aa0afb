package com.cloud.mobilecloud.adapter.provider

import android.view.View
import android.view.ViewGroup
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
import unnamed.FeedTrackReporter
import unnamed.RecentGameAdapter
import unnamed.SpanCountProvider

/**
 * Row of recently played games at the top of the phone home feed (moduleType 3). Tapping a game
 * posts the pre-login event that MainFragment handles, so the game starts from there.
 */
class RecentlyPlayProvider(
    override val spanCount: Int,
    override val layoutId: Int,
    override val itemViewType: Int
) : BaseItemProvider<MainItemBean>(), SpanCountProvider {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return RecentlyPlayViewHolder(parent.getItemView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: MainItemBean) {
        // A row without records keeps what the recycled holder showed.
        val records = item.gameRecordBean?.gameHistory ?: return
        helper.setText(R.id.tv_title, "最近在玩")
        (helper as RecentlyPlayViewHolder).adapter.setList(records)
    }

    inner class RecentlyPlayViewHolder(view: View) : BaseMainViewHolder(view) {

        val adapter = RecentGameAdapter()

        init {
            val recyclerView = getView<RecyclerView>(R.id.recyclerView)
            setupRecyclerView(
                recyclerView,
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false),
                4
            )
            recyclerView.adapter = adapter
            addScrollListener(recyclerView)
            adapter.setOnItemClickListener { _, _, position ->
                val record = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
                // Records without a gameId cannot be started, but the tap is still tracked.
                record.gameId?.let {
                    RxBus.get().post("game_pre_login", GamePreLoginEvent(it, "homePage", isX86Arch(record.architecture)))
                }
                FeedTrackReporter.trackRecordShow(record)
            }
        }

        /** Reports the record at [index] once it scrolls into view. */
        override fun onPositionExposed(index: Int, firstVisiblePos: Int) {
            super.onPositionExposed(index, firstVisiblePos)
            adapter.getItemOrNull(index)?.let { FeedTrackReporter.trackRecordClick(it) }
        }
    }
}
