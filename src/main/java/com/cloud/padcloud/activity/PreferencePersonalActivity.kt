/*
 * Shows PersonInfoFragment in preference_container of the pad settings layout and hides that
 * layout's ll_setting section. The fragment is added only on first creation. Any options-item
 * selection is tracked as a back click, and each resume attaches to ActivityLifecycleHelper and
 * logs screen metrics.
 */
package com.cloud.padcloud.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.cloud.padcloud.fragment.PersonInfoFragment
import miuix.appcompat.app.AppCompatActivity
import unnamed.ActivityLifecycleHelper
import unnamed.DeviceInfo2
import unnamed.Logger

class PreferencePersonalActivity: AppCompatActivity() {

    fun logScreenInfo() {
        Logger.log("ScreenInfo Origin: ${DeviceInfo2.getInstance().getScreenInfo()}")
        val metrics = resources.displayMetrics
        Logger.log("ScreenInfo Current: {densityDpi:${metrics.densityDpi}, density:${metrics.density}, scaledDensity:${metrics.scaledDensity}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pad_activity_setting)
        ActivityLifecycleHelper.attach(this)
        // The !! throws if the layout has no ll_setting view.
        findViewById<LinearLayout>(R.id.ll_setting)!!.visibility = View.GONE
        // Skipped on recreation so the restored fragment is not added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.preference_container, PersonInfoFragment())
                .commitAllowingStateLoss()
        }
    }


    /**
     * The item id is not checked, so every options-item selection is tracked as "back" under
     * "userInfo" before the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppEventTrack.getInstance().trackClickItem("back", "userInfo")
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.attach(this)
        logScreenInfo()
    }

}
