package com.cloud.mobilecloud.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebViewClient
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.databinding.PadDialogFragmentBuyVipBinding
import com.welbenia.common.manager.MilinkAccount
import com.zennorio.xianjian.mi.bean.BuyVipBean
import unnamed.BaseFoldDialogFragment
import unnamed.CloudEnvironment

/**
 * Membership purchase page shown on tablets as a dialog over the game screens, instead of going
 * through the game center. The page is the VIP buy address for the bean's member source and the
 * current game; a landscape caller gets a dialog as wide as the screen is high.
 */
class PadBuyVIPDialog : BaseFoldDialogFragment() {

    companion object {
        private const val KEY_MEMBER_SOURCE = "memberSource"
        private const val KEY_VIP_LINK_PRE = "vipLinkPre"
        private const val KEY_LANDSCAPE = "landscape"

        fun newInstance(bean: BuyVipBean, landscape: Boolean): PadBuyVIPDialog {
            val dialog = PadBuyVIPDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_MEMBER_SOURCE, bean.memberSource)
                putString(KEY_VIP_LINK_PRE, bean.vipLinkPre)
                putBoolean(KEY_LANDSCAPE, landscape)
            }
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
        val args = arguments ?: Bundle()
        val url = CloudEnvironment.buildVipBuyUrl(
            args.getString(KEY_VIP_LINK_PRE, ""),
            args.getString(KEY_MEMBER_SOURCE, ""),
            GameInfoManager.getInstance().getGameId(),
            GameInfoManager.getInstance().resolveAppId(),
            MilinkAccount.getInstance().uuid,
            MilinkAccount.getInstance().mid,
            MilinkAccount.getInstance().serviceToken
        ).replace("gamecenter://openurl/", "")
        mDataBinding.webview.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links stay inside the dialog instead of opening a browser.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        val width = if (arguments?.getBoolean(KEY_LANDSCAPE) == true) {
            minOf(metrics.widthPixels, metrics.heightPixels)
        } else {
            WindowManager.LayoutParams.MATCH_PARENT
        }
        window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
