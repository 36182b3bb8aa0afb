/*
 * Hosts SettingGameOpenTypeFragment in fl_root. The fragment is added only on first creation, and
 * the fragment manager restores it after recreation. The screen attaches to
 * ActivityLifecycleHelper on create and again on every resume, and logs screen metrics on each
 * resume.
 */
package com.cloud.padcloud.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.mobile.R
import com.cloud.padcloud.fragment.SettingGameOpenTypeFragment
import miuix.appcompat.app.AppCompatActivity
import unnamed.ActivityLifecycleHelper
import unnamed.DeviceInfo2
import unnamed.Logger

@Route(path = "/app/padSettingGameOpenTypeActivity")
class PreferenceGameOpenTyeActivity: AppCompatActivity() {

    fun logScreenInfo() {
        Logger.log("ScreenInfo Origin: ${DeviceInfo2.getInstance().getScreenInfo()}")
        val metrics = resources.displayMetrics
        Logger.log("ScreenInfo Current: {densityDpi:${metrics.densityDpi}, density:${metrics.density}, scaledDensity:${metrics.scaledDensity}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pad_activity_setting_game_open_type)
        ActivityLifecycleHelper.attach(this)

        // Skipped on recreation so the restored fragment is not added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_root, SettingGameOpenTypeFragment())
                .commitAllowingStateLoss()
        }
    }

    /**
     * Attaches again on each resume, as onCreate does, and logs the current display metrics.
     */
    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.attach(this)
        logScreenInfo()
    }

}
