/*
 * Keeps one shared set of bandwidth and ping measurement settings and routes network speed
 * requests to measurement services registered when the class is initialized. The constructor fills
 * the settings with SDK defaults, and either parseMeasureNetworkConfig overload can replace them.
 * getNodeByGameId and getNodeListByTenantConfig look up a service for each call and hand their
 * results to the caller's ResultCallBackListener. Timing marks go through TestSpeedMarkProtocol,
 * and error reports go through the ReportDotCallback set with setReportDotCallback. Node tag and
 * ping results are held here so other code can share them.
 */
package com.obrevo.measurenetwork;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.measurenetwork.entity.MeasureBandwidthConfigEntity;
import com.obrevo.measurenetwork.entity.MeasureNetworkParamsEntity;
import com.obrevo.measurenetwork.entity.MeasurePingConfigEntity;
import com.obrevo.measurenetwork.entity.NodesResult;
import com.obrevo.measurenetwork.entity.ServerLineEntity;
import com.obrevo.measurenetwork.listener.GameNodeRelationListener;
import com.obrevo.measurenetwork.listener.ReportDotCallback;
import com.obrevo.measurenetwork.protocol.GetBandwidthProtocol;
import com.obrevo.measurenetwork.protocol.GetGameNodeListProtocol;
import com.obrevo.measurenetwork.protocol.MeasureNetworkSpeedProtocol;
import com.obrevo.measurenetwork.protocol.TestSpeedMarkProtocol;
import com.obrevo.measurenetwork.protocol.impl.GetBandWidthImpl;
import com.obrevo.measurenetwork.protocol.impl.GetGameNodeListImpl;
import com.obrevo.measurenetwork.protocol.impl.MeasureNetworkSpeedImpl;
import com.obrevo.measurenetwork.protocol.impl.TestSpeedMarkImpl;
import com.obrevo.solid.entity.GlobalStaticConfig;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.eldanex.bridge.entity.SdkChannelEnum;
import com.eldanex.bridge.listener.ResultCallBackListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class, so its
 * public methods stay reachable by name.
 */
@Keep
public class MeasureNetworkFactory {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("MeasureNet");

    private MeasureBandwidthConfigEntity mMeasureBandwidthConfigEntity;
    private MeasurePingConfigEntity mMeasurePingConfigEntity;
    private ReportDotCallback mReportDotCallback;
    /**
     * Nothing in this class assigns this flag again. So getNodeListByTenantConfig uses the ping
     * utility only when MeasureNetworkSpeedProtocol has no registered service.
     */
    private boolean useNewTestSpeedPlan = true;
    private String nodeTag;
    private List<ServerLineEntity> pingResultList;
    /**
     * Default for the flag that getNodeByGameId copies into each request. Either
     * parseMeasureNetworkConfig overload may overwrite it, so the value a request sees depends on
     * whether a config was parsed first.
     */
    private boolean useNewSpeedApi = SdkChannelEnum.create("Main") != SdkChannelEnum.CLOUD_GENSHIN;

    /**
     * get Instance
     */
    public static final MeasureNetworkFactory getInstance() {
        // Delegates to the nested holder, whose static field is built once by JVM class
        // initialization the first time it is touched.
        return InstanceHolder.getInstance();
    }

    /**
     * dot some info
     */
    public void dotInfo(int errorCode, String errorMsg) {
        // Without a callback the report is dropped and only an error log is written, so reports
        // made before setReportDotCallback are lost.
        if (mReportDotCallback != null) {
            mReportDotCallback.dotInfo(errorCode, errorMsg);
        } else {
            WLLog.e(TAG, "dotInfo--------->没有调用setReportDotCallback------>");
        }
    }

    /**
     * Server line information display to server
     */
    public void dotPingResultToServer(String uuid, BandWidthEntity bandWidthEntity) {
        // Same rule as dotInfo: bandwidth results are only forwarded once a callback has been set.
        if (mReportDotCallback != null) {
            mReportDotCallback.dotPingResultToServer(uuid, bandWidthEntity);
        } else {
            WLLog.e(TAG, "dotPingResultToServer--------->没有调用setReportDotCallback------>");
        }
    }

    /**
     * 获取配置的带宽实体信息
     */
    public MeasureBandwidthConfigEntity getMeasureBandwidthConfigEntity() {
        // Returns the live shared entity, not a copy, so changes made through it are seen by every
        // later reader.
        return mMeasureBandwidthConfigEntity;
    }

    /**
     * 获取ping测速配置信息
     */
    public MeasurePingConfigEntity getMeasurePingConfigEntity() {
        return mMeasurePingConfigEntity;
    }

