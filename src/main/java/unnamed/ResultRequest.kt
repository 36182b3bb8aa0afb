package unnamed

import android.os.SystemClock
import com.cloud.core.bean.PipeBaseDataBean
import org.json.JSONObject

/**
 * Handles "result_req": the decrypted payload carries the game's status ({"status":true} or
 * "true"), which goes to the callback; the request is always answered with "result_rsp".
 */
class ResultRequest(val callback: ResultCallback) : ChainedPipeHandler() {

    override fun getCmdName(): String = "result_req"

    override fun processData(data: PipeBaseDataBean) {
        val rspData = data.data
        if (!rspData.isNullOrEmpty()) {
            try {
                val text = StringCipher.decrypt(rspData)
                Logger.log("解析后数据：$text")
                val status = if (text.trim().startsWith("{")) JSONObject(text).optBoolean("status")
                else text.trim().toBoolean()
                callback.onStatus(status)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val rsp = data.copy("result_rsp", data.sid, SystemClock.elapsedRealtime(), "")
        val json = try {
            GsonHelper.toJson(rsp)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        logMessage(json)
    }
}
