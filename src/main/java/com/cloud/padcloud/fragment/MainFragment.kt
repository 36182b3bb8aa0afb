/*
 * Shows the home feed as a paged, 24-column grid, with pull-to-refresh, load-more, a game-record
 * header kept at position 0, and exposure tracking. initData configures the list and calls
 * refreshFeed. The view model then answers through refreshLiveData, loadMoreLiveData and
 * gameRecordLiveData, and the observers set up in initListener write the results into the adapter.
 * The shared page counter only advances after a successful response. Item clicks, banner actions
 * and RxBus events all lead to game launches, in-app navigation or login. The unfiltered source
 * list is kept so that configuration and multi-window changes can re-apply the screen-level
 * predicate.
 */
package com.cloud.padcloud.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.cloud.common.net.entity.HttpExp
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.mobile.databinding.PadFragmentMainBinding
import com.cloud.mobile.login.MiAuthLogin
import com.cloud.mobilecloud.util.createFeedGameTipDialog
import com.cloud.mobilecloud.util.gamePreLogin
import com.cloud.mobilecloud.util.isX86Arch
import com.cloud.mobilecloud.util.openGame
import com.cloud.padcloud.adapter.provider.BaseMainViewHolder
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
import unnamed.App
import unnamed.CoroutineLauncher
import unnamed.DensityManager
import kotlinx.coroutines.Dispatchers
import unnamed.FeedTrackReporter
import unnamed.Logger
import unnamed.MainAdapter
import unnamed.RecyclerExposureHelper
import unnamed.Refreshable
import unnamed.ResUtils
import unnamed.ToastHelper
import unnamed.VisiblePositionListener

/**
 * Also acts as the exposure helper's visibility callback and as a Refreshable, so an outside
 * caller can trigger scroll-to-top plus refresh.
 */
class MainFragment : BaseFragment<PadFragmentMainBinding>(), VisiblePositionListener, Refreshable {

    private val viewModel by activityViewModels<MainViewModel>()
    /**
     * Running sum of vertical scroll deltas from onScrolled. shouldRetainState compares it with
     * the screen height, and scrollToTop resets it to 0.
     */
    var scrollY = 0

    private val adapter by lazy {
        MainAdapter()
    }

    // Limits how many items of the "more" module stay visible, depending on the screen level
    private val predicate = { item: MainItemBean ->
        if (item.moduleType == 7) {

            // A null curModuleIndex counts as 0, so the item is kept. Example: level 3 with index
            // 6 is kept. Level 2 with index 6 fails its own branch, then fails the fallback (6 >
            // 3), so it is dropped. Any other level with index 3 is kept by the fallback.
            when {
                DensityManager.getScreenLevel() == 3 && (item.feedResBean?.curModuleIndex ?: 0) <= 7 -> {
                    true
                }
                DensityManager.getScreenLevel() == 2 && (item.feedResBean?.curModuleIndex ?: 0) <= 5 -> {
                    true
                }
                (item.feedResBean?.curModuleIndex ?: 0) <= 3 -> {
                    true
                }
                else -> false
            }
        } else true
    }

    /**
     * Lazy because it needs binding.recyclerView, so it must not be touched before the view
     * binding exists.
     */
    private val itemExposureHelper by lazy {
        RecyclerExposureHelper(binding.recyclerView, this)
    }

    /**
     * Next page to request. refreshFeed resets it to 1, and each successful refresh or non-final
     * load-more increments it.
     */
    var page = 1

    /**
     * Set by the has_start_game event and consumed on the next visible report, so the game record
     * reloads once when the page comes back.
     */
    private var needRefreshGameRecord = false

    /**
     * The game-record header is the item built with moduleType 3 in updateGameRecordItems, and it
     * only ever sits at index 0.
     */
    private fun hasGameRecordHeader(): Boolean {
        val first = adapter.getItemOrNull(0)
        return first != null && first.moduleType == 3
    }

    private fun checkItemExposure() {
        itemExposureHelper.scheduleCheck()
    }

    private fun loadMoreFeeds() {
        viewModel.loadFeed(-1, "homePage", page, 5)
    }

    /**
     * Matches only when the URL points at the VIP web view and there is no cached valid login. The
     * banner handler then starts login instead of navigating.
     */
    private fun isVipWebViewUrl(url: String): Boolean {
        return url.contains("app/cloudVIPWebViewActivity") && !AccountManger.getInstance().hasValidCachedLogin()
    }


