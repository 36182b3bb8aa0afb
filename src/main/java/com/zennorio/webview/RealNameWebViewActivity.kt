/*
 * Hosts the real-name verification page with the account's uuid and token sent as cookies. The
 * system back key is disabled, so the screen closes only through the page's bridge. A
 * verifySuccess call posts a finish event on RxBus and closes the screen. A clickBack call shows a
 * dialog whose left button posts a CloseEvent on EventBus and closes the screen. Time spent on the
 * page is also sent to the event tracker.
 */
package com.zennorio.webview

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.common.track.AppEventTrack
import com.zennorio.xianjian.mi.bean.event.CloseEvent
import com.zennorio.xianjian.mi.bean.event.RealNameFinishEvent
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import com.hwangjr.rxbus.RxBus
import java.lang.ref.WeakReference
import unnamed.CloudEnvironment
import unnamed.ResUtils

@Route(path = "/webView/realNameWebViewActivity")
class RealNameWebViewActivity : WebViewActivity() {

    /**
     * Adds a tracker call with a fixed tip and page name to the base duration logging.
     */
    override fun logPageDuration(durationMs: Long) {
        super.logPageDuration(durationMs)
        AppEventTrack.getInstance().trackDuration(
            tip = "712.0.0.0.17330",
            pageName = "实名认证页",
            duration_time = durationMs
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns false without calling super, so the system back key has no effect here.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cookies are set before the WebView is set up and loaded, so the first request
        // already carries the uuid and token.
        val url = CloudEnvironment.instance.realNameUrl

        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(url, "uuid=${MilinkAccount.getInstance().uuid}")
        cookieManager.setCookie(url, "token=${MilinkAccount.getInstance().serviceToken}")

        // Super sets up the WebView, which must happen before the bridge is added and the URL is
        // loaded.
        super.initView(savedInstanceState)

        binding.wv.addJavascriptInterface(RealNameJsBridge(this), "native")
        binding.wv.loadUrl(url)
    }

    private fun showExitDialog() {
        MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(R.string.wv_warm_tip))
            .setContent(ResUtils.getString(R.string.wv_real_name_back_tip_content))
            .setLeftText(ResUtils.getString(R.string.wv_dialog_button_game_exit))
            .setRightText(ResUtils.getString(R.string.wv_continue_verify))
            .setCloseVisible(false)
            .setListener(object : MobileCommonDialogFragment.Listener {

                override fun onLeftClick() {
                    // CloseEvent is posted before finishing, so subscribers learn that the user
                    // left without verifying.
                    EventBus.getDefault().post(CloseEvent())
                    finish()
                }

                // The continue button adds no action, so the user stays on the verification page.
                override fun onRightClick() {

                }
            })
            .build()
            .showDialog(supportFragmentManager)
    }

    class RealNameJsBridge(activity: RealNameWebViewActivity) {
        private val activityRef = WeakReference<Activity>(activity)

        @JavascriptInterface
        fun verifySuccess() {
            // Posts RealNameFinishEvent under the "real_name_finish" tag, then finishes the
            // activity. Nothing happens if the activity is already gone.
            activityRef.get()?.let { activity ->
                RxBus.get().post("real_name_finish", RealNameFinishEvent())
                activity.finish()
            }
        }

        @JavascriptInterface
        fun clickBack() {
            // The cast holds because the reference always comes from the RealNameWebViewActivity
            // constructor argument.
            activityRef.get()?.let { activity ->
                activity.runOnUiThread {
                    (activity as RealNameWebViewActivity).showExitDialog()
                }
            }
        }
    }
}
