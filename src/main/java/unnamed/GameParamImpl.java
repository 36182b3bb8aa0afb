/*
 * Turns the start-game JSON into the shared WLCGSDKGameParam. First, the MD5 of "auth" must equal
 * "verify". Top-level fields and the "WxH" resolution are copied, then "auth" is AES-decrypted
 * into a map whose short keys fill the rest. Each failure reports a distinct code (6101 empty,
 * 6102 mismatch, 6103 undecodable, 6104 any exception) to the listener and to
 * ServiceHolder.serviceInstance and returns false. gameParam must be set beforehand. Otherwise the
 * resulting exception is caught and reported as 6104. On success, the filled object is saved to
 * storage when one is present.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.eldanex.storage.StorageProtol;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.ConnectTypeEnum;
import com.eldanex.bridge.listener.WLCGListener;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameParamImpl implements GameParamProtocol {

    public static final String logTag = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("GameParamImpl");
    public WLCGSDKGameParam gameParam;
    public StorageProtol storage;

    /**
     * Only a value of 1 is checked against blacklists, and any other value is returned unchanged.
     * The device model is compared exactly against semicolon-separated lists: first a per-game
     * list stored under a key built from tenant and game, then the tenant-wide
     * GameConfigImpl.enhanceBlackList. For example, MODEL " ABC-1 " trims to "ABC-1" and matches
     * "X;ABC-1", so this returns 0 and sends a log message.
     */
    public final int checkQualityEnhancement(JSONObject jsonObject, String tenantKey, String gameId) {
        int qualityEnhancement = jsonObject.optInt("qualityEnhancement");
        if (qualityEnhancement != 1) {
            return qualityEnhancement;
        }
        String key = String.format("qualityEnhancement_black_%s_%s", tenantKey, gameId);

        String reason = "";
        String blacklist = "";
        if (storage != null) {
            blacklist = storage.getString(key);
        }
        GameConfigProtocol gameConfigProtocol = WLCGProtocolService.getService(GameConfigProtocol.class);
        // Both lists, including the stored per-game one, are consulted only when a
        // GameConfigProtocol service is registered. Without it, 1 is returned as is.
        if (gameConfigProtocol != null) {
            GameConfigImpl gameConfig = (GameConfigImpl) gameConfigProtocol;
            String deviceModel = Build.MODEL.trim();
            boolean isInBlackList = false;
            if (!TextUtils.isEmpty(blacklist)) {
                isInBlackList = Arrays.asList(blacklist.split(";")).contains(deviceModel);
                if (isInBlackList) {
                    reason = "in gameId enhanceBlackList";
                }
            }
            // The tenant list is checked only when the per-game list did not match, so the reason
            // names the first list that hit.
            if (!isInBlackList && !TextUtils.isEmpty(gameConfig.enhanceBlackList)) {
                isInBlackList = Arrays.asList(gameConfig.enhanceBlackList.split(";")).contains(deviceModel);
                if (isInBlackList) {
                    reason = "in tenant enhanceBlackList";
                }
            }
            if (isInBlackList) {
                WLLog.d(GameConfigImpl.logTag, "in QualityEnhance blacklist!!!");
                qualityEnhancement = 0;
                JSONObject enhanceLog = new JSONObject();
                try {
                    enhanceLog.put("type", "qualityEnhanceBlackList");
                    enhanceLog.put("msg", reason);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GameMessageSender.sendJsonMessage(enhanceLog, WLCGStartService.getInstance(), 6998);
            }
        }
        return qualityEnhancement;
    }

    @Override
    public final boolean parseStartParams(WLCGListener listener, String data, String appUserId) {
        try {
            JSONObject dataJson = new JSONObject(data);
            String auth = dataJson.optString("auth");
            String verify = dataJson.optString("verify");
            int isPreopen = dataJson.optInt("isPreopen");

            // The digest is computed before the emptiness check, so the 6102 message can include
            // it.
            String localVerify = WLCGSignUtils.md5EncodeContent(auth);
            // Either field missing or empty fails with 6101 before any field is copied into
            // gameParam.
            if (WLCGStringUtils.isEmpty(auth) || WLCGStringUtils.isEmpty(verify)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("auth", auth);
                    jsonObject.put("verify", verify);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String msg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, jsonObject.toString());
                if (listener != null) {
                    listener.startGameError(6101, WLCGStartService.customerCode, msg);
                }
                ServiceHolder.serviceInstance.reportCode(WLCGStartService.appContext, 6101, msg);
                return false;
            }
            if (!verify.equals(localVerify)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("auth", auth);
                    jsonObject.put("verify", verify);
                    jsonObject.put("md5", localVerify);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String msg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, jsonObject.toString());
                if (listener != null) {
                    listener.startGameError(6102, WLCGStartService.customerCode, msg);
                }
                ServiceHolder.serviceInstance.reportCode(WLCGStartService.appContext, 6102, msg);
                return false;
            }
            // These top-level fields are written into gameParam before decryption. A later 6103 or
            // 6104 failure therefore leaves them partly updated.
            int limitCode = dataJson.optInt("limitCode", 0);
            String provide = dataJson.optString("provide");
            String schemeType = dataJson.optString("schemeType");
            int webRtcPort = dataJson.optInt("webRtcPort");
            String packedData = dataJson.optString("packedData");
            String playerId = dataJson.optString("playerId");
            int playerRole = dataJson.optInt("playerRole");

            gameParam.setIsPreopen(isPreopen);
            gameParam.setLimitCode(limitCode);
            gameParam.setProvide(provide);
            gameParam.setSchemeType(schemeType);
            gameParam.setWebRtcPort(webRtcPort);
            gameParam.setPackedData(packedData);
            gameParam.setPlayerId(playerId);
            gameParam.setPlayerRole(playerRole);

            // 解析分辨率
            String resolution = dataJson.optString("resolution");
            // Width and height stay -1 unless the split yields exactly two parts. "1920x1080"
            // gives 1920 and 1080, and "1920" or "" leaves both at -1. "1280xabc" sets width to
            // 1280 and then the parse exception leaves height at -1.
            int w = -1;
            int h = -1;
            try {
                String[] rs = resolution.split("x");
                if (rs != null && rs.length == 2) {
                    w = Integer.parseInt(rs[0]);
                    h = Integer.parseInt(rs[1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            gameParam.setVideoWidth(w);
            gameParam.setVideoHeight(h);

            String deAuth = WLCGSignUtils.decryptByAES(auth, null, 2, 0);
            Map<String, String> authMap = WLCGConfigUtils.getDataToMap(deAuth);
            if (authMap == null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("deCode", deAuth);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String msg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, jsonObject.toString());
                if (listener != null) {
                    listener.startGameError(6103, WLCGStartService.customerCode, msg);
                }
                ServiceHolder.serviceInstance.reportCode(WLCGStartService.appContext, 6103, msg);
                return false;
            }
            // The map is serialized to JSON and re-read with JSONObject so that optString and
            // optInt supply defaults for absent keys. The same string is kept as otherParams.
            String authMapStr = GsonUtils.toJSONString(authMap);
            JSONObject authJson = new JSONObject(authMapStr);
            String reportUrl = authJson.optString("l");
            String hostSendUrl = authJson.optString("h");
            // Without key "c", the codec falls back to H264.
            int codecType = authJson.optInt("c", CodecTypeEnum.H264.value);
            String recordId = authJson.optString("r");
            String tenantKey = authJson.optString("t");
            String instanceId = authJson.optString("i");
            String nodeId = authJson.optString("n");
            String extInfo = authJson.optString("ext");
            String gameId = authJson.optString("g");
            String userId = authJson.optString("u");
            String uuId = authJson.optString("d");
            String serverLocation = authJson.optString("mr");
            String gsId = authJson.optString("gi");

            gameParam.setReportUrl(reportUrl);
            gameParam.setHostSendUrl(hostSendUrl);
            gameParam.setGameId(gameId);
            gameParam.setCodecTypeEnum(CodecTypeEnum.create(codecType));
            gameParam.setConnectTypeEnum(ConnectTypeEnum.WEB_TRANSPORT);
            gameParam.setRecordId(recordId);
            gameParam.setGsId(gsId);
            gameParam.setExtInfo(extInfo);
            // A non-empty caller-supplied user id overrides the "u" value from the decrypted auth.
            if (WLCGStringUtils.isNotEmpty(appUserId)) {
                gameParam.setUserId(appUserId);
            } else {
                gameParam.setUserId(userId);
            }

            gameParam.setInstanceId(instanceId);
            gameParam.setTenantKey(tenantKey);
            gameParam.setNodeId(nodeId);
            gameParam.setServerLocation(serverLocation);
            gameParam.setUuId(uuId);
            // optInt returns 0 for an absent key, so presence is recorded separately to tell a
            // missing "sre" from an explicit 0.
            gameParam.setHasSre(authJson.has("sre"));
            gameParam.setSre(authJson.optInt("sre"));
            gameParam.setSrs(authJson.optString("srs"));
            gameParam.setQualityEnhancement(checkQualityEnhancement(authJson, tenantKey, gameId));
            gameParam.setOtherParams(authMapStr);

            if (storage != null) {
                storage.save("sdk_game_param", GsonUtils.toJSONString(gameParam));
            }

            UploadFileProtocol uploadFileProtocol = WLCGProtocolService.getService(UploadFileProtocol.class);
            return true;
        } catch (Exception e) {
            WLLog.e(logTag, "parse has error: ", e);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sdkMsg", data);
                jsonObject.put("error", WLCGCommonUtils.getStackFromException(e));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            String msg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, jsonObject.toString());
            if (listener != null) {
                listener.startGameError(6104, WLCGStartService.customerCode, msg);
            }
            ServiceHolder.serviceInstance.reportCode(WLCGStartService.appContext, 6104, msg);
            return false;
        }
    }

}