    /**
     * Start testing speed
     */
    public void getNodeByGameId(Context context,MeasureNetworkParamsEntity params, ResultCallBackListener resultCallBackListener) {
        //设置是否使用新的测速接口
        params.setUseNewSpeedApi(useNewSpeedApi);

        //如果是只获取带宽的流程
        if(params.getMeasureSpeedConfigEnum() == MeasureSpeedConfigEnum.ONLY_BANDWIDTH){
            // The bandwidth-only flow runs on AsyncTask with a 100 delay and returns straight
            // away. It never requests the game node list.
            AsyncTask.run(new Runnable() {
                @Override
                public void run() {
                    //获取带宽
                    GetBandwidthProtocol protocol = WLCGProtocolService.getService(GetBandwidthProtocol.class);

                    if (protocol != null) {
                        // Bandwidth is measured for this request's uuid. Only its bandwidth value
                        // goes into the result, and the whole entity goes to the ping-result
                        // report.
                        BandWidthEntity bandwidth = protocol.getBandwidth(params.getUuid());
                        NodesResult nodesResult = new NodesResult();
                        nodesResult.setBandwidth(bandwidth.getBandWidth());
                        // Setting an empty list means the serialized result has an empty node list
                        // rather than no node list at all.
                        nodesResult.setNodeResult(new ArrayList<>());//给一个缺省的空列表
                        String jsonStr = GsonUtils.toJSONString(nodesResult);
                        // The caller gets success before the report is sent, so a failing report
                        // callback cannot hold back the result.
                        resultCallBackListener.success(jsonStr);
                        //上报
                        dotPingResultToServer(params.getUuid(), bandwidth);
                    } else {
                        //协议未注册，回调错误
                        BandWidthEntity bandwidth = new BandWidthEntity();
                        bandwidth.setConsumeTime(0);
                        bandwidth.setBandWidth(0.0);
                        // The caller receives -1 with the message set above, and no report is sent
                        // for this case.
                        bandwidth.setErrorCode(-1);
                        bandwidth.setMsg("GetBandwidthProtocol not registed");
                        resultCallBackListener.error(bandwidth.getErrorCode(),bandwidth.getMsg());
                    }
                    // Runs after both outcomes, so a timing mark is recorded even when the
                    // bandwidth service was missing. Elapsed time is now minus the request's start
                    // time; for example, a start of 1000 ms and a now of 1350 ms gives "350".
                    JSONObject jsonObject = WLCGConfigUtils.genJOSNObj(params.getUuid(), "getNode[gameId]", params.getMeasureSpeedConfigEnum().name(), String.valueOf(System.currentTimeMillis() - params.getStartTime())
                            , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_list_success_time), params.isNeedOptimalNode());
                    //获取节点总计耗时埋点
                    TestSpeedMarkProtocol speedMarkProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
                    if (speedMarkProtocol != null) {
                        speedMarkProtocol.allTestSpeedTime(jsonObject, params.getSdkMethodCallType());
                    }
                }
            },100);
            return;
        }

        //根据游戏id,获取云游戏节点列表
        GetGameNodeListProtocol getGameNodeListProtocol = WLCGProtocolService.getService(GetGameNodeListProtocol.class);

