/*
 * Lists the user's duration records in pages inside the game menu, and can show a popup tip about
 * free duration. Every refresh path (resume, becoming visible again, the menu refresh event)
 * resets to page 1 and calls loadRecords. The load-more listener calls loadRecords with whatever
 * page is current. The shared page counter moves forward only when a response for the current page
 * arrives. That check makes a reply whose page no longer matches change neither the list nor the
 * counter.
 */
package com.cloud.mobilecloud.fragment

import com.welbenia.common.utils.singleClick
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.FragmentMenuDurationRecordBinding
import com.cloud.viewmodel.UserCenterViewModel
import com.zennorio.xianjian.mi.bean.event.MenuFragmentRefreshEvent
import com.welbenia.common.mvi.base.BaseFragment
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import unnamed.DividerItemDecoration
import unnamed.DurationRecordAdapter2
import unnamed.FoldDeviceUtils
import unnamed.FreeTimeDetailPopup
import unnamed.ResUtils

/**
 * 游戏菜单 - 时长记录
 */
class MenuDurationRecordFragment : BaseFragment<FragmentMenuDurationRecordBinding>() {

    /**
     * Holds the record list; page 1 replaces its contents and later pages are appended.
     */
    private val adapter = DurationRecordAdapter2()

    /**
     * Kept so onPause can dismiss a tip that is still showing; each tap on the tip view replaces
     * it with a new popup.
     */
    private var tipPopup: FreeTimeDetailPopup? = null

    /**
     * Next page to request, 1-based; only refreshRecords resets it and only a matching successful
     * response advances it.
     */
    private var page = 1

    private val viewModel: UserCenterViewModel by activityViewModels()

    private val title = "游戏菜单"

    /**
     * Read from the "pageId" argument in initView, -1 when absent, and sent only as the "page_id"
     * tracking value.
     */
    private var pageId = -1

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): MenuDurationRecordFragment {
            val fragment = MenuDurationRecordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * isFirstPage is taken from the page requested when the request is sent.
     */
    private fun loadRecords() {
        // Captured before the async call so the response can be matched against the page that was
        // actually requested.
        val requestPage = page
        viewModel.getConsumeRecordV2(requestPage).observe(this) {
            val isFirstPage = requestPage == 1
            // Failed replies, and replies whose page no longer equals the counter (for example
            // after a refresh reset it to 1), leave the list and counter unchanged.
            if (it.isSucceed && requestPage == page) {
                val data = it.data
                if (data != null) {
                    data.changes?.let { records ->
                        if (isFirstPage) {
                            adapter.setList(records)
                        } else {
                            adapter.addData(records)
                        }
                    }
                    // 页码从1开始
                    if (page < data.totalPage) {
                        // With totalPage 3, replies for pages 1 and 2 move page to 2 and 3, and
                        // the page 3 reply ends load-more instead.
                        page++
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
            // Runs whether the reply succeeded or not, so the refresh or load-more indicator
            // always stops.
            if (isFirstPage) {
                mBinding.srlMainFeed.finishRefresh()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun refreshRecords() {
        // onHiddenChanged calls this for both hiding and showing, so the early return keeps a
        // hidden fragment from loading.
        if (isHidden) {
            return
        }
        // Resetting to 1 makes loadRecords replace the list instead of appending to it.
        page = 1
        AppEventTrack.getInstance().trackClick(
            "712.0.0.0.17334",
            pageName = title,
            extraInfo = mutableMapOf<String, String>().apply {
                put("page_id", pageId.toString())
            }
        )
        loadRecords()
    }

    private fun showDurationTip() {
        val anchor = mBinding.tvFreeDurationTip

        val bundle = Bundle()
        bundle.putString("resource", "duration")
        tipPopup = FreeTimeDetailPopup(anchor.context, bundle)

        // Shifts the popup left of the anchor: by 94dp on fold devices, otherwise by 130 - 82 + 7
        // = 55dp, each term converted to pixels separately.
        val offsetX = if (FoldDeviceUtils.isFoldDevice()) {
            -ResUtils.dpToPx(94f)
        } else {
            -(ResUtils.dpToPx(130f) - ResUtils.dpToPx(82f) + ResUtils.dpToPx(7f))
        }
        tipPopup!!.showAsDropDown(
            anchor,
            offsetX,
            ResUtils.dpToPx(4f),
        )

        AppEventTrack.getInstance().trackClickItem("menuDuraDetail_0_0", title,
            mutableMapOf<String, String>().apply {
                put("page_id", pageId.toString())
            }
        )
    }

    override fun initListener(savedInstanceState: Bundle?) {
        adapter.loadMoreModule.setOnLoadMoreListener { loadRecords() }
        mBinding.flRecordDuration.singleClick {  }

        mBinding.tvFreeDurationTip.singleClick {
            showDurationTip()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Safe calls fall back to -1 when there are no arguments.
        pageId = arguments?.getInt("pageId", -1) ?: -1
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration.Builder()
                .setColor(ResUtils.getColor(R.color.transparent))
                .setSize(ResUtils.dpToPx(8f))
                .build()
        )

        // The tip entry appears only when the game config has a duration specification.
        mBinding.tvFreeDurationTip.visibility = if (GameConfigManager.instance.durationSpecification != null) View.VISIBLE else View.GONE
    }

    // 菜单刷新时重新加载记录
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("menu_fragment_refresh")])
    fun menuFragmentRefresh(event: MenuFragmentRefreshEvent) {
        refreshRecords()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Also runs when the fragment is hidden, where refreshRecords returns at once.
        refreshRecords()
    }

    override fun onPause() {
        super.onPause()
        tipPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshRecords()
    }
}
