/*
 * Hosts a web-based real-name verification page inside a dialog and resizes the card as the page
 * reports progress. The fragment registers with RxBus in onCreate and unregisters in
 * onDestroyView. In between, the WebView gets session cookies, a JS bridge named "native" and the
 * verification URL. Page calls arrive on RealNameJsBridge, which posts "real_name_dialog_changed"
 * events; these come back to this fragment on the main thread, map to a page name and then to a
 * card height. Success and back actions go straight to the host activity.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.activity.pad.PadRealNameActivity
import com.cloud.mobilecloud.databinding.DialogRealNamePadBinding
import com.zennorio.xianjian.mi.bean.event.RealNameDialogChangedEvent
import com.zennorio.xianjian.mi.bean.event.RealNameFinishEvent
import com.welbenia.common.manager.MilinkAccount
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import java.lang.ref.WeakReference

class RealNameDialogFragment : BaseFoldDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): RealNameDialogFragment {
            return RealNameDialogFragment()
        }
    }

    private lateinit var binding: DialogRealNamePadBinding

    /**
     * Selects the card height in updateCardHeight; it starts on the registration page.
     */
    private var pageName: String? = "page_real_name_register"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)
        initDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRealNamePadBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wv.setBackgroundColor(Color.TRANSPARENT)
        binding.wv.background?.alpha = 0
        setupWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WebViewUtil.destroyWebView(binding.wv)
        RxBus.get().unregister(this)
    }

    private fun setupWebView() {
        WebViewUtil.initWebView(binding.wv)
        val testRealNameUrl = CloudEnvironment.realNameUrl
        // The cookies are set before loadUrl, so the first request already carries the account
        // uuid and service token.
        val instance = CookieManager.getInstance()
        //uuid
        instance.setCookie(testRealNameUrl, "uuid=" + MilinkAccount.instance.uuid)
        //token
        instance.setCookie(testRealNameUrl, "token=" + MilinkAccount.instance.serviceToken)
        // Without an activity, the cookies stay set, but no bridge is added and nothing is loaded.
        val activity: Activity = getActivity() ?: return
        binding.wv.addJavascriptInterface(RealNameJsBridge(activity), "native")
        binding.wv.loadUrl(testRealNameUrl)
    }

    @Subscribe(tags = [Tag("real_name_dialog_changed")], thread = EventThread.MAIN_THREAD)
    fun onRealNameDialogHeightChange(changeType: RealNameDialogChangedEvent) {
        val type = changeType.type
        // Type 1 means adult success and 2 means child success; any other value falls back to
        // registration.
        pageName = when (type) {
            1 -> {
                "page_real_name_register_success_adult"
            }
            2 -> {
                "page_real_name_register_success_child"
            }
            else -> {
                "page_real_name_register"
            }
        }
        // Height changes apply only while the fragment is attached to a live, non-finishing
        // activity.
        if (isAdded && !isDetached && activity != null) {
            if (activity?.isFinishing == true) return
            updateCardHeight()
        }
    }

    /**
     * 实名认证页面的 JS 接口
     */
    class RealNameJsBridge(activity: Activity) {
        /**
         * Held weakly so that the bridge does not keep its activity in memory.
         */
        private val activityRef: WeakReference<Activity> = WeakReference(activity)

        /**
         * 点击返回
         */

        @JavascriptInterface
        fun clickBack() {
            val activity = activityRef.get()
            // JavascriptInterface calls arrive off the main thread, so the dialog is shown on the
            // UI thread.
            activity?.runOnUiThread { refreshActivity(activity) }
        }

        companion object {
            /**
             * Assumes the host is a PadRealNameActivity; the cast is unchecked.
             */
            private fun refreshActivity(activity: Activity) {
                (activity as PadRealNameActivity).showExitDialog()
            }
        }

        /**
         * 实名认证成功
         */

        @JavascriptInterface
        fun verifySuccess() {
            val activity = activityRef.get() ?: return
            RxBus.get().post("real_name_finish", RealNameFinishEvent())
            activity.finish()
        }

        /**
         * 根据type 来动态更改弹窗高度
         *
         * 1：成年用户实名认证成功高度改变
         * 2：儿童用户实名认证成功高度改变
         */
        @JavascriptInterface
        fun changeDialogHeight(type: Int) {
            val activity = activityRef.get()
            if (activity != null) {
                // Posting instead of resizing here moves the change onto the main thread through
                // the subscriber's MAIN_THREAD delivery.
                RxBus.get().post("real_name_dialog_changed", RealNameDialogChangedEvent(type))
            }
        }
    }

    private fun updateCardHeight() {
        // Width and margins stay as laid out and only the height changes; for example, the adult
        // success page uses cloud_view_dimen_1275.
        val params = binding.wvCardContainer.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let { lp ->
            lp.height = when (pageName) {
                "page_real_name_register_success_adult" -> {
                    resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_1275)
                }
                "page_real_name_register_success_child" -> {
                    resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_1797)
                }
                else -> {
                    resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_1515)
                }
            }
        }
        binding.wvCardContainer.layoutParams = params
    }
}
