/*
 * Shows a non-cancelable dialog fragment whose WebView loads the url and title passed in its
 * arguments. Once the fragment is resumed, initWebView sets up the WebView and its clients, then
 * scheduleBlockDisplay writes account cookies (only for the customer service url), saves them off
 * the main thread and reloads the page. It also reveals tvBlock one second later. Links open
 * inside the WebView except the close-page URL, which dismisses the dialog. SSL failures swap in a
 * retry view that runs the same load path again. File uploads from the page go through a picker
 * dialog and a gallery intent, whose result answers the stored upload callback.
 */
package com.cloud.padcloud.dialog

import com.welbenia.common.utils.singleClick
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.AppUtils
import com.cloud.mobile.R
import com.cloud.mobile.databinding.DialogOnlineCustomerServiceBinding
import com.welbenia.common.manager.MilinkAccount

import com.blankj.utilcode.util.StringUtils
import miuix.appcompat.app.c

import unnamed.CloudEnvironment
import unnamed.Logger
import unnamed.WebViewUtil
import unnamed.ToastHelper
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.ResUtils
import unnamed.BaseFoldDialogFragment

/**
 * 客服弹窗
 */
@SuppressLint("SetJavaScriptEnabled")
class OnlineCustomerServiceDialog : BaseFoldDialogFragment() {

    companion object Factory {
        fun newInstance(bundle: Bundle): OnlineCustomerServiceDialog {
            return OnlineCustomerServiceDialog().apply {
                arguments = bundle
                // Not cancelable, so the back key is handled only by the key listener set in
                // onCreateView.
                isCancelable = false
            }
        }
    }

    private var url: String? = null
    private var title: String? = null
    private var sourcePage = "settingPage"
    /**
     * Selects which cookie set syncCookies writes: 1 gives the profile-style cookies, any other
     * non-null value gives uuid plus serviceToken.
     */
    private var accountType: Int? = 1

    private lateinit var binding: DialogOnlineCustomerServiceBinding

    /**
     * Set in onShowFileChooser and answered by the gallery result or by the picker's dismiss
     * lambda with null.
     */
    private var uploadCallback: ValueCallback<Array<Uri>>? = null

