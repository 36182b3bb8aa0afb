/*
 * Renders the user's "mine" page: a member or non-member header card plus a 12-column grid list of
 * modules, recent-game records and feed items. Data flows from MineViewModel and
 * UserCenterViewModel LiveData into the header views and MineAdapter, while ARouter opens the
 * settings and VIP pages. RxBus events on "login_status_change" and "has_start_game" mark or
 * trigger game-record refreshes, which refreshOnVisible consumes on resume or unhide. A
 * recent-games section, a title at position 0 followed by up to six records, is spliced in or
 * removed by updateGameHistory. RecyclerViewItemExposure reports visible items back through
 * onItemExposed for tracking.
 */
package com.zennorio.xianjian.mi.ui.fragment

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennorio.xianjian.mi.R
import com.cloud.mobile.login.MiAuthLogin
import com.zennorio.xianjian.mi.bean.EmptyViewBean
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.LoginStatusChange
import com.zennorio.xianjian.mi.bean.MainItemBean
import com.zennorio.xianjian.mi.bean.ModuleBean
import com.zennorio.xianjian.mi.bean.NeedRefreshGameRecordEvent
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.ui.dialog.TipPopupWindow
import unnamed.OnExposureListener
import com.zennorio.xianjian.mi.utils.RecyclerViewItemExposure
import com.zennorio.xianjian.mi.utils.onGameStarted
import com.zennorio.xianjian.mi.viewmodel.LaunchGameViewModel
import com.zennorio.xianjian.mi.viewmodel.MineViewModel
import com.zennorio.xianjian.mi.viewmodel.UserCenterViewModel
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvvm.BaseFragment
import com.welbenia.common.report.AppEventTrack
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import util.DeviceCheck
import unnamed.ImageLoader
import helper.PermissionHelper
import unnamed.DurationFormatter
import helper.ToastUtils2
import databinding.FragmentMineBinding
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adapter.MineAdapter
import com.alibaba.android.arouter.launcher.ARouter

class MineFragment : BaseFragment<FragmentMineBinding>(), OnExposureListener {
    companion object {
        const val TAG = "Mine"
        /**
         * Mutable and shared by every instance through the companion object; it is only used as
         * the page size for the display-data request, while game records use a fixed 7.
         */
        var pageSize = 7

        fun create() = MineFragment()
    }

    private val mineViewModel by viewModels<MineViewModel>()
    private val userCenterViewModel by viewModels<UserCenterViewModel>()
    private val launchGameViewModel by activityViewModels<LaunchGameViewModel>()

    private val mineAdapter by lazy { MineAdapter() }
    /**
     * Lazily built on mBinding.recyclerView, so it must not be touched before the binding exists;
     * the first real use comes from scroll callbacks or the delayed check after the list loads.
     */
    private val itemExposure by lazy { RecyclerViewItemExposure(mBinding.recyclerView, this) }

    /**
     * Set by the "has_start_game" event and consumed, then cleared, the next time the page becomes
     * visible, so records are re-requested at most once per visible transition.
     */
    private var needRefresh = false

    // 埋点用的 show_type，"1" 为非会员
    private var showType = "1"

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.fragment_mine

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.apply {
            // With no item animator, setData and addData in updateGameHistory swap or insert rows
            // without change animations.
            recyclerView.itemAnimator = null
            // 创建 GridLayoutManager，设置为 12 列
            val gridLayoutManager = GridLayoutManager(recyclerView.context, 12)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = mineAdapter
        }

