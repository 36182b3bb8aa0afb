/*
 * Runs the in-game drawer menu: a header with the user's profile, VIP frame and announcement
 * entry, a vertical tab list, and one child fragment per tab, shown or hidden by tag inside a
 * container. Menu data from GameMenuViewModel goes through buildMenuTabsOf, which reuses or
 * creates child fragments and rebuilds indexMap, the map from adapter position to fragment tag.
 * showFirstTab then picks the tab to display, honouring a target that openMenuFromBubble stores
 * beforehand. Tab clicks, web jumps and RxBus events share indexMap, the adapter's selectedIndex,
 * globalStatus and forceShowTab, and they keep the visible child fragment and the highlighted row
 * in step.
 */
package com.cloud.mobilecloud.fragment

import com.welbenia.common.utils.singleClick
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.UserInfoBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.FragmentGameMenuBinding
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameMenuViewModel
import com.cloud.viewmodel.LaunchGameViewModel
import com.cloud.viewmodel.UserCenterViewModel
import com.cloud.viewmodel.platform.RewardVideoAdViewModel
import com.zennorio.xianjian.mi.bean.MenuTabBean
import com.zennorio.xianjian.mi.bean.MenuTabInfoBean
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutCloseEvent
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutExitGameEvent
import com.zennorio.xianjian.mi.bean.event.HideGlobalButton
import com.zennorio.xianjian.mi.bean.event.JumpVipEvent
import com.zennorio.xianjian.mi.bean.event.MenuFragmentRefreshEvent
import com.zennorio.xianjian.mi.bean.event.MenuRewardEvent
import com.zennorio.xianjian.mi.bean.event.MenuTabEffectAutoHideEvent
import com.zennorio.xianjian.mi.bean.event.RedDotEvent
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import com.welbenia.common.network.NetworkHelper
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.AnnouncementDialogFragment
import unnamed.AnnouncementManager
import unnamed.CloudEnvironment
import unnamed.ZennoRioLogger
import unnamed.DensityManager
import unnamed.DisplayHelper
import unnamed.DisplaySettings
import unnamed.FoldDeviceUtils
import unnamed.GameDownloadProgressEvent
import unnamed.ImageLoader
import unnamed.MenuTabAdapter
import unnamed.MenuTrack
import unnamed.OperationSettingFragment
import unnamed.PackageStatus
import unnamed.AppConfig
import unnamed.RecyclerExposureHelper
import unnamed.ResUtils
import unnamed.VipMenuHelper
import unnamed.ToastHelper
import unnamed.VisiblePositionListener
import unnamed.DebugHelper
import kotlinx.coroutines.Dispatchers

/**
 * Implements VisiblePositionListener so that exposureHelper, which is built with this fragment,
 * can report changes of the first visible tab row back through onFirstVisiblePosChanged.
 */
class GameMenuFragment : BaseFragment<FragmentGameMenuBinding>(), VisiblePositionListener {

    /**
     * Counts taps on the VIP avatar. Every 20th tap resets it to 0 and opens the debug panel, so
     * taps 20, 40 and so on each open it.
     */
    private var tapCount: Int = 0
    /**
     * Set to true when checkSelectTab posts an auto-hide event of true while the virtual-key tab
     * is selected. A later selection of another tab then posts false exactly once and clears it.
     */
    private var forceShowTab: Boolean = false
    /**
     * Set by any download-progress event and cleared by either of two status codes for the current
     * game package. Only showDownloadQualityTip reads it.
     */
    private var isDownloading = false


    companion object {
        @JvmStatic
        fun newInstance(args: Bundle = Bundle()): GameMenuFragment = GameMenuFragment().apply {
            arguments = args
        }
    }

    /**
     * All four view models are scoped to the activity, so this fragment sees the same LiveData
     * instances as the activity and any sibling fragment that uses them.
     */
    private val launchGameViewModel: LaunchGameViewModel by activityViewModels()
    private val userCenterViewModel: UserCenterViewModel by activityViewModels()
    val gameMenuViewModel: GameMenuViewModel by activityViewModels()
    private val rewardVideoAdViewModel: RewardVideoAdViewModel by activityViewModels()

    // Fragment 标题常量
    private val menuTitle = "游戏菜单"
    /**
     * The simple class name is used as a prefix in log lines from checkSelectTab and
     * onSetMenuGlobalStatus.
     */
    private val logTag = GameMenuFragment::class.java.simpleName

    /**
     * RecyclerView 适配器
     */
    val menuTabAdapter by lazy { MenuTabAdapter() }

    /**
     * RecyclerView 曝光
     */
    private val exposureHelper by lazy { RecyclerExposureHelper(binding.rvMenuTab, this) }

    // 存储位置和Tab名字的映射关系
    private val indexMap = mutableMapOf<Int, String>()


    /**
     * Is 1 while the red dot is drawn and 0 when it is hidden, as set by onAnnounceEvent. It is
     * sent as "type" in the announcement click and exposure tracking.
     */
    private var announceDotState = 1
    // 标记需要跳转的tab类型
    private var bubbleJumpTab: String = ""
    // 保存需要跳转的membership web
    private var bubbleJumpUrl: String = ""

    /**
     * A value of -1 means no user info has arrived yet. Only a change between two real membership
     * values flags the cached web pages for refresh.
     */
    private var lastMembership: Int = -1


    /**
     * Read from MMKV "quick_global_status", defaulting to 2. checkSelectTab posts auto-hide events
     * only while it equals 2.
     */
    private var globalStatus = 2

