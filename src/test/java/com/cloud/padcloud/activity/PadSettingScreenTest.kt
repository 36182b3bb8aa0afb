package com.cloud.padcloud.activity

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobile.R
import com.cloud.padcloud.dialog.OnlineCustomerServiceDialog
import com.cloud.padcloud.fragment.PersonInfoFragment
import com.cloud.test.DataTestSupport
import com.cloud.test.TabletDevice
import com.welbenia.common.manager.AccountManger
import miuix.preference.TextPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CloudEnvironment
import unnamed.SettingsFragment

/**
 * On a tablet: the settings list shows the version and the sign-out button, opens the
 * open-type page (where a Game Center that can start cloud games on tablets may be chosen) and
 * the online support page, which loads the support address; the personal page shows the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
class PadSettingScreenTest {

    @get:Rule
    val tablet = TabletDevice()

    @Before
    fun signedInOnThisApplication() {
        DataTestSupport.restartRouter()
        AccountManger.getInstance().saveAccount(DataTestSupport.signIn())
    }

    @Test
    fun settingsOpenTheOpenTypeAndSupportPages() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(PreferenceSettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.requireViewById<TextView>(R.id.current_version).text.startsWith("版本号："))
        assertEquals(View.VISIBLE, settings.requireViewById<View>(R.id.exit_login).visibility)
        val list = settings.supportFragmentManager.findFragmentByTag("tag_setting") as SettingsFragment
        assertTrue(list.isVisible)

        // A Game Center that can start cloud games on tablets.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.xiaomi.gamecenter"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.xiaomi.gamecenter"
                metaData = Bundle().apply { putInt("gc.supportZennoRioPadExternalCallVersion", 1) }
            }
        })
        AppGlobal.getInstance().setOpenGameInner(true)
        list.findPreference<Preference>("startType")!!.performClick()
        val openTypeIntent = shadowOf(app).nextStartedActivity
        assertEquals(PreferenceGameOpenTyeActivity::class.java.name, openTypeIntent.component?.className)
        val openType = Robolectric.buildActivity(PreferenceGameOpenTyeActivity::class.java, openTypeIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val types = openType.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()
        val gameCenter = types.findPreference<CheckBoxPreference>("gamecenter_open")!!
        assertTrue(gameCenter.isEnabled && !gameCenter.isChecked)
        gameCenter.performClick()
        assertTrue(gameCenter.isChecked)
        assertTrue(!types.findPreference<CheckBoxPreference>("cloud_game_open")!!.isChecked)
        assertTrue(!AppGlobal.getInstance().isOpenGameInner)

        list.findPreference<Preference>("onlineCustomer")!!.performClick()
        val supportIntent = shadowOf(app).nextStartedActivity
        assertEquals(PadOnlineCustomActivity::class.java.name, supportIntent.component?.className)
        val support = Robolectric.buildActivity(PadOnlineCustomActivity::class.java, supportIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = support.supportFragmentManager.fragments.filterIsInstance<OnlineCustomerServiceDialog>().single()
        val web = dialog.requireView().requireViewById<WebView>(R.id.web_view)
        DataTestSupport.await { shadowOf(web).lastLoadedUrl == CloudEnvironment.customUrl }

        // A failed load swaps the page for the fail view only while the device is offline.
        val favicon = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("${CloudEnvironment.customUrl}favicon.ico")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.onReceivedError(web, favicon, null)
        repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(View.VISIBLE, web.visibility)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        shadowOf(web).webViewClient.onReceivedError(web, favicon, null)
        DataTestSupport.await { web.visibility == View.GONE }
    }

    @Test
    fun personalPageShowsTheAccount() {
        val personal = Robolectric.buildActivity(PreferencePersonalActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, personal.requireViewById<View>(R.id.ll_setting).visibility)
        val page = personal.supportFragmentManager.fragments.filterIsInstance<PersonInfoFragment>().single()
        assertEquals("101", page.findPreference<TextPreference>("fuid")!!.text.toString())
        // User 101 has not verified a real name.
        val realName = page.findPreference<TextPreference>("realName")!!
        DataTestSupport.await { realName.text?.toString() == personal.getString(R.string.not_real_name_state) }
    }
}
