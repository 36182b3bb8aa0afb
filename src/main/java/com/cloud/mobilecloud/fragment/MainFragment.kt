/*
 * Shows the home feed as a 12-span grid with pull-to-refresh and paged load-more, requesting pages
 * from the activity-scoped MainViewModel and applying results in LiveData observers. The first
 * page replaces the list, with moduleType 7 items kept only when they fall inside complete rows
 * for the device layout. Later pages are appended, and the filter runs again when the
 * configuration or multi-window mode changes. A game-record item at position 0 is inserted,
 * replaced or removed from record responses and RxBus login events, while another RxBus event
 * defers a record reload until the page is next visible. Clicks lead to a game launch, a tip
 * dialog or banner URLs, and the scroll offset drives exposure checks and the refresh on leaving
 * after a long scroll.
 */
package com.cloud.mobilecloud.fragment

import unnamed.ResUtils
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cloud.common.net.entity.HttpExp
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.databinding.FragmentMainBinding
import com.cloud.mobile.login.MiAuthLogin
import com.cloud.mobilecloud.adapter.provider.BaseMainViewHolder
import com.cloud.mobilecloud.util.createFeedGameTipDialog
import com.cloud.mobilecloud.util.gamePreLogin
import com.cloud.mobilecloud.util.isX86Arch
import com.cloud.mobilecloud.util.openGame
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.MainViewModel
import com.zennorio.xianjian.mi.bean.EmptyViewBean
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.event.GamePreLoginEvent
import com.zennorio.xianjian.mi.bean.event.LoginStatusChange
import com.zennorio.xianjian.mi.bean.event.NeedRefreshGameRecordEvent
import com.zennorio.xianjian.mi.bean.event.ShowTipDialogEvent
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.screenfit.ScreenFitManager
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.App
import unnamed.DeviceTypeUtils
import kotlinx.coroutines.Dispatchers
import unnamed.FeedTrackReporter
import unnamed.FoldDeviceUtils
import unnamed.LaunchTimer
import unnamed.Logger
import unnamed.MainProviderAdapter
import unnamed.Refreshable
import unnamed.RecyclerExposureHelper
import unnamed.ToastHelper
import unnamed.VisiblePositionListener

