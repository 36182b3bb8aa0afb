/*
 * Base web page activity that inflates the WebView layout, configures the WebView with WebViewUtil
 * in initData, and destroys it in onDestroy before the superclass teardown. Subclasses load their
 * URL after calling super.initData.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.os.Bundle
import com.zennorio.xianjian.mi.R
import com.welbenia.common.mvvm.BaseActivity
import unnamed.WebViewUtil
import databinding.ActivityWebviewBinding

open class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_webview
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        WebViewUtil.initWebView(mBinding.webView)
    }

    override fun initEvents(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        WebViewUtil.destroyWebView(mBinding.webView)
        super.onDestroy()
    }
}
