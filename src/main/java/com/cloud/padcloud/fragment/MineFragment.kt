/*
 * Runs the "Mine" page: it shows the login state, avatar and VIP card, and a 24-span list of
 * modules with up to six recent game records placed at the top. The ViewModels deliver display
 * modules, game records and member status through LiveData observed in initListener. RxBus events
 * and visibility changes decide when records and member status are fetched again. Clicks open
 * games or the login flow, and scrolling drives exposure checks through itemExposure, which calls
 * back into onFirstVisiblePosChanged. The flags needRefresh, userInfo, showType and configuration
 * carry state between these callbacks.
 */
package com.cloud.padcloud.fragment

import com.welbenia.common.utils.singleClick
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.UserInfoBean
import com.cloud.mobile.R
import com.cloud.mobile.databinding.PadFragmentMineBinding
import com.cloud.mobile.login.MiAuthLogin
import com.cloud.mobilecloud.util.gamePreLogin
import com.cloud.mobilecloud.util.isX86Arch
import com.cloud.mobilecloud.util.openGame
import com.cloud.padcloud.activity.PreferencePersonalActivity
import com.cloud.padcloud.activity.PreferenceSettingActivity
import com.cloud.padcloud.dialog.GameStartTipDialog
import com.cloud.padcloud.dialog.PadVipCardDialog
import com.cloud.padcloud.widget.VipCardView
import com.cloud.viewmodel.LaunchGameViewModel
import com.cloud.viewmodel.MineViewModel
import com.cloud.viewmodel.UserCenterViewModel
import com.zennorio.xianjian.mi.bean.EmptyViewBean
import com.zennorio.xianjian.mi.bean.GameAtomBean
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.ModuleBean
import com.zennorio.xianjian.mi.bean.ReportGameInfo
import com.zennorio.xianjian.mi.bean.event.LoginStatusChange
import com.zennorio.xianjian.mi.bean.event.NeedRefreshGameRecordEvent
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseFragment
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CloudEnvironment
import kotlinx.coroutines.Dispatchers
import unnamed.DisplayHelper
import unnamed.FeedTrackReporter
import unnamed.FoldDeviceUtils
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MainListAdapter
import unnamed.RecyclerExposureHelper
import unnamed.ResUtils
import unnamed.ToastHelper
import unnamed.VisiblePositionListener
import unnamed.applyMargin
import unnamed.computeEdgeMargin

/**
 * The fragment passes itself as the VisiblePositionListener to RecyclerExposureHelper, so exposure
 * callbacks land in onFirstVisiblePosChanged.
 */
class MineFragment : BaseFragment<PadFragmentMineBinding>(), VisiblePositionListener {
    companion object {
        /**
         * A mutable companion value, so every instance shares it; refreshData passes it as the
         * page size of the display request.
         */
        var pageSize = 7
        fun create(): MineFragment = MineFragment()
    }

