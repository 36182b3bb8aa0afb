/*
 * Shows the dialog that appears when a user runs out of play time, or when their membership has
 * expired, and routes each button to buying, installing, launching, subscribing or earning time
 * through an ad. Whether the user is a member is read once, when the instance is created, and that
 * value picks the texts, the tracking codes and the branches used by updateDownloadButton and
 * handleDownloadAction. The dialog registers on RxBus when its view is created and unregisters
 * when the view is destroyed, so a BuyVipSuccessEvent only reaches it while the view exists. The
 * host sets the callback fields to learn how the dialog closed.
 */
package com.cloud.mobilecloud.dialog

import com.welbenia.common.utils.singleClick
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.PadDialogNoPlayTimeBinding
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
import kotlin.jvm.JvmStatic
import unnamed.BaseFoldDialogFragment
import unnamed.DensityManager
import unnamed.DisplayHelper
import unnamed.GameSchemeHelper
import unnamed.PackageUtils
import unnamed.ResUtils
import unnamed.TimeShowFragment

class PadNoPlayTimeDialog : BaseFoldDialogFragment() {
    private lateinit var mDataBinding: PadDialogNoPlayTimeBinding
    private val gameGuideViewModel by activityViewModels<GameGuideViewModel>()
    private val gameSubscribeViewModel by activityViewModels<GameSubscribeViewModel>()

    //支付
    private val payViewModel by activityViewModels<PayViewModel>()

    // 激励视频广告
    private val rewardVideoAdViewModel by activityViewModels<RewardVideoAdViewModel>()


    /**
     * Set to true only by updateDownloadButton when ad reward info exists; handleDownloadAction
     * reads it to send the secondary button to the reward flow instead of the install flow.
     */
    private var rewardVideoReady = false
    /**
     * Evaluated at construction and never refreshed, so a membership change while the dialog is
     * open does not switch its branches.
     */
    private val isMember = UserInfoManager.getInstance().isVip()

    /**
     * Falls back to the default label both when the "fromPage" key is missing and when there are
     * no arguments at all; onConfigurationChanged compares this value to choose which event to
     * post.
     */
    private val pageName by lazy {
        arguments?.getString("fromPage", "游戏加载页") ?: "游戏加载页"
    }

