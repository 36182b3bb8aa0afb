/*
 * Drives an in-game side menu with a user header, exit, restart and announcement buttons, and a
 * horizontal tab strip in which each tab shows one child fragment while the others stay hidden.
 * Activity-scoped view models feed it through LiveData: user info fills the header, the VIP level
 * sets the avatar frame, and each menu-tab response rebuilds the child fragments in one
 * transaction through buildTabInfos, then showFirstShowFragment picks the visible tab.
 * tabIndexMap, which maps strip positions to child fragment tags, is the state that the rebuild,
 * tab clicks and the reuse check share. openDrawer stores an optional bubble target that
 * findFirstShowTab honours on the next rebuild. RxBus tags carry signals in and out, and MMKV keys
 * hold the drawer state, the current web tab tag and a web-cache refresh flag.
 */
package com.cloud.mobilecloud.fragment

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.UserInfoBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.FragmentGameMenuVerticalBinding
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
import com.zennorio.xianjian.mi.bean.event.JumpVipEvent
import com.zennorio.xianjian.mi.bean.event.MenuFragmentRefreshEvent
import com.zennorio.xianjian.mi.bean.event.MenuRewardEvent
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
import unnamed.AnnouncementDialogFragment
import unnamed.AnnouncementManager
import unnamed.AppConfig
import unnamed.CloudEnvironment
import unnamed.ZennoRioLogger
import unnamed.DensityManager
import kotlinx.coroutines.Dispatchers
import unnamed.DisplayHelper
import unnamed.DisplaySettings
import unnamed.FoldDeviceUtils
import unnamed.GameDownloadProgressEvent
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MenuTabAdapter2
import unnamed.MenuTrack
import unnamed.PackageStatus
import unnamed.RecyclerExposureHelper
import unnamed.ToastHelper
import unnamed.VipMenuHelper
import unnamed.VisiblePositionListener

class GameMenuVerticalFragment : BaseFragment<FragmentGameMenuVerticalBinding>(), VisiblePositionListener {
    private val launchGameViewModel: LaunchGameViewModel by activityViewModels()
    private val userCenterViewModel: UserCenterViewModel by activityViewModels()
    private val gameMenuViewModel: GameMenuViewModel by activityViewModels()
    private val rewardVideoViewModel: RewardVideoAdViewModel by activityViewModels()

    private val pageTitle = "游戏菜单"
    private val logTag = "GameMenuVerticalFragment"

    /**
     * Public so other code can read the strip's data; selectedIndex on it marks the highlighted
     * tab, and every selection change below follows it with notifyDataSetChanged.
     */
    val mAdapter by lazy {
        MenuTabAdapter2()
    }

    /**
     * Set by any download-progress event and cleared only by the two matching status codes in
     * onGameDownloadStatusEvent; applyDisplayLevel reads it.
     */
    private var isDownloading: Boolean = false

    /**
     * Lazy because binding is only usable once the view exists. The first use is startExposure,
     * after a tab list has arrived.
     */
    private val itemExposure by lazy {
        RecyclerExposureHelper(binding.rvMenuTab, this)
    }

