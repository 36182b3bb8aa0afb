/*
 * Sends data from a pipe through a chain of handlers and starts payment screens. The constructor
 * links chain, payHandler, channelRequest, resultRequest and abnormalRequest in that order, and
 * handlePipeData hands each non-null item to the head of the chain. Payment activities are started
 * through the supplied launcher, and an OK result is forwarded to payHandler.sendResponse. clear
 * drops the activity reference, after which both launch methods return without doing anything.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.cloud.core.bean.PipeBaseDataBean
import com.cloud.core.bean.PipeParams
import com.cloud.core.bean.WxPayBean
import com.cloud.core.pipe.pay.AliPayActivity
import com.cloud.core.pipe.pay.WxPayActivity

class PipeGameSession(
    mParams: PipeParams,
    private var activity: FragmentActivity?,
    private val activityLauncher: ActivityResultLauncher<Intent>,
    callback: ResultCallback,
    creator: StringFactory
) : PipeResultHandler {

    private val chain = PipeChain(creator)
    private val payHandler = PayPipeHandler(this)
    private val channelRequest = GameChannelRequest(mParams.globalId, mParams.cloudChannelId)
    private val resultRequest = ResultRequest(callback)
    private val abnormalRequest = AbnormalCaseRequest(callback)

    init {
        buildChain()
    }

    /**
     * Returns the head of the chain; init already calls this once, so the links are in place
     * before any data arrives.
     */
    fun buildChain(): PipeHandler {
        chain.linkNextHandler(payHandler)
        payHandler.linkNextHandler(channelRequest)
        channelRequest.linkNextHandler(resultRequest)
        resultRequest.linkNextHandler(abnormalRequest)
        return chain
    }

    override fun handlePipeData(activity: FragmentActivity, data: PipeBaseDataBean?): Boolean {
        if (null == data) {
            return false
        }
        return chain.handle(data)
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Only RESULT_OK triggers a response; cancelled results and other codes are ignored.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                payHandler.sendResponse()
            }
        }
    }

    fun launchAliPay(payData: String) {
        activity?.let{
            val intent = Intent(it, AliPayActivity::class.java)
            // The Alipay payload is stored under the key "wxUrl", the same key the WeChat path
            // uses.
            intent.putExtra("wxUrl", payData)
            activityLauncher.launch(intent)
        }
    }

    fun launchWxPay(payData: String){
        if (activity == null) {
            return
        }
        // Malformed JSON prints the stack trace and returns without launching anything.
        val bean = try {
            GsonHelper.gson.fromJson(payData, WxPayBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        val aliIntent =
            Intent(activity, WxPayActivity::class.java)
        aliIntent.putExtra("wxUrl", Uri.decode(bean.mwebUrl))
        aliIntent.putExtra("referer", Uri.decode(bean.referer))
        activityLauncher.launch(aliIntent)
    }

    override fun clear() {
        activity = null
    }
}
