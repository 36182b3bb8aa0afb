/*
 * Turns the billing poll results from an activity-scoped view model into notices at the top of the
 * game screen: an anti-addiction warning, reward banners, remaining-time tips and a final
 * per-second countdown. It also shows an app-install prompt driven by bus events.
 * observerGameBilling is the hub. Error codes stop polling or hand off to a parent
 * GameRunningFragment, while a success resets the error counter and picks a notice from the
 * minutes left. Flags and lastRemainTipTime keep notices from repeating, delayed hides are posted
 * on handler, and the timer and receiver are released in onReleaseResource.
 */
package com.cloud.mobilecloud.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.core.bean.DurationMessage
import com.cloud.core.bean.GameBilling
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.databinding.FragmentGameTopNoticeBinding
import com.cloud.mobilecloud.dialog.dialogcenter.CommonDialogCenter
import com.cloud.mobilecloud.util.AppInstalledBroadcastReceiver
import com.cloud.viewmodel.GameGuideViewModel
import com.cloud.viewmodel.GameSubscribeViewModel
import com.cloud.viewmodel.platform.RewardVideoAdViewModel
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.event.BuyVipSuccessEvent
import com.zennorio.xianjian.mi.bean.event.MenuRewardEvent
import com.zennorio.xianjian.mi.bean.event.RemoveNoticeEvent
import com.zennorio.xianjian.mi.bean.event.TimeRewardEvent
import com.welbenia.common.mvi.base.BaseFragment
import com.welbenia.common.utils.singleClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import unnamed.AppInstallFinishEvent
import unnamed.ZennoRioLogger
import unnamed.GameSchemeHelper
import unnamed.GameStatusViewModel
import unnamed.PackageUtils
import unnamed.ResUtils

/**
 * 游戏顶部提示区
 * 包含：1.防沉迷提醒 2.时长奖励提示 3.游戏剩余时长提醒 4.应用安装提示
 */
class GameTopNoticeFragment : BaseFragment<FragmentGameTopNoticeBinding>() {
  // 剩余时长倒计时
  private var countDownTimer: CountDownTimer? = null
  /**
   * Set once and never cleared here, so the anti-addiction warning appears at most once per
   * fragment instance.
   */
  private var wallowWarningShown = false // 是否已显示防沉迷警告
  /**
   * Guards startCountdown so only one countdown starts; it is cleared when minutes exceed 30 or
   * when hideNoticeIfVisible runs on a visible notice.
   */
  private var lowTimeWarningShown = false // 是否已显示低时长警告
  /**
   * Wall-clock millis of the last remaining-time tip; starting at 0 lets the first tip through the
   * 3-minute throttle in showRemainTimeTip.
   */
  private var lastRemainTipTime: Long = 0 // 上次游戏剩余时长提醒的时间
  /**
   * Read once in initData; when null, showRemainTimeTip only has its 5/10/30-minute fallback
   * texts.
   */
  private var gameConfigInfo: GameConfigInfo? = null
  // 计费轮询错误次数
  private var billingErrorCount = 0
  /**
   * Registered in initData only when null, and unregistered and cleared in onReleaseResource.
   */
  private var appInstallReceiver: AppInstalledBroadcastReceiver? = null
  /**
   * Set when the user taps the notice; while true, the countdown will not bring the notice back.
   */
  var noticeDismissed = false  // 用户是否点击了关闭

  /**
   * Activity-scoped, so this state is shared with other fragments of the same activity that
   * request the same view model.
   */
  private val billingViewModel: GameStatusViewModel by activityViewModels()
  private val subscribeViewModel: GameSubscribeViewModel by activityViewModels()
  private val guideViewModel: GameGuideViewModel by activityViewModels()
  private val rewardVideoViewModel: RewardVideoAdViewModel by activityViewModels()

  companion object {
    @JvmStatic
    fun newInstance(args: Bundle = Bundle()) = GameTopNoticeFragment().apply {
      arguments = args
    }
  }

