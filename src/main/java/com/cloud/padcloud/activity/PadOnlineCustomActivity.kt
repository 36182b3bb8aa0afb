/*
 * Shows the online customer service page as a fragment in fl_root. createFragment builds it from a
 * localized title and CloudEnvironment.customUrl, passed as "title" and "url". The fragment is
 * added only on first creation, because after recreation the fragment manager restores it. The
 * screen attaches to ActivityLifecycleHelper in both onCreate and onResume, and logs screen
 * metrics on every resume.
 */
package com.cloud.padcloud.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.mobile.R
import com.cloud.padcloud.dialog.OnlineCustomerServiceDialog
import miuix.appcompat.app.AppCompatActivity
import unnamed.ActivityLifecycleHelper
import unnamed.CloudEnvironment
import unnamed.DeviceInfo2
import unnamed.Logger
import unnamed.ResUtils

@Route(path = "/app/padCustomerServiceActivity")
class PadOnlineCustomActivity : AppCompatActivity() {

    private fun logScreenInfo() {
        Logger.log("ScreenInfo Origin: ${DeviceInfo2.getInstance().getScreenInfo()}")
        val metrics = resources.displayMetrics
        Logger.log("ScreenInfo Current: {densityDpi:${metrics.densityDpi}, density:${metrics.density}, scaledDensity:${metrics.scaledDensity}}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the game open type layout for its fl_root container.
        setContentView(R.layout.pad_activity_setting_game_open_type)
        ActivityLifecycleHelper.attach(this)
        // Adding again after recreation would put a second copy over the restored fragment.
        if (savedInstanceState == null) {
            val fragment: Fragment = createFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_root, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.attach(this)
        logScreenInfo()
    }

    /**
     * The URL is read from CloudEnvironment when the fragment is built, not when it is shown.
     */
    private fun createFragment(): Fragment {
        val title = ResUtils.getString(R.string.base_custom_url_title)
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", CloudEnvironment.customUrl)
        return OnlineCustomerServiceDialog.newInstance(bundle)
    }
}
