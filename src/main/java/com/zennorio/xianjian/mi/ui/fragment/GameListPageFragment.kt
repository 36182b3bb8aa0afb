/*
 * Shows a paged vertical list of games for one module taken from the fragment arguments, and
 * reports page views and clicks to the event tracker. initView reads the arguments, initData sets
 * up the list and starts the first load, and initListeners wires refresh, load-more and click
 * handlers and observes the view model's refresh and load-more results. The page counter is shared
 * state: resetAndLoad sets it to 1, and each successful result advances it so the next load-more
 * request asks for the following page. The module type decides which view-model request is made.
 */
package com.zennorio.xianjian.mi.ui.fragment

import unnamed.ResUtils
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.utils.onGameStarted
import com.zennorio.xianjian.mi.viewmodel.GameListPageViewModel
import com.welbenia.common.mvvm.BaseFragment
import com.welbenia.common.report.AppEventTrack
import util.ItemDecorationKit
import databinding.GameListPageBinding
import kotlin.jvm.JvmStatic
import adapter.GameListAdapter

class GameListPageFragment : BaseFragment<GameListPageBinding>() {
    private val viewModel: GameListPageViewModel by viewModels()
    private val mAdapter by lazy { GameListAdapter() }
    /**
     * One-based number of the next page to request.
     */
    private var page = 1
    private var scrollDistance = 0
    /**
     * Set from the "fixModule" argument, defaulting to 1, and used to choose the request in
     * resetAndLoad and loadData.
     */
    private var moduleType = 1
    private var moduleId = -1
    val pageName: String = "verticalListPage"

    companion object {
        /**
         * Class-level copy of the module id, readable without an instance and overwritten by each
         * fragment's initView.
         */
        private var moduleId = -1
        fun getModuleId(): Int = moduleId
        fun setModuleId(moduleId: Int) {
            this.moduleId = moduleId
        }

        const val PAGE_SIZE = 15

        @JvmStatic
        fun newInstance(bundle: Bundle?): GameListPageFragment =
            GameListPageFragment().apply {
                arguments = bundle
            }
    }

    // Fixed modules (types 3 and 4) are reported without a module id
    private fun moduleIdText(): String {
        // For example, type 3 gives "" while type 1 with module id 7 gives "7".
        return if (moduleType == 4
            || moduleType == 3
        ) {
            ""
        } else {
            "$moduleId"
        }
    }

    override fun layoutId(savedInstanceState: Bundle?): Int? {
        return R.layout.game_list_page
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key both give -1.
        moduleId = arguments?.getInt("moduleId", -1) ?: -1
        setModuleId(moduleId)
        val moduleName = (arguments?.getString("moduleName", "") ?: "")
        // An empty name keeps whatever title the layout already shows.
        if (moduleName.isNotEmpty()) {
            mBinding.titleText.text = moduleName
        }
        moduleType = arguments?.getInt("fixModule", 1) ?: 1
    }

    override fun initData(savedInstanceState: Bundle?) {
        val map = HashMap<String, String>()
        map["module_type"] = moduleType.toString()
        AppEventTrack.getInstance()
            .trackClick("712.0.0.0.17334", pageName = pageName, params = map)
        mBinding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(ItemDecorationKit.DecorationBuilder()
                    .setSpace(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50))
                    .build())
        }

        resetAndLoad()
    }

    override fun initListeners(savedInstanceState: Bundle?) {
        mBinding.backButton.setOnClickListener {
            val map = HashMap<String, String>()
            map["module_type"] = moduleType.toString()
            map["module_id"] = moduleIdText()
            AppEventTrack.getInstance().trackClickItem(
                "verticalList_back",
                pageName, map
            )
            activity?.finish()
        }

        mBinding.refreshLayout.setOnRefreshListener {
            resetAndLoad()
        }
        // Load-more requests go through loadData, which asks for the current value of page.
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance += dy
            }
        })

        // The position in the list is reported as pos_rank, and a null game or game id is reported
        // as "null" without calling onGameStarted.
        mAdapter.setOnItemClickListener { _, _, position ->
            val game = mAdapter.g0(position)
            game?.gameId?.let { onGameStarted(it) }
            val map = HashMap<String, String>()
            map["module_type"] = moduleType.toString()
            map["module_id"] = moduleIdText()
            map["pos_name"] = "${game?.gameId}"
            map["pos_rank"] = position.toString()
            AppEventTrack.getInstance().trackClickItem(
                "verticalList_game",
                pageName, map
            )
        }

        viewModel.refreshResult.observe(this) {
            if (it.isSucceed) {
                mBinding.recyclerView.visibility = View.VISIBLE
                it.data?.resourceList?.let { list ->
                    mAdapter.q1(list)
                }
                mBinding.stateLayout.showContent()
                // After the first page succeeds, page becomes 2, so the first load-more asks for
                // page 2.
                page++
            } else {
                mBinding.recyclerView.visibility = View.INVISIBLE
                // The flag passed to showError is true only for result codes 31 and 32.
                mBinding.stateLayout.showError(
                    it.code == 31
                            || it.code == 32
                )
            }

            // Runs on success and failure alike, so the pull-to-refresh indicator always stops.
            mBinding.refreshLayout.finishRefresh()
        }
        viewModel.loadMoreResult.observe(this) {
            if (it.isSucceed) {
                it.data?.resourceList?.let { list ->
                    mAdapter.s(list)
                }

                val totalCount = it.data?.totalCount ?: 0
                // For example, with totalCount 40 and page 2, 40 > 30, so page becomes 3; at page
                // 3, 40 <= 45 turns load-more off. A missing count counts as 0 and also turns it
                // off.
                if (totalCount <= page * PAGE_SIZE) {
                    mAdapter.loadMoreModule.isEnableLoadMore = false
                } else {
                    page++
                }
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun resetAndLoad() {
        page = 1
        // Only types 1, 3 and 4 make a request, and type 3 leaves the load-more switch unchanged.
        when (moduleType) {
            1 -> {
                viewModel.loadData(moduleId, page, PAGE_SIZE)
                mAdapter.loadMoreModule.isEnableLoadMore = true
            }

            3 -> {
                viewModel.loadByModule(page, PAGE_SIZE, moduleType)
            }

            4 -> {
                viewModel.loadByModule(page, PAGE_SIZE, moduleType)
                mAdapter.loadMoreModule.isEnableLoadMore = true
            }
        }
    }

    private fun loadData() {
        // Module type 3 is loaded in one page only
        if (moduleType == 3) {
            // Type 3 ends load-more at once without asking for another page.
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        // Type 3 and any other unlisted type make no request here.
        when (moduleType) {
            1 -> viewModel.loadData(moduleId, page, PAGE_SIZE)
            4 -> viewModel.loadByModule(page, PAGE_SIZE, moduleType)
        }
    }
}
