/*
 * Handles the abnormal_cases_req pipe command: processData decrypts the payload, parses it into an
 * AbnormalCaseBean and, when parsing succeeds, passes its errorCode and message to the callback's
 * onError. sendResponse then logs a serialized abnormal_cases_rsp reply built from the same
 * message.
 */
package unnamed

import android.os.SystemClock
import com.cloud.core.bean.AbnormalCaseBean
import com.cloud.core.bean.PipeBaseDataBean

class AbnormalCaseRequest(val callback: ResultCallback) : ChainedPipeHandler() {

    override fun getCmdName(): String {
        return "abnormal_cases_req"
    }

    override fun processData(data: PipeBaseDataBean) {
        val rspData = data.data
        if (rspData != null) {
            val desData = StringCipher.decrypt(rspData)
            Logger.log("解析后数据：$desData")
            var abnCase: AbnormalCaseBean? = try{
                GsonHelper.getGson().fromJson(
                    desData,
                    AbnormalCaseBean::class.java
                )
            }catch (e: Exception){
                e.printStackTrace();
                null
            }
            // If the decrypted text is not valid JSON for the bean, the catch leaves abnCase null
            // and no error is reported.
            if(abnCase!=null){
                callback.onError(abnCase.errorCode,abnCase.message)
            }
        }

        // This runs even when data is null or parsing failed, so every request gets a reply.
        sendResponse(data)
    }

    fun sendResponse(pipData: PipeBaseDataBean) {
        val pipeBaseData = pipData.copy("abnormal_cases_rsp", pipData.sid,
            SystemClock.elapsedRealtime(), "")

        var rspJson = "";
        try {
            rspJson = GsonHelper.toJson(pipeBaseData)
        } catch (ignored: Exception) {
        }
        logMessage(rspJson)
    }

}
