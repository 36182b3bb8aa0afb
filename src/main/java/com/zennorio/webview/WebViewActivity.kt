/*
 * Base activity for the web screens. initView sets up the binding's WebView through WebViewUtil,
 * so subclasses call super before using it. onDestroy releases that WebView before the base
 * teardown.
 */
package com.zennorio.webview

import android.os.Bundle
import com.zennorio.webview.databinding.CloudActivityWebviewBinding
import com.welbenia.common.mvi.base.BaseActivity
import unnamed.WebViewUtil

open class WebViewActivity : BaseActivity<CloudActivityWebviewBinding>() {

    override fun onDestroy() {
        // The chrome client is detached before the WebView is destroyed and before super.onDestroy
        // runs.
        binding.wv.webChromeClient = null
        WebViewUtil.destroyWebView(binding.wv)
        super.onDestroy()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        WebViewUtil.initWebView(binding.wv)
    }
}
