/*
 * Shows the "Mine" page: a user header with avatar and name, a VIP or free-time card, and a
 * RecyclerView list built from MineViewModel data, with recently played games placed at its top.
 * loadMineData requests the list and the member status. The LiveData observers then push the
 * results into the adapter and into updateUserInfo and updateVipStatus, which read the shared
 * UserInfoManager state. Logging in through MiAuthLogin, the RxBus tags "login_status_change" and
 * "has_start_game", and the needRefresh flag decide when the game records are fetched again.
 * Configuration and multi-window changes rebind the list and recompute the card's sizes.
 */
package com.cloud.mobilecloud.fragment

import com.welbenia.common.utils.singleClick
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.UserInfoBean
import com.cloud.mobile.R
import com.cloud.mobile.databinding.FragmentMineBinding
import com.cloud.mobile.login.MiAuthLogin
import com.cloud.mobilecloud.dialog.GameStartTipDialog
import com.cloud.mobilecloud.util.gamePreLogin
import com.cloud.mobilecloud.util.isX86Arch
import com.cloud.mobilecloud.util.openGame
import com.cloud.router.mobile.AppNavigator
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CloudEnvironment
import unnamed.DeviceTypeUtils
import unnamed.DisplayHelper
import unnamed.DurationFormatter
import unnamed.FeedTrackReporter
import unnamed.FoldDeviceUtils
import unnamed.FreeTimeIntroPopup
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MainMultiAdapter
import unnamed.RecyclerExposureHelper
import unnamed.ResUtils
import unnamed.ToastHelper
import unnamed.VisiblePositionListener

class MineFragment : BaseFragment<FragmentMineBinding>(), VisiblePositionListener {