        // Success passes the service's result string to the caller unchanged. Both outcomes record
        // a timing mark first, and the success and failure marks use different resource strings.
        if (getGameNodeListProtocol != null) {
            getGameNodeListProtocol.request(context,params, new GameNodeRelationListener() {
                @Override
                public void onSuccess(MeasureNetworkParamsEntity params, String result) {
                    //获取节点总计耗时埋点
                    JSONObject jsonObject = WLCGConfigUtils.genJOSNObj(params.getUuid(), "getNode[gameId]", params.getMeasureSpeedConfigEnum().name(), String.valueOf(System.currentTimeMillis() - params.getStartTime())
                            , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_list_success_time), params.isNeedOptimalNode());
                    TestSpeedMarkProtocol speedMarkProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
                    if (speedMarkProtocol != null) {
                        speedMarkProtocol.allTestSpeedTime(jsonObject, params.getSdkMethodCallType());
                    }
                    if (resultCallBackListener != null) {
                        resultCallBackListener.success(result);
                    }
                }

                @Override
                public void onFail(MeasureNetworkParamsEntity params, int errorCode, String errorMsg) {
                    // On failure the order is: log, failure timing mark, error report through
                    // dotInfo, then the caller's error callback.
                    WLLog.e(TAG, "getOptimalNode error,code=" + errorCode + " msg=" + errorMsg);
                    //获取节点列表耗时：失败耗时
                    JSONObject jsonObject = WLCGConfigUtils.genJOSNObj(params.getUuid(), "getNode[gameId]", params.getMeasureSpeedConfigEnum().name(), String.valueOf(System.currentTimeMillis() - params.getStartTime())
                            , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_list_failed_time), params.isNeedOptimalNode());
                    TestSpeedMarkProtocol speedMarkProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
                    if (speedMarkProtocol != null) {
                        speedMarkProtocol.allTestSpeedTime(jsonObject, params.getSdkMethodCallType());
                    }
                    dotInfo(errorCode, errorMsg);
                    if (resultCallBackListener != null) {
                        resultCallBackListener.error(errorCode, errorMsg);
                    }
                }
            });
        } else {
            // When no node-list service is registered, the caller gets -1 at once, with no timing
            // mark and no error report.
            WLLog.e(TAG, "getOptimalNode:GetGameNodeListProtocol is null");
            if (resultCallBackListener != null) {
                resultCallBackListener.error(-1, "GetGameNodeListProtocol is null");
            }
        }
    }

    /**
     * 提供给客户根据配置来获取测速的节点列表
     */
    public void getNodeListByTenantConfig(Context context,String uuid, SdkMethodCallType sdkMethodCallType, String domain, ResultCallBackListener listener) {
        // Internal SDK calls measure ping only; every other call type measures everything. The
        // chosen mode goes to whichever of the two paths below is taken.
        MeasureNetworkSpeedProtocol protocol = WLCGProtocolService.getService(MeasureNetworkSpeedProtocol.class);
        MeasureSpeedConfigEnum mMeasureSpeedConfigEnum = MeasureSpeedConfigEnum.ALL;
        if (sdkMethodCallType == SdkMethodCallType.SDK_INNER_CALL) {
            mMeasureSpeedConfigEnum = MeasureSpeedConfigEnum.ONLY_PING;
        }
        if (!useNewTestSpeedPlan || protocol == null) {
            WLCGPingUtils.getInstance().startPing(uuid, domain, mMeasureSpeedConfigEnum, listener);
        } else {
            protocol.measure(uuid, domain, mMeasureSpeedConfigEnum, listener);
        }
    }

    public String getNodeTag() {
        // Returns "" instead of null, so callers can use the tag without a null check.
        return nodeTag == null ? "" :nodeTag;
    }

    /**
     * Returns the stored list reference itself, which is null until setPingResultList is called.
     */
    public List<ServerLineEntity> getPingResultList() {
        return pingResultList;
    }

    public boolean isUseNewTestSpeedPlan() {
        return useNewTestSpeedPlan;
    }

    /**
     * Each section of the config is optional. A null section leaves the matching settings as they
     * were, whether defaults or earlier parsed values. The interval here is stored as given, while
     * the JSON overload multiplies its interval by 1000.
     */
    public void parseMeasureNetworkConfig(GlobalStaticConfig entity) {
        GlobalStaticConfig.HostUrl hostUrl = entity.getHostUrl();
        if (hostUrl != null) {
            String broadbandUrl = hostUrl.getBandwidthUrl();
            String broadbandUrlBak = hostUrl.getBandwidthBackupUrl();
            mMeasureBandwidthConfigEntity.setBandwidthUrl(broadbandUrl);
            mMeasureBandwidthConfigEntity.setBandwidthUrlBackup(broadbandUrlBak);
        }
        GlobalStaticConfig.Bandwidth bandwidth = entity.getBandwidth();
        if (bandwidth != null) {

            int bandwidthTime = bandwidth.getBandwidthReadTimeout() ;//下载带宽超时时间
            int pingMaxDownloadData = bandwidth.getBandwidthMaxData();
            int broadbandInterval = bandwidth.getSwitchBandwidthInterval();
            mMeasureBandwidthConfigEntity.setBandwidthReadTimeoutMS(bandwidthTime);
            mMeasureBandwidthConfigEntity.setBandwidthMaxByteData(pingMaxDownloadData);
            mMeasureBandwidthConfigEntity.setBandwidthIntervalMS(broadbandInterval);

            // The ping settings come from the Bandwidth section too, so a config without that
            // section keeps the current ping count and timeout.
            int pingNum = bandwidth.getPingCout();
            int timeOut = bandwidth.getPingTimeOut();
            mMeasurePingConfigEntity.setPingCount(pingNum);
            mMeasurePingConfigEntity.setPingTimeout(timeOut);
        }
        GlobalStaticConfig.TenantConfig tenantConfig = entity.getTenantConfig();
        if (tenantConfig != null) {
            // Only a present TenantConfig changes the new speed API flag; otherwise the earlier
            // value stays.
            useNewSpeedApi = tenantConfig.isUseNewSpeedNodeCdn();
        }
    }

    public void setNodeTag(String nodeTag) {
        WLLog.debug_d(TAG, "setNodeTag-->" + nodeTag);
        this.nodeTag = nodeTag;
    }

    public void setPingResultList(List<ServerLineEntity> pingResultList) {
        // The whole list is serialized to JSON on every set before it is stored.
        WLLog.debug_jsonLog(TAG, GsonUtils.toJSONString(pingResultList));
        this.pingResultList = pingResultList;
    }

    public void setReportDotCallback(ReportDotCallback reportDotCallback) {
        mReportDotCallback = reportDotCallback;
    }

    /**
     * 构造方法初始化
     */
    private MeasureNetworkFactory() {
        // Defaults from SDK constants mean both config getters return filled entities even if no
        // config is ever parsed.
        mMeasureBandwidthConfigEntity = new MeasureBandwidthConfigEntity();
        mMeasureBandwidthConfigEntity.setBandwidthUrl(WLCGSDKUrlConstant.BANDWITDH_URL_DEFAULT);
        mMeasureBandwidthConfigEntity.setBandwidthUrlBackup(WLCGSDKUrlConstant.BANDWITDH_URL_BACKUP_DEFAULT);
        mMeasureBandwidthConfigEntity.setBandwidthIntervalMS(WLCGSDKConstants.Time.MEASURE_BANDWITDH_INTERVAL);
        mMeasureBandwidthConfigEntity.setBandwidthMaxByteData(WLCGSDKConstants.Time.MEASURE_BANDWITDH_MAX_BYTE_DATA);
        mMeasureBandwidthConfigEntity.setBandwidthReadTimeoutMS(WLCGSDKConstants.Time.MEASURE_BANDWITDH_READ_TIMEOUT);

        mMeasurePingConfigEntity = new MeasurePingConfigEntity();
        mMeasurePingConfigEntity.setPingCount(WLCGSDKConstants.Count.PING_COUNT);
        mMeasurePingConfigEntity.setPingTimeout(WLCGSDKConstants.Time.PING_TIMEOUT);
    }

    /**
     * 解析测速配置
     *
     * @param msg 配置数据
     */
    public void parseMeasureNetworkConfig(JSONObject msg) {
        //解析
        String broadbandUrl = msg.optString("broadbandUrl");
        // optString returns "" for a missing key, so a JSON object without these keys replaces the
        // default URLs with empty strings.
        String broadbandUrlBak = msg.optString("broadbandUrlBak");
        mMeasureBandwidthConfigEntity.setBandwidthUrl(broadbandUrl);
        mMeasureBandwidthConfigEntity.setBandwidthUrlBackup(broadbandUrlBak);

        // optInt returns 0 for missing or non-numeric values, so each missing key here sets that
        // setting to zero.
        int bandwidthTime = msg.optInt("bandwidthTime");//下载带宽超时时间
        int pingMaxDownloadData = msg.optInt("pingMaxDownloadData");
        int broadbandInterval = msg.optInt("broadbandInterval");
        mMeasureBandwidthConfigEntity.setBandwidthReadTimeoutMS(bandwidthTime);
        mMeasureBandwidthConfigEntity.setBandwidthMaxByteData(pingMaxDownloadData);
        // broadbandInterval is multiplied by 1000 before it is stored; for example, 5 becomes
        // 5000.
        mMeasureBandwidthConfigEntity.setBandwidthIntervalMS(broadbandInterval * 1000);

        int pingNum = msg.optInt("pingNum");
        int timeOut = msg.optInt("timeOut");
        mMeasurePingConfigEntity.setPingCount(pingNum);
        mMeasurePingConfigEntity.setPingTimeout(timeOut);
        //是否使用新的测速流程
        String isNewSpeed = msg.optString("isNewSpeed");
        // A missing or empty isNewSpeed turns the new speed API off. Otherwise only the exact
        // string "1" turns it on, so "true" or "2" also turn it off.
        if (TextUtils.isEmpty(isNewSpeed)) {
            WLLog.d(TAG, "do not contains [isNewSpeed] ,will request origin gamenode.");
            useNewSpeedApi = false;
        } else {
            useNewSpeedApi = TextUtils.equals(isNewSpeed, "1");
        }
    }

    /***
     * 静态内部类临时持有实例对象，线程安全
     */
    public static final class InstanceHolder {
        /**
         * Built the first time InstanceHolder is used. JVM class initialization makes sure only
         * one instance is ever created, and the private constructor can be reached because this
         * class is nested.
         */
        public static final MeasureNetworkFactory INSTANCE = new MeasureNetworkFactory();

        public static MeasureNetworkFactory getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    static {
        //注册协议
        WLCGProtocolService.registerService(GetBandwidthProtocol.class, new GetBandWidthImpl());
        // With the registration just above, these run once when MeasureNetworkFactory is
        // initialized. Since getInstance is a static member of this class, they run before any
        // instance method can look the services up.
        WLCGProtocolService.registerService(MeasureNetworkSpeedProtocol.class, new MeasureNetworkSpeedImpl());
        WLCGProtocolService.registerService(GetGameNodeListProtocol.class, new GetGameNodeListImpl());
        WLCGProtocolService.registerService(TestSpeedMarkProtocol.class, new TestSpeedMarkImpl());
    }
}
