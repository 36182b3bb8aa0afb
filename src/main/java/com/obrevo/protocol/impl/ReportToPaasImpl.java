/*
 * Builds telemetry reports and posts them as JSON to a report endpoint: ping results, per-sample
 * streaming statistics and coded info/warning/error events. Each report merges its own fields with
 * three cached parameter maps: game-session values from the registered GameParamProtocol, ISP
 * values from the last updateIspEntity call, and device/host-app values. createGameParams also
 * stores the record id and tenant key that the report methods then use for the signed request
 * headers, so it must run before mTenantkey is read. When a post fails, the payload is marked with
 * "rsd"="1" and handed to SdkConnection.workUtils as a retry work bundle. Game exit only drops the
 * ISP entity.
 */
package com.obrevo.protocol.impl;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.obrevo.entities.GameData;
import com.obrevo.entities.ISPEntity;
import com.obrevo.entities.PassUrlEnum;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.mobile.entity.SRCpuEnum;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.storage.WLStorageFactory;
import com.eldanex.storage.entity.HostAppInfo;
import com.obrevo.game.wlcg.WLCGConfig;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGDeviceUtil;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import unnamed.CpuInfoService;
import unnamed.GameLifecycleListener2;
import unnamed.GameParamImpl;
import unnamed.GameParamProtocol;
import unnamed.ReportService;
import unnamed.SdkConnection;
import unnamed.WorkUtils;

public class ReportToPaasImpl implements ReportService, GameLifecycleListener2 {

    private final static String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportToPaasImpl");
    private ISPEntity ispEntity;
    /**
     * Built once per class load as "Main-NoHotfix-" followed by the SDK version, and sent as "v"
     * in every report.
     */
    private static String reportSdkVer;
    /**
     * These three maps are cached and returned as the same instances on every call, so report
     * methods copy them with putAll; writing to a returned map changes the cache.
     */
    private HashMap<String, String> defaultParamsMap;
    private HashMap<String, String> gameParamsMap;
    private HashMap<String, String> ispParamsMap;
    private String mRecordId;
    private String mTenantkey;

    /**
     * Starts as NULL; getReportUrl reads its url only in debug SDK builds.
     */
    private PassUrlEnum mPassUrlEnum=PassUrlEnum.NULL;

    static {
        reportSdkVer = new StringBuffer()
                .append("Main")
                .append("-NoHotfix")
                .append("-" + WLCGConfig.getSDKVersion()).toString();
    }

    private long getCurrentTimes() {
        return System.currentTimeMillis();
    }

    /**
     * Release builds always get WLCGStartService.reportUrl. In a debug build, mPassUrlEnum's url
     * is used only when it is non-empty and the constant is one of the four listed; any other
     * constant falls through to the default.
     */
    private String getReportUrl()
    {
        if(WLCGConfigUtils.isDebugSdk())
        {
            if(mPassUrlEnum!=null&&!TextUtils.isEmpty(mPassUrlEnum.url))
            {
                switch (mPassUrlEnum)
                {
                    case DEV:
                    case OBREVO_DEV:
                    case MIHOYO_ONLINE:
                    case JIN_SHAN_ONLINE:
                        return mPassUrlEnum.url;
                }
            }
        }
        return WLCGStartService.reportUrl;
    }

