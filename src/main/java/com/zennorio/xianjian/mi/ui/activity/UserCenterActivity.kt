/*
 * Builds the account screen in two passes. initData fills the name, ID and avatar at once from the
 * locally held UserAccount. bindUserInfo later sets the VIP label, expiry tip, play time and
 * diamond balance when the view model's userInfo LiveData delivers a non-null result. Each row
 * opens the payment screen, the diamond or time consume records, or feedback, and then sends a
 * click report with its own itemPos. Poster taps are counted in clickCount toward the test screen,
 * and the page view and duration go to the event tracker.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.databinding.ActivityUserCenterBinding
import com.zennorio.xianjian.mi.feedback.FeedbackHelper
import com.zennorio.xianjian.mi.sdk.login.account.UserAccount
import com.cloud.mobilecloud.activity.TestActivity
import shared.cloud.game.app.util.PosterLoader
import com.zennorio.xianjian.mi.viewmodel.UserCenterViewModel
import com.welbenia.common.mvvm.BaseActivity
import com.welbenia.common.report.AppEventTrack
import com.welbenia.common.utils.singleClick
import unnamed.DurationFormatter
import unnamed.Logger
import java.text.SimpleDateFormat

class UserCenterActivity : BaseActivity<ActivityUserCenterBinding>() {
    private val viewModel by viewModels<UserCenterViewModel>()
    /**
     * Holds poster taps since this activity was created; nothing here resets it, so every tap from
     * the tenth on starts TestActivity.
     */
    var clickCount = 0

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UserCenterActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_user_center
    }

    override fun initView(bundle: Bundle?) {
        PosterLoader.load(this, mBinding.ivPoster)
        // The request starts before the observer is attached. LiveData hands a new observer the
        // latest value once the activity is started, so a result posted in between is not lost.
        viewModel.getUserInfo()
        // A failed request posts null (the view model shows the server's message).
        viewModel.userInfo.observe(this) { it?.let { info -> bindUserInfo(info) } }
    }

    override fun initData(bundle: Bundle?) {
        mBinding.tvName.text = UserAccount.getInstance().nickname
        // The user_mi_id format string receives the account's userId as its argument.
        mBinding.tvUserId.text = getString(R.string.user_mi_id, UserAccount.getInstance().userId)
        mBinding.ivAvatar.setImageURI(UserAccount.getInstance().avatar)

        AppEventTrack.instance.trackPV(tip = "712.0.0.0.17334", pageName = "用户中心")
    }

    override fun initEvents(bundle: Bundle?) {
        mBinding.ivBack.singleClick {
            finish()
            overridePendingTransition(0, 0)
        }
        mBinding.tvOpenVip.singleClick {
            // 0 equals PaymentActivity.TAB_FIRST, so the payment screen opens on its first tab.
            PaymentActivity.start(this, 0)
            AppEventTrack.instance.trackClick(
                tip = "712.0.0.0.17333",
                itemPos = "userCenter_0_0",
                pageName = "用户中心",
            )
        }

        mBinding.llUserDb.singleClick {
            ConsumeRecordListActivity.start(this, ConsumeRecordListActivity.ConsumeType.DIAMOND)
            AppEventTrack.instance.trackClick(
                tip = "712.0.0.0.17333",
                itemPos = "userCenter_0_1",
                pageName = "用户中心",
            )
        }
        mBinding.llFreeTime.singleClick {
            ConsumeRecordListActivity.start(this, ConsumeRecordListActivity.ConsumeType.TIME)
            AppEventTrack.instance.trackClick(
                tip = "712.0.0.0.17333",
                itemPos = "userCenter_0_2",
                pageName = "用户中心",
            )
        }

        mBinding.llFeedback.singleClick {
            // Feedback is opened with the application instance as context rather than this
            // activity.
            FeedbackHelper.openFeedback(MiApplication.instance)
            AppEventTrack.instance.trackClick(
                tip = "712.0.0.0.17333",
                itemPos = "userCenter_0_3",
                pageName = "用户中心",
            )
        }

        // Every tap goes to onLogoClick, which counts it toward the test screen.
        mBinding.ivPoster.setOnClickListener {
            onLogoClick(it)
        }
    }

    override fun logPageDuration(expandTime: Long) {
        super.logPageDuration(expandTime)
        AppEventTrack.instance.trackDuration(tip = "712.0.0.0.17330", pageName = "用户中心", duration_time = expandTime)
    }

    // Ten or more taps on the poster open the test screen
    private fun onLogoClick(view: View) {
        clickCount++
        if (clickCount >= 10) {
            startActivity(Intent(this, TestActivity::class.java))
        }
    }

    private fun bindUserInfo(model: UserInfoBean) {
        if (model.isVip) {
            mBinding.tvOpenVip.text = getString(R.string.home_vip_review)
            mBinding.ivVip.setImageResource(R.drawable.icon_user_vip_light)
            model.vipResources?.let {
                // A zero or negative timestamp leaves tvVipTip with its layout text. Otherwise the
                // Long is formatted as epoch milliseconds in the device time zone, so 86,400,000
                // gives 1970-01-02 under UTC.
                if (it.expirationTimestamp > 0) {
                    val text = SimpleDateFormat("yyyy-MM-dd").format(it.expirationTimestamp)
                    mBinding.tvVipTip.text = getString(R.string.home_vip_tip3, text)
                }
            }

            // With no play-time resource, a literal zero is shown instead of a formatted duration.
            if (model.gameTimeResources == null) {
                mBinding.tvTime.text = "0"
            } else {
                Logger.d(DurationFormatter.formatHoursMinutes(model.gameTimeResources!!.remainQuantity))
                mBinding.tvTime.text = DurationFormatter.formatHoursMinutes(model.gameTimeResources!!.remainQuantity)
            }
        } else {
            mBinding.tvOpenVip.text = getString(R.string.home_open_vip_tip)
            // INVISIBLE hides the VIP badge but keeps its space in the layout.
            mBinding.ivVip.visibility = View.INVISIBLE
            mBinding.tvVipTip.text = getString(R.string.user_vip_open_tip)
            mBinding.tvTime.text = getString(R.string.home_vip_tip2)
        }
        // The diamond balance is set in both branches, for VIP and non-VIP users alike.
        mBinding.tvDiamond.text = model.dbBalance.toString()
    }

}