    /**
     * Tab 点击
     */
    private fun onMenuTabClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click tracking map is filled only after a real switch to a tab that has a fragment
        // tag.
        val clickHashMap = HashMap<String, String>()
        val oldPosition = menuTabAdapter.selectedIndex
        // Clicking the row that is already selected does nothing: there is no transaction, no
        // redraw and no tracking.
        if (oldPosition == position) {
            return
        }
        menuTabAdapter.selectedIndex = position
        val menuTab = menuTabAdapter.getTab(position) ?: return
        // Only positions that buildMenuTabsOf recorded in indexMap switch the content. Example:
        // with indexMap {0:"webUrl_0", 1:"commonActions_2"}, clicking row 1 after row 0 redraws
        // both rows and shows the child tagged "commonActions_2".
        if (indexMap.contains((position))) {
            menuTabAdapter.notifyItemChanged(position)
            if (indexMap.contains(oldPosition)) {
                menuTabAdapter.notifyItemChanged(oldPosition)
            }
            showTabFragment(indexMap[position].orEmpty())
            clickHashMap["pos_id"] = menuTab.id.toString()
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "menuTab",
                menuTitle,
                clickHashMap
            )
        }
    }

    /**
     * 只展示 tag 对应的 Fragment，其余隐藏
     */
    private fun showTabFragment(tag: String) {
        // With no committed child fragments nothing is shown or hidden, and checkSelectTab is not
        // called either.
        if (childFragmentManager.fragments.isEmpty()) {
            return
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Tags containing "webUrl" are also saved under "current tag" in MMKV, so the last web tab
        // shown is persisted.
        if (tag.contains("webUrl")) {
            PMMKV.instance.mmkv?.encode("current tag", tag)
        }
        // Exactly one child is shown: the one whose tag equals the argument. Every other child is
        // hidden, including fragments whose tag has dropped out of indexMap.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.tag == tag) {
                fragmentTransaction.show(fragment)
            } else {
                fragmentTransaction.hide(fragment)
            }
        }
        // Allowing state loss lets the switch run even after the activity has saved its state. The
        // visibility change may then not survive a restore.
        fragmentTransaction.commitAllowingStateLoss()
        // Runs after the switch so the virtual-key auto-hide event matches the newly selected tab.
        checkSelectTab(true)
    }


    private fun onVipAvatarClick(view: View) {
        // Uses a modulo instead of a threshold, and the counter is reset to 0 when it fires, so
        // the count starts over after each debug panel opens.
        tapCount++
        if (tapCount % 20 == 0) {
            tapCount = 0
            Logger.log("showDebugSdk xx")
            DebugHelper.newInstance().showWithDefaultTag(childFragmentManager)
        }
    }

    private fun onAnnounceClick(view: View) {
        // The dialog goes on the activity's fragment manager. If the fragment is detached no
        // dialog appears, but the click is still tracked below.
        activity?.supportFragmentManager?.let {
            AnnouncementDialogFragment.newInstance(Bundle()).showDialog(it)
        }
        val clickHashMap = HashMap<String, String>()
        clickHashMap["type"] = announceDotState.toString()
        AppEventTrack.getInstance().trackClick(
            "712.0.0.0.17333",
            "menuNotice_0_0",
            menuTitle, clickHashMap
        )
    }

    private fun onFuidCopyClick(view: View) {
        // Copies only when the FUID text is non-null. updateUserProfile fills this text with the
        // account uuid.
        binding.tvUserFuid.text?.let { text ->
            ClipboardUtils.copyText(text)
            ToastHelper.showToastMessage("FUID已复制")
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "userInform_0_3",
                menuTitle
            )
        }
    }

    private fun onExitGameClick(view: View) {
        // This fragment does not end the game itself. It posts on "drawer_exit_game" for
        // subscribers to act on, then pings game-alive and tracks the click.
        RxBus.get().post("drawer_exit_game", DrawerLayoutExitGameEvent())
        VipMenuHelper.postGameAlive()
        AppEventTrack.getInstance().trackClickItem(
            "menuGameExit_0_0",
            menuTitle
        )
    }

    /**
     * Tracks the click and the dialog view. The game is relaunched only after the user confirms in
     * the dialog.
     */
    private fun onRestartGameClick(view: View) {
        VipMenuHelper.postGameAlive()
        AppEventTrack.getInstance().trackClick(
            "712.0.0.0.17333",
            "restartGame",
            menuTitle
        )
        activity?.supportFragmentManager?.let {
            // The left button is labelled confirm and the right one cancel, so
            // RestartGameCallback.onLeftClick is the confirming path.
            MobileCommonDialogFragment.Builder()
                .setTitle(ResUtils.getString(R.string.dialog_restart_game))
                .setContent(ResUtils.getString(R.string.dialog_ensure_restart_game))
                .setLeftText(ResUtils.getString(R.string.confirm))
                .setRightText(ResUtils.getString(R.string.cancel))
                .setListener(RestartGameCallback(this))
                .build().showWithDefaultTag(it)
            AppEventTrack.getInstance().trackViewError(
                menuTitle,
                "restartGame_0_0",
                false
            )
        }
    }


    /**
     * A nested class rather than an inner class, so it holds the fragment explicitly. From there
     * it reads the private menuTitle and the fragment's current activity at click time.
     */
    private class RestartGameCallback(private val fragment: GameMenuFragment) :
        MobileCommonDialogFragment.Listener {

        override fun onLeftClick() {
            AppEventTrack.getInstance().trackClickError(
                fragment.menuTitle,
                "restartGame_0_0",
                false
            )
            val activity = fragment.activity
            // Skipped when the fragment has no activity or the activity is finishing. Otherwise it
            // navigates to the game with reLaunchGame = true and then finishes the current
            // activity.
            if (activity != null && !activity.isFinishing()) {
                AppNavigator.instance.navigateToGame(reLaunchGame = true)
                activity.finish()
            }
        }

        /**
         * Cancelling only records the choice; the game keeps running.
         */
        override fun onRightClick() {
            AppEventTrack.getInstance().trackClickError(
                fragment.menuTitle,
                "restartGame_0_1",
                false
            )
        }
    }

    /**
     * The status argument is true when the menu opens or a tab is shown, and false when the drawer
     * closes. Example with globalStatus 2: selecting "virtualKeySettings_0" with true posts true
     * and sets forceShowTab; switching later to "webUrl_1" posts false and clears it. With any
     * other globalStatus nothing is posted and the call only logs.
     */
    fun checkSelectTab(status: Boolean) {
        // Is null when the selected row has no tag in indexMap, for example before menu data has
        // loaded. Nothing is posted in that case.
        val selectTab = indexMap[menuTabAdapter.selectedIndex]
        if (globalStatus == 2 && selectTab != null) {
            if (selectTab.contains("virtualKeySettings")) {
                if (!status) {
                    RxBus.get().post("menu_virtual_setting_tab_effect_auto_hide", MenuTabEffectAutoHideEvent(false))
                } else {
                    RxBus.get().post("menu_virtual_setting_tab_effect_auto_hide", MenuTabEffectAutoHideEvent(true))
                    forceShowTab = true
                }
            } else {
                if (forceShowTab) {
                    RxBus.get().post("menu_virtual_setting_tab_effect_auto_hide", MenuTabEffectAutoHideEvent(false))
                    forceShowTab = false
                }
            }
        }
        Logger.log(
            "$logTag checkSelectTab " +
                    " tabTag:$selectTab status:$status " +
                    " globalStatus:$globalStatus  haveForceShow:$forceShowTab"
        )
    }

    /**
     * Reports the tab that was previously first visible, by its id, when the first visible row
     * changes. Positions with no tab are skipped.
     */
    override fun onFirstVisiblePosChanged(old: Int, cur: Int) {
        menuTabAdapter.getTab(old)?.apply {
            MenuTrack.reportTabClick(id)
        }
    }

    /**
     * Persists the closed state, reloads menu and VIP data, and passes false so that a selected
     * virtual-key tab posts an auto-hide event of false.
     */
    fun onDrawerClosed() {
        // 记录关闭状态
        PMMKV.instance.mmkv?.encode("drawer status", false)
        requestMenuData()
        checkSelectTab(false)
    }

    /**
     * 根据菜单类型创建对应的 Fragment
     */
    fun createTabFragment(menuTabBean: MenuTabBean, menuTabList: MutableList<MenuTabBean>): Fragment? {
        // Returns a fragment and appends the bean to menuTabList only when the tab is eligible. A
        // null return leaves the list unchanged, so the list index of every appended bean is its
        // adapter position.
        return when (menuTabBean.tabType) {
            "virtualKeySettings" -> {
                // The virtual-key tab needs key schemes and stored game info with verticalScreen
                // == 0. If either is missing, the tab is dropped.
                if (AppGlobal.instance.getKeySchemes() == null) null else {
                    val gameInfo = GameInfoManager.getInstance().restoreGameInfo()
                    if (gameInfo != null && gameInfo.verticalScreen == 0) {
                        menuTabList.add(menuTabBean)
                        OperationSettingFragment.newInstance(Bundle().apply {
                            putInt("pageId", menuTabBean.id)
                        })
                    } else null
                }
            }

            "commonActions" -> {
                // The common-actions tab is dropped when its operation list is null or empty.
                // Otherwise the list travels to the fragment as a Parcelable.
                if (menuTabBean.transOperationList?.list.isNullOrEmpty()) null else {
                    menuTabList.add(menuTabBean)
                    MenuCommonOperationFragment.newInstance(Bundle().apply {
                        putInt("pageId", menuTabBean.id)
                        putParcelable("key_operation_fragment", menuTabBean.transOperationList)
                        putBoolean("needReduceSpacing", false)
                    })
                }
            }

            "rewardDuration" -> {
                // The reward tab is built only for non-VIP users. It receives the landscape-lock
                // state and the tab's action URL.
                if (UserInfoManager.getInstance().isVip()) null else {
                    menuTabList.add(menuTabBean)
                    GameTimeReceiveFragment.newInstance(Bundle().apply {
                        putBoolean("IS_LAND", DisplayHelper.isLandscapeLocked(activity))
                        putString("URL", menuTabBean.actionUrl)
                    })
                }
            }

            "webUrl" -> {
                // Web tabs and duration-detail tabs have no eligibility check and are always
                // created.
                menuTabList.add(menuTabBean)
                MenuWebFragment.newInstance(Bundle().apply {
                    putInt("pageId", menuTabBean.id)
                    putString("webUrl", menuTabBean.actionUrl)
                })
            }

            "durationDetails" -> {
                menuTabList.add(menuTabBean)
                MenuDurationRecordFragment.newInstance(Bundle().apply {
                    putInt("pageId", menuTabBean.id)
                })
            }

            else -> null
        }
    }

    /**
     * Wires the view click handlers, the LiveData observers, the scroll-driven exposure checks and
     * the tab click handler.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        binding.run {
            bgUserAvatarVip.setOnClickListener(::onVipAvatarClick)
            // Tapping the outer container closes the drawer through an RxBus event, not by calling
            // the drawer directly.
            flContainer.singleClick { RxBus.get().post("drawer_close", DrawerLayoutCloseEvent()) }
            flContent.singleClick { }      //屏蔽 drawerlayout 其他滑动
            flAnnounce.setOnClickListener (::onAnnounceClick)
            flFuidCopy.setOnClickListener (::onFuidCopyClick)
            flMenuExit.setOnClickListener (::onExitGameClick)
            flMenuRestart.setOnClickListener (::onRestartGameClick)
        }

        // Every user-info emission goes to updateUserInfo, which stores it, tracks membership
        // changes and redraws the header.
        userCenterViewModel.userInfoLiveData.observe(this) {
            updateUserInfo(it)
        }

        // 观察 VIP 等级变化
        gameMenuViewModel.vipLevelLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                // The VIP frame is loaded only for a successful response that has a reward and a
                // level that VipMenuHelper maps to an icon. Otherwise the current frame stays.
                response.data?.userVipReward?.let { vipReward ->
                    VipMenuHelper.getVipIcon(vipReward.level)?.let {
                        ImageLoader.loadImage(vipReward.avatarFrame, it, binding.ivUserAvatarVip )
                    }
                }
            }
        }

        // 观察菜单列表变化
        gameMenuViewModel.menuTabLiveData.observe(this) { response ->
            if (response.isSucceed()){
                // Each emission uses a fresh bean list and one transaction. Reused or new
                // fragments, the first shown tab and their hides are all committed together.
                val menuTabList = mutableListOf<MenuTabBean>()
                val fragmentTransaction = childFragmentManager.beginTransaction()
                response.data?.list?.let { list ->
                    val menuTabInfoList = buildMenuTabsOf(
                        fragmentTransaction,
                        list, menuTabList
                    )
                    // The adapter receives only eligible beans, so its positions line up with the
                    // keys buildMenuTabsOf just wrote into indexMap.
                    menuTabAdapter.updateTabs(menuTabList)
                    Logger.log(" indexMap ;${indexMap}  menuTabList : $menuTabInfoList ")
                    showFirstTab(fragmentTransaction, menuTabInfoList)
                }
                // The commit runs even when the response has no list, in which case the
                // transaction carries no operations.
                fragmentTransaction.commitAllowingStateLoss()
                // Waits 100 ms on the main thread after the commit, then resets and rechecks
                // exposure so the new set of tab rows is reported from scratch.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    exposureHelper.reset()
                    exposureHelper.checkExposure()
                }
            }
        }

        // Exposure is checked on every scroll step and again when scrolling settles to idle.
        binding.rvMenuTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    exposureHelper.checkExposure()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                exposureHelper.checkExposure()
            }
        })

        menuTabAdapter.setOnItemClickListener(::onMenuTabClick)

    }

    /**
     * The avatar URL comes from the account uuid and the timestamp; a null timestamp becomes an
     * empty string. The default avatar drawable is the placeholder.
     */
    fun updateUserProfile(userName: String?, ts: String?) {
        binding.tvUserName.text = userName
        val avatarUrl =
            CloudEnvironment.buildAvatarUrl(MilinkAccount.getInstance().uuid, ts.orEmpty())
        ImageLoader.loadImage(
            avatarUrl,
            R.drawable.ic_menu_default_user_avatar,
            binding.ivUserAvatar
        )
        // The FUID label shows the account uuid. onFuidCopyClick copies this label's text.
        binding.tvUserFuid.text = MilinkAccount.getInstance().uuid.toString()
    }

    /**
     * 根据菜单列表 找到第一个需要展示的Menu
     */
    fun findFirstShowMenuTab(menuTabList: List<MenuTabInfoBean>): MenuTabInfoBean? {
        // With no bubble target the first entry is returned, or null for an empty list. Otherwise
        // the whole list is scanned, and null comes back when no entry has the requested type.
        if (bubbleJumpTab.isEmpty()) {
            return menuTabList.getOrNull(0)
        } else {
            var needReturnMenu: MenuTabInfoBean? = null
            // Example: entries webUrl_0 (page A) and webUrl_3 (page B), with target type "webUrl"
            // and URL B. webUrl_0 becomes the fallback, then webUrl_3 matches B and replaces it,
            // so webUrl_3 is returned. Because the scan never stops early, the last URL match
            // wins.
            menuTabList.forEach { menuTabInfo ->
                Logger.log("bubbleJumpFragment: findFirstShowMenuTab for each $menuTabInfo")
                if (TextUtils.equals(menuTabInfo.menuType, bubbleJumpTab)) {
                    when (menuTabInfo.menuType) {
                        "webUrl", "rewardDuration" -> {
                            // For web and reward tabs, the first tab of the requested type is the
                            // fallback, and an exact URL match overrides it. Reused tabs have no
                            // targetFragment, so their fragment is looked up by tag in the child
                            // fragment manager.
                            if (needReturnMenu == null) {
                                needReturnMenu = menuTabInfo
                            }
                            val tag: String? = when (val targetFragment = menuTabInfo.targetFragment
                                ?: childFragmentManager.findFragmentByTag(menuTabInfo.tag)) {
                                is MenuWebFragment -> targetFragment.webUrl

                                is GameTimeReceiveFragment -> targetFragment.urlText

                                else -> ""
                            }
                            if (TextUtils.equals(tag, bubbleJumpUrl)) {
                                needReturnMenu = menuTabInfo
                            }
                        }

                        "durationDetails", "commonActions",
                        "virtualKeySettings" -> {
                            // For these types every entry of the requested type overwrites the
                            // choice, so the last one in the list is returned.
                            needReturnMenu = menuTabInfo
                        }
                    }
                }
            }
            return needReturnMenu
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 2 both when the key is absent and when MMKV is unavailable.
        globalStatus = PMMKV.instance.mmkv?.getInt("quick_global_status", 2)
            ?: 2        //状态管理
        userCenterViewModel.getUserInfo()
        // When config arrives, an unread announcement posts RedDotEvent(false) and none posts
        // RedDotEvent(true). Both go on the tag onAnnounceEvent subscribes to, where false shows
        // the dot.
        requestConfigInfo {
            if (AnnouncementManager.hasUnreadAnnouncement()) RxBus.get()
                .post("announcement_red_dot", RedDotEvent(false))
            else RxBus.get().post("announcement_red_dot", RedDotEvent(true))
        }
        // Only successful reward responses are passed on, and handleRewardInfo filters them
        // further.
        rewardVideoAdViewModel.rewardLiveData.observe(this) { response ->
            if (response.isSucceed()) handleRewardInfo(response.data)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.rvMenuTab.apply {
            // With no item animator, the notifyItemChanged and notifyDataSetChanged calls redraw
            // rows without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = menuTabAdapter
        }
        binding.tvEnv.text = CloudEnvironment.env.name + " " + AppConfig.envLabel
        // Layout adjustments run before the first menu request, so the bottom shadow is first
        // computed against an empty tab list.
        updateAnnounceVisibility()
        updateContentLayout()
        requestMenuData()
    }

    /**
     * Records views of the exit and restart buttons, and is called each time the menu opens from a
     * bubble.
     */
    fun trackExitEvents() {
        AppEventTrack.getInstance().trackView(
            "712.0.0.0.17331",
            "menuGameExit_0_0",
            menuTitle
        )
        AppEventTrack.getInstance().trackView(
            "712.0.0.0.17331",
            "restartGame",
            menuTitle
        )
    }

    /**
     * The target is stored before the menu request because findFirstShowMenuTab reads these fields
     * when the menu emission is handled. Empty strings lead to the first tab being shown.
     */
    fun openMenuFromBubble(jumpMenuTab: String, jumpMenuUrl: String) {
        bubbleJumpTab = jumpMenuTab
        bubbleJumpUrl = jumpMenuUrl
        Logger.log("bubbleJumpFragment" + "  " + "openDrawerEvent  bubbleJumpTab:$bubbleJumpTab" + "  bubbleJumpUrl:$bubbleJumpUrl ")
        trackExitEvents()
        userCenterViewModel.getUserInfo()
        requestConfigInfo()
        requestMenuData()
        RxBus.get().post("menu_fragment_refresh",MenuFragmentRefreshEvent())
        AppEventTrack.getInstance().trackPageView(menuTitle)
        // Marks the drawer as open in MMKV, mirroring onDrawerClosed, then passes true so the
        // virtual-key auto-hide event fits the selected tab.
        PMMKV.instance.mmkv?.encode("drawer status", true)
        checkSelectTab(true)
    }

    /**
     * The common-operations tab reloads its items (after the first frame, once the stream's
     * definitions are known).
     */
    fun refreshCommonActions() {
        RxBus.get().post("menu_fragment_refresh", MenuFragmentRefreshEvent())
    }

    /**
     * While a download is running, only the download notice is shown and the network tips are
     * skipped.
     */
    fun showDownloadQualityTip() {
        if (isDownloading) {
            ToastHelper.showToastMessage("为保证游戏流畅，下载时画质自动调整为“极速”，下载完成后将恢复原画质")
            return
        }

        // Levels are compared by GameDisplay ordinal. The stored level is read from MMKV
        // "display_level", defaulting to HIGH_HD, including when MMKV is unavailable.
        val displayLevel =if (isDownloading) {
            GameDisplay.QUICK_HD.ordinal.also {
                RxBus.get().post(
                    "Game_display_level",
                    DisplaySettings(it, false)
                )
            }
        }else{
            PMMKV.instance.mmkv?.decodeInt(
                "display_level",
                GameDisplay.HIGH_HD.ordinal
            ) ?: GameDisplay.HIGH_HD.ordinal
        }
        when {
            // For network type 1, the quick level gets the poor-network tip and every other level
            // gets the data-usage tip.
            NetworkHelper.currentNetworkType == 1 -> {
                if (displayLevel == GameDisplay.QUICK_HD.ordinal) ToastHelper.showToastMessage(
                    ResUtils.getString(R.string.tip_menu_poor_network_data)
                )
                else ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_menu_data_usage_hour))
            }

            // For network type 2, only the quick and normal levels get a tip. Other levels, and
            // any other network type, show nothing.
            NetworkHelper.currentNetworkType == 2 -> {
                if (displayLevel == GameDisplay.QUICK_HD.ordinal) ToastHelper.showToastMessage(
                    ResUtils.getString(R.string.tip_menu_poor_network_data)
                )
                else if (displayLevel == GameDisplay.NORMAL_HD.ordinal) ToastHelper.showToastMessage(
                    ResUtils.getString(R.string.tip_menu_poor_network_wifi)
                )
            }
        }
    }

    /**
     * Without a game id nothing is requested, so neither the VIP observer nor the menu observer
     * fires.
     */
    private fun requestMenuData() {
        val gameId = GameInfoManager.getInstance().getGameId()
        if (gameId.isNotEmpty()) {
            gameMenuViewModel.fetchVipLevel(gameId)
            gameMenuViewModel.loadMenuListFromCache(gameId)
        }
    }

    /**
     * Each call registers one more observer with this fragment as owner. Every observer runs on
     * each gameConfig emission, and also on registration if a value is already present. Each one
     * invokes its own callback, if any, and refreshes the announcement entry.
     */
    fun requestConfigInfo(
        callback: (() -> Unit)? = null
    ) {
        launchGameViewModel.gameConfig.observe(this) { configInfo ->
            (callback?.invoke())
            updateAnnounceVisibility()
        }
    }

    /**
     * Example: 6 tabs show the shadow with a 30 dp bottom margin, while 5 or fewer hide it.
     * updateContentLayout may hide it again on normal layouts.
     */
    fun updateTabBottomShadow() {
        if (menuTabAdapter.tabs.size > 5) {
            binding.ivRvBottom.visibility = View.VISIBLE
            val params = binding.ivRvBottom.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = ResUtils.dpToPx(30f)
            binding.ivRvBottom.layoutParams = params
        } else {
            binding.ivRvBottom.visibility = View.GONE
        }
    }

    /**
     * Uses the caller's uncommitted transaction. Fragments added in it are not yet in
     * childFragmentManager, so on the first load the fragment list is empty and the first branch
     * runs.
     */
    fun showFirstTab(
        fragmentTransaction: FragmentTransaction,
        menuTabInfoList: List<MenuTabInfoBean>
    ) {
        val firstShowMentTabInfo = findFirstShowMenuTab(menuTabInfoList) ?: return
        Logger.log(" bubbleJumpFragment showFirstShowFragment firstShowMentTabInfo:$firstShowMentTabInfo")

        if (childFragmentManager.fragments.isEmpty()) {
            Logger.log("bubbleJumpFragment showFirstShowFragment childFragmentManager.fragments is null")
            // On that first-load path a reused entry has no targetFragment, so nothing is shown or
            // selected.
            val targetFragment = firstShowMentTabInfo.targetFragment ?: return
            fragmentTransaction.show(targetFragment)
            menuTabAdapter.selectedIndex = firstShowMentTabInfo.position
            binding.rvMenuTab.smoothScrollToPosition(firstShowMentTabInfo.position)
            menuTabAdapter.notifyDataSetChanged()
        } else {
            Logger.log("bubbleJumpFragment showFirstShowFragment firstShowMentTabInfo is not null")
            // A chosen position without a tag in the freshly rebuilt indexMap ends the method with
            // nothing shown.
            if (indexMap[firstShowMentTabInfo.position].isNullOrEmpty()) {
                return
            }
            // 找到原有的Fragment，展示原有的Fragment
            var isFindOldFragment = true
            val fragments = childFragmentManager.fragments
            // Shows the committed child whose tag matches the chosen position and hides all others
            // in the same transaction.
            fragments.forEach { fragment ->
                if (TextUtils.equals(fragment.tag, indexMap[firstShowMentTabInfo.position])) {
                    fragmentTransaction.show(fragment)
                    Logger.log("bubbleJumpFragment showFirstShowFragment  oldFragment is showFirst ")
                    if (firstShowMentTabInfo.position < menuTabAdapter.tabs.size) {
                        isFindOldFragment = false
                        menuTabAdapter.selectedIndex = firstShowMentTabInfo.position
                        binding.rvMenuTab.smoothScrollToPosition(firstShowMentTabInfo.position)
                        menuTabAdapter.notifyDataSetChanged()
                    }
                } else {
                    fragmentTransaction.hide(fragment)
                }
            }
            // 原有的Fragment 没有找到
            if (isFindOldFragment) {
                // Falls back to a fragment created in this pass. addOrHideTab already queued a
                // hide for it, but the show queued here runs later in the same transaction, so it
                // ends up visible.
                menuTabInfoList.forEach { menuTabInfo ->
                    val targetFragment = menuTabInfo.targetFragment
                    if (targetFragment != null && TextUtils.equals(
                            menuTabInfo.tag,
                            firstShowMentTabInfo.tag
                        ) && firstShowMentTabInfo.position < menuTabAdapter.tabs.size
                    ) {
                        // 新建的Fragment找到 展示新的Fragment
                        fragmentTransaction.show(targetFragment)
                        Logger.log("bubbleJumpFragment showFirstShowFragment newFragment is showFirst ")
                        menuTabAdapter.selectedIndex = firstShowMentTabInfo.position
                        binding.rvMenuTab.smoothScrollToPosition(firstShowMentTabInfo.position)
                        menuTabAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun jumpToWebTab(url: String?) {
        // With no child fragments the call returns before the VIP page fallback, so nothing
        // happens.
        if (childFragmentManager.fragments.isEmpty()) {
            return
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        var needReturnTab: Fragment? = null
        var position = -1
        // The first child whose tag holds "webUrl" becomes the target, unless a web page with the
        // requested URL exists, which then becomes the target. Its index among the child
        // fragments is also used as the adapter selection.
        childFragmentManager.fragments.forEachIndexed { index, fragment ->
            /**
             * 有 Web 界面则展示第一个，没有则打开 VIP 网页
             */
            if (fragment.tag?.contains("webUrl") == true) {
                if (position == -1) {
                    needReturnTab = fragment
                    position = index
                }

                // With a null or empty URL, the first web child is still chosen, but no URL
                // comparison takes place.
                if (url.isNullOrEmpty()) {
                    fragmentTransaction.hide(fragment)
                    return@forEachIndexed
                }
                // The cast relies on children with "webUrl" in their tag being MenuWebFragment
                // instances, which is how createTabFragment builds "webUrl" tabs.
                val menuWebFragment = fragment as MenuWebFragment
                val existUrl = menuWebFragment.webUrl
                // A page already loaded with this URL becomes the target and is shown below.
                if (TextUtils.equals(url, existUrl)) {
                    needReturnTab = fragment
                    position = index
                }
            }
            // Every child is queued for hiding, including the target. The show queued after the
            // loop runs later, so the target is the only one left visible.
            fragmentTransaction.hide(fragment)
        }
        // With no web child at all, the VIP web activity opens instead, and position stays -1 so
        // the tab selection is left as it is.
        when (val targetFragment = needReturnTab) {
            is Fragment -> fragmentTransaction.show(targetFragment)
            else -> AppNavigator.instance.navigateCloudVIPWebViewActivity()
        }
        if (position != -1) {
            menuTabAdapter.selectedIndex = position
            binding.rvMenuTab.smoothScrollToPosition(position)
            menuTabAdapter.notifyDataSetChanged()
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * 更新公告
     */
    fun updateAnnounceVisibility() {
        // Each call while announcements exist also records an exposure that carries the current
        // dot state.
        if (AnnouncementManager.hasAnnouncementSubItems()) {
            binding.flAnnounce.visibility = View.VISIBLE
            val exposureMap = HashMap<String, String>()
            exposureMap["type"] = announceDotState.toString()
            AppEventTrack.getInstance().trackView(
                "712.0.0.0.17331",
                "menuNotice_0_0",
                menuTitle,
                exposureMap
            )
        } else {
            binding.flAnnounce.visibility = View.GONE
        }
    }

    /**
     *  根据不同机型 不同折叠型 更改UI
     */
    fun updateContentLayout() {
        // The two branches are independent, so both can apply, and the later one overwrites height
        // and margins on the same params object. The content params are assigned once at the end.
        val params = binding.flContent.layoutParams as ViewGroup.MarginLayoutParams
        updateTabBottomShadow()

        // Tablets and half-open foldables get a 440 dp tall content area with a 32 dp start
        // margin, along with adjusted announcement, avatar and tab list margins.
        if (DensityManager.isTabletLevel() || FoldDeviceUtils.isHalfOpenWrapper()) {
            params.height = ResUtils.dpToPx(440f)
            params.marginStart = ResUtils.dpToPx(32f)

            // 中间态的调整
            val anLayoutParams = binding.ivAnnounce.layoutParams as ViewGroup.MarginLayoutParams
            anLayoutParams.topMargin = ResUtils.dpToPx(5.5f)
            binding.ivAnnounce.layoutParams = anLayoutParams

            val avLayoutParams =
                binding.bgUserAvatarVip.layoutParams as ViewGroup.MarginLayoutParams
            avLayoutParams.leftMargin = ResUtils.dpToPx(8f)

            val recyclerViewParams = binding.rvMenuTab.layoutParams as ViewGroup.MarginLayoutParams
            recyclerViewParams.bottomMargin = ResUtils.dpToPx(35f)
            binding.rvMenuTab.layoutParams = recyclerViewParams

        }

        // The normal layout uses 278 dp and a 24.5 dp start margin, and always hides the bottom
        // shadow, even when there are more than 5 tabs.
        if (FoldDeviceUtils.isNormalLayout()) {
            params.height = ResUtils.dpToPx(278f)
            params.marginStart = ResUtils.dpToPx(24.5f)

            // 中间态的调整
            val anLayoutParams = binding.ivAnnounce.layoutParams as ViewGroup.MarginLayoutParams
            anLayoutParams.topMargin = ResUtils.dpToPx(2f)
            binding.ivAnnounce.layoutParams = anLayoutParams

            val avLayoutParams =
                binding.bgUserAvatarVip.layoutParams as ViewGroup.MarginLayoutParams
            avLayoutParams.leftMargin = ResUtils.dpToPx(12f)
            binding.bgUserAvatarVip.layoutParams = avLayoutParams

            val recyclerLayoutParams =
                binding.rvMenuTab.layoutParams as ViewGroup.MarginLayoutParams
            recyclerLayoutParams.bottomMargin = ResUtils.dpToPx(10f)
            binding.rvMenuTab.layoutParams = recyclerLayoutParams

            binding.ivRvBottom.visibility = View.GONE
        }
        binding.flContent.layoutParams = params
    }

    fun handleRewardInfo(rewardInfo: RewardInfo?) {
        // VIP users and rewards without a source are ignored. Only source 2 closes the drawer and
        // forwards the reward on "menu_reward".
        if (UserInfoManager.getInstance().isVip()) return
        val from = rewardInfo?.from ?: return
        if (from == 2) {
            RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
            RxBus.get().post("menu_reward", MenuRewardEvent(rewardInfo))
        }
    }

    /**
     * Uses the VIP purchase prefix as the URL, so only a web child whose webUrl equals it exactly
     * is matched. Otherwise the first web child is shown, or the VIP activity opens when there is
     * none.
     */
    @Subscribe(tags = [Tag("menu_jump_vip_h5")], thread = EventThread.MAIN_THREAD)
    fun jumpToVipH5(event: JumpVipEvent) {
        jumpToWebTab(CloudEnvironment.vipBuyPrefix)
    }

    // UserInfo 变化
    fun updateUserInfo(userInfoBean: UserInfoBean?) {
        // The info is stored in UserInfoManager even when it is null, and the header is still
        // redrawn with a null name.
        UserInfoManager.getInstance().userInfo = userInfoBean
        userInfoBean?.let {
            // Example: going from membership 0 to 1 sets "cache_menu_web_need_refresh". The first
            // info, which arrives while lastMembership is -1, only records the value.
            if (lastMembership != -1 && lastMembership != it.membership) {
                PMMKV.instance.mmkv?.encode("cache_menu_web_need_refresh", true)
            }
            lastMembership = it.membership
        }
        updateUserProfile(userInfoBean?.nickName, userInfoBean?.headImgTs)
    }

    // 公告红点
    @Subscribe(tags = [Tag("announcement_red_dot")], thread = EventThread.MAIN_THREAD)
    fun onAnnounceEvent(announcementEvent: RedDotEvent) {
        // isHideDot set to true gives the plain icon and state 0; otherwise the icon shows the red
        // dot and the state is 1. This state is the "type" sent in tracking.
        if (announcementEvent.isHideDot) {
            binding.ivAnnounce.background = ResUtils.getDrawable(R.drawable.ic_menu_announce)
            announceDotState = 0
        } else {
            binding.ivAnnounce.background =
                ResUtils.getDrawable(R.drawable.ic_menu_announce_with_red_dot)
            announceDotState = 1
        }
    }

    @Subscribe(tags = [Tag("game_download_progress")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadProgressEvent(event: GameDownloadProgressEvent) {
        // Any progress event marks a download as running, whichever package it concerns.
        isDownloading = true
    }

    @Subscribe(tags = [Tag("game_download_status")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadStatusEvent(packageStatus: PackageStatus) {
        val status = packageStatus.status
        val packageName = packageStatus.packageName
        // Status events for other packages are ignored. Either of the two codes clears the flag,
        // and any other code leaves it unchanged.
        if (packageName == GameInfoManager.getInstance().getPackageName()) {
            ZennoRioLogger.debug("status: $status,packageName: $packageName")
            if (3007 == status) {
                isDownloading = false
            } else if (3008 == status) {
                isDownloading = false
            }
        }
    }


    @Subscribe(tags = [Tag("hide_global_button")], thread = EventThread.MAIN_THREAD)
    fun onSetMenuGlobalStatus(event: HideGlobalButton) {
        // Re-reads the stored status, since the event itself carries no value. The new status
        // takes effect at the next checkSelectTab call.
        globalStatus = PMMKV.instance.mmkv?.getInt("quick_global_status", 2)
            ?: 2
        Logger.log("$logTag onSetMenuGlobalStatus globalStatus:$globalStatus ")
    }

    /**
     * Tags are built as tabType_serverIndex, while positions are adapter indices. Example: server
     * list [webUrl, ineligible virtualKeySettings, commonActions] gives tags "webUrl_0" and
     * "commonActions_2" at positions 0 and 1.
     */
    fun buildMenuTabsOf(
        fragmentTransaction: FragmentTransaction,
        menuTabList: List<MenuTabBean>,
        validMenuTabBeanList: MutableList<MenuTabBean>
    ): List<MenuTabInfoBean> {
        val newIndexMap = HashMap<Int, String>()
        val menuTabInfoList = mutableListOf<MenuTabInfoBean>()
        menuTabList.forEachIndexed { index, menuTabBean ->
            val tag = "${menuTabBean.tabType}_${index}"
            // A tag already in indexMap means its fragment is already a child. The bean is
            // re-added without an eligibility check, and its info carries a null fragment.
            if (indexMap.containsValue(tag)) {
                validMenuTabBeanList.add(menuTabBean)
                // The position is the list size after the add, minus one, which is the row this
                // bean will have in the adapter.
                newIndexMap[validMenuTabBeanList.size-1] = tag
                val menuTabInfoBean = MenuTabInfoBean(tag, validMenuTabBeanList.size-1, menuTabBean.tabType, null)
                menuTabInfoList.add(menuTabInfoBean)
                return@forEachIndexed
            }

            // createTabFragment appends the bean only when it returns a fragment, so size-1 below
            // points at this bean. A null return skips the tab and leaves no gap.
            val fragment =
                createTabFragment(menuTabBean, validMenuTabBeanList) ?: return@forEachIndexed
            addOrHideTab(fragmentTransaction, fragment, tag)
            newIndexMap[validMenuTabBeanList.size-1] = tag
            val menuTabInfoBean = MenuTabInfoBean(tag, validMenuTabBeanList.size-1, menuTabBean.tabType, fragment)
            menuTabInfoList.add(menuTabInfoBean)
        }
        // indexMap is replaced only after the loop, because the reuse checks above read the
        // previous mapping. This method removes no child fragments, and tags that drop out are
        // simply hidden by later switches.
        indexMap.clear()
        indexMap.putAll(newIndexMap)
        return menuTabInfoList
    }

    /**
     * Adds the fragment under its tag into fl_menu_container only when it is not already added. It
     * is always hidden, so every tab starts hidden until showFirstTab or showTabFragment shows
     * one.
     */
    private fun addOrHideTab(
        fragmentTransaction: FragmentTransaction,
        fragment: Fragment?,
        tag: String
    ) {
        fragment?.let {
            if (!fragment.isAdded) {
                fragmentTransaction.add(
                    R.id.fl_menu_container,
                    fragment, tag
                )
            }
            fragmentTransaction.hide(it)
        }
    }
}