    @Override
    public Map<String, String> createGameParams(Context context) {
        final GameParamProtocol mGameParamProtocol = WLCGProtocolService.getService(GameParamProtocol.class);
        if (mGameParamProtocol == null) {
            return Collections.emptyMap();
        }
        // Assumes the registered GameParamProtocol is a GameParamImpl; any other implementation
        // makes this cast throw ClassCastException.
        WLCGSDKGameParam wlcgsdkGameParam = ((GameParamImpl) mGameParamProtocol).gameParam;
        final String uuId               = wlcgsdkGameParam.getUuId();
        final String tenantKey          = wlcgsdkGameParam.getTenantKey();
        final String instanceId         = wlcgsdkGameParam.getInstanceId();
        final String gameId             = wlcgsdkGameParam.getGameId();
        final String nodeId             = wlcgsdkGameParam.getNodeId();
        final String userId             = wlcgsdkGameParam.getUserId();
        final String mRecordId          = wlcgsdkGameParam.getRecordId();
        // Only codec type 18 maps to "H264"; every other value is reported as "H265".
        final String codecType          = (wlcgsdkGameParam.getCodecType() == 18) ? "H264" : "H265" ;
        // Only connect type 0 maps to "TCP"; any other value is reported as "UDP".
        final String connectType        = (wlcgsdkGameParam.getConnectType() == 0) ? "TCP" : "UDP";
        final String extInfo            = wlcgsdkGameParam.getExtInfo();
        final String gsId               = wlcgsdkGameParam.getGsId();
        final String mr                 = wlcgsdkGameParam.getServerLocation();
        // A null or empty server location is sent as "-" so that "mr" always has a value.
        final String mrFinal            = TextUtils.isEmpty(mr)?"-":mr;
        if(gameParamsMap==null)
        {
            gameParamsMap = new HashMap<>();
        }
        gameParamsMap.put("h",      wlcgsdkGameParam.getHostSendUrl() );
        gameParamsMap.put("d",      uuId );
        gameParamsMap.put("t",      tenantKey );
        gameParamsMap.put("i",      instanceId );
        gameParamsMap.put("g",      gameId );
        gameParamsMap.put("n",      nodeId );
        gameParamsMap.put("u",      userId );
        gameParamsMap.put("r",      mRecordId );
        gameParamsMap.put("cot",    codecType );
        gameParamsMap.put("cnt",    connectType );
        gameParamsMap.put("ext",    extInfo );
        gameParamsMap.put("gsd",    gsId );
        gameParamsMap.put("ra",     "0x0");
        gameParamsMap.put("mr",     mrFinal);

        // The local mRecordId shadows the field, so this.mRecordId is required here. If no
        // GameParamProtocol is registered, the early return skips these assignments and the
        // previous record id and tenant key stay in place.
        this.mRecordId=mRecordId;
        this.mTenantkey=tenantKey;
        return gameParamsMap;
    }

    /**
     * Lazily computed by getReportHardWare and then reused for the lifetime of this instance.
     */
    private String reportHardWare;

    /** The record id of the current game, set by createGameParams. */
    public String getRecordId() {
        return mRecordId;
    }

    /** The tenant key of the current game, set by createGameParams; it signs the reports. */
    public String getTenantKey() {
        return mTenantkey;
    }

    public ReportToPaasImpl(){
    }

    /**
     * Computes the value once and caches it. An empty Build.HARDWARE caches a fixed message. A
     * value starting with "qcom" is replaced by the CpuInfoService model's cpuType when that model
     * is not SRCpuEnum.other. For example, if the hardware is "qcom" and the model is other,
     * "qcom" is kept. An empty cpuType leaves the cache empty, so the lookup runs again on the
     * next call.
     */
    public  String getReportHardWare()
    {
        if(TextUtils.isEmpty(reportHardWare))
        {
            String hardware = Build.HARDWARE;
            if (TextUtils.isEmpty(hardware)) {
                reportHardWare = "can get cpu info(Build.HARDWARE is null)";
                return reportHardWare;
            }
            if (hardware.startsWith("qcom")) {
                final CpuInfoService mCpuInfoService = WLCGProtocolService.getService(CpuInfoService.class);
                if(mCpuInfoService!=null)
                {
                    final SRCpuEnum cpuModel = mCpuInfoService.getCpuModel();
                    if(cpuModel!=SRCpuEnum.other)
                    {
                        hardware = cpuModel.cpuType;
                    }
                }
            }
            reportHardWare = hardware;
        }
        return reportHardWare;
    }

