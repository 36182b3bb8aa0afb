/*
 * Runs at app launch and decides where the user goes first. On phones it locks the screen to
 * portrait, then marks the global app state ready with a fresh session and registers the tracking
 * parameters. If privacy consent was already given it goes straight home; otherwise it shows the
 * privacy dialog, and only a confirmation there records the consent source and starts AppStartup
 * before going home. navigateToHome picks the tablet or phone MainActivity from DensityManager and
 * closes this screen, and the overridden finish() removes the closing animation.
 */
package com.cloud.mobilecloud.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobile.databinding.ActivitySplashBinding
import com.cloud.platform.showPrivacyDialog
import com.cloud.viewmodel.manager.OneTrackParamsManager
import com.cloud.viewmodel.util.AppPrivacyManager
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseActivity
import com.cloud.mobilecloud.util.WhiteStrips
import unnamed.AppStartup
import unnamed.DensityManager
import unnamed.LaunchTimer
import unnamed.Logger

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablet-level devices keep free rotation; every other device is locked to portrait.
        if (!DensityManager.instance.isTabletLevel()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        LaunchTimer.logElapsed("闪屏")

        // These fields are set before the privacy check, so they are already set even if the user
        // goes on to decline the dialog.
        AppGlobal.instanceLazy.apply {
            ready = true
            refreshSessionId(true)
            sceneType = "zennoRioMobile"
        }

        OneTrackParamsManager.instance.registerTrackParams()

        // In this class, AppStartup.startAsync is called only from the dialog's confirm path, so a
        // user who accepted earlier does not reach it from here.
        if (AppPrivacyManager.isAccepted()) {
            navigateToHome()
        } else {
            displayPrivacyDialog(true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        WhiteStrips.attachActivity(this)
    }

    /**
     * When state is true, this is the first showing. Declining it shows the dialog once more with
     * state false, and declining that second one calls ActivityUtils.finishAllActivities().
     */
    private fun displayPrivacyDialog(state: Boolean) {
        val privacyDialog = showPrivacyDialog(this, state)
        privacyDialog.setConfirmListener {
            privacyDialog.dismiss()
            AppPrivacyManager.recordSource(this,
                "xiaomigame-sdk", MilinkAccount.getInstance().uuid.toString())

            // The block waits until the activity is resumed, so startup and navigation do not run
            // while the screen is in the background.
            lifecycleScope.launchWhenResumed {
                val context = applicationContext
                // The application context is passed here rather than this activity.
                AppStartup.startAsync(context)
                navigateToHome()
            }
        }
        privacyDialog.setNoListener {
            privacyDialog.dismiss()
            if (state) {
                displayPrivacyDialog(false)
            } else {
                ActivityUtils.finishAllActivities()
            }
        }
        privacyDialog.showDialog(supportFragmentManager)
    }

    fun navigateToHome() {
        val deviceType = DensityManager.instance
        Logger.log("deviceType : ${deviceType.getDensity()}")
        // Both branches finish the splash screen, so pressing Back from the home screen does not
        // return here.
        if (deviceType.isTabletLevel()) {
            com.cloud.padcloud.activity.MainActivity.start(this)
            finish()
        } else {
            MainActivity.launch(this)
            finish()
        }
    }

    override fun finish() {
        // Every finish of this activity, including the ones in navigateToHome, closes without a
        // transition animation.
        super.finish()
        overridePendingTransition(0, 0)
    }
}
