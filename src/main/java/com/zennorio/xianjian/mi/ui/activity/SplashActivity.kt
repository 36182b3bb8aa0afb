/*
 * Launch screen that enables GameManager, sets its channel and runs application init, then goes to
 * the main screen through ARouter. If the agreement has not been accepted yet, a privacy dialog
 * comes first. Accepting it reports consent, runs SDK init once the activity is resumed, and then
 * navigates. finish drops the transition animation.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.manager.AppAgreementHelper
import com.zennorio.xianjian.mi.manager.AppInitManager
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.ui.dialog.PrivacyDialog
import com.zennorio.xianjian.mi.utils.showPrivacyDialog
import com.blankj.utilcode.util.ActivityUtils
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvvm.BaseActivity
import databinding.ActivitySplashBinding
import com.alibaba.android.arouter.launcher.ARouter

class SplashActivity : BaseActivity<ActivitySplashBinding>(){

    companion object {

        fun start(act: Activity?) {
            act ?: return
            act.startActivity(Intent(act, SplashActivity::class.java))
        }
    }

    override fun finish() {
        super.finish()
        // Zero resources disable both the enter and exit animations.
        overridePendingTransition(
            0, 0
        )
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int? {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        GameManager.setEnabled(true)
        GameManager.setChannel("zennoRioMobile")
        MiApplication.getInstance().init()

        if (!AppAgreementHelper.isAgreed()) {
            displayPrivacyDialog(true)
            // Returns here so that navigation waits for the dialog's answer.
            return
        }
        navigateToMain()
    }

    override fun initEvents(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * state true is the first prompt; declining it shows the dialog again with false, and
     * declining that second one calls ActivityUtils.finishAllActivities().
     */
    private fun displayPrivacyDialog(state: Boolean) {
        val dialog = showPrivacyDialog(this, state)
        dialog.setOnAgreeListener {
            confirmPrivacy(dialog)
        }
        dialog.setOnDisagreeListener {
            dialog.dismiss()
            if (state) {
                displayPrivacyDialog(false)
            } else {
                ActivityUtils.finishAllActivities()
            }
        }
        dialog.show(supportFragmentManager)
    }

    private fun confirmPrivacy(dialog : PrivacyDialog) {
        dialog.dismiss()
        // Consent is reported before SDK init starts.
        AppAgreementHelper.report(this,"xiaomigame-sdk", MilinkAccount.getInstance().uuid.toString())
        // launchWhenResumed suspends the block until the lifecycle is at least RESUMED, so SDK
        // init and navigation do not run while the activity is in the background; the block is
        // cancelled if the lifecycle is destroyed.
        lifecycleScope.launchWhenResumed {
            AppInitManager.initSdk(MiApplication.getInstance())
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        // The path matches MainActivity's @Route, and finishing removes the splash screen from the
        // back stack.
        ARouter.getInstance().build("/app/mainActivity").navigation()
        finish()
    }
}