        // Runs once per initData: both the list request and, for a logged-in user, the
        // member-status request.
        refreshMineData()
    }

    private fun checkExposure() {
        itemExposure.scheduleExposure()
    }

    /**
     * Only module types 3 (game record) and 7 (feed) are tracked; any other type, or an index past
     * the adapter's end (null item), is ignored.
     */
    override fun onItemExposed(index: Int, firstVisiblePos: Int) {
        val mainItemBean = mineAdapter.getItemOrNull(index)
        when (mainItemBean?.moduleType) {
            3 -> {
                mainItemBean.gameRecordItemBean?.let {
                    ItemTracker.trackGameRecordExposure(it)
                }
            }

            7 -> {
                mainItemBean.feedResBean?.let {
                    ItemTracker.trackFeedExposure(it)
                }
            }
        }
    }

    override fun initListeners(savedInstanceState: Bundle?) {
        userCenterViewModel.memberStatus.observe(this@MineFragment) {
            updateUserInfo(it)
        }

        mBinding.ivAvatar.setOnClickListener {
            onUserInfoClick()
        }
        mBinding.tvNickname.setOnClickListener {
            onUserInfoClick()
        }

        mBinding.ivSetting.setOnClickListener {
            AppEventTrack.instance.trackClickItem("setting", TAG)
            val bundle = Bundle()
            bundle.putString("show_fragment", "set_fragment")
            ARouter.getInstance().build("/app/settingActivity")
                .with(bundle)
                .navigation()
        }

        mBinding.flFreeTime.setOnClickListener {
            showTimeRuleTip("1")
        }

        mBinding.flVipTime.setOnClickListener {
            showTimeRuleTip("2")
        }

        mBinding.refreshLayout.setOnRefreshListener {
            refreshMineData()
        }

        mineViewModel.gameRecordLiveData.observe(this@MineFragment) {
            if (it?.isSucceed == true) {
                // Position 1 holding a type-3 item means a recent-games title already sits at 0,
                // so records are replaced in place instead of inserting a new title.
                val headItemBean = mineAdapter.getItemOrNull(1)
                if (headItemBean?.moduleType == 3) {
                    updateGameHistory(it.data, true)
                } else {
                    updateGameHistory(it.data, false)
                }
            }
        }

        mineViewModel.mainItemsLiveData.observe(this@MineFragment) {
            if (it?.isSucceed == true) {
                val moduleList = it.data?.moduleList
                // The adapter receives the whole module list from the response, then a type-2
                // footer with a fixed-height empty view is appended after it.
                mineAdapter.q1(moduleList)
                mineAdapter.addData(MainItemBean(moduleType = 2, footView = EmptyViewBean(viewHeight = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_100))))
                // The 100 ms delay gives the RecyclerView time to lay out the new items before
                // exposure state is cleared and visible items are checked again.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    resetExposure()
                    checkExposure()
                }
            }
            // Called whether or not the request succeeded, so the pull-to-refresh spinner always
            // stops.
            mBinding.refreshLayout.finishRefresh()
        }

        // An item may carry a feed bean, a game-record bean or neither; each present bean starts
        // its game only when it has a gameId and is tracked on click either way.
        mineAdapter.setOnItemClickListener { _, _, position ->
            val mainItemBean = mineAdapter.getItemOrNull(position)
            mainItemBean?.feedResBean?.let {
                it.gameId?.let { id -> onGameStarted(id) }
                ItemTracker.trackFeedClick(it)
            }

            mainItemBean?.gameRecordItemBean?.let {
                it.gameId?.let { id -> onGameStarted(id) }
                ItemTracker.trackGameRecordClick(it)
            }
        }

        // Exposure is checked on every scroll step and again when scrolling settles, so items that
        // come to rest on screen are reported.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkExposure()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //滑动停止检查曝光
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkExposure()
                }
            }
        })

        mBinding.clNormal.singleClick { _ ->
            if (MilinkAccount.instance.getUserId() == 0L) {
                val props = ArrayMap<String, String>().apply { this["show_type"] = "3" }
                AppEventTrack.instance.trackClickItem("userLogin", TAG, props)
                startLogin()
            }
        }


        mBinding.btnUserOpenVip.singleClick {
            openVipPage()
        }

        mBinding.btnNormalOpenVip.singleClick {
            openVipPage()
        }
    }

    private fun openVipPage() {
        // Unlike the header card, any id at or below zero is sent to login; the tracked show_type
        // is "3" for login, or the current member showType for the VIP page.
        if (MilinkAccount.instance.getUserId() <= 0L) {
            val props = ArrayMap<String, String>().apply { this["show_type"] = "3" }
            AppEventTrack.instance.trackClickItem("userLogin", TAG, props)
            startLogin()
        } else {
            val props = ArrayMap<String, String>().apply { this["show_type"] = showType }
            AppEventTrack.instance.trackClickItem("minePay_0_0", TAG, props)
            ARouter.getInstance()
                .build("/app/cloudVIPWebViewActivity")
                .navigation()
        }
    }

    @Subscribe(tags = [Tag("login_status_change")], thread = EventThread.MAIN_THREAD)
    fun onMineLoginSuccessEvent(event: LoginStatusChange) {
        // A login triggers a fresh record request; a logout strips the recent-games section only
        // when it is present, i.e. position 1 holds a record.
        if (event.hasLogin) {
            requestGameRecord()
        } else {
            val firstItemBean = mineAdapter.getItemOrNull(1)
            if (firstItemBean?.moduleType == 3) {
                updateGameHistory(null, true)
            }
        }
    }

    @Subscribe(tags = [Tag("has_start_game")], thread = EventThread.MAIN_THREAD)
    fun onNeedRefreshGameRecordEvent(event: NeedRefreshGameRecordEvent) {
        // Only records the need; the request waits for refreshOnVisible so a hidden fragment does
        // not load.
        needRefresh = true
    }


    /**
     * Called for both hide and show; refreshOnVisible returns early when the fragment is hidden,
     * so only the show transition does work.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        refreshOnVisible()
    }

    override fun onResume() {
        super.onResume()
        refreshOnVisible()
    }

    private fun refreshOnVisible() {
        // Both onResume and onHiddenChanged land here, so this guard keeps page views and member
        // refreshes from firing while the page is hidden.
        if (isHidden) {
            return
        }
        //trackPageView
        AppEventTrack.instance.trackPageView(TAG)
        // 刷新会员信息
        if (MilinkAccount.instance.getUserId() == 0L) {
            // A logged-out user gets the normal card with the remaining-time line and tip hidden
            // and a sign-in prompt as nickname; a positive id instead waits for memberStatus to
            // fill the header.
            val props = ArrayMap<String, String>().apply { this["show_type"] = "4" }
            AppEventTrack.instance.trackViewItem("minePay_0_0", TAG, props)
            mBinding.clNormal.visibility = View.VISIBLE
            mBinding.clVip.visibility = View.GONE
            mBinding.tvNormalRemainTime.visibility = View.GONE
            mBinding.llNormalTip.visibility = View.GONE
            updateNicknameAndAvatar(ResUtils.getString(R.string.sign_in_now), "")
        } else if (MilinkAccount.instance.getUserId() > 0L) {
            userCenterViewModel.getMemberStatusByFUid()
        }

        // Resetting after the request means several game starts while away cause only one refresh.
        if (needRefresh) {
            requestGameRecord()
            needRefresh = false
        }
    }

    private fun refreshMineData() {
        // Always asks for page 1, so pull-to-refresh reloads the list from the top.
        mineViewModel.requestDisplayData(page = 1, pageSize = pageSize, scene = TAG)

        // 刷新会员信息
        if (MilinkAccount.instance.getUserId() > 0L) {
            userCenterViewModel.getMemberStatusByFUid()
        }

        // Cleared so that a pending "has_start_game" refresh is not replayed on the next visible
        // transition after a full reload.
        needRefresh = false
    }

    private fun requestGameRecord() {
        mineViewModel.requestGameRecord(page = 1, pageSize = 7)
    }

    private fun updateUserInfo(userInfoBean: UserInfoBean?) {
        updateNicknameAndAvatar(userInfoBean?.nickName, userInfoBean?.headImgTs)
        // The duration specification is stored in GameManager whenever present, even for
        // non-members.
        userInfoBean?.durationSpecification?.let {
            GameManager.saveDurationSpecification(it)
        }

        val props = ArrayMap<String, String>()
        userInfoBean?.let {
            // Membership 1 and 2 both show the VIP card, tracked as show_type "2" and "3"; any
            // other value, including null, falls to the normal card with show_type "1".
            if (it.membership == 1 || it.membership == 2) {
                showType = if (it.membership == 1) "2" else "3"
                props["show_type"] = showType
                // 刷新到vip页面
                mBinding.clNormal.visibility = View.GONE
                mBinding.clVip.visibility = View.VISIBLE

                // Membership 2 shows remaining play time and the time-rule entry; membership 1
                // instead shows benefit days and an expiry date formatted as yyyy-MM-dd, with a
                // null expiry formatted from 0.
                if (it.membership != 1) {
                    val remainLengthOfTime = it.remainLengthOfTime ?: 0L
                    mBinding.tvVipRemainTime.text = formatRemainTime(remainLengthOfTime)

                    mBinding.tvVipRemainTime.visibility = View.VISIBLE
                    mBinding.flVipTime.visibility = View.VISIBLE
                    mBinding.tvExpireDate.visibility = View.GONE
                    mBinding.tvExpireTip.text = ResUtils.getString(R.string.vip_expire_tip)
                } else {
                    mBinding.tvExpireTip.text = ResUtils.getString(R.string.vip_has_duration, it.membershipBenefitDays)
                    val expireText = DurationFormatter.formatDate(it.membershipExpireTime ?: 0L, "yyyy-MM-dd")
                    mBinding.tvExpireDate.text = ResUtils.getString(R.string.home_vip_tip3, expireText)

                    mBinding.tvVipRemainTime.visibility = View.GONE
                    mBinding.flVipTime.visibility = View.GONE
                    mBinding.tvExpireDate.visibility = View.VISIBLE
                }

                val timeText = DurationFormatter.formatDurationZh(it.lengthOfTime ?: 0, true)
                mBinding.equityTime.setData(timeText, resources.getString(R.string.play_game_time))

                // Queue counts are capped for display: 150000 shows as 99999, while a null count
                // shows 0 through the elvis in the template.
                val queueLabel = if ((it.priorityQueuedTimes ?: 0) > 99999) 99999 else it.priorityQueuedTimes
                mBinding.equityQueue.setData(
                    "${queueLabel ?: 0}&次",
                    resources.getString(R.string.queue_count)
                )

                // Saved seconds are turned into whole minutes by integer division, e.g. 150
                // seconds gives 2, before formatting.
                val saveTimeText = DurationFormatter.formatDurationZh((it.priorityQueuedSavedSeconds ?: 0) / 60, true)
                mBinding.equitySave.setData(saveTimeText, resources.getString(R.string.save_time))
            } else {
                showType = "1"
                props["show_type"] = "1"
                mBinding.clNormal.visibility = View.VISIBLE
                mBinding.clVip.visibility = View.GONE

                // 更新剩余时间
                mBinding.tvNormalRemainTime.visibility = View.VISIBLE
                mBinding.llNormalTip.visibility = View.VISIBLE
                val remainLengthOfTime = it.remainLengthOfTime ?: 0L
                mBinding.tvNormalRemainTime.text = formatRemainTime(remainLengthOfTime)
            }
            AppEventTrack.instance.trackViewItem("minePay_0_0", TAG, props)
        }
    }

    private fun updateNicknameAndAvatar(nickName: String?, headImgTs: String?) {
        mBinding.tvNickname.text = nickName
        // The avatar URL is built from the current account id, not from the bean, with a missing
        // timestamp replaced by an empty string; the default drawable covers load failures.
        val headerUrl = buildAvatarUrl(MilinkAccount.instance.getUserId(), headImgTs ?: "")
        ImageLoader.loadImage(headerUrl, R.drawable.ic_default_user_avatar, mBinding.imageView)
    }

    private fun onUserInfoClick() {
        val props = ArrayMap<String, String>().apply {
            // Tracked show_type is "1" for a logged-in user and "2" otherwise.
            this["show_type"] = if (MilinkAccount.instance.getUserId() > 0L) "1" else "2"
        }
        AppEventTrack.instance.trackClickItem("userLogin", TAG, props)
        // 点击头像
        if (MilinkAccount.instance.getUserId() > 0L) {
            // 已经登录则跳转到个人中心界面
            openPersonalSettings(userCenterViewModel.memberStatus.value)
        } else {
            startLogin()
        }
    }

    /**
     * Passes the nickname from the last member-status value, which may be null if no status has
     * arrived yet.
     */
    fun openPersonalSettings(userInfoBean: UserInfoBean?) {
        val bundle = Bundle()
        bundle.putString("show_fragment", "personal_fragment")
        bundle.putString("user_param_nickname", userInfoBean?.nickName)
        ARouter.getInstance().build("/app/settingActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * A null uid is written as 0, and the timestamp is appended as-is, so an empty timestamp
     * leaves the URL ending in "_" before the fixed suffix.
     */
    private fun buildAvatarUrl(fUid: Long?, headImgTs: String): String {
        val sb = StringBuilder()
        sb.append("https://images.example/")
        sb.append(fUid ?: 0L)
        sb.append("_")
        sb.append(headImgTs)
        sb.append("@base@tag=imgScale&r=1&q=80&F=webp&w=200")
        Logger.i("AvatarUrl:$sb")
        return sb.toString()
    }

    private fun startLogin() {
        // Login cannot start without a host activity, so the call is silently dropped in that
        // case.
        val hostActivity = this.hostActivity ?: return
        MiAuthLogin(hostActivity).login(lifecycleScope, { userResourcesInfo: UserResourcesInfo ->
            MilinkAccount.saveLoginInfo(userResourcesInfo.userId, userResourcesInfo.token, userResourcesInfo.mid)
            // 登录后刷新购卡链接
            observeBuyCardUrl()
            //登录完成后刷新会员中心
            userCenterViewModel.getMemberStatusByFUid()
            // The login info is saved first so that refreshMineData and the member request see the
            // new user id; the event is posted last so subscribers run after the local refresh has
            // been requested.
            refreshMineData()
            RxBus.get().post("login_status_change", LoginStatusChange(true))
        }, { _, message ->
            ToastUtils2.show(message)
        })
    }

    private fun observeBuyCardUrl() {
        launchGameViewModel.loadGameConfigByLoading().observe(this@MineFragment) { resp ->
            val hasGamePermission = PermissionHelper.hasPermission(activity)
            val buyCardUrl = resp?.data?.let { data ->
                val productType = if (hasGamePermission || DeviceCheck.isSupported()) 1 else 2
                data.gameResourceModules?.getBuyCardModuleInfo(productType)
                    ?.redirectUrl
            } ?: ""
            // An empty string is stored when the response, its data, the module list or the
            // matching module is missing.
            GameManager.setBuyCardUrl(buyCardUrl)
        }
    }

    private fun resetExposure() {
        itemExposure.reset()
    }

    private fun showTimeRuleTip(type: String) {
        AppEventTrack.instance.trackClickItem("timeRule_0_0", TAG, hashMapOf("show_type" to type))
        // Type "1" anchors the popup under the free-time view; any other value anchors it under
        // the VIP-time view.
        val anchorView = if (type == "1") mBinding.flFreeTime else mBinding.flVipTime
        val tipPopupWindow = TipPopupWindow(anchorView.context)
        tipPopupWindow.showAsDropDown(
            anchorView, 0,
            ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_15)
        )
    }

    private fun formatRemainTime(remainLengthOfTime: Long): String {
        // Long.MAX_VALUE is treated as unlimited time; a zero or negative value, including a null
        // defaulted to 0, shows zero minutes.
        return if (remainLengthOfTime == Long.MAX_VALUE) {
            resources.getString(R.string.vip_duration)
        } else if (remainLengthOfTime > 0) {
            val formattedTime = DurationFormatter.formatHoursMinutes(remainLengthOfTime)
            resources.getString(R.string.game_remain_time, formattedTime)
        } else {
            resources.getString(R.string.game_remain_time, "0分钟")
        }
    }

    /**
     * Keeps the recent-games section as a type-4 title at position 0 followed by up to six type-3
     * records; hasTitle says whether that section already exists.
     */
    private fun updateGameHistory(data: GameRecordBean?, hasTitle: Boolean) {
        if (data != null && !data.gameHistory.isNullOrEmpty()) {
            var offset = 0
            if (!hasTitle) {
                //表示首次插入，跳过第二个位置，即移动过推荐title
                offset++
                //先添加标题
                val moduleBean = ModuleBean(1, scene = TAG, title = "最近在玩", showMore = true, moduleTitle = (data.gameHistory?.size ?: 0) > 6)
                // The title is inserted at the very top, so with no existing section the first
                // record lands at position 1.
                mineAdapter.addData(0, MainItemBean(moduleType = 4, moduleBean = moduleBean))
            }

            // Records past the sixth are skipped, but each kept record gets its list index stored
            // on it before being wrapped.
            data.gameHistory?.forEachIndexed { index, record ->
                //最多更新或添加6条记录
                if (index + 1 > 6) {
                    // This return only skips the current element; iteration continues to the end
                    // of the list without adding anything.
                    return@forEachIndexed
                }
                record.index = index
                val gameRecordItem = MainItemBean(moduleType = 3, gameRecordItemBean = record)
                // An existing type-3 row at the target position is replaced; otherwise a new row
                // is inserted, growing the section.
                val lastItem = mineAdapter.getItemOrNull(index + 1 + offset)
                if (lastItem?.moduleType == 3) {
                    mineAdapter.setData(index + 1, gameRecordItem)
                } else {
                    mineAdapter.addData(index + 1, gameRecordItem)
                }
            }

        } else if (hasTitle) {
            // 倒序删除游戏记录项
            for (i in 7 downTo 1) {
                // Walking backwards from 7 to 1 keeps the remaining positions stable while type-3
                // rows are removed, leaving the title at 0.
                val item = mineAdapter.getItemOrNull(i)
                if (item?.moduleType == 3) {
                    mineAdapter.removeAt(i)
                }
            }
            // The title row is removed last; this branch runs only when hasTitle says the section
            // exists.
            mineAdapter.removeAt(0)
        }
    }
}
