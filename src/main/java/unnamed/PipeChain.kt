package unnamed

import android.os.SystemClock
import com.cloud.core.bean.PipeBaseDataBean

/**
 * Head of the pipe handler chain: answers "data_req" with the host's data from the creator
 * (encrypted like the other pipe replies) and passes every other command down the chain.
 */
class PipeChain(private val creator: StringFactory) : ChainedPipeHandler() {

    override fun getCmdName(): String = "data_req"

    override fun processData(data: PipeBaseDataBean) {
        val text = try {
            StringCipher.encrypt(creator.create())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val rsp = data.copy("data_rsp", data.sid, SystemClock.elapsedRealtime(), text)
        val json = try {
            GsonHelper.toJson(rsp)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        logMessage(json)
    }
}
