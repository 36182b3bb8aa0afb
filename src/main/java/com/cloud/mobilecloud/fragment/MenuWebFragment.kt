package com.cloud.mobilecloud.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.cloud.mobilecloud.databinding.FragmentMenuWebBinding
import com.welbenia.common.mvi.base.BaseFragment

/**
 * 游戏菜单 - H5 页面
 *
 * One "webUrl" tab of the in-game menu: a WebView filling fl_root that loads the tab's
 * actionUrl. Arguments: "pageId" (menu tab id) and "webUrl".
 */
class MenuWebFragment : BaseFragment<FragmentMenuWebBinding>() {

    /**
     * The page this tab was created for; the menu compares it with a jump target's URL.
     */
    val webUrl: String
        get() = arguments?.getString("webUrl") ?: ""

    var pageId = -1
        private set

    private var webView: WebView? = null

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): MenuWebFragment {
            val fragment = MenuWebFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // Links stay inside the menu page instead of leaving for a browser.
        view.webViewClient = WebViewClient()
        binding.flRoot.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView = view
    }

    override fun initData(savedInstanceState: Bundle?) {
        pageId = arguments?.getInt("pageId", -1) ?: -1
        val url = webUrl
        if (url.isNotEmpty()) {
            webView?.loadUrl(url)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    /**
     * Back goes back inside the page while it has history; returns false when there is nothing
     * to go back to, so the caller closes the drawer or shows the exit dialog.
     */
    fun handleBackKey(keyCode: Int, event: KeyEvent?): Boolean {
        val view = webView ?: return false
        if (keyCode == KeyEvent.KEYCODE_BACK && view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    override fun onReleaseResource() {
        super.onReleaseResource()
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
    }
}
