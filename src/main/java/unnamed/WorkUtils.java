/*
 * Builds Bundles that describe report work to schedule and routes them by SDK type. For NoHotfix
 * they go straight to an in-process InnerReportReceiver; for any other type they go out as a local
 * broadcast with action "receiver_action". saveSdkDetailInfo builds one report map from fixed
 * codes, parameters from the report service, and serialized game data. It sends that map as a
 * delayed, replace-mode unique job named by the record id. hold sends a type-304 bundle for a
 * worker tag through the same route.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldanex.bridge.entity.SDKTypeEnum;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.protocol.impl.ReportToPaasImpl;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.MsgTypeEnum;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WorkUtils {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WorkUtils");

    public InnerReportReceiver workDispatcher;


    /**
     * extra_info is msg followed by a space and the current time in milliseconds, so no two
     * bundles carry the same value. The tenant key is stored under "report_sign".
     */
    public static Bundle buildWorkBundle(int type, String uniqueName, String reportUrl, String tenantKey, String data, String msg, long delayTime) {
        Bundle bundle = new Bundle();
        bundle.putInt("receiver_type", type);
        bundle.putString("worker_tag", uniqueName);
        bundle.putString("report_url", reportUrl);
        bundle.putString("report_sign", tenantKey);
        bundle.putString("report_message", data);
        bundle.putString("extra_info", msg + " " + System.currentTimeMillis());
        bundle.putLong("worker_delay_time", delayTime);
        return bundle;
    }


    /**
     * On the NoHotfix path, one receiver is created lazily, reused, and called on the caller's
     * thread. On the broadcast path, exceptions are logged and not thrown, so a failed send is
     * silent to the caller.
     */
    public final void dispatchBundle(Bundle bundle) {
        SDKTypeEnum currentSdkType = SdkConfigUtils.getSdkType();
        switch (currentSdkType) {
            case NoHotfix:
                if (this.workDispatcher == null) {
                    this.workDispatcher = new InnerReportReceiver();
                }
                this.workDispatcher.handleReceiveEvent(bundle);
                break;

            default:
                try {
                    Intent intent = new Intent("receiver_action");
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(WLCGStartService.appContext).sendBroadcast(intent);
                } catch (Exception exception) {
                    WLLog.e(TAG, "sendBroadcast has exception:", exception);
                }
                break;
        }
    }


    /**
     * Cancels the work queued under this worker tag (receiver type 304).
     */
    public final void hold(String workerTag) {
        Bundle bundle = new Bundle();
        bundle.putInt("receiver_type", 304);
        bundle.putString("worker_tag", workerTag);
        dispatchBundle(bundle);
    }

    /**
     * A null or empty list returns early and nothing is dispatched.
     */
    public final void saveSdkDetailInfo(List gameDataList) {
        if (gameDataList == null || gameDataList.isEmpty()) {
            WLLog.e(TAG, "saveHoldSdkDetailInfo gameDataList is null or empty");
            return;
        }
        List<Map<String, String>> dataList = new ArrayList<>();
        HashMap<String, String> dataMap = new HashMap<>();

        dataMap.put("rsd", "1");
        dataMap.put("e", String.valueOf(1001));

        GameLifecycleListener2 reportToPaas = WLCGProtocolService.getService(GameLifecycleListener2.class);
        if (reportToPaas != null) {
            Context appContext = WLCGStartService.appContext;
            // The cast assumes the registered service is a ReportToPaasImpl; any other
            // implementation throws ClassCastException here.
            ReportToPaasImpl service = (ReportToPaasImpl) reportToPaas;
            dataMap.putAll(service.createGameParams(appContext));
            dataMap.putAll(service.createIspEntityParams());
            dataMap.putAll(service.createDefaultParams(appContext));
        } else {
            WLLog.e(TAG, "saveHoldSdkDetailInfo: ReportToPaasProtocol is null");
        }


        // If serialization throws, mt becomes the WARN type, ms holds the raw list as JSON, and no
        // dt entry is written.
        try {
            dataMap.put("mt", MsgTypeEnum.INFO.getType());
            dataMap.put("ms", "info");

            String dt = GameStatsSerializer.toJson(gameDataList);
            if (dt != null) {
                dataMap.put("dt", dt);
            } else {
                // A null serializer result is sent as an empty JSON array.
                dataMap.put("dt", "[]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            dataMap.put("mt", MsgTypeEnum.WARN.getType());
            dataMap.put("ms", GsonUtils.toJSONString(gameDataList));
        }


        dataList.add(dataMap);
        GameParamProtocol gameParamProtocol = WLCGProtocolService.getService(GameParamProtocol.class);
        // Without a GameParamProtocol service the map is built but never dispatched.
        if (gameParamProtocol != null) {
            WLCGSDKGameParam gameParam = ((GameParamImpl) gameParamProtocol).gameParam;
            String fullUrl = WLCGStartService.reportUrl + WLCGSDKUrlConstant.SEND_DATA_TO_SERVER;
            String signKey = gameParam.getTenantKey();
            String data = GsonUtils.toJSONString(dataList);
            // Type 288 with a 3000 ms delay. The message ends with the list size, so a list of 5
            // gives "Temporary Cache sdkDetailInfo5" plus the timestamp.
            Bundle workBundle = buildWorkBundle(288, gameParam.getRecordId() + "-holdSdkDetailInfo", fullUrl, signKey, data, "Temporary Cache sdkDetailInfo" + gameDataList.size(), 3000L);
            // Each new bundle uses the same unique worker name in replace mode.
            workBundle.putString("unique_worker_name", "holdSdkDetailInfo");
            workBundle.putString("unique_worker_type", "replace");
            dispatchBundle(workBundle);
        }
    }

}
