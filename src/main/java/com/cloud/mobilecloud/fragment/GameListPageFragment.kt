/*
 * Shows one module's games as a vertical, paged list, and the module type read from the arguments
 * decides how pages are requested. initData sends a page-view event, sets up the RecyclerView and
 * asks for the first page. The view model answers through two LiveData streams: one replaces the
 * list and the other appends to it. Both streams share a page counter that only advances on
 * success. Scroll events drive an exposure helper that calls back into onFirstVisiblePosChanged
 * for view events, while item clicks open a game or show a tip dialog and send click events.
 */
package com.cloud.mobilecloud.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cloud.common.net.entity.HttpExp
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobile.databinding.FragmentGameListPageBinding
import com.cloud.mobilecloud.util.createGameItemTipDialog
import com.cloud.mobilecloud.util.gamePreLogin
import com.cloud.mobilecloud.util.isX86Arch
import com.cloud.mobilecloud.util.openGame
import com.cloud.viewmodel.GameListPageViewModel
import com.welbenia.common.mvi.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DividerItemDecoration
import kotlinx.coroutines.Dispatchers
import unnamed.MobileGameListAdapter
import unnamed.Logger
import unnamed.RecyclerExposureHelper
import unnamed.ResUtils
import unnamed.VisiblePositionListener

class GameListPageFragment : BaseFragment<FragmentGameListPageBinding>(), VisiblePositionListener {

    private var scrollY = 0

    /**
     * Next page to request: reloadFirstPage sets it to 1, and it goes up after each successful
     * refresh and each non-empty load-more page.
     */
    private var page = 1

    val pageName = "verticalListPage"

    /**
     * Set from the "fixModule" argument, default 1. Type 1 loads sub-pages by moduleId, type 4
     * pages by module, and type 3 loads a single page with load-more turned off.
     */
    private var moduleType = 1

    /**
     * Kept per instance and set from the arguments in initView.
     */
    private var moduleId  = -1

    private val viewModel: GameListPageViewModel by viewModels()

    private val mAdapter: MobileGameListAdapter by lazy { MobileGameListAdapter() }

    // Module types 3 and 4 report no module id
    private val moduleIdText: String
        get() {
            // For example, type 1 with moduleId 7 gives "7", while type 3 gives "" whatever the id
            // is.
            return if (moduleType == 3 ||
                moduleType == 4) ""
            else moduleId.toString()
        }

    /**
     * Lazy because it needs mBinding, which exists only once the view is bound. Passing this as
     * the listener sends its callbacks to onFirstVisiblePosChanged.
     */
    private val itemExposure: RecyclerExposureHelper by lazy {
        RecyclerExposureHelper(mBinding.recyclerView, this)
    }

    private fun reportExposure() {
        itemExposure.scheduleCheck()
    }