    /**
     * Key is a position in the strip (adapter position) and value is the child fragment tag, such
     * as "webUrl_0". buildTabInfos replaces the whole map after each rebuild.
     */
    private val tabIndexMap = mutableMapOf<Int, String>()//一级菜单

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle = Bundle()): GameMenuVerticalFragment {
            // The arguments default to an empty Bundle, so the fragment never receives null
            // arguments from this factory.
            val fragment = GameMenuVerticalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sent as the "type" field with announcement view and click events. onAnnounceEvent sets it to
     * 0 when the red dot is hidden and to 1 when the dot is shown.
     */
    private var announceState = 1 // 0 表示隐藏

    private var bubbleJumpTab = ""
    private var bubbleJumpUrl = ""

    /**
     * -1 means no user info has been seen yet, so the first response only records the level and
     * does not trigger a web refresh.
     */
    private var membershipLevel = -1 // VIP 等级

    /**
     * 下载游戏中提示画质已调整为极速，否则按用户选择的画质与当前网络类型给出提示
     */
    fun applyDisplayLevel() {
        //游戏中，下载中，都是极速
        if(isDownloading){
            // While a download is running, only this notice is shown and no network-based tip
            // follows.
            ToastHelper.showToastMessage("为保证游戏流畅，下载时画质自动调整为“极速”，下载完成后将恢复原画质")
            return
        }

        // Outside a download, the level is the stored "display_level" ordinal. It falls back to
        // HIGH_HD's ordinal when nothing is stored or MMKV returns null.
        val displayLevelOrdinal = if (isDownloading) {
            GameDisplay.QUICK_HD.ordinal
        } else {
            PMMKV.getInstance().getMmkv()?.decodeInt("display_level", GameDisplay.HIGH_HD.ordinal)  ?: GameDisplay.HIGH_HD.ordinal
        }
        if (isDownloading) {
            //游戏中
            RxBus.get().post("Game_display_level", DisplaySettings(displayLevelOrdinal, false))
        }

        // For network type 1, QUICK_HD gets the poor-network data tip and every other level gets
        // the data-usage tip. For type 2, only QUICK_HD and NORMAL_HD get a tip, so HIGH_HD shows
        // nothing. Any other network type shows no toast.
        if (NetworkHelper.currentNetworkType == 1) {
            if (displayLevelOrdinal == GameDisplay.QUICK_HD.ordinal) {
                //极速
                ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_menu_poor_network_data))
            } else {
                ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_menu_data_usage_hour))
            }
        } else if (NetworkHelper.currentNetworkType == 2) {
            if (displayLevelOrdinal == GameDisplay.QUICK_HD.ordinal) {
                ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_menu_poor_network_data))
            } else if(displayLevelOrdinal == GameDisplay.NORMAL_HD.ordinal) {
                ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_menu_poor_network_wifi))
            }
        }
    }

    /**
     * Sets up the horizontal tab strip, sizes the content panel for the device, and requests VIP
     * level and menu data for the current game. The tab fragments themselves are created later,
     * when the menu-tab observer runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val menuTab = binding.rvMenuTab
        // With no item animator, the full refreshes done on every selection change redraw the
        // strip without change animations.
        menuTab.itemAnimator = null
        menuTab.layoutManager = LinearLayoutManager(menuTab.context, RecyclerView.HORIZONTAL, false)
        menuTab.adapter = mAdapter
        // Shows the environment name followed by AppConfig.macroName, separated by a space.
        binding.tvEnv.text = CloudEnvironment.env.name + " " + AppConfig.macroName
        // 更新公告显示状态
        updateAnnounceVisibility()

        adjustContentLayout()
        refreshGameInfo()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // A tap on the outer container asks, over RxBus, for the drawer to close.
        binding.flContainer.singleClick {
            RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
        }
        // This empty handler makes the content panel clickable, so the panel consumes taps on it
        // itself.
        binding.flContent.singleClick { }

        // The announcement dialog opens only while the fragment is attached to an activity. The
        // click event is tracked either way and carries the current announceState.
        binding.ivAnnounce.setOnClickListener {
            val supportFragmentManager = activity?.supportFragmentManager
            if (supportFragmentManager != null) {
                val dialog = AnnouncementDialogFragment.newInstance(Bundle())
                dialog.showDialog(supportFragmentManager)
            }
            val dataMap = hashMapOf<String, String>().apply {
                put("type", announceState.toString())
            }
            AppEventTrack.getInstance().trackClick("712.0.0.0.17333", "menuNotice_0_0", pageTitle, dataMap)
        }

        binding.flFuidCopy.setOnClickListener {
            // Copies whatever tvUserFuid currently shows, which updateUserHeader sets to the
            // account uuid.
            binding.tvUserFuid.text?.let { fuid ->
                ClipboardUtils.copyText(fuid)
                ToastHelper.showToastMessage("FUID已复制")
                AppEventTrack.getInstance().trackClick("712.0.0.0.17333", "userInform_0_3", pageTitle)
            }
        }

        // Posts the exit request over RxBus; exiting is left to whichever subscriber handles
        // "drawer_exit_game".
        binding.flMenuExit.setOnClickListener {
            RxBus.get().post("drawer_exit_game", DrawerLayoutExitGameEvent())
            VipMenuHelper.postGameAlive()
            AppEventTrack.getInstance().trackClickItem("menuGameExit_0_0", pageTitle)
        }
        // The confirm button is the dialog's left button, so onLeftClick performs the restart and
        // onRightClick only records the cancel.
        binding.flMenuRestart.setOnClickListener {
            VipMenuHelper.postGameAlive()
            AppEventTrack.getInstance().trackClick("712.0.0.0.17333", "restartGame", pageTitle)
            val supportFragmentManager = activity?.supportFragmentManager
            if (supportFragmentManager != null) {
                MobileCommonDialogFragment.Builder().setTitle(ResUtils.getString(R.string.dialog_restart_game))
                    .setContent(ResUtils.getString(R.string.dialog_ensure_restart_game))
                    .setLeftText(ResUtils.getString(R.string.confirm))
                    .setRightText(ResUtils.getString(R.string.cancel)).setListener(object : MobileCommonDialogFragment.Listener {
                        // Navigates to the game again and finishes the current activity. It is
                        // skipped when the activity is gone or already finishing, so a late click
                        // cannot start a second launch.
                        override fun onLeftClick() {
                            AppEventTrack.getInstance().trackClickError(pageTitle, "restartGame_0_0", false)
                            activity?.let {
                                if (!it.isFinishing) {
                                    AppNavigator.instance.navigateToGame(false, true)
                                    it.finish()
                                }
                            }
                        }

                        override fun onRightClick() {
                            AppEventTrack.getInstance().trackClickError(pageTitle, "restartGame_0_1", false)
                        }
                    }).build()
                    .showDialog(supportFragmentManager)
                // The dialog view is tracked only when an activity exists to host the dialog.
                AppEventTrack.getInstance().trackViewError(pageTitle, "restartGame_0_0", false)
            }
        }

        // 监听用户信息变化
        userCenterViewModel.userInfoLiveData.observe(this) { response ->
            updateUserInfo(response)
        }
        // 监听VIP等级变化
        gameMenuViewModel.vipLevelLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                // The frame image is loaded only when VipMenuHelper returns an icon for the reward
                // level. A failed response or a missing reward leaves the current frame untouched.
                response.data?.userVipReward?.let { vipReward ->
                    VipMenuHelper.getVipIcon(vipReward.level)?.let { icon ->
                        // 更新VIP图标
                        ImageLoader.loadImage(vipReward.avatarFrame, icon, binding.ivUserAvatarVip)
                    }
                }
            }
        }

        // Every successful tab-list response rebuilds the strip. A single transaction carries all
        // adds, hides and the final show, so the child fragments change in one step.
        gameMenuViewModel.menuTabLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                // The transaction is committed even when the response has no list; it is then
                // empty and changes nothing.
                val transaction = childFragmentManager.beginTransaction()

                val newMenuTabList = mutableListOf<MenuTabBean>()

                response.data?.list?.let {
                    val menuTabInfoList = buildTabInfos(transaction, it, newMenuTabList)
                    // The adapter gets only the tabs that produced or reused a fragment, so its
                    // positions match the keys that buildTabInfos wrote into tabIndexMap.
                    mAdapter.setList(newMenuTabList)
                    Logger.log(" indexMap ;$tabIndexMap  menuTabList : $menuTabInfoList ")
                    showFirstShowFragment(transaction, menuTabInfoList)
                }
                // Committing with state loss allowed keeps a response that arrives after the state
                // was saved from throwing.
                transaction.commitAllowingStateLoss()

                // 延迟执行，确保列表已渲染
                lifecycleScope.launch(Dispatchers.Main) {
                    // The 100 ms wait lets the new list lay out before exposure is reset and
                    // checked.
                    delay(100)
                    startExposure()
                    reportExposure()
                }
            }
        }

        // Exposure checks are scheduled on every scroll step and again when scrolling settles.
        binding.rvMenuTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时触发曝光上报
                    reportExposure()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 滚动时也触发
                reportExposure()
            }
        })

        // A click switches content only for positions present in tabIndexMap, which after a
        // rebuild covers every tab in the strip. The selection index is updated before that check.
        mAdapter.setOnItemClickListener { _, _, i ->
            val dataMap = hashMapOf<String, String>()
            mAdapter.selectedIndex = i
            mAdapter.getItemOrNull(i)?.let {
                // The "pos_id" sent with the click event is the tab's id, not its position.
                if (tabIndexMap.containsKey(i)) {
                    mAdapter.notifyDataSetChanged()
                    val tag = tabIndexMap[i]
                    showTabFragment(tag ?: "")
                    dataMap.put("pos_id", it.id.toString())
                    AppEventTrack.getInstance().trackClick("712.0.0.0.17333", "menuTab", pageTitle, dataMap)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Loads user info once for the header; openDrawer asks again on each opening.
        userCenterViewModel.getUserInfo()
        // Unread announcements post RedDotEvent(false), meaning the dot is not hidden, so
        // onAnnounceEvent shows the red-dot icon and sets announceState to 1. With nothing unread,
        // the plain icon and state 0 follow.
        reqConfigInfo {
            if (AnnouncementManager.hasUnreadAnnouncement()) {
                RxBus.get().post("announcement_red_dot", RedDotEvent(false))
            } else {
                RxBus.get().post("announcement_red_dot", RedDotEvent(true))
            }
        }
        // Rewards are handled only for successful responses; handleRewardInfo then drops VIP users
        // and unsupported sources.
        rewardVideoViewModel.rewardLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                handleRewardInfo(response.data)
            }
        }
    }

    /**
     * Description:开启抽屉 面板, 从气泡 点击进行
     */
    fun openDrawer(bubbleJumpTab: String, bubbleJumpUrl: String) {
        // The bubble target is only stored here. findFirstShowTab reads it the next time the
        // menu-tab observer rebuilds the strip.
        this.bubbleJumpTab = bubbleJumpTab
        this.bubbleJumpUrl = bubbleJumpUrl

        Logger.log("bubbleJumpVerticalFragment  openDrawerEvent  " + "bubbleJumpTab:${this.bubbleJumpTab}  bubbleJumpUrl:${this.bubbleJumpUrl} ")

        // 上报左上退出菜单
        reportMenuExits()

        // Each opening reloads user info, config, VIP level and the menu list, and asks the
        // common-operations tab over RxBus to refresh.
        userCenterViewModel.getUserInfo()
        reqConfigInfo()
        refreshGameInfo()
        RxBus.get().post("menu_fragment_refresh", MenuFragmentRefreshEvent())

        AppEventTrack.getInstance().trackPageView(pageTitle)
        // 标记侧边栏已打开
        PMMKV.getInstance().getMmkv()?.encode("drawer status", true)
    }

    /**
     * The common-operations tab reloads its items (after the first frame, once the stream's
     * definitions are known).
     */
    fun refreshCommonActions() {
        // Posts the same refresh event that openDrawer sends, without reloading any other data.
        RxBus.get().post("menu_fragment_refresh", MenuFragmentRefreshEvent())
    }

    /**
     * Description: 关闭抽屉面板事件
     */
    fun closeDrawer() {
        //标记侧边栏已关闭
        PMMKV.getInstance().getMmkv()?.encode("drawer status", false)
        // Also reloads VIP level and menu data, so the strip can be rebuilt while the drawer is
        // closed.
        refreshGameInfo()

    }

    /**
     * 创建 Fragment 并返回对应的 tag
     */
    private fun createTabFragment(itemData: MenuTabBean, menuTabList: MutableList<MenuTabBean>): Fragment? {
        // Builds the fragment for one server tab. It appends the tab to menuTabList only when it
        // returns a fragment, so the caller reads the tab's strip position as menuTabList.size -
        // 1. Unknown tab types return null and never appear in the strip.
        return when (itemData.tabType) {
            "durationDetails" -> {
                val fragment = MenuDurationRecordFragment.newInstance(bundleOf("pageId" to itemData.id))
                menuTabList.add(itemData)
                fragment
            }

            "webUrl" -> {
                val fragment = MenuWebFragment.newInstance(bundleOf("pageId" to itemData.id, "webUrl" to itemData.actionUrl))
                menuTabList.add(itemData)
                fragment
            }

            "rewardDuration" -> {
                // The reward-duration tab exists only for non-VIP users; for a VIP user it is
                // dropped from the strip.
                if (!UserInfoManager.getInstance().isVip()) {
                    val fragment = GameTimeReceiveFragment.newInstance(
                        bundleOf("IS_LAND" to DisplayHelper.isLandscapeLocked(activity), "URL" to itemData.actionUrl)
                    )
                    menuTabList.add(itemData)
                    fragment
                } else {
                    null
                }
            }

            "commonActions" -> {
                // The common-operations tab is dropped when its operation list is null or empty.
                if (itemData.transOperationList?.list?.isNotEmpty() == true) {
                    val fragment = MenuCommonOperationFragment.newInstance(
                        bundleOf(
                            "pageId" to itemData.id,
                            "key_operation_fragment" to itemData.transOperationList,
                            "needReduceSpacing" to FoldDeviceUtils.isFolded()
                        )
                    ) // 常规操作
                    menuTabList.add(itemData)
                    fragment
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * 处理用户信息
     */
    private fun updateUserInfo(userInfoBean: UserInfoBean?) {
        // The shared user info is overwritten even with null, and the header is then cleared to a
        // null nickname and an empty avatar timestamp.
        UserInfoManager.getInstance().userInfo = userInfoBean
        userInfoBean?.let { userInfo ->
            if (membershipLevel!= -1 && membershipLevel != userInfo.membership){
                //标记需要刷新
                PMMKV.getInstance().getMmkv()?.encode("cache_menu_web_need_refresh", true)
            }
            // For example, level 0 followed by level 1 sets "cache_menu_web_need_refresh" to true,
            // while the first response after start only records 0.
            membershipLevel  = userInfo.membership
        }
        // Header fields come from the response, but the avatar URL and FUID use the logged-in
        // account's uuid.
        updateUserHeader(
            userInfoBean?.nickName,
            userInfoBean?.headImgTs
        )
    }

    /**
     * 更新用户头像和昵称
     */
    private fun updateUserHeader(nickname: String?, headImgTs: String?) {
        // A missing head image timestamp is passed on as an empty string; the default avatar
        // drawable is used as the placeholder.
        val picUrl = CloudEnvironment.buildAvatarUrl(MilinkAccount.getInstance().uuid, headImgTs ?: "")
        binding.tvUserName.setText(nickname)
        ImageLoader.loadImage(picUrl, R.drawable.ic_menu_default_user_avatar, binding.ivUserAvatar)
        binding.tvUserFuid.text = MilinkAccount.getInstance().uuid.toString()
    }

    /**
     * 处理奖励信息
     */
    private fun handleRewardInfo(rewardInfo: RewardInfo?) {
        // VIP users ignore rewards entirely. Only rewards whose from value equals 2 close the
        // drawer and are forwarded on "menu_reward".
        if (UserInfoManager.getInstance().isVip()) return
        if (rewardInfo?.from == 2) {
            RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
            RxBus.get().post("menu_reward", MenuRewardEvent(rewardInfo))
        }
    }

    /**
     * 构建 MenuTabInfoBean 列表
     */
    private fun buildTabInfos(
        transaction: FragmentTransaction, menuTabList: List<MenuTabBean>, newMenuTabList: MutableList<MenuTabBean>
    ): List<MenuTabInfoBean> {
        val indexMap = mutableMapOf<Int, String>()
        // A tag is the tab type plus the tab's index in the server list, not its strip position.
        // If a tag already exists from the previous build, its fragment is kept and the info
        // carries no fragment. For example, for a VIP user the server list [webUrl,
        // rewardDuration, commonActions] gives the strip [webUrl, commonActions] and the map {0:
        // "webUrl_0", 1: "commonActions_2"}.
        return menuTabList.mapIndexed { index, menuTabBean ->
            val tag = "${menuTabBean.tabType}_${index}" // 使用 tabType 作为基础，结合 index 确保唯一性

            // 如果缓存中有相同 tag，直接使用已存在的 Fragment
            if (tabIndexMap.containsValue(tag)) {
                // Reused tabs are appended here directly, because createTabFragment is skipped for
                // them.
                newMenuTabList.add(menuTabBean)
                indexMap[newMenuTabList.size - 1] = tag
                MenuTabInfoBean(tag, newMenuTabList.size - 1, menuTabBean.tabType, null)
            } else {
                // A null result means the tab is left out, and no position is taken from the
                // strip.
                val fragment = createTabFragment(menuTabBean, newMenuTabList)
                if (fragment != null) {
                    // 如果 Fragment 已添加，直接隐藏；否则添加并隐藏
                    attachTabFragment(transaction, fragment, tag)
                    // createTabFragment has just appended the tab, so the last index of
                    // newMenuTabList is its position.
                    indexMap[newMenuTabList.size - 1] = tag
                    MenuTabInfoBean(tag, newMenuTabList.size - 1, menuTabBean.tabType, fragment)
                } else {
                    null
                }
            }
        }.filterNotNull().also {
            // The map is swapped only after every tab is processed, so the containsValue checks
            // above still see the previous build's tags.
            tabIndexMap.clear()
            tabIndexMap.putAll(indexMap)
        }
    }

    /**
     * 附加 Fragment 到 Transaction
     */
    private fun attachTabFragment(transaction: FragmentTransaction, fragment: Fragment?, tag: String) {
        // New fragments are added under their tag and hidden in the same transaction, so nothing
        // shows until showFirstShowFragment picks a tab.
        fragment?.run {
            if (!isAdded) {
                transaction.add(R.id.fl_menu_container, this, tag)
            }
            // Hiding runs whether or not the fragment was added here, so an already attached
            // fragment is also hidden.
            transaction.hide(this)
        }
    }

    /**
     * 显示首次展示的 Fragment
     */
    private fun showFirstShowFragment(transaction: FragmentTransaction, menuTabInfoList: List<MenuTabInfoBean>) {
        // Nothing is shown when findFirstShowTab finds no tab, for example when a bubble target
        // names a type the strip lacks.
        findFirstShowTab(menuTabInfoList)?.let { firstShowMentTabInfo ->
            Logger.log(" bubbleJumpVerticalFragment showFirstShowFragment firstShowMentTabInfo:$firstShowMentTabInfo")
            // The shared transaction is not yet committed, so on the first build the manager lists
            // no fragments. In that case the picked tab's new fragment is shown directly; a reused
            // tab has no fragment to show.
            if (childFragmentManager.fragments.isEmpty()) {
                Logger.log("bubbleJumpVerticalFragment showFirstShowFragment childFragmentManager.fragments is null")
                firstShowMentTabInfo.targetFragment?.let {
                    // 如果 childFragmentManager 中尚未添加 Fragment，显示目标 Fragment
                    transaction.show(it)
                    mAdapter.selectedIndex = firstShowMentTabInfo.position
                    binding.rvMenuTab.smoothScrollToPosition(firstShowMentTabInfo.position)
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                Logger.log("bubbleJumpVerticalFragment showFirstShowFragment firstShowMentTabInfo is not null")
                // On later builds the picked tag is looked up among the fragments already
                // committed. Tabs created in this build are not in that list yet, so
                // isOldFirstShow falls through to the new fragments in menuTabInfoList.
                if (tabIndexMap[firstShowMentTabInfo.position]?.isNotEmpty() == true) {
                    var isOldFirstShow = true
                    // 遍历已添加的 Fragment，显示匹配的，隐藏其他
                    childFragmentManager.fragments.forEach { fragment ->
                        if (TextUtils.equals(fragment.tag, tabIndexMap[firstShowMentTabInfo.position])) {
                            transaction.show(fragment)
                            Logger.log("bubbleJumpVerticalFragment showFirstShowFragment  oldFragment is showFirst ")
                            // The position check keeps the selection inside the adapter's data,
                            // which was replaced just before this call.
                            if (firstShowMentTabInfo.position < mAdapter.data.size) {
                                mAdapter.selectedIndex = firstShowMentTabInfo.position
                                binding.rvMenuTab.smoothScrollToPosition(firstShowMentTabInfo.position)
                                mAdapter.notifyDataSetChanged()
                                isOldFirstShow = false
                            }
                        } else {
                            transaction.hide(fragment)
                        }
                    }
                    if (isOldFirstShow) {
                        menuTabInfoList.forEach {
                            val targetFragment = it.targetFragment
                            if (targetFragment != null && TextUtils.equals(it.tag, firstShowMentTabInfo.tag)) {
                                if (firstShowMentTabInfo.position < mAdapter.data.size) {
                                    transaction.show(targetFragment)
                                    Logger.log("bubbleJumpVerticalFragment showFirstShowFragment newFragment is showFirst ")
                                    mAdapter.selectedIndex = firstShowMentTabInfo.position
                                    binding.rvMenuTab.smoothScrollToPosition(firstShowMentTabInfo.position)
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With no bubble target, the first tab wins. Otherwise only tabs whose type equals
     * bubbleJumpTab count, and the method returns null when none match.
     */
    private fun findFirstShowTab(menuTabList: List<MenuTabInfoBean>): MenuTabInfoBean? {
        if (bubbleJumpTab.isEmpty()) {
            return menuTabList.getOrNull(0)
        }
        var secondShowMentTabBean: MenuTabInfoBean? = null
        menuTabList.forEach {
            Logger.log("bubbleJumpVerticalFragment: findFirstShowMenuTab for each $it")
            if (TextUtils.equals(it.menuType, bubbleJumpTab)) {
                when (it.menuType) {
                    "durationDetails", "commonActions" -> {
                        // For these types a later match replaces an earlier one, so the last
                        // matching tab is chosen.
                        secondShowMentTabBean = it
                    }

                    "webUrl", "rewardDuration" -> {
                        // The first webUrl or rewardDuration match becomes the fallback, and any
                        // match whose URL equals bubbleJumpUrl replaces it. For example, with tabs
                        // loading URLs A and B and a target of B, the second tab wins; with a
                        // target of C, the first tab is kept.
                        if (secondShowMentTabBean == null) {
                            secondShowMentTabBean = it
                        }
                        // Reused tabs carry no fragment, so theirs is looked up by tag in the
                        // child fragment manager.
                        var urlText = ""
                        (it.targetFragment ?: childFragmentManager.findFragmentByTag(it.tag))?.let { targetFragment ->
                            if (targetFragment is MenuWebFragment) {
                                urlText = targetFragment.webUrl
                            } else if (targetFragment is GameTimeReceiveFragment) {
                                urlText = targetFragment.urlText
                            }
                        }
                        // When no fragment is found, urlText stays empty, so the tab is chosen
                        // here only if bubbleJumpUrl is also empty.
                        if (TextUtils.equals(urlText, bubbleJumpUrl)) {
                            secondShowMentTabBean = it
                        }
                    }
                }
            }
        }
        return secondShowMentTabBean
    }

    /**
     * 显示指定 tabType 的 Fragment
     */
    private fun showTabFragment(tag: String) {
        // Before the first rebuild has committed, there is nothing to switch, so the click changes
        // only the highlighted tab.
        if (childFragmentManager.fragments.isEmpty()) return
        val transaction = childFragmentManager.beginTransaction()
        // The tag of the last shown web tab is stored under "current tag"; other tab types leave
        // that value as it was.
        if (tag.contains("webUrl")) {
            PMMKV.getInstance().getMmkv()?.encode("current tag", tag)
        }
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.tag == tag) {
                // Exactly the fragment with this tag is shown and every other child is hidden. An
                // unknown or empty tag therefore hides all children.
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * 跳转到第一个 webUrl Fragment
     */
    private fun jumpToWebTab(url: String?) {
        // With no child fragments, nothing happens; the VIP web page is not opened either.
        if (childFragmentManager.fragments.isEmpty()) return
        val transaction = childFragmentManager.beginTransaction()
        var firstWebFragment: Fragment? = null
        var targetIndex = -1
        // The first child whose tag contains webUrl is the fallback target, and any child already
        // showing the requested URL replaces it. Every child is hidden before the target is shown.
        childFragmentManager.fragments.forEachIndexed { index, fragment ->
            if (fragment.tag?.contains("webUrl") == true) {
                if (targetIndex == -1) {
                    firstWebFragment = fragment
                    targetIndex = index
                }
                // Tags containing webUrl come only from tabType webUrl, which builds a
                // MenuWebFragment, so the cast holds. A page already loaded with this URL becomes
                // the target and is shown below.
                if (!url.isNullOrEmpty() && TextUtils.equals(url, (fragment as MenuWebFragment).webUrl)) {
                    firstWebFragment = fragment
                    targetIndex = index
                }
            }
            transaction.hide(fragment)
        }
        // Without any web tab among the children, the VIP web activity opens instead, and all
        // children stay hidden.
        firstWebFragment?.let { transaction.show(it) } ?: run {
            AppNavigator.instance.navigateCloudVIPWebViewActivity()
        }
        // targetIndex is the fragment's index in the child manager's list, and it is applied as
        // the strip selection.
        if (targetIndex != -1) {
            mAdapter.selectedIndex = targetIndex
            binding.rvMenuTab.smoothScrollToPosition(targetIndex)
            mAdapter.notifyDataSetChanged()
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Each call adds an observer for the game config on this fragment's lifecycle. The callback
     * and the announcement visibility update run on every value that observer receives.
     */
    private fun reqConfigInfo(callback: (() -> Unit)? = null) {
        val gameConfigLiveData = launchGameViewModel.gameConfig
        gameConfigLiveData.observe(this) {
            callback?.invoke()
            updateAnnounceVisibility()
        }
    }

    private fun refreshGameInfo() {
        // Nothing is requested when no game id is known, so neither VIP level nor menu data is
        // refreshed.
        val gameId = GameInfoManager.getInstance().getGameId()
        if (gameId.isNotEmpty()) {
            gameMenuViewModel.fetchVipLevel(gameId)
            gameMenuViewModel.loadMenuListFromCache(gameId)
        }
    }

    private fun updateAnnounceVisibility() {
        val announcement = AnnouncementManager.hasAnnouncementSubItems()
        // The announcement view event is tracked every time this runs with items present, which
        // includes each config update.
        if (announcement) {
            binding.ivAnnounce.visibility = View.VISIBLE
            val dataMap = hashMapOf<String, String>().apply {
                put("type", announceState.toString())
            }
            AppEventTrack.getInstance().trackView("712.0.0.0.17331", "menuNotice_0_0", pageTitle, dataMap)
        } else {
            binding.ivAnnounce.visibility = View.GONE
        }
    }

    private fun adjustContentLayout() {
        // The changes apply only after the params are set back at the end.
        val contentLayoutParams = binding.flContent.layoutParams as FrameLayout.LayoutParams
        // Tablets and half-open foldables get a wider panel, 378 dp, centred vertically with a 32
        // dp start margin.
        if (DensityManager.isTabletLevel || FoldDeviceUtils.isHalfOpenWrapper()) {
            contentLayoutParams.width = ResUtils.dpToPx(378f)
            contentLayoutParams.marginStart = ResUtils.dpToPx(32f)
            contentLayoutParams.gravity = Gravity.CENTER_VERTICAL
        }
        // 处理折叠屏的竖竖屏的特殊情况
        if (FoldDeviceUtils.isNormalLayout()) {
            // This check runs second, so when both conditions hold, the 278 dp bottom-aligned
            // layout with a 12 dp margin wins.
            contentLayoutParams.width = ResUtils.dpToPx(278f)
            contentLayoutParams.marginStart = ResUtils.dpToPx(12f)
            contentLayoutParams.gravity = Gravity.BOTTOM
        }
        binding.flContent.layoutParams = contentLayoutParams
    }

    /**
     * 订阅跳转VIP H5页面事件
     */
    @Subscribe(tags = [Tag("menu_jump_vip_h5")], thread = EventThread.MAIN_THREAD)
    fun jumpToVipH5(event: JumpVipEvent) {
        // Opens the web tab already showing the VIP purchase prefix URL, or else the first web
        // tab, or else the separate VIP web activity.
        jumpToWebTab(CloudEnvironment.vipBuyPrefix)
    }

    @Subscribe(tags = [Tag("announcement_red_dot")], thread = EventThread.MAIN_THREAD)
    fun onAnnounceEvent(event: RedDotEvent) {
        // The icon and announceState change together; announceState is reported in later
        // announcement events.
        if (event.isHideDot) {
            binding.ivAnnounce.setBackground(ResUtils.getDrawable(R.drawable.ic_menu_announce_vertical))
            announceState = 0
        } else {
            binding.ivAnnounce.setBackground(ResUtils.getDrawable(R.drawable.ic_menu_announce_vertical_with_red_dot))
            announceState = 1
        }
    }

    /**
     * Any progress event marks a download as running, whatever package it reports.
     */
    @Subscribe(tags = [Tag("game_download_progress")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadProgressEvent(gameDownloadProgressEvent: GameDownloadProgressEvent) {
        isDownloading = true
    }

    @Subscribe(tags = [Tag("game_download_status")], thread = EventThread.MAIN_THREAD)
    fun onGameDownloadStatusEvent(packageStatus: PackageStatus) {
        // Only status codes 3007 and 3008 for the current game's package clear the flag. Other
        // codes and other packages leave it as it is.
        val status = packageStatus.status
        val packageName = packageStatus.packageName
        if (packageName == GameInfoManager.getInstance().getPackageName()) {
            ZennoRioLogger.debug("status: $status,packageName: $packageName")
            if (3007 == status) {
                isDownloading = false
            } else if (3008 == status) {
                isDownloading = false
            }
        }
    }

    private fun startExposure() {
        // Resets the helper's exposure state after each rebuild; scheduled checks then report what
        // is visible.
        itemExposure.reset()
    }

    private fun reportExposure() {
        itemExposure.scheduleCheck()
    }

    private fun reportMenuExits() {
        // Reports that the exit and restart entries were seen each time the drawer opens.
        AppEventTrack.getInstance().trackView("712.0.0.0.17331", "menuGameExit_0_0", pageTitle)
        AppEventTrack.getInstance().trackView("712.0.0.0.17331", "restartGame", pageTitle)
    }

    override fun onFirstVisiblePosChanged(index: Int, firstVisiblePos: Int) {
        // 菜单页监听
        mAdapter.getItemOrNull(index)?.let {
            // Reports the tab at the given index by its id; an index outside the adapter's data
            // reports nothing.
            MenuTrack.reportTabClick(it.id)
        }
    }
}