    /**
     * Set by the host; confirmCallback fires when a secondary action closes the dialog,
     * cancelCallback fires on the cancel button, and rewardCallback receives a successful ad
     * reward just before the dialog closes.
     */
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var rewardCallback: ((RewardInfo) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowFlags(false, false)
        // Back presses and outside touches cannot close the dialog, so only the buttons, a reward
        // result or a configuration change close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return PadDialogNoPlayTimeBinding.inflate(inflater).also {
            mDataBinding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Failures are only printed, so tearing down the view never crashes on the event bus.
        try {
            RxBus.get().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset on each view creation so a stale true from an earlier view cannot route a click to
        // the ad flow before updateDownloadButton runs again.
        rewardVideoReady = false
        if (isMember) {
            AppEventTrack.getInstance().trackViewError(
                pageName, "exhaustMember_0_0", false
            )
        } else {
            AppEventTrack.getInstance().trackViewError(
                pageName, "exhaustDura_0_0", false
            )
        }
        val title = (if (isMember) ResUtils.getString(R.string.vip_expire_dialog_tip) else ResUtils.getString(R.string.no_play_time_dialog_tip))
        val buy = (if (isMember) ResUtils.getString(R.string.immediately_renew) else ResUtils.getString(R.string.immediately_buy))
        mDataBinding.tvTitle.text = title
        mDataBinding.tvBuy.text = buy
        // Runs before bindListeners so the button label and rewardVideoReady are settled before
        // any click can reach handleDownloadAction.
        updateDownloadButton()
        bindListeners()
        centerDialogWindow()
        if (isMember) {
            UserInfoManager.getInstance().membership = 2
        }

        payViewModel.loadShelves()
        // Only the first shelf decides the discount bubble: an empty list hides it, and a null
        // emission is ignored, which leaves the previous visibility in place.
        payViewModel.shelvesLiveData.observe(this) {
            if (it != null) {
                val showTag = it.isNotEmpty() && it[0].showTag()
                if (showTag) {
                    mDataBinding.tvVipDiscount.text = it[0].getTag()
                    mDataBinding.tvVipDiscount.visibility = View.VISIBLE
                } else {
                    mDataBinding.tvVipDiscount.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets the secondary button's text and visibility; handleDownloadAction follows the same
     * branches, so a change here needs the matching change there. For members, publish type 6
     * shows start or download depending on whether the package is installed, type 7 shows
     * subscribe until the game is subscribed, and every other type shows the game-center text.
     */
    private fun updateDownloadButton() {
        if (isMember) {
            mDataBinding.tvDownLoad.visibility =
                if (GameSchemeHelper.isDownloadDisabled()) View.GONE else View.VISIBLE
            mDataBinding.tvDownLoad.text = when (GameInfoManager.getInstance().getGamePublishType()) {
                6 -> if (PackageUtils.isInstalled(GameInfoManager.getInstance().getPackageName())) {
                    ResUtils.getString(R.string.game_start_2)
                } else {
                    ResUtils.getString(R.string.down_load_game)
                }

                7 -> if (!GameInfoManager.getInstance().isSubscribed()) {
                    ResUtils.getString(R.string.game_subscribe_2)
                } else {
                    ResUtils.getString(R.string.game_back_gc)
                }

                else -> ResUtils.getString(R.string.game_back_gc)
            }
        } else {
            // For non-members, reward info takes priority over installing; when neither applies
            // the button is hidden.
            mDataBinding.tvDownLoad.visibility = View.VISIBLE
            val rewardInfo = rewardVideoAdViewModel.rewardInfo
            if (rewardInfo != null) {
                rewardVideoReady = true
                mDataBinding.tvDownLoad.text = ResUtils.getString(R.string.free_get_time)

                val videoCount = rewardInfo.viewedCount
                val maxVideoCount = rewardInfo.totalCount

                val map = mutableMapOf<String, String>()
                map["video_cnt"] = videoCount.toString()
                map["max_video_cnt"] = maxVideoCount.toString()
                AppEventTrack.getInstance().trackViewItem(
                    "exhaustDura_earn_duration", pageName, map
                )
            } else if (GameInfoManager.getInstance().shouldInstall()) {
                mDataBinding.tvDownLoad.text = ResUtils.getString(R.string.down_load_game)
                if (GameSchemeHelper.isDownloadDisabled()) {
                    mDataBinding.tvDownLoad.visibility = View.GONE
                }
            } else {
                mDataBinding.tvDownLoad.visibility = View.GONE
            }
        }
    }

    private fun bindListeners() {
        // Only a successful response with non-null data closes the dialog; failures leave it open
        // so the user can choose again.
        rewardVideoAdViewModel.rewardLiveData.observe(this) { response ->
            if (response.isSucceed()) {
                response.data?.let {
                    rewardCallback?.invoke(it)
                    dismissAllowingStateLoss()
                }
            }
        }
        mDataBinding.tvBuy.singleClick {
            var param: ArrayMap<String, String>? = null
            // The bubble text is attached to the click event only when the bubble is showing and
            // has text, so the param stays null when no discount is displayed.
            if (mDataBinding.tvVipDiscount.visibility == View.VISIBLE &&
                !TextUtils.isEmpty(mDataBinding.tvVipDiscount.text)
            ) {
                param = ArrayMap()
                param["bubble_info"] = mDataBinding.tvVipDiscount.text.toString()
            }

            if (isMember) {
                AppEventTrack.getInstance().trackClickError(
                    pageName, "exhaustMember_0_0", false, null, null, param
                )
            } else {
                AppEventTrack.getInstance().trackClickError(
                    pageName, "exhaustDura_0_0", false, null, null, param
                )
            }
            activity?.let { activity ->
                val gcEnv = AppGlobal.getInstance().isGameCenterEnvironment
                // The four combinations of membership and environment give four page names, e.g. a
                // non-member outside the game center gets "yun_as_Timeout"; the same string also
                // tags the buy dialog fragment.
                val buyTrackPage = if (isMember) {
                    if (gcEnv) "yun_Expired" else "yun_as_Expired"
                } else {
                    if (gcEnv) "yun_Timeout" else "yun_as_Timeout"
                }
                val buyVIPBean = BuyVipBean(buyTrackPage, "")
                // Tablets get the pad buy dialog, which keeps the activity's locked orientation;
                // other devices buy through the game center, and this dialog stays open in both
                // cases.
                if (DensityManager.isTabletLevel) {
                    activity.let {
                        val dialog = PadBuyVIPDialog.newInstance(
                            buyVIPBean, DisplayHelper.isLandscapeLocked(it)
                        )
                        dialog.showWithTag(it.supportFragmentManager, buyTrackPage)
                    }
                } else {
                    this.gameGuideViewModel.buyVipViaGameCenter(activity, buyVIPBean, false)
                }
            }

        }
        mDataBinding.tvDownLoad.singleClick {
            handleDownloadAction()
        }
        mDataBinding.tvCancel.singleClick {
            if (isMember) {
                AppEventTrack.getInstance().trackClickError(
                    pageName, "exhaustMember_0_5", false
                )
            } else {
                AppEventTrack.getInstance().trackClickError(
                    pageName, "exhaustDura_0_5", false
                )
            }
            cancelCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Received on the main thread under the "buy_vip" tag; after a purchase it finishes the
     * hosting activity and navigates back into the game, and it does nothing if the activity is
     * already gone or finishing.
     */
    @Subscribe(tags = [Tag("buy_vip")], thread = EventThread.MAIN_THREAD)
    fun onTimeReward(event: BuyVipSuccessEvent) {
        AppProcessTrack.reportLinkStatus4()
        var activity = activity
        if (!(activity == null || activity.isFinishing || activity.isDestroyed)) {
            activity.finish()
            AppNavigator.instance.navigateToGame(false, true)
        }
    }

    /**
     * shouldDismiss starts true and is cleared only by the ad flow or by checkGameGuide; early
     * returns skip the shared tracking and dismissal at the end. Example: a member on publish type
     * 6 with the package not installed is tracked as exhaustMember_0_1, starts auto install,
     * confirms and returns, while an installed package is launched and falls through to track
     * exhaustMember_0_2 and dismiss.
     */
    private fun handleDownloadAction() {
        var shouldDismiss = true
        if (isMember) {
            var trackEvent = "exhaustMember_0_4"
            when (GameInfoManager.getInstance().getGamePublishType()) {
                6 -> {
                    val packageName = GameInfoManager.getInstance().getPackageName()
                    // With an empty package name nothing is launched, and the default
                    // exhaustMember_0_4 code is tracked before the dialog closes.
                    if (!TextUtils.isEmpty(packageName)) {
                        if (!PackageUtils.isInstalled(packageName)) {
                            AppEventTrack.getInstance().trackClickError(
                                pageName, "exhaustMember_0_1", false
                            )
                            gameGuideViewModel.openAutoInstall(mActivity)
                            confirmCallback?.invoke()
                            dismissAllowingStateLoss()
                            return
                        } else {
                            AppUtils.launchApp(packageName)
                            trackEvent = "exhaustMember_0_2"
                        }
                    }
                }

                7 -> {
                    if (!GameInfoManager.getInstance().isSubscribed()) {
                        gameSubscribeViewModel.subscribeMake()
                        shouldDismiss = checkGameGuide()
                        trackEvent = "exhaustMember_0_3"
                    } else {
                        shouldDismiss = checkGameGuide()
                    }
                }
            }
            AppEventTrack.getInstance().trackClickError(
                pageName, trackEvent, false
            )
        } else {
            // The ad flow keeps the dialog open; the reward comes back through the rewardLiveData
            // observer registered in bindListeners, which closes it then.
            if (rewardVideoReady) {
                shouldDismiss = false
                activity?.let {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_LAND", DisplayHelper.isLandscapeLocked(it))
                    val dialog = TimeShowFragment()
                    dialog.arguments = bundle
                    dialog.show(it.supportFragmentManager, "GameTimeReceiveDialog")
                }
                AppEventTrack.getInstance().trackClickError(
                    pageName, "exhaustDura_earn_duration", false
                )
            } else {
                // When installing applies, both branches return, so this path is tracked only as
                // exhaustDura_0_1 and skips the final dismissal block.
                if (GameInfoManager.getInstance().shouldInstall()) {
                    AppEventTrack.getInstance().trackClickError(
                        pageName, "exhaustDura_0_1", false
                    )
                    if (AppGlobal.getInstance().isGameCenterApp) {
                        gameGuideViewModel.openAutoInstall(mActivity)
                        confirmCallback?.invoke()
                        dismissAllowingStateLoss()
                    } else {
                        // Dismiss once the download request has answered
                        this.gameGuideViewModel.downloadGameAsLiveData().observe(this) {
                            // shouldDismiss is still true on this path, so every emission confirms
                            // and dismisses.
                            if (shouldDismiss) {
                                confirmCallback?.invoke()
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                    return
                }
            }
        }
        if (shouldDismiss) {
            confirmCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }


    /**
     * The dialog closes only when openGameCenter returns true; without an activity it returns true
     * so the dialog still closes.
     */
    private fun checkGameGuide(): Boolean {
        activity?.let {
            return gameGuideViewModel.openGameCenter(it)
        }
        return true
    }


    /**
     * Centres the window if one exists; the layout params are written back because changing the
     * gravity field alone does not update the window.
     */
    private fun centerDialogWindow() {
        dialog?.window?.run {
            var layoutParams = attributes
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER
            }
            attributes = layoutParams
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isDark = DisplayHelper.isDarkMode()
        val isHm = AppGlobal.getInstance().isEnabled
        // A mismatch between dark mode and the AppGlobal flag closes the dialog and posts an event
        // for the page named by pageName: the "游戏页" label gets the running-page event, and any
        // other label, including the default, gets the loading-page event.
        if (isDark != isHm) {
            dismissAllowingStateLoss()
            try {
                if (TextUtils.equals("游戏页", pageName)) {
                    RxBus.get().post(
                        "ui_mode_change_no_time_running_page", UiModeChangeNoTimeRunningPageEvent()
                    )
                } else {
                    RxBus.get().post(
                        "ui_mode_change_no_time_loading_page", UiModeChangeNoTimeLoadingPageEvent()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): PadNoPlayTimeDialog {
            val dialog = PadNoPlayTimeDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
