/*
 * Handles pay_req pipe messages. Each new, non-empty message is acknowledged, its sid is recorded,
 * and its payload is decrypted, parsed into PayInfo and passed to the session's launchWxPay or
 * launchAliPay according to payType. handledIds turns repeated sids into no-ops, and sendResponse
 * later answers the most recent sid.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import com.cloud.core.bean.PayInfo
import com.cloud.core.bean.PipeBaseDataBean

internal class PayPipeHandler(private val pipeManager: PipeGameSession) : ChainedPipeHandler() {

    private val handledIds = HashSet<String>()
    private var lastSid: String = ""
    override fun getCmdName(): String = "pay_req"

    override fun processData(data: PipeBaseDataBean) {
        if (TextUtils.isEmpty(data.data)) {
            //无需处理
            return
        }
        if (handledIds.contains(data.sid)) {
            //有处理的不重复处理
            return
        }
        // The ack goes out before the sid null check, so a message without a sid is acknowledged
        // but neither recorded nor handled.
        sendAck(data)
        val sid = data.sid ?: return
        lastSid = sid
        handledIds.add(sid)
        data.data?.let { handlePayData(it) }
    }

    private fun sendAck(pipData: PipeBaseDataBean) {
        // Copies the request, keeps its sid, and replaces the command, timestamp and payload.
        val bean = pipData.copy(cmd = "pay_ack", ts = SystemClock.elapsedRealtime(), data = "")
        val jsonStr = try {
            GsonHelper.toJson(bean)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        logMessage(jsonStr)
    }

    fun sendResponse() {
        // Uses lastSid, which stays empty until some request has been handled.
        val bean = PipeBaseDataBean("pay_rsp", lastSid, SystemClock.elapsedRealtime(), "")
        val jsonStr = try {
            GsonHelper.toJson(bean)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        logMessage(jsonStr)
    }

    private fun handlePayData(pay: String) {
        val payStr = StringCipher.decrypt(pay)
        val payInfo = try {
            GsonHelper.gson.fromJson(payStr, PayInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        if ("wx" == payInfo.payType) {
            pipeManager.launchWxPay(payInfo.payData)
        } else if ("alipay" == payInfo.payType) {
            pipeManager.launchAliPay(payInfo.payData)
        }
    }
}
