package com.cloud.core.pipe.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.cloud.core.R
import com.tencent.mm.WapPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * WeChat payment hand-off: the in-game cashier page hands its order to WeChat; the user
 * comes back without paying, the order stays unpaid and the cashier closes with RESULT_OK, so the
 * game session answers the game's pay request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeChatPayUnpaidTest {

    @Test
    fun orderHandedToWeChatStaysUnpaidAndTheCashierCloses() {
        val app = RuntimeEnvironment.getApplication()
        val order = "weixin://wap/pay?prepayid=wx-order-17&package=17&noncestr=n17&sign=s17"
        val controller = Robolectric.buildActivity(
            WxPayActivity::class.java,
            Intent(app, WxPayActivity::class.java)
                .putExtra("wxUrl", "http://127.0.0.1/cashier/wx-order-17")
                .putExtra("referer", "http://127.0.0.1/")
        ).setup()
        val cashier = controller.get()
        val webView = cashier.findViewById<WebView>(R.id.webview)

        // The cashier page redirects to WeChat.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, order))
        var handOff: Intent? = null
        val deadline = System.currentTimeMillis() + 5_000
        while (handOff == null && System.currentTimeMillis() < deadline) {
            handOff = shadowOf(app).nextStartedActivity ?: run { Thread.sleep(20); null }
        }
        assertNotNull(handOff)
        assertEquals(order, handOff!!.dataString)

        // WeChat takes the order; the user goes back without paying.
        controller.pause().stop()
        val weChat = Robolectric.buildActivity(WapPayActivity::class.java, handOff).setup().get()
        assertTrue(weChat.isFinishing)
        controller.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(WapPayActivity.orders().last().paid)
        assertEquals(order, WapPayActivity.orders().last().url)
        assertTrue(cashier.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).resultCode)
    }
}
