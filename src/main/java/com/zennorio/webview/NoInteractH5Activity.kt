/*
 * Loads the page named by the "url" intent extra with the base WebView setup, and loads nothing
 * when the extra is missing.
 */
package com.zennorio.webview

import android.os.Bundle

class NoInteractH5Activity : WebViewActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        intent.getStringExtra("url")?.let {
            binding.wv.loadUrl(it)
        }
    }

    companion object {
    }
}
