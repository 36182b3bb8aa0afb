/*
 * Answers a "game_channel_req" pipe command by building a JSON object from the channel name and
 * globalId, encrypting it with StringCipher, and copying the incoming PipeBaseDataBean into a
 * "game_channel_rsp" bean stamped with SystemClock.elapsedRealtime(). The response is serialized
 * with GsonHelper and passed to logMessage.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import com.cloud.core.bean.PipeBaseDataBean
import com.google.gson.JsonObject

class GameChannelRequest(
    private val globalId: String,
    private val cloudChannelId:String) : ChainedPipeHandler() {

    override fun getCmdName(): String {
        return "game_channel_req"
    }

    override fun processData(data: PipeBaseDataBean) {
        send(data)
    }

    fun createChannelData(channelName:String):String{
        val jsonObject = JsonObject()
        jsonObject.addProperty("gameChannel", channelName)
        jsonObject.addProperty("globalId", globalId)
        Logger.log("createGameChannelData: $jsonObject")
        return StringCipher.encrypt(jsonObject.toString())
    }

    fun send(pipData:PipeBaseDataBean) {
        var text = ""
        try {
            text = createChannelData(cloudChannelId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val responseData = pipData.copy("game_channel_rsp",pipData.sid, SystemClock.elapsedRealtime(), text)
        // If encryption threw, text is still empty, so no response is serialized or passed on.
        if (!TextUtils.isEmpty(text)) {
            var str = ""
            try {
                str = GsonHelper.toJson(responseData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            logMessage(str)
        }
    }
}
