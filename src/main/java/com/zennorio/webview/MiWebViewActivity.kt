/*
 * Shows a routed web page in a WebView, with the link, title, link type and source passed in as
 * route extras. Setup waits until the screen is first resumed. It then configures the WebView,
 * installs the page and chooser clients, and runs the cookie sync. That sync writes account
 * cookies only when the link equals the configured custom URL, and it always ends by reloading the
 * link. SSL failures, and load failures while offline, swap in a fail view; tapping it repeats the
 * cookie sync and reload. A file input on the page opens a dialog that leads to the gallery
 * picker, whose result goes back to the page.
 */
package com.zennorio.webview

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.zennorio.webview.databinding.CloudMiActivityWebviewBinding
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseActivity
import com.welbenia.common.utils.singleClick

import kotlin.jvm.JvmField

import unnamed.CloudEnvironment
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.Logger
import unnamed.ResUtils
import unnamed.RouterHelper
import unnamed.ToastHelper

@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/webView/webViewActivity")
class MiWebViewActivity : BaseActivity<CloudMiActivityWebviewBinding>() {

    /**
     * A value of 1 selects the profile cookie set in syncCookie; any other value, including the
     * default 0, selects uuid plus service token.
     */
    @JvmField
    @Autowired(name = "key_page_link_type")
    var pageLinkType: Int = 0

    @JvmField
    @Autowired(name = "key_page_title")
    var pageTitle: String? = null

    /**
     * Required: initView finishes the screen when it is empty. It is also the URL loaded, the
     * cookie target and the back-navigation stop point.
     */
    @JvmField
    @Autowired(name = "key_page_link")
    var pageLink: String? = null

    @JvmField
    @Autowired(name = "key_from_app")
    var fromApp: String? = null

