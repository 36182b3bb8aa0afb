package com.zennorio.webview

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The generic web page opens the link it was started with, under its title. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class WebPageScreenTest {

    @Test
    fun webPageLoadsItsLink() {
        val link = "http://127.0.0.1/help/index.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), MiWebViewActivity::class.java)
            .putExtra("key_page_link", link)
            .putExtra("key_page_title", "Help")
        val activity = Robolectric.buildActivity(MiWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
        assertEquals("Help", activity.findViewById<TextView>(R.id.title_tv)!!.text.toString())
    }
}
