/*
 * Hosts a WebView payment page built from the launching intent's "wxUrl" and "referer" extras. A
 * script page is loaded under the referer as its base URL and immediately redirects to the payment
 * URL. Links that are not HTTP(S) are handed to other apps through ACTION_VIEW. The activity
 * closes with RESULT_OK on any resume after the first, on back with no web history, on a failed
 * hand-off, or on freeform callback code 3. The MIUI freeform callback is registered and
 * unregistered only when the version read in onCreate is 3.
 */
package com.cloud.core.pipe.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.cloud.core.R

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import miui.app.IFreeformCallback
import miui.app.MiuiFreeFormManager

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import unnamed.Logger

class WxPayActivity : FragmentActivity() {
    private var webView: WebView? = null
    /**
     * Written by the IO coroutine in onCreate and still 0 until it finishes, so an earlier
     * onDestroy skips unregistering.
     */
    private var freeformVersion = 0
    val mainScope by lazy { MainScope() }
    private val freeformCallback = FreeformCallback()
    /**
     * Marks the resume that follows onCreate, so only later resumes close the activity.
     */
    private var firstResume = true

    companion object {}

    inner class PayWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets the WebView load HTTP(S) itself. Returning true for any other
            // scheme stops the WebView from loading it and sends it to an external app instead.
            return if (url.startsWith("http:") || url.startsWith("https:")) {
                false
            } else {
                //其他支付方式，调起相应app处理
                val activity = this@WxPayActivity
                // If no app can take the URL, the catch shows the install hint on the UI thread
                // and closes the activity with RESULT_OK.
                Thread {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity.runOnUiThread { showWeChatInstallHint(activity) }
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }.start()
                true
            }
        }

        private fun showWeChatInstallHint(activity: FragmentActivity) {
            Toast.makeText(activity, "请先安装微信，再重新尝试", Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun configureWebView() {
        webView?.setWebViewClient(PayWebViewClient())
        webView?.apply {
            // Removes these interface names so page scripts cannot call anything registered under
            // them.
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
            removeJavascriptInterface("searchBoxJavaBridge_")
        }

        // Remote debugging of web contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
        webView?.settings?.apply {
            setSavePassword(false)
            javaScriptCanOpenWindowsAutomatically = true
            // JavaScript must be on, because loadPayUrl navigates through an inline script.
            javaScriptEnabled = true
            setSaveFormData(true)
            allowFileAccess = false
            loadsImagesAutomatically = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            setDatabaseEnabled(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            useWideViewPort = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setSupportZoom(false)
            setBuiltInZoomControls(false)
        }
    }


    private fun destroyWebView(webView: WebView?) {
        if (webView != null) {
            webView.removeAllViews()
            (webView.parent as ViewGroup).removeView(webView)
            webView.tag = null
            webView.clearHistory()
            webView.destroy()
        }
    }


    private fun initViews() {
        // Must run after setContentView, because findViewById searches the inflated layout.
        webView = findViewById(R.id.webview)
        configureWebView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before setContentView, as Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_aliweb)

        initViews()
        loadPayUrl()

        // The version is read on IO and the callback is registered on Main. Exceptions go to
        // CoroutineErrorHandler, which logs them.
        mainScope.launch(Dispatchers.IO + CoroutineErrorHandler()) {
            freeformVersion = MiuiFreeFormManager.getMiuiFreeformVersion()
            Logger.info("miuiFreeformVersion $freeformVersion")

            withContext(Dispatchers.Main) {
                if (freeformVersion == 3) {
                    MiuiFreeFormManager.registerFreeformCallback(freeformCallback)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyWebView(webView)

        try {
            if (freeformVersion == 3) {
                // Uses the same version check as registration, so only a registered callback is
                // removed.
                MiuiFreeFormManager.unregisterFreeformCallback(freeformCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView history and only closes the activity once there is nothing
        // left to go back to.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView!!.canGoBack()) {
                    webView!!.goBack()
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            false
        } else {
            super.onKeyDown(
                keyCode,
                event
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // For example, create then resume leaves the page open. Leaving for the payment app and
        // coming back gives a second resume, which finishes the activity with RESULT_OK.
        if (!firstResume) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        firstResume = false
    }

    fun loadPayUrl() {
        val wxUrl = intent.getStringExtra("wxUrl")
        var referer = Uri.decode(
            intent.getStringExtra(
                "referer"
            )
        )
        if (!TextUtils.isEmpty(referer)) {
            if (referer.startsWith("http://")) {
                referer = referer.replace("http://", "https://")
            }
        }
        val url = Uri.decode(wxUrl)
        Log.e("TAG", "url: $url")
        /**
         * 加载地址
         */
        webView?.loadDataWithBaseURL(
            referer,
            "<script>\n        window.location.href=${JSONObject.quote(url.toString())};\n    </script>",
            "text/html",
            "UTF-8",
            null
        )
    }

    inner class FreeformCallback :
        IFreeformCallback.Stub() {
        override fun dispatchFreeFormStackModeChanged(
            code: Int,
            info: MiuiFreeFormManager.MiuiFreeFormStackInfo?
        ) {
            try {
                Logger.info("code =$code packageName =${info?.packageName}")

                // Only code 3 closes the activity; other codes are just logged.
                if (code == 3) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs exceptions thrown inside the launch in onCreate instead of letting them crash the app.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception)
        }

    }
}