  /**
   * Both observers use the fragment itself as lifecycle owner, so they stay bound for the
   * fragment's whole lifecycle rather than the view's.
   */
  override fun initData(savedInstanceState: Bundle?) {
    // 游戏计费管理
    billingViewModel.getBillingLiveData()
      .observe(this) { result: ApiResponse<GameBilling?> -> observerGameBilling(result) }

    gameConfigInfo = GameConfigManager.instance.loadGameConfig()

    // The null check keeps a second initData call from registering another receiver.
    if (appInstallReceiver == null) {
      appInstallReceiver = AppInstalledBroadcastReceiver().also {
        it.register()
      }
    }

    rewardVideoViewModel.rewardLiveData
      .observe(this) { handleRewardResponse(it) }
  }

  override fun initView(savedInstanceState: Bundle?) {
    // Stays hidden until showRemainTimeTip finds a configured tip with guide == 1.
    binding.tvPaymentRecharge.isVisible = false
  }

  override fun initListener(savedInstanceState: Bundle?) {
    // 游戏剩余时长提醒相关事件
    binding.llNoticeContainer.singleClick {
        noticeDismissed = true
        hideNoticeContainer()
      }
    // The container itself ignores taps; only its child views react.
    binding.afContainer.isClickable = false

    binding.llNoticeWallowContainer.singleClick {
        hideViewWithAnimation(binding.llNoticeWallowContainer)
      }

    binding.icInstallTip.apply {
      tvLeftButton.setOnClickListener { onInstallTipCancel(it) }
      tvRightButton.setOnClickListener { onInstallTipConfirm(it) }
      ivClose.setOnClickListener { onInstallTipClose(it) }
    }
  }

  /**
   * 处理游戏计费信息
   */
  private fun observerGameBilling(result: ApiResponse<GameBilling?>) {
    // Every failure returns early, so no notice state changes on error responses.
    if (!result.isSucceed()) {
      // 防沉迷限制
      if (result.code == 5007) {
        ZennoRioLogger.info("防沉迷限制......")
        notifyParentAddictionLimit()
        // 停止轮询
        billingViewModel.stopBillingPolling()
        AppProcessTrack.reportApiError(
          "billing",
          result.code.toString(),
          "1"
        )
      } else if (result.code == 5012) {
        // Code 5012 shows the kick dialog with the server message and stops polling.
        showKickUserDialog(result.message)
        // 停止轮询
        billingViewModel.stopBillingPolling()
      } else {
        billingErrorCount += 1
        // A strict greater-than, so with errors on every poll the 16th consecutive one shows the
        // error dialog and stops polling.
        if (billingErrorCount > 15) {
          ZennoRioLogger.info("billing接口错误......")
          val errorMessage = getString(
            R.string.dialog_content_resource_error,
            result.code.toString()
          )
          showErrorTip(
            errorMessage, result.code.toString(), "billing request error three times", false
          )
          // 停止轮询
          billingViewModel.stopBillingPolling()
          AppProcessTrack.reportApiError(
            "billing",
            result.code.toString(),
            "1"
          )
        }
      }
      return
    }

    // 接口正常
    billingErrorCount = 0
    // A success with no data exits here, after the error counter has already been reset.
    val response = result.data ?: return
    // 消费权益
    val rightData = response.spendingRight
    UserInfoManager.getInstance().setSpendingRight(rightData)

    rightData?.let {
      // A spending right with resourceId 500 clears any remaining-time notice.
      if (it.resourceId == 500) {
        hideNoticeIfVisible()
      }
    }
    // 奖励提示
    val reward = response.durationMessage
    // A reward message in the response takes the same path as the bus reward events.
    if (reward != null) {
      showRewardView(reward)
    }

    // 防沉迷限制
    if (response.leftMillis > 1 * 60 * 1000 && response.leftMillis < 60 * 5 * 1000 && !wallowWarningShown) {
      wallowWarningShown = true
      ZennoRioLogger.info("防沉迷限制提醒......")
      showViewWithAnimation(binding.llNoticeWallowContainer)
      handler.postDelayed({ hideWallowContainer() }, 10000)
    }

    // Time is treated as running out when no seconds remain, or when a VIP user has a null
    // spending right; both end in the else branch.
    if (response.availablePlaySeconds > 0
      && (!UserInfoManager.getInstance().isVip()
          || response.spendingRight != null)
    ) {
      // VIP users who reach here, meaning they hold a spending right, get no remaining-time tips.
      if (!UserInfoManager.getInstance().isVip()) {
        val availablePlayMinutes = response.availablePlayMinutes
        // More than 30 minutes resets the dismissal, the countdown flag and the timer, so tips can
        // start again if time later drops.
        if (availablePlayMinutes > 30) {
          noticeDismissed = false
          lowTimeWarningShown = false
          cancelCountdownTimer()
        } else if (availablePlayMinutes > 4) {
          ZennoRioLogger.info("游戏剩余时长提示：" + availablePlayMinutes + "......")
          showRemainTimeTip(availablePlayMinutes)
        } else {
          val availablePlaySeconds = response.availablePlaySeconds
          // With 4 minutes or less, nothing happens until seconds drop below 120; for example, 100
          // seconds starts a 100-second countdown once.
          if (availablePlaySeconds < 120 && !lowTimeWarningShown) {
            lowTimeWarningShown = true
            startCountdown(availablePlaySeconds)
          }
        }
      }
    } else {
      ZennoRioLogger.info("游戏时间耗尽......")
      billingViewModel.stopBillingPolling()
      notifyParentGameTimeUp()
    }
  }