    /**
     * Called from both onResume and onHiddenChanged. The isHidden check means that hiding the
     * fragment reports nothing.
     */
    private fun reportPageVisible() {
        if (isHidden) return
        val params = HashMap<String,String>()
        params["page_type"] = "homePage"
        params["page_id"] = "-1"

        AppEventTrack.getInstance().trackPv("712.0.0.0.17334", pageName = "homePage", extraInfo = params)

        Logger.log("pageVisible flagRefreshGameRecord =$needRefreshGameRecord")
        // The flag is cleared right after the request, so several start-game events between two
        // visible reports cause a single reload.
        if (needRefreshGameRecord) {
            loadGameRecord()
            needRefreshGameRecord = false
        }
    }

    /**
     * The skeleton only shows when the list is empty, so a pull-to-refresh over existing content
     * keeps the old items visible.
     */
    private fun refreshFeed() {
        if (adapter.data.isEmpty()) {
            binding.resLoadView.showLoadingSkeleton()
        }
        page = 1
        viewModel.loadFeed(-1, "homePage", page, 5)
        // Re-enables load-more, which the last-page branch of the load-more observer switches off.
        adapter.loadMoreModule.isEnableLoadMore = true
    }

    private fun loadGameRecord() {
        viewModel.requestGameRecord(1, 24)
    }

