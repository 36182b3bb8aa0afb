/*
 * Fetches tenant settings for a cloud-game session over HTTP and reports how each request went.
 * getTenantConfig builds a per-tenant ping URL, downloads the config with a client whose listener
 * records DNS timing and connected IPs, and reports the result. getBitrate and getOperators post
 * signed parameters to the host from the registered GameSessionService. getBitrate keeps the
 * bitrate table in fields: a fetch or setBitrate changes them, and the private getBitrate() turns
 * them into the JSON sent to callers. The mPingurl field and the lazily built client and listener
 * are shared by the request callbacks.
 */
package com.obrevo.protocol.impl;

import android.text.TextUtils;

import com.obrevo.entities.GetTenantConfigTypeEnum;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.http.CustomizeHttpRequestImpl;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.HttpRequestProtocol;
import com.obrevo.listener.ParseIpEventListener;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.measurenetwork.entity.CDNInfoEntity;
import com.obrevo.measurenetwork.entity.CDNInfoType;
import com.obrevo.measurenetwork.protocol.TestSpeedMarkProtocol;
import com.obrevo.mobile.entity.DefineBitrateEnum;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.Base64ModeEnum;
import com.obrevo.entities.EncryptModeEnum;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.SdkChannelEnum;
import com.eldanex.bridge.listener.ResultCallBackListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReportFactory;
import unnamed.TenantConfigProtocol;
import unnamed.GameSessionService;

public class GetTenantConfigImpl implements TenantConfigProtocol {

    /**
     * Built lazily by getHttpRequest and reused for every later tenant-config request.
     */
    private CustomizeHttpRequestImpl mCustomizeHttpRequest;
    /**
     * Shared with mCustomizeHttpRequest, which records DNS time and connect IP per URL;
     * reportGetTenantConfig reads them back, so it must run only after getHttpRequest has created
     * this listener.
     */
    private ParseIpEventListener mParseIpEventListener;
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GetTenantConfig");
    /**
     * Written by each getTenantConfig call and read by its callbacks for reporting, so the report
     * uses the URL of the latest call.
     */
    private String mPingurl;

    /**
     * Creates the listener before the client because the client builder takes it, then reuses both
     * on later calls.
     */
    private HttpRequestProtocol getHttpRequest() {
        if (mParseIpEventListener == null) {
            mParseIpEventListener = new ParseIpEventListener();
        }
        if (mCustomizeHttpRequest == null) {
            mCustomizeHttpRequest = new CustomizeHttpRequestImpl.Builder()
                    .setListener(mParseIpEventListener)
                    .create();
        }
        return mCustomizeHttpRequest;
    }