    companion object {
        /**
         * Passed as the page size to requestDisplayData. As a companion var it is shared by every
         * instance of this fragment.
         */
        private var pageSize = 7

        fun create(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * The adapter is created on first use and is reused when rebindRecyclerView reattaches it.
     */
    private val mineAdapter by lazy {
        MainMultiAdapter("Mine")
    }
    private val mineViewModel: MineViewModel by viewModels()
    private val userCenterViewModel: UserCenterViewModel by viewModels()
    /**
     * Scoped to the host activity, unlike the two view models above, which are scoped to this
     * fragment.
     */
    private val launchGameViewModel: LaunchGameViewModel by activityViewModels()

    private var tipPopup: FreeTimeIntroPopup? = null
    /**
     * Records which anchor opened the free-time popup: "1" for the free-time tip and "2" for the
     * expired-VIP tip. resetPopupAndAdapter uses it to reopen the same popup after a configuration
     * change.
     */
    private var showType = "1"
    /**
     * Set by the "has_start_game" event and consumed by trackPageShow, which reloads the game
     * records. loadMineData also clears it.
     */
    private var needRefresh = false

    /**
     * Lazy because mBinding must already exist. The helper receives this fragment as its
     * VisiblePositionListener.
     */
    private val itemExposure by lazy {
        RecyclerExposureHelper(mBinding.recyclerView, this)
    }

    private var miAuthLogin: MiAuthLogin? = null
    /**
     * Holds the show_type sent when the VIP button is tracked: "1" for no membership, "2" for an
     * active membership, "3" for an expired one. updateVipStatus writes it and openVipPage reads
     * it.
     */
    private var vipShowType = "1"

    fun onExpireVipFreeTimeTipClick(view: View) {
        showFreeTimeTipPopup("2")
    }

    fun onRefresh(it: RefreshLayout) {
        loadMineData()
    }

    /**
     * 重置曝光计时
     */
    private fun resumeItemExposure() {
        itemExposure.reset()
    }

    /**
     * Called after every list update and on every scroll event, so the helper decides when a check
     * actually runs.
     */
    private fun reportItemExposure() {
        itemExposure.scheduleCheck()
    }

    fun handleUserClick() {
        // show_type is "1" when an account uuid exists (greater than 0), otherwise "2".
        AppEventTrack.getInstance().trackClickItem("userLogin", "Mine", arrayMapOf(
            "show_type" to if (MilinkAccount.getInstance().uuid > 0) "1" else "2"
        ))
        // 如果已登录，打开 UserinfoSetting，否则尝试登录。
        if (AccountManger.getInstanceLazy().hasValidCachedLogin()) {
            // Passes the nickname from the latest member status, which may be null if no status
            // has arrived yet.
            navigateSetting(userCenterViewModel.memberStatusLiveData.value)
        } else {
            startAuthLogin()
        }
    }

    /**
     * 构建头像地址
     */
    private fun buildAvatarUrl(
        fUid: Long?,
        headImgTs: String
    ): String {
        // The URL is the avatar domain, then the uid, "_", the timestamp and a fixed scaling
        // query. For example, uid 123 and timestamp "abc" give domain + "123_abc@base@tag=...". A
        // null uid is written as 0.
        val stringBuilder = StringBuilder()
        stringBuilder.append(CloudEnvironment.getInstance().avatarDomain)
        stringBuilder.append(fUid ?: 0L)
        stringBuilder.append("_")
        stringBuilder.append(headImgTs)
        stringBuilder.append("@base@tag=imgScale&r=1&q=80&F=webp&w=200")
        Logger.log("AvatarUrl:$stringBuilder")
        return stringBuilder.toString()
    }

    private fun loadGameConfig() {
        // type is 1 when the screen is locked to landscape or the large layout is used, otherwise
        // 2. The matching buy-card module's redirectUrl becomes the shared sceneKey. When there is
        // no config or no module, the key is reset to an empty string instead of keeping an old
        // value.
        launchGameViewModel.getGameConfigByLoading().observe(this) {
            val isLockByLand = DisplayHelper.getInstance().isLandscapeLocked(activity)
            var sceneKey: String? = null
            it?.data?.let { config ->
                val type = if (isLockByLand || FoldDeviceUtils.isLargeLayout()) {
                    1
                } else {
                    2
                }
                config.gameResourceModules?.getBuyCardModuleInfo(type)?.let { buyCardBean ->
                    sceneKey = buyCardBean.redirectUrl
                }
            }
            GameConfigManager.getInstanceLazy().sceneKey = sceneKey ?: ""
        }
    }

    /**
     * moduleType 3 rows are game records and 7 rows are feed entries. Each is reported through
     * FeedTrackReporter when it becomes the first visible item; other module types are ignored.
     */
    override fun onFirstVisiblePosChanged(viewIndex: Int, firstVisiblePos: Int) {
        mineAdapter.getItemOrNull(viewIndex)?.let {
            when (it.moduleType) {
                3 -> {
                    it.gameRecordItemBean?.let { gameRecordBean ->
                        FeedTrackReporter.trackRecordClick(gameRecordBean)
                    }
                }

                7 -> {
                    it.feedResBean?.let { feedResBean ->
                        FeedTrackReporter.trackMineFeedClick(feedResBean)
                    }
                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        userCenterViewModel.memberStatusLiveData.observe(this) {
            updateUserInfo(it)
        }
        mBinding.imageView.singleClick {
            handleUserClick()
        }
        mBinding.userName.singleClick {
            handleUserClick()
        }
        mBinding.icSetting.singleClick {
            AppEventTrack.getInstance().trackClickItem("setting", "Mine")
            AppNavigator.getInstance().navigateSettingActivity("setting_fragment")
        }
        mBinding.flFreeTimeTip.setOnClickListener {
            onFreeTimeTipClick(it)
        }
        mBinding.flExpireVipFreeTimeTip.setOnClickListener {
            onExpireVipFreeTimeTipClick(it)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        // If index 1 already holds a record row (moduleType 3), records are on screen, so the
        // header is replaced in place (needRemove true). Otherwise a new header is inserted at
        // index 0.
        mineViewModel.gameRecordLiveData.observe(this) {
            if (it.isSucceed()) {
                if (mineAdapter.getItemOrNull(1)?.moduleType == 3) {
                    applyGameRecord(it.data, true)
                } else {
                    applyGameRecord(it.data, false)
                }
            }
        }
        // setList replaces every row. A trailing moduleType 2 spacer of cloud_view_dimen_100 is
        // then appended so the last real row can scroll clear of the bottom.
        mineViewModel.displayLiveData.observe(this) {
            if (it.isSucceed()) {
                val gameHomeModuleListBean = it.data
                val pageData = gameHomeModuleListBean?.moduleList
                val space = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_100)
                mineAdapter.setList(pageData)
                //添加底部空白区域
                mineAdapter.addData(
                    MainItemBean(
                        2, emptyViewBean = EmptyViewBean(space)
                    )
                )

                // The 100 ms delay gives the RecyclerView time to lay out the new rows before
                // exposure timing is reset and checked.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    resumeItemExposure()
                    reportItemExposure()
                }
            }
            // Runs on failure as well, so the pull-to-refresh indicator always stops.
            mBinding.refreshLayout.finishRefresh()
        }
        mineAdapter.setOnItemClickListener(::onMineItemClick)

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportItemExposure()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                reportItemExposure()
            }
        })
        // Only reacts while logged out. It tracks show_type "3" and starts login; when logged in,
        // the tap does nothing.
        mBinding.clNormal.singleClick {
            if (!AccountManger.getInstanceLazy().hasValidCachedLogin()) {
                AppEventTrack.getInstance().trackClickItem("userLogin", "Mine", arrayMapOf(
                    "show_type" to "3"
                ))
                startAuthLogin()
            }
        }
        mBinding.btnUserOpenVip.singleClick {
            openVipPage()
        }
        mBinding.btnNormalOpenVip.singleClick {
            openVipPage()
        }
    }

    private fun navigateSetting(userInfoBean: UserInfoBean?) {
        AppNavigator.getInstance().navigateSettingActivity(
            "personal_fragment",
            userInfoBean?.nickName
        )
    }

    private fun openVipPage() {
        // A logged-out user is sent to login with show_type "3". The VIP page opens only when a
        // valid cached login exists.
        if (!AccountManger.getInstanceLazy().hasValidCachedLogin()) {
            AppEventTrack.getInstance().trackClickItem("userLogin", "Mine", arrayMapOf(
                "show_type" to "3"
            ))
            startAuthLogin()
            return
        }
        AppEventTrack.getInstance().trackClickItem("minePay_0_0", "Mine", arrayMapOf(
            "show_type" to vipShowType //1 未开通会员，2 开通会员，3 过期会员
        ))
        AppNavigator.getInstance().navigateCloudVIPWebViewActivity()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Long.MAX_VALUE marks unlimited time and shows vip_duration. Positive values are formatted as
     * hours and minutes. Zero or negative values show a fixed zero-minutes text.
     */
    private fun formatRemainTime(remainLengthOfTime: Long): String {
        return if (remainLengthOfTime == Long.MAX_VALUE) {
            resources.getString(R.string.vip_duration)
        } else {
            if (remainLengthOfTime > 0) {
                DurationFormatter.formatHoursMinutes(remainLengthOfTime)
            } else {
                "0分钟"
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.recyclerView.let {
            // With no item animator, the in-place setData replacements done by applyGameRecord do
            // not animate.
            it.itemAnimator = null
            // A 12-column grid.
            it.layoutManager = GridLayoutManager(it.context, 12)
            it.adapter = mineAdapter
        }
    }

    private fun showFreeTimeTipPopup(showType: String) {
        this.showType = showType
        AppEventTrack.getInstance().trackClickItem(
            "timeRule_0_0",
            "Mine",
            hashMapOf("show_type" to showType)
        )

        // The popup anchors under the tip that was tapped. It shifts left by 95 dp on a
        // multi-display device in normal layout and by 113 dp otherwise. It moves up by 35 dp in
        // pad half-open mode.
        val anchor = if (showType == "1") {
            mBinding.flFreeTimeTip
        } else {
            mBinding.flExpireVipFreeTimeTip
        }
        // A new popup is built on each call, and the field keeps only the latest one for
        // resetPopupAndAdapter to dismiss.
        tipPopup = FreeTimeIntroPopup(anchor.context)
        val xOffset = if (FoldDeviceUtils.isMultiDisplay() &&
            FoldDeviceUtils.isNormalLayout()
        ) {
            -ResUtils.dpToPx(95F)
        } else {
            -ResUtils.dpToPx(113F)
        }
        var yOffset = 0
        if (FoldDeviceUtils.isPadHalfOpenMode()) {
            yOffset = -ResUtils.dpToPx(35F)
        }
        tipPopup?.showAsDropDown(anchor, xOffset, yOffset)
    }

    override fun isEagerLoad(): Boolean {
        return true
    }

    /**
     * Chooses the header card from UserInfoManager. Membership 1 (active) and 2 (expired) show the
     * VIP card; any other value shows the normal card. Nothing changes when userInfo is null. The
     * exposure event is sent only when needReport is true.
     */
    private fun updateVipStatus(needReport: Boolean = false) {
        val map: MutableMap<String, String> = ArrayMap()
        UserInfoManager.getInstanceLazy().userInfo?.let { userInfoBean ->
            if (userInfoBean.membership == 1 || userInfoBean.membership == 2) {
                val lp: ViewGroup.MarginLayoutParams =
                    mBinding.clStatusVip.layoutParams as ViewGroup.MarginLayoutParams
                // The base card height is 165.9 dp. The expired branch raises it to 171.9 dp, and
                // the large layout later overrides both.
                var vipHeight = ResUtils.dpToPx(165.9f)
                mBinding.clNormal.visibility = View.GONE
                mBinding.clStatusVip.visibility = View.VISIBLE
                // Active members see their benefit days and the expiry date. The large layout uses
                // the fold variant of the date view, and each branch hides the other view.
                if (userInfoBean.membership == 1) {
                    vipShowType = "2"
                    mBinding.vipTip.text =
                        ResUtils.getFormattedString(
                            R.string.vip_has_duration,
                            userInfoBean.membershipBenefitDays
                        )
                    mBinding.groupExpireRemainTime.visibility = View.GONE
                    mBinding.groupFoldExpireRemainTime.visibility = View.GONE
                    if (FoldDeviceUtils.isLargeLayout()) {
                        mBinding.tvVipExpireTime.visibility = View.GONE
                        mBinding.tvFoldVipExpireTime.visibility = View.VISIBLE
                        mBinding.tvFoldVipExpireTime.text = ResUtils.getFormattedString(
                            R.string.home_vip_tip3,
                            DurationFormatter.formatDate(
                                userInfoBean.membershipExpireTime ?: 0L,
                                "yyyy-MM-dd"
                            )
                        )
                    } else {
                        mBinding.tvFoldVipExpireTime.visibility = View.GONE
                        mBinding.tvVipExpireTime.visibility = View.VISIBLE
                        mBinding.tvVipExpireTime.text = ResUtils.getFormattedString(
                            R.string.home_vip_tip3,
                            DurationFormatter.formatDate(
                                userInfoBean.membershipExpireTime ?: 0L,
                                "yyyy-MM-dd"
                            )
                        )
                    }
                } else {
                    // Expired members see the expiry tip and their remaining trial time instead of
                    // an expiry date.
                    vipShowType = "3"
                    vipHeight = ResUtils.dpToPx(171.9f)
                    mBinding.vipTip.text = ResUtils.getString(R.string.vip_expire_tip)
                    mBinding.tvVipExpireTime.visibility = View.GONE
                    mBinding.tvFoldVipExpireTime.visibility = View.GONE
                    if (FoldDeviceUtils.isLargeLayout()) {
                        mBinding.groupExpireRemainTime.visibility = View.GONE
                        mBinding.groupFoldExpireRemainTime.visibility = View.VISIBLE
                        mBinding.tvFoldExpireVipRemainFreeTime.text =
                            formatRemainTime(userInfoBean.getTrailDuration())
                    } else {
                        mBinding.groupExpireRemainTime.visibility = View.VISIBLE
                        mBinding.groupFoldExpireRemainTime.visibility = View.GONE
                        mBinding.tvExpireVipRemainFreeTime.text =
                            formatRemainTime(userInfoBean.getTrailDuration())
                    }
                }
                map["show_type"] = vipShowType

                val consumeTime = DurationFormatter.formatDurationZh(
                    (userInfoBean.lengthOfTime ?: 0), true
                )
                mBinding.vipDuration.setEquityInfo(
                    consumeTime,
                    resources.getString(R.string.play_game_time)
                )
                // The count is capped at 99999. For example, 120000 displays as 99999, and a null
                // count displays as 0.
                val priorityCount =
                    if ((userInfoBean.priorityQueuedTimes ?: 0) > 99999) 99999 else userInfoBean.priorityQueuedTimes
                mBinding.vipPriorityCount.setEquityInfo(
                    "${priorityCount ?: 0}&次",
                    resources.getString(R.string.queue_count)
                )
                // Saved seconds become whole minutes by integer division before formatting. For
                // example, 150 seconds become 2.
                val saveTime = DurationFormatter.formatDurationZh(
                    (userInfoBean.priorityQueuedSavedSeconds ?: 0) / 60, true
                )
                mBinding.vipSaveTime.setEquityInfo(
                    saveTime,
                    resources.getString(R.string.save_time)
                )
                val durationLp =
                    mBinding.vipDuration.layoutParams as ViewGroup.MarginLayoutParams
                val priorityCountLp =
                    mBinding.vipPriorityCount.layoutParams as ViewGroup.MarginLayoutParams
                val vipSaveTimeLp =
                    mBinding.vipSaveTime.layoutParams as ViewGroup.MarginLayoutParams

                // The default width of the three equity cells is 114.67 dp. It becomes 166.67 dp
                // on the large layout, 84.67 dp on a fold device, and 113.33 dp on the normal
                // layout. The large layout also sets the card height to 122.9 dp when isVip() is
                // true, otherwise 130 dp.
                var equitiesWidth = ResUtils.dpToPx(114.67f)
                if (FoldDeviceUtils.isLargeLayout()) {
                    vipHeight = if (userInfoBean.isVip()) {
                        ResUtils.dpToPx(122.9f)
                    } else {
                        ResUtils.dpToPx(130f)
                    }
                    equitiesWidth = ResUtils.dpToPx(166.67f)

                } else if (FoldDeviceUtils.isFoldDevice()) {
                    equitiesWidth = ResUtils.dpToPx(84.67f)
                } else if (FoldDeviceUtils.isNormalLayout()) {
                    equitiesWidth = ResUtils.dpToPx(113.33f)
                }

                // Each layout-params object is reassigned so the view requests a new layout with
                // the new width.
                durationLp.width = equitiesWidth
                mBinding.vipDuration.layoutParams = durationLp

                priorityCountLp.width = equitiesWidth
                mBinding.vipPriorityCount.layoutParams = priorityCountLp

                vipSaveTimeLp.width = equitiesWidth
                mBinding.vipSaveTime.layoutParams = vipSaveTimeLp

                lp.height = vipHeight
                mBinding.clStatusVip.layoutParams = lp
            } else {
                // Non-members get the normal card with the free-time row shown. trackPageShow
                // hides this row again for logged-out users.
                vipShowType = "1"
                map["show_type"] = "1"
                mBinding.clNormal.visibility = View.VISIBLE
                mBinding.clStatusVip.visibility = View.GONE
                mBinding.tvFreeTime.visibility = View.VISIBLE
                mBinding.tvFreeTimePre.visibility = View.VISIBLE
                mBinding.icFreeTimeTip.visibility = View.VISIBLE
                // Unlimited trial time (Long.MAX_VALUE) replaces the label with vip_duration and
                // hides the time value.
                if (userInfoBean.getTrailDuration() == Long.MAX_VALUE) {
                    mBinding.tvFreeTimePre.text = ResUtils.getString(R.string.vip_duration)
                    mBinding.tvFreeTime.visibility = View.GONE
                } else {
                    mBinding.tvFreeTime.text = formatRemainTime(userInfoBean.getTrailDuration())
                }
            }
            if (needReport) {
                //曝光VIP状态
                AppEventTrack.getInstance().trackViewItem("minePay_0_0", "Mine", map)
            }
        }
    }

    /**
     * 设置昵称与头像
     */
    private fun updateUserNameAndAvatar(nickName: String?, headImgTs: String?) {
        // An empty nickname falls back to a masked name ending in the last four digits of the
        // uuid. For example, uuid 12345678 gives "示例用户****5678".
        val name = if (TextUtils.isEmpty(nickName)) {
            "示例用户****" + MilinkAccount.getInstance().uuid.toString().takeLast(4)
        } else {
            nickName
        }
        mBinding.userName.text = name
        // The avatar URL uses the current account uuid, not an id taken from the user bean.
        ImageLoader.loadImage(
            buildAvatarUrl(MilinkAccount.getInstance().uuid, headImgTs.orEmpty()),
            R.drawable.ic_default_user_avatar,
            mBinding.imageView
        )
    }

    override fun loadData() {
        super.loadData()
        loadMineData()
    }

    /**
     * Starts at -1 so the first rebind is never skipped by the debounce.
     */
    private var lastRefreshTime = -1L
    private fun rebindRecyclerView() {
        // Only tablets and multi-display devices rebuild the list. On other devices this returns
        // immediately.
        if (!DeviceTypeUtils.isTablet() && !FoldDeviceUtils.isMultiDisplay()) {
            return
        }

        val now = SystemClock.elapsedRealtime()
        // 防抖动，150ms 内不重复刷新 RecyclerView
        if (now - lastRefreshTime < 150) {
            return
        }
        lastRefreshTime = now

        mBinding.recyclerView.apply {
            // Clearing the pool, removing child views and reattaching the adapter forces every row
            // to be created again for the new screen configuration.
            recycledViewPool.clear()
            removeAllViews()
            adapter = mineAdapter
        }
    }

    /**
     * The popup is dismissed because its anchor can move. It is reopened with the same showType
     * only if it was showing.
     */
    private fun resetPopupAndAdapter() {
        var isShowTip = false
        tipPopup?.let {
            isShowTip = it.isShowing
            it.dismiss()
        }
        rebindRecyclerView()
        if (isShowTip) {
            showFreeTimeTipPopup(showType)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The popup and list are reset before the VIP card is recomputed for the new
        // configuration.
        resetPopupAndAdapter()
        updateVipStatus()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // trackPageShow does nothing while the fragment is hidden, so only the change to visible
        // has an effect.
        trackPageShow()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("login_status_change")])
    fun onMineLoginSuccessEvent(loginStatusChange: LoginStatusChange) {
        // A login fetches the game records. A logout removes the record header and rows, but only
        // if index 1 currently holds a record row.
        if (loginStatusChange.hasLogin) {
            loadGameRecord()
        } else {
            val gameRecordModule = mineAdapter.getItemOrNull(1)
            if (gameRecordModule?.moduleType == 3) {
                applyGameRecord(null, true)
            }
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        updateVipStatus()
        rebindRecyclerView()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("has_start_game")])
    fun onNeedRefreshGameRecordEvent(messageEvent: NeedRefreshGameRecordEvent) {
        // Records are not reloaded here; the next trackPageShow fetches them.
        needRefresh = true
    }

    override fun onResume() {
        super.onResume()
        trackPageShow()
    }

    private fun onFreeTimeTipClick(view: View) {
        showFreeTimeTipPopup("1")
    }

    private fun updateUserInfo(userInfoBean: UserInfoBean?) {
        // Stored first because updateVipStatus reads the user from UserInfoManager rather than
        // from this parameter.
        UserInfoManager.getInstanceLazy().userInfo = userInfoBean
        updateUserNameAndAvatar(userInfoBean?.nickName, userInfoBean?.headImgTs)
        // A null durationSpecification leaves the previously stored value unchanged.
        userInfoBean?.durationSpecification?.let {
            GameConfigManager.getInstanceLazy().durationSpecification = it
        }
        updateVipStatus()
    }

    /**
     * The record block sits at the list top: a moduleType 4 header at index 0 and up to six
     * moduleType 3 rows at indices 1 to 6. needRemove is true when that block already exists.
     */
    private fun applyGameRecord(gameRecordBean: GameRecordBean?, needRemove: Boolean) {
        // With no history and an existing block, record rows are removed from index 7 down to 1,
        // so earlier indices do not shift during removal. The header at 0 is removed last.
        if (gameRecordBean == null || gameRecordBean.gameHistory.isNullOrEmpty()) {
            if (needRemove) {
                for (i in 7 downTo 1) {
                    if (mineAdapter.getItemOrNull(i)?.moduleType == 3) {
                        mineAdapter.removeAt(i)
                    }
                }
                mineAdapter.removeAt(0)
            }
            return
        }
        val header = MainItemBean(
            moduleType = 4,
            moduleBean = ModuleBean(
                pageId = null,
                moduleType = 1,
                pageName = "Mine",
                moduleName = "最近在玩",
                // "More" shows only for displayContent 1.
                displayContent = if ((gameRecordBean.gameHistory?.size ?: 0) > 6) 1 else 0
            )
        )
        // When a new header is inserted, the existing rows move down by one, so the row lookup
        // adds 1. When the header is replaced in place, there is no shift.
        val needAddHeader = if (!needRemove) {
            mineAdapter.addData(0, header)
            1
        } else {
            mineAdapter.setData(0, header)
            0
        }
        // Only the first six records are shown. Each one stores its position in curItemIndex.
        gameRecordBean.gameHistory?.forEachIndexed { index, gameRecordItemBean ->
            if (index < 6) {
                gameRecordItemBean.curItemIndex = index
                val mainItemBean = MainItemBean(3, gameRecordItemBean = gameRecordItemBean)
                if (mineAdapter.getItemOrNull(index + 1 + needAddHeader)?.moduleType == 3) {
                    mineAdapter.setData(index + 1, mainItemBean)
                } else {
                    mineAdapter.addData(index + 1, mainItemBean)
                }
            }
        }
        // Removes leftover record rows beyond the new count, checking from the end. For example,
        // six old rows and two new records check indices 6 down to 3.
        val shownCount = minOf(gameRecordBean.gameHistory?.size ?: 0, 6)
        for (i in 6 downTo shownCount + 1) {
            if (mineAdapter.getItemOrNull(i)?.moduleType == 3) {
                mineAdapter.removeAt(i)
            }
        }
    }

    /**
     * Does nothing when there is no host activity. On success it creates the account, then reloads
     * the game config, member status and list, posts the login event and records login type 2. A
     * failure shows the returned message as a toast.
     */
    private fun startAuthLogin() {
        (hostActivity ?: return).let {
            MiAuthLogin(it).apply {
                miAuthLogin = this
                loginWithCoroutineScope(lifecycleScope, { authResult ->
                    MilinkAccount.createFromLogin(
                        authResult.userId, authResult.token, authResult.mid
                    )
                    loadGameConfig()
                    userCenterViewModel.getMemberStatusByFUid()
                    loadMineData()
                    // This is the tag onMineLoginSuccessEvent subscribes to, which is how the game
                    // records get loaded after login.
                    RxBus.get().post("login_status_change", LoginStatusChange(true))
                    AccountManger.getInstanceLazy().recordLoginType(2)
                }, { _, msg -> ToastHelper.showToastMessage(msg) })
            }
        }
    }

    /**
     * Feed rows for an x86 architecture open the game after gamePreLogin. Other feed rows show
     * GameStartTipDialog with report info for "Mine". Record rows always open through
     * gamePreLogin, passing their own x86 flag. Each kind is reported after handling.
     */
    private fun onMineItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mineAdapter.getItemOrNull(position)?.feedResBean?.let { feedResBean ->
            feedResBean.gameId?.let { gameId ->
                if (isX86Arch(feedResBean.architecture)) {
                    gamePreLogin(activity) {
                        openGame(gameId, "Mine", true)
                    }
                } else {
                    val msgBean = ReportGameInfo(
                        "Mine", "4",
                        "", GameAtomBean(feedResBean.gameName ?: "", gameId, feedResBean.icon ?: "")
                    )
                    GameStartTipDialog.newInstance(Bundle().apply {
                            putParcelable("tip_dialog_report_game", msgBean)
                        }).also {
                            it.showWithDefaultTag(childFragmentManager)
                        }
                }
            }
            FeedTrackReporter.trackMineFeedShow(feedResBean)
        }
        mineAdapter.getItemOrNull(position)?.gameRecordItemBean?.let { gameRecordItemBean ->
            gameRecordItemBean.gameId?.let { gameId ->
                gamePreLogin(activity) {
                    openGame(gameId, "Mine", isX86Arch(gameRecordItemBean.architecture))
                }
            }
            FeedTrackReporter.trackRecordShow(gameRecordItemBean)
        }
    }

    /**
     * Member status is requested only when a uuid exists. The pending needRefresh flag is cleared
     * without reloading the records.
     */
    private fun loadMineData() {
        //加载推荐游戏
        mineViewModel.requestDisplayData(1, pageSize, "Mine")

        //获取用户信息
        if (MilinkAccount.getInstance().uuid > 0) {
            userCenterViewModel.getMemberStatusByFUid()
        }
        needRefresh = false
    }

    private fun loadGameRecord() {
        //获取游戏历史
        mineViewModel.requestGameRecord(1, 7)
    }

    /**
     * Acts only while the fragment is visible. uuid 0 means logged out: the logged-out card and a
     * sign-in name are shown and show_type "4" is tracked. A positive uuid refreshes the member
     * status. After either case, a pending needRefresh reloads the records.
     */
    private fun trackPageShow() {
        if (!isHidden) {
            val instance = AppEventTrack.getInstance()
            instance.trackPageView("Mine")
            if (MilinkAccount.getInstance().uuid == 0L) {
                instance.trackViewItem(
                    "minePay_0_0", "Mine", arrayMapOf(
                        "show_type" to "4"
                    )
                )
                mBinding.clNormal.visibility = View.VISIBLE
                mBinding.clStatusVip.visibility = View.GONE
                mBinding.tvFreeTime.visibility = View.GONE
                mBinding.tvFreeTimePre.visibility = View.GONE
                mBinding.icFreeTimeTip.visibility = View.GONE
                updateUserNameAndAvatar(ResUtils.getString(R.string.sign_in_now), "")
            } else if (MilinkAccount.getInstance().uuid > 0) {
                userCenterViewModel.getMemberStatusByFUid()
            }
            if (needRefresh) {
                loadGameRecord()
                needRefresh = false
            }
        }
    }
}
