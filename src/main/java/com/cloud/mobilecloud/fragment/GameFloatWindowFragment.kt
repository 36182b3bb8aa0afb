/*
 * Runs the in-game slide-out menu: it shows the account and membership panel, remaining play time,
 * the network overlay switch, the picture-quality label, the super-resolution switch, the download
 * or subscribe button, announcements and the reward-ad chip. Data comes in three ways:
 * activity-scoped view models observed in initData, RxBus subscribers keyed by string tags, and a
 * NetworkMonitor listener. Each path ends in a method that rewrites views on mBinding. The quality
 * level is read from the PMMKV key "display_level", or forced to QUICK_HD during a download, and
 * passes through applyDisplayLevel into setDisplayLevel. openDrawer refetches all of this each
 * time the menu opens, and release tears down the receivers and the listener that initData and
 * initListener set up.
 */
package com.cloud.mobilecloud.fragment

import unnamed.ResUtils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.lifecycleScope
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.UserInfoBean
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.activity.TestActivity
import com.cloud.mobilecloud.databinding.FragmentGameFloatwindowNewBinding
import com.cloud.mobilecloud.dialog.DurationRecordDialog
import com.cloud.mobilecloud.dialog.PadBuyVIPDialog
import com.cloud.mobilecloud.dialog.dialogcenter.CommonDialogCenter
import com.cloud.mobilecloud.util.DirectMailProgressReceiver
import com.cloud.mobilecloud.util.DirectMailStatusReceiver
import com.cloud.mobilecloud.util.GCDownloadReceiver
import com.cloud.mobilecloud.widget.GradientProgressView
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.LaunchGameViewModel
import com.cloud.viewmodel.PayViewModel
import com.cloud.viewmodel.UserCenterViewModel
import com.cloud.viewmodel.platform.RewardVideoAdViewModel
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.GameNetInfo
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutCloseEvent
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutExitGameEvent
import com.zennorio.xianjian.mi.bean.event.MenuRewardEvent
import com.zennorio.xianjian.mi.bean.event.RedDotEvent
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.network.NetworkMonitor
import com.welbenia.common.network.NetworkStatusHolder
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.obrevo.game.wlcg.WLCGConfig
import unnamed.AnnouncementManager
import unnamed.ActivityHelper
import unnamed.CoroutineHelper
import unnamed.ConfigProvider
import unnamed.DisplayLevelEvent
import unnamed.DisplayLevelPopup
import unnamed.DisplayLevelStore
import kotlinx.coroutines.Dispatchers
import unnamed.GameSchemeHelper
import unnamed.FeedbackHelper
import unnamed.GameAliveEvent
import unnamed.GameSettingViewModel
import unnamed.GcDownloadEvent
import unnamed.DownloadStatusEvent
import unnamed.InstalledChecker
import unnamed.AnnouncementDialogFragment
import unnamed.PadModeChecker
import unnamed.Logger
import unnamed.DurationFormatter
import unnamed.ToastHelper

/**
 * The fragment is also a NetworkMonitor listener. It is added in initListener and removed in
 * release, and that is what drives onNetworkStateChanged.
 */