    private val mineViewModel by viewModels<MineViewModel>()
    private val userCenterViewModel by viewModels<UserCenterViewModel>()
    private val launchGameViewModel by activityViewModels<LaunchGameViewModel>()
    private val mainAdapter by lazy { MainListAdapter("Mine") }
    /**
     * Lazy, so binding.recyclerView is read only when exposure is first reset or checked, not when
     * the fragment is constructed.
     */
    private val itemExposure by lazy { RecyclerExposureHelper(binding.recyclerView, this) }
    private var miAuthLogin: MiAuthLogin? = null
    private var configuration : Configuration? = null
    /**
     * Starts at "1" and is rewritten by updateUserInfo from the membership value;
     * openVipCardDialog reports whatever value is current.
     */
    private var showType = "1" // minePay 埋点的 show_type
    private var userInfo: UserInfoBean? = null
    /**
     * Set by the "has_start_game" event and consumed by refreshOnVisible, so records reload once
     * the page is visible again.
     */
    private var needRefresh : Boolean = false
    override fun initListener(savedInstanceState: Bundle?) {
        // Every member-status result, null included, goes through updateUserInfo, which redraws
        // the name, avatar and VIP card.
        userCenterViewModel.memberStatusLiveData.observe(this) {
            updateUserInfo(it)
        }

        binding.userName.singleClick {
            refreshLoginState()
        }

        binding.imageView.singleClick {
            refreshLoginState()
        }

        binding.icSetting.singleClick {
            AppEventTrack.getInstance().trackClickItem("setting", "Mine")
            activity?.let { startActivity(Intent(it, PreferenceSettingActivity::class.java)) }
        }

        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        mineViewModel.gameRecordLiveData.observe(this) { result ->
            if (result.isSucceed) {
                //已有游戏记录时替换，否则插入
                val mineFeedRecord = (mainAdapter.getItemOrNull(1) as? MainItemBean)
                // Position 0 holds the "最近在玩" header once records exist, so a type-3 item at
                // position 1 means records are already shown and must be replaced in place rather
                // than inserted again.
                if(mineFeedRecord != null && mineFeedRecord.moduleType == 3){
                    updateGameHistory(result.data, true)
                } else {
                    updateGameHistory(result.data, false)
                }
            }
        }

        mineViewModel.displayLiveData.observe(this) { result ->
            if (result.isSucceed) {
                // The list is rebuilt from the returned modules, and the blank trailing item goes
                // after them.
                mainAdapter.setList(result.data?.moduleList)
                mainAdapter.addData(MainItemBean(2, emptyViewBean = EmptyViewBean(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_100)))) // 添加一个空白视图
                // The 100 ms wait lets the new rows lay out before exposure state is reset and
                // visible items are checked again.
                lifecycleScope.launch(Dispatchers.Main) {
                    // 延时 100 ms
                    delay(100L)
                    flushItemExposure()
                    exposeVisibleItems()
                }
            }
            // This runs on failure too, so the pull-to-refresh indicator always stops.
            binding.refreshLayout.finishRefresh()
        }

