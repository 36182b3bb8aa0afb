/*
 * Hosts the purchase screen. start() launches it with no transition animation and passes the
 * chosen tab as an intent extra. initView copies that tab into the view model's tabPage and loads
 * the poster. initData adds a single tagged PaymentFragment into the container. Every touch down
 * is also posted on the event bus, and page duration goes to the event tracker after the base
 * class has logged it.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.databinding.ActivityPaymentBinding
import com.zennorio.xianjian.mi.ui.fragment.PaymentFragment
import shared.cloud.game.app.util.PosterLoader
import com.zennorio.xianjian.mi.viewmodel.PaymentViewModel
import com.welbenia.common.mvvm.BaseActivity
import com.welbenia.common.report.AppEventTrack
import unnamed.GameAliveEvent
import com.hwangjr.rxbus.RxBus

class PaymentActivity : BaseActivity<ActivityPaymentBinding>() {
    private val viewModel by viewModels<PaymentViewModel>()

    companion object {
        // Tab indices passed through start(); TAB_FIRST is also the fallback when the extra is
        // absent.
        const val TAB_FIRST = 0
        const val TAB_SECOND = 1

        private const val TAG_FRAGMENT_PAYMENT = "tag_fragment_payment"
        private const val TAB_PAGE_KEY = "tab_page"

        @JvmStatic
        fun start(activity: Activity, tabPage: Int) {
            val intent = Intent(activity, PaymentActivity::class.java)
            intent.putExtra(TAB_PAGE_KEY, tabPage)
            activity.startActivity(intent)
            // Zero for both animation resources makes the new screen appear without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun getLayoutId(bundle: Bundle?): Int? {
        return R.layout.activity_payment
    }

    override fun initView(bundle: Bundle?) {
        val tabIndex = intent.getIntExtra(TAB_PAGE_KEY, TAB_FIRST)
        viewModel.tabPage.value = tabIndex
        PosterLoader.load(this, mBinding.ivPoster)
    }

    override fun initData(bundle: Bundle?) {
        // After recreation the fragment manager restores the tagged fragment itself, so this check
        // keeps a second copy from being stacked into fl_container.
        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_PAYMENT) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, PaymentFragment.create(), TAG_FRAGMENT_PAYMENT)
                .commitAllowingStateLoss()
        }
    }

    override fun initEvents(bundle: Bundle?) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch down is broadcast as user activity
        if (ev.action == MotionEvent.ACTION_DOWN) {
            RxBus.get().post("game_alive", GameAliveEvent())
        }
        // Posting does not consume the event; super still delivers it to the views as usual.
        return super.dispatchTouchEvent(ev)
    }

    override fun logPageDuration(expandTime: Long) {
        super.logPageDuration(expandTime)
        AppEventTrack.instance.trackDuration(tip = "712.0.0.0.17330", pageName = "商品购买页", duration_time = expandTime)
    }

}
