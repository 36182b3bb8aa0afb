/*
 * Shows a fixed-width, non-cancelable dialog when play time has run out or a VIP membership has
 * expired, with title, description and buy label picked from the VIP flag read when the dialog
 * object is created. The buy button opens VIP purchase, while the secondary button can launch or
 * download the game, subscribe, return to the game center, or play a reward video.
 * updateActionButton sets that button's label and the adPending flag, and resolvePlayAction later
 * reads adPending to decide what a click does. A successful reward result reaches the host through
 * onRewardCallback, and an RxBus "buy_vip" event restarts the app through RouterActivity.
 */
package com.zennorio.xianjian.mi.game

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.zennorio.xianjian.mi.report.QueueReporter
import com.zennorio.xianjian.mi.ui.activity.RouterActivity
import com.zennorio.xianjian.mi.utils.isPackageInstalled
import com.zennorio.xianjian.mi.utils.uninstallPackage
import com.zennorio.xianjian.mi.viewmodel.GameGuideViewModel
import com.zennorio.xianjian.mi.viewmodel.GameSubscribeViewModel
import com.zennorio.xianjian.mi.viewmodel.PayViewModel
import com.zennorio.xianjian.mi.viewmodel.RewardVideoAdViewModel
import unnamed.BaseFoldDialogFragment
import com.welbenia.common.report.AppEventTrack
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import util.AppFeatureUtils
import databinding.DialogNoPlayTimeBinding

class NoPlayTimeDialog: BaseFoldDialogFragment() {
    private lateinit var binding: DialogNoPlayTimeBinding

    var onCancelCallback: (() -> Unit)? = null

    var onDismissCallback: (() -> Unit)? = null

    var onCloseCallback: (() -> Unit)? = null

    var onRewardCallback: ((RewardInfo) -> Unit)? = null

    private var adPending = false

    private val gameGuideViewModel:GameGuideViewModel by activityViewModels()

    private val gameSubscribeViewModel:GameSubscribeViewModel by activityViewModels()

    private val payViewModel:PayViewModel by activityViewModels()

    private val rewardVideoAdViewModel:RewardVideoAdViewModel by activityViewModels()

    private val pageName:String by lazy {
        // The elvis covers a missing arguments bundle, and getString's default covers a bundle
        // without the key, so the page name used for tracking is never null.
        arguments?.getString(FROM_PAGE_KEY, "游戏加载页")?:"游戏加载页"
    }

    /**
     * Evaluated once when the instance is constructed, so membership changes made while the dialog
     * is open do not change its texts or branches; null counts as non-VIP everywhere because every
     * check compares with true.
     */
    private val vipStatus:Boolean? = GameManager.userInfo?.isVip

