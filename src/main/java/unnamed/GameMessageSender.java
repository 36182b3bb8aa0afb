package unnamed;

import com.obrevo.service.WLCGStartService;

import org.json.JSONObject;

public abstract class GameMessageSender {
    /**
     * Serializes the JSON object to a string and records it through logPoint under msgId; nothing
     * else is sent.
     */
    public static void sendJsonMessage(JSONObject errObj, WLCGStartService instance, int msgId) {
        String errMsg = errObj.toString();
        instance.logPoint(msgId,errMsg);
    }
}
