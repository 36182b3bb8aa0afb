package com.cloud.mobilecloud.fragment

import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App

/** A web tab of the in-game menu loads its page; back leaves the tab when the page has no history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h914dp-xxhdpi")
class MenuWebTabTest {

    @Test
    fun webTabLoadsItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "http://127.0.0.1/menu/activity.html"
        // The menu builds a web tab this way for a tab of type "webUrl".
        val tab = MenuWebFragment.newInstance(bundleOf("pageId" to 7, "webUrl" to url))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "web").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(url, tab.webUrl)
        assertEquals(7, tab.pageId)
        val webView = findWebView(tab.requireView())
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertFalse(tab.handleBackKey(KeyEvent.KEYCODE_BACK, null))
    }

    private fun findWebView(root: android.view.View): WebView {
        if (root is WebView) return root
        if (root is android.view.ViewGroup) {
            for (i in 0 until root.childCount) {
                val found = runCatching { findWebView(root.getChildAt(i)) }.getOrNull()
                if (found != null) return found
            }
        }
        throw AssertionError("no WebView in the menu tab")
    }
}