class GameFloatWindowFragment : BaseFragment<FragmentGameFloatwindowNewBinding>(),
    NetworkMonitor.NetworkChangeListener {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle = Bundle()) = GameFloatWindowFragment().apply {
            arguments = args
        }
    }

    /**
     * Every view model is activity-scoped, so values posted here are seen by the host activity and
     * its other fragments. For example, superResolutionLiveData and netSwitchLiveData are shared
     * this way.
     */
    private val gameSettingViewModel: GameSettingViewModel by activityViewModels()
    private val launchGameViewModel: LaunchGameViewModel by activityViewModels()
    private val gameGuideViewModel: GameGuideViewModel by activityViewModels()
    private val gameSubscribeViewModel: GameSubscribeViewModel by activityViewModels()
    private val userCenterViewModel: UserCenterViewModel by activityViewModels()
    private val payViewModel: PayViewModel by activityViewModels()
    private val rewardVideoAdViewModel: RewardVideoAdViewModel by activityViewModels()

    /**
     * Stays true until the first matching download progress reaches updateDownloadProgress. That
     * method then forces QUICK_HD once and clears the flag.
     */
    var isFirstDisplay = true
    private val menuTitle = "游戏菜单"
    /**
     * Holds a GameDisplay ordinal, not the enum. applyDisplayLevel, checkNetworkTip and
     * onNetworkStateChanged overwrite it, and the quality popup is opened with this value.
     */
    private var displayLevel = GameDisplay.HIGH_HD.ordinal
    /**
     * showVipDialog sets this flag so that the next onResume refetches user info and pay shelves.
     * hideGameStatus clears it.
     */
    var needRefresh = false
    /**
     * Set true by "game_download_progress" events and set false by status codes 3007 and 3008.
     * While it is true, checkNetworkTip only shows the download toast.
     */
    var isDownloadingGame = false
    /**
     * Counts avatar taps for countVersionTap. updateGameStatusUI resets it each time the menu
     * refreshes.
     */
    var clickCount = 0
    var progressReceiver: DirectMailProgressReceiver? = null
    var statusReceiver: DirectMailStatusReceiver? = null
    var gcDownloadReceiver: GCDownloadReceiver? = null

    /**
     * Registers every observer with the fragment as lifecycle owner and then starts the fetches
     * whose results those observers receive. The fetches come after the observers so that no
     * result is missed.
     */
    override fun initData(savedInstanceState: Bundle?) {
        gameSettingViewModel.netInfoLiveData.observe(this) { netInfo ->
            updateNetInfo(netInfo)
        }
        // Only errCode 0 moves the button to its end state with the "subscribed" text. A failed
        // subscribe leaves the button as updateGameStatusUI set it.
        gameSubscribeViewModel.subscribeLiveData.observe(this) { resResponse ->
            if (resResponse.errCode == 0) {
                mBinding.pvGameStatus.apply {
                    curState = GradientProgressView.State.end
                    startText = getString(R.string.btn_game_subscribe_has)
                }
            }
        }
        // With an empty callback this only adds another observer on configLiveData. The visible
        // work for config changes happens in the observer below.
        reqConfigInfo { }
        // On each config emission it posts a RedDotEvent whose flag is the inverse of
        // hasUnreadAnnouncement: the flag is true, hiding the dot, when nothing is unread.
        // onAnnounceEvent applies it, and the layout is then recomputed.
        launchGameViewModel.configLiveData.observe(this) { gameConfigInfo ->
            if (AnnouncementManager.hasUnreadAnnouncement()) {
                RxBus.get().post("announcement_red_dot", RedDotEvent(false))
            } else {
                RxBus.get().post("announcement_red_dot", RedDotEvent(true))
            }
            updateMessageLayout()
        }

        userCenterViewModel.userInfoLiveData.observe(this) { userInfoBean ->
            updateUserInfo(userInfoBean)
        }

        payViewModel.shelvesLiveData.observe(this) { shelves ->
            updateVipDiscount(shelves)
        }

        // Only a successful reward response updates the earning-time chip. Failed responses change
        // nothing.
        rewardVideoAdViewModel.rewardResponseLiveData.observe(this) { response ->
            if (response.isSucceed) {
                updateEarningTime(response.data)
            }
        }
        // New reward info both tries to preload an ad and refreshes the chip.
        rewardVideoAdViewModel.rewardInfoLiveData.observe(this) { rewardInfo ->
            tryShowRewardAd(rewardInfo)
            updateEarningTime(rewardInfo)
        }
        // Each receiver is created and registered only when its field is null, so running initData
        // again does not register twice. release() unregisters the three receivers and nulls
        // them.
        if (progressReceiver == null) {
            progressReceiver = DirectMailProgressReceiver()
            progressReceiver?.register()
        }
        if (statusReceiver == null) {
            statusReceiver = DirectMailStatusReceiver()
            statusReceiver?.register()
        }
        if (gcDownloadReceiver == null) {
            gcDownloadReceiver = GCDownloadReceiver()
            gcDownloadReceiver?.register()
        }
        // Binds the net-info view once with a zeroed GameNetInfo, so it has content before
        // netInfoLiveData emits a real reading.
        updateNetInfo(GameNetInfo(0, 0, 0, 0, 0, 0, null, 0L, 0, 0, 0, 0.0, 0, 0, 4, 0, 0, 0, 0))
        // Both results arrive through the userInfoLiveData and shelvesLiveData observers above.
        userCenterViewModel.getUserInfo()
        payViewModel.refreshPay()
        // The super-resolution group starts hidden. Only a displayLevelLiveData value of 1 shows
        // it.
        mBinding.groupSuperResolution.visibility = View.GONE
        // Vertical padding has four cases. Level 1 with a VIP or limited user uses dimen_31; level
        // 1 otherwise uses 50; other levels with a VIP or limited user use 66; other levels
        // otherwise use 84. Top and bottom always get the same value.
        gameSettingViewModel.displayLevelLiveData.observe(this) {
            if (it == 1) {
                mBinding.groupSuperResolution.visibility = View.VISIBLE
                if (UserInfoManager.getInstance().isVipUser || UserInfoManager.getInstance().isLimitedUser) {
                    mBinding.clConfig.setPadding(
                        0,
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_31),
                        0,
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_31)
                    )
                } else {
                    mBinding.clConfig.setPadding(
                        0,
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50),
                        0,
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_50)
                    )
                }
                // When the group shows, the switch is seeded from the game's flag, where 1 means
                // on and a null gameInfo means off. The value is mirrored into the view model, the
                // switch and AppGlobal as 1 or 0.
                val isSuperResolution =
                    GameInfoManager.getInstance().gameInfo?.superResolutionEnabled == 1
                gameSettingViewModel.updateSuperResolution(ExternalLiveData(isSuperResolution))
                mBinding.switchSuperResolution.isChecked = isSuperResolution
                AppGlobal.instance.setSuperResolutionValue(if (isSuperResolution) 1 else 0)
            } else {
                mBinding.groupSuperResolution.visibility = View.GONE
                if (UserInfoManager.getInstance().isVipUser || UserInfoManager.getInstance().isLimitedUser) {
                    mBinding.clConfig.setPadding(
                        0,
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_66),
                        0,
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_66)
                    )
                } else {
                    mBinding.clConfig.setPadding(
                        0,
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_84),
                        0,
                        ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_84)
                    )
                }
            }
        }

        // This observer is where the switch state, AppGlobal and WLCGConfig meet. Setting
        // isChecked here fires the switch listener, but that listener posts only when the value
        // differs, so there is no loop.
        gameSettingViewModel.superResolutionLiveData.observe(this) {
            AppGlobal.instance.setSuperResolutionValue(if (it) 1 else 0)
            WLCGConfig.openSuperResolution(it)
            mBinding.switchSuperResolution.isChecked = it
        }

        mBinding.tvCreateLauncher.isVisible = false
        // With a shortcut present, the create-launcher entry hides and the status button widens to
        // dimen_550 with end margin 195. Otherwise the button uses 370 and 70 and the entry shows.
        // The announcement top margin follows in changeMarginTop.
        gameGuideViewModel.shortcutExistLiveData.observe(this) { isShotCutExist ->
            val params = mBinding.pvGameStatus.layoutParams as FrameLayout.LayoutParams
            if (isShotCutExist) {
                mBinding.tvCreateLauncher.isVisible = false
                params.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_550)
                params.marginEnd = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_195)

            } else {
                mBinding.tvCreateLauncher.isVisible = true
                params.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_370)
                params.marginEnd = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_70)
            }

            mBinding.pvGameStatus.layoutParams = params
            changeMarginTop(isShotCutExist)
        }
        // INVISIBLE rather than GONE keeps the entry's space, so neighbouring views keep their
        // positions.
        if (GameSchemeHelper.isAccountChangeDisabled()) {
            mBinding.tvChangeAccount.visibility = View.INVISIBLE
        } else {
            mBinding.tvChangeAccount.visibility = View.VISIBLE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets the quality label and pushes the current level before the user opens the popup.
        applyDisplayLevel(isInit = true)
        // Restores the overlay switch from PMMKV. It defaults to true when the key is missing or
        // mmkv is null.
        val isOpenNetView = PMMKV.instance.mmkv?.getBoolean("open_net_view", true) ?: true
        mBinding.switchNet.isChecked = isOpenNetView
        // postValue delivers the value to observers later on the main thread rather than
        // synchronously.
        gameSettingViewModel.netSwitchLiveData.postValue(isOpenNetView)
        updateGameStatusUI()
        updateMessageLayout()
    }

    /**
     * Refetches account and shelves only after the purchase flow set needRefresh. Game status is
     * refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            userCenterViewModel.getUserInfo()
            payViewModel.refreshPay()
        }
        updateGameStatusUI()
    }

    /**
     * Picks the status source by mode. Only the game-center path reports a status in this class.
     */
    fun queryGameDownloadStatus() {
        if (AppGlobal.instance.isGameCenterMode()) {
            queryStatusByGameCenter()
        } else {
            queryStatusByMarket()
        }
    }

    fun queryStatusByMarket() {
        val packageName = GameInfoManager.getInstance().getDownloadPackageName()
        if (TextUtils.isEmpty(packageName)) {
            return
        }
        lifecycleScope.launchWhenCreated {
        }
    }

    fun queryStatusByGameCenter() {
        val gameId = GameInfoManager.getInstance().getGameId()
        lifecycleScope.launchWhenCreated {
            // The query runs on the IO dispatcher, and its result is cast to String for the
            // comparison below.
            val status = CoroutineHelper.runOn(Dispatchers.IO) {
                GCApi.queryDownloadStatus(gameId).status
            } as String
            // Three status strings map to UI states. Any other status leaves the button in the
            // start state that updateGameStatusUI set.
            when (status) {
                "Installing" -> onInstalling()
                "Success" -> onDownloadSuccess()
                "DownloadPause" -> mBinding.pvGameStatus.curState = GradientProgressView.State.pause
            }
        }
    }

    /**
     * After success the button shows the installed text, and applyDisplayLevel without a download
     * flag restores the saved quality from PMMKV.
     */
    private fun onDownloadSuccess() {
        mBinding.pvGameStatus.apply {
            doneText = getString(R.string.btn_game_install_has)
            curState = GradientProgressView.State.end
        }
        applyDisplayLevel()
    }

    /**
     * While installing, the button is already in its end state, but QUICK_HD stays forced because
     * the download flag is passed.
     */
    internal fun onInstalling() {
        mBinding.pvGameStatus.apply {
            doneText = getString(R.string.btn_game_install_in)
            curState = GradientProgressView.State.end
        }
        applyDisplayLevel(true)
    }

    /**
     * With downLoad true the level is QUICK_HD; otherwise it is the saved "display_level",
     * defaulting to HIGH_HD. The forced level is never written to PMMKV, so a later call with
     * false returns to the user's choice. An ordinal outside the five listed keeps the old label
     * but still goes to setDisplayLevel.
     */
    fun applyDisplayLevel(downLoad: Boolean = false, isInit: Boolean = false) {
        displayLevel =
            if (downLoad) GameDisplay.QUICK_HD.ordinal else (PMMKV.instance.mmkv?.getInt(
                "display_level", GameDisplay.HIGH_HD.ordinal
            ) ?: GameDisplay.HIGH_HD.ordinal)
        when (displayLevel) {
            GameDisplay.AUTO_HD.ordinal -> mBinding.tvHd.text = getString(R.string.auto_clear)
            GameDisplay.QUICK_HD.ordinal -> mBinding.tvHd.text = getString(R.string.quick_clear)
            GameDisplay.NORMAL_HD.ordinal -> mBinding.tvHd.text = getString(R.string.low_clear)
            GameDisplay.HIGH_HD.ordinal -> mBinding.tvHd.text = getString(R.string.high_clear)
            GameDisplay.SUPER_HD.ordinal -> mBinding.tvHd.text = getString(R.string.ultla_clear)
        }
        setDisplayLevel(displayLevel)
    }

    /**
     * Launches the URI in a new task. If startActivity throws, for example because no app handles
     * the scheme, it shows an install prompt toast and returns false.
     */
    private fun openQqGroup(): Boolean {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                    + "YOUR_QQ_GROUP_KEY"
        )
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            ToastHelper.showToastMessage("请先安装QQ，再重新尝试")
            false
        }
    }

    /** 充值 */
    private fun showVipDialog() {
        // Set before the purchase UI opens, so coming back to this fragment triggers a refetch in
        // onResume.
        needRefresh = true
        // The source tag sent with the purchase depends on whether the channel is a VIP channel.
        val source = if (AppGlobal.instance.isVipChannel()) {
            "yun_menu"
        } else {
            "yun_as_menu"
        }
        val option = BuyVipBean(source)
        // Pads get PadBuyVIPDialog in the child fragment manager, with a landscape-lock flag;
        // other devices go through openBuyVip. Both need an attached activity, and the click is
        // tracked either way.
        if (PadModeChecker.instance.isPad()) {
            activity?.let { owner ->
                PadBuyVIPDialog.newInstance(option, DisplayHelper.isLandscapeLocked(owner))
                    .showWithDefaultTag(childFragmentManager)
            }
        } else {
            activity?.let {
                gameGuideViewModel.openBuyVip(it, option)
            }
        }

        // The discount text is reported only when the bubble is visible.
        val map = ArrayMap<String, String>()
        if (mBinding.tvVipDiscount.isVisible) {
            map["bubble_info"] = mBinding.tvVipDiscount.text.toString()
        }
        AppEventTrack.getInstance().trackClick(
            "712.0.0.0.17333",
            "menuPay_0_0",
            menuTitle,
            map
        )
    }

    /** 发送心跳 */
    private fun sendGameAlive() {
        // Posts a heartbeat event on "game_alive". Most menu actions call this before doing their
        // own work.
        RxBus.get().post("game_alive", GameAliveEvent())
    }

    /**
     * Does nothing in game-center mode. Otherwise every tenth tap while attached opens
     * TestActivity and resets the counter: taps 1 through 9 only log, and tap 10 opens it.
     */
    private fun countVersionTap() {
        if (AppGlobal.instance.isGameCenterMode()) {
            return
        }

        activity?.apply {
            clickCount++
            Logger.log("点击次数${clickCount}")
            if (clickCount >= 10) {
                clickCount = 0
                TestActivity.start(this)
            }
        }
    }

    /**
     * There are three layouts. With announcement sub-items, the message text shows with 110
     * margins and the red dot tracks unread state. Without them, margins are 200 when the earning
     * chip is hidden and 110 when it shows. The result depends on tvEarningTime visibility, so
     * call this after that visibility changes.
     */
    internal fun updateMessageLayout() {
        Log.d("TAG", "updateClMessageLp: ")
        val lp = mBinding.clMessage.layoutParams as ConstraintLayout.LayoutParams
        if (AnnouncementManager.hasAnnouncementSubItems()) {
            mBinding.tvMessage.isVisible = true
            lp.marginStart = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_110)
            lp.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_110)
            if (AnnouncementManager.hasUnreadAnnouncement()) {
                mBinding.ivRedDot.isVisible = true
            } else {
                mBinding.ivRedDot.isVisible = false
            }
        } else {
            mBinding.tvMessage.isVisible = false
            if (!mBinding.tvEarningTime.isVisible) {
                lp.marginStart = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_200)
                lp.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_200)
            } else {
                lp.marginStart = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_110)
                lp.marginEnd = ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_110)
            }
        }

        mBinding.clMessage.layoutParams = lp
    }

    /** 检查一下网络，如果当前是非wifi，处于非极速选项，则给出流量提醒 */
    fun checkNetworkTip() {
        // During a download the user only gets the toast about quality being lowered, and the
        // network warning below is skipped.
        if (isDownloadingGame) { // 下载时画质自动调整为“极速”,下载完成恢复原画质
            ToastHelper.showToastMessage("为保证游戏流畅，下载时画质自动调整为“极速”，下载完成后将恢复原画质")
            return
        } else {
            if (isDownloadingGame) {
                val display = GameDisplay.QUICK_HD
                RxBus.get().post(
                    "Game_display_level",
                    DisplayLevelEvent(display.ordinal, false)
                )
                displayLevel = display.ordinal
            } else {
                // The level used for the warning is the saved one from PMMKV, defaulting to
                // HIGH_HD.
                displayLevel = PMMKV.instance.mmkv?.getInt(
                    "display_level", GameDisplay.HIGH_HD.ordinal
                ) ?: GameDisplay.HIGH_HD.ordinal
            }
        }
        // For status 1, every level gets one of two tips: QUICK_HD gets the poor-network text and
        // the rest get the hourly-usage text. For status 2, only QUICK_HD and NORMAL_HD get a tip,
        // and other levels stay silent.
        if (NetworkStatusHolder.reader.status() == 1) {
            when (displayLevel) {
                GameDisplay.QUICK_HD.ordinal -> {
                    ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_menu_poor_network_data))
                }

                else -> {
                    ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_menu_data_usage_hour))
                }
            }
        } else if (NetworkStatusHolder.reader.status() == 2) {
            when (displayLevel) {
                GameDisplay.QUICK_HD.ordinal -> {
                    ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_menu_poor_network_data))
                }

                GameDisplay.NORMAL_HD.ordinal -> {
                    ToastHelper.showToastMessage(ResUtils.getString(R.string.tip_menu_poor_network_wifi))
                }
            }
        }
    }


    /**
     * Unregisters the three receivers and the network listener before the base release. Nulling
     * the fields lets a later initData register fresh receivers.
     */
    override fun release() {
        progressReceiver?.unregister()
        progressReceiver = null
        statusReceiver?.unregister()
        statusReceiver = null
        gcDownloadReceiver?.unregister()
        gcDownloadReceiver = null
        NetworkMonitor.removeListener(this)
        super.release()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.flContainer.singleClick { }
        // 账号切换
        mBinding.tvChangeAccount.singleClick {
            // The drawer is closed through RxBus before the account dialog opens, so the dialog is
            // not shown under the open menu.
            RxBus.get()
                .post("drawer_close", DrawerLayoutCloseEvent())
            CommonDialogCenter.instance.show(this, menuTitle)
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "chooseNewid_0_0",
                menuTitle
            )
        }
        mBinding.flContent.singleClick { }
        mBinding.tvExitGame.singleClick {
            // Only posts the exit event. Leaving the game is up to the subscriber of
            // "drawer_exit_game".
            RxBus.get()
                .post("drawer_exit_game", DrawerLayoutExitGameEvent())
            sendGameAlive()
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "menuGameExit_0_0",
                menuTitle
            )
        }

        mBinding.ivAvatar.singleClick {
            countVersionTap()
        }

        mBinding.ivAvatarVip.singleClick {
            countVersionTap()
        }

        mBinding.tvOpenVip.singleClick {
            sendGameAlive()
            showVipDialog()
        }

        mBinding.tvRenew.singleClick {
            sendGameAlive()
            showVipDialog()
        }

        // 时长记录
        mBinding.tvDurationRecord.singleClick {
            sendGameAlive()

            // Each click builds a new dialog, tagged with the class simple name, in the child
            // fragment manager.
            DurationRecordDialog.newInstance(Bundle()).show(childFragmentManager,
                DurationRecordDialog::class.java.simpleName)
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "menuDuraDetail_0_0",
                menuTitle
            )
        }
        // 网络信息
        mBinding.switchNet.setOnCheckedChangeListener { _, isChecked ->
            gameSettingViewModel.netSwitchLiveData.postValue(isChecked)
            // Persisted so initView can restore the switch. The tracked is_on value is "1" for on
            // and "2" for off.
            PMMKV.instance.mmkv?.putBoolean("open_net_view", isChecked)
            sendGameAlive()

            val map = ArrayMap<String, String>()
            if (isChecked) {
                map["is_on"] = "1"
            } else {
                map["is_on"] = "2"
            }
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "menuNetStatus_0_0",
                menuTitle,
                map
            )
        }
        // 画质选择
        mBinding.tvHd.singleClick {
            sendGameAlive()
            context?.let {
                // The context is cast to Activity, so the fragment must be hosted in an activity.
                // The popup gets the current displayLevel, and viewCover stays visible until the
                // popup's dismiss listener hides it.
                DisplayLevelPopup(it as Activity, displayLevel).let { popup ->
                    popup.showAsDropDown(
                        mBinding.tvHd,
                        -resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_210),
                        -resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_440)
                    )
                    popup.setOnDismissListener {
                        mBinding.viewCover.isVisible = false
                    }
                    mBinding.viewCover.isVisible = true
                }
            }
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "menuPictureChoosse_0_0",
                menuTitle
            )
        }

        // 创建桌面图标
        mBinding.tvCreateLauncher.singleClick {
            sendGameAlive()
            activity?.apply {
                gameGuideViewModel.createShortcut(this, "yun_menu")
            }
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "menuAddDesk_0_0",
                menuTitle
            )
        }

        // All taps on the status button go to onGameStatusClicked, which decides by publish type
        // and button state.
        mBinding.pvGameStatus.setOnClickListener { view -> onGameStatusClicked(view) }

        // 公告
        mBinding.tvMessage.singleClick {
            activity?.apply {
                // The dialog goes in the activity's supportFragmentManager, not this fragment's
                // child manager.
                AnnouncementDialogFragment
                    .newInstance(Bundle())
                    .showWithDefaultTag(this.supportFragmentManager)
            }
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "menuNotice_0_0",
                menuTitle
            )
        }
        // 加入QQ群
        mBinding.tvQq.singleClick {
            sendGameAlive()
            openQqGroup()
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "menuJumpQQ_0_0",
                menuTitle
            )
        }
        // 帮助与反馈
        mBinding.tvFeedback.singleClick {
            FeedbackHelper.open(activity)
            sendGameAlive()
            AppEventTrack.getInstance().trackClick(
                "712.0.0.0.17333",
                "menuFeedback_0_0",
                menuTitle
            )
        }

        mBinding.tvEarningTime.singleClick {
            // Type 2 is the same value passed to requestRewardAd and checked as from == 2 in
            // updateEarningTime. The event is recorded only when current reward info exists.
            mActivity?.let { rewardVideoAdViewModel.showAd(2, it) }
            rewardVideoAdViewModel.getCurrentRewardInfo()?.let {
                val map = mutableMapOf<String, String>()
                map["video_cnt"] = it.viewedCount.toString()
                map["max_video_cnt"] = it.totalCount.toString()
                map["duration"] = UserInfoManager.getInstance().playDuration.toString()
                AppEventTrack.getInstance().recordEvent(
                    "earn_duration",
                    menuTitle,
                    map
                )
            }

        }

        NetworkMonitor.addListener(this)

        // Posts only when the value differs from the view model, which stops the echo from the
        // observer that sets isChecked. The toast appears only when the switch turns on.
        mBinding.switchSuperResolution.setOnCheckedChangeListener { _, isChecked ->
            if (gameSettingViewModel.superResolutionLiveData.value != isChecked) {
                gameSettingViewModel.superResolutionLiveData.postValue(isChecked)
            }
            if (isChecked) {
                ToastHelper.showToastMessage("画质增强已开启")
            }
        }

        mBinding.switchSuperResolution.singleClick {
            // The reported is_on is 1 when the switch is on and 2 when it is off.
            val value = if (mBinding.switchSuperResolution.isChecked) 1 else 2
            val map = ArrayMap<String, String>()
            map["is_on"] = value.toString()
            map["type"] = "1"
            AppEventTrack.getInstance().recordEvent("sup_resolution_0", menuTitle, map)
        }

        mBinding.tvSuperResolution.singleClick {
            AppEventTrack.getInstance().markPage(1030)
            lifecycleScope.launchWhenResumed {
            }
            AppEventTrack.getInstance().recordEvent("sup_resolution_1", menuTitle, null)
        }
    }

    /**
     * Publish type 6 runs the download flow unless downloads are disabled or the package is
     * installed: progress goes to pause, pause goes to resume, and anything else starts the
     * download. Type 7 subscribes only when not yet subscribed. Other types and a null gameInfo do
     * nothing.
     */
    private fun onGameStatusClicked(view: View) {
        val gameInfo = GameInfoManager.getInstance().gameInfo
        if (gameInfo != null) {
            when (gameInfo.gamePublishType) {
                6 -> {
                    if (!GameSchemeHelper.isDownloadDisabled() && !InstalledChecker.isInstalled(gameInfo.packageName)) {
                        AppEventTrack.getInstance().trackSimpleClick("menuDownload_0_0", menuTitle)
                        if (mBinding.pvGameStatus.curState == GradientProgressView.State.progress) {
                            gameGuideViewModel.pauseDownload()
                        } else if (mBinding.pvGameStatus.curState == GradientProgressView.State.pause) {
                            gameGuideViewModel.resumeDownload()
                        } else {
                            gameGuideViewModel.startDownload()
                        }
                    }
                }

                7 -> {
                    if (!GameInfoManager.getInstance().isSubscribed()) {
                        AppEventTrack.getInstance().trackSimpleClick("menuDownload_1_0", menuTitle)
                        gameSubscribeViewModel.subscribeMake()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Writes false under the download package name as key. An empty name is skipped, so no blank
     * key is written. It is called once the game is installed.
     */
    fun clearGameSubscribeFlag() {
        val packageName = GameInfoManager.getInstance().getDownloadPackageName()
        if (!TextUtils.isEmpty(packageName)) {
            PMMKV.instance.mmkv?.putBoolean(packageName, false)
        }
    }

    /**
     * INVISIBLE keeps the button's space. Because isVisible is false for INVISIBLE, the next
     * updateGameStatusUI treats the button as hidden and widens tvCreateLauncher.
     */
    fun hideGameStatus() {
        needRefresh = false
        if (mBinding.pvGameStatus.isVisible) {
            mBinding.pvGameStatus.isInvisible = true
        }
    }

    /**
     * Repeated states are dropped through networkState. It starts at 0, so an initial report of 0
     * is also ignored.
     */
    override fun onNetworkStateChanged(state: Int) {
        if (networkState == state) {
            return
        }
        networkState = state
        // Only state 1 shows a toast, with a per-level hourly data estimate. AUTO_HD and any other
        // level stay silent. This also overwrites displayLevel with the saved level.
        if (state == 1) {
            displayLevel = PMMKV.instance.mmkv?.getInt(
                "display_level", GameDisplay.HIGH_HD.ordinal
            ) ?: GameDisplay.HIGH_HD.ordinal
            when (displayLevel) {
                GameDisplay.QUICK_HD.ordinal -> ToastHelper.showToastMessage("非WIFI网络，每小时消耗流量约500M，可在菜单中调节画质")
                GameDisplay.NORMAL_HD.ordinal -> ToastHelper.showToastMessage("非WIFI网络，每小时消耗流量约900M，可在菜单中调节画质")
                GameDisplay.HIGH_HD.ordinal -> ToastHelper.showToastMessage("非WIFI网络，每小时消耗流量约1.8G，可在菜单中调节画质")
                GameDisplay.SUPER_HD.ordinal -> ToastHelper.showToastMessage("非WIFI网络，每小时消耗流量约3.5G，可在菜单中调节画质")
            }
        }
    }

    /**
     * The last state accepted by onNetworkStateChanged.
     */
    var networkState = 0

    /** 每次展示菜单，都会更新游戏状态 */
    fun updateGameStatusUI() {
        // 重新回到这个页面，打开菜单的时候点击数就应该重置
        clickCount = 0

        // Mirrors the shortcut layout from initData, but uses end margin dimen_100 instead of 70
        // when no shortcut exists.
        gameGuideViewModel.statusLiveData.observe(this) { isShotCutExist ->
            val params = mBinding.pvGameStatus.layoutParams as FrameLayout.LayoutParams
            if (isShotCutExist) {
                mBinding.tvCreateLauncher.isVisible = false
                params.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_550)
                params.marginEnd = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_195)

            } else {
                mBinding.tvCreateLauncher.isVisible = true
                params.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_370)
                params.marginEnd = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_100)
            }

            mBinding.pvGameStatus.layoutParams = params
            changeMarginTop(isShotCutExist)
        }
        val gameInfoManager = GameInfoManager.getInstance()
        val gameInfo = gameInfoManager.gameInfo
        // A null gameInfo leaves the button untouched. Type 6 resets a not-installed game to the
        // blue start state and then queries the real status, which may move it to pause or end; an
        // installed game hides the button and clears the subscribe flag. Type 7 hides the button
        // once subscribed and otherwise shows the orange start state.
        if (gameInfo != null) {
            when (gameInfo.gamePublishType) {
                6 -> {
                    Logger.log("游戏菜单 下载状态: " + InstalledChecker.isInstalled(gameInfo.packageName))
                    if (!InstalledChecker.isInstalled(gameInfo.packageName)) {
                        mBinding.pvGameStatus.apply {
                            isVisible = true
                            // Setting visible and then hiding when downloads are disabled leaves
                            // the button visible exactly when downloads are allowed.
                            if (GameSchemeHelper.isDownloadDisabled()) {
                                isVisible = false
                            }
                            curState = GradientProgressView.State.start
                            startText = getString(R.string.btn_game_download)
                            doneText = getString(R.string.btn_game_download_has)
                            startColor = resources.getColor(R.color.color_539CF6)
                            endColor = resources.getColor(R.color.color_5696F6)
                        }
                        queryGameDownloadStatus()
                    } else {
                        mBinding.pvGameStatus.isVisible = false
                        clearGameSubscribeFlag()
                    }
                }

                7 -> {
                    mBinding.pvGameStatus.apply {
                        if (gameInfoManager.isSubscribed()) {
                            isVisible = false
                        } else {
                            isVisible = true
                            curState = GradientProgressView.State.start
                            startText = getString(R.string.btn_game_subscribe)
                            doneText = getString(R.string.btn_game_subscribe_has)
                            startColor = resources.getColor(R.color.color_FFBC00)
                            endColor = resources.getColor(R.color.color_FFBC00)
                        }
                    }
                }

                // 其他类型的游戏不显示下载状态
                else -> {
                    mBinding.pvGameStatus.isVisible = false
                }
            }
        }

        // tvCreateLauncher shares the row with the status button. It is narrow (370, start margin
        // 70) when the button is VISIBLE and wide (550, 195) otherwise, including when the button
        // is INVISIBLE.
        val params = mBinding.tvCreateLauncher.layoutParams as FrameLayout.LayoutParams
        if (mBinding.pvGameStatus.isVisible) {
            params.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_370)
            params.marginStart = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_70)

        } else {
            params.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_550)
            params.marginStart = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_195)
        }
        mBinding.tvCreateLauncher.layoutParams = params
    }

    /**
     * Joins the base URL, the uid (0 when null), "_", the timestamp and a fixed image query
     * suffix. For uid 123 and timestamp "abc" the result is base + "123_abc" + suffix. A null
     * timestamp would append "null", which is why updateUserHeader passes "" instead.
     */
    fun buildAvatarUrl(fUid: Long?, headImgTs: String?): String {
        val urlDesStr = StringBuilder()
        urlDesStr.append(ConfigProvider.configProvider.avatarBaseUrl())
        urlDesStr.append(fUid ?: 0L)
        urlDesStr.append("_")
        urlDesStr.append(headImgTs)
        urlDesStr.append("@base@tag=imgScale&r=1&q=80&F=webp&w=200")
        Logger.log("AvatarUrl:%s", urlDesStr.toString())
        return urlDesStr.toString()
    }

    /**
     * Searches GameDisplay linearly for the matching ordinal. An unknown level, such as 99, stores
     * HIGH_HD in DisplayLevelStore and AppGlobal, while the view model still receives 99.
     */
    fun setDisplayLevel(level: Int) {
        var dis: GameDisplay = GameDisplay.HIGH_HD
        for (display in GameDisplay.values()) {
            if (display.ordinal == level) {
                dis = display
            }
        }
        DisplayLevelStore.instance.save(dis)
        gameSettingViewModel.saveDisplayLevel(level)
        AppGlobal.instance.setDisplayLevelValue(dis.ordinal)
    }

    /**
     * For non-VIP users with views remaining (viewedCount < totalCount), it preloads an ad of type
     * 2. The tracking event is sent only when isActive() is true.
     */
    private fun tryShowRewardAd(rewardInfo: RewardInfo?) {
        rewardInfo?.let {
            val viewedCount = it.viewedCount
            val totalCount = it.totalCount
            if (!UserInfoManager.getInstance().isVipUser
                && viewedCount < totalCount
            ) {
                Logger.log("earnDurationPV")
                rewardVideoAdViewModel.requestRewardAd(2, true)
                if (isActive()) {
                    val map = mutableMapOf<String, String>()
                    map["video_cnt"] = viewedCount.toString()
                    map["max_video_cnt"] = totalCount.toString()
                    AppEventTrack.getInstance().trackEvent(
                        "earn_duration",
                        menuTitle,
                        map
                    )
                }
            }
        }
    }

    /**
     * Both the normal and the VIP header variants are filled, so switching between the panels
     * needs no extra update.
     */
    fun updateUserHeader(nickname: String?, headImgTs: String?) {
        mBinding.tvName.text = nickname
        mBinding.ivAvatar.setImageURI(buildAvatarUrl(MilinkAccount.instance().uid, headImgTs ?: ""))
        mBinding.tvNameVip.text = nickname
        mBinding.ivAvatarVip.setImageURI(buildAvatarUrl(MilinkAccount.instance().uid, headImgTs ?: ""))
    }

    /**
     * A null list leaves the bubbles as they are. Only the first shelf is checked: if its tag
     * should show, both bubbles display it; an empty list or an untagged first shelf hides both.
     */
    private fun updateVipDiscount(list: List<ShelvesBean>?) {
        if (list != null) {
            if (list.isNotEmpty() && list[0].showTag()) {
                mBinding.tvVipDiscountNormal.text = list[0].tag
                mBinding.tvVipDiscountNormal.isVisible = true
                mBinding.tvVipDiscount.text = list[0].tag
                mBinding.tvVipDiscount.isVisible = true
            } else {
                mBinding.tvVipDiscountNormal.isVisible = false
                mBinding.tvVipDiscount.isVisible = false
            }
        }
    }

    /**
     * Membership 1 and 2 use the VIP panel. For 1, the end badge (compound drawable index 2) is
     * fully opaque, there is no expiry icon, and the Long.MAX_VALUE sentinel marks unlimited time.
     * For 2, the badge is hidden by alpha 0, the expiry icon shows, and the real remaining time is
     * used. Other values and a null bean use the normal panel, and null shows zero time.
     */
    internal fun updateUserInfo(userInfoBean: UserInfoBean?) {
        updateUserHeader(userInfoBean?.nickName, userInfoBean?.headImgTs)
        if (userInfoBean != null) {
            when (userInfoBean.membership) {
                1, 2 -> {
                    mBinding.clStatusVip.isVisible = true
                    mBinding.clStatusNormal.isVisible = false
                    // The expiry date is formatted as yyyy-MM-dd. A null expiry time formats as 0.
                    mBinding.tvVipExpireTime.text = this.resources.getString(
                        R.string.home_vip_tip3, DurationFormatter.formatDate(
                            userInfoBean.membershipExpireTime ?: 0L, "yyyy-MM-dd"
                        )
                    )
                    if (userInfoBean.membership == 1) {
                        mBinding.tvNameVip.compoundDrawables[2]?.alpha = 255
                        mBinding.ivVipExpire.isVisible = false
                        updateRemainDuration(Long.MAX_VALUE)
                    } else {
                        mBinding.tvNameVip.compoundDrawables[2]?.alpha = 0
                        mBinding.ivVipExpire.isVisible = true
                        updateRemainDuration(userInfoBean.getRemainLengthOfTimeOrZero())
                    }
                    mBinding.vipDuration.setData(
                        DurationFormatter.formatDurationZh(userInfoBean.lengthOfTime ?: 0, true),
                        this.resources.getString(R.string.play_game_time)
                    )
                    // The count is followed by the literal "&次", so 3 becomes "3&次".
                    mBinding.vipPriorityCount.setData(
                        "${userInfoBean.getPriorityQueuedTimesOrZero()}&次",
                        this.resources.getString(R.string.queue_count)
                    )
                    // The saved-seconds value is divided by 60 with integer division before
                    // formatting, so 125 becomes 2.
                    val saveSeconds = DurationFormatter.formatDurationZh(
                        userInfoBean.getPriorityQueuedSavedSecondsOrZero() / 60,
                        true
                    )
                    mBinding.vipSaveTime.setData(
                        saveSeconds, this.resources.getString(R.string.save_time)
                    )
                }

                else -> {
                    mBinding.clStatusNormal.isVisible = true
                    mBinding.clStatusVip.isVisible = false
                    updateRemainDuration(userInfoBean.getRemainLengthOfTimeOrZero())
                }
            }
        } else {
            mBinding.clStatusNormal.isVisible = true
            mBinding.clStatusVip.isVisible = false
            updateRemainDuration(0)
        }
        // The arrow and colours follow isVip() separately from the membership branch above.
        var icArrow = resources.getDrawable(R.drawable.ic_arrow_right_normal)
        if (userInfoBean?.isVip() == true) {
            icArrow = resources.getDrawable(R.drawable.ic_arrow_right)
            mBinding.llGameDuration.setBackgroundResource(R.drawable.bg_game_duration_vip)
            mBinding.tvDuration.setTextColor(ResUtils.getColor(R.color.color_white_p70))
            mBinding.tvDurationRecord.setTextColor(ResUtils.getColor(R.color.color_white_p70))
        } else {
            mBinding.llGameDuration.setBackgroundResource(R.drawable.bg_game_duration)
            mBinding.tvDuration.setTextColor(ResUtils.getColor(R.color.color_26547D_p70))
            mBinding.tvDurationRecord.setTextColor(ResUtils.getColor(R.color.color_26547D_p70))
        }
        if (icArrow != null) {
            // setCompoundDrawables draws with the drawable's existing bounds, which are empty
            // until set, so the bounds must be set here or the arrow will not show.
            icArrow.setBounds(0, 0, icArrow.minimumWidth, icArrow.minimumHeight)
            mBinding.tvDurationRecord.setCompoundDrawables(null, null, icArrow, null)
        }

        // Refreshes the chip after user info because VIP status decides whether the chip is
        // hidden.
        updateEarningTime(rewardVideoAdViewModel.getCurrentRewardInfo())
    }

    @Subscribe(tags = [Tag("announcement_red_dot")], thread = EventThread.MAIN_THREAD)
    fun onAnnounceEvent(redDotEvent: RedDotEvent) {
        // A true isHideDot makes the dot INVISIBLE, keeping its space; false shows it.
        mBinding.ivRedDot.visibility = if (redDotEvent.isHideDot) View.INVISIBLE else View.VISIBLE
    }

    @Subscribe(
        tags = [Tag("Game_display_level")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * With isSave, the level is persisted and reapplied from storage. Without it, QUICK_HD is
     * forced and not persisted, so the saved choice survives the temporary level.
     */
    fun onDisplayLevelEvent(display: DisplayLevelEvent) {
        if (display.isSave) {
            PMMKV.instance.mmkv?.putInt("display_level", display.getLevel())
        }
        if (display.isSave) {
            applyDisplayLevel()
        } else {
            applyDisplayLevel(true)
        }
    }

    @Subscribe(
        tags = [Tag("gc_game_download_progress")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Four game-center statuses map to UI, and other statuses are ignored. Unlike the market
     * progress handler, this one does not set isDownloadingGame.
     */
    fun onGCDownloadEvent(downloadEvent: GcDownloadEvent) {
        val progress = downloadEvent.getProgress()
        val packageName = downloadEvent.getPackageName()
        when (downloadEvent.getStatus()) {
            "Downloading" -> updateDownloadProgress(progress, packageName)
            "Installing" -> onInstalling()
            "Success" -> onDownloadSuccess()
            "DownloadPause" -> mBinding.pvGameStatus.curState = GradientProgressView.State.pause
        }

    }

    @Subscribe(
        tags = [Tag("game_download_progress")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Sets isDownloadingGame after the progress update, so checkNetworkTip shows only the download
     * toast from then on.
     */
    fun onGameDownloadProgressEvent(downloadEvent: GcDownloadEvent) {
        val progress = downloadEvent.getProgress()
        val packageName = downloadEvent.getPackageName()
        updateDownloadProgress(progress, packageName)
        isDownloadingGame = true
    }

    @Subscribe(
        tags = [Tag("game_download_status")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Events for any other package are ignored. Code 3007 shows installing and 3008 shows success,
     * and both clear isDownloadingGame. Other codes change nothing.
     */
    fun onGameDownloadStatusEvent(downloadEvent: DownloadStatusEvent) {
        val code = downloadEvent.code
        val packageName = downloadEvent.getPackageName()
        if (packageName == GameInfoManager.getInstance().getDownloadPackageName()) {
            Logger.log("status: $code,packageName: $packageName")
            when (code) {
                3007 -> {
                    onInstalling()
                    isDownloadingGame = false
                }

                3008 -> {
                    onDownloadSuccess()
                    isDownloadingGame = false
                }
            }
        }
    }

    internal fun updateNetInfo(gameInfo: GameNetInfo) {
        // The GameNetInfo, named gameInfo here, is bound together with the view model's display
        // state and the strength level it carries.
        mBinding.viewNetInfo.bind(
            gameInfo, gameSettingViewModel.netDisplayState(), gameInfo.strengthLevel
        )
    }

    internal fun updateDownloadProgress(downloadProgress: Int, packageName: String?) {
        val gameInfo = GameInfoManager.getInstance().gameInfo
        // Applies only to type-6 games whose package matches. The first matching progress forces
        // QUICK_HD, and isFirstDisplay is never set back to true in this class.
        if (gameInfo?.gamePublishType == 6 && packageName == gameInfo.packageName) {
            if (isFirstDisplay) {
                applyDisplayLevel(true, isInit = false)
                isFirstDisplay = false
            }

            mBinding.pvGameStatus.apply {
                curState = GradientProgressView.State.progress
                progress = downloadProgress
            }
        }
    }

    fun reqConfigInfo(onSuccess: (() -> Unit)? = null) {
        // Each call adds another observer on configLiveData. The callback runs only for errCode 0.
        launchGameViewModel.configLiveData.observe(this) { res ->
            if (res.errCode == 0) {
                onSuccess?.invoke()
            }
        }
    }

    private fun changeMarginTop(isShotCutExist: Boolean) {
        Log.d("TAG", "changeMarginTop: ")
        // The top margin is 80 only when a shortcut exists and the game has shortcuts enabled;
        // otherwise it is 55.
        val tagHasShow = isShotCutExist && GameInfoManager.getInstance().isShortcutEnabled()
        val lp = mBinding.clMessage.layoutParams as ConstraintLayout.LayoutParams
        if (tagHasShow) {
            lp.topMargin = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_80)
        } else {
            lp.topMargin = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_55)
        }
        mBinding.clMessage.layoutParams = lp
    }

    private fun updateEarningTime(rewardInfo: RewardInfo?) {
        // VIP users never see the chip. The message layout is still recomputed because the margins
        // depend on the chip's visibility.
        if (UserInfoManager.getInstance().isVipUser) {
            mBinding.tvEarningTime.isVisible = false
            updateMessageLayout()
            return
        }
        rewardInfo?.let {
            val viewedCount = it.viewedCount
            val totalCount = it.totalCount
            // The chip shows while views remain. For example, 2 of 5 shows "2/5"-style text, and 5
            // of 5 hides it.
            mBinding.tvEarningTime.isVisible = viewedCount < totalCount
            mBinding.tvEarningTime.text =
                ResUtils.getFormattedString(R.string.earning_time, viewedCount, totalCount)

            // 广告
            if (it.from == 2) {
                RxBus.get()
                    .post("drawer_close", DrawerLayoutCloseEvent())
                RxBus.get()
                    .post("menu_reward", MenuRewardEvent(rewardInfo))
            }
        } ?: let {
            mBinding.tvEarningTime.isVisible = false
        }

        // Every path that reaches here ends by recomputing the margins that depend on the chip.
        updateMessageLayout()
    }

    fun updateRemainDuration(remainLengthOfTime: Long) {
        // Long.MAX_VALUE is the unlimited sentinel from updateUserInfo and shows the VIP text. A
        // positive value is formatted as hours and minutes. Zero or a negative value shows the
        // fixed zero-minute text.
        mBinding.tvDuration.text = if (remainLengthOfTime == Long.MAX_VALUE) {
            resources.getString(R.string.vip_duration)
        } else if (remainLengthOfTime > 0) {
            val time = DurationFormatter.formatHoursMinutes(remainLengthOfTime)
            resources.getString(R.string.game_remain_time, time)
        } else {
            resources.getString(R.string.game_remain_time, "0分钟")
        }
    }

    /**
     * Each opening tracks the drawer with the game id and key, then refreshes reward info, user
     * info, game status, pay shelves and config. The results arrive through the observers
     * registered in initData.
     */
    fun openDrawer() {
        Logger.log("openDrawerEvent")
        val currentGameInfo = GameInfoManager.getInstance()
        AppEventTrack.getInstance().trackDrawerOpen(
            "712.0.0.0.17334",
            "",
            menuTitle,
            gameId = currentGameInfo.getGameId(),
            gameKey = currentGameInfo.gameKey
        )
        rewardVideoAdViewModel.let {
            it.refreshReward()
        }
        userCenterViewModel.getUserInfo()
        updateGameStatusUI()
        payViewModel.refreshPay()
        reqConfigInfo()
    }
}