    companion object {

        const val FROM_PAGE_KEY = "fromPage"

        const val GO_FULL_SCREEN_KEY = "goFullScreen"

        @JvmStatic
        fun newInstance(bundle:Bundle): NoPlayTimeDialog {
            return NoPlayTimeDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(false)
        // Non-cancelable, so back press and outside taps do nothing and only the button handlers
        // dismiss the dialog.
        setCancelable(false)
        setDialogWidth(resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_928))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Registration here pairs with the unregister in onDestroyView, so the "buy_vip"
            // subscriber only receives events while the view exists.
            RxBus.get()?.register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset on every view creation so a recreated view does not reuse a pending ad flag before
        // updateActionButton decides again.
        adPending = false
        //vip 过期埋点
        if(vipStatus == true){
            AppEventTrack.getInstance().trackViewError(pageName, "exhaustMember_0_0", false)
        }else{
            AppEventTrack.getInstance().trackViewError(pageName, "exhaustDura_0_0", false)
        }
        val title: String
        val desc: String
        val buy: String

        if (vipStatus == true) {
            title = ResUtils.getString(R.string.vip_expire)
            desc = ResUtils.getString(R.string.renew_vip_tip)
            buy = ResUtils.getString(R.string.immediately_renew)
        } else {
            title = ResUtils.getString(R.string.no_play_time)
            desc = ResUtils.getString(R.string.bug_vip_tip)
            buy = ResUtils.getString(R.string.immediately_buy)
        }

        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        binding.tvBuy.text = buy
        // Must run before any click, because resolvePlayAction relies on the adPending value this
        // call sets.
        updateActionButton()
        bindListeners()

        if (vipStatus == true) {
            GameManager.userInfo?.membership?.toInt()
        }

        payViewModel.loadShelves()

        payViewModel.shelves.observe(this) {
            if (it != null) {
                var isShowTag = false
                if (it.isNotEmpty()) {
                    // Only the first shelf item decides the tag; an empty list hides it, and a
                    // null list leaves the tag as it is.
                    isShowTag = it[0].showTag()
                }
                if (isShowTag) {
                    binding.tvTag.text = it[0].tag
                    binding.tvTag.visibility = View.VISIBLE
                } else {
                    binding.tvTag.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNoPlayTimeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        try {
            RxBus.get()?.unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindListeners() {
        rewardVideoAdViewModel.rewardResultLiveData.observe(this) {
            // A reward is passed on only when the result succeeded and carries data; failed
            // results leave the dialog open so the user can try again.
            if (it.isSucceed && it.data != null) {
                onRewardCallback?.invoke(it.data!!)
                dismissAllowingStateLoss()
            }
        }

        binding.tvBuy.singleClick {
            if(vipStatus == true){
                //vip会员过期时，点立即购买
                AppEventTrack.getInstance().trackClickError(pageName,"exhaustMember_0_0",false)
            }else{
                AppEventTrack.getInstance().trackClickError(pageName,"exhaustDura_0_0",false)
            }
            activity?.let {
                // The source string depends on both flags, e.g. an expired VIP who is not a yun
                // user produces "yun_as_Expired" and a non-VIP yun user produces "yun_Timeout".
                val fromPage = if (vipStatus == true) {
                    if (GameManager.isYunUser()) "yun_Expired" else "yun_as_Expired"
                } else {
                    if (GameManager.isYunUser()) "yun_Timeout" else "yun_as_Timeout"
                }
                gameGuideViewModel.openBuyVip(it, BuyVipBean(fromPage, ""), false)
            }
        }
        binding.tvDownLoad.singleClick {
            resolvePlayAction()
        }
        binding.ivClose.singleClick {
            // The close button always tracks the "exhaustDura" key, even for an expired VIP.
            AppEventTrack.getInstance().trackClickError(pageName,"exhaustDura_0_5",false)
            QueueReporter.report(2, "剩余时长已耗尽")
            onCloseCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private fun updateActionButton() {
        if (vipStatus == true) {
            // For VIP users, visibility depends only on the download-hidden feature flag, even
            // when the label is not a download label.
            binding.tvDownLoad.isVisible = !AppFeatureUtils.isDownloadHidden()
            binding.tvDownLoad.text = when (GameManager.getCurrentGameInfo()?.gamePublishType) {
                6 -> {
                    if (GameManager.getCurrentGameInfo()?.packageName.isPackageInstalled()) {
                        ResUtils.getString(R.string.game_start_2)
                    } else {
                        ResUtils.getString(R.string.down_load_game)
                    }
                }
                7 -> {
                    if (GameManager.isSubscribed()) {
                        ResUtils.getString(R.string.game_back_gc)
                    } else {
                        ResUtils.getString(R.string.game_subscribe_2)
                    }
                }
                else -> {
                    ResUtils.getString(R.string.game_back_gc)
                }
            }
            return
        }

        binding.tvDownLoad.isVisible = true
        val reward = rewardVideoAdViewModel.rewardInfo
        if (reward != null) {
            val viewed = reward.viewedCount
            val total = reward.totalCount
            // With viewedCount 1 and totalCount 3, an ad is preloaded, the label is formatted with
            // 1 and 3 and adPending becomes true; at 3 of 3 the code falls through to the download
            // check below.
            if (viewed < total) {
                rewardVideoAdViewModel.preLoadAd(3, true)
                adPending = true
                binding.tvDownLoad.text = ResUtils.getFormattedString(R.string.earning_time, viewed, total)
                val extra = linkedMapOf(
                    "video_cnt" to viewed.toString(),
                    "max_video_cnt" to total.toString()
                )
                AppEventTrack.getInstance()
                    .trackViewItem("exhaustDura_earn_duration", pageName, extra)
                return
            }
        }

        // Reached when there is no reward info or all videos have been watched; the button then
        // stays visible only for publish type 6 with the package not installed and downloads not
        // hidden.
        val shouldShowDownload = GameManager.getCurrentGameInfo()?.gamePublishType == 6 &&
                !GameManager.getCurrentGameInfo()?.packageName.isPackageInstalled()
        if (shouldShowDownload) {
            binding.tvDownLoad.text = ResUtils.getString(R.string.down_load_game)
            if (AppFeatureUtils.isDownloadHidden()) {
                binding.tvDownLoad.isVisible = false
            }
        } else {
            binding.tvDownLoad.isVisible = false
        }
    }

    private fun resolvePlayAction() {
        // The tracking key starts as the generic "_0_4" one and is replaced only by branches that
        // take a specific action, so an empty package name or another publish type still dismisses
        // with the generic key.
        var eventPrefix = if (vipStatus == true) "exhaustMember_0_4" else "exhaustDura_0_4"
        var shouldDismiss = true

        if (vipStatus == true) {
            when (GameManager.getCurrentGameInfo()?.gamePublishType) {
                6 -> {
                    val packageName = GameManager.getCurrentGameInfo()?.packageName
                    if (!TextUtils.isEmpty(packageName)) {
                        val installed = packageName.isPackageInstalled()
                        if (installed) {
                            activity?.let { act ->
                                packageName?.let { act.packageManager.getLaunchIntentForPackage(it) }
                                    ?.let { act.startActivity(it) }
                            }
                            eventPrefix = "exhaustMember_0_2"
                        } else {
                            gameGuideViewModel.downloadWithAppMarket(GameManager.getCurrentGameId())
                            eventPrefix = "exhaustMember_0_1"
                        }
                    }
                }
                7 -> {
                    if (GameManager.isSubscribed()) {
                        // Whether the dialog closes depends on checkGameEntry's result, so a
                        // failed game center launch can keep it open.
                        shouldDismiss = checkGameEntry()
                    } else {
                        // Subscribes first and then still tries to open the game center, so the
                        // dismiss decision comes from the same check as in the subscribed case.
                        gameSubscribeViewModel.subscribeMake()
                        shouldDismiss = checkGameEntry()
                        eventPrefix = "exhaustMember_0_3"
                    }
                }
            }
            AppEventTrack.getInstance().trackClickError(pageName, eventPrefix, false)
        } else {
            // adPending can only be true for non-VIP users with videos left, as set by
            // updateActionButton.
            if (adPending) {
                // The dialog stays open while the ad plays; it closes through the reward observer
                // in bindListeners once a successful result arrives.
                shouldDismiss = false
                activity?.let { rewardVideoAdViewModel.showRewardAd(3, it) }
                rewardVideoAdViewModel.rewardInfo?.let {
                    val extra = linkedMapOf(
                        "video_cnt" to it.viewedCount.toString(),
                        "max_video_cnt" to it.totalCount.toString()
                    )
                    AppEventTrack.getInstance().trackClickError(
                        pageName,
                        "exhaustDura_earn_duration",
                        false,
                        null,
                        null,
                        extra
                    )
                }
            } else {
                if (GameManager.getCurrentGameInfo()?.gamePublishType == 6 &&
                    !GameManager.getCurrentGameInfo()?.packageName.isPackageInstalled()
                ) {
                    // Tracking and dismissal wait for the download LiveData to emit, and
                    // shouldDismiss is still true here, so each emission closes the dialog.
                    gameGuideViewModel.downloadWithAppMarket(GameManager.getCurrentGameId()).observe(this) {
                        eventPrefix = "exhaustDura_0_1"
                        AppEventTrack.getInstance()
                            .trackClickError(pageName, eventPrefix, false)
                        if (shouldDismiss) {
                            onDismissCallback?.invoke()
                            dismissAllowingStateLoss()
                        }
                    }
                    // Returning here skips the immediate dismissal below, leaving it to the
                    // observer.
                    return
                }
            }
        }

        // Non-VIP clicks with no pending ad and nothing to download, and VIP clicks that took an
        // action without turning shouldDismiss false, end up here and close the dialog.
        if (shouldDismiss) {
            onDismissCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    // Without an attached activity the dialog may be dismissed
    private fun checkGameEntry(): Boolean {
        return activity?.let { gameGuideViewModel.openGameCenterApp(it) } ?: true
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("buy_vip")])
    fun onTimeReward(event: BuyVipSuccessEvent) {
        // A completed VIP purchase restarts the flow at RouterActivity and finishes the current
        // activity, which removes this dialog with it; without an attached activity only the
        // tracking call runs.
        AppProcessTrack.trackCancelLink()
        activity?.also {
            RouterActivity.launch(it)
            it.finish()
        }
    }
}
