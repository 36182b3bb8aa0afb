/*
 * Shows a home feed as a paged grid list. refreshFirstPage and onLoadMore ask the activity-scoped
 * MainViewModel for pages, and observers on mainListResult and moreListResult replace or append
 * adapter rows, while pageNo tracks the next page to request. Scroll callbacks drive
 * RecyclerViewItemExposure, which calls back onItemExposed for per-item tracking, and also add up
 * scrollDistance for the back-press behaviour. An optional game-record row is kept at position 0
 * and is inserted, replaced or removed from gameRecordResult and RxBus login events. Item clicks
 * go to openGame, to banner handling, or to a login flow for VIP links.
 */
package com.zennorio.xianjian.mi.ui.fragment

import unnamed.ResUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennorio.xianjian.mi.R
import com.cloud.mobile.login.MiAuthLogin
import com.zennorio.xianjian.mi.bean.DoubleClickTab
import com.zennorio.xianjian.mi.bean.EmptyViewBean
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.LoginStatusChange
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.NeedRefreshGameRecordEvent
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.ui.adapter.BaseMainViewHolder
import com.zennorio.xianjian.mi.utils.RecyclerViewItemExposure
import unnamed.OnExposureListener
import com.cloud.mobilecloud.util.openGame
import com.zennorio.xianjian.mi.viewmodel.MainViewModel
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvvm.BaseFragment
import com.welbenia.common.report.AppEventTrack
import com.welbenia.common.screenfit.ScreenFitManager
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import common.ToastUtils2
import databinding.FragmentMainBinding
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adapters.MainAdapter
import tracker.AnalyticsTracker
import java.util.HashMap
import kotlin.text.contains
import kotlin.text.replace
import kotlin.text.startsWith

class MainFragment : BaseFragment<FragmentMainBinding>(), OnExposureListener {
    /**
     * Sum of vertical scroll deltas since the last scrollListToTop; onBackPressed compares it with
     * the screen height.
     */
    private var scrollDistance = 0
    /**
     * Set by the has_start_game event and cleared once trackPageExposure re-requests the game
     * record, so that refresh waits until the page is shown again.
     */
    private var needRefreshRecord = false
    /**
     * Number of the next page to request; starts at 1, is reset by refreshFirstPage and goes up
     * after each successful page.
     */
    private var pageNo = 1
    /**
     * Scoped to the host activity, so this instance and its LiveData are shared with anything else
     * using that activity's view models.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val mainAdapter: MainAdapter by lazy {
        MainAdapter()
    }
    /**
     * Created on first use, when it binds to mBinding.recyclerView and registers this fragment as
     * its OnExposureListener.
     */
    private val itemExposure: RecyclerViewItemExposure by lazy {
        RecyclerViewItemExposure(mBinding.recyclerView, this)
    }

