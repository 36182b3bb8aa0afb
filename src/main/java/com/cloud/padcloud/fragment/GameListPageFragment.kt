/*
 * Shows one module's games as a paged grid that spans 24 columns, loading 15 items per request
 * through GameListPageViewModel and tracking page views, clicks and item exposure. initView reads
 * moduleId, the title and fixModule (kept as moduleType) from the arguments. initData sets up the
 * list and starts the first refresh. initListener wires the refresh, load-more, click and scroll
 * callbacks and observes the two LiveData results. Requests and results share the page counter,
 * and moduleType picks both the view-model call and the click behaviour.
 */
package com.cloud.padcloud.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cloud.common.net.entity.HttpExp
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobile.databinding.PadFragmentGameListPageBinding
import com.cloud.mobilecloud.util.createGameItemTipDialog
import com.cloud.mobilecloud.util.gamePreLogin
import com.cloud.mobilecloud.util.isX86Arch
import com.cloud.mobilecloud.util.openGame
import com.cloud.viewmodel.GameListPageViewModel
import com.welbenia.common.mvi.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import unnamed.GameListAdapter
import unnamed.Logger
import unnamed.RecyclerExposureHelper
import unnamed.VisiblePositionListener
import unnamed.applyMargin
import unnamed.computeEdgeMargin
import kotlinx.coroutines.launch
import unnamed.setViewMargins

/**
 * 分页展示游戏列表的页面
 */
