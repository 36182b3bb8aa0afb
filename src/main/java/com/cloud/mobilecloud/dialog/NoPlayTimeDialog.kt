/*
 * Shows a non-cancelable dialog when the user has no play time left or the membership has expired.
 * It offers three buttons: buy or renew, a secondary button whose label and action depend on
 * membership and the game's publish type, and cancel. onViewCreated picks the texts from isMember
 * and calls updateDownLoadText, which also sets rewardPending. It then sizes the views with
 * updateLayoutParams and wires the clicks in bindListeners. Callers pass close, cancel, show and
 * reward callbacks through the setters before showing the dialog. RxBus registration in
 * onViewCreated is paired with unregistration in onDestroyView, so a buy_vip event can restart the
 * game while the view exists.
 */
package com.cloud.mobilecloud.dialog

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.DialogNoPlayTimeBinding
import com.cloud.router.mobile.AppNavigator
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.PayViewModel
import com.cloud.viewmodel.platform.RewardVideoAdViewModel
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.event.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.event.UiModeChangeNoTimeLoadingPageEvent
import com.zennorio.xianjian.mi.bean.event.UiModeChangeNoTimeRunningPageEvent
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import unnamed.BaseDialogFragment
import unnamed.DensityManager
import unnamed.DisplayHelper
import unnamed.FoldDeviceUtils
import unnamed.GameSchemeHelper
import unnamed.TimeShowFragment
import unnamed.PackageUtils

class NoPlayTimeDialog : BaseDialogFragment() {
    private var onShowAction: (() -> Unit)? = null
    /**
     * Called before the dialog dismisses itself on the secondary-button paths. It is read directly
     * and also through getCloseAction.
     */
    private var onCloseAction: (() -> Unit)? = null
    /**
     * Run only by the cancel button, just before dismissal.
     */
    private var onCancelAction: (() -> Unit)? = null
    /**
     * Receives the RewardInfo once rewardLiveData reports success, and the dialog dismisses right
     * after.
     */
    private var onRewardCallback: ((RewardInfo) -> Unit)? = null

    /**
     * Scoped to the host activity, so this dialog sees state that other screens of the same
     * activity put into these view models, such as rewardInfo.
     */
    private val gameGuideViewModel by activityViewModels<GameGuideViewModel>()

    private val gameSubscribeViewModel by activityViewModels<GameSubscribeViewModel>()

    /**
     * Its shelves list drives the discount tag shown next to the buy button.
     */
    val payViewModel by activityViewModels<PayViewModel>()

    private val rewardVideoAdViewModel by activityViewModels<RewardVideoAdViewModel>()

    /**
     * Lazy, so arguments are read on first use, after newInstance has set them. A missing key, a
     * null value or null arguments all yield the load-page default. The value tags every tracking
     * call and chooses which UI-mode event onConfigurationChanged posts.
     */
    private val pageName by lazy {
        arguments?.getString("fromPage", "游戏加载页") ?: "游戏加载页"
    }

    /**
     * Read once when the fragment is constructed. The setMembership call in onViewCreated does not
     * update this field, so every branch keeps using the value from construction time.
     */
    private val isMember = UserInfoManager.getInstance().isVip()

    /**
     * Set to true only in updateDownLoadText when a reward offer exists. onViewCreated resets it
     * just before that call, so a reused instance starts clean.
     */
    private var rewardPending = false // 是否需要观看补时视频

    /**
     * Assigned in onCreateView. Any layout or text method called before the view exists would
     * throw because the property is still uninitialised.
     */
    private lateinit var binding: DialogNoPlayTimeBinding

    /**
     * Pixel sizes computed once at construction and shared by the portrait-fold and large-screen
     * layouts in updateLayoutParams.
     */
    private val iconBoxHeightLarge = ResUtils.dpToPx(74f)
    private val iconBoxHeightMedium = ResUtils.dpToPx(64f)
    private val buttonHeightLarge = ResUtils.dpToPx(50f)
    private val iconSizeLarge = ResUtils.dpToPx(45f)
    private val sideMarginLarge = ResUtils.dpToPx(36f)
    private val topMarginLarge = ResUtils.dpToPx(24f)
    private val leftMarginMedium = ResUtils.dpToPx(20f)
    private val topMarginSmall = ResUtils.dpToPx(16f)
    private val topMarginTiny = ResUtils.dpToPx(12f)
    private val titleMarginSmall = ResUtils.dpToPx(8f)

