package com.cloud.mobilecloud.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cloud.mobile.R
import com.cloud.mobilecloud.fragment.PersonInfoFragment
import com.welbenia.common.manager.MilinkAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.SettingPreferenceFragment

/**
 * The settings screen opens on the settings list with the app version; asked for the
 * personal page it shows that instead. Signed out, the exit-login button stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class SettingScreenTest {

    @Before
    fun signedOut() {
        // The account outlives a single test (static and stored): start signed out.
        MilinkAccount.clearSession()
    }

    @Test
    fun settingsOpenOnTheSettingsList() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("setting_fragment") is SettingPreferenceFragment)
        assertTrue(activity.findViewById<TextView>(R.id.current_version)!!.text.startsWith("版本号："))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.exit_login)!!.visibility)
    }

    @Test
    fun personalPageWhenAskedFor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java)
            .putExtra("show_fragment", "personal_fragment")
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("personal_fragment") is PersonInfoFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_setting)!!.visibility)
    }
}
