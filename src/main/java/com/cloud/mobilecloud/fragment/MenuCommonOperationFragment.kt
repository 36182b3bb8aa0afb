/*
 * Drives the in-game side menu: it builds a filtered list of menu modules from the
 * `TransOperationList` passed in the arguments and keeps it in step with the
 * `MenuOperationAdapter` as game, download, account and device state change. `dataList` holds
 * every module in its given order, and `filteredList` holds the ones shown now. `upsertItem`,
 * `addSubItem`, `updateItem` and `insertPlaceholderItem` edit both `filteredList` and the adapter
 * at the same index, so the two must never be changed apart. Download progress arrives through
 * RxBus events and receivers; each status is written as a Bundle to MMKV, then the download row is
 * redrawn. Picture quality, super resolution and confirm dialogs forward user choices to
 * `ZennoRioClient` and `WLCGConfig`.
 */
package com.cloud.mobilecloud.fragment

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.UserInfoBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.adapter.provider.BaseMenuViewHolder
import com.cloud.mobilecloud.databinding.FragmentMenuCommonOperationBinding
import com.cloud.mobilecloud.dialog.SuperResolutionDialogFragment
import com.cloud.mobilecloud.dialog.dialogcenter.CommonDialogCenter
import com.cloud.mobilecloud.util.DirectMailProgressReceiver
import com.cloud.mobilecloud.util.DirectMailStatusReceiver
import com.cloud.mobilecloud.util.GCDownloadReceiver
import com.cloud.mobilecloud.widget.GradientProgressView
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.UserCenterViewModel
import com.zennorio.xianjian.mi.bean.CombComponentBean
import com.zennorio.xianjian.mi.bean.CombComponentListBean
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.GameNetInfo
import com.zennorio.xianjian.mi.bean.MenuComponentBean
import com.zennorio.xianjian.mi.bean.TransOperationList
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutCloseEvent
import com.zennorio.xianjian.mi.bean.event.MenuFragmentRefreshEvent
import com.zennorio.xianjian.mi.bean.event.ShowScanAnimationEvent
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import com.welbenia.common.network.NetworkMonitor
import com.welbenia.common.plugin.CloudPluginManager
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.obrevo.game.wlcg.WLCGConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CloudEnvironment
import unnamed.ZennoRioClient
import unnamed.ZennoRioLogger
import kotlinx.coroutines.Dispatchers
import unnamed.DisplaySettings
import unnamed.DividerItemDecoration
import unnamed.GameDownloadProgressEvent
import unnamed.GameSchemeHelper
import unnamed.GameStatusViewModel
import unnamed.Logger
import unnamed.MenuOperationAdapter
import unnamed.MenuTrack
import unnamed.PackageStatus
import unnamed.PackageUtils
import unnamed.PopupMenuWindow
import unnamed.RecyclerExposureHelper
import unnamed.ReflectionUtils
import unnamed.ResUtils
import unnamed.ShortcutCreatedEvent
import unnamed.ToastHelper
import unnamed.VipMenuHelper
import unnamed.VisiblePositionListener

class MenuCommonOperationFragment : BaseFragment<FragmentMenuCommonOperationBinding>(), NetworkMonitor.NetworkChangeListener, VisiblePositionListener, MenuOperationAdapter.MenuOperationAdapterListener {
    private val sharedViewModel: GameStatusViewModel by activityViewModels()
    private val userCenterViewModel by viewModels<UserCenterViewModel>()
    private val gameSubscribeViewModel by activityViewModels<GameSubscribeViewModel>()
    private val gameGuideViewModel by activityViewModels<GameGuideViewModel>()
    private val logTag = "MenuCommonOperationFragment"

    /**
     * Holds a `GameDisplay` ordinal, not a list position; `applyDisplayLevel` and
     * `onNetworkTypeChanged` reload it from the MMKV key "display_level", using HIGH_HD when the
     * key is missing.
     */
    private var displayLevel = GameDisplay.HIGH_HD.ordinal
    /**
     * Every module in argument order; it is only filled in `initData` and serves as the template
     * that filtered rows are copied or rebuilt from.
     */
    private val dataList = ArrayList<MenuComponentBean>()
    /**
     * Modules shown now, kept index for index with the adapter's data.
     */
    private val filteredList = ArrayList<MenuComponentBean>()
    /**
     * Set to false after the first matching progress event in `updateDownloadProgress` and never
     * reset, so the quality drop to QUICK_HD happens once per fragment instance.
     */
    private var firstProgress = true
    private var pageId = -1
    private var reduceSpacing = false
    /**
     * Written by `updateGameStatusUI`; no code in this class reads it.
     */
    private var isSubscribeMode = false
    /**
     * Read by `updateItemsByState` to decide whether child 24 of module 6 is shown.
     */
    private var shortcutExists = false
    private var firstLaunch = true

    /**
     * The lazy adapter takes `pageId` and `reduceSpacing` at first access. `initData` reads both
     * from the arguments before `refreshFilteredData` first touches the adapter, so they must stay
     * ahead of any earlier use.
     */
    val operationAdapter by lazy {
        MenuOperationAdapter(menuTitle, reduceSpacing, pageId, this)
    }
    /**
     * Found lazily through `findDefinitionProvider`, because the popup belongs to a row the
     * adapter creates; every user checks for null first.
     */
    private var floatingWindow: PopupMenuWindow? = null
    private var progressReceiver: DirectMailProgressReceiver? = null
    private var statusReceiver: DirectMailStatusReceiver? = null
    private var gcDownloadReceiver: GCDownloadReceiver? = null

    /**
     * Last state passed to `onNetworkTypeChanged`, used to drop repeated calls with the same
     * state.
     */
    private var networkState = 0
    /**
     * Lazy because it needs `mBinding.recyclerView`, which exists only once the view is bound.
     */
    private val itemExposure by lazy { RecyclerExposureHelper(mBinding.recyclerView, this) }
    private val menuTitle = "游戏菜单"

