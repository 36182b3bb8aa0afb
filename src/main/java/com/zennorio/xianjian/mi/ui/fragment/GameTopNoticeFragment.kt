/*
 * Shows in-game notices on top of the game, driven mainly by billing results. observerGameBilling
 * takes each ResponseResult<GameBilling> from PlayGameViewModel and, depending on it, shows an
 * anti-addiction warning, a remaining-time tip or a final countdown, or exits the game and tells
 * the parent GameRunningFragment. The flags noticeDismissed, timeWarningShown and wallowTipShown,
 * the lastRemainTipTime throttle and the single CountDownTimer decide which notice appears;
 * dismissNotice and cancelCountDown reset them. RxBus subscribers on the main thread clear
 * notices, show reward panels and show an install guide. Delayed hides are posted through handler
 * and are dropped when all notices are cleared.
 */
package com.zennorio.xianjian.mi.ui.fragment

import com.welbenia.common.utils.singleClick
import unnamed.ResUtils
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cloud.mobilecloud.util.AppInstalledBroadcastReceiver
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.DurationMessage
import com.zennorio.xianjian.mi.bean.GameBilling
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.MenuRewardEvent
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.TimeRewardEvent
import com.zennorio.xianjian.mi.bean.event.RemoveNoticeEvent
import com.zennorio.xianjian.mi.game.GameRunningFragment
import com.zennorio.xianjian.mi.game.dialogcenter.CommonDialogCenter
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.report.AppProcessTrack
import unnamed.Logger
import com.zennorio.xianjian.mi.utils.isPackageInstalled
import com.zennorio.xianjian.mi.viewmodel.GameGuideViewModel
import com.zennorio.xianjian.mi.viewmodel.GameSubscribeViewModel
import com.zennorio.xianjian.mi.viewmodel.PlayGameViewModel
import com.zennorio.xianjian.mi.viewmodel.RewardVideoAdViewModel
import com.welbenia.common.mvvm.BaseFragment
import com.welbenia.common.report.AppEventTrack
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import databinding.GameTopNoticeBinding
import util.AppFeatureUtils
import util.AppInstallEvent

class GameTopNoticeFragment : BaseFragment<GameTopNoticeBinding>() {

    //是否手动关闭
    private var noticeDismissed = false

    //倒计时
    private var countDownTimer: CountDownTimer? = null

    //防沉迷限制提醒是否已经显示
    private var wallowTipShown = false

    //游戏最后阶段时间是否显示过了
    private var timeWarningShown = false

    //上次展示更多时长提醒的时间戳
    private var lastRemainTipTime: Long = 0

    //游戏配置
    private var gameConfigInfo: GameConfigInfo? = null

    //计费接口用来记录错误的次数用于判断了多少次就退出游戏
    private var billingErrorCount = 0
    /**
     * Created and registered at most once in initView, then unregistered and set to null in
     * onRelease, so a later initView registers a new receiver.
     */
    private var installReceiver: AppInstalledBroadcastReceiver? = null

    private val playGameViewModel by activityViewModels<PlayGameViewModel>()

    private val gameSubscribeViewModel by activityViewModels<GameSubscribeViewModel>()

    private val gameGuideViewModel by activityViewModels<GameGuideViewModel>()

    private val rewardVideoAdViewModel by activityViewModels<RewardVideoAdViewModel>()

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.game_top_notice
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Observed with this fragment as lifecycle owner; every billing result, success or
        // failure, goes through observerGameBilling.
        playGameViewModel.billingResultLive.observe(this) { observerGameBilling(it) }
        gameConfigInfo = GameManager.getGameConfigInfo()

        // The guard keeps repeated initView calls from registering a second receiver while one is
        // held.
        if (installReceiver == null) {
            installReceiver = AppInstalledBroadcastReceiver()
            installReceiver?.register()
        }