    override fun initListener(saveInstanceState: Bundle?) {
        binding.srlMainFeed.setOnRefreshListener {
            refreshFeed()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreFeeds()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkItemExposure();
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is signed, so scrolling back up lowers the total.
                scrollY += dy
                checkItemExposure()
            }
        })
        // Only items that carry a feedResBean react. A non-banner item with a null gameId launches
        // nothing but is still tracked below.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.run {
                this.feedResBean?.let { feedResBean ->
                    when (feedResBean.moduleType) {
                        10 -> {
                            handleBannerClick(feedResBean)
                        }
                        else -> {
                            val gameId = feedResBean.gameId
                            gameId?.run {
                                // x86 games go through pre-login and start directly. Other games
                                // first show the tip dialog, which handles the launch itself.
                                if (isX86Arch(feedResBean.architecture)) {
                                    //x86游戏直接启动
                                    gamePreLogin(activity){
                                        openGame(gameId , "homePage" , true)
                                    }
                                } else {
                                    //拉起游戏提示弹框
                                    val cloudTipDialog = createFeedGameTipDialog(
                                        "homePage",
                                        feedResBean
                                    )
                                    cloudTipDialog.showDialog(childFragmentManager)
                                }
                            }
                        }
                    }
                    FeedTrackReporter.trackFeedShow(feedResBean) //feed点击
                }

            }
        }
        // On success, the full module list is stored as the source and only the predicate-filtered
        // copy is displayed. On failure, the list is hidden and the fail view shows a
        // network-specific state for unknown-host or timeout codes.
        viewModel.refreshLiveData.observe(this) {
            if (it.isSucceed) {
                binding.recyclerView.visibility = View.VISIBLE
                it.data?.moduleList?.run {
                    adapter.setSourceList(this)
                    val filteredList = this.filter { predicate.invoke(it) }
                    adapter.setList(filteredList)
                }

                binding.resLoadView.hideLoading()
                // Page 1 has just loaded, so this makes the next load-more request page 2.
                ++page
                // The short delay gives the RecyclerView time to lay out the new items before
                // exposure is reset and checked again.
                CoroutineLauncher.launch(lifecycleScope, Dispatchers.Main) {
                    delay(100L)
                    refreshExposure()
                    checkItemExposure()
                }

            } else {
                binding.recyclerView.visibility = View.INVISIBLE
                binding.resLoadView.showFailView(it.code == HttpExp.HTTP_UNKNOWN_HOST.code || it.code == HttpExp.HTTP_TIMEOUT.code)
            }
            // Runs for both outcomes, so the pull-to-refresh header is always released.
            binding.srlMainFeed.finishRefresh()

        }

        viewModel.loadMoreLiveData.observe(this) {
            if (it.isSucceed) {
                it.data?.moduleList?.run {
                    adapter.addData(this)
                }

                // On the last page, load-more is switched off and a moduleType 2 spacer item is
                // appended as the list footer. The page only advances when more pages remain.
                if (it.data?.isLastPage == true) {
                    //显示列表底 没有更多了
                    adapter.loadMoreModule.isEnableLoadMore = false
                    adapter.addData(
                        MainItemBean(
                            moduleType = 2,
                            emptyViewBean = EmptyViewBean(
                                ResUtils.getDimenPixelOffset(
                                    R.dimen.cloud_view_dimen_50
                                )
                            )
                        )
                    )
                } else {
                    ++page
                }
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
        }

        // Failed responses are ignored. The boolean tells updateGameRecordItems whether to replace
        // index 0 or insert a new header there.
        viewModel.gameRecordLiveData.observe(this) {
            if (it.isSucceed) {
                if (hasGameRecordHeader()) {
                    updateGameRecordItems(it.data, true)
                } else {
                    updateGameRecordItems(it.data, false)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            refreshFilteredList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * -1 makes the first call pass the throttle, since elapsedRealtime is far above 150.
     */
    private var lastRefreshTime: Long = -1
    private fun refreshFilteredList() {
        val now = SystemClock.elapsedRealtime()
        // Throttles to one re-filter per 150 ms. A configuration change at 1000 ms and a
        // multi-window change at 1100 ms would re-filter only once.
        if (now - lastRefreshTime < 150) return
        lastRefreshTime = now

        // Nothing to re-filter before the first successful refresh has stored a source list.
        if (adapter.getSourceList().isEmpty()) return

        val filteredList = adapter.getSourceList().filter { predicate.invoke(it) }
        adapter.setList(filteredList)
    }


    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        refreshFilteredList()
    }

    private fun refreshExposure() {
        itemExposureHelper.reset()
    }

    /**
     * autoRefresh fires the refresh listener registered in initListener, which calls refreshFeed.
     */
    private fun refreshFromTop() {
        scrollToTop()
        binding.srlMainFeed.autoRefresh()
    }

    override fun onRefresh() {
        refreshFromTop()
    }

    private fun scrollToTop() {
        scrollY = 0
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * If the user scrolled more than one screen height, the fragment jumps to the top, refreshes
     * and returns true without consulting the base class. Example: screen height 2000 and scrollY
     * 2500 trigger this path, while scrollY 1800 defers to super.
     */
    override fun shouldRetainState(): Boolean {
        Logger.log("scrollDis = $scrollY screenHeight = ${ScreenFitManager.getInstance().getScreenHeight()}")
        if (scrollY > ScreenFitManager.getInstance().getScreenHeight()) {
            refreshFromTop()
            return true
        }
        return super.shouldRetainState()
    }

    /**
     * Dispatches by module type. Header-like types mark their view holder as exposed, type 4
     * reports its moduleBean, and feed types report their feedResBean. All other types are
     * ignored.
     */
    override fun onFirstVisiblePosChanged(dataIndex: Int, firstVisiblePos: Int) {
        val itemDta = adapter.getItemOrNull(dataIndex)
        if (itemDta != null) {
            Logger.log("index= $dataIndex,firstVisiblePos = $firstVisiblePos")
            when (itemDta.moduleType) {
                3, 8, 9, 12 -> {
                    val holder = itemExposureHelper.getViewHolderAt(binding.recyclerView, dataIndex, firstVisiblePos)
                    if (holder is BaseMainViewHolder) {
                        holder.markExposed()
                    }
                }
                4 -> {
                    itemDta.moduleBean?.run {
                        FeedTrackReporter.trackModuleMoreClick(this, -1, "homePage")
                    }

                }
                5, 6, 7, 10, 11 -> {
                    itemDta.feedResBean?.run {
                        FeedTrackReporter.trackFeedClick(this)
                    }
                }
            }
        }
    }

    /**
     * Posting defers the permission request until the current main-thread work, including view
     * setup, has finished.
     */
    override fun initView(savedInstanceState: Bundle?) {
        handler.post {
            requestNotificationPermission()
        }
    }

    /**
     * The grant result is not used. The launcher is registered at construction, as the Activity
     * Result API requires.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(App.INSTANCE, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) { // 权限未授予，请求权限
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun initData(saveInstanceState: Bundle?) {
        binding.recyclerView.apply {
            itemAnimator = null
            setItemViewCacheSize(6)
            // 24 spans gives item types room to take different span sizes in the shared grid.
            layoutManager =
                GridLayoutManager(context, 24)
            adapter = this@MainFragment.adapter
        }
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            // Together these fire load-more automatically near the list end, even when the first
            // page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = true
        }


        //下拉刷新上拉加载设置
        binding.srlMainFeed.setReboundDuration(SizeUtils.dp2px(40f))


        refreshFeed()
    }

    /**
     * Launches a game requested through the game_pre_login bus tag. An empty fromPage falls back
     * to homePage as the source label passed to openGame.
     */
    @Subscribe(tags = [Tag("game_pre_login")], thread = EventThread.MAIN_THREAD)
    fun handLeVerticalListButtonEvent(event: GamePreLoginEvent){
        val topTypeFrom = if (event.fromPage.isEmpty()) {
            "homePage"
        } else {
            event.fromPage
        }
        gamePreLogin(activity){
            openGame(event.gameId , topTypeFrom , event.isPcGame )
        }
    }


    override fun onResume() {
        super.onResume()
        reportPageVisible()
    }

    /**
     * Covers show and hide switches that do not go through onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        reportPageVisible()
    }


    /**
     * resourceType 0 launches the banner's game, 1 opens its actionUrl, and 2 with pageType 1
     * opens a game-list page. Any other value does nothing.
     */
    private fun  handleBannerClick(item: FeedResBean) {
        Logger.log("ITEM_BANNER = $item")
        when (item.resourceType) {
            0 -> {
                val gameId = item.gameId
                gameId?.run {
                    gamePreLogin(activity){
                        openGame(gameId , "homePage" , isX86Arch(item.architecture))
                    }
                }

            }
            1 ->{
                item.actionUrl?.run {
                    // Links with the in-app scheme are routed internally, and any other URL goes
                    // to the system as an ACTION_VIEW intent.
                    if (this.startsWith("cloud://launchgame")) {
                        try {
                            if (isVipWebViewUrl(this)) {
                                startMiAuthLogin()
                            } else {
                                val replaceUrl = this.replace("cloud://launchgame", "")
                                Logger.log("replaceUrl=$replaceUrl")
                                val realUrl = if (replaceUrl.startsWith("/app")) {
                                    replaceUrl.replaceFirst("/app", "/webView")
                                } else {
                                    replaceUrl
                                }
                                AppNavigator.getInstance().navigateTarget(realUrl, null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // NEW_TASK is added to the view intent. If no app can handle the URL, the
                        // exception is caught and a toast is shown.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity?.startActivity(intent)
                        } catch (e: Exception) {
                            ToastHelper.showToastMessage("应用未安装，跳转失败")
                        }
                    }
                }
            }
            2 ->{
                when(item.pageType){
                    1 -> {
                        AppNavigator.getInstance().navigatePadGameList(item.pageId, "homePage", 1)
                    }
                }

            }
        }
    }

    /**
     * Non-empty history either replaces or inserts the header at index 0. Empty or null history
     * removes index 0 only when a header was already there, so with no header nothing changes.
     */
    private fun updateGameRecordItems(data: GameRecordBean?, refresh: Boolean) {
        if (data != null && !data.gameHistory.isNullOrEmpty()) {
            val item = MainItemBean(3, gameRecordBean = data)
            if (refresh) {
                adapter.setData(0, item)
            } else {
                adapter.addData(0, item)
            }
            return
        }
        if (refresh) adapter.removeAt(0)
    }

    private fun startMiAuthLogin() {
        // Returns without doing anything when there is no host activity.
        MiAuthLogin(hostActivity ?: return).loginWithCoroutineScope(
            lifecycleScope,
            { info ->
                MilinkAccount.createFromLogin(info.userId,
                    info.token,
                    info.mid)
                // Broadcasts the login through the bus. onMineLoginSuccessEvent listens for this
                // tag and reloads the game record.
                RxBus.get().post("login_status_change",
                    LoginStatusChange(true))
                AccountManger.getInstance().recordLoginType(2)
            },
            { _, message ->
                ToastHelper.showToastMessage(message)
            })
    }

    /**
     * Login reloads the game record, and logout drops the record header if one is shown.
     */
    @Subscribe(tags = [Tag("login_status_change")], thread = EventThread.MAIN_THREAD)
    fun onMineLoginSuccessEvent(event: LoginStatusChange) {
        if (event.hasLogin) {
            loadGameRecord()
        } else {
            if (hasGameRecordHeader()) {
                adapter.removeAt(0)
            }
        }

    }

    /**
     * Only sets the flag; the reload waits until reportPageVisible runs while the fragment is
     * visible.
     */
    @Subscribe(tags = [Tag("has_start_game")],
        thread = EventThread.MAIN_THREAD)
    fun onNeedRefreshGameRecordEvent(event: NeedRefreshGameRecordEvent) {
        needRefreshGameRecord = true
    }

    @Subscribe(tags = [Tag("show_game_start_tip_dialog")],
        thread = EventThread.MAIN_THREAD)
    /**
     * Shows the same feed tip dialog used for non-x86 item clicks, for a feed item delivered
     * through the bus.
     */
    fun showGameStartTipDialog(event:ShowTipDialogEvent){
        createFeedGameTipDialog("homePage", event.feedResBean)
            .showDialog(childFragmentManager)
    }

    companion object {

        fun newInstance() = MainFragment()
    }
}