    fun setUploadCallback(callback: ValueCallback<Array<Uri>>?) {
        uploadCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here because onCreate runs before onCreateView, where initView checks url.
        url = arguments?.getString("url")
        title = arguments?.getString("title")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before initView because initView may call dismiss, which reaches
        // binding.webView.
        binding = DialogOnlineCustomerServiceBinding.inflate(inflater)
        initView(savedInstanceState)
        bindListeners(savedInstanceState)

        // DialogFragment creates its dialog before onCreateView, so the listener can be attached
        // here.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // Example: history [start, page2] while showing page2 means the url differs, so
                // goBack runs and the key is consumed. On the start url the dialog is dismissed
                // instead.
                if (binding.webView.canGoBack()) {
                    if (binding.webView.url.equals(url)) {
                        dismiss()
                    } else {
                        binding.webView.goBack() // Webview返回上页
                        return@setOnKeyListener true
                    }
                } else {
                    dismiss()
                }
            }
            return@setOnKeyListener false
        }

        return binding.root
    }

    private fun initView(savedInstanceState: Bundle?) {
        if (StringUtils.isEmpty(url)) {
            dismiss()
            return
        }
        // Deferred until resumed so the WebView is set up only while the fragment is in the
        // foreground.
        lifecycleScope.launchWhenResumed {
            initWebView()
        }
    }

    private fun bindListeners(savedInstanceState: Bundle?) {
        binding.backIv.singleClick {
            dismiss()
        }
        binding.tvBlock.singleClick {
            activity?.onBackPressed()
        }
    }

    private fun initWebView() {
        binding.rlTitle.visibility = View.GONE
        binding.titleTv.setTextColor(ResUtils.getColor(R.color.color_black))
        binding.titleTv.text = title

        // 配置 WebView 设置
        configureWebSettings()

        // 设置 WebViewClient 和 WebChromeClient
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true means this client loads every link itself; the close-page URL
            // dismisses the dialog instead of loading anything.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Logger.debug("shouldOverrideUrlLoading: " + request?.url?.toString())
                if (request?.url?.toString() == "tinygame://closePage"){
                    dismiss()
                }else{
                    // 在当前 WebView 加载新链接
                    view?.loadUrl(request?.url?.toString() ?: "")
                }
                return true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                Logger.debug("onReceivedHttpError: $errorResponse")
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                Logger.debug("onReceivedSslError: $error")
                // Cancelling refuses the insecure page, and the retry view is shown in place of
                // the WebView.
                handler?.cancel()
                showErrorView()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Logger.debug("onPageFinished: ")
                super.onPageFinished(view, url)
                // 页面加载完成后的处理
                binding.tvBlock.setBackgroundColor(ResUtils.getColor(R.color.color_07ACB0))
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Showing the error view waits until the fragment is resumed, because errors can
                // arrive while it is paused; it is shown only when the device is offline.
                lifecycleScope.launchWhenResumed {
                    checkConnectionOnError()
                }
                super.onReceivedError(view, request, error)
            }
        }
        // chromeClient is a property, so the same instance handles file chooser requests for the
        // whole dialog.
        binding.webView.setWebChromeClient(chromeClient)

        // Must run after the clients are set so the first load already goes through them.
        scheduleBlockDisplay()
    }

    // 配置 WebView 设置
    private fun configureWebSettings() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            setCacheMode(WebSettings.LOAD_NO_CACHE)
            allowFileAccess = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            domStorageEnabled = true
        }
    }

    // 仅客服页面需要写入账号 cookie
    private fun syncCookies() {
        // Cookies are written only for the customer service URL. For any other URL the page is
        // reloaded without writing cookies.
        if (!isAccountUrl()) {
            reloadPage()
            return
        }

        // Creating the sync manager instance is the older way to prepare cookie storage. The
        // CookieManager calls below do the actual writes.
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true) //同步cookie
        val curAccount = MilinkAccount.getInstance()
        // With no signed-in account, all session and stored cookies are removed, so the page loads
        // without an account.
        if (curAccount == null) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookies(null)
        } else {
            if (accountType != null && accountType == 1) {
                // Every cookie goes to the exact url string, so the page at that url receives them
                // on its next load.
                cookieManager.setCookie(url, "uuid =${curAccount.uuid}")
                cookieManager.setCookie(url, "nickname =${curAccount.mid}")
                cookieManager.setCookie(url, "sex = NA")
                cookieManager.setCookie(url, "face = NA")
                cookieManager.setCookie(url, "phone = NA")
                cookieManager.setCookie(url, "agent =zennorio")
            } else {
                cookieManager.setCookie(url, "uuid =${curAccount.uuid}")
                cookieManager.setCookie(url, "servicetoken =${curAccount.serviceToken}")
            }
            // Both account branches add the app version code and name cookies.
            cookieManager.setCookie(url, "versionCode =${AppUtils.getAppVersionCode()}")
            cookieManager.setCookie(url, "versionName =${AppUtils.getAppVersionName()}")
        }
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        // flush writes cookies to storage off the main thread. Posting reloadPage back to the
        // WebView runs loadUrl on its own thread, after the cookies are saved.
        CoroutineLauncher.launchDefault(
            scope = lifecycleScope,
            dispatcher = Dispatchers.IO,
            block = {
                cookieManager.flush()
                binding.webView.post { reloadPage() }
            }
        )

    }

    private fun isAccountUrl(): Boolean {
        return url == CloudEnvironment.customUrl
    }

    private var reloadPending = false

    /**
     * Entry point for both the first load and a retry; the delayed showBlock makes tvBlock visible
     * 1000 ms later.
     */
    private fun scheduleBlockDisplay() {
        reloadPending = false
        syncCookies()
        binding.clOnlineContainer.postDelayed(showBlock, 1000L)
    }

    private fun reloadPage() {
        // Clearing history makes the reloaded url the first entry, so the back key on that page
        // dismisses the dialog rather than going back.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        url?.let {
            binding.webView.loadUrl(it)
        }
    }

    private fun showImagePicker() {
        val builder = context?.let { c.a(it, R.style.AlertDialog_Theme_DayNight) }
        // Builder calls are wrapped because they run on a context that may be gone; any failure is
        // only logged.
        try {
            builder?.H("请选择图片上传方式")
            // The lambda answers the pending upload with null and drops it, so the page is told no
            // file was chosen.
            builder?.w {
                uploadCallback?.onReceiveValue(null)
                uploadCallback = null
            }
            builder?.t("相册") { _, _ ->
                // 选择相册图片
                openGallery()
            }
            builder?.a()?.show()
        } catch (e: Exception) {
            Log.d(
                "customDialog",
                "show upload picture failed  $e "
            )
        }
    }

    private fun openGallery() {
        try {
            val i = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
            pickImageLauncher.launch(Intent.createChooser(i, "Image Chooser"))
        } catch (e: Exception) {
            // Shown when no activity can handle the chooser intent or launching throws.
            ToastHelper.showToastMessage("系统相册打开失败")
        }
    }

    // 显示加载失败视图，点击后重新加载
    fun showErrorView() {
        binding.ivStatus.setImageResource(R.drawable.wv_bg_load_disconnect)
        binding.tvError.setText(R.string.wv_load_no_data)
        binding.llFailView.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
        // The retry click restores the WebView and runs the whole cookie sync and reload sequence
        // again.
        binding.llFailView.singleClick {
            binding.llFailView.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            scheduleBlockDisplay()
        }
    }

    /**
     * The getter builds a new lambda on each access; postDelayed runs it on the main thread.
     */
    private val showBlock: () -> Unit
        get() = {
            binding.tvBlock.visibility = View.VISIBLE
        }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Returning true means this dialog must answer filePathCallback itself, through the
            // picker or the gallery result.
            setUploadCallback(filePathCallback)
            showImagePicker()
            return true
        }
    }

    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            val uri = data?.data
            // A missing uri (cancelled or empty result) is answered with null so the page's file
            // input is released.
            if (uri != null) {
                // 相册来的uri
                uploadCallback?.onReceiveValue(arrayOf(uri))
            } else {
                uploadCallback?.onReceiveValue(null)
            }
        }

    override fun dismiss() {
        // The WebView is destroyed before the dialog goes away, so any later call on it happens
        // after the WebView is destroyed.
        WebViewUtil.destroyWebView(binding.webView)
        super.dismiss()
    }

    override fun onPause() {
        // The WebView is paused before the fragment itself; onResume below resumes it after the
        // fragment.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Clipping to the outline keeps the container's content inside its background shape.
        binding.clOnlineContainer.setClipToOutline(true)
        setWindowGravity(Gravity.CENTER)
    }
}
