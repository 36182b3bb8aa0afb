/*
 * Shows a paged vertical list of games for one module, whose id and title come from the fragment
 * arguments. initData reads those arguments, initView sets up the RecyclerView and sends the first
 * request, and initListener wires the back button, pull-to-refresh, load-more, row clicks and the
 * observers of the view model's two result streams. The page counter links requests to responses:
 * refreshList resets it to 1, and each successful response advances it so the next request asks
 * for the following page. Tapping a row launches that game and reports a click with its position.
 */
package com.zennorio.xianjian.mi.game

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import utils.DimenUtil
import utils.SpaceItemDecoration

import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.viewmodel.GameListPageViewModel
import com.welbenia.common.mvvm.BaseFragment
import com.welbenia.common.report.AppEventTrack

import databinding.FragmentGameListPageBinding

import adapters.GameListAdapter

import launcher.GameLauncher

import kotlin.jvm.JvmStatic

class GameListPageFragment : BaseFragment<FragmentGameListPageBinding>() {
    companion object {
        /**
         * Used both as the request size and to decide whether more pages remain.
         */
        const val PAGE_SIZE: Int = 15

        /**
         * Holds the id most recently set by any instance's initData, so other code can read it
         * without a fragment reference.
         */
        private var moduleId: Int = -1
        fun getModuleId(): Int = moduleId

        fun setModuleId(id: Int) {
            moduleId = id
        }
        @JvmStatic
        fun newInstance(bundle: Bundle?): GameListPageFragment {
            return GameListPageFragment().apply {
                arguments = bundle
            }
        }
    }

    private var moduleId: Int = -1
    private var scrollY: Int = 0
    /**
     * One-based number of the page the next request will ask for.
     */
    private var page = 1
    val pageName = "verticalListPage"

    private val viewModel: GameListPageViewModel by viewModels()
    private val adapter: GameListAdapter by lazy {
        GameListAdapter()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.game_list_page_old
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both a missing key and null arguments give -1.
        moduleId = arguments?.getInt("moduleId", -1) ?: -1
        setModuleId(moduleId)
        var moduleName = arguments?.getString("moduleName","") ?: ""
        // An empty name keeps whatever title the layout already shows.
        if (moduleName.isNotEmpty()) {
            mBinding.tvTitle.text = moduleName
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppEventTrack.getInstance().trackViewError(
            "712.0.0.0.17334",
            pageName = pageName,
            params = hashMapOf("module_type" to "1")
        )
        mBinding.rvGameList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@GameListPageFragment.adapter
            val space = DimenUtil.getDimension(R.dimen.cloud_view_dimen_50)
            addItemDecoration(SpaceItemDecoration.Builder()
                .setSpace(space).build())
        }

        // The answer to this first request arrives through the refreshResult observer.
        refreshList()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener {
            AppEventTrack.getInstance().trackClick(
                "verticalList_back",
                pageName,
                hashMapOf("module_type" to "1", "module_id" to "$moduleId")
            )
            activity?.finish()
        }
        mBinding.refreshLayout.O {
            refreshList()
        }
        adapter.i0().setOnLoadMoreListener {
            loadNextPage()
        }
        adapter.i0().apply {
            H(true)
            G(true)
        }
        mBinding.rvGameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
            }
        })

        adapter.setOnItemClickListener { _, _, position ->
            val gameItem = adapter.g0(position)
            gameItem?.gameId?.let {
                GameLauncher.getInstance().launch(it)
            }

            AppEventTrack.getInstance().trackClick(
                "verticalList_game",
                pageName,
                hashMapOf(
                    "module_type" to "1",
                    "module_id" to "$moduleId",
                    "pos_name" to "${gameItem?.gameId}",
                    "pos_rank" to "$position"
                )
            )
        }

        viewModel.refreshResult().observe(this) { result ->
            if (result.isSucceed) {
                mBinding.rvGameList.visibility = View.VISIBLE
                val list = result.data?.resourceList
                list?.apply {
                    adapter.q1(this)
                }
                mBinding.stateView.showContent()
                // After the first page succeeds, page becomes 2, so the next loadNextPage asks for
                // the second page.
                page++
            } else {
                mBinding.rvGameList.visibility = View.INVISIBLE
                val isNetError = result.code == 31 || result.code == 32
                mBinding.stateView.showError(isNetError)
            }
            // Runs on both success and failure.
            mBinding.refreshLayout.P()
        }

        viewModel.loadMoreResult().observe(this) { result ->
            if (result.isSucceed) {
                val list = result.data?.resourceList
                list?.apply {
                    adapter.s(this)
                }
                // Stops paging once the pages fetched cover totalCount. For example, with a
                // totalCount of 40, page is 2 after the refresh. Loading page 2 gives 40 <= 30,
                // which is false, so page becomes 3. Loading page 3 gives 40 <= 45, which is true,
                // so load-more is turned off. A missing totalCount counts as 0 and ends paging at
                // once.
                if ((result.data?.totalCount ?: 0) <= page * PAGE_SIZE) {
                    adapter.i0().H(false)
                } else {
                    page++
                }
                adapter.i0().z()
            } else {
                adapter.i0().D()
            }
        }
    }

    fun loadNextPage() {
        viewModel.requestGameList(moduleId, page, PAGE_SIZE)
    }

    /**
     * Resetting page before the request makes a refresh restart from the first page, even after
     * several pages were loaded.
     */
    fun refreshList() {
        page = 1
        viewModel.requestGameList(moduleId, page, PAGE_SIZE)
        adapter.i0().H(true)
    }

}