    /**
     * Chooses one of three size sets. A single-display device only gets a 368dp card width, and
     * its title, icons and buttons keep their XML values. A multi-display fold device gets a
     * compact set that depends on whether the activity is landscape-locked. Any other
     * multi-display device gets the 368dp width with the large sizes and side title margins.
     */
    fun updateLayoutParams() {
        val layoutParams = binding.llDialog.layoutParams as MarginLayoutParams
        if (FoldDeviceUtils.isMultiDisplay()) {
            val tvTitleLayoutParams = binding.tvTitle.layoutParams as MarginLayoutParams
            if (FoldDeviceUtils.isFoldDevice()) {
                // Decided by whether the activity is landscape-locked, not by the current
                // orientation.
                if (!DisplayHelper.isLandscapeLocked(activity)) { // 竖屏
                    layoutParams.width = ResUtils.dpToPx(278f)
                    // title 布局
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    // The icon tiles get a left margin of 0 here, so the four tiles sit edge to
                    // edge inside the 278dp card.
                    tvTitleLayoutParams.topMargin = topMarginLarge
                    // icon布局
                    updateIconLayout(
                        topMarginSmall,
                        iconBoxHeightMedium,
                        iconBoxHeightLarge,
                        iconSizeLarge,
                        0,
                        titleMarginSmall,
                        12f
                    )
                    // 按钮布局
                    updateBuyButtonLayout(buttonHeightLarge, titleMarginSmall, topMarginTiny, 17f)
                } else { // 横屏
                    // Landscape fold sizes are a scaled-down version of the portrait ones. For
                    // example the button height is 36.92dp instead of 50dp, and the title is
                    // 13.30dip instead of 18dip.
                    layoutParams.width = ResUtils.dpToPx(271.72f)
                    // title 布局
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.30f)
                    tvTitleLayoutParams.topMargin = ResUtils.dpToPx(17.72f)
                    // icon布局
                    updateIconLayout(
                        ResUtils.dpToPx(11.81f),
                        ResUtils.dpToPx(47.26f),
                        ResUtils.dpToPx(54.64f),
                        ResUtils.dpToPx(33.23f),
                        ResUtils.dpToPx(14.77f),
                        ResUtils.dpToPx(5.91f),
                        8.86f
                    )
                    // 按钮布局
                    updateBuyButtonLayout(
                        ResUtils.dpToPx(36.92f),
                        ResUtils.dpToPx(5.91f),
                        ResUtils.dpToPx(8.86f),
                        12.55f
                    )
                }
            } else {
                // Here the tiles are spaced 20dp apart, and the title gets 36dp on both sides.
                layoutParams.width = ResUtils.dpToPx(368f)
                // title 布局
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                tvTitleLayoutParams.topMargin = topMarginLarge
                tvTitleLayoutParams.rightMargin = sideMarginLarge
                tvTitleLayoutParams.leftMargin = sideMarginLarge
                // icon布局
                updateIconLayout(
                    topMarginSmall,
                    iconBoxHeightMedium,
                    iconBoxHeightLarge,
                    iconSizeLarge,
                    leftMarginMedium,
                    titleMarginSmall,
                    12f
                )
                // 按钮布局
                updateBuyButtonLayout(buttonHeightLarge, titleMarginSmall, topMarginTiny, 17f)
            }
            // The params object is assigned back so the view requests a new layout with the
            // changed margin.
            binding.tvTitle.layoutParams = tvTitleLayoutParams
        } else {
            layoutParams.width = ResUtils.dpToPx(368f)
        }
        // Assigning the params back applies the new width, and it also covers the single-display
        // branch, which only changes the width.
        binding.llDialog.layoutParams = layoutParams
    }

    /**
     * Gives all three buttons the same height and text size. tvBuy takes topIconMargin, the gap
     * below the icon row, while the download and cancel buttons take topMargin, the gap between
     * buttons. In portrait fold, for example, every button is 50dp tall, tvBuy sits 8dp below the
     * icons and the other two are 12dp apart, all with 17dip text.
     */
    fun updateBuyButtonLayout(
        heightSize: Int,
        topIconMargin: Int,
        topMargin: Int,
        textSize: Float
    ) {
        val layoutParams = binding.tvBuy.layoutParams as MarginLayoutParams
        layoutParams.topMargin = topIconMargin
        layoutParams.height = heightSize
        binding.tvBuy.layoutParams = layoutParams
        // Text sizes use dip units, so they do not follow the system font-scale setting.
        binding.tvBuy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)

        val downLoadParams = binding.tvDownLoad.layoutParams as MarginLayoutParams
        downLoadParams.topMargin = topMargin
        downLoadParams.height = heightSize
        binding.tvDownLoad.layoutParams = downLoadParams
        binding.tvDownLoad.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)

        val cancelParams = binding.tvCancel.layoutParams as MarginLayoutParams
        cancelParams.topMargin = topMargin
        cancelParams.height = heightSize
        binding.tvCancel.layoutParams = cancelParams
        binding.tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
    }

    /**
     * Applies one size set to all four icon tiles. Each tile's box is iconLlWidth by iconLlHeight,
     * for example 64 by 74dp on large layouts, with a square iconSize image and its caption
     * titleMargin below the image. The first tile takes no left margin, so leftMargin is only the
     * spacing between tiles.
     */
    fun updateIconLayout(
        topMargin: Int,
        iconLlWidth: Int,
        iconLlHeight: Int,
        iconSize: Int,
        leftMargin: Int,
        titleMargin: Int,
        titleSize: Float
    ) {
        // Only the top margin of the icon row changes here; its other params keep their XML
        // values.
        val layouParams = binding.llIcon.layoutParams as MarginLayoutParams
        layouParams.topMargin = topMargin
        binding.llIcon.layoutParams = layouParams

        val iconLlLayoutParams1 = binding.llUnlimited.layoutParams as MarginLayoutParams
        val iconLayoutParams1 = binding.ivUnlimited.layoutParams as MarginLayoutParams
        val iconTvLayoutParams1 = binding.tvUnlimited.layoutParams as MarginLayoutParams
        iconLlLayoutParams1.width = iconLlWidth
        iconLlLayoutParams1.height = iconLlHeight
        iconLayoutParams1.width = iconSize
        iconLayoutParams1.height = iconSize
        iconTvLayoutParams1.topMargin = titleMargin
        binding.llUnlimited.layoutParams = iconLlLayoutParams1
        binding.ivUnlimited.layoutParams = iconLayoutParams1
        binding.tvUnlimited.layoutParams = iconTvLayoutParams1

        val iconLlLayoutParams2 = binding.llQuickQueue.layoutParams as MarginLayoutParams
        val iconLayoutParams2 = binding.ivQuickQueue.layoutParams as MarginLayoutParams
        val iconTvLayoutParams2 = binding.tvQuickQueue.layoutParams as MarginLayoutParams
        iconLlLayoutParams2.width = iconLlWidth
        iconLlLayoutParams2.height = iconLlHeight
        iconLlLayoutParams2.leftMargin = leftMargin
        iconLayoutParams2.width = iconSize
        iconLayoutParams2.height = iconSize
        iconTvLayoutParams2.topMargin = titleMargin
        binding.llQuickQueue.layoutParams = iconLlLayoutParams2
        binding.ivQuickQueue.layoutParams = iconLayoutParams2
        binding.tvQuickQueue.layoutParams = iconTvLayoutParams2

        val iconLlLayoutParams3 = binding.llLongWait.layoutParams as MarginLayoutParams
        val iconLayoutParams3 = binding.ivLongWait.layoutParams as MarginLayoutParams
        val iconTvLayoutParams3 = binding.tvLongWait.layoutParams as MarginLayoutParams
        iconLlLayoutParams3.width = iconLlWidth
        iconLlLayoutParams3.height = iconLlHeight
        iconLlLayoutParams3.leftMargin = leftMargin
        // Height is set before width here, unlike the other tiles; the order has no effect because
        // both values are the same iconSize.
        iconLayoutParams3.height = iconSize
        iconLayoutParams3.width = iconSize
        iconTvLayoutParams3.topMargin = titleMargin
        binding.llLongWait.layoutParams = iconLlLayoutParams3
        binding.ivLongWait.layoutParams = iconLayoutParams3
        binding.tvLongWait.layoutParams = iconTvLayoutParams3

        val iconLlLayoutParams4 = binding.llVipIdentity.layoutParams as MarginLayoutParams
        val iconLayoutParams4 = binding.ivVipIdentity.layoutParams as MarginLayoutParams
        val iconTvLayoutParams4 = binding.tvVipIdentity.layoutParams as MarginLayoutParams
        iconLlLayoutParams4.width = iconLlWidth
        iconLlLayoutParams4.height = iconLlHeight
        iconLlLayoutParams4.leftMargin = leftMargin
        iconLayoutParams4.width = iconSize
        iconLayoutParams4.height = iconSize
        iconTvLayoutParams4.topMargin = titleMargin
        binding.llVipIdentity.layoutParams = iconLlLayoutParams4
        binding.ivVipIdentity.layoutParams = iconLayoutParams4
        binding.tvVipIdentity.layoutParams = iconTvLayoutParams4

        // The captions use the dip unit too, so they ignore font scaling like the buttons.
        binding.tvUnlimited.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize)
        binding.tvQuickQueue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize)
        binding.tvLongWait.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize)
        binding.tvVipIdentity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize)
    }

    /**
     * Read by the download LiveData observer in handleDownLoadClick.
     */
    fun getCloseAction(): (() -> Unit)? {
        return onCloseAction
    }

    fun getCancelAction(): (() -> Unit)? {
        return onCancelAction
    }

    fun getRewardCallback(): ((RewardInfo) -> Unit)? {
        return onRewardCallback
    }

    /**
     * Its result becomes autoDismiss in handleDownLoadClick, so the dialog stays open when
     * openGameCenter returns false. With no attached activity it returns true, and the dialog
     * closes.
     */
    fun tryShowGameGuide(): Boolean {
        activity?.let {
            return gameGuideViewModel.openGameCenter(it)
        }
        return true
    }

    /**
     * While the dark-mode state still matches AppGlobal's flag, the dialog only re-runs
     * updateLayoutParams for the new size or orientation. On a mismatch it dismisses itself and
     * posts a bus event so the host can rebuild the dialog.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (DisplayHelper.isDarkMode() != AppGlobal.getInstance().isEnabled) {
            dismissAllowingStateLoss()
            // The game page posts the running-page event. Every other page, including the
            // load-page default, posts the loading-page event.
            if (TextUtils.equals("游戏页", pageName)) {
                RxBus.get().post(
                    "ui_mode_change_no_time_running_page",
                    UiModeChangeNoTimeRunningPageEvent()
                )
            } else {
                RxBus.get().post(
                    "ui_mode_change_no_time_loading_page",
                    UiModeChangeNoTimeLoadingPageEvent()
                )
            }
        } else {
            updateLayoutParams()
        }
    }

    fun setCloseAction(block: (() -> Unit)?) {
        onCloseAction = block
    }

    fun setCancelAction(block: (() -> Unit)?) {
        onCancelAction = block
    }

    fun setShowAction(block: (() -> Unit)?) {
        onShowAction = block
    }

    fun setRewardCallback(callback: ((RewardInfo) -> Unit)?) {
        onRewardCallback = callback
    }

    // 处理下载/开始游戏/领取奖励的点击事件
    fun handleDownLoadClick() {
        // The tracking id is overwritten by the branch taken. A member who launches an installed
        // type 6 game is tracked as exhaustMember_0_2, an unsubscribed type 7 game as
        // exhaustMember_0_3, and every other member case keeps exhaustMember_0_4.
        var eventId = if (isMember) "exhaustMember_0_4" else "exhaustDura_0_4"
        var autoDismiss = true
        if (isMember) {
            when (GameInfoManager.getInstance().getGamePublishType()) {
                // An empty package name skips both launch and install. The flow then falls through
                // to tracking with exhaustMember_0_4 and the auto-dismiss.
                6 -> { // 已安装则直接启动，否则引导安装
                    val installedPackageName = GameInfoManager.getInstance().getPackageName()
                    if (!TextUtils.isEmpty(installedPackageName)) {
                        if (PackageUtils.isInstalled(installedPackageName)) {
                            AppUtils.launchApp(installedPackageName)
                            eventId = "exhaustMember_0_2"
                        } else {
                            // This branch tracks and closes by itself and then returns, which
                            // skips the shared tracking call and the dismiss block at the end.
                            AppEventTrack.getInstance().trackClickError(pageName, "exhaustMember_0_1", false)
                            gameGuideViewModel.openAutoInstall(mActivity)
                            onCloseAction?.invoke()
                            dismissAllowingStateLoss()
                            return
                        }
                    }
                }
                7 -> { // 游戏预约
                    if (GameInfoManager.getInstance().isSubscribed()) {
                        // Subscribed and unsubscribed games both try the game guide. The
                        // unsubscribed case subscribes first and also changes the tracking id.
                        autoDismiss = tryShowGameGuide()
                    } else {
                        gameSubscribeViewModel.subscribeMake()
                        autoDismiss = tryShowGameGuide()
                        eventId = "exhaustMember_0_3"
                    }
                }
            }
            AppEventTrack.getInstance().trackClickError(pageName, eventId, false)
        } else {
            // For a non-member with a reward offer, the dialog stays open and a separate
            // time-reward dialog is shown on top.
            if (rewardPending) {
                autoDismiss = false
                activity?.let {
                    val fragment = TimeShowFragment()
                    fragment.arguments = Bundle().apply {
                        putBoolean(
                            "IS_LAND",
                            DisplayHelper.isLandscapeLocked(it)
                        )
                    }
                    // Shown on the activity's fragment manager rather than this dialog's child
                    // manager, so it does not depend on this dialog's lifecycle.
                    fragment.show(it.supportFragmentManager, "GameTimeReceiveDialog")
                }
                AppEventTrack.getInstance()
                    .trackClickError(pageName, "exhaustDura_earn_duration", false)
            } else {
                // The download happens asynchronously. Dismissal is deferred to the LiveData
                // observer, except in the game-center app, which opens the installer and closes at
                // once.
                if (GameInfoManager.getInstance().shouldInstall()) {
                    AppEventTrack.getInstance().trackClickError(pageName, "exhaustDura_0_1", false)
                    if (AppGlobal.getInstance().isGameCenterApp) {
                        gameGuideViewModel.openAutoInstall(mActivity)
                        onCloseAction?.invoke()
                        dismissAllowingStateLoss()
                    } else {
                        // Observed with this fragment as the lifecycle owner. autoDismiss is still
                        // true on this path, so each emission runs the close callback and
                        // dismisses.
                        gameGuideViewModel.downloadGameAsLiveData().observe(this) {
                            if (autoDismiss) {
                                getCloseAction()?.invoke()
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                    // The return keeps the bottom block from dismissing the dialog before the
                    // download LiveData emits.
                    return
                }
            }
        }
        // Reached by member flows that did not return early, by the reward flow with autoDismiss
        // false, and by non-members without a pending install.
        if (autoDismiss) {
            onCloseAction?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both flags off, back presses and outside touches do nothing. Only the buttons, the
        // reward result or a configuration change close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here so that onViewCreated and every layout method can rely on the binding.
        binding = DialogNoPlayTimeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Any exception from unregistering is only printed, so tearing down the view cannot
            // crash on it.
            RxBus.get().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread for buy_vip events while the view is registered. A successful
     * purchase finishes the host activity and relaunches the game. The check skips both steps when
     * the activity is already gone or finishing.
     */
    @Subscribe(tags = [Tag("buy_vip")], thread = EventThread.MAIN_THREAD)
    fun onTimeReward(event: BuyVipSuccessEvent) {
        AppProcessTrack.reportLinkStatus4()
        val activity: Activity? = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
            AppNavigator.instance.navigateToGame(reLaunchGame = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Registered on each view creation and unregistered in onDestroyView, so events arrive
            // only while the view exists.
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must come before updateDownLoadText, which may set the flag to true again.
        rewardPending = false
        if (isMember) {
            AppEventTrack.getInstance().trackViewError(pageName, "exhaustMember_0_0", false)
        } else {
            AppEventTrack.getInstance().trackViewError(pageName, "exhaustDura_0_0", false)
        }
        val title: String
        val tip: String
        if (isMember) {
            title = ResUtils.getString(R.string.vip_expire_dialog_tip)
            tip = ResUtils.getString(R.string.immediately_renew)
        } else {
            title = ResUtils.getString(R.string.no_play_time_dialog_tip)
            tip = ResUtils.getString(R.string.immediately_buy)
        }
        binding.apply {
            tvTitle.text = title
            tvBuy.text = tip
        }
        // updateDownLoadText runs first because it sets rewardPending, which handleDownLoadClick
        // reads on click.
        updateDownLoadText()
        updateLayoutParams()
        bindListeners()
        if (isMember)
            // Runs only for members, after the UI is set up; the isMember field keeps its value.
            UserInfoManager.getInstance().setMembership(2)
        payViewModel.loadShelves()
        // Only the first shelf decides the discount tag. An empty list or a first shelf without a
        // tag hides it, and a null emission leaves the visibility unchanged.
        payViewModel.shelvesLiveData.observe(this) { shelves ->
            shelves?.let {
                if (it.isNotEmpty() && shelves[0].showTag()) {
                    binding.tvVipDiscount.text = shelves[0].getTag()
                    binding.tvVipDiscount.visibility = View.VISIBLE
                } else {
                    binding.tvVipDiscount.visibility = View.GONE
                }
            }
        }
    }

    private fun bindListeners() {
        // Failed responses, and successful ones with null data, are ignored and the dialog stays
        // open.
        rewardVideoAdViewModel.rewardLiveData.observe(this) { apiResponse ->
            if (apiResponse.isSucceed()) {
                val info = apiResponse.data ?: return@observe
                getRewardCallback()?.invoke(info)
                dismissAllowingStateLoss()
            }
        }

        binding.tvBuy.singleClick {
            // 优惠标签显示时附带到埋点参数
            var extParams: ArrayMap<String, String>? = null
            // The tag text is attached to the click event only when the tag is visible and not
            // empty; otherwise extra stays null.
            if (binding.tvVipDiscount.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(binding.tvVipDiscount.text)) {
                    extParams = ArrayMap<String, String>()
                    extParams["bubble_info"] = binding.tvVipDiscount.text.toString()
                }
            }
            if (isMember) {
                AppEventTrack.getInstance()
                    .trackClickError(pageName, "exhaustMember_0_0", false, extra = extParams)
            } else {
                AppEventTrack.getInstance()
                    .trackClickError(pageName, "exhaustDura_0_0", false, extra = extParams)
            }

            // The click is tracked before this check, so it is recorded even when the fragment has
            // no activity.
            val activity = activity ?: return@singleClick
            // Four scene values come from membership and environment. For example, a member
            // outside the game-center environment gets yun_as_Expired, and a non-member inside it
            // gets yun_Timeout.
            val scene =
                if (isMember) {
                    if (AppGlobal.getInstance().isGameCenterEnvironment) {
                        "yun_Expired"
                    } else {
                        "yun_as_Expired"
                    }
                } else {
                    if (AppGlobal.getInstance().isGameCenterEnvironment) {
                        "yun_Timeout"
                    } else {
                        "yun_as_Timeout"
                    }
                }
            val bean = BuyVipBean(scene, "")
            // Tablets show the purchase dialog inside this dialog, while other devices go through
            // the game-center purchase flow in the view model.
            val res =
                if (DensityManager.isTabletLevel()) {
                    // pad 弹出购买vip弹窗
                    this@NoPlayTimeDialog.activity?.let {
                        val dialog =
                            PadBuyVIPDialog.newInstance(
                                bean,
                                DisplayHelper.isLandscapeLocked(it)
                            )
                        // The child fragment manager ties the purchase dialog to this dialog, so
                        // it goes away when this dialog is destroyed.
                        dialog.showWithDefaultTag(childFragmentManager)
                    }
                    true
                } else {
                    gameGuideViewModel.buyVipViaGameCenter(
                        activity,
                        bean,
                        false,
                    )
                }
        }

        binding.tvDownLoad.singleClick {
            handleDownLoadClick()
        }

        // Tracks the cancel click under the member or non-member id, then runs the cancel
        // callback, not the close callback, before dismissing.
        binding.tvCancel.singleClick {
            if (isMember) {
                AppEventTrack.getInstance().trackClickError(pageName, "exhaustMember_0_5", false)
            } else {
                AppEventTrack.getInstance().trackClickError(pageName, "exhaustDura_0_5", false)
            }
            getCancelAction()?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * The label mirrors the branching in handleDownLoadClick. For members it follows the publish
     * type, and any type other than 6 or 7 gets the back-to-game-center text. For non-members a
     * reward offer comes before the download, and with neither the button is hidden.
     */
    fun updateDownLoadText() {
        if (isMember) {
            binding.tvDownLoad.visibility =
                if (GameSchemeHelper.isDownloadDisabled()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            binding.tvDownLoad.text =
                when (GameInfoManager.getInstance().getGamePublishType()) {
                    6 -> {
                        // The installed check runs at display time. If the game is installed or
                        // removed while the dialog is open, the label goes stale, while the click
                        // checks again.
                        if (PackageUtils.isInstalled(GameInfoManager.getInstance().getPackageName())) {
                            ResUtils.getString(R.string.game_start_2)
                        } else {
                            ResUtils.getString(R.string.down_load_game)
                        }
                    }

                    7 -> {
                        if (GameInfoManager.getInstance().isSubscribed()) {
                            ResUtils.getString(R.string.game_back_gc)
                        } else {
                            ResUtils.getString(R.string.game_subscribe_2)
                        }
                    }

                    else -> {
                        ResUtils.getString(R.string.game_back_gc)
                    }
                }
        } else {
            binding.tvDownLoad.visibility = View.VISIBLE
            // The reward offer comes from the shared view model. Its presence alone switches the
            // click into the reward flow through rewardPending.
            rewardVideoAdViewModel.rewardInfo?.also {
                rewardPending = true
                binding.tvDownLoad.text = ResUtils.getString(R.string.free_get_time)
                val viewedCount = it.viewedCount
                val totalCount = it.totalCount
                // Tracks an impression with the viewed and total video counts as strings, for
                // example "1" and "3".
                AppEventTrack.getInstance().trackViewItem(
                    "exhaustDura_earn_duration",
                    pageName,
                    mapOf(
                        "video_cnt" to viewedCount.toString(),
                        "max_video_cnt" to totalCount.toString()
                    )
                )
            } ?: run {
                if (GameInfoManager.getInstance().shouldInstall()) {
                    binding.tvDownLoad.text = ResUtils.getString(R.string.down_load_game)
                    // The download label is set before the check, so a disabled download hides the
                    // button even though its text was already changed.
                    if (GameSchemeHelper.isDownloadDisabled()) {
                        binding.tvDownLoad.visibility = View.GONE
                    }
                } else {
                    binding.tvDownLoad.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle) = NoPlayTimeDialog().apply {
            arguments = args
        }
    }
}
