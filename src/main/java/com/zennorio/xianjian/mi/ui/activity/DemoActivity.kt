/*
 * Shows the demo layout with two buttons, each of which reports its own fixed analytics event id
 * through singleClick. The data and event hooks are left empty.
 */
package com.zennorio.xianjian.mi.ui.activity

import com.welbenia.common.utils.singleClick
import android.os.Bundle
import analytics.AnalyticsTracker
import com.zennorio.xianjian.mi.R
import com.welbenia.common.mvvm.BaseActivity
import databinding.ActivityDemoBinding

class DemoActivity : BaseActivity<ActivityDemoBinding>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demo
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnStartGame.singleClick {
            AnalyticsTracker.getInstance().trackEvent("62231634")
        }
        mBinding.btnStartGame2.singleClick {
            AnalyticsTracker.getInstance().trackEvent("62317765")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEvents(savedInstanceState: Bundle?) {
    }
}