  private fun showRewardView(durationMessage: DurationMessage?) {
    // launchWhenResumed delays the banner until the fragment is resumed, then hides the
    // remaining-time notice so the two do not overlap.
    lifecycleScope.launchWhenResumed {
      durationMessage?.run {
        binding.viewFreeReward.apply {
          bindMessage(this@run)
          playEnterAnimation()
        }
        hideNoticeIfVisible()
      }
    }
  }

  private fun showErrorTip(
    content: String,
    errCode: String,
    message: String,
    isWlError: Boolean
  ) {
    // When the parent is not a GameRunningFragment, no error dialog is shown at all.
    if (parentFragment is GameRunningFragment) {
      (parentFragment as GameRunningFragment).showErrorDialog(
        content,
        errCode,
        message,
        isWlError
      )
    }
  }

  /**
   * 激励视频奖励结果
   */
  private fun handleRewardResponse(it: ApiResponse<RewardInfo>) {
    val reward = it.data
    // Only rewards with from == 1 that are not yet marked isDealWith become a banner.
    if (reward != null
      && reward.from == 1
    ) {
      if (reward.isDealWith) return
      // 视频奖励处理
      val durationMessage = DurationMessage(
        ResUtils.getString(R.string.video_reward), "",
        reward.gameDuration.toString(), reward.isMax, ""
      )
      showRewardView(durationMessage)
    }
  }

  /**
   * 视频激励领取游戏时长成功通知事件
   */
  @Subscribe(tags = [Tag("menu_reward")], thread = EventThread.MAIN_THREAD)
  fun onVideoReward(e: MenuRewardEvent) {
    // Unlike handleRewardResponse, this path shows the banner without checking from or isDealWith.
    val reward = e.rewardInfo
    // 视频奖励处理
    val durationMessage = DurationMessage(
      ResUtils.getString(R.string.video_reward), "",
      reward.gameDuration.toString(), reward.isMax, ""
    )
    showRewardView(durationMessage)
  }

  /**
   * 游戏时长奖励领取通知事件
   */
  @Subscribe(tags = [Tag("time_reward")], thread = EventThread.MAIN_THREAD)
  fun onTimeRewardMethod(e: TimeRewardEvent) {
    showRewardView(e.durationMessage)
  }

