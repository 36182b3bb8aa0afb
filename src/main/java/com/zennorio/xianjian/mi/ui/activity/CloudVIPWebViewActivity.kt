/*
 * Loads an H5 page, built from the game session and the account's ids and token, into the
 * inherited WebView, and exposes a JavaScript bridge named "native" to it. Navigations are
 * intercepted: WeChat pay links open in an external app and set a flag so the page reloads on the
 * next resume, while every other URL reloads in the WebView with a Referer header. Each page start
 * records whether its host equals the host of the last cloud URL loaded. The bridge's installApp
 * and openBrowser check that flag, but clickBack and h5startGame do not.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.utils.onGameStarted
import com.welbenia.common.manager.MilinkAccount
import device.DeviceInfo
import unnamed.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/app/cloudVIPWebViewActivity")
class CloudVIPWebViewActivity : WebViewActivity() {

    /**
     * Set after the pay app is launched. onResume consumes it once to reload the page, then clears
     * it.
     */
    private var reloadOnResume = false

    /**
     * Host of the URL last loaded by loadCloudUrl. While it is null, trustedPage can never become
     * true.
     */
    private var trustedHost: String? = null

    /**
     * Written in the WebView client's page callback and read by bridge methods, which WebView
     * calls off the main thread, so the write must be visible across threads.
     */
    @Volatile
    private var trustedPage = false

    /**
     * The result may carry a scheme prefix, which loadCloudUrl strips before loading.
     */
    private fun buildUrl(): String {
        val sessionId = GameManager.getSessionId()
        val userId = MilinkAccount.getInstance().userId
        val mid = MilinkAccount.getInstance().mid
        val serviceToken = MilinkAccount.getInstance().serviceToken
        return DeviceInfo.buildH5Url(sessionId, "coludGame_user", "", "", userId, mid, serviceToken,"innerOpen")
    }

    private fun loadCloudUrl() {
        val loadUrl = buildUrl().replace("migamecenter://openurl/", "")
        // Recorded before loading, so that onPageStarted for this same load can compare against
        // it.
        trustedHost = Uri.parse(loadUrl).host
        mBinding.webView.loadUrl(loadUrl)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // A null URL is consumed, so the WebView loads nothing for it.
                url ?: return true

                // 微信支付链接交由外部应用打开
                if (url.startsWith("weixin://wap/pay?")) {
                    Logger.i("url=$url")
                    lifecycleScope.launch(Dispatchers.Main) {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                        reloadOnResume = true
                    }
                } else {
                    // 其它链接用 WebView 加载（带 referer）
                    val headers = mutableMapOf(
                        "Referer" to "https://static.game.example"
                    )
                    // Because the method returns true, the WebView does not navigate by itself.
                    // Each followed link comes back through here and is loaded again with the
                    // header.
                    view?.loadUrl(url, headers)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                val host = url?.let { Uri.parse(it).host }
                // Exact host equality is required, so a subdomain of the cloud host, or a URL
                // without a host, yields false.
                trustedPage = trustedHost != null && host == trustedHost
            }

        }

        // 注册 js 交互接口
        mBinding.webView.addJavascriptInterface(JsBridge(this), "native")

        mBinding.webView.webChromeClient = WebChromeClient()

        loadCloudUrl()
    }



    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back first walks the WebView history and finishes only when there is none. The
                // key is consumed either way.
                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack()
                } else {
                    finish()
                }
                true
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            // Rebuilds the URL, so the session and token values are read again after returning
            // from payment.
            loadCloudUrl()
            reloadOnResume = false
        }
    }

    class JsBridge(activity: CloudVIPWebViewActivity) {
        /**
         * The activity is stored as a plain Activity, and isTrusted casts it back to read
         * trustedPage.
         */
        private val activityRef = WeakReference(activity as Activity)

        /**
         * False when the activity has been collected or the current page's host did not match.
         */
        private fun isTrusted(): Boolean =
            (activityRef.get() as? CloudVIPWebViewActivity)?.trustedPage == true

        @JavascriptInterface
        fun installApp(pkgName: String): Boolean {
            // The page receives false both when its host does not match and when the app is not
            // installed.
            if (!isTrusted()) return false
            return AppUtils.isAppInstalled(pkgName)
        }

        @JavascriptInterface
        fun openBrowser(payUrl: String) {
            if (!isTrusted()) return
            activityRef.get()?.let {
                // Bridge calls arrive off the main thread, so starting the activity is posted to
                // the UI thread.
                it.runOnUiThread {
                    startPayIntent(payUrl, it)
                }
            }
        }

        @JavascriptInterface
        fun clickBack() {
            // No host check, so any loaded page can close the activity.
            activityRef.get()?.let {
                it.runOnUiThread {
                    finishActivity(it)
                }
            }
        }

        @JavascriptInterface
        fun h5startGame(gameId: String) {
            // No host check and no switch to the UI thread, unlike openBrowser and clickBack.
            gameId.onGameStarted()
        }

        companion object {
            private fun finishActivity(activity: Activity) {
                activity.finish()
            }

            private fun startPayIntent(payUrl: String, activity: Activity) {
                Logger.i("payUrl: $payUrl")
                // A plain VIEW intent with no chooser, so the system picks the handler for the
                // URL's scheme.
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(payUrl)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }

    }
}