        rewardVideoAdViewModel.rewardResultLiveData.observe(this) { onRewardResult(it) }
    }

    private fun showRewardView(message: DurationMessage?) {
        // launchWhenResumed holds the binding until the fragment is resumed, so a reward that
        // arrives while paused appears on return; a null message does nothing.
        lifecycleScope.launchWhenResumed {
            message?.run {
                mBinding.rewardView.bindMessage(this)
                mBinding.rewardView.show()
                // The reward panel replaces a visible time notice, and dismissNotice also resets
                // the countdown state.
                dismissNotice()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The action button starts hidden; only updateActionButton makes it visible, for
        // configured tips with guide 1.
        mBinding.tvNoticeAction.visibility = View.GONE
    }

    fun showKickUserDialog(kickUserMsg: String?) {
        // A null or empty kickUserMsg falls back to the built-in message text.
        CommonDialogCenter.getInstanceLazy().showOffLineDialog(
            if (TextUtils.isEmpty(kickUserMsg))
                "由于游戏服务出现问题，本次游戏已结束"
            else kickUserMsg ?: "",
            this
        ) {}
    }

    override fun onRelease() {
        super.onRelease()
        // Cancelling the timer here stops its onFinish from calling exitGame after release.
        cancelCountDown()
        installReceiver?.unregister()
        installReceiver = null
    }

    @Subscribe(tags = [Tag("game_top_notice_clear")], thread = EventThread.MAIN_THREAD)
    fun removeAllNoticeEvent(event: RemoveNoticeEvent) {
        // Stops the countdown and drops the delayed hides pending on handler, then slides out only
        // the containers that are currently visible.
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        if (mBinding.llNoticeContainer.visibility == View.VISIBLE)
            hideView(mBinding.llNoticeContainer)
        if (mBinding.llNoticeWallowContainer.visibility == View.VISIBLE)
            hideView(mBinding.llNoticeWallowContainer)
    }

    //监听计费接口
    private fun observerGameBilling(result: ResponseResult<GameBilling>) {
        // Any success resets billingErrorCount, so the exit threshold below counts only
        // consecutive failures.
        if (result.isSucceed()) {
            billingErrorCount = 0
            if (result.data != null) {
                GameManager.setSpendingRight(result.data?.spendingRight)
                if (GameManager.getSpendingRight()?.resourceId == 500) {
                    dismissNotice()
                }
                val mDurationMessage = result.data?.durationMessage
                mDurationMessage?.run {
                    showRewardView(this)
                }

                // A missing leftMillis counts as 0, which skips the anti-addiction warning.
                val leftMillis = result.data?.leftMillis ?: 0
                //剩余1到5分钟时的防沉迷限制提醒
                if (leftMillis > 60000) {
                    // Both bounds are exclusive: 180000 ms shows the warning, but 60000 or 300000
                    // does not. The flag is set first so later results inside the window do not
                    // show it again, and the warning hides itself after 10 seconds.
                    if (leftMillis < 5 * 60 * 1000 && !wallowTipShown) {
                        wallowTipShown = true
                        Logger.info("防沉迷限制提醒......")
                        showView(mBinding.llNoticeWallowContainer)
                        handler.postDelayed({ hideWallowNoticeDelayed() }, 10 * 1000L)
                    }
                }

                // 用户余额耗尽，或会员没有消费权益
                if ((result.data?.availablePlaySeconds ?: 0L) <= 0L ||
                    (GameManager.getUserInfo()?.isVip == true && result.data?.spendingRight == null)
                ) {
                    // Exhaustion takes priority over any tip. A missing availablePlaySeconds
                    // counts as 0, and a VIP whose result has no spendingRight is handled the same
                    // way. exitGame runs before the parent is told through onVipRemainEnd.
                    Logger.info("游戏时间耗尽......")
                    playGameViewModel.exitGame()
                    notifyTimeExhausted()
                } else {
                    //更多时长提示
                    if (GameManager.getUserInfo()?.isVip != true) {
                        // The !! cannot fail because data was checked non-null above. Only non-VIP
                        // users reach the tips and the countdown.
                        val remainMinutes = result.data!!.availablePlayMinutes.toInt()
                        when {
                            // Above 30 minutes all warning state is cleared, so the tips and the
                            // countdown can appear again if time later drops.
                            remainMinutes > 30 -> {
                                setNoticeDismissed(false)
                                timeWarningShown = false
                                cancelCountDown()
                            }
                            // From 5 to 30 minutes the decision goes to showRemainTimeTip, which
                            // throttles the tip and shows it only for configured or fixed minute
                            // values.
                            remainMinutes > 4 -> {
                                Logger.info("游戏剩余时长提示：${remainMinutes}......")
                                showRemainTimeTip(remainMinutes)
                            }
                            else -> {//时间最后1分钟的倒数提示
                                // At 4 minutes or less the countdown starts once the seconds drop
                                // below 120. For example, 90 s starts a 90 s timer whose text
                                // appears from 60 s on. timeWarningShown keeps later results from
                                // restarting it.
                                val switch = result.data?.availablePlaySeconds ?: 0L
                                if (switch < 120L && !timeWarningShown) {
                                    timeWarningShown = true
                                    startCountDown(switch)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // 5007 and 5012 exit at once without regard to billingErrorCount; every other code
            // counts toward the threshold.
            if (result.code == 5007) {
                Logger.info("防沉迷限制......")
                notifyAntiAddictionLimit()
                playGameViewModel.exitGame()
                //埋点记录防沉迷
                AppProcessTrack.trackApiError("billing", result.code.toString(), "1")
            } else if (result.code == 5012) {
                showKickUserDialog(result.message)
                playGameViewModel.exitGame()
            } else { //计费接口错误，退出游戏
                // Because of the pre-increment, the 16th consecutive failure is the first to
                // exceed 15; it shows the error dialog with isWlError false and exits.
                if (++billingErrorCount > 15) {
                    Logger.info("billing接口错误......")
                    val msg = getString(R.string.dialog_content_resource_error, result.code.toString())
                    showGameError(msg, result.code.toString(), "billing request error three times", false)
                    playGameViewModel.exitGame()
                    //埋点记录接口错误
                    AppProcessTrack.trackApiError("billing", result.code.toString(), "1")
                }
            }
        }
    }

    override fun initListeners(savedInstanceState: Bundle?) {
        // A manual close sets noticeDismissed, which stops countdown ticks from sliding the notice
        // back in.
        mBinding.llNoticeContainer.singleClick {
            setNoticeDismissed(true)
            hideNoticeContainer()
        }
        // The root does not consume clicks itself; only the child containers and buttons react.
        mBinding.layoutRoot.isClickable = false
        mBinding.llNoticeWallowContainer.singleClick {
            hideView(mBinding.llNoticeWallowContainer)
        }
        mBinding.includeInstallGuide.tvCancel.setOnClickListener { onInstallGuideOpenClick(it) }
        mBinding.includeInstallGuide.tvOpenGame.setOnClickListener { onInstallGuideLaunchClick(it) }
        mBinding.includeInstallGuide.ivClose.setOnClickListener { onInstallGuideDismissClick(it) }
    }

    private fun onInstallGuideOpenClick(view: View) {
        mBinding.flInstallGuide.visibility = View.GONE
        AppEventTrack.getInstance().trackClickError(PAGE_NAME, "guideApk_0_0", false)
    }

    //引导去游戏打开点击
    private fun onInstallGuideLaunchClick(view: View) {
        try {
            // A launch failure is ignored; the guide is hidden and the click is tracked either
            // way.
            com.blankj.utilcode.util.AppUtils.launchApp(GameManager.getGameInfo()?.packageName)
        } catch (e: Exception) {
        }
        mBinding.flInstallGuide.visibility = View.GONE
        AppEventTrack.getInstance().trackClickError(PAGE_NAME, "guideApk_0_1", false)
    }

    //引导去游戏关闭点击
    private fun onInstallGuideDismissClick(view: View) {
        mBinding.flInstallGuide.visibility = View.GONE
        AppEventTrack.getInstance().trackClickError(PAGE_NAME, "guideApk_0_2", false)
    }
    /**
     * 展示异常错误码处理的提示
     *
     * @param content 提示内容
     * @param errcode 错误码
     * @param message 业务错误信息
     */
    private fun showGameError(content: String, errcode: String, message: String, isWlError: Boolean = true) {
        // This helper and the two that follow only act when the parent is a GameRunningFragment;
        // with any other parent, or none, the call does nothing.
        parentFragment?.takeIf { it is GameRunningFragment }?.run {
            this as GameRunningFragment
            showErrorDialog(content, errcode, message, isWlError)
        }
    }

    // 防沉迷限制，交给父页面处理
    private fun notifyAntiAddictionLimit() {
        parentFragment?.takeIf { it is GameRunningFragment }?.run {
            this as GameRunningFragment
            dismissDialogs()
        }
    }

    private fun notifyTimeExhausted() {
        parentFragment?.takeIf { it is GameRunningFragment }?.run {
            this as GameRunningFragment
            onVipRemainEnd()
        }
    }

    /**
     * 更多时长提示 5, 10, 30 分钟提示，弹出框弹出后自动消失
     *
     * @param min 剩余分钟
     */
    private fun showRemainTimeTip(min: Int) {
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastRemainTipTime
        //间隔小于3分钟不进行提醒
        if (diff < 3 * 60 * 1000)
            return
        // A remaining-time tip replaces any running countdown.
        cancelCountDown()
        mBinding.tvNoticeAction.visibility = View.GONE
        var remindSend = false
        // Config entries whose activateTime equals min take precedence over the built-in text; if
        // several match, the last one sets the text and the button. A null config or no match
        // falls through to the fixed values below.
        gameConfigInfo?.remainTimeTips?.forEach {
            it.run {
                if (activateTime == min) {
                    mBinding.tvNoticeContent.text = content
                    if (guide == 1) {
                        updateActionButton()
                    } else {
                        mBinding.tvNoticeAction.visibility = View.GONE
                    }
                    remindSend = true
                }
            }
        }
        if (remindSend) {
            lastRemainTipTime = System.currentTimeMillis()
            showNoticeWithAutoHide()
            return
        }
        // Without a configured match, only 5, 10 and 30 minutes produce a tip; for example, min 10
        // formats game_remain_time with 10分钟. Any other value shows nothing and leaves
        // lastRemainTipTime unchanged.
        if (min == 5 || min == 10 || min == 30) {
            val minStr = min.toString() + "分钟"
            mBinding.tvNoticeContent.text = getString(R.string.game_remain_time, minStr)
            showNoticeWithAutoHide()
            lastRemainTipTime = System.currentTimeMillis()
        }
    }

    private fun updateActionButton() {
        val gameInfo = GameManager.getGameInfo()
        gameInfo?.run {
            // Publish type 6 offers a download when downloads are not restricted and the game
            // package is not installed; type 7 offers a subscription when the game is not yet
            // subscribed. In every other case the button keeps the GONE state set by
            // showRemainTimeTip.
            if (gamePublishType == 6) {
                if (!AppFeatureUtils.isDownloadRestricted() && !isPackageInstalled(GameManager.getGameInfo()?.packageName)) {
                    mBinding.tvNoticeAction.visibility = View.VISIBLE
                    mBinding.tvNoticeAction.setText(R.string.game_download)
                    mBinding.tvNoticeAction.setBackgroundResource(R.drawable.bg_corner_60_44b1ef_5696f6)
                    mBinding.tvNoticeAction.setOnClickListener { onDownloadClick(it) }
                }
            } else if (gamePublishType == 7) {
                if (!GameManager.isSubscribed()) {
                    mBinding.tvNoticeAction.visibility = View.VISIBLE
                    mBinding.tvNoticeAction.setText(R.string.btn_game_subscribe)
                    mBinding.tvNoticeAction.setBackgroundResource(R.drawable.bg_corner_60_ffa200_ff8311)
                    mBinding.tvNoticeAction.setOnClickListener { onSubscribeClick(it) }
                }
            }
        }
    }

    private fun onSubscribeClick(view: View) {
        gameSubscribeViewModel.subscribeGame()
        hideView(mBinding.llNoticeContainer)

        AppEventTrack.getInstance().trackClickItem("noTimeGuide_1_0", PAGE_NAME)
    }

    //点击预下载
    private fun onDownloadClick(view: View) {
        gameGuideViewModel.dismissGuide()
        hideView(mBinding.llNoticeContainer)

        AppEventTrack.getInstance().trackClickItem("noTimeGuide_0_0", PAGE_NAME)
    }

    /**
     * Read by countdown ticks. It is set by the user's close tap and cleared by dismissNotice or
     * when more than 30 minutes remain.
     */
    fun isNoticeDismissed() = noticeDismissed

    fun setNoticeDismissed(dismissed: Boolean) {
        noticeDismissed = dismissed
    }

    /**
     * 展示提示文案，并自动隐藏
     *
     */
    private fun showNoticeWithAutoHide() {
        showView(mBinding.llNoticeContainer)
        // Each shown notice schedules its own 5-second hide through handler; removeAllNoticeEvent
        // drops these pending hides.
        handler.postDelayed({ hideNoticeAfterDelay() }, 5000L)

        AppEventTrack.getInstance().trackViewItem("noTimeGuide_0_0", PAGE_NAME)
    }

    /**
     * 延时统一隐藏
     *
     */
    private fun hideNoticeAfterDelay() {
        hideView(mBinding.llNoticeContainer)
    }

    /**
     * 防沉迷限制提醒的延时隐藏
     *
     */
    private fun hideWallowNoticeDelayed() {
        hideView(mBinding.llNoticeWallowContainer)

    }

    /**
     * 隐藏容器
     */
    private fun hideNoticeContainer() {
        hideView(mBinding.llNoticeContainer)
    }

    /**
     * 从右侧滑入显示
     */
    private fun showView(view: View) {
        // This helper and hideView do nothing once the fragment has no context, so delayed or
        // event-driven calls after detach never load animations.
        if (context == null) {
            return
        }
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_from_right))
    }

    /**
     * 向右侧滑出隐藏
     */
    private fun hideView(view: View) {
        if (context == null) {
            return
        }
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_to_right))
        view.visibility = View.GONE
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 1分钟内的游戏时长提示，弹出框一直显示，走倒计时
     *
     * @param time 剩余秒数
     */
    private fun startCountDown(time: Long) {
        cancelCountDown()
        // Any earlier timer is replaced first. time is in seconds and the timer ticks once per
        // second. For example, 90 s starts ticks near 90000 ms, but text and visibility change
        // only at 60000 ms or less.
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished <= 60 * 1000) {
                    // Slides the notice back in if an auto-hide or another path hid it, unless the
                    // user closed it.
                    if (mBinding.llNoticeContainer.visibility != View.VISIBLE && !isNoticeDismissed()) {
                        showView(mBinding.llNoticeContainer)
                    }
                    val l = millisUntilFinished / 1000
                    // For example, 45000 ms left shows 45S.
                    mBinding.tvNoticeContent.text = ResUtils.getFormattedString(R.string.game_remain_time, l.toString() + "S")
                    Logger.debug("游戏剩余时长倒计时：${l}S")
                }
            }

            // The end of the timer is handled like exhausted time: hide the notice, call exitGame,
            // then notify the parent.
            override fun onFinish() {
                Logger.info("游戏剩余时长倒计时结束")
                hideView(mBinding.llNoticeContainer)
                playGameViewModel.exitGame()

                notifyTimeExhausted()
            }
        }.start()
    }

    private fun dismissNotice() {
        // Acts only while the notice is visible; when the notice is hidden, the flags and any
        // running countdown stay as they are.
        if (mBinding.llNoticeContainer.visibility != View.VISIBLE) {
            return
        }
        noticeDismissed = false
        timeWarningShown = false
        cancelCountDown()
        hideView(mBinding.llNoticeContainer)
    }

    /**
     * 监听应用安装完成的回调
     *
     */
    @Subscribe(tags = [Tag("app_install_finish")], thread = EventThread.MAIN_THREAD)
    fun onAppInstallFinishEvent(event: AppInstallEvent) {
        val packageName = event.packageName
        val action = event.action
        // Install events are ignored for empty package names, for start types other than 2 and 3,
        // and for packages other than the current game's.
        if (TextUtils.isEmpty(packageName)) {
            return
        }
        if (GameManager.getDataInfo()?.startType != 2 &&
            GameManager.getDataInfo()?.startType != 3) {
            return
        }
        if (packageName.equals(GameManager.getGameInfo()?.packageName)) {
            // The guide appears for any action on the matching package, but the tip text changes
            // only for added or replaced; any other action keeps the previous text.
            mBinding.flInstallGuide.visibility = View.VISIBLE
            if (action == Intent.ACTION_PACKAGE_ADDED) {
                mBinding.includeInstallGuide.tvInstallTip.setText(R.string.tip_app_installed)
            } else if (action == Intent.ACTION_PACKAGE_REPLACED) {
                mBinding.includeInstallGuide.tvInstallTip.setText(R.string.tip_app_replaced)
            }
            AppEventTrack.getInstance().trackViewError(PAGE_NAME, "guideApk_0_0", false)
        }
    }

    @Subscribe(tags = [Tag("buy_vip")], thread = EventThread.MAIN_THREAD)
    fun onTimeReward(event: BuyVipSuccessEvent) {
        // A VIP purchase hides the time notice and resets its warning state through dismissNotice.
        dismissNotice()
    }
    @Subscribe(tags = [Tag("time_reward")], thread = EventThread.MAIN_THREAD)
    fun onTimeRewardMethod(event: TimeRewardEvent) {
        showRewardView(event.durationMessage)
    }

    @Subscribe(tags = [Tag("menu_reward")], thread = EventThread.MAIN_THREAD)
    fun onVideoReward(event: MenuRewardEvent) {
        // Builds the panel from the event's rewardInfo, using the video_reward title and
        // gameDuration as text.
        showRewardView(DurationMessage(ResUtils.getString(R.string.video_reward), "", event.rewardInfo.gameDuration.toString(), event.rewardInfo.isMax))

    }

    private fun onRewardResult(result: ResponseResult<RewardInfo>) {
        val rewardInfo = result.data
        rewardInfo?.run {
            // Only results with from 1 that are not already handled show a reward panel; null data
            // does nothing.
            if (from == 1) {
                if (isDealWith) {
                    return
                }
                showRewardView(DurationMessage(ResUtils.getString(R.string.video_reward), "", gameDuration.toString(), isMax))
            }
        }
    }

    companion object {
        const val PAGE_NAME = "游戏页"

        @JvmStatic
        fun newInstance(args: Bundle = Bundle()): GameTopNoticeFragment {
            val fragment = GameTopNoticeFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