  /**
   * 购买会员成功通知事件
   */
  @Subscribe(tags = [Tag("buy_vip")], thread = EventThread.MAIN_THREAD)
  fun onTimeReward(e: BuyVipSuccessEvent) {
    // A VIP purchase removes the remaining-time notice.
    hideNoticeIfVisible()
  }


  /**
   * 预约按钮点击
   */
  private fun onSubscribeGuideClick(view: View) {
    // The tip is hidden right after the subscribe call starts, without waiting for its result.
    subscribeViewModel.subscribeMake()
    hideViewWithAnimation(binding.llNoticeContainer)
    AppEventTrack.getInstance().trackClickItem(
      "noTimeGuide_1_0",
      "游戏页"
    )
  }

  private fun onGuideClick(view: View) {
    guideViewModel.downloadGame()
    // 隐藏提示框
    hideViewWithAnimation(binding.llNoticeContainer)
    AppEventTrack.getInstance().trackClickItem(
      "noTimeGuide_0_0",
      "游戏页"
    )
  }

  private fun showNoticeContainer() {
    showViewWithAnimation(binding.llNoticeContainer)
    // Posted on handler, so removeAllNoticeEvent cancels this 5-second auto-hide.
    handler.postDelayed({ hideNoticeContainerDelayed() }, 5000)

    AppEventTrack.getInstance().trackViewItem(
      "noTimeGuide_0_0",
      "游戏页"
    )
  }

  /**
   * 动画显示指定view
   *
   * @param view View
   */
  private fun showViewWithAnimation(view: View) {
    // Without a context, the view keeps its current visibility.
    if (context == null) return
    view.isVisible = true
    view.startAnimation(
      AnimationUtils.loadAnimation(
        context,
        R.anim.slide_from_right
      )
    )
  }

  /**
   * 隐藏游戏提醒
   */
  fun hideNoticeIfVisible() {
    // When the notice is already hidden, the flags and timer are left untouched, so a dismissal
    // made earlier stays in force.
    if (binding.llNoticeContainer.visibility != View.VISIBLE) return
    noticeDismissed = false
    lowTimeWarningShown = false
    cancelCountdownTimer()
    hideViewWithAnimation(binding.llNoticeContainer)
  }

  /**
   * 延时隐藏游戏提醒
   */
  private fun hideNoticeContainerDelayed() {
    hideViewWithAnimation(binding.llNoticeContainer)
  }

  /**
   * 隐藏游戏提醒
   */
  private fun hideNoticeContainer() {
    hideViewWithAnimation(binding.llNoticeContainer)
  }

  private fun showKickUserDialog(kickUserMsg: String?) {
    var content = kickUserMsg
    // Null or empty server text is replaced by a fixed message, so the dialog always has content.
    if (TextUtils.isEmpty(content)) {
      content = "由于游戏服务出现问题，本次游戏已结束"
    }
    CommonDialogCenter.instance
      .showKickedDialog(content ?: "", this) { }
  }

  /**
   * Stops the countdown so onFinish cannot fire after release, then unregisters the receiver.
   */
  override fun onReleaseResource() {
    super.onReleaseResource()
    cancelCountdownTimer()
    appInstallReceiver?.unregister()
    appInstallReceiver = null
  }

  /**
   * 防沉迷限制，通知父页面
   */
  private fun notifyParentAddictionLimit() {
    if (parentFragment is GameRunningFragment) {
      (parentFragment as GameRunningFragment).cancelAllDialogs()
    }
  }

