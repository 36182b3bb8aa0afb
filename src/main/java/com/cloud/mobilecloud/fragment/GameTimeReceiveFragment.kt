package com.cloud.mobilecloud.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.core.Environment
import com.cloud.mobilecloud.databinding.DialogGameTimeReceiveBinding
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseFragment
import unnamed.AppConfig
import unnamed.CloudEnvironment
import unnamed.DensityManager

/**
 * 领取游戏时长 H5 页面
 *
 * The free-time page, shown as the menu's "rewardDuration" tab and inside TimeShowFragment. It
 * loads CloudEnvironment.buildTimeReceiveUrl for the signed-in account into a WebView filling
 * fl_game_time_receive. Arguments: "URL" (page prefix; empty uses the environment's default) and
 * "IS_LAND" (locked landscape).
 */
class GameTimeReceiveFragment : BaseFragment<DialogGameTimeReceiveBinding>() {

    /**
     * The prefix this tab was created with; the menu compares it with a jump target's URL.
     */
    val urlText: String
        get() = arguments?.getString("URL") ?: ""

    val isLand: Boolean
        get() = arguments?.getBoolean("IS_LAND", false) ?: false

    private var webView: WebView? = null

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): GameTimeReceiveFragment {
            val fragment = GameTimeReceiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        binding.flGameTimeReceive.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView = view
    }

    override fun initData(savedInstanceState: Bundle?) {
        val account = MilinkAccount.getInstance()
        val url = CloudEnvironment.buildTimeReceiveUrl(
            urlText,
            account.uuid,
            account.serviceToken ?: "",
            Environment.INSTANCE.globals.cloudChannelId,
            Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true),
            Environment.INSTANCE.getOaid(),
            DensityManager.isTabletDensity(),
            GameInfoManager.getInstance().getGameId(),
            AppConfig.isMimoEnabled()
        )
        webView?.loadUrl(url)
    }

    override fun initListener(savedInstanceState: Bundle?) {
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
