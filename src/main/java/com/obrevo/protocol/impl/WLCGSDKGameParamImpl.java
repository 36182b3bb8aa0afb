/*
 * Holds the start parameters for one cloud game session in a single WLCGSDKGameParam and persists
 * them. init opens the "wlcg_sdk_setting" store and restores the last saved object, so it must run
 * before the other methods, which use mSDKGameParam without a null check. The object is then
 * filled from local start data or from an SDK message whose auth value is MD5-checked and
 * decrypted into short keys. Only the SDK-message path saves the result back under
 * "sdk_game_param". Each SDK-message failure goes to the optional listener and to ReportFactory
 * with its own code.
 */
package com.obrevo.protocol.impl;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.entities.LocalStartGameData;
import com.obrevo.entities.SuperResolutionResultEnum;
import com.obrevo.entities.SuperResolutionSpecEnum;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.Base64ModeEnum;
import com.obrevo.entities.EncryptModeEnum;
import com.eldanex.storage.StorageProtol;
import com.obrevo.storage.WLStorageFactory;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.ConnectTypeEnum;
import com.eldanex.bridge.listener.WLCGListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReportFactory;
import unnamed.GameSessionService;

public class WLCGSDKGameParamImpl implements GameSessionService {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("GameParamImpl");
    /**
     * Shared mutable state: getSDKGameParam reads it, every parse or set method writes it, and
     * clearAll replaces it with a fresh instance.
     */
    private WLCGSDKGameParam mSDKGameParam;
    /**
     * Null until init runs; both the save in parseSDKMsg and the wipe in clearAll check for that.
     */
    private StorageProtol mStorageProtol;

    /**
     * The listener is optional, but the error always goes to ReportFactory.
     */
    private void reportParseSDKMsgError(int code, String desc, WLCGListener wlcgListener) {
        if (wlcgListener != null) {
            wlcgListener.startGameError(code, WLCGStartService.startErrorInfo, desc);
        }
        ReportFactory.reportMessage(WLCGStartService.appContext, code, desc);
    }

    @Override
    public void clearAll() {
        // Only an existing object is replaced, so before init this stays null; the fresh empty
        // object is not saved here.
        if (mSDKGameParam != null) {
            mSDKGameParam = new WLCGSDKGameParam();
        }
        if (mStorageProtol != null) {
            mStorageProtol.clearAll();
        }
    }

    @Override
    public WLCGSDKGameParam getSDKGameParam() {
        return mSDKGameParam;
    }