    @Override
    public void reportPingResult(final Context context, String uuid, BandWidthEntity bandWidthEntity, final List data) {
        final HashMap<String, Object> params = new HashMap<>();
        // createDefaultParams also puts "ts", as a String. Because it is merged later, its value
        // replaces this long.
        params.put("ts", getCurrentTimes());
        params.put("uuid", uuid);
        if (bandWidthEntity != null) {
            params.put("bw", bandWidthEntity.getBandWidth());
            params.put("cts", bandWidthEntity.getConsumeTime());
        }
        params.put("dt", data);
        params.put("f","");
        // Merge order matters: game, then ISP, then default parameters. Later maps overwrite keys
        // that are already present.
        params.putAll(createGameParams(context));
        params.putAll(createIspEntityParams());
        params.putAll(createDefaultParams(context));

        final String reportUrl = getReportUrl()+ WLCGSDKUrlConstant.SEND_PING_RESUT_TO_SERVER;
        // Captured now because the failure callback runs later, and by then mTenantkey may have
        // been replaced by another createGameParams call.
        final String signParam = mTenantkey;
        final String postJson = GsonUtils.toJSONString(params);
        final Map<String, String> requestHeader = WLCGSignUtils.getRequestHeader(mTenantkey);
        // A successful response is ignored. Only a failure triggers the retry path below.
        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().postJsonWithHeaders(reportUrl, postJson, requestHeader, new ResponseSuccessFulCallback(){
            @Override
            public void onCallbackSuccess(Call call, String response) {
            }

            @Override
            public void onFail(int code,String msg) {
                WLLog.e(TAG, "------- sendPingResultToServer error ------- " + code);
                // postJson has already been serialized, so this mutation only affects the JSON
                // built for the retry bundle.
                params.put("rsd", "1");
                Bundle bundle = WorkUtils.buildWorkBundle(272,
                        "pingResultWorker",
                        reportUrl,
                        signParam,
                        GsonUtils.toJSONString(params),
                        "测速上报失败时的重试",
                        0);
                SdkConnection.workUtils.dispatchBundle(bundle);
            }
        });
    }

    @Override
    public void onGamePause() {}

    @Override
    public void onGameResume() {}

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {
    }

    @Override
    public void onGameExit(boolean critical) {
        // Dropping the entity makes the next createIspEntityParams clear its map, so a new game
        // does not report the previous ISP values.
        ispEntity = null;
    }

    public ISPEntity getIspEntity() {
        return ispEntity;
    }