    /**
     * Holds the page's file-input callback from onShowFileChooser until the picker result or a
     * dialog cancel passes a value back.
     */
    private var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    private var cookieSyncPending = false
    /**
     * Returning true tells the WebView the app handles the chooser and will answer the stored
     * callback itself.
     */
    private val chromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri?>?>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            this@MiWebViewActivity.filePathCallback = filePathCallback
            showChooserDialog()
            return true
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val imageChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(result)
        }

    private var isFirstLoad = true

    /**
     * Sends the single picked URI back to the page, or null when the picker returned no data, such
     * as when the user backed out.
     */
    private fun handleActivityResult(result: ActivityResult) {
        val result = result.data?.data
       if(result != null){
           filePathCallback?.onReceiveValue(arrayOf(result))
       } else {
           filePathCallback?.onReceiveValue(null)
       }
    }

    /**
     * Delivering null lets the page's file input accept a later selection; clearing the field
     * drops the used callback.
     */
    private fun handleChooserCancel(dialogInterface: DialogInterface?) {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection runs before the emptiness check, so the check sees the routed pageLink.
        RouterHelper.getInstance().inject(this)
        if (StringUtils.isEmpty(pageLink)) {
            finish()
            return
        }
        // Setup and the first load are deferred until the screen is resumed; if it is destroyed
        // first, init never runs.
        lifecycleScope.launchWhenResumed {
            init()
        }
    }

    override fun onDestroy() {
        mBinding.run {
            webView.removeAllViews()
            // The cast assumes the WebView is still attached to a ViewGroup. Detaching it before
            // destroy releases it from the view tree.
            val parent = webView.parent as ViewGroup
            parent.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Forwards the pause to the WebView so page processing stops while the screen is in the
        // background.
        mBinding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }

    private fun init() {
        mBinding.rlTitle.visibility = View.GONE
        mBinding.titleTv.setTextColor(ResUtils.getColor(R.color.color_black))
        mBinding.titleTv.text = pageTitle
        configureWebSettings()
        // Installed before resetAndSyncCookies, so the first load and every redirect already go
        // through these callbacks.
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Logger.log("onPageFinished: ")
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // The connectivity check runs on the IO dispatcher. Only an offline device gets
                // the fail view; errors while online leave the page as it is.
                lifecycleScope.launchWhenResumed {
                    val isConnected =
                        CoroutineLauncher.withContextResult(Dispatchers.IO) {
                            NetworkUtils.isConnected()
                        }
                    if (!isConnected) {
                        showError()
                    }
                }

                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                Logger.log("onReceivedHttpError: " + errorResponse)
                super.onReceivedHttpError(view, request, errorResponse)

            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                Logger.log("onReceivedSslError: " + error)
                // Cancelling stops the load over the failed certificate, and the fail view
                // replaces the page.
                handler?.cancel()
                showError()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Logger.log("shouldOverrideUrlLoading: " + request?.url?.toString())
                // The close-page scheme ends the screen. Every other URL is loaded into this same
                // WebView, and returning true marks the navigation as handled.
                if (request?.url?.toString().equals("tinygame://closePage")) {
                    finish()
                } else {
                    view?.loadUrl(request?.url?.toString() ?: "")
                }
                return true
            }
        }
        mBinding.webView.webChromeClient = chromeClient
        resetAndSyncCookies()
    }

    override fun initListener(savedInstanceState: Bundle?) {

        mBinding.backIv.singleClick {
            finish()
        }
    }

    override fun onBackPressed() {
        // With history present, being on pageLink itself still exits. For example, after pageLink
        // then page B, back from B returns to pageLink, and the next back leaves the screen.
        if (mBinding.webView.canGoBack()) {
            if (mBinding.webView.url == pageLink){
                super.onBackPressed()
            }else{
                mBinding.webView.goBack()
            }
        }else{
            super.onBackPressed()
        }
    }

    fun useEventBus(): Boolean {
        return false
    }

    /**
     * Wide viewport with overview mode fits pages to the screen width. Pinch zoom stays available
     * while the on-screen zoom buttons are hidden.
     */
    private fun configureWebSettings() {
        val webViewSettings = mBinding.webView.settings
        webViewSettings.javaScriptEnabled = true
        webViewSettings.useWideViewPort = true
        webViewSettings.loadWithOverviewMode = true
        webViewSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webViewSettings.setSupportZoom(true)
        webViewSettings.builtInZoomControls = true
        webViewSettings.displayZoomControls = false
        webViewSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webViewSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webViewSettings.allowFileAccess = false
        webViewSettings.javaScriptCanOpenWindowsAutomatically = true
        webViewSettings.loadsImagesAutomatically = true
        webViewSettings.defaultTextEncodingName = "utf-8"
        webViewSettings.domStorageEnabled = true
    }

    /**
     * Plain string equality, so a trailing slash or a different query string counts as a mismatch.
     */
    private fun matchesPageLink() = CloudEnvironment.customUrl == pageLink


    /**
     * Shared entry point for the first load and for the fail-view retry, so both go through the
     * same cookie-then-reload path.
     */
    private fun resetAndSyncCookies() {
        cookieSyncPending = false
        syncCookie()
    }

    /**
     * clearCache(true) also deletes disk files. Clearing history here means back navigation cannot
     * return to pages from before the reload.
     */
    private fun reloadPage() {
        mBinding.webView.clearCache(true)
        mBinding.webView.clearHistory()
        pageLink?.let { mBinding.webView.loadUrl(it) }
    }

    /**
     * Each call re-registers the retry click. A tap hides the fail view, shows the WebView again
     * and repeats the cookie sync and reload.
     */
    private fun showError() {
        mBinding.ivStatus.setImageResource(R.drawable.wv_bg_load_disconnect)
        mBinding.tvError.setText(R.string.wv_load_no_data)
        mBinding.llFailView.visibility = View.VISIBLE
        mBinding.webView.visibility = View.GONE
        mBinding.llFailView.singleClick {
            mBinding.llFailView.visibility = View.GONE
            mBinding.webView.visibility = View.VISIBLE
            resetAndSyncCookies()
        }
    }

    private fun syncCookie() {
        // Cookies are written only when pageLink equals the configured custom URL; any other page
        // loads without them.
        if (!matchesPageLink()) {
            // Non-matching links load directly, leaving the existing cookie store untouched.
            reloadPage()
            return
        }

        CookieSyncManager.createInstance(this@MiWebViewActivity)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        val milinkAccount: MilinkAccount? = MilinkAccount.getInstance()
        // With no account, both session and persistent cookies are cleared, so earlier account
        // values are not sent with the page.
        if (milinkAccount == null) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookies(null)
        } else {
            // Type 1 sends uuid and mid, with fixed placeholders for the other profile fields;
            // other types send uuid and the service token.
            if (pageLinkType == 1) {
                cookieManager.setCookie(pageLink, "uuid =" + milinkAccount.uuid)
                cookieManager.setCookie(pageLink, "nickname =" + milinkAccount.mid)
                cookieManager.setCookie(pageLink, "sex = NA")
                cookieManager.setCookie(pageLink, "face = NA")
                cookieManager.setCookie(pageLink, "phone = NA")
                cookieManager.setCookie(pageLink, "agent =zennorio")
            } else {
                cookieManager.setCookie(pageLink, "uuid =" + milinkAccount.uuid)
                cookieManager.setCookie(pageLink, "servicetoken =" + milinkAccount.serviceToken)
            }
            // The version cookies are added for both link types.
            cookieManager.setCookie(pageLink, "versionCode =" + AppUtils.getAppVersionCode())
            cookieManager.setCookie(pageLink, "versionName =" + AppUtils.getAppVersionName())
        }
        // Also lets third-party frames inside this WebView set and send cookies.
        cookieManager.setAcceptThirdPartyCookies(mBinding.webView, true)
        // Flush cookies off the main thread, then reload the page on the main thread
        this@MiWebViewActivity.lifecycleScope.launch(Dispatchers.IO) {
            cookieManager.flush()
            withContext(Dispatchers.Main) {
                reloadPage()
            }
        }
    }

    /**
     * The dialog offers only the gallery option. Dismissing it with back or an outside tap goes to
     * handleChooserCancel, which answers the page with null.
     */
    private fun showChooserDialog() {
        val dialogBuilder =
            AlertDialog.Builder(this)
        dialogBuilder.setTitle("请选择图片上传方式")
        dialogBuilder.setOnCancelListener { dialogInterface ->
            handleChooserCancel(
                dialogInterface
            )
        }
        dialogBuilder.setNegativeButton(
            "相册"
        ) { _, _ ->
            openGallery()
        }
        dialogBuilder.create().show()
    }

    private fun openGallery() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("image/*")
            // Wrapping the intent in a chooser lets the user pick which app supplies the image;
            // its result arrives in handleActivityResult.
            imageChooserLauncher.launch(Intent.createChooser(intent, "Image Chooser"))
        } catch (e: Exception) {
            // Reached when no activity can handle the chooser intent, or when the launch throws.
            ToastHelper.showToastMessage("系统相册打开失败")
        }
    }
}