class GameListPageFragment : BaseFragment<PadFragmentGameListPageBinding>(), VisiblePositionListener {
    companion object {
        /**
         * The bundle becomes the arguments as given; initView reads the keys moduleId, moduleName
         * and fixModule from it, falling back to -1, the layout's own title and 1.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): GameListPageFragment =
            GameListPageFragment().apply {
                arguments = bundle
            }
    }

    /**
     * Next page to request: refreshData resets it to 1 and each successful refresh, or each
     * successful load-more that returns items, adds one, so a load-more after the first refresh
     * asks for page 2.
     */
    private var page = 1

    val pageName = "verticalListPage"

    /**
     * Filled from fixModule in initView; type 1 loads by moduleId, types 3 and 4 load by module
     * type, and type 3 never requests a second page and skips pre-login on clicks.
     */
    private var moduleType = 1

    private var moduleId = -1

    private val viewModel: GameListPageViewModel by viewModels()

    /**
     * The 24 passed here equals the span count of the GridLayoutManager set in initData.
     */
    private val adapter: GameListAdapter by lazy {
        GameListAdapter(24)
    }

    /**
     * Created on first use because it needs binding.recyclerView; this fragment is its listener,
     * so it reports back through onFirstVisiblePosChanged.
     */
    private val itemExposure: RecyclerExposureHelper by lazy {
        RecyclerExposureHelper(binding.recyclerView, this)
    }

    // 累计的纵向滑动距离
    private var scrollY = 0

    /**
     * Uses moduleType and moduleId, which keep their defaults 1 and -1 unless initView has already
     * read the arguments.
     */
    override fun initData(savedInstance: Bundle?) {
        val map = HashMap<String, String>()
        map["module_type"] = moduleType.toString()
        val pvId = "712.0.0.0.17334"
        AppEventTrack.instance.trackPv(pvId, null, pageName, map)

        binding.recyclerView.let {
            it.itemAnimator = null
            it.layoutManager = GridLayoutManager(it.context, 24)
            it.adapter = adapter
        }
        // Turned on before refreshData so that refreshData can turn it off again for type 3.
        adapter.loadMoreModule.isEnableLoadMore = true
        refreshData()

        applyMargin(binding.recyclerView, computeEdgeMargin())
        setViewMargins(binding.titleBack, l = computeEdgeMargin())
    }

    override fun initView(savedInstance: Bundle?) {
        moduleId = arguments?.getInt("moduleId", -1) ?: -1
        val moduleName = arguments?.getString("moduleName", "") ?: ""
        if (moduleName.isNotEmpty()) {
            binding.titleName.text = moduleName
        }
        // moduleType drives refreshData, loadMoreData, click handling and all tracking properties.
        moduleType = arguments?.getInt("fixModule", 1) ?: 1

    }

    /**
     * UI事件监听
     * @param savedInstance 恢复数据
     */
    override fun initListener(savedInstance: Bundle?) {
        binding.titleBack.setOnClickListener {
            val properties = HashMap<String, String>()
            properties["module_type"] = moduleType.toString()
            properties["module_id"] = getModuleIdText()
            AppEventTrack.instance.trackClickItem("verticalList_back", pageName, properties)

            // The back tap is tracked before finish is called.
            activity?.finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        // Auto load-more calls loadMoreData near the end of the list; refreshData and both result
        // observers turn isEnableLoadMore off when no further page is expected.
        adapter.loadMoreModule.let {
            it.isEnableLoadMore = true
            it.isAutoLoadMore = true
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
            }
        })

        // Taps on these two ids reach the listener below, and view.id tells them apart.
        adapter.addChildClickViewIds(R.id.tv_cloud_game, R.id.fl_root)
        adapter.setOnItemChildClickListener { _, view, position ->
            val gameItem = adapter.getItemOrNull(position)
            // Type 3 opens the game at once; otherwise the tv_cloud_game button goes through
            // gamePreLogin before openGame, a tap elsewhere on an x86 game does the same, and a
            // tap elsewhere on any other game shows the tip dialog. Nothing opens when the item or
            // its gameId is null.
            gameItem?.gameId?.let { id ->
                if (moduleType == 3) {
                    openGame(id, pageName, isX86Arch(gameItem.architecture))
                } else {
                    // view 点击区域
                    if (view.id == R.id.tv_cloud_game) {
                        gamePreLogin(activity) {
                            openGame(id, pageName, isX86Arch(gameItem.architecture))
                        }
                    } else if (isX86Arch(gameItem.architecture)) {
                        gamePreLogin(activity) {
                            openGame(id, pageName, true)
                        }
                    } else {
                        val fragment = createGameItemTipDialog(pageName, moduleType.toString(), getModuleIdText(), gameItem)
                        fragment.showDialog(childFragmentManager)
                    }
                }
            }

            // Tracking runs even for a null item, in which case pos_name becomes the text null;
            // pos_rank is the adapter position, e.g. 0 for the first item.
            val properties = HashMap<String, String>()
            properties["module_type"] = moduleType.toString()
            properties["module_id"] = getModuleIdText()
            properties["pos_name"] = gameItem?.gameId.toString()
            properties["pos_rank"] = position.toString()
            AppEventTrack.instance.trackClickItem("verticalList_game", pageName, properties)
        }
        // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE, so exposure is checked when scrolling
        // stops as well as on each scroll step.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 0) {
                    checkExposure()
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                checkExposure()
            }
        })
        // On success, a null list leaves the old items in place, and fewer than 15 items (the page
        // size) ends load-more: 9 items turn it off, while 15 turn it back on for every type
        // except 3.
        viewModel.refreshLiveData.observe(this) {
            if (it.isSucceed()) {
                binding.recyclerView.visibility = View.VISIBLE
                val dataList = it.data?.resourceList
                if (dataList != null) {
                    adapter.setList(dataList)
                }
                if ((dataList?.size ?: 0) < 15) {
                    adapter.loadMoreModule.let { loadMoreModule ->
                        loadMoreModule.isEnableLoadMore = false
                        loadMoreModule.loadMoreComplete()
                    }
                } else if (moduleType != 3) {
                    adapter.loadMoreModule.isEnableLoadMore = true
                }
                binding.resLoadView.hideLoading()
                // Runs even when the list is empty; after a first refresh page goes from 1 to 2.
                page++
                lifecycleScope.launch(Dispatchers.Main) {
                    // Exposure is reset and rechecked 100 ms after setList, once the new items
                    // have had time to be laid out.
                    delay(100)
                    reportExposure()
                    checkExposure()
                }
            } else {
                binding.recyclerView.visibility = View.INVISIBLE
                // Unknown-host and timeout codes pass true to showFailView; every other failure
                // code passes false.
                val isNoNet = it.code == HttpExp.HTTP_UNKNOWN_HOST.code || it.code == HttpExp.HTTP_TIMEOUT.code
                binding.resLoadView.showFailView(isNoNet)
            }
            // Runs for both outcomes, so the pull-to-refresh indicator always stops.
            binding.refreshLayout.finishRefresh()
        }

        // 加载更多
        viewModel.loadMoreLiveData.observe(this) {
            if (it.isSucceed()) {
                val dataList = it.data?.resourceList
                // An empty or null page marks the end: load-more is turned off and page is not
                // advanced.
                if (dataList.isNullOrEmpty()) {
                    // 加载完毕，隐藏加载更多
                    adapter.loadMoreModule.let { loadMoreModule ->
                        loadMoreModule.isEnableLoadMore = false
                        loadMoreModule.loadMoreComplete()
                    }
                    return@observe
                }
                it.data?.resourceList?.let { itemList ->
                    adapter.addData(itemList)
                }
                page++
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                // A failed page leaves page unchanged, so a retry asks for the same page again.
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun checkExposure() {
        itemExposure.scheduleCheck()
    }

    /**
     * Type 3 only turns load-more off and sends no request; types 1 and 4 ask for the current page
     * with 15 items; any other type sends nothing.
     */
    private fun loadMoreData() {
        if (moduleType == 3) {
            adapter.loadMoreModule.let { loadMoreModule ->
                loadMoreModule.isEnableLoadMore = false
                loadMoreModule.loadMoreComplete()
            }
        }
        when(moduleType) {
            1 -> {
                viewModel.loadSubPageData(moduleId, page, 15)
            }
            4 -> {
                viewModel.loadByModule(page, 15, moduleType)
            }
        }
    }

    /**
     * The refresh observer later replaces the list and moves page on to 2.
     */
    private fun refreshData() {
        page = 1
        when(moduleType) {
            1 -> {
                viewModel.loadSubPageData(moduleId, page, 15)
            }
            3 -> {
                viewModel.loadByModule(page, 15, moduleType)
                adapter.loadMoreModule.isEnableLoadMore = false  // 不需要加载更多
            }
            4 -> {
                viewModel.loadByModule(page, 15, moduleType)
            }
        }
    }

    /**
     * Clears the helper's exposure state after each successful refresh, just before checkExposure
     * runs again.
     */
    private fun reportExposure() {
        itemExposure.reset()
    }

    /**
     * Types 3 and 4 send empty module_id text because they load by module type rather than
     * moduleId; every other type sends moduleId, e.g. "-1" when the argument was missing.
     */
    private fun getModuleIdText(): String {
        return when(moduleType) {
            3, 4 -> {
                ""
            }
            else -> {
                moduleId.toString()
            }
        }
    }

    /**
     * Called by itemExposure; an index with no adapter item sends nothing, otherwise a view event
     * is sent with the same properties the click event uses.
     */
    override fun onFirstVisiblePosChanged(index: Int, firstVisiblePos: Int) {
        val itemData = adapter.getItemOrNull(index) ?: return
        Logger.log("index= $index,firstVisiblePos = $firstVisiblePos")
        val properties = HashMap<String, String>()
        properties["module_type"] = moduleType.toString()
        properties["module_id"] = getModuleIdText()
        properties["pos_name"] = itemData.gameId.toString()
        properties["pos_rank"] = index.toString()
        AppEventTrack.instance.trackViewItem("verticalList_game", pageName, properties)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every item is rebound so the grid redraws for the new configuration; the margins set in
        // initData are not computed again here.
        adapter.notifyDataSetChanged()
    }
}