    companion object {
        const val PAGE_HOME = "homePage"
        const val LAUNCH_GAME_PREFIX = "cloud://launchgame"
        const val VIP_WEBVIEW_PATH = "app/cloudVIPWebViewActivity"
        /**
         * Passed as the first argument of every requestMainList call in this class.
         */
        const val NO_ID = -1
        /**
         * Page size for both the first page and load-more requests; it is also used to decide when
         * the last page has been reached.
         */
        const val PAGE_SIZE = 5

        @JvmStatic
        fun newInstance() = MainFragment()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int? {
        return R.layout.fragment_main
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.recyclerView.run {
            // With no item animator, setList, setData and removeAt update rows without change
            // animations.
            itemAnimator = null
            setItemViewCacheSize(6)
            layoutManager = GridLayoutManager(this.context, 12)
            adapter = mainAdapter
            mainAdapter.loadMoreModule.run {
                isEnableLoadMore = true
                G(true)
                J(true)
            }
        }
        // Loads page 1 as soon as the list is wired up.
        refreshFirstPage()
    }

    private fun refreshFirstPage() {
        // The loading view appears only when there is nothing to show, so a pull-to-refresh over
        // existing rows keeps them visible.
        if (mainAdapter.data.isEmpty()) {
            mBinding.stateView.showLoading()
        }
        pageNo = 1
        viewModel.requestMainList(NO_ID, PAGE_HOME, pageNo, PAGE_SIZE)
        // Re-enables load-more, which the moreListResult observer turns off after the last page.
        mainAdapter.loadMoreModule.isEnableLoadMore = true
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListeners(savedInstanceState: Bundle?) {
        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        mainAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checks exposure again once scrolling settles, in addition to the check on every
                // onScrolled callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    exposeItems()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only dy is summed, so scrolling back up lowers the total.
                scrollDistance += dy
                exposeItems()
            }
        })
        mainAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        viewModel.mainListResult.observe(this) {
            if (it.isSucceed()) {
                mBinding.recyclerView.visibility = View.VISIBLE
                it.data?.moduleList?.let {
                    // setList replaces all rows, including any game-record row at position 0.
                    mainAdapter.setList(it)
                }
                mBinding.stateView.showContent()
                // After page 1 loads, pageNo becomes 2, so the next load-more asks for page 2.
                pageNo++
                lifecycleScope.launch(Dispatchers.Main) {
                    // Exposure state is reset and rechecked 100 ms later on the main thread, so
                    // rows of the replaced list are counted afresh.
                    delay(100)
                    resetExposureFor()
                    exposeItems()
                }
            } else {
                mBinding.recyclerView.visibility = View.INVISIBLE
                // Result codes 31 and 32 pass true to showError; any other failure passes false.
                val showEmpty = (it.code == 31 || it.code == 32)
                mBinding.stateView.showError(showEmpty)
            }
            // Runs on success and failure alike, so the pull-to-refresh indicator always stops.
            mBinding.refreshLayout.finishRefresh()
        }
        viewModel.moreListResult.observe(this) {
            if (it.isSucceed()) {
                it.data?.moduleList?.let {
                    mainAdapter.addData(it)
                }
                val totalCount = it.data?.totalCount ?: 0
                // Example: totalCount 12 and pageNo 2 after the first page gives 12 <= 10, which
                // is false, so pageNo becomes 3. The next result gives 12 <= 15, so load-more
                // stops and a type-2 row sized by cloud_view_dimen_50 is appended. A missing
                // totalCount counts as 0 and ends paging at once.
                if (totalCount <= pageNo.times(PAGE_SIZE)) {
                    mainAdapter.loadMoreModule.isEnableLoadMore = false
                    mainAdapter.addData(
                        MainItemBean(
                            itemType = 2,
                            emptyBean = EmptyViewBean(
                                emptyHeight = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
                            )
                        )
                    )
                } else {
                    pageNo++
                }
                mainAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // pageNo is left unchanged on failure, so a retried load-more asks for the same
                // page.
                mainAdapter.loadMoreModule.loadMoreFail()
            }

        }
        viewModel.gameRecordResult.observe(this) {
            if (it.isSucceed()) {
                // Tells updateGameRecordItem whether position 0 already holds the record row, so
                // it replaces that row instead of inserting another; failed results change
                // nothing.
                if (hasGameRecordHeader()) {
                    updateGameRecordItem(it.data, true)
                } else {
                    updateGameRecordItem(it.data, false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs any game-record refresh deferred by the has_start_game event.
        trackPageExposure()
    }

    private fun resetExposureFor() {
        itemExposure.reset()
    }

    private fun onLoadMore() {
        requestMoreItems()
    }

    private fun exposeItems() {
        itemExposure.checkExposure()
    }

    override fun onItemExposed(index: Int, firstVisiblePos: Int) {
        // Positions outside the adapter data are ignored.
        val item: MainItemBean = mainAdapter.getItemOrNull(index) ?: return
        Logger.i("index= $index,firstVisiblePos = $firstVisiblePos")
        // Module types 3, 8 and 9 let the visible view holder report its own exposure, but only
        // when it is a BaseMainViewHolder; types 5, 6, 7 and 10 report the item's feedResBean
        // through ItemTracker; other types do nothing.
        when (item.moduleType) {
            3, 8, 9 -> {
                val scrollView = itemExposure.findViewHolder(mBinding.recyclerView, index, firstVisiblePos)
                if (scrollView != null && scrollView is BaseMainViewHolder) {
                    scrollView.onExposure()
                }
            }
            5, 6, 7, 10 -> {
                item.feedResBean?.let { ItemTracker.trackExposure(it) }
            }
            else -> {}
        }
    }

    private fun onRefresh() {
        refreshFirstPage()
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // A missing item or one without feedResBean does nothing, not even click tracking.
        val result = mainAdapter.getItemOrNull(position)
        result?.let {
            it.feedResBean?.let { feedItem ->
                when (feedItem.moduleType) {
                    10 -> {
                        handleBannerClick(feedItem)
                    }
                    else -> {
                        feedItem.gameId?.let { it1 ->
                            openGame(
                                it1
                            )
                        }
                    }
                }
                // The click is tracked after either branch, even when gameId was null.
                ItemTracker.trackClick(feedItem)
            }
        }
    }


    /**
     * resourceType: 0 game, 1 action url, 2 page.
     */
    fun handleBannerClick(feedResBean: FeedResBean) {
        Logger.i("ITEM_BANNER = $feedResBean")
        // Unknown resourceType values are ignored.
        when (feedResBean.resourceType) {
            0 -> {
                feedResBean.gameId?.let { openGame(it) }
            }
            1 -> {
                feedResBean.actionUrl?.let { url ->
                    if (url.startsWith(LAUNCH_GAME_PREFIX)) {
                        try {
                            if (isVipUrlNeedLogin(url)) {
                                startAuthLogin()
                            } else {
                                val replaceUrl = url.replace(LAUNCH_GAME_PREFIX, "")
                                Logger.i("replaceUrl=$replaceUrl")
                                AnalyticsTracker.getInstance().launchGame(replaceUrl, null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        try {
                            // Other URLs open through an ACTION_VIEW intent with NEW_TASK; if
                            // startActivity throws, a toast is shown instead, and a detached
                            // fragment (null activity) does nothing.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity?.startActivity(intent)
                        } catch (e: Exception) {
                            ToastUtils2.showToast("应用未安装，跳转失败")
                        }
                    }
                }

            }
            2 -> {
                // Only pageType 1 opens a page, passing PAGE_HOME as the source; other page types
                // do nothing.
                when (feedResBean.pageType) {
                    1 -> {
                        AnalyticsTracker.getInstance()
                            .openPage(feedResBean.pageId, PAGE_HOME, 1)
                    }
                }
            }
        }
    }

    /**
     * Login is needed only when the URL contains the VIP web view path and the stored userId is 0
     * or below.
     */
    fun isVipUrlNeedLogin(url: String) =
        url.contains(VIP_WEBVIEW_PATH) && MilinkAccount.getInstance().userId <= 0L

    private fun requestMoreItems() {
        viewModel.requestMainList(NO_ID, PAGE_HOME, pageNo, PAGE_SIZE)
    }

    /**
     * Scrolls first, then calls autoRefresh, whose refresh listener calls onRefresh and reloads
     * page 1.
     */
    fun scrollToTopAndRefresh() {
        scrollListToTop()
        mBinding.refreshLayout.autoRefresh()
    }

    fun scrollListToTop() {
        // Zeroed here so the back-press check counts again from the top.
        scrollDistance = 0
        mBinding.recyclerView.scrollToPosition(0)
    }

    @Subscribe(tags = [Tag("double_click_tab")], thread = EventThread.MAIN_THREAD)
    fun onDoubleClickTabEvent(event: DoubleClickTab) {
        scrollToTopAndRefresh()
    }


    override fun onBackPressed(): Boolean {
        Logger.i("scrollDis = $scrollDistance screenHeight = ${ScreenFitManager.getInstance().screenHeight}")
        // Example: with screenHeight 2000 and scrollDistance 2500, back returns to the top,
        // refreshes and consumes the press; at 2000 or less it falls through to the base class.
        if (scrollDistance > ScreenFitManager.getInstance().screenHeight) {
            scrollToTopAndRefresh()
            return true
        }
        return super.onBackPressed()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Tracks on both show and hide; trackPageExposure itself returns early while hidden.
        trackPageExposure()
    }


    fun updateGameRecordItem(data: GameRecordBean?, hasHeader: Boolean) {
        // A null record or an empty gameHistory removes an existing header row and adds none.
        if (data?.gameHistory.isNullOrEmpty()) {
            if (hasHeader) {
                mainAdapter.removeAt(0)
            }
            return
        }
        val gameRecordItem = MainItemBean(
            itemType = 3, gameRecordBean = data
        )
        if (hasHeader) {
            // setData overwrites the existing header; addData at index 0 puts the new row before
            // the feed so it becomes the header.
            mainAdapter.setData(0, gameRecordItem)
        } else {
            mainAdapter.addData(0, gameRecordItem)
        }

    }

    fun hasGameRecordHeader(): Boolean {
        val header = mainAdapter.getItemOrNull(0)
        // Position 0 counts as the game-record header only when its itemType is 3.
        return header != null && header.itemType == 3
    }


    fun startAuthLogin() {
        // Without a host activity no login starts.
        if (this.hostActivity == null) return
        val miAuthLogin = MiAuthLogin(hostActivity!!)
        miAuthLogin.login(this.lifecycleScope, { userInfo: UserResourcesInfo ->
            MilinkAccount.saveAccount(userInfo.userId, userInfo.token, userInfo.mid)
            RxBus.get().post("login_status_change", LoginStatusChange(true))
        }, { code: Int, msg: String ->
            ToastUtils2.showToast(msg)
        })
    }

    @Subscribe(tags = [Tag("login_status_change")], thread = EventThread.MAIN_THREAD)
    fun onMineLoginSuccessEvent(event: LoginStatusChange) {
        // A logout event removes the record header if one is present.
        if (event.hasLogin) {
            requestGameRecord()
        } else if (hasGameRecordHeader()) {
            mainAdapter.removeAt(0)
        }
    }

    @Subscribe(tags = [Tag("has_start_game")], thread = EventThread.MAIN_THREAD)
    fun onNeedRefreshGameRecordEvent(event: NeedRefreshGameRecordEvent) {
        // Only sets the flag; the request itself runs on the next trackPageExposure while the page
        // is visible.
        needRefreshRecord = true
    }

    fun requestGameRecord() {
        viewModel.requestGameRecord(1, 24)
    }

    private fun trackPageExposure() {
        // While hidden, neither the event nor a pending record refresh runs.
        if (isHidden) return
        HashMap<String, String>().apply {
            put("page_type", PAGE_HOME)
            // page_id is always sent as the string "-1".
            put("page_id", (-1).toString())
            AppEventTrack.getInstance().trackEvent(
                property = this,
                pageId = PAGE_HOME,
                eventId = "712.0.0.0.17334"
            )
        }
        // A pending record refresh runs once, then the flag is cleared.
        if (needRefreshRecord) {
            requestGameRecord()
            needRefreshRecord = false
        }
    }

}
