package com.cloud.padcloud.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.mobilecloud.databinding.PadDialogFragmentBuyVipBinding
import unnamed.BaseFoldDialogFragment

/**
 * Membership card purchase page of the pad profile screen, shown as a dialog over it. The page is
 * the buy-card address the profile screen stored from the game config (the scene key).
 */
class PadVipCardDialog : BaseFoldDialogFragment() {

    companion object {
        fun newInstance(bundle: Bundle): PadVipCardDialog {
            val dialog = PadVipCardDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var mDataBinding: PadDialogFragmentBuyVipBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = PadDialogFragmentBuyVipBinding.inflate(inflater)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.webview.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links stay inside the dialog instead of opening a browser.
            webViewClient = WebViewClient()
            // The stored address may carry the game center prefix, which a WebView cannot load.
            val url = GameConfigManager.instance.sceneKey.replace("gamecenter://openurl/", "")
            if (url.isNotEmpty()) {
                loadUrl(url)
            }
        }
    }
}
