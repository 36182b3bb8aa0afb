/*
 * Debug screen that hosts GameOpenTypeFragment in fl_root and logs the origin and current display
 * metrics on every resume.
 */
package com.cloud.padcloud.activity

import android.os.Bundle
import android.view.MenuItem
import com.cloud.mobile.R
import miuix.appcompat.app.AppCompatActivity
import unnamed.Logger
import unnamed.GameOpenTypeFragment
import unnamed.ScreenAdaptHelper
import unnamed.ScreenInfoManager

class PadDebugAppActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pad_activity_setting_game_open_type)

        ScreenAdaptHelper.adapt(this)

        // Added only on first creation, because after recreation the fragment manager restores the
        // fragment and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_root, GameOpenTypeFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()

        // Repeated on every resume, not only in onCreate, and placed before logScreenInfo so the
        // log is written after it runs.
        ScreenAdaptHelper.adapt(this)

        logScreenInfo()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return super.onMenuItemSelected(featureId, item)
    }

    fun logScreenInfo() {
        Logger.log("ScreenInfo Origin: " + ScreenInfoManager.getInstance().getOriginScreenInfo())
        // Current values are read from this activity's resources, for comparison with the origin
        // info logged just above.
        resources.displayMetrics.apply {
            Logger.log(
                "ScreenInfo Current: {densityDpi:$densityDpi, density:$density, scaledDensity:$scaledDensity"
            )
        }
    }
}