  /**
   * 低时长提示
   */
  private fun showRemainTimeTip(min: Int) {
    // Throttles tips to one per 3 minutes; for example, a tip at 10 minutes suppresses any tip
    // from polls in the next 3 minutes.
    if (System.currentTimeMillis() - lastRemainTipTime < 3 * 60 * 1000) {
      return
    }
    cancelCountdownTimer()
    binding.tvPaymentRecharge.isVisible = false
    var isTipped = false
    // Every configured tip whose activateTime equals min is applied, so the last match decides the
    // text and the button.
    gameConfigInfo?.remainTimeTips?.also { tips ->
      for (tip in tips) {
        if (tip.activateTime == min) {
          binding.tvRemainTime.text = tip.content
          if (tip.guide == 1) {
            showRechargeButton()
          } else {
            binding.tvPaymentRecharge.isVisible = false
          }
          isTipped = true
        }
      }
    }
    if (isTipped) {
      lastRemainTipTime = System.currentTimeMillis()
      showNoticeContainer()
      return
    }
    // Without a configured match, only 5, 10 and 30 minutes get the default text; other minute
    // values show nothing.
    if (min == 5 || min == 10 || min == 30) {
      binding.tvRemainTime.text =
        getString(R.string.game_remain_time, "$min" + "分钟")
      showNoticeContainer()
      lastRemainTipTime = System.currentTimeMillis()
    }
  }

  /**
   * 游戏时间耗尽
   */
  private fun notifyParentGameTimeUp() {
    if (parentFragment is GameRunningFragment) {
      (parentFragment as GameRunningFragment).showTimeoutExitDialog()
    }
  }

  /**
   * Safe to call repeatedly; a null timer makes this a no-op.
   */
  private fun cancelCountdownTimer() {
    if (countDownTimer != null) {
      countDownTimer!!.cancel()
      countDownTimer = null
    }
  }

  /**
   * 游戏时长倒计时提醒
   */
  private fun startCountdown(time: Long) {
    cancelCountdownTimer()
    // Ticks every second but only acts in the final minute: a 100 s countdown stays silent for
    // about 40 ticks, then updates the text each second.
    countDownTimer = object : CountDownTimer(time * 1000L, 1000L) {
      override fun onTick(millisUntilFinished: Long) {
        if (millisUntilFinished <= 1 * 60 * 1000) {
          // The notice is shown again in the last minute unless the user closed it.
          if (binding.llNoticeContainer.visibility != View.VISIBLE) {
            // 剩余一分钟以内且用户未关闭时再次显示提示框
            if (!noticeDismissed) {
              showViewWithAnimation(binding.llNoticeContainer)
            }
          }

          binding.tvRemainTime.text =
            ResUtils.getFormattedString(
              R.string.game_remain_time,
              (millisUntilFinished / 1000).toString() + "S"
            )
          ZennoRioLogger.debug("游戏剩余时长倒计时：" + millisUntilFinished / 1000 + "S")
        }
      }

      // When the countdown ends, polling stops and the parent shows the time-out exit dialog.
      override fun onFinish() {
        ZennoRioLogger.info("游戏剩余时长倒计时结束")
        hideViewWithAnimation(binding.llNoticeContainer)
        // 停止轮询
        billingViewModel.stopBillingPolling()
        notifyParentGameTimeUp()
      }
    }.start()
  }