        mainAdapter.setOnItemClickListener { adapter,  _, pos ->
            val moduleItemBean = adapter.getItemOrNull(pos) as? MainItemBean

            // Feed items are reported even when gameId is null; only the launch is skipped.
            moduleItemBean?.feedResBean?.let {feedResBean ->
                val gameId = feedResBean.gameId
                if (gameId != null) {
                    // x86 games launch straight after pre-login. Other games show
                    // GameStartTipDialog instead, with null name and icon replaced by "".
                    if (isX86Arch(feedResBean.architecture)) {
                        gamePreLogin(activity) { openGame(gameId, "Mine", true) }
                    } else {
                        val bundle = Bundle()
                        val reportGameInfo = ReportGameInfo("Mine", "4", "", GameAtomBean(feedResBean.gameName?:"", gameId, feedResBean.icon?:""))
                        bundle.putParcelable("tip_dialog_report_game", reportGameInfo)
                        val tipDialog =
                            GameStartTipDialog.newInstance(bundle)
                        tipDialog.showWithDefaultTag(childFragmentManager)
                    }
                }
                FeedTrackReporter.trackMineFeedShow(feedResBean)
            }
            // Record items always launch after pre-login, and their architecture is passed as the
            // x86 flag.
            moduleItemBean?.gameRecordItemBean?.let { gameRecordItemBean ->
                val gameId = gameRecordItemBean.gameId
                if (gameId != null) {
                    gamePreLogin(activity) {
                        openGame(gameId, "Mine", isX86Arch(gameRecordItemBean.architecture))
                    }
                }
                FeedTrackReporter.trackRecordShow(gameRecordItemBean)
            }

        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Exposure is checked on every scroll step and again when scrolling settles, so items
            // revealed by a fling are counted after it stops.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                exposeVisibleItems()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    exposeVisibleItems()
                }
            }
        })
        // 添加会员状态点击事件监听器
        binding.viewVipCard.mListener = (object : VipCardView.VipCardListener {
            override fun onOpenVipClick() {
                openVipCardDialog()
            }
            // Does nothing when a valid cached login exists; otherwise it reports show_type "3"
            // and starts login.
            override fun onLoginRequired() {
                if (!AccountManger.getInstanceLazy().hasValidCachedLogin()) {
                    val map = ArrayMap<String, String>()
                    map["show_type"] = "3"
                    AppEventTrack.getInstance().trackClickItem("userLogin",
                        "Mine", map)
                    startAuthLogin()
                }
            }
        })
    }

    private fun refreshLoginState() {
        val map = ArrayMap<String, String>()
        // show_type is "1" when an account uuid is set and "2" otherwise; a valid cached login
        // then opens the personal page, anything else starts login.
        map["show_type"] = if (MilinkAccount.getInstance().uuid>0) "1" else "2"
        AppEventTrack.getInstance().trackClickItem("userLogin",
            "Mine", map)
        if (AccountManger.getInstanceLazy().hasValidCachedLogin()) {
            openPersonalPage(userCenterViewModel.memberStatusLiveData.value)
        } else {
            startAuthLogin()
        }
    }

    /**
     * A null fUid becomes "0", so uid 42 with timestamp "t" gives avatarDomain + "42_t" + the
     * processing suffix.
     */
    private fun buildAvatarUrl(fUid: Long?, headImgTs: String?): String {
        // 头像域名 + uid_时间戳 + 图片处理参数
        val cloudEnvironment = CloudEnvironment.instance
        return StringBuilder().apply {
            append(cloudEnvironment.avatarDomain)
            append((fUid ?: 0L).toString())
            append("_")
            append(headImgTs)
            append("@base@tag=imgScale&r=1&q=80&F=webp&w=200")
            Logger.debug("AvatarUrl:$this")
        }.toString()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // With no item animator, the setData, removeAt and notifyDataSetChanged calls on the
            // adapter redraw without animations.
            itemAnimator = null
            layoutManager = GridLayoutManager(context, 24)
            adapter = mainAdapter
        }
        // This is the first display and member-status request; the edge margins are computed once
        // here.
        refreshData()
        applyMargin(binding.flVipCard, computeEdgeMargin())
        applyMargin(binding.rlTitle, computeEdgeMargin())
    }


    /**
     * The initial -1 lets the first call through, since the time since boot is far above 150 ms.
     */
    private var lastRefreshTime = -1L
    private fun refreshAdapterThrottled() {
        val now = SystemClock.elapsedRealtime()
        // Calls closer than 150 ms apart are dropped. For example, calls at 1000 ms and 1100 ms
        // refresh only once, and a later call at 1200 ms refreshes again.
        if (now - lastRefreshTime < 150) return
        lastRefreshTime = now
        mainAdapter.notifyDataSetChanged()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshAdapterThrottled()
        // The new configuration is stored by updateVipCardLayout so that updateUserInfo can
        // reapply it later.
        activity?.let { updateVipCardLayout(it, newConfig) }
    }

    override fun onResume() {
        super.onResume()
        refreshOnVisible()
    }

    /**
     * Showing and hiding both land here; refreshOnVisible returns early while hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        refreshOnVisible()
    }

    private fun refreshOnVisible(){
        if(isHidden){
            return
        }
        AppEventTrack.getInstance().trackPageView("Mine")
        // A uuid of 0 resets the page to the logged-out look and clears userInfo. A positive uuid
        // only requests member status, and the result arrives through the observer in
        // initListener. A negative uuid does neither.
        if (MilinkAccount.getInstance().uuid == 0L) {
            val map = ArrayMap<String, String>()
            map["show_type"] = "4"
            AppEventTrack.getInstance().trackViewItem("minePay_0_0",
                "Mine", map)
            binding.viewVipCard.showInactiveLayout()
            binding.userName.setTextColor(ResUtils.getColor(R.color.color_3D7EE9))
            setUserNameAndAvatar(ResUtils.getString(R.string.sign_in_now),"")
            userInfo = null
        }else if (MilinkAccount.getInstance().uuid > 0L) {
            userCenterViewModel.getMemberStatusByFUid()
        }
        // A game start seen while away reloads only the records, not the whole module list.
        if(needRefresh){
            loadFeedModules()
            needRefresh = false
        }
    }

    /**
     * Only record items (module type 3) and feed items (module type 7) at the reported index are
     * passed to FeedTrackReporter; other types and empty positions are ignored.
     */
    override fun onFirstVisiblePosChanged(index: Int, firstVisiblePos: Int) {
        val moduleItemBean = mainAdapter.getItemOrNull(index) as? MainItemBean
        when(moduleItemBean?.moduleType){
            3 -> {
                moduleItemBean?.gameRecordItemBean?.let {
                    FeedTrackReporter.trackRecordClick(it)
                }
            }

            7 -> {
                moduleItemBean?.feedResBean?.let {
                    FeedTrackReporter.trackMineFeedClick(it)
                }
            }
        }

    }

    /**
     * A login requests records, and the result goes through the game-record observer. A logout
     * removes shown records and the header only when a record sits at position 1.
     */
    @Subscribe(tags = [Tag("login_status_change")], thread = EventThread.MAIN_THREAD)
    fun onMineLoginSuccessEvent(loginStatusChange: LoginStatusChange) {
        if (loginStatusChange.hasLogin)
            loadFeedModules()
        else {
            val mineFeedRecord = (mainAdapter.getItemOrNull(1) as? MainItemBean)
            if(mineFeedRecord != null && mineFeedRecord.moduleType == 3){
                updateGameHistory(null, true)
            }
        }
    }

    @Subscribe(tags = [Tag("has_start_game")], thread = EventThread.MAIN_THREAD)
    fun onNeedRefreshGameRecordEvent(event: NeedRefreshGameRecordEvent) {
       needRefresh = true
    }

    /**
     * Null or empty data removes records only when clearData is set: positions 7 down to 1 are
     * scanned in descending order so removals do not shift the positions still to be checked, and
     * then position 0, the header, is removed. Non-empty data either inserts a new header at 0 or
     * replaces the existing one.
     */
    private fun updateGameHistory(data: GameRecordBean?, clearData: Boolean) {
        if (data == null || data.gameHistory.isNullOrEmpty()) {
            if(clearData){
                for (i in 7 downTo 1) {
                    val moduleItemBean = mainAdapter.getItemOrNull(i) as? MainItemBean
                    if(moduleItemBean!= null && moduleItemBean.moduleType == 3){
                        mainAdapter.removeAt(i)
                    }
                }
                mainAdapter.removeAt(0)
            }
            return
        }
        var index = 0

        if(!clearData){
            // displayContent is 1 only for more than six records; for example, 8 records give 1
            // while just the first six rows are shown.
            mainAdapter.addData(index,  MainItemBean(4, moduleBean = ModuleBean(1, pageName = "Mine", moduleName = "最近在玩", displayContent = if ((data.gameHistory?.size ?: 0) > 6) 1 else 0)))
            index++
        } else {
            mainAdapter.setData(0, MainItemBean(4, moduleBean = ModuleBean(1, pageName = "Mine", moduleName = "最近在玩", displayContent = if ((data.gameHistory?.size ?: 0) > 6) 1 else 0)))
            // This trims rows left over from a longer history. For example, six old rows and two
            // new records remove positions 6, 5, 4 and 3 when they hold records, and the two
            // records then overwrite positions 1 and 2.
            for (j in 6 downTo (data.gameHistory?.size ?: 0) + 1) {
                val moduleItemBean = mainAdapter.getItemOrNull(j) as? MainItemBean
                if(moduleItemBean != null && moduleItemBean.moduleType == 3){
                    mainAdapter.removeAt(j)
                }
            }
        }

        // 最多显示 6 条记录
        data.gameHistory?.forEachIndexed { i, gameRecordItemBean ->
            if (i >= 6) {
                return@forEachIndexed
            }
            // curItemIndex records the record's 0-based place among the shown records.
            gameRecordItemBean.curItemIndex = i
            val item = MainItemBean(
                3,
                gameRecordItemBean = gameRecordItemBean
            )

            // An existing record row is overwritten, and otherwise the new row is inserted below
            // the header.
            val moduleItem = mainAdapter.getItemOrNull(i + 1 + index) as? MainItemBean
            if(moduleItem == null || moduleItem.moduleType != 3){
                mainAdapter.addData(i + 1, item)
            }else{
                mainAdapter.setData(i + 1, item)
            }
        }
    }

    private fun openPersonalPage(userInfoBean: UserInfoBean?) {
        activity?.let {
            startActivity(Intent(it, PreferencePersonalActivity::class.java))
        }
    }

    /**
     * Without a valid cached login this reports show_type "3" and logs in. Otherwise it reports
     * the current showType and opens PadVipCardDialog.
     */
    private fun openVipCardDialog() {
        if (!AccountManger.getInstanceLazy().hasValidCachedLogin()) {
            val map = ArrayMap<String, String>()
            map["show_type"] = "3"
            AppEventTrack.getInstance().trackClickItem("userLogin",
                "Mine", map)
            startAuthLogin()
        } else {
            val map = ArrayMap<String, String>()
            map["show_type"] = showType
            AppEventTrack.getInstance().trackClickItem("minePay_0_0",
                "Mine", map)
            val dialog = PadVipCardDialog.newInstance(Bundle())
            dialog.showWithDefaultTag(childFragmentManager)
        }
    }

    private fun refreshData() {
        mineViewModel.requestDisplayData(1, pageSize, "Mine", 48) // 设置一页中显示的最大item数量
        // Member status is requested only for a positive uuid, so logged-out refreshes fetch
        // modules alone.
        if(MilinkAccount.getInstance().uuid > 0) {
            userCenterViewModel.getMemberStatusByFUid()
        }
        // The full refresh clears a pending record reload requested by the "has_start_game" event.
        needRefresh = false
    }


    private fun loadFeedModules() {
        // Page 1 with seven records is requested, while updateGameHistory shows at most six.
        mineViewModel.requestGameRecord(1, 7)
    }

    private fun flushItemExposure(){
        itemExposure.reset()
    }

    private fun exposeVisibleItems(){
        itemExposure.checkExposure()
    }

    /**
     * The info is cached both here and in UserInfoManager, and the text colour switches to the
     * logged-in colour even when the info is null. A null result leaves the VIP card, showType and
     * tracking as they were.
     */
    private fun updateUserInfo(userInfo: UserInfoBean?) {
        this.userInfo = userInfo
        UserInfoManager.getInstanceLazy().userInfo = userInfo
        binding.userName.setTextColor(ResUtils.getColor(R.color.dark_color_black))
        setUserNameAndAvatar(userInfo?.nickName,userInfo?.headImgTs)
        userInfo?.durationSpecification?.let {
            GameConfigManager.getInstanceLazy().durationSpecification = it
        }
        val map = ArrayMap<String, String>()
        if (userInfo != null) {
            binding.viewVipCard.bindUserInfo(userInfo)
            // configuration stays null until the first configuration change, so the first member
            // status does not relayout the card.
            configuration?.let { config ->
                activity?.let { updateVipCardLayout(it, config) }
            }
            // Membership 1 maps to "2", membership 2 maps to "3", and any other value maps to "1".
            showType = when(userInfo.membership){
                1 -> "2"
                2 -> "3"
                else -> "1"
            }
            map["show_type"] = showType
            AppEventTrack.getInstance().trackViewItem("minePay_0_0",
                "Mine", map)
        }
    }

    private fun setUserNameAndAvatar(nickName: String?,headImgTs: String?){
//        昵称为空时显示默认名加 uuid 的后四位
        binding.userName.text = if (nickName.isNullOrEmpty()) {
            "示例用户****" + MilinkAccount.getInstance().uuid.toString().takeLast(4)
        } else {
            nickName
        }
        // The avatar is built from the account uuid, not from a uid in the fetched info, and a
        // null timestamp becomes "".
        val avatarUrl = buildAvatarUrl(MilinkAccount.getInstance().uuid, headImgTs?:"")
        ImageLoader.loadImage(avatarUrl, R.drawable.ic_default_user_avatar, binding.imageView)

    }

    private fun startAuthLogin() {
        // Without a host activity no login starts.
        val activity = hostActivity ?: return
        miAuthLogin = MiAuthLogin(activity)
        // On success the account is created first, so that the later member-status and display
        // requests run for the new uuid. The login event is then posted, which makes
        // onMineLoginSuccessEvent request records. On failure only the message is shown as a
        // toast.
        miAuthLogin?.loginWithCoroutineScope(
            coroutineScope = lifecycleScope,
            onSuccess = { userInfo ->
                MilinkAccount.createFromLogin(
                    userInfo.userId,
                    userInfo.token,
                    userInfo.mid
                )
                observeGameConfig()
                userCenterViewModel.getMemberStatusByFUid()
                refreshData()
                RxBus.get().post("login_status_change", LoginStatusChange(true))
                AccountManger.getInstanceLazy().recordLoginType(2)
            },
            onFailure = { _, msg ->
                ToastHelper.showToastMessage(msg)
            }
        )
    }

    private fun observeGameConfig(){
        launchGameViewModel.getGameConfigByLoading().observe(this) { response ->
            var jumpUrl: String? = null
            if (response != null) {
                val data = response.data
                if (data != null) {
                    // Resource type 1 is used when landscape is locked or the fold device is half
                    // open, and type 2 otherwise.
                    val resourceType: Int =
                        if (DisplayHelper.instance.isLandscapeLocked(activity) || FoldDeviceUtils.isHalfOpenWrapper()) {
                            1
                        } else {
                            2
                        }
                    jumpUrl = data.gameResourceModules?.getBuyCardModuleInfo(resourceType)?.redirectUrl
                }
            }
            // sceneKey becomes "" whenever the response, its data, the modules or the module info
            // is missing.
            GameConfigManager.getInstanceLazy().sceneKey = jumpUrl ?: ""
        }
    }

    /**
     * Kept public so it can be called with any activity. It stores newConfig so updateUserInfo can
     * redo the layout when member status arrives, and it falls back to membership 0 when no user
     * info is cached.
     */
    fun updateVipCardLayout(activity: Activity, newConfig: Configuration) {
        configuration = newConfig
        val isInMultiWindowMode = FoldDeviceUtils.isInMultiWindow(activity)
        var screenType = FoldDeviceUtils.getScreenType(newConfig.screenWidthDp, newConfig.screenHeightDp)
        Logger.info("padMultiWindowChanged isInMultiWindowMode:$isInMultiWindowMode screenType:$screenType")
        // Outside multi-window mode the computed screen type is replaced by "pad_smallWindow"
        // before the card is laid out.
        screenType = if(!isInMultiWindowMode) "pad_smallWindow" else screenType
        binding.viewVipCard.updateMultiWindowLayout(userInfo?.membership ?: 0 ,screenType )
    }

    /**
     * Only the adapter is redrawn here, using the same 150 ms throttle as configuration changes.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        refreshAdapterThrottled()
    }
}
