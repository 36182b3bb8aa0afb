package com.cloud.mobilecloud.activity.pad

import unnamed.BaseApplication
import android.os.Looper
import android.webkit.WebView
import com.cloud.mobilecloud.R
import com.cloud.test.DataTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import unnamed.CloudEnvironment
import unnamed.RealNameDialogFragment

/**
 * On a tablet: the pad real-name page opens straight into the verification dialog, which
 * only its own buttons can close and which loads the real-name page; a verified user leaves the
 * page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "sw720dp-w1280dp-h800dp-land")
class PadRealNameScreenTest {

    @Test
    fun verificationDialogLoadsThePageAndSuccessClosesIt() {
        // The page is reached while a signed-in user's game launches.
        DataTestSupport.signIn()
        // The dialog base ignores shows within its anti-shake window after boot (the test clock
        // starts at 100 ms); a device is long past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(PadRealNameActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RealNameDialogFragment>().single()
        assertFalse(dialog.isCancelable)
        val webView = dialog.requireView().findViewById<WebView>(R.id.wv)
        assertEquals(CloudEnvironment.realNameUrl, shadowOf(webView).lastLoadedUrl)

        RealNameDialogFragment.RealNameJsBridge(activity).verifySuccess()
        assertTrue(activity.isFinishing)
    }
}