    @Override
    public void updateIspEntity(ISPEntity ispEntity) {
        WLLog.debug_d(TAG, "updateIspEntity:" + (ispEntity == null ? "" : ispEntity.toString()));
        this.ispEntity = ispEntity;
    }
    @Override
    public void reportSdkDetailInfo(Context context, List<GameData> gameDatas) {
        // A null or empty list is logged and nothing is sent or held.
        if (gameDatas == null  || gameDatas.isEmpty()) {
            WLLog.e(TAG, "reportSdkDetailInfo gameDataList is null or empty!!!");
            return ;
        }

        List<HashMap<String, Object>> sumbitDatas = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        // "e" is set before the merges; none of the three merged maps has an "e" key, so it
        // survives.
        params.put("e", String.valueOf(1001));
        params.putAll(createGameParams(context));
        params.putAll(createIspEntityParams());
        params.putAll(createDefaultParams(context));

        //判断是否暂时需要hold住网络
        SdkConnection.workUtils.hold(mRecordId+"-holdSdkDetailInfo");

        try {
            params.put("mt", "INFO");
            params.put("ms", "info");
            List<HashMap<String, Object>> gmes = new ArrayList<>();
            for (GameData gameData : gameDatas) {
                // Metrics in the first group are stringified with "" + value, so a null becomes
                // the text "null". The later entries are stored as their raw objects and
                // serialized by Gson.
                HashMap<String, Object> gmeMap = new HashMap<>();
                gmeMap.put("w", "" + gameData.getBandWidth());
                gmeMap.put("f", "" + gameData.getFps());
                gmeMap.put("n", "" + gameData.getNetWorkDelay());
                gmeMap.put("c", "" + gameData.getCartonTime());
                gmeMap.put("d", "" + gameData.getDropFrames());
                gmeMap.put("t", "" + gameData.getNowTime());
                gmeMap.put("b", "" + gameData.getBitrate());
                gmeMap.put("e", "" + gameData.getErrorMsg());
                gmeMap.put("sf", "" + gameData.getServerFps());
                gmeMap.put("act", "" + gameData.getAudioCatonTime());
                gmeMap.put("dt", "" + gameData.getDecodecTime());
                gmeMap.put("plr", "" + gameData.getPacketLossRate());
                gmeMap.put("plc", "" + gameData.getPacketLossCont());
                gmeMap.put("plt", "" + gameData.getPacketLossTime());


                gmeMap.put("df", "" + gameData.getDecodeFps());
                gmeMap.put("rf", "" + gameData.getRenderFps());
                gmeMap.put("nudp", "" + gameData.getNetWorkDelayUDP());
                gmeMap.put("aul", "" + gameData.getAudioLost());
                gmeMap.put("actl", gameData.getAudioCartonList());
                gmeMap.put("vctl", gameData.getCartonTimeList());

                gmeMap.put("pln", gameData.getPacketLoss());
                gmeMap.put("pt", gameData.getPacketTime());
                gmeMap.put("ptl", gameData.getPacketTotal());

                gmeMap.put("ran", gameData.getReceiveAudioNum());
                gmeMap.put("pan", gameData.getPlayAudioNum());

                gmeMap.put("csb", gameData.getCurrentSetBitrate());
                gmeMap.put("csf", gameData.getCurrentSetFps());
                gmeMap.put("j", gameData.getJank());
                gmeMap.put("bj", gameData.getBigJank());
                gmeMap.put("lj", gameData.getLargeJank());
                gmeMap.put("ss", gameData.getStrSession());
                gmeMap.put("cf", gameData.getCurrentFlow());
                gmeMap.put("tf", gameData.getTotalFlow());
                gmeMap.put("dl", gameData.getDownloadLimitInfo());

                //带宽
                gmeMap.put("abs", gameData.getAudioBps());
                gmeMap.put("vbs", gameData.getVideoAllBps());
                gmeMap.put("vfbs",gameData.getVideoFecBps());
                gmeMap.put("vfps", gameData.getVideoFecPacketes());
                gmeMap.put("vps",gameData.getVideoPacketes());
                gmeMap.put("vpl",gameData.getVideoPacketesLost());
                gmeMap.put("vrb",gameData.getVideoRtxBps());
                gmeMap.put("vrp",gameData.getVideoRtxPacketes());
                gmeMap.put("vsb",gameData.getVideoSrcBps());

                gmeMap.put("jt",gameData.getJitter());
                gmeMap.put("tj",gameData.getTimeJitter());
                gmeMap.put("lpr",gameData.getLastPacketReceived());


                gmes.add(gmeMap);

            }
            // "dt" holds the sample list as an already serialized JSON string, so it is nested as
            // text inside the outer JSON rather than as an array.
            params.put("dt", GsonUtils.toJSONString(gmes));

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building samples turns the report into a WARN whose "ms" is the
            // whole raw list serialized. In that case "dt" is never set and partly built samples
            // are dropped.
            params.put("mt", "WARN");
            params.put("ms", GsonUtils.toJSONString(gameDatas));
        }

        // Unlike the ping report, this endpoint receives a JSON array holding one object.
        sumbitDatas.add(params);

        final String reportUrl = getReportUrl()+WLCGSDKUrlConstant.SEND_DATA_TO_SERVER;
        final String signParam = mTenantkey;
        final String postJson = GsonUtils.toJSONString(sumbitDatas);
        final Map<String, String> requestHeader = WLCGSignUtils.getRequestHeader(mTenantkey);

        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().postJsonWithHeaders(reportUrl, postJson, requestHeader, new ResponseSuccessFulCallback(){
            @Override
            public void onCallbackSuccess(Call call, String response) {
            }

            @Override
            public void onFail(int code,String msg) {
                // mRecordId is read when the failure arrives, so it can differ from the id the
                // report was built with. The list built below shadows the outer one and holds the
                // params map marked for retry.
                String fromWhere = "来自sdkDetailInfo"+mRecordId;
                WLLog.e(TAG, fromWhere+"------- sendStartGameErrorToServer error ------- ");
                params.put("rsd", "1");
                List<HashMap<String, Object>> sumbitDatas = new ArrayList<>();
                sumbitDatas.add(params);
                final Bundle bundle = WorkUtils.buildWorkBundle(272,
                        "sdkDetailInfo",
                        reportUrl,
                        signParam,
                        GsonUtils.toJSONString(sumbitDatas),
                        fromWhere,
                        0);
                SdkConnection.workUtils.dispatchBundle(bundle);
            }
        });
    }