  /**
   * 应用安装提示
   *
   * @param event 应用安装完成事件
   */
  @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("app_install_finish")])
  fun onAppInstallFinishEvent(event: AppInstallFinishEvent) {
    val packageName = event.packageName
    val actionName = event.action
    // Events without a package name are ignored.
    if (TextUtils.isEmpty(packageName)) {
      return
    }
    val startType = GameSchemeHelper.getDataInfo()
    // The prompt is only for start types 2 or 3, and only for this game's own package.
    if (startType != null && startType.startType == 2 ||
      GameSchemeHelper.getDataInfo()?.startType == 3
    ) {
      if (packageName.equals(GameInfoManager.getInstance().getPackageName())) {
        binding.flAppInstallTip.isVisible = true
        // Other actions keep whatever text the prompt already had.
        if (actionName == Intent.ACTION_PACKAGE_ADDED) {
          binding.icInstallTip.tvContent.setText(R.string.tip_app_installed)
        } else if (actionName == Intent.ACTION_PACKAGE_REPLACED) {
          binding.icInstallTip.tvContent.setText(R.string.tip_app_replaced)
        }
        AppEventTrack.getInstance().trackViewError(
          "游戏页",
          "guideApk_0_0",
          false
        )
      }
    }
  }

  /**
   * 剩余时长提示中的引导按钮（下载或预约）
   */
  private fun showRechargeButton() {
    // No stored game info means no guide button.
    val gameInfo = GameInfoManager.getInstance().restoreGameInfo() ?: return
    val launchType = gameInfo.gamePublishType
    // Publish type 6 offers a download if downloads are allowed and the app is not installed, type
    // 7 offers a subscription if not yet subscribed, and other types get no button.
    if (launchType == 6) {
      if (!GameSchemeHelper.isDownloadDisabled()
        && !PackageUtils.isInstalled(
          GameInfoManager.getInstance().getPackageName()
        )
      ) {
        binding.tvPaymentRecharge.isVisible = true
        binding.tvPaymentRecharge.setText(R.string.game_download)
        binding.tvPaymentRecharge.setBackgroundResource(R.drawable.bg_corner_60_44b1ef_5696f6)
        binding.tvPaymentRecharge.setOnClickListener { onGuideClick(it) }
      }
    } else if (launchType == 7) {
      if (!GameInfoManager.getInstance().isSubscribed()) {
        binding.tvPaymentRecharge.isVisible = true
        binding.tvPaymentRecharge.setText(R.string.btn_game_subscribe)
        binding.tvPaymentRecharge.setBackgroundResource(R.drawable.bg_corner_60_ffa200_ff8311)
        binding.tvPaymentRecharge.setOnClickListener { onSubscribeGuideClick(it) }
      }
    }
  }

  /**
   * 隐藏防沉迷提示
   */
  private fun hideWallowContainer() {
    hideViewWithAnimation(binding.llNoticeWallowContainer)
  }

  /**
   * 安装提示取消
   */
  private fun onInstallTipCancel(view: View) {
    binding.flAppInstallTip.isVisible = false
    AppEventTrack.getInstance().trackClickError(
      "游戏页",
      "guideApk_0_0",
      false
    )
  }

  /**
   * 安装提示确认
   */
  private fun onInstallTipConfirm(view: View) {
    // A failed launch is only logged; the prompt still closes and the click is tracked.
    try {
      AppUtils.launchApp(GameInfoManager.getInstance().getPackageName())
    } catch (e: Exception) {
      e.printStackTrace()
    }
    binding.flAppInstallTip.isVisible = false
    AppEventTrack.getInstance().trackClickError(
      "游戏页",
      "guideApk_0_1",
      false
    )
  }

  /**
   * 应用安装提示框关闭按钮
   */
  private fun onInstallTipClose(view: View) {
    binding.flAppInstallTip.isVisible = false
    AppEventTrack.getInstance().trackClickError(
      "游戏页",
      "guideApk_0_2",
      false
    )
  }

  /**
   * 隐藏指定View
   *
   * @param view View
   */
  private fun hideViewWithAnimation(view: View) {
    if (context == null) return
    view.startAnimation(
      AnimationUtils.loadAnimation(
        context,
        R.anim.slide_to_right
      )
    )
    // The view is hidden as soon as the exit animation starts.
    view.isVisible = false
  }

  /**
   * 游戏内移除所有提示
   * @param event 移除提示事件
   */
  @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("game_top_notice_clear")])
  fun removeAllNoticeEvent(event: RemoveNoticeEvent) {
    // The timer is cancelled but the reference is kept, so a later cancelCountdownTimer simply
    // cancels it again.
    countDownTimer?.cancel()
    // Drops every pending callback on handler, including the delayed notice and wallow hides,
    // which is why both containers are hidden directly below.
    handler.removeCallbacksAndMessages(null)
    if (binding.llNoticeContainer.visibility == View.VISIBLE) {
      hideViewWithAnimation(binding.llNoticeContainer)
    }
    if (binding.llNoticeWallowContainer.visibility == View.VISIBLE) {
      hideViewWithAnimation(binding.llNoticeWallowContainer)
    }
  }
}
