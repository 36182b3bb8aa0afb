package unnamed

import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.google.gson.JsonObject

/**
 * The game page's answer to the cloud game's data request over the pipe: the game being played
 * and the session it runs in.
 */
class PipHelper : StringFactory {

    override fun create(): String {
        val json = JsonObject()
        json.addProperty("gameId", GameInfoManager.getInstance().getGameId())
        json.addProperty("sessionId", AppGlobal.instance.sessionId ?: "")
        return json.toString()
    }
}