    @Override
    public void init(Context context) {
        // 初始化缓存
        mStorageProtol = WLStorageFactory.getInstance().getStorageProtocol(context, "wlcg_sdk_setting");
        // An empty result means nothing was saved yet. A non-empty string that Gson cannot parse
        // is only printed, which leaves the field null so the fallback below creates an empty
        // object.
        String json = mStorageProtol.getString("sdk_game_param");
        if (!TextUtils.isEmpty(json)) {
            try {
                mSDKGameParam = GsonUtils.parseObject(json, WLCGSDKGameParam.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ensures a non-null parameter object after init, whichever way the restore went.
        if (mSDKGameParam == null) {
            mSDKGameParam = new WLCGSDKGameParam();
        }
    }

    /**
     * Fills the object from locally supplied data and fixed defaults instead of a checked SDK
     * message; nothing is verified or saved, and it always returns true.
     */
    public boolean parseLocalStartGameData(LocalStartGameData data) {
        mSDKGameParam.setLimitCode(20000);
        mSDKGameParam.setProvide("obrevo");
        GameSchemeEnum gameScheme = GameSchemeEnum.UNKNOW_GAME_SCHEME;
        // gamePath wins over armPackage: with both set the scheme is X86_GAME, and with neither it
        // stays UNKNOW_GAME_SCHEME.
        if (!TextUtils.isEmpty(data.gamePath)) {
            gameScheme = GameSchemeEnum.X86_GAME;
        } else if (!TextUtils.isEmpty(data.armPackage)) {
            gameScheme = GameSchemeEnum.ARM_GAME;
        }
        mSDKGameParam.setSchemeType(gameScheme.getSchemeType());
        mSDKGameParam.setWebRtcPort(-1);
        mSDKGameParam.setPackedData("");

        mSDKGameParam.setGameId(data.gameId);
        mSDKGameParam.setCodecType(data.videoCodec);
        mSDKGameParam.setConnectType(data.connectType);
        // The record id is made distinct per call from the millisecond clock, so two calls in the
        // same millisecond share one id.
        mSDKGameParam.setRecordId("localStartGame-" + System.currentTimeMillis());
        mSDKGameParam.setGsId(String.valueOf(data.gsmId));
        mSDKGameParam.setExtInfo("");
        mSDKGameParam.setUserId(data.userId);
        mSDKGameParam.setInstanceId(data.instanceId);
        mSDKGameParam.setNodeId(data.nodeId);
        mSDKGameParam.setServerLocation("noServerLocation");
        mSDKGameParam.setUuId(data.uuid);

        // Super resolution is marked absent here, while the SDK-message path sets hasSre only when
        // the decoded data has an "sre" key.
        mSDKGameParam.setHasSre(false);
        mSDKGameParam.setSre(SuperResolutionResultEnum.UN_SUPPORT.value);
        mSDKGameParam.setSrs(SuperResolutionSpecEnum.NULL.value);
        mSDKGameParam.setOtherParams((new JSONObject()).toString());
        return true;
    }

    @Override
    public boolean parseSDKMsg(String sdkMsg, ConnectTypeEnum connectType, String localUserId, WLCGListener wlcgListener) {
        try {
            JSONObject jsonObject = new JSONObject(sdkMsg);
            String authKey = jsonObject.optString("auth");
            String verifyKey = jsonObject.optString("verify");
            // The hash is computed before the emptiness check so the mismatch report below can
            // include it.
            String md5 = WLCGSignUtils.md5EncodeContent(authKey);
            if (!WLCGStringUtils.isEmpty(authKey) && !WLCGStringUtils.isEmpty(verifyKey)) {
                if (!verifyKey.equals(md5)) {
                    JSONObject errorJsonObject = new JSONObject();

                    try {
                        errorJsonObject.put("auth", authKey);
                        errorJsonObject.put("verify", verifyKey);
                        errorJsonObject.put("md5", md5);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    reportParseSDKMsgError(6102, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, errorJsonObject.toString()), wlcgListener);
                    return false;
                }

                // These plain fields are written before the payload is decrypted, so a later 6103
                // or 6104 failure leaves them changed in memory but not saved.
                int limitCode = jsonObject.optInt("limitCode", 0);
                String provide = jsonObject.optString("provide");
                String schemeType = jsonObject.optString("schemeType");
                int webRtcPort = jsonObject.optInt("webRtcPort");
                String packedData = jsonObject.optString("packedData");
                mSDKGameParam.setLimitCode(limitCode);
                mSDKGameParam.setProvide(provide);
                mSDKGameParam.setSchemeType(schemeType);
                mSDKGameParam.setWebRtcPort(webRtcPort);
                mSDKGameParam.setPackedData(packedData);
                String resolution = jsonObject.optString("resolution");

                // Falls back to 1920x1080 unless resolution splits into exactly two parts.
                // "1280x720" gives 1280 and 720, and an empty string gives one part and keeps both
                // defaults. "1280xabc" sets the width to 1280 before the height parse throws, so
                // the height stays 1080.
                int width = 1920, height = 1080;
                try {
                    String[] whs = resolution.split("x");
                    if (whs != null && whs.length == 2) {
                        width = Integer.parseInt(whs[0]);
                        height = Integer.parseInt(whs[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mSDKGameParam.setVideoWidth(width);
                mSDKGameParam.setVideoHeight(height);

                // The auth value also carries the encrypted payload. Its decrypted text becomes a
                // key/value map, and a null map ends the call with code 6103.
                String deCode = WLCGSignUtils.decryptByAES(authKey, null, EncryptModeEnum.ONLY_AESKEY, Base64ModeEnum.DECRYPT_DATA_FROM_PAAS);
                Map<String, String> dataToMap = WLCGConfigUtils.getDataToMap(deCode);
                if (dataToMap == null) {
                    JSONObject errorJsonObject = new JSONObject();
                    try {
                        errorJsonObject.put("deCode", deCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    reportParseSDKMsgError(6103, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, errorJsonObject.toString()), wlcgListener);
                    return false;
                }

                // The map is re-serialised to JSON so the short keys can be read with the defaults
                // of optString and optInt; a missing "c" gives codec type 18.
                String dataJson = GsonUtils.toJSONString(dataToMap);
                JSONObject sdkMsgJsonObj = new JSONObject(dataJson);
                String url = sdkMsgJsonObj.optString("l");
                String hostSendUrl = sdkMsgJsonObj.optString("h");
                int codecType = sdkMsgJsonObj.optInt("c", 18);
                String recordId = sdkMsgJsonObj.optString("r");
                String tenantKey = sdkMsgJsonObj.optString("t");
                String instanceId = sdkMsgJsonObj.optString("i");
                String nodeId = sdkMsgJsonObj.optString("n");
                String extInfo = sdkMsgJsonObj.optString("ext");
                String gameId = sdkMsgJsonObj.optString("g");
                String uuid = sdkMsgJsonObj.optString("u");
                String cloudId = sdkMsgJsonObj.optString("d");
                String serverLocation = sdkMsgJsonObj.optString("mr");
                String gsId = sdkMsgJsonObj.optString("gi");
                // The ext value goes to the listener with code 6135 before any of these fields is
                // stored.
                if (wlcgListener != null) {
                    wlcgListener.startGameInfo(6135, extInfo);
                }
                mSDKGameParam.setReportUrl(url);
                mSDKGameParam.setHostSendUrl(hostSendUrl);
                mSDKGameParam.setGameId(gameId);
                mSDKGameParam.setCodecType(codecType);
                mSDKGameParam.setConnectType(connectType.getValue());
                mSDKGameParam.setRecordId(recordId);
                mSDKGameParam.setGsId(gsId);
                mSDKGameParam.setExtInfo(extInfo);
                // A non-empty localUserId overrides "u" as the user id, while setUuId always takes
                // the "d" value.
                if (WLCGStringUtils.isNotEmpty(localUserId)) {
                    mSDKGameParam.setUserId(localUserId);
                } else {
                    mSDKGameParam.setUserId(uuid);
                }
                mSDKGameParam.setInstanceId(instanceId);
                mSDKGameParam.setTenantKey(tenantKey);
                mSDKGameParam.setNodeId(nodeId);
                mSDKGameParam.setServerLocation(serverLocation);
                mSDKGameParam.setUuId(cloudId);

                // Presence is tracked separately because optInt returns 0 for a missing "sre",
                // which alone cannot tell an absent key from zero.
                boolean hasSre = sdkMsgJsonObj.has("sre");
                mSDKGameParam.setHasSre(hasSre);
                mSDKGameParam.setSre(sdkMsgJsonObj.optInt("sre"));
                mSDKGameParam.setSrs(sdkMsgJsonObj.optString("srs"));
                // The whole decoded map is kept as JSON, so keys not copied above stay available.
                mSDKGameParam.setOtherParams(dataJson);

                // Only this success path persists, so the next init restores the last accepted
                // message.
                if (mStorageProtol != null) {
                    mStorageProtol.save("sdk_game_param", GsonUtils.toJSONString(mSDKGameParam));
                }
                return true;
            }

            // Reached when auth or verify is empty or absent, because optString returns an empty
            // string for a missing key.
            JSONObject errorJsonObject = new JSONObject();
            try {
                errorJsonObject.put("auth", authKey);
                errorJsonObject.put("verify", verifyKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reportParseSDKMsgError(6101, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, errorJsonObject.toString()), wlcgListener);
            return false;
        } catch (Exception e) {
            // The report carries the raw message and the stack trace of the exception.
            WLLog.e(TAG, "parse has error: ", e);
            JSONObject errorJsonObject = new JSONObject();
            try {
                errorJsonObject.put("sdkMsg", sdkMsg);
                errorJsonObject.put("error", WLCGCommonUtils.getStackFromException(e));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            reportParseSDKMsgError(6104, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_startgame_missing_parameter, errorJsonObject.toString()), wlcgListener);
            return false;
        }
    }

    @Override
    public void setInitParams(String hostToken, String tenantKey, String timestamp, String signStr) {
        mSDKGameParam.setHostUrl(hostToken);
        mSDKGameParam.setTenantKey(tenantKey);
        mSDKGameParam.setSecret(timestamp);
        mSDKGameParam.setSecretKey(signStr);
    }

    @Override
    public void updateCodecType(int codecType) {
        if (mSDKGameParam != null) {
            mSDKGameParam.setCodecType(codecType);
        }
    }
}
