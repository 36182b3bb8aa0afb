package com.cloud.mobilecloud.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.core.Environment
import com.cloud.mobilecloud.databinding.DialogGameTimeReceiveBinding
import com.cloud.viewmodel.platform.RewardVideoAdViewModel
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvi.base.BaseFragment
import java.lang.ref.WeakReference
import unnamed.AppConfig
import unnamed.CloudEnvironment
import unnamed.DensityManager
import unnamed.TimeShowFragment

/**
 * 领取游戏时长 H5 页面
 *
 * The free-time page, shown as the menu's "rewardDuration" tab and inside TimeShowFragment. It
 * loads CloudEnvironment.buildTimeReceiveUrl for the signed-in account into a WebView filling
 * fl_game_time_receive. Arguments: "URL" (page prefix; empty uses the environment's default) and
 * "IS_LAND" (locked landscape). The page asks for a reward video through the "native" JavaScript
 * interface; the reward reaches the hosts through RewardVideoAdViewModel.rewardLiveData.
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

    private val rewardVideoAdViewModel by activityViewModels<RewardVideoAdViewModel>()

    /**
     * The ad position the page's video plays under: inside TimeShowFragment the loading page's (1),
     * whose reward the loading page adds to its remaining time and the no-time dialog shows in its
     * reward dialog; as the menu's tab the menu's (2).
     */
    private val adFrom: Int
        get() = if (parentFragment is TimeShowFragment) 1 else 2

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
        view.addJavascriptInterface(TimeReceiveJsBridge(this), "native")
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

    class TimeReceiveJsBridge(fragment: GameTimeReceiveFragment) {
        private val fragmentRef = WeakReference(fragment)

        /** The page's "watch a video" button: plays a reward video (called on the WebView's thread). */
        @JavascriptInterface
        fun showRewardAd() {
            val fragment = fragmentRef.get() ?: return
            val activity = fragment.activity ?: return
            activity.runOnUiThread {
                fragment.rewardVideoAdViewModel.showRewardAd(fragment.adFrom, activity)
            }
        }
    }
}
