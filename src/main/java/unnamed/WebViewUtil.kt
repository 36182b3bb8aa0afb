package unnamed

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Common WebView setup for the app's pages and dialogs, and its teardown.
 */
object WebViewUtil {

    /**
     * Scripts and DOM storage on, no file access, the page fitted to the view's width, and the
     * script bridges some system versions inject removed.
     */
    @JvmStatic
    fun initWebView(webView: WebView) {
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setSupportZoom(false)
            builtInZoomControls = false
        }
    }

    /**
     * Stops the page, detaches the view from its parent and destroys it; it can't be used after.
     */
    @JvmStatic
    fun destroyWebView(webView: WebView?) {
        webView ?: return
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        webView.removeAllViews()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