    private fun loadMore() {
        // Type 3 has only one page, so a load-more trigger just closes the footer, and neither
        // request branch below matches it.
        if (moduleType == 3) {
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        // Pages are requested 15 items at a time
        if (moduleType == 1) {
            // page already holds the next page number here, because the observers advance it.
            // After the first page loads it is 2.
            viewModel.loadSubPageData(moduleId, page, 15)
        } else if (moduleType == 4) {
            viewModel.loadByModule(page, 15, moduleType)
        }
    }

    private fun reloadFirstPage() {
        // Set back to 1 so the refresh observer's increment leaves it at 2 for the next load-more.
        page = 1
        mAdapter.loadMoreModule.isEnableLoadMore = true
        when (moduleType) {
            1 -> {
                viewModel.loadSubPageData(moduleId, page, 15)
            }
            3 -> {
                viewModel.loadByModule(page, 15, moduleType)
                // Turned off after the request, so a type 3 list never pages.
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
            4 -> {
                viewModel.loadByModule(page, 15, moduleType)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): GameListPageFragment {
            return GameListPageFragment().apply {
                // The bundle should carry "moduleId", "moduleName" and "fixModule", which initView
                // reads.
                arguments = bundle
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.titleBack.setOnClickListener {
            val eventParams = hashMapOf(
                "module_type" to moduleType.toString(),
                "module_id" to moduleIdText,
            )
            AppEventTrack.getInstance().trackClickItem("verticalList_back", pageName, eventParams)
            activity?.finish()
        }

        mBinding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        // With auto load-more, the adapter calls the listener above, and so loadMore, when the
        // footer comes into view.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
            }
        })
        mAdapter.addChildClickViewIds(R.id.tv_cloud_game, R.id.fl_root)
        // Type 3 opens the game on either child view. Other types open it on tv_cloud_game only
        // after gamePreLogin, and show the tip dialog on fl_root. The click event is sent even
        // when the item is null, and pos_name is then "null".
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter.getItem(position)
            data?.gameId?.let { gameId ->
                if (moduleType == 3) {
                    openGame(gameId, pageName, isX86Arch(data.architecture))
                } else {
                    if (view.id == R.id.tv_cloud_game) {
                        gamePreLogin(activity) {
                            openGame(gameId, pageName, isX86Arch(data.architecture))
                        }
                    } else {
                        createGameItemTipDialog(pageName, moduleType.toString(), moduleIdText, data).showDialog(childFragmentManager)
                    }
                }
            }
            val eventParams = hashMapOf(
                "module_type" to moduleType.toString(),
                "module_id" to moduleIdText,
                "pos_name" to "${data?.gameId}",
                "pos_rank" to position.toString(),
            )
            AppEventTrack.getInstance().trackClickItem("verticalList_game", pageName, eventParams)
        }

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is checked when scrolling stops as well as on each scroll delta below.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                scrollY += dy

                reportExposure()
            }
        })

        viewModel.refreshLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                mBinding.recyclerView.visibility = View.VISIBLE
                // A null list leaves the adapter contents unchanged but counts as size 0 in the
                // check below.
                val list = response.data?.resourceList
                list?.let {
                    mAdapter.setList(list)
                }

                val size = list?.size ?: 0
                // A page shorter than 15 items is taken as the last one. For example, 9 items
                // turns load-more off.
                if (size < 15) {
                    mAdapter.loadMoreModule.isEnableLoadMore = false
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                mBinding.resLoadView.hideLoading()
                page += 1

                // Waits 100 ms on the main thread, then resets the exposure helper before
                // scheduling a check, so the new list's items can be reported.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    refreshExposure()
                    reportExposure()
                }
            } else {
                mBinding.recyclerView.visibility = View.INVISIBLE
                // The flag passed to the fail view is true only for the unknown-host and timeout
                // codes.
                mBinding.resLoadView.showFailView(response.code == HttpExp.HTTP_UNKNOWN_HOST.code || response.code == HttpExp.HTTP_TIMEOUT.code)
            }
            // Runs on both success and failure, so the pull-to-refresh indicator always stops.
            mBinding.refreshLayout.finishRefresh()
        }
        viewModel.loadMoreLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                // An empty or null page ends paging without advancing page.
                if (response.data?.resourceList.isNullOrEmpty()) {
                    mAdapter.loadMoreModule.isEnableLoadMore = false
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    response.data?.resourceList?.let {
                        mAdapter.addData(it)
                    }
                    page += 1
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // A failure leaves page unchanged, so a retry asks for the same page again.
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun refreshExposure() {
        itemExposure.reset()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments, moduleId is -1 and moduleType falls back to 1.
        moduleId = arguments?.getInt("moduleId", -1) ?: -1
        val moduleName = arguments?.getString("moduleName", "") ?: ""
        if (moduleName.isNotEmpty()) {
            mBinding.titleName.text = moduleName
        }
        // reloadFirstPage in initData branches on this value, so it must be set before initData
        // runs.
        moduleType = arguments?.getInt("fixModule", 1) ?: 1
    }

    override fun initData(savedInstanceState: Bundle?) {
        val eventParams = hashMapOf(
            "module_type" to moduleType.toString(),
        )

        // The page-view event carries only module_type, not module_id.
        AppEventTrack.getInstance().trackPv("712.0.0.0.17334", null, pageName, eventParams, null, null)


        mBinding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@GameListPageFragment.mAdapter

            addItemDecoration(
                DividerItemDecoration.Builder()
                    .setSize(ResUtils.dpToPx(16F))
                    .build()
            )
        }

        mAdapter.loadMoreModule.isEnableLoadMore = true

        // Starts the first load, which the refreshLiveData observer set up in initListener
        // handles.
        reloadFirstPage()
    }

    override fun onFirstVisiblePosChanged(index: Int, firstVisiblePos: Int) {
        // If the adapter has no item at index, no view event is sent.
        val listData = mAdapter.getItem(index) ?: return
        Logger.debug("index= $index,firstVisiblePos = $firstVisiblePos")

        val eventParams = hashMapOf(
            "module_type" to moduleType.toString(),
            "module_id" to moduleIdText,
            "pos_name" to "${listData.gameId}",
            "pos_rank" to index.toString(),
        )

        AppEventTrack.getInstance().trackViewItem("verticalList_game", pageName, eventParams)
    }
}
