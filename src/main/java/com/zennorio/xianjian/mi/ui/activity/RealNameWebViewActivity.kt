/*
 * Real-name verification page that sets uuid and token cookies for the page URL, then loads the
 * page with a JsBridge exposed to it as "native". The hardware back key is ignored, so the page is
 * left only through the bridge. clickBack shows a confirm dialog whose left button posts
 * CloseEvent and finishes, and verifySuccess finishes with RESULT_OK.
 */
package com.zennorio.xianjian.mi.ui.activity

import org.greenrobot.eventbus.EventBus
import unnamed.ResUtils
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.CloseEvent
import com.zennorio.xianjian.mi.ui.dialog.GameCommonDialogFragment
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.report.AppEventTrack
import config.DeviceInfo
import java.lang.ref.WeakReference

class RealNameWebViewActivity : WebViewActivity() {

    override fun logPageDuration(duration: Long) {
        super.logPageDuration(duration)
        // Adds a tracking event for time spent on this page on top of the base logging.
        AppEventTrack.getInstance().trackDuration("712.0.0.0.17330", null, "实名认证页", null, duration)
    }

    private fun showExitDialog() {
        val dialog = GameCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.warm_tip))
            .setContent(ResUtils.getString(R.string.real_name_back_tip_content))
            .setLeftText(ResUtils.getString(R.string.dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.continue_verify))
            .setCloseVisible(false)
            .setListener(object : GameCommonDialogFragment.Listener {
                override fun onLeftClick() {
                    EventBus.getDefault().post(CloseEvent())
                    finish()
                }

                override fun onRightClick() {

                }
            })
            .build()
        dialog.show(supportFragmentManager)
    }

    class JsBridge(activity: RealNameWebViewActivity) {
        /**
         * The reference is weak so that the bridge held by the WebView does not keep a finished
         * activity reachable.
         */
        private val activityRef = WeakReference<Activity>(activity)
        @JavascriptInterface
        fun clickBack() {
            // JavaScript interface calls arrive on a WebView background thread, so the dialog is
            // shown through runOnUiThread.
            activityRef.get()?.let { act ->
                act.runOnUiThread {
                    (act as RealNameWebViewActivity).showExitDialog()
                }
            }
        }

        @JavascriptInterface
        fun verifySuccess() {
            activityRef.get()?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The superclass handler is skipped for back, which leaves the page's clickBack as the way
        // to start leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 不响应返回键
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val url = DeviceInfo.getUrl()
        // Cookies are set before super.initData and loadUrl, so the first request for url carries
        // them.
        CookieManager.getInstance().apply {
            setCookie(url, "uuid=${MilinkAccount.getInstance().uuid}")
            setCookie(url, "token=${MilinkAccount.getInstance().token}")
        }
        super.initData(savedInstanceState)

        mBinding.webView.addJavascriptInterface(JsBridge(this), "native")
        mBinding.webView.loadUrl(url)
    }


}
