package com.zennorio.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.router.mobile.AppNavigator
import com.welbenia.common.manager.MilinkAccount
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CloudEnvironment
import unnamed.DensityManager
import unnamed.DisplayHelper
import unnamed.Logger
import unnamed.ToastHelper

@Route(path = "/webView/cloudVIPWebViewActivity")
class CloudVIPWebViewActivity : WebViewActivity() {

    /**
     * Set only after a WeChat pay intent starts without throwing. onResume then reloads the start
     * page and clears the flag, so a payment result shows once the user returns.
     */
    private var pendingReload = false

    private fun isTrustedPage(): Boolean {
        val pageHost = Uri.parse(binding.wv.url ?: return false).host ?: return false
        return pageHost == Uri.parse(buildGameUrl().replace("gamecenter://openurl/", "")).host
    }

    private fun loadStartUrl() {
        // Strips the same prefix as isTrustedPage. The actual load happens in syncCookies, after
        // the cookie flush.
        val url = buildGameUrl().replace("gamecenter://openurl/", "")
        syncCookies(url)
    }

    /**
     * Reads the scene key and the account fields from their singletons on every call, so each call
     * reflects the current account. gameId and appId are passed empty.
     */
    fun buildGameUrl(): String {
        val text = GameConfigManager.instanceLazy.sceneKey
        val uuid = MilinkAccount.getInstance().uuid
        val mid = MilinkAccount.getInstance().mid
        val token = MilinkAccount.getInstance().serviceToken

        return CloudEnvironment.buildVipBuyUrl(
            vipBuyUrlPrefix = text,
            memberSource = "coludGame_user",
            gameId = "",
            appId = "",
            fuid = uuid,
            mid = mid,
            serviceToken = token,
            cloudChannel = "innerOpen"
        )
    }

    fun reloadUrl(url: String) {
        // With history cleared, canGoBack is false after a reload, so the back key finishes the
        // activity instead of returning to pages opened before the reload.
        binding.wv.clearCache(true)
        binding.wv.clearHistory()
        binding.wv.loadUrl(url)
    }

    fun syncCookies(url: String) {
        CookieSyncManager.createInstance(this)
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // With no account instance, all cookies are removed. Otherwise only the darkMode cookie is
        // set for this URL.
        if (MilinkAccount.getInstance() == null) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookies(null)
        } else {
            val darkMode = DisplayHelper.instance.isDarkMode()
            cookieManager.setCookie(
                url,
                "darkMode =$darkMode",
            )
        }
        cookieManager.setAcceptThirdPartyCookies(binding.wv, true)

        // The flush runs off the main thread. The load then switches back to Main because the
        // WebView must be used there, and this order means the cookie is stored before the page
        // requests it.
        lifecycleScope.launch(Dispatchers.IO) {
            cookieManager.flush()

            withContext(Dispatchers.Main) {
                reloadUrl(url)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through the WebView history first and finishes the activity when no history is
        // left. Returning true consumes the key either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.wv.canGoBack()) {
                binding.wv.goBack()
            } else {
                finish()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        if (pendingReload) {
            loadStartUrl()
            pendingReload = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Phones are locked to portrait, while tablet-level devices keep their current
        // orientation.
        if (!DensityManager.instance.isTabletLevel()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding.wv.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null URL is consumed and nothing is loaded.
                url ?: return true

                if (url.startsWith("weixin://wap/pay?")) {//微信app支付
                    Logger.log("url=$url")
                    // The intent is started in a coroutine, so this method returns true at once.
                    // If startActivity throws, a toast says WeChat is not installed and no reload
                    // is scheduled.
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            this@CloudVIPWebViewActivity.startActivity(intent)
                            pendingReload = true
                        } catch (e: Exception) {
                            ToastHelper.showToastMessage("未安装微信,请安装后再尝试")
                        }
                    }
                    return true
                }
                // Any other URL is loaded again by the view with a Referer header. Returning true
                // stops the default load, so only the request with the header is made.
                val extraHeaders = HashMap<String, String>()
                extraHeaders["Referer"] = "https://static.game.example"
                view?.loadUrl(url, extraHeaders)
                return true
            }
        }

        binding.wv.addJavascriptInterface(CloudVIPJsBridge(this), "native")
        binding.wv.webChromeClient = WebChromeClient()

        loadStartUrl()
    }

    /**
     * Holds the activity weakly so the page does not keep it alive. JavaScript interface calls do
     * not arrive on the main thread, so UI work is posted with runOnUiThread.
     */
    class CloudVIPJsBridge(activity: CloudVIPWebViewActivity) {

        private val activityRef = WeakReference<Activity>(activity)

        @JavascriptInterface
        fun clickBack() {
            activityRef.get()?.let {
                it.runOnUiThread {
                    it.finish()
                }
            }
        }

        @JavascriptInterface
        fun openBrowser(payUrl: String) {
            activityRef.get()?.let {
                it.runOnUiThread {
                    // The trust check runs on the UI thread because it reads the WebView's URL.
                    if ((it as? CloudVIPWebViewActivity)?.isTrustedPage() != true) return@runOnUiThread
                    Logger.log("payUrl: $payUrl")
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl))
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.startActivity(intent)
                    } catch (e: Exception) {
                        ToastHelper.showToastMessage("未安装浏览器,请安装后再尝试")
                    }
                }
            }
        }

        @JavascriptInterface
        fun h5startGame(gameId: String) {
            activityRef.get()?.let {
                it.runOnUiThread {
                    if ((it as? CloudVIPWebViewActivity)?.isTrustedPage() != true) return@runOnUiThread
                    val sessionId = AppGlobal.instance.sessionId
                    // A missing session id is passed as an empty string.
                    AppNavigator.getInstance().navigateToGame(gameId, sessionId ?: "")
                }
            }
        }

        @JavascriptInterface
        fun installApp(pkgName: String): Boolean {
            return AppUtils.isAppInstalled(pkgName)
        }
    }
}