    /**
     * Sends report code 6139 on success or 6138 on failure, as chosen by the caller, with the URL,
     * the IP the listener saw for that URL and any "code,msg" failure text.
     */
    private void reportGetTenantConfig(int reportCode, boolean success, String urlKey, GetTenantConfigTypeEnum typeEnum, String failCodeAndMsg) {
        /**
         * 非 GetTenantConfigTypeEnum.loopGet 类型额外上报DNS解析耗时
         * 所有类型都上报请求日志
         */
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", urlKey);
            // The listener is keyed by the full URL, so urlKey must be the exact string passed to
            // get(), including its ts query.
            jsonObject.put("ip", mParseIpEventListener.getConnectIP(urlKey));
            if (!TextUtils.isEmpty(failCodeAndMsg)) {
                jsonObject.put("failInfo", failCodeAndMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unless the type is loopGet, the DNS time for this URL also goes to
        // TestSpeedMarkProtocol, but only if that service is registered.
        if (typeEnum != GetTenantConfigTypeEnum.loopGet) {
            JSONObject dotResultJson = WLCGConfigUtils.genJOSNObj("", "", null,
                    String.valueOf(mParseIpEventListener.getParseDnsTime(urlKey)),
                    WLCGResUtils.INSTANCE.getString(success ? R.string.obrevo_game_get_node_dns_time_for_tenant
                            : R.string.obrevo_game_get_node_dns_time_for_tenant_failed), null);
            TestSpeedMarkProtocol msmService = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
            if (msmService != null) {
                msmService.getNodeByTenantDnsTime(dotResultJson);
            }
        }
        ReportFactory.reportMessage(WLCGStartService.appContext, reportCode, jsonObject.toString());
    }

    /**
     * Bitrates pair by index with mDisplayArray: bettors[i] is the rate shown as mDisplayArray[i].
     * A fetch or setBitrate replaces these defaults.
     */
    private Integer[] bettors = new Integer[]{DefineBitrateEnum.标清.bitrate, DefineBitrateEnum.高清.bitrate};
    private String[] mDisplayArray = new String[]{"SD", "HD"};
    /**
     * The default label; it is replaced only when the server's codeRateDefault key matches an
     * entry in codeRate.
     */
    private String defBettorLevel = "HD";

    /**
     * Posts a signed request for the tenant's rate table and always answers through
     * listener.success with the current table. It calls listener.error only when
     * GameSessionService is not registered.
     */
    @Override
    public void getBitrate(ResultCallBackListener listener) {
        GameSessionService startGameParamService = WLCGProtocolService.getService(GameSessionService.class);
        if (startGameParamService == null) {
            listener.error(-1, "getNodeListForServer：not registed StartGameParamProtocol");
            return;
        }
        final WLCGSDKGameParam gameParam = startGameParamService.getSDKGameParam();
        Map<String, String> params = new HashMap<>();
        params.put("tenantKey", gameParam.getTenantKey());
        params.put("version", "ext");
        params.put("requestTime", String.valueOf(System.currentTimeMillis()));
        params.put("signMethod", "md5");
        params.put("requestId", WLCGConfigUtils.getRequestId());
        try {
            // The MD5 sign is computed over all params before "sign" is added, so the sign covers
            // every other field. If signing throws IOException, the request is posted without a
            // sign.
            String sign = WLCGSignUtils.signRequest(params, gameParam.getSecret(), "md5");
            params.put("sign", sign);
        } catch (IOException e) {
            e.printStackTrace();
        }
        HttpRequestProtocol httpRequest = HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest();
        httpRequest.postParams(gameParam.getHostUrl() + WLCGSDKUrlConstant.GET_CONFIG_FOR_SERVER, params, new ResponseSuccessFulCallback() {

            @Override
            public void onCallbackSuccess(Call call, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any code other than 200 leaves the fields unchanged, and the reply falls
                    // back to the table already held.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // codeRate maps a bitrate string to its label. For example,
                        // {"4000":"SD","8000":"HD"} gives displays ["SD","HD"] and datas
                        // [4000,8000]. Entries whose value is not a String are skipped.
                        Map codeRate = GsonUtils.parseObject(dataObject.optString("codeRate"), Map.class);
                        String codeRateDefault = dataObject.optString("codeRateDefault");
                        if (codeRate != null) {
                            List<String> displays = new ArrayList<>();
                            List<Integer> datas = new ArrayList<>();
                            for (Object entry : codeRate.entrySet()) {
                                Map.Entry e = (Map.Entry) entry;
                                Object k = e.getKey();
                                Object v = e.getValue();
                                if (v instanceof String) {
                                    displays.add((String) v);
                                }
                                if (v instanceof String) {
                                    datas.add(Integer.parseInt((String) k));
                                }
                            }
                            bettors = datas.toArray(new Integer[]{});
                            mDisplayArray = displays.toArray(new String[]{});
                            // codeRateDefault is a key of codeRate. With "8000" in the example
                            // above, the default becomes "HD".
                            Object o = codeRate.get(codeRateDefault);
                            if (o instanceof String) {
                                defBettorLevel = (String) o;
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Continuing the example, this sends
                // {"defaultRate":"HD","bitRate":{"SD":4000,"HD":8000}}.
                listener.success(GsonUtils.toJSONString(getBitrate()));
            }

            // The fields keep the last successful fetch, so after one success a failed request
            // still returns that table, not the initial SD/HD defaults.
            @Override
            public void onFail(int errorNo, String strMsg) {
                //获取失败，回复默认值和标准码率选项
                listener.success(GsonUtils.toJSONString(getBitrate()));
            }
        });
    }

    /**
     * Fetches operator data. Only a code-200 reply reaches listener.success, with the raw "data"
     * string. Server errors, transport failures and unparsable replies all go to listener.error.
     */
    @Override
    public void getOperators(ResultCallBackListener listener) {
        GameSessionService startGameParamService = WLCGProtocolService.getService(GameSessionService.class);
        if (startGameParamService == null) {
            listener.error(-1, "getNodeListForServer：not registed StartGameParamProtocol");
            return;
        }
        final WLCGSDKGameParam gameParam = startGameParamService.getSDKGameParam();
        Map<String, String> params = new HashMap<>();
        params.put("tenantKey", gameParam.getTenantKey());
        params.put("signMethod", "md5");
        // The request id is the game UUID followed by the current milliseconds.
        params.put("requestId", gameParam.getUuId() + System.currentTimeMillis());
        try {
            long ts = System.currentTimeMillis();
            String requestTime = ts + "";
            // firstSign is requestTime encrypted with AES under the tenant key. It and requestTime
            // are added before the MD5 sign, so the sign covers both. Any exception here leaves
            // the remaining fields unset.
            String firstSign = WLCGSignUtils.encryptByAES(requestTime, gameParam.getTenantKey(), EncryptModeEnum.AESKEY_METHODKEY,
                    Base64ModeEnum.SEND_PARAMS_TO_PAAS);
            params.put("requestTime", requestTime);
            params.put("firstSign", firstSign);
            String sign = WLCGSignUtils.signRequest(params, gameParam.getSecret(), "md5");
            params.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the factory's get1SecTimeoutHttpRequest client instead of the default-timeout one
        // used by getBitrate.
        HttpRequestProtocol httpRequest = HttpRequestFactory.INSTANCE.get1SecTimeoutHttpRequest();
        httpRequest.postParams(gameParam.getHostUrl() + WLCGSDKUrlConstant.GET_ISP, params, new ResponseSuccessFulCallback() {

            @Override
            public void onCallbackSuccess(Call call, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw on a missing key, so a reply without "code",
                    // "data" or "msg" ends in the catch below with error -1.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        String data = jsonObject.getString("data");
                        listener.success(data);
                    } else {
                        String msg = jsonObject.getString("msg");
                        listener.error(code, msg);
                    }
                } catch (JSONException e) {
                    WLLog.e(TAG, "getOperators：解析失败", e);
                    listener.error(-1, "getOperators：parse failed:" + WLCGCommonUtils.getStackFromException(e));
                }
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                listener.error(errorNo, strMsg);
            }
        });
    }

    /**
     * Downloads the tenant's config file from a ping host. The raw reply goes to the listener;
     * reports are sent on both success and failure.
     */
    @Override
    public void getTenantConfig(String tenantKey, GetTenantConfigTypeEnum getConfigTypeEnum,
                                ResultCallBackListener listener) {
        WLLog.d(TAG, "start getTenantConfig");
        String host = "";
        String pingUrlPrefix = "/ping";
        // The channel created from "Main" selects the URL form. The named case inserts "15" where
        // the default inserts "/", and uses its own primary and backup hosts.
        // WLCGStartService.useBackupPingUrl picks the backup host in both cases.
        switch (SdkChannelEnum.create("Main")) {
            case CLOUD_GENSHIN:
                if (WLCGStartService.noPingUrlSuffix) {
                    pingUrlPrefix = pingUrlPrefix + "15" + WLCGSignUtils.md5FromContent(tenantKey + "Android") + ".html";
                } else {
                    pingUrlPrefix = pingUrlPrefix + "15" + WLCGSignUtils.md5FromContent(tenantKey + "Android") + WLCGStartService.pingUrlSuffix + ".html";
                }
                if (WLCGStartService.useBackupPingUrl) {
                    WLLog.debug_d(TAG, "----获取M租户配置，使用备地址----");
                    host = WLCGSDKUrlConstant.PING_URL_MIHOYO_BACKUP;
                } else {
                    WLLog.debug_d(TAG, "----获取M租户配置，使用主地址----");
                    host = WLCGSDKUrlConstant.PING_URL_MIHOYO;
                }
                break;
            default:
                // For the default channel, the path is "/ping/" + md5(tenantKey + "Android"), then
                // pingUrlSuffix unless noPingUrlSuffix is set, then ".html".
                if (WLCGStartService.noPingUrlSuffix) {
                    pingUrlPrefix = pingUrlPrefix + "/" + WLCGSignUtils.md5FromContent(tenantKey + "Android") + ".html";
                } else {
                    pingUrlPrefix = pingUrlPrefix + "/" + WLCGSignUtils.md5FromContent(tenantKey + "Android") + WLCGStartService.pingUrlSuffix + ".html";
                }
                if (WLCGStartService.useBackupPingUrl) {
                    WLLog.debug_d(TAG, "----获取租户配置，使用备地址----");
                    host = WLCGSDKUrlConstant.PING_URL_BACKUP;
                } else {
                    WLLog.debug_d(TAG, "----获取租户配置，使用主地址----");
                    host = WLCGSDKUrlConstant.PING_URL;
                }
                break;
        }
        // Adding the current milliseconds as ts makes each call's URL different. The same string
        // is then used to look up DNS and IP data when reporting.
        mPingurl = host + pingUrlPrefix + "?ts=" + System.currentTimeMillis();
        WLLog.debug_d(TAG, "pingUrl: " + mPingurl);
        getHttpRequest().get(mPingurl, new ResponseSuccessFulCallback() {
            @Override
            public void onCallbackSuccess(Call call, String result) {
                WLLog.d(TAG, "getTenantConfig success");
                WLLog.debug_d(TAG, "租户[" + tenantKey + "]配置为: " + result);
                // The report goes out before the listener is called; the listener then receives
                // the encrypted reply as received.
                reportGetTenantConfig(6139, true, mPingurl, getConfigTypeEnum, null);
                listener.success(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // The reply is decrypted only to read its version and timestamp for report
                        // 6625. Any failure here is printed and ignored, after the listener has
                        // already been answered.
                        String decryptResult = WLCGSignUtils.decryptByAES(result, tenantKey, EncryptModeEnum.METHODKEY_AESKEY_MD5,
                                Base64ModeEnum.DECRYPT_DATA_FROM_PAAS);
                        JSONObject jsonObject = new JSONObject(decryptResult);
                        CDNInfoEntity cdnInfoEntity = new CDNInfoEntity(jsonObject.optString("version"), jsonObject.optString("timestamp"), mPingurl, CDNInfoType.PING.getType());
                        ReportFactory.reportMessage(WLCGStartService.appContext, 6625, GsonUtils.toJSONString(cdnInfoEntity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFail(int errorNo, String strMsg) {
                WLLog.e(TAG, "getTenantConfig failed: " + errorNo);
                WLLog.debug_d(TAG, "----获取租户配置，" + (WLCGStartService.useBackupPingUrl ? "备" : "主") + "地址失败----");
                // The failure text is sent as "errorNo,strMsg", for example "-1,timeout".
                reportGetTenantConfig(6138, false, mPingurl, getConfigTypeEnum, errorNo + "," + strMsg);
                listener.error(errorNo, strMsg);
            }
        });
    }

    /**
     * Replaces only the rates. The labels stay the same, and the private getBitrate pairs the two
     * arrays index by index.
     */
    @Override
    public void setBitrate(Integer[] resolution) {
        this.bettors = resolution;
    }

    /**
     * Builds {"defaultRate": label, "bitRate": {label: rate}} from the current fields. Labels
     * become map keys, so a repeated label keeps only its last rate.
     */
    private Map getBitrate() {
        Map map = new HashMap();
        map.put("defaultRate", defBettorLevel);
        Map<String, Integer> rate = new HashMap<>();
        for (int i = 0; i < bettors.length; i++) {
            rate.put(mDisplayArray[i], bettors[i]);
        }
        map.put("bitRate", rate);
        return map;
    }
}
