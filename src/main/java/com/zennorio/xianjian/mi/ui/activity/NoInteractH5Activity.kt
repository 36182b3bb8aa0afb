/*
 * Web page activity that, after the base WebView setup, loads the URL from the "url" extra and
 * loads nothing if the extra is absent.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.os.Bundle

class NoInteractH5Activity : WebViewActivity() {

    companion object {
        const val URL_KEY = "url"
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val url = intent.getStringExtra(URL_KEY)
        if (url != null) {
            mBinding.webView.loadUrl(url)
        }
    }
}