    /**
     * Runs on the main looper so delayed enhance requests from `sendEnhanceMessage` reach
     * `WLCGConfig` on the UI thread; `removeMessages` cancels a request that is still waiting when
     * the switch is turned off.
     */
    private val mHdHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MESSAGE_ENHANCE_HD) {
                // `sendEnhanceMessage` packs the enhance type into x and the level into y.
                val point = msg.obj as Point
                dealEnhance(point.x, point.y)
            }
        }
    }

    /**
     * Stores the new user info, redraws modules 1 and 2, then for a VIP removes module 2 and adds
     * the placeholder after module 1; for others it shows module 2 again. A null bean changes
     * nothing.
     */
    fun updateUserInfo(userInfoBean: UserInfoBean?) {
        userInfoBean?.let {
            UserInfoManager.getInstance().userInfo = it
            notifyModuleChanged(1)
            notifyModuleChanged(2)
            if (it.isVip()) {
                updateItem(2)
                insertPlaceholderItem()
            } else {
                upsertItem(2)
            }
        }
    }

    /**
     * Reverses the 1–4 order used by tracking, so for example 1 maps to 4 and 4 maps to 1; 0 and
     * anything else map to 0.
     */
    fun mapDisplayLevelToType(curIndex: Int): Int {
        return when (curIndex) {
            1 -> 4
            2 -> 3
            3 -> 2
            4 -> 1
            else -> 0
        }
    }

    /**
     * Only schedules a check, so the rapid calls from `onScrolled` can be merged by the helper.
     */
    private fun resetExposure() {
        itemExposure.scheduleCheck()
    }

    private fun reportExposure() {
        itemExposure.checkExposure()
    }

    /**
     * Registers each receiver only when its field is null, so running `initData` again does not
     * register twice; `onReleaseResource` clears them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        sharedViewModel.netInfo.observe(this, UpdateNetInfoCallback(this))
        pageId = arguments?.getInt("pageId", -1) ?: -1
        reduceSpacing = arguments?.getBoolean("needReduceSpacing", false) ?: false
        if (progressReceiver == null) {
            progressReceiver = DirectMailProgressReceiver().also { it.register() }
        }
        if (statusReceiver == null) {
            statusReceiver = DirectMailStatusReceiver().also {
                it.register()
            }
        }
        if (gcDownloadReceiver == null) {
            gcDownloadReceiver = GCDownloadReceiver().also {
                it.register()
            }
        }
        // Another observer on the same hidden-icon state is added in `updateGameStatusUI`; both
        // only add child 24 when the value is false on a Xiaomi ROM.
        gameGuideViewModel.shortCutExistLiveData.observe(this) {
            when {
                it -> shortcutExists = false
                RomUtils.isXiaomi() -> {
                    shortcutExists = true
                    addSubItem(6, 24)
                }
            }
        }
        // Argument keys read here match what the caller puts into the Bundle given to
        // `newInstance`.
        arguments?.getParcelable<TransOperationList>("key_operation_fragment")?.apply {
            list?.let {
                dataList.addAll(it)
                refreshFilteredData()
                Logger.log(" $tag initData  dataList $dataList ")
                Logger.log(" $tag initData  FilterData $filteredList ")
            }
        }
        // Drops any status Bundle saved by an earlier session, so `getDownloadState` returns null
        // until `updateDownloadItem` writes a new one.
        PMMKV.getInstance().mmkv?.remove("key_game_download_cache")
    }

    /**
     * Writes false under the game's package name as its key; it does nothing when no package name
     * is known.
     */
    fun clearDownloadCache() {
        val packageName = GameInfoManager.getInstance().getPackageName()
        if (!TextUtils.isEmpty(packageName)) {
            PMMKV.getInstance().mmkv?.encode(packageName, false)
        }
    }

    /**
     * Shows or hides module 3 (the download or subscribe row) by publish type and pushes its first
     * status. It is called from both `initView` and `pageVisible`, and each call adds another
     * hidden-icon observer.
     */
    fun updateGameStatusUI() {
        gameGuideViewModel.isHiddenCutIcon().observe(this) {
            if (it) {
                shortcutExists = false
            } else if (RomUtils.isXiaomi()) {
                shortcutExists = true
                addSubItem(6, 24)
            }
        }
        val gameInfo: GameInfo? = GameInfoManager.getInstance().restoreGameInfo()
        gameInfo?.let { info ->
            when (info.gamePublishType) {
                6 -> {
                    ZennoRioLogger.debug("游戏菜单 下载状态: ${PackageUtils.isInstalled(info.packageName)}")
                    // If the package is already installed, there is nothing to download, so the
                    // row goes and the per-package cache flag is reset.
                    if (PackageUtils.isInstalled(info.packageName)) {
                        isSubscribeMode = false
                        updateItem(3)
                        clearDownloadCache()
                    } else {
                        // Shows the row first so `updateDownloadItem` below can find module 3.
                        // When downloads are disabled, the row is removed again and that status
                        // write finds no row, so nothing is saved.
                        upsertItem(3)
                        isSubscribeMode = true
                        if (GameSchemeHelper.isDownloadDisabled()) {
                            isSubscribeMode = false
                            updateItem(3)
                        }
                        val data = Bundle().apply {
                            putInt("downloadStatus", 0)
                            putString("statusText", ResUtils.getString(R.string.btn_game_download))
                        }
                        updateDownloadItem(data)
                        // The status starts at 0 and the query below may replace it with
                        // installing, finished or paused.
                        queryGameDownloadStatus()
                    }
                }

                7 -> {
                    // Subscribed games need no row; otherwise the row shows status 0 with the
                    // subscribe text.
                    if (GameInfoManager.getInstance().isSubscribed()) {
                        isSubscribeMode = false
                        updateItem(3)
                    } else {
                        isSubscribeMode = true
                        upsertItem(3)
                        val data = Bundle().apply {
                            putInt("downloadStatus", 0)
                            putString("statusText", ResUtils.getString(R.string.btn_game_subscribe))
                        }
                        updateDownloadItem(data)
                    }
                }

                else -> {
                    isSubscribeMode = false
                    updateItem(3)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // `isInit` lets `applyDisplayLevel` save the current quality position and redraw module 4
        // when the saved position differs.
        applyDisplayLevel(isInit = true)
        // Fills the net info view with zero delay, zero bitrate, zero loss and strength 4 until
        // real data comes from `netInfo`.
        updateNetInfo(GameNetInfo(netWorkDelay = 0, bitrate = 0, packetLossTime = 0, strengthLevel = 4))
        mBinding.recyclerView.apply {
            // With no item animator, the many `setData` and `addData` calls below redraw in place
            // without running animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = operationAdapter
            addItemDecoration(
                DividerItemDecoration.Builder()
                    .setSize(ResUtils.dpToPx(8f))
                    .build()
            )
        }

        // An `errCode` of 0 marks the subscription as done, with status 2 and the subscribed text.
        gameSubscribeViewModel.subscribeResult.observe(this) {
            if (it.errCode == 0) {
                val data = Bundle().apply {
                    putInt("downloadStatus", 2)
                    putString("statusText", ResUtils.getString(R.string.btn_game_subscribe_has))
                }
                updateDownloadItem(data)
            }
        }
        updateGameStatusUI()
        // The net view defaults to shown; `onNetViewChanged` writes the same key.
        val isOpen = PMMKV.getInstance().mmkv?.decodeBool("open_net_view", true) ?: true
        sharedViewModel.netViewLiveData.postValue(isOpen)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        userCenterViewModel.userInfoLiveData.observe(this, UpdateUserInfoCallback(this))
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    resetExposure()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                resetExposure()
            }
        })
        // Every change, whatever its value, only hides the super-resolution option in the popup.
        sharedViewModel.floatingWindowLiveData.observe(this) {
            updateFloatingWindow(0, false)
        }

        // Running status 1 adds child 26 to module 6 and 0 removes it; other values are ignored.
        sharedViewModel.runningStatusLiveData.observe(this) {
            Logger.log("$tag runningStatus $it ")
            when (it) {
                1 -> {
                    addSubItem(6, 26)
                }
                0 -> {
                    updateItem(6, 26)
                }
            }
        }
    }

    /**
     * Called for rows that come into view and sends a module-specific exposure report; only types
     * 1 to 6 report anything.
     */
    override fun onFirstVisiblePosChanged(index: Int, firstVisiblePos: Int) {
        operationAdapter.getItemOrNull(index)?.run {
            when (moduleType) {
                1, 2, 3 -> {
                    MenuTrack.reportModuleClick(moduleType)
                }

                4 -> {
                    // This `index` shadows the parameter. The adapter is asked with -1, and its
                    // answer goes through `mapDisplayLevelToType` before it is reported.
                    val index = mapDisplayLevelToType(operationAdapter.indexOfDefinition(-1))
                    MenuTrack.reportPictureChoose(index)
                    if (floatingWindow == null) {
                        floatingWindow = operationAdapter.findDefinitionProvider()
                    }
                    val currentPoint = floatingWindow?.getPopupPosition()
                    // A switch report is sent only when the popup position's x is 1, using y as
                    // the value.
                    if (currentPoint != null && currentPoint.x == 1) {
                        MenuTrack.reportResolutionSwitch(currentPoint.y)
                    }
                }

                5, 6 -> {
                    // Modules 5 and 6 report through their own view holder, found from the adapter
                    // index and the first visible position.
                    val viewHolder = itemExposure.getViewHolderAt(mBinding.recyclerView, index, firstVisiblePos)
                    if (viewHolder != null && viewHolder is BaseMenuViewHolder) {
                        viewHolder.onItemExposed()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onNetworkTypeChanged(state: Int) {
        if (networkState == state) {
            return
        }
        networkState = state
        // For state 1 the saved quality is reloaded and a data-usage toast for that quality is
        // shown; AUTO_HD and unknown levels show nothing.
        if (state == 1) {
            displayLevel = PMMKV.getInstance().mmkv?.decodeInt("display_level", GameDisplay.HIGH_HD.ordinal) ?: GameDisplay.HIGH_HD.ordinal
            when (displayLevel) {
                GameDisplay.QUICK_HD.ordinal -> {
                    ToastHelper.showToastMessage("非WIFI网络，每小时消耗流量约500M，可在菜单中调节画质")
                }
                GameDisplay.NORMAL_HD.ordinal -> {
                    ToastHelper.showToastMessage("非WIFI网络，每小时消耗流量约900M，可在菜单中调节画质")
                }
                GameDisplay.HIGH_HD.ordinal -> {
                    ToastHelper.showToastMessage("非WIFI网络，每小时消耗流量约1.8G，可在菜单中调节画质")
                }
                GameDisplay.SUPER_HD.ordinal -> {
                    ToastHelper.showToastMessage("非WIFI网络，每小时消耗流量约3.5G，可在菜单中调节画质")
                }
            }
        }
    }

    /**
     * Scrolls first and shows the popup 50 ms later, so the popup is placed against the row's
     * position after the scroll starts.
     */
    override fun scrollBy(minSpace: Int) {
        mBinding.recyclerView.smoothScrollBy(0, minSpace)
        mBinding.recyclerView.postDelayed({
            floatingWindow?.showPopWindow(ScreenUtils.isLandscape(), true, true)
        }, 50)
    }

    /**
     * Rebuilds the shown list from scratch: modules 1, 4 and 5 stay as they are, and module 6
     * stays only with a non-empty child list. Modules 2, 3 and any other type are left out and
     * come back later through `upsertItem` or `insertPlaceholderItem`.
     */
    fun refreshFilteredData() {
        filteredList.clear()
        dataList.forEach {
            when (it.moduleType) {
                1, 4, 5 -> {
                    filteredList.add(it)
                }

                6 -> {
                    // Child items 24, 26 and 27 are added later depending on the current state
                    it.combComponentBean?.combList?.let { list ->
                        val excludeList = arrayListOf<Int>().apply {
                            add(24)
                            if (GameInfoManager.getInstance().isX86()) {
                                add(26)
                                add(27)
                            }
                        }
                        // Example: children [24, 26, 27] on an x86 game give an empty list, so
                        // module 6 is dropped; on other games they give [26, 27].
                        val filterCombList = filterCombList(list, excludeList)
                        if (filterCombList.isNotEmpty()) {
                            // A new bean is built so the original in `dataList` keeps its full
                            // child list for later `addSubItem` calls.
                            filteredList.add(MenuComponentBean(it.moduleType, CombComponentListBean(filterCombList.size, filterCombList)))
                        }
                    }
                }
                else -> {}
            }
        }
        // Replaces all adapter data, so any row added earlier by `upsertItem` or `addSubItem` is
        // gone until those run again.
        operationAdapter.setList(filteredList)
    }

    fun filterCombList(beanList: List<CombComponentBean>, moduleType: List<Int>): List<CombComponentBean> {
        // The second parameter is a list of child module types to drop, not a single type.
        return beanList.filter { !moduleType.contains(it.moduleType) }
    }

    /**
     * Unregisters and clears each receiver so `initData` can register fresh ones later.
     */
    override fun onReleaseResource() {
        progressReceiver?.unregister()
        progressReceiver = null
        statusReceiver?.unregister()
        statusReceiver = null
        gcDownloadReceiver?.unregister()
        gcDownloadReceiver = null
        NetworkMonitor.removeListener(this)
        super.onReleaseResource()
    }

    /**
     * Every confirm dialog below passes two tracking ids, confirm first and cancel second, plus
     * the action to run on confirm.
     */
    override fun onRestartGameClick() {
        showConfirmDialog(ResUtils.getString(R.string.dialog_restart_game),
            ResUtils.getString(R.string.dialog_tip_restart_game), "restartZennoRio_0_0", "restartZennoRio_0_1", restartGameAction)
    }

    override fun onRestartSteamClick() {
        // Restarting Steam and exiting the PC game are only offered on x86 games; on others the
        // click is ignored.
        if (GameInfoManager.getInstance().isX86()) {
            showConfirmDialog(ResUtils.getString(R.string.dialog_ensure_restart_steam_title),
                ResUtils.getString(R.string.dialog_ensure_restart_steam_tip), "RestartSteam_0_0", "RestartSteam_0_1", restartSteamAction)
        }
    }

    override fun onKillGameClick() {
        if (GameInfoManager.getInstance().isX86()) {
            showConfirmDialog(ResUtils.getString(R.string.dialog_ensure_exit_game_title),
                ResUtils.getString(R.string.dialog_ensure_exit_game_tip), "ExitPCGame_0_0", "ExitPCGame_0_1", killGameAction)
        }
    }

    /**
     * Launches an external app through a custom URI scheme; if no activity handles it,
     * `startActivity` throws and a toast asks the user to install the app.
     */
    override fun openQqScan() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + "YOUR_QQ_GROUP_KEY")
        try {
            startActivity(intent)
        } catch (e: Exception) {
            ToastHelper.showToastMessage("请先安装QQ，再重新尝试")
        }
    }

    /**
     * The switch state is stored as 1 or 0 in `AppGlobal.downloadCount` and tracked. The enhance
     * call depends on `superResolution.x`: for x of 1 or 2, turning on queues type 1; for x of 3,
     * it queues type 3 with level y. Either way the request is sent 1 s later, and turning off
     * cancels any waiting request.
     */
    override fun onSuperResolutionToggle(isCheck: Boolean) {
        AppGlobal.getInstance().downloadCount = if (isCheck) 1 else 0
        val param = mutableMapOf<String, String>().apply { put("is_on", AppGlobal.getInstance().downloadCount.toString()) }
        AppEventTrack.getInstance().trackClickItem("sup_resolution_0", menuTitle, param)
        val screenSize = AppGlobal.getInstance().superResolution
        when (screenSize.x) {
            1, 2 -> {
                if (isCheck) {
                    sendEnhanceMessage(1, 0)
                } else {
                    mHdHandler.removeMessages(MESSAGE_ENHANCE_HD)
                    WLCGConfig.openEnhance(0, -1)
                }
                Logger.log("onHdItemEnhance： openEnhance isCheck:$isCheck")
            }
            3 -> {
                if (isCheck) {
                    sendEnhanceMessage(3, screenSize.y)
                    Logger.log("onHdItemEnhance： openEnhance enhance: 3, level: ${screenSize.y}")
                } else {
                    mHdHandler.removeMessages(MESSAGE_ENHANCE_HD)
                    WLCGConfig.openEnhance(0, 0)
                    Logger.log("onHdItemEnhance： openEnhance enhance: 0")
                }
            }
            else -> {}
        }
        // Closing the drawer, starting the scan animation and the toast happen whenever the switch
        // turns on, even when x matched no case above.
        if (isCheck) {
            RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
            RxBus.get().post("show_scan_animation", ShowScanAnimationEvent(true))
            VipMenuHelper.postGameAlive()
            ToastUtils.make().setLeftIcon(ResUtils.getDrawable(R.drawable.ic_image)).show(R.string.open_super_resolution_tip)
        }
    }

    /**
     * Type 1 always sends level -1; every other type sends the given level, for example (3, 2)
     * calls `openEnhance(1, 2)`.
     */
    fun dealEnhance(type: Int, level: Int) {
        Logger.log("dealEnhance type:$type, level:$level")
        if (type == 1) {
            WLCGConfig.openEnhance(1, -1)
        } else {
            WLCGConfig.openEnhance(1, level)
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity. The left button confirms and
     * runs `action`, the right one cancels, and each click is tracked with its own id; the view is
     * tracked with the confirm id right after showing.
     */
    fun showConfirmDialog(title: String, content: String, confirmParam: String, cancelParam: String, action: (() -> Unit)?) {
        activity?.supportFragmentManager?.apply {
            MobileCommonDialogFragment.Builder().setTitle(title).setContent(content).setLeftText(ResUtils.getString(R.string.confirm))
                .setRightText(ResUtils.getString(R.string.cancel)).setListener(object : MobileCommonDialogFragment.Listener {
                    override fun onLeftClick() {
                        AppEventTrack.getInstance().trackClickError(menuTitle, confirmParam, false)
                        action?.invoke()
                    }

                    override fun onRightClick() {
                        AppEventTrack.getInstance().trackClickError(menuTitle, cancelParam, false)
                    }
                }).build().showWithDefaultTag(this)
            AppEventTrack.getInstance().trackViewError(menuTitle, confirmParam, false)
        }
    }

    /**
     * The payload is not handed to the adapter directly; it is saved under
     * "key_game_download_cache", which `getDownloadState` reads back, and the row is then redrawn.
     * With no module 3 in the adapter, nothing is saved or redrawn.
     */
    fun updateDownloadItem(payload: Bundle) {
        indexOfModule(3).takeIf { it != -1 }?.also {
            PMMKV.getInstance().mmkv?.encode("key_game_download_cache", payload)
            Logger.log("set downLoad item status  $payload")
            operationAdapter.notifyItemChanged(it)
        }
    }

    /**
     * For publish type 6 a click does nothing when downloads are disabled or the game is
     * installed; otherwise the saved status picks the call. Progress calls
     * `downloadGameAsLiveData`, pause calls `downloadGame`, any other state calls `updateGame`,
     * and with no saved status nothing happens.
     */
    override fun onDownloadClick() {
        GameInfoManager.getInstance().restoreGameInfo()?.also {
            when (it.gamePublishType) {
                6 -> {
                    if (GameSchemeHelper.isDownloadDisabled() || PackageUtils.isInstalled(it.packageName)) {
                        return
                    }
                    AppEventTrack.getInstance().trackClickItem("menuDownload_0_0", menuTitle)
                    getDownloadState()?.run {
                        when (this) {
                            GradientProgressView.State.progress -> gameGuideViewModel.downloadGameAsLiveData()
                            GradientProgressView.State.pause -> gameGuideViewModel.downloadGame()
                            else -> gameGuideViewModel.updateGame()
                        }
                    }
                }

                // Publish type 7 subscribes once; after that, clicks are ignored.
                7 -> {
                    if (GameInfoManager.getInstance().isSubscribed()) {
                        return
                    }
                    AppEventTrack.getInstance().trackClickItem("menuDownload_1_0", menuTitle)
                    gameSubscribeViewModel.subscribeMake()
                }

                else -> {}
            }
        }
    }

    /**
     * Returns null when module 3 is not shown or no status was saved; otherwise it maps the saved
     * "downloadStatus" (-1 when missing) through `VipMenuHelper.getProgressState`.
     */
    fun getDownloadState(): GradientProgressView.State? {
        if (indexOfModule(3) == -1) {
            return null
        }
        PMMKV.getInstance().mmkv?.decodeParcelable("key_game_download_cache", Bundle::class.java)?.run {
            return VipMenuHelper.getProgressState(getInt("downloadStatus", -1))
        }
        return null
    }

    override fun onSuperResolutionClick() {
        AppEventTrack.getInstance().trackClickItem("sup_resolution_1", menuTitle)
        activity?.supportFragmentManager?.let {
            SuperResolutionDialogFragment.create().showWithDefaultTag(it)
        }
    }

    override fun onCommonDialogClick() {
        // The drawer is closed before the account dialog opens.
        RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
        CommonDialogCenter.instance.showChangeAccountDialog(this, menuTitle)
    }

    override fun onYunMenuClick() {
        activity?.also {
            gameGuideViewModel.createLauncher(it, "yun_menu")
        }
    }

    override fun onFeedbackClick() {
        // Game-center builds open the chat page, tiny-game builds send a plugin broadcast, and all
        // others open the feedback page with the URL from `CloudEnvironment`.
        if (AppGlobal.getInstance().isGameCenterApp) {
            activity?.apply {
                AppNavigator.instance.navigateGameCenterSobotChat(this)
            }
        } else if (AppGlobal.getInstance().isTinyGame) {
            CloudPluginManager.instance.sendPluginBroadcast()
        } else {
            val title = ResUtils.getString(R.string.base_custom_url_title)
            val url = CloudEnvironment.customUrl
            AppNavigator.instance.navigateFeedbackPage(title, url)
        }
    }

    /**
     * Opens the store page with activity options from a vendor multi-window utility loaded by
     * reflection. If the class or method is missing, the exception is logged and the options stay
     * null.
     */
    override fun openSteamStore() {
        val url = "https://store.steampowered.com/"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val option = try {
            val clazz = Class.forName("android.util.MiuiMultiWindowUtils")
            val steamPackageName = CloudEnvironment.getPackageNameFor("steam")
            ReflectionUtils.invokeStaticMethod(clazz, ActivityOptions::class.java, "getActivityOptions",
                arrayOf(Context::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType),
                requireContext(), steamPackageName, true, false)
        } catch (e: Exception) {
            Logger.log("x86 启动steam应用 异常：${e.message}")
            null
        }
        // With no reflected options, devices below API 23 start the intent with no options and
        // return, and newer ones use `makeBasic`.
        val activityOptions = option ?: if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivity(intent)
            return
        } else {
            ActivityOptions.makeBasic()
        }
        activityOptions.also {
            startActivity(intent, it.toBundle())
        }
    }

    /**
     * `downLoad` forces QUICK_HD without reading or writing MMKV; otherwise the saved level is
     * used. The level is mapped to a list position, for example HIGH_HD gives 3, and the position
     * goes to the adapter. The game display is then set, but an unknown level returns early with
     * the game display unchanged. `needUpdate` is not read.
     */
    fun applyDisplayLevel(downLoad: Boolean = false, isInit: Boolean = false, needUpdate: Boolean = false) {
        fun findPosition(displayLevel: Int): Int {
            return when (displayLevel) {
                GameDisplay.AUTO_HD.ordinal -> 0
                GameDisplay.QUICK_HD.ordinal -> 1
                GameDisplay.NORMAL_HD.ordinal -> 2
                GameDisplay.HIGH_HD.ordinal -> 3
                GameDisplay.SUPER_HD.ordinal -> 4
                else -> -1
            }
        }
        displayLevel = if (downLoad) {
            GameDisplay.QUICK_HD.ordinal
        } else {
            PMMKV.getInstance().mmkv?.decodeInt("display_level", GameDisplay.HIGH_HD.ordinal) ?: GameDisplay.HIGH_HD.ordinal
        }
        val curIndex = findPosition(displayLevel)
        if (curIndex == -1) {
            return
        }
        operationAdapter.indexOfDefinition(curIndex)
        // The default of 0 means the value is null only when MMKV itself is missing.
        val cachePosition = PMMKV.getInstance().mmkv?.decodeInt("cache_definition_key", 0)
        // Only the first call from `initView` saves the position and redraws module 4, and only
        // when it differs from the saved one; for example, a saved 0 with HIGH_HD saves 3.
        if (isInit && (cachePosition == null || curIndex != cachePosition)) {
            operationAdapter.saveDefinitionCache(curIndex)
            notifyModuleChanged(4)
        }
        applyDisplayLevelToGame(displayLevel)
    }

    /**
     * Puts module `itemType` from `dataList` back into view. If it is already shown, its row is
     * replaced in place; if it is not, it is inserted right after the nearest earlier `dataList`
     * module that is shown. A type missing from `dataList` is ignored.
     */
    fun upsertItem(itemType: Int) {
        val dataIndex = indexOfDataItem(itemType)
        if (dataIndex == -1) {
            return
        }
        indexOfFilteredItem(itemType).apply {
            if (this <= -1) {
                var cachePosition = -1
                // Example: `dataList` [1, 2, 3, 4] and shown [1, 4] with `upsertItem(3)`: types 3
                // and 2 are not shown, type 1 is at 0, so 3 goes in at 1, giving [1, 3, 4]. With
                // no earlier module shown, it goes in at 0.
                for (i in dataIndex downTo 0) {
                    val position = indexOfFilteredItem(dataList[i].moduleType)
                    if (position > -1) {
                        cachePosition = position
                        break
                    }
                }
                (cachePosition + 1).takeIf { it <= filteredList.size }?.let {
                    filteredList.add(it, dataList[dataIndex])
                    operationAdapter.addData(it, dataList[dataIndex])
                }
                return
            }
            filteredList[this] = dataList[dataIndex]
            operationAdapter.setData(this, dataList[dataIndex])
        }
    }

    /**
     * Shows child `childItemType` inside group 5 or 6; other groups, and groups missing from
     * `dataList`, are ignored.
     */
    fun addSubItem(itemType: Int, childItemType: Int) {
        if (itemType != 6 && itemType != 5) {
            return
        }
        val dataIndex = indexOfDataItem(itemType)
        if (dataIndex == -1) {
            return
        }
        indexOfFilteredItem(itemType).apply {
            val combList = arrayListOf<CombComponentBean>()
            if (this <= -1) {
                // When the group is not shown, a new group holding only a fresh bean for the child
                // is inserted after the nearest earlier shown module, in the same way as
                // `upsertItem`.
                combList.add(CombComponentBean(childItemType))
                var position = -1
                for (i in dataIndex downTo 0) {
                    val index = indexOfFilteredItem(dataList[i].moduleType)
                    if (index > -1) {
                        position = index
                        break
                    }
                }
                val menuComponentBean = MenuComponentBean(itemType, CombComponentListBean(combList.size, combList))
                (position + 1).takeIf { it <= filteredList.size }?.let {
                    filteredList.add(it, menuComponentBean)
                    operationAdapter.addData(it, menuComponentBean)
                }
                return
            }
            // Keep the children already shown plus the new one, in the original order
            val currentList = filteredList[this].combComponentBean?.combList
            if (currentList != null) {
                // Example: `dataList` children [24, 26, 27] with [26] shown and `addSubItem(6,
                // 27)` gives [26, 27]. A child not found in the `dataList` group is not added on
                // this path.
                dataList[dataIndex].combComponentBean?.combList?.forEach { childBean ->
                    if (currentList.contains(childBean) || childBean.moduleType == childItemType) {
                        combList.add(childBean)
                    }
                }
            }
            val menuComponentBean = MenuComponentBean(itemType, CombComponentListBean(combList.size, combList))
            filteredList[this] = menuComponentBean
            operationAdapter.setData(this, menuComponentBean)
        }
    }

    /**
     * With the default -1 the whole module row is removed. Otherwise only that child is removed,
     * and the group row goes too when it ends up empty. Nothing happens if the module is not
     * shown.
     */
    fun updateItem(itemType: Int, childItemType: Int = -1) {
        indexOfFilteredItem(itemType).takeIf { it != -1 }?.also {
            val combList = arrayListOf<CombComponentBean>()
            if (childItemType == -1) {
                filteredList.removeAt(it)
                operationAdapter.removeAt(it)
            } else {
                val item = filteredList[it]
                item.combComponentBean?.combList?.forEach { childBean ->
                    if (childBean.moduleType != childItemType) {
                        combList.add(childBean)
                    }
                }
                if (combList.isEmpty()) {
                    filteredList.removeAt(it)
                    operationAdapter.removeAt(it)
                } else {
                    // Both the list and the adapter get new beans built from the same children, so
                    // the template in `dataList` is never changed.
                    filteredList[it] = MenuComponentBean(item.moduleType, CombComponentListBean(combList.size, combList))
                    operationAdapter.setData(it, MenuComponentBean(item.moduleType, CombComponentListBean(combList.size, combList)))
                }
            }
        }
    }

    /**
     * Adds the type 0 placeholder right after module 1 only when module 1 is shown, no placeholder
     * exists yet, and module 1 is not the last row.
     */
    fun insertPlaceholderItem() {
        val targetIndex = indexOfFilteredItem(1)
        if (targetIndex == -1) {
            return
        }
        if (indexOfFilteredItem(0) > -1) {
            return
        }
        val position = targetIndex + 1
        if (position < filteredList.size) {
            filteredList.add(position, MenuComponentBean(0))
            operationAdapter.addData(position, MenuComponentBean(0))
        }
    }

    /**
     * Searches the adapter's data rather than `filteredList`; both give the same index as long as
     * every edit changes both together.
     */
    fun indexOfModule(moduleType: Int): Int {
        operationAdapter.data.forEachIndexed { index, item ->
            if (item.moduleType == moduleType) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the first match in `dataList`, or -1.
     */
    fun indexOfDataItem(itemType: Int): Int {
        dataList.forEachIndexed { index, item ->
            if (item.moduleType == itemType) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the last match, not the first, or -1; for module 1 it then moves onto the
     * placeholder. Example: shown [1, 0, 4] gives 1 for type 1.
     */
    fun indexOfFilteredItem(itemType: Int): Int {
        var index = -1
        filteredList.forEachIndexed { i, item ->
            if (item.moduleType == itemType) {
                index = i
            }
        }
        // A placeholder item (type 0) directly after item type 1 counts as part of it
        if (index >= 0 && itemType == 1) {
            val next = index + 1
            if (next < filteredList.size && filteredList[next].moduleType == 0) {
                index = next
            }
        }
        return index
    }

    /**
     * Redraws only the row of that module type and does nothing if it is not shown.
     */
    fun notifyModuleChanged(moduleType: Int) {
        indexOfModule(moduleType).takeIf {
            it != -1
        }?.run {
            operationAdapter.notifyItemChanged(this)
        }
    }

    /**
     * The 1 s delay is fixed; a message sent again before it runs is not replaced, since nothing
     * here cancels earlier messages first.
     */
    fun sendEnhanceMessage(type: Int, level: Int) {
        mHdHandler.obtainMessage(MESSAGE_ENHANCE_HD).apply {
            obj = Point(type, level)
            mHdHandler.sendMessageDelayed(this, 1000)
        }
    }

    /**
     * Saves a per-game flag so `pageVisible` stops scrolling to the quality row automatically. It
     * then scrolls there and opens the popup 50 ms later, once the row has been laid out.
     */
    fun scrollToCurrentItem() {
        PMMKV.getInstance().mmkv?.encode("key_cache_enhance_${GameInfoManager.getInstance().getGameId()}", true)
        if (floatingWindow == null) {
            floatingWindow = operationAdapter.findDefinitionProvider()
        }
        val findScrollIndex = operationAdapter.getDefinitionIndex()
        if (findScrollIndex != -1) {
            mBinding.recyclerView.scrollToPosition(findScrollIndex)
            mBinding.recyclerView.postDelayed({
                floatingWindow?.showPopWindow(ScreenUtils.isLandscape(), true)
            }, 50)
        }
    }

    fun updateNetInfo(info: GameNetInfo) {
        mBinding.viewNetInfo.update(info, sharedViewModel.displayMode, info.strengthLevel)
    }

    /**
     * Type 0 sets whether the super-resolution option is visible; any other type sets the switch
     * state. Nothing happens if the adapter has no quality row yet.
     */
    fun updateFloatingWindow(type: Int, status: Boolean) {
        if (floatingWindow == null) {
            floatingWindow = operationAdapter.findDefinitionProvider()
        }
        if (type == 0) {
            floatingWindow?.setSuperResolutionVisible(status)
        } else {
            floatingWindow?.setSwitchChecked(status)
        }
    }

    /**
     * Runs each time the page is shown, through `onHiddenChanged` or the refresh event. It
     * refreshes the conditional children, tracks the page view, reloads user info and the download
     * row, then checks exposure after 100 ms.
     */
    private fun pageVisible() {
        if (isHidden) {
            return
        }
        Logger.log(" $logTag pageVisible")
        updateItemsByState()
        val tp = mutableMapOf<String, String>().apply {
            put("page_id", pageId.toString())
        }
        AppEventTrack.getInstance().trackPv("712.0.0.0.17334", null, menuTitle, tp)
        userCenterViewModel.getUserInfo()
        updateGameStatusUI()
        // Report exposure once the list has refreshed
        lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            reportExposure()
            resetExposure()
        }
        // The auto-scroll to the quality row runs until `scrollToCurrentItem` saves this flag for
        // the current game id, so it happens once per game.
        val isCached = PMMKV.getInstance().mmkv?.getBoolean("key_cache_enhance_${GameInfoManager.getInstance().getGameId()}", false) ?: false
        if (isCached) {
            return
        }
        val scrollIndex = indexOfDataItem(4)
        if (scrollIndex == -1) {
            return
        }
        AppGlobal.getInstance().apply {
            // Only `screenSize.x` values 1 to 3 trigger the scroll; posting it 20 ms later leaves
            // time for the list changes made above.
            if (screenSize.x in 1..3) {
                mBinding.recyclerView.postDelayed({
                    scrollToCurrentItem()
                }, 20)
            }
        }
    }

    /**
     * Child 24 needs both the flag and RomUtils.isXiaomi(); child 27 needs the steam app installed.
     */
    fun updateItemsByState() {
        // Each check either adds or removes its child, so the group always matches the current
        // state when the page is shown.
        if (shortcutExists && RomUtils.isXiaomi()) {
            addSubItem(6, 24)
        } else {
            updateItem(6, 24)
        }
        if (CloudEnvironment.isAppInstalled("steam")) {
            addSubItem(6, 27)
        } else {
            updateItem(6, 27)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        pageVisible()
    }

    override fun onPause() {
        super.onPause()
        // Hides the adapter's remaining-time tip when the fragment pauses.
        operationAdapter.dismissRemainTimeTips()
    }

    /**
     * Picks the `GameDisplay` whose ordinal matches and falls back to HIGH_HD when none does, then
     * gives the same level to the client, the shared view model and `AppGlobal.pageCount`.
     */
    fun applyDisplayLevelToGame(displayLevel: Int) {
        var display = GameDisplay.HIGH_HD
        for (item in GameDisplay.values()) {
            if (item.ordinal == displayLevel) {
                display = item
            }
        }
        ZennoRioClient.setDisplay(display)
        sharedViewModel.displayMode = displayLevel
        AppGlobal.getInstance().pageCount = display.ordinal
    }

    /**
     * The three actions below are only run from the confirm button of `showConfirmDialog`.
     */
    private val restartGameAction: (() -> Unit) = {
        ZennoRioClient.reconnectGame()
    }

    private val restartSteamAction: (() -> Unit) = {
        ZennoRioClient.reconnectSteam()
    }

    private val killGameAction: (() -> Unit) = {
        ZennoRioClient.killGame()
    }

    /**
     * Game-center builds ask the game center by game id; all others ask by package name.
     */
    fun queryGameDownloadStatus() {
        if (AppGlobal.getInstance().isGameCenterApp) {
            queryStatusByGameCenter()
        } else {
            queryGameDownloadStatusByMarket()
        }
    }

    fun queryGameDownloadStatusByMarket() {
        val packageName = GameInfoManager.getInstance().getPackageName()
        // Without a package name there is nothing to query.
        if (TextUtils.isEmpty(packageName)) {
            return
        }
        lifecycleScope.launchWhenCreated {
            QueryGameDownloadStatusByMarketAction(packageName.orEmpty(), this@MenuCommonOperationFragment)(this)
        }
    }

    fun queryStatusByGameCenter() {
        val gameId = GameInfoManager.getInstance().getGameId()
        lifecycleScope.launchWhenCreated {
            // The status lookup runs on the IO dispatcher and its result is handled back on the
            // main thread; any status other than the three below leaves the row unchanged.
            val downloadStatus = withContext(Dispatchers.IO) {
                DownloadStatusAction(gameId)(this)
            }
            when (downloadStatus) {
                "Installing" -> {
                    onInstalling()
                }

                "Success" -> {
                    onDownloadFinished()
                }

                "DownloadPause" -> {
                    val data = Bundle().apply {
                        // Status 3 marks the download as paused and gives no text.
                        putInt("downloadStatus", 3)
                    }
                    updateDownloadItem(data)
                }
            }
        }
    }

    /**
     * Status 2 with the installing text, and the quality drops to QUICK_HD without being saved.
     */
    fun onInstalling() {
        val data = Bundle().apply {
            putInt("downloadStatus", 2)
            putString("statusText", ResUtils.getString(R.string.btn_game_install_in))
        }
        updateDownloadItem(data)
        applyDisplayLevel(downLoad = true, needUpdate = true)
    }

    /**
     * Brings back the saved quality and then removes module 3; the status is saved first, while
     * the row can still be found.
     */
    fun onDownloadFinished() {
        val data = Bundle().apply {
            putInt("downloadStatus", 2)
            putString("statusText", ResUtils.getString(R.string.btn_game_install_has))
        }
        updateDownloadItem(data)
        applyDisplayLevel()
        updateItem(3)
    }

    /**
     * Updates the shared flag and saves it so `initView` starts with the same choice next time.
     */
    override fun onNetViewChanged(isCheck: Boolean) {
        sharedViewModel.netViewLiveData.postValue(isCheck)
        PMMKV.getInstance().mmkv?.encode("open_net_view", isCheck)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = arrayOf(Tag("menu_fragment_refresh")))
    fun menuFragmentRefresh(event: MenuFragmentRefreshEvent) {
        pageVisible()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = arrayOf(Tag("game_download_progress")))
    fun onGameDownloadProgressEvent(event: GameDownloadProgressEvent) {
        updateDownloadProgress(event.progress, event.packageName)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = arrayOf(Tag("game_download_status")))
    fun onGameDownloadStatusEvent(event: PackageStatus) {
        val status = event.status
        val packageName = event.packageName
        // Events for other packages are ignored; of this package's statuses, only 3007 and 3008
        // change the row.
        if (packageName == GameInfoManager.getInstance().getPackageName()) {
            ZennoRioLogger.debug("status: $status" + "," + "packageName: $packageName")
            if (3007 == status) {
                onInstalling()
            } else if (3008 == status) {
                onDownloadFinished()
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = arrayOf(Tag("create_shortcut")))
    fun onCreateShortSuccess(event: ShortcutCreatedEvent) {
        // Once the shortcut exists, child 24 is no longer shown.
        updateItem(6, 24)
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = arrayOf(Tag("Game_display_level")))
    fun onDisplayLevelEvent(event: DisplaySettings) {
        // With `changeMMKV` the new level is saved and then applied from storage; without it
        // QUICK_HD is applied just for now and the saved level stays as it was.
        if (event.changeMMKV) {
            PMMKV.getInstance().mmkv?.encode("display_level", event.displayLevel)
        }
        val tp = mutableMapOf<String, String>().apply {
            put("type", mapDisplayLevelToType(event.displayLevel).toString())
        }
        AppEventTrack.getInstance().trackClickItem("menuPictureChoosse_0_0", menuTitle, tp)
        if (event.changeMMKV) {
            applyDisplayLevel()
        } else {
            applyDisplayLevel(downLoad = true)
        }
    }

    /**
     * Game-center download events carry a status string; "Downloading" updates progress,
     * "DownloadPause" saves status 3, and "Success" and "Installing" go to the same handlers as
     * the status query.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("gc_game_download_progress")])
    fun onGCDownloadEvent(event: GameDownloadProgressEvent) {
        val progress = event.progress
        val packageName = event.packageName
        when (event.status) {
            "Downloading" -> {
                updateDownloadProgress(progress, packageName)
            }

            "DownloadPause" -> {
                val extras = Bundle().apply {
                    putInt("downloadStatus", 3)
                }
                updateDownloadItem(extras)
            }

            "Success" -> {
                onDownloadFinished()
            }

            "Installing" -> {
                onInstalling()
            }
        }
    }

    /**
     * Only publish type 6 and the current package count. Each event saves status 1 with the
     * progress value, and the first one also drops the quality to QUICK_HD.
     */
    fun updateDownloadProgress(downloadProgress: Int, packageName: String?) {
        val gameInfo: GameInfo? = GameInfoManager.getInstance().restoreGameInfo()
        gameInfo?.also {
            if (it.gamePublishType == 6 && packageName == it.packageName) {
                if (firstProgress) {
                    applyDisplayLevel(downLoad = true, needUpdate = true)
                    firstProgress = false
                }
                val extras = Bundle().apply {
                    putInt("downloadStatus", 1)
                    putInt("downloadProgress", downloadProgress)
                }
                updateDownloadItem(extras)
            }
        }
    }

    companion object {
        private const val MESSAGE_ENHANCE_HD = 288

        /**
         * The caller's Bundle becomes the fragment's arguments, which `initData` reads for
         * "pageId", "needReduceSpacing" and "key_operation_fragment".
         */
        fun newInstance(args: Bundle): MenuCommonOperationFragment {
            return MenuCommonOperationFragment().apply {
                arguments = args
            }
        }

    }


}