    @Override
    public void reportSdkInfo(Context context, int what, String msg) {

        List<Map<String, Object>> sumbitDatas = new ArrayList<>();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("e", String.valueOf(what));
        params.putAll(createGameParams(context));
        params.putAll(createIspEntityParams());
        params.putAll(createDefaultParams(context));
        // Code 6038 is sent as INFO with the fixed "ms" value and msg moved to "st". Every other
        // code keeps msg in "ms".
        if (what == 6038) {
            params.put("mt", "INFO");
            params.put("ms", "startgametime");
            params.put("st", msg);
        } else {
            // Checks run in the order error, warn, info. A code matching several categories takes
            // the first match, and a code matching none is still sent as INFO.
            if (WLCGSDKConstants.isErrorReportCode(what)) {
                params.put("mt", "ERROR");
            } else if (WLCGSDKConstants.isWarnReportCode(what)) {
                params.put("mt", "WARN");
            } else if (WLCGSDKConstants.isInfoReportCode(what)) {
                params.put("mt", "INFO");
            } else {
                params.put("mt", "INFO");
            }

            params.put("ms", msg);
        }

        sumbitDatas.add(params);

        final String reportUrl = getReportUrl()+WLCGSDKUrlConstant.SEND_DATA_TO_SERVER;
        final String signParam = mTenantkey;
        final String postJson = GsonUtils.toJSONString(sumbitDatas);
        final Map<String, String> requestHeader = WLCGSignUtils.getRequestHeader(mTenantkey);

        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().postJsonWithHeaders(reportUrl, postJson, requestHeader, new ResponseSuccessFulCallback(){
            @Override
            public void onCallbackSuccess(Call call, String response) {
            }

            @Override
            public void onFail(int code,String msg) {
                String fromWhere = "来自sdkInfo "+what+" "+mRecordId;
                WLLog.e(TAG, fromWhere+"------- work sendStartGameErrorToServer error ------- " + code);
                params.put("rsd", "1");
                List<Map<String, Object>> sumbitDatas = new ArrayList<>();
                sumbitDatas.add(params);
                // fromWhere includes both the event code and the record id, so each retry can be
                // traced to its original report.
                final Bundle bundle = WorkUtils.buildWorkBundle(272,"sdkInfo",reportUrl,signParam,GsonUtils.toJSONString(sumbitDatas),fromWhere,0);
                SdkConnection.workUtils.dispatchBundle(bundle);
            }
        });
    }

    @Override
    public HashMap<String, String> createDefaultParams(Context context) {

        // Host-app and build fields are filled only on the first call; context is used only then,
        // and getStorageHostAppInfo must return non-null at that point. The three entries below
        // are refreshed on every call.
        if (defaultParamsMap == null) {
            defaultParamsMap = new HashMap<>();
            final HostAppInfo hostAppInfo = WLStorageFactory.getInstance().getStorageHostAppInfo(context);
            defaultParamsMap.put("v",   reportSdkVer);
            defaultParamsMap.put("c",   String.valueOf(hostAppInfo.getVersionCode()));
            defaultParamsMap.put("o",   hostAppInfo.getProviderName());
            defaultParamsMap.put("apkv",hostAppInfo.getVersionName());
            defaultParamsMap.put("apkn",hostAppInfo.getPackageName());
            defaultParamsMap.put("b",   Build.BRAND);
            defaultParamsMap.put("m",   Build.MODEL);
            defaultParamsMap.put("av",  Build.VERSION.RELEASE);
            defaultParamsMap.put("hw", getReportHardWare());
            defaultParamsMap.put("os",  "ANDROID");
            defaultParamsMap.put("s",   "xxx");
        }
        // Reads the Android ID through WLCGStartService.appContext, not through the context
        // argument.
        defaultParamsMap.put("did", WLCGDeviceUtil.INSTANCE.getAndroidID(WLCGStartService.appContext));
        defaultParamsMap.put("ts",  String.valueOf(getCurrentTimes()));
        defaultParamsMap.put("nc",  String.valueOf(NetworkFactory.getInstance().getActivityNetworkType().reportValue));
        return defaultParamsMap;
    }

    @Override
    public HashMap<String, String> createIspEntityParams() {
        if (ispParamsMap == null) {
            ispParamsMap = new HashMap<>();
        }
        // With an entity present, these four keys are overwritten and "ge" joins type and other
        // with an underscore, for example "type_other". Without one, the map is emptied so that
        // reports carry no ISP keys.
        if(ispEntity!=null){
            ispParamsMap.put("ct", ispEntity.getCity());
            ispParamsMap.put("rg", ispEntity.getRegion());
            ispParamsMap.put("is", ispEntity.getSelectType());
            ispParamsMap.put("ge", ispEntity.getType() + "_" + ispEntity.getOther());
        }else {
            ispParamsMap.clear();
        }
        return ispParamsMap;
    }

}
