/*
 * Hosts the game launch screen: it shows a settings-style layout, applies window settings and, on
 * first creation, places a GameStartFragment in the preference container. Window settings are
 * applied again on every resume, and the original and current screen density values are then
 * logged.
 */
package com.cloud.padcloud.activity

import android.os.Bundle
import com.cloud.mobile.R
import com.cloud.padcloud.fragment.GameStartFragment
import miuix.appcompat.app.AppCompatActivity
import unnamed.DeviceInfo2
import unnamed.Logger
import unnamed.OrientationHelper
import unnamed.ScreenConfigCallback
import unnamed.WindowHelper

class GameStartActivity : AppCompatActivity(), ScreenConfigCallback {
    override fun isImmersive(): Boolean = true
    override val screenOrientation: Int
        get() = OrientationHelper.screenOrientation(this)

    companion object

    /**
     * Logs the screen info from DeviceInfo2 next to the density values now in resources, so the
     * two can be compared.
     */
    private fun logScreenInfo() {
        Logger.log(
            "ScreenInfo Origin: ${
                DeviceInfo2.getInstance().getScreenInfo()
            }"
        )
        val displayMetrics = resources.displayMetrics
        Logger.log(
            "ScreenInfo Current: {" +
                    "densityDpi:${displayMetrics.densityDpi}, " +
                    "density:${displayMetrics.density}, " +
                    "scaledDensity:${displayMetrics.scaledDensity}"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pad_activity_setting)
        WindowHelper.applyWindowSettings(this)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.preference_container, GameStartFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        WindowHelper.applyWindowSettings(this)
        logScreenInfo()
    }

}