class MainFragment : BaseFragment<FragmentMainBinding>(), VisiblePositionListener,
    Refreshable {
    /**
     * Scoped to the activity, so the view model and its LiveData outlive this fragment's view and
     * can be shared with other fragments of the same activity.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Only scrollToTop resets it, and shouldRetainState compares it with the screen height when
     * the user leaves the page.
     */
    private var scrollOffset = 0    // 标识总滚动距离

    // 标记是否需要刷新上次玩过的游戏信息
    private var needRefreshGameRecord = false

    /**
     * Next page to request: loadFirstPage sets it to 1, and each successful response that is not
     * the last page advances it, so after the first page loadNextPage asks for page 2.
     */
    private var pageIndex: Int = 1

    private val mainAdapter: MainProviderAdapter by lazy {
        MainProviderAdapter()   // 组合类型adapter
    }
    /**
     * Lazy because it needs binding.recyclerView, which exists only after the view is created;
     * this fragment is passed in as its listener.
     */
    private val itemExposure: RecyclerExposureHelper by lazy {
        RecyclerExposureHelper(
            binding.recyclerView,
            this
        )
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onPermissionResult(granted)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Pull-to-refresh always restarts from page 1.
        binding.srlMainFeed.setOnRefreshListener {
            loadFirstPage()
        }
        // Load-more requests whatever page pageIndex currently holds.
        mainAdapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is checked when scrolling settles and also on every scroll step below.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is negative when scrolling up, so this is the net distance from the top
                // rather than total travel.
                scrollOffset += dy
                reportExposure()
            }
        })
        mainAdapter.setOnItemClickListener { _, _, position ->
            handleItemClick(position)
        }
        viewModel.refreshLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                binding.recyclerView.visibility = View.VISIBLE
                // A null data or module list leaves the current list untouched, but the loading
                // view is still hidden and pageIndex still advances.
                response.data?.moduleList?.also { moduleList ->
                    mainAdapter.setItems(moduleList)
                    // The full list goes to setItems and only the filtered copy is displayed;
                    // reapplyFilter later filters mainAdapter.items again when the layout changes.
                    mainAdapter.setList(moduleList.filter(itemFilter))
                }
                binding.resLoadView.hideLoading()
                pageIndex++
                lifecycleScope.launch(Dispatchers.Main) {
                    // Waits 100 ms on the main thread after the new list is set, then resets the
                    // exposure state before checking, so the check runs against the new list.
                    delay(100)
                    refreshExposure()
                    reportExposure()
                }
            } else {
                // INVISIBLE keeps the list's layout space while the fail view shows; the flag
                // passed is true only for the unknown-host and timeout codes.
                binding.recyclerView.visibility = View.INVISIBLE
                binding.resLoadView.showFailView(
                    response.code == HttpExp.HTTP_UNKNOWN_HOST.code || response.code == HttpExp.HTTP_TIMEOUT.code
                )
            }
            // Runs on success and failure alike, so the refresh indicator stops in both cases.
            binding.srlMainFeed.finishRefresh()
        }
        viewModel.loadMoreLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                // Later pages are appended as received, without itemFilter.
                response.data?.moduleList?.also {
                    mainAdapter.addData(
                        it
                    )
                }
                // On the last page, load-more is switched off and a moduleType 2 item with a 16 dp
                // empty view closes the list; pageIndex is not advanced.
                if (response.data?.isLastPage == true) {
                    mainAdapter.loadMoreModule.isEnableLoadMore = false
                    mainAdapter.addData(
                        MainItemBean(
                            moduleType = 2,
                            emptyViewBean = EmptyViewBean(
                                ResUtils.dpToPx(16f)
                            )
                        )
                    )
                } else {
                    pageIndex++
                }
                // Marks the page as finished so the load-more module can trigger again; a failed
                // page calls loadMoreFail instead.
                mainAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mainAdapter.loadMoreModule.loadMoreFail()
            }
        }
        viewModel.gameRecordLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                // When a game-record item already sits at position 0, the response replaces or
                // removes it; otherwise a non-empty record is inserted at position 0.
                if (isFirstItemGameRecord()) {
                    updateGameRecordItem(response.data, true)
                } else {
                    updateGameRecordItem(response.data, false)
                }
            }
        }

    }

    /**
     * Only moduleType 7 items can be hidden; every other item passes.
     */
    private val itemFilter: (MainItemBean) -> Boolean = { item ->
        if (item.moduleType == 7) {
            shouldShowItem(item)
        } else {
            true
        }
    }

    /**
     * The -1 start lets the first reapplyFilter call pass the 150 ms check.
     */
    private var lastRefreshTime = -1L

    // 当前Layout平铺下的筛选条件
    private fun shouldShowItem(item: MainItemBean): Boolean {
        // A missing feed resource counts as 0 items, so computeMaxIndex returns -1 and the item is
        // hidden.
        val feedItemSize = item.feedResBean?.itemTotalCount ?: 0
        // Example on a fold device with 10 items: the maximum index is 10 / 3 * 3 - 1 = 8, so the
        // item at index 9 is dropped.
        return if (FoldDeviceUtils.isMultiDisplay()) {
            if (FoldDeviceUtils.isFoldDevice()) {
                // 折叠屏竖屏 每行3个不截断展示
                (item.feedResBean?.curModuleIndex ?: 0) <= computeMaxIndex(
                    feedItemSize,
                    3
                )
            } else if (FoldDeviceUtils.isNormalLayout()) {
                // 折叠屏横屏、Pad竖屏一行4个不截断展示
                (item.feedResBean?.curModuleIndex ?: 0) <= computeMaxIndex(
                    feedItemSize,
                    4
                )
            } else {
                // Pad横屏每行6个
                (item.feedResBean?.curModuleIndex ?: 0) <= computeMaxIndex(
                    feedItemSize,
                    6
                )
            }
        } else {
            // 不是Pad也不是折叠屏的时候默认4个可以不截断
            (item.feedResBean?.curModuleIndex ?: 0) <= computeMaxIndex(feedItemSize, 4)
        }
    }

    /**
     * 重新加载数据
     * 防抖动（连续调用间隔小于150ms不会执行）
     */
    private fun reapplyFilter() {
        // Other devices skip the rebuild; when the device is not multi-display, shouldShowItem
        // always uses 4 columns.
        if (!DeviceTypeUtils.isTablet() && !FoldDeviceUtils.isMultiDisplay()) return
        val t = SystemClock.elapsedRealtime()
        // Example: after a call at 1000 ms, a call at 1100 ms is dropped because the gap is only
        // 100 ms, and a call at 1200 ms passes because it is 200 ms after the last call that ran.
        if (t - lastRefreshTime < 150) return
        lastRefreshTime = t
        // Clearing the pool, removing the child views and reassigning the adapter make every
        // holder be created again for the new configuration before the list is filtered again.
        binding.recyclerView.recycledViewPool.clear()
        binding.recyclerView.removeAllViews()
        binding.recyclerView.adapter = mainAdapter // 触发重建要显示的 ViewType
        // With nothing loaded yet, there is nothing to filter.
        if (mainAdapter.items.isEmpty()) return
        mainAdapter.setList(mainAdapter.items.filter(itemFilter))
    }


    /**
     * 返回最大index
     * 假设：7个，3列的情况 居中对齐的布局
     * 0 1 2
     *  3 4 5
     * 6
     * 当前最大下标应该是5
     * @param feedItemSize 当前个数
     * @param singleMaxItem 单行最大显示数
     */
    private fun computeMaxIndex(feedItemSize: Int, singleMaxItem: Int): Int {
        // Returns -1 when there is not even one full row; with 2 items and 4 columns, no index is
        // at most -1, so all of them are hidden.
        return if (feedItemSize == 0 || singleMaxItem == 0 || feedItemSize < singleMaxItem) {
            -1
        } else {
            // Integer division drops the partial row: 9 items in 4 columns give 2 rows and a
            // maximum index of 7, so index 8 is hidden.
            val line = feedItemSize / singleMaxItem
            return line * singleMaxItem - 1
        }
    }

    companion object {
        fun createFragment(): MainFragment {
            return MainFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Queued through handler.post, so the permission request runs after initView returns.
        handler.post {
            requestNotificationPermission()
        }
    }

    // 重置滚动距离
    fun scrollToTop() {
        scrollOffset = 0
        // 列表上滑到最顶部
        binding.recyclerView.scrollToPosition(0)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // With no item animator, updates such as setData at position 0 apply without change
            // animations.
            itemAnimator = null
            setItemViewCacheSize(6) // 6个够了
            layoutManager = GridLayoutManager(context, 12)
            adapter = mainAdapter
        }
        with(mainAdapter.loadMoreModule) {
            isEnableLoadMore = true
            // Load-more may fire automatically even when the first page does not fill the screen.
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
        }

        binding.root.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Logs the time once: the listener removes itself and returns false, which cancels
                // that single draw pass.
                LaunchTimer.logElapsed("Fragment 首帧绘制时间：")
                binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }

    override fun onFirstVisiblePosChanged(index: Int, firstVisiblePos: Int) {
        // Positions with no item are ignored, and moduleTypes not listed below report nothing.
        mainAdapter.getItemOrNull(index)?.let { bean ->
            Logger.log("index= $index,firstVisiblePos = $firstVisiblePos")
            when (bean.moduleType) {
                3, 8, 9 -> {
                    // Only holders that are BaseMainViewHolder get onItemExposed; a missing holder
                    // is skipped.
                    itemExposure.getViewHolderAt(binding.recyclerView, index, firstVisiblePos)
                        ?.let { vh ->
                            if (vh is BaseMainViewHolder) {
                                vh.onItemExposed()
                            }
                        }
                }
                4 -> {
                    // Reported with index -1 and the page name homePage.
                    bean.moduleBean?.let { moduleBean ->
                        FeedTrackReporter.trackModuleMoreClick(
                            moduleBean,
                            -1,
                            "homePage"
                        )

                    }
                }
                5, 6, 7, 10, 11 -> {
                    bean.feedResBean?.let { feedResBean ->
                        FeedTrackReporter.trackFeedClick(
                            feedResBean
                        )
                    }
                }
            }
        }

    }


    private fun reportExposure() {
        itemExposure.checkExposure()
    }

    private fun refreshExposure() {
        itemExposure.reset()
    }

    /**
     * 处理MainAdapter的点击事件
     */
    private fun handleItemClick(position: Int) {
        // A click on an item without a feed resource does nothing, not even tracking.
        val mainBean = mainAdapter.getItemOrNull(position) ?: return
        val feed = mainBean.feedResBean ?: return
        // 处理嵌入H5类型视频点击事件
        if (feed.moduleType == 10) {
            handleBannerClick(feed)
        } else {
            // Without a gameId nothing opens, but the click is still reported below; x86 games
            // open after pre-login with the flag set to true, and any other architecture gets the
            // tip dialog.
            feed.gameId?.let { targetId ->
                if (isX86Arch(feed.architecture)) {
                    gamePreLogin(activity, {
                        openGame(targetId, "homePage", true)
                    })
                } else {
                    createFeedGameTipDialog("homePage", feed)
                        .showDialog(childFragmentManager)
                }
            }
        }
        //图片、活动、视频点击事件上报
        FeedTrackReporter.trackFeedShow(
            feed
        )
    }

    /**
     * Dispatches on resourceType: 0 opens the game after pre-login, 2 with pageType 1 opens a game
     * list, and 1 follows actionUrl; other values do nothing.
     */
    fun handleBannerClick(itemBanner: FeedResBean) {
        Logger.log("ITEM_BANNER = $itemBanner")
        when (itemBanner.resourceType) {
            0 -> itemBanner.gameId?.let { gameId ->
                // 打开游戏逻辑
                gamePreLogin(activity, {
                    openGame(gameId, "homePage", isX86Arch(itemBanner.architecture))
                })
            }
            2 -> {
                if (itemBanner.pageType == 1) {
                    AppNavigator.instance.navigateGameList(
                        itemBanner.pageId,
                        "homePage",
                        1
                    )

                }
            }
            1 -> {
                val actionUrl = itemBanner.actionUrl ?: return
                if (actionUrl.startsWith("cloud://launchgame")) {
                    try {
                        // A link to the VIP web page with no valid cached login starts login and
                        // returns, so nothing opens afterwards without another tap.
                        if (actionUrl.needsLoginForUrl()) {
                            startLogin()
                            return
                        }
                        // replace removes every occurrence of the prefix, not only the first.
                        val replaceUrl = actionUrl.replace("cloud://launchgame", "")
                        Logger.log("replaceUrl=$replaceUrl")
                        val targetUrl = if (replaceUrl.startsWith("/app")) {
                            replaceUrl.replaceFirst("/app", "/webView")
                        } else {
                            replaceUrl
                        }
                        AppNavigator.instance.navigateTarget(
                            targetUrl,
                            null
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // Any other URL goes to the system with NEW_TASK; any failure, such as no
                        // activity handling the URI, shows a toast.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity?.startActivity(intent)
                    } catch (_: Exception) {
                        ToastHelper.showToastMessage("应用未安装，跳转失败")
                    }
                }
            }

        }
    }

    private fun String.needsLoginForUrl(): Boolean {
        // True only for the VIP web page path when there is no valid cached login.
        return this.contains("app/cloudVIPWebViewActivity") &&
                !AccountManger.getInstance().hasValidCachedLogin()
    }

    private fun loadFirstPage() {
        // The skeleton appears only over an empty list, so a pull-to-refresh keeps the existing
        // items visible.
        if (mainAdapter.data.isEmpty()) {
            binding.resLoadView.showLoadingSkeleton()
        }
        pageIndex = 1
        viewModel.loadFeed(-1, "homePage", pageIndex, 5)
        // Turns load-more back on after the last-page branch switched it off.
        mainAdapter.loadMoreModule.isEnableLoadMore = true
    }

    private fun loadNextPage() {
        // Uses the same arguments as the first page apart from pageIndex.
        viewModel.loadFeed(-1, "homePage", pageIndex, 5)
    }

    override fun onRefresh() {
        scrollToTopAndRefresh()
    }

    override fun loadData() {
        super.loadData()
        loadFirstPage()
    }

    override fun onResume() {
        super.onResume()
        // Resuming and being un-hidden both count as the page becoming visible.
        onPageVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onPageVisible()
    }

    private fun onPageVisible() {
        // onHiddenChanged also fires when hiding, and resume can happen while the fragment is
        // hidden, so hidden states are skipped.
        if (isHidden) {
            return
        }
        // A page view is reported on every visible transition, not just the first one.
        AppEventTrack.getInstance().trackPv(
            "712.0.0.0.17334",
            null,
            "homePage",
            hashMapOf(
                "page_type" to "homePage",
                "page_id" to "-1"
            )
        )
        Logger.log("pageVisible flagRefreshGameRecord =$needRefreshGameRecord")
        // The flag is consumed once, so several has_start_game events before the page shows cause
        // a single reload.
        if (needRefreshGameRecord) {
            loadGameRecords()
            needRefreshGameRecord = false
        }
    }

    // 监听是否需要刷新Game Record
    @Subscribe(tags = [Tag("has_start_game")], thread = EventThread.MAIN_THREAD)
    fun onNeedRefreshGameRecordEvent(event: NeedRefreshGameRecordEvent) {
        // Only sets the flag; the reload waits for the next onPageVisible, even if the page is
        // currently shown.
        needRefreshGameRecord = true
    }

    private fun loadGameRecords() {
        // The response arrives through gameRecordLiveData, which updates position 0.
        viewModel.requestGameRecord(1, 24)
    }

    private fun updateGameRecordItem(gameRecordBean: GameRecordBean?, replaceData: Boolean) {
        // A null or empty history removes the existing record item when replacing, and adds
        // nothing otherwise.
        if (gameRecordBean?.gameHistory.isNullOrEmpty()) {
            if (replaceData) mainAdapter.removeAt(0)
        } else {
            // 更新Game Record数据
            val gameRecordItem = MainItemBean(
                moduleType = 3,
                gameRecordBean = gameRecordBean
            )
            if (replaceData) {
                mainAdapter.setData(0, gameRecordItem)
            } else {
                mainAdapter.addData(0, gameRecordItem)
            }
        }
    }

    private fun isFirstItemGameRecord(): Boolean {
        val item = mainAdapter.getItemOrNull(0)
        // Position 0 is the only place a record item is looked for.
        return item != null && (item.moduleType == 3)
    }

    // 监听登录状态，是否正常展示游戏记录
    @Subscribe(tags = [Tag("login_status_change")], thread = EventThread.MAIN_THREAD)
    fun onMineLoginSuccessEvent(event: LoginStatusChange) {
        // Login reloads the records; logout removes the record item only if it sits at position 0.
        if (event.hasLogin) {
            loadGameRecords()
        } else if (isFirstItemGameRecord()) {
            mainAdapter.removeAt(0)
        }
    }

    // 监听Rx预登录事件，进行游戏预登录
    @Subscribe(tags = [Tag("game_pre_login")], thread = EventThread.MAIN_THREAD)
    fun handLeVerticalListButtonEvent(event: GamePreLoginEvent) {
        // fromPage为空时传递首页的
        val sFromsPage = if (event.fromPage.isEmpty()) "homePage" else event.fromPage
        // An empty fromPage falls back to homePage before pre-login opens the game.
        gamePreLogin(activity, {
            openGame(event.gameId, sFromsPage, event.isPcGame)
        })
    }

    @Subscribe(tags = [Tag("show_game_start_tip_dialog")], thread = EventThread.MAIN_THREAD)
    fun showGameStartTipDialog(event: ShowTipDialogEvent) {
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        createFeedGameTipDialog("homePage", event.feedResBean)
            .showDialog(
                childFragmentManager
            )
    }

    // 监听缩放状态
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The 150 ms debounce in reapplyFilter stops a configuration change and a multi-window
        // change that arrive together from rebuilding twice.
        reapplyFilter()        // Configuration 可能变了
    }

    // 监听系统分屏模式
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        reapplyFilter()    // Configuration 可能变了
    }

    override fun shouldRetainState(): Boolean {
        // 切走如果滑动超过一屏高度，就需要重头加载数据
        Logger.log("scrollDis = $scrollOffset screenHeight = ${ScreenFitManager.getInstance().screenHeight}")
        // Example: 2500 px scrolled with a 2000 px screen height scrolls to the top, refreshes and
        // returns true, while 1500 px defers to the base class.
        return if (scrollOffset > ScreenFitManager.getInstance().screenHeight) {
            scrollToTopAndRefresh()
            true
        } else {
            super.shouldRetainState()
        }
    }

    private fun scrollToTopAndRefresh() {
        scrollToTop()
        // Resets scrollOffset and the list position before starting the refresh layout's refresh.
        binding.srlMainFeed.autoRefresh()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions and an
        // already granted permission skip the prompt.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(App.INSTANCE, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        // 不做任何处理
    }

    private fun startLogin() {
        // No login starts without a host activity.
        val activity = hostActivity ?: return
        MiAuthLogin(activity).loginWithCoroutineScope(lifecycleScope, { res ->
            MilinkAccount.createFromLogin(res.userId, res.token, res.mid).also {
                RxBus.get()
                    .post(
                        "login_status_change",
                        LoginStatusChange(true)
                    )
                // 记录登录类型
                AccountManger.getInstance()
                    .recordLoginType(2)
            }
        }, { code, msg ->
            ToastHelper.showToastMessage(msg)
        })
    }
}
