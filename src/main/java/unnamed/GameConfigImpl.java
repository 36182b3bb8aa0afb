package unnamed;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import org.json.JSONObject;

/**
 * Game settings from the tenant config: the devices (models, ";"-separated) on which picture
 * enhancement stays off, and the games (a JSON array of ids) the video event applies to.
 */
public final class GameConfigImpl implements GameConfigProtocol {
    public static final String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("GameConfig");

    public String enhanceBlackList = "";
    public String targetGames = "";

    /**
     * Missing keys give empty strings, which the readers take as "not set".
     */
    public final void parseTenantConfig(JSONObject cfg) {
        if (cfg == null) {
            return;
        }
        enhanceBlackList = cfg.optString("enhanceBlackList");
        targetGames = cfg.optString("targetGames");
        WLLog.d(logTag, "enhanceBlackList:" + enhanceBlackList + " targetGames:" + targetGames);
    }
}
