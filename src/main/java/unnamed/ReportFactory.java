/*
 * Sends SDK reports to a server. reportCode and reportMessage only wrap a code and message in
 * SendSdkInfo for reportSdkInfo. reportSdkInfo filters, enriches and posts one record.
 * reportSdkDetailInfo posts one record built from a stats list under code 1001. Both build a
 * single map of game, ISP and default params from ReportToPaasImpl and serialize it as a
 * one-element JSON array. When the network is connected they post it with signed headers;
 * otherwise they mark it with rsd=1 and dispatch it to WorkUtils as a 272 work bundle. Nothing is
 * sent when the context is null or no GameLifecycleListener2 service is registered.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrevo.http.HttpRequestFactory;
import com.obrevo.protocol.impl.ReportToPaasImpl;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity.SendSdkInfo;
import com.obrevo.solid.entity._enum.MsgTypeEnum;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.utils.prototol.AppActivityStateProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 上报工具类
 */
public final class ReportFactory {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WLCGReportFactory");

    /**
     * 向paas报告信息
     *
     * @param context 上下文
     * @param code    上报码
     * @param msg     上报内容
     */
    public static void reportCode(Context context, int code, String msg) {
        // The record carries no explicit message type, so reportSdkInfo classifies it by code.
        reportSdkInfo(context, new SendSdkInfo(code, msg, null, false, null));
    }

    /**
     * 向paas报告信息
     *
     * @param context 上下文
     * @param code    上报码
     * @param msg     上报内容
     */
    public static void reportMessage(Context context, int code, String msg) {
        // Builds exactly the same SendSdkInfo as reportCode.
        reportSdkInfo(context, new SendSdkInfo(code, msg, null, false, null));
    }

    /**
     * 向paas报告信息
     *
     * @param context     上下文
     * @param sendSdkInfo SendSdkInfo 对象
     */
    public static void reportSdkInfo(Context context, SendSdkInfo sendSdkInfo) {
        if (context == null) {
            WLLog.e(TAG, "check: context is null");
            return;
        }
        // The service is cast to ReportIgnoreFilter, so any other implementation throws
        // ClassCastException. shouldIgnore can drop a report before it is logged or sent.
        ReportIgnoreProtocol gameLifeListener = WLCGProtocolService.getService(ReportIgnoreProtocol.class);
        if (gameLifeListener != null) {
            int code = sendSdkInfo.getCode();
            String msg = sendSdkInfo.getMsg();

            if (((ReportIgnoreFilter) gameLifeListener).shouldIgnore(code, msg)) {
                return;
            }
        }

        WLLog.debug_d(TAG, "reportSdkInfo:" + sendSdkInfo);
        // Without this service the report is dropped. A registered implementation other than
        // ReportToPaasImpl throws ClassCastException on the next cast.
        GameLifecycleListener2 gameLifecycle = WLCGProtocolService.getService(GameLifecycleListener2.class);
        if (gameLifecycle != null) {
            ReportToPaasImpl gameLifecycle1 = (ReportToPaasImpl) gameLifecycle;
            int code;
            code = sendSdkInfo.getCode();
            String msg = sendSdkInfo.getMsg();
            // For code 6180, msg is enriched with the multi-window flag. If msg parses as a JSON
            // object, the flag is added into it; otherwise msg is wrapped. Example: "oops" becomes
            // {"msg":"oops","inMultiWindowMode":true}. This step is skipped when
            // AppActivityStateProtocol is not registered.
            if (code == 6180) {
                AppActivityStateProtocol appActivityStateProtocol = WLCGProtocolService.getService(AppActivityStateProtocol.class);
                if (appActivityStateProtocol != null) {
                    boolean isInMultiWindowMode = appActivityStateProtocol.isInMultiWindowMode();
                    JSONObject jsonObject = null;

                    try {
                        jsonObject = new JSONObject(msg);
                        jsonObject.put("inMultiWindowMode", isInMultiWindowMode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            jsonObject = new JSONObject();
                            jsonObject.put("msg", msg);
                            jsonObject.put("inMultiWindowMode", isInMultiWindowMode);
                        } catch (JSONException ex) {
                            e.printStackTrace();
                        }
                    }

                    msg = jsonObject.toString();
                }
            }
            ArrayList<Map<String, String>> allGameDataList = new ArrayList<>();
            Map<String, String> gameData = new HashMap<>();
            // "e" is put first, so a same-named key in any of the three param maps replaces it.
            // The mt, ms and st values are put afterwards and always win.
            gameData.put("e", String.valueOf(code));
            gameData.putAll(gameLifecycle1.createGameParams(context));
            gameData.putAll(gameLifecycle1.createIspEntityParams());
            gameData.putAll(gameLifecycle1.createDefaultParams(context));
            // Code 6038 is always sent as INFO with the fixed ms "startgametime", and its message
            // goes in st instead of ms.
            if (code == 6038) {
                gameData.put("mt", MsgTypeEnum.INFO.getType());
                gameData.put("ms", "startgametime");
                gameData.put("st", msg);
            } else {
                //优先调用外部传递的消息类型
                MsgTypeEnum msgType = sendSdkInfo.getMsgType();
                //外部没有给消息类型，按错误码类型去赋值mt字段
                if (msgType == null) {
                    // Used only when the caller gave no message type. Error codes map to ERROR,
                    // warn codes to WARN, and anything else to INFO.
                    if (WLCGSDKConstants.isErrorReportCode(code)) {
                        msgType = MsgTypeEnum.ERROR;
                    } else if (WLCGSDKConstants.isWarnReportCode(code)) {
                        msgType = MsgTypeEnum.WARN;
                    } else {
                        msgType = MsgTypeEnum.INFO;
                    }
                }
                gameData.put("mt", msgType.getType());
                gameData.put("ms", msg);
            }
            allGameDataList.add(gameData);
            // The base URL is read from WLCGStartService.reportUrl at call time, so it must be set
            // before reporting.
            String reportUrl = WLCGStartService.reportUrl + WLCGSDKUrlConstant.SEND_DATA_TO_SERVER;
            final String key = gameLifecycle1.getTenantKey();
            //进行一下网络判断，网络不可用时交给后台任务处理
            if (NetworkFactory.getInstance().isNetworkConnected()) {
                String param = GsonUtils.toJSONString(allGameDataList);
                Map<String, String> requestHeader = WLCGSignUtils.getRequestHeader(key);
                HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().postJsonWithHeaders(reportUrl, param, requestHeader, new SdkInfoCallback(gameLifecycle1, code, gameData, reportUrl, key));
            } else {
                String connectionInfo = "来自sdkInfo " + code + " " + (gameLifecycle1.getRecordId());
                WLLog.e(ReportFactory.TAG, connectionInfo + " reportSdkInfo: network is not Avaiable:" + NetworkFactory.getInstance().getActivityNetworkType());
                //代表需要网络重发
                gameData.put("rsd", "1");
                ArrayList<Map<String, String>> isHaveBDataList = new ArrayList<>();
                isHaveBDataList.add(gameData);
                // The queued payload is the re-serialized map including rsd. The text "sdkInfo"
                // marks which report path produced the work.
                SdkConnection.workUtils.dispatchBundle(WorkUtils.buildWorkBundle(272, "sdkInfo", reportUrl, key, GsonUtils.toJSONString(isHaveBDataList), connectionInfo, 0L));
            }
        }
    }

    /***
     * paas上报sdk内部发生的错误
     * @param context  上下文对象
     * @param list     需要发送的错误
     */
    public static void reportSdkDetailInfo(Context context, List list) {
        if (context == null) {
            WLLog.e(TAG, "check: context is null");
            return;
        }

        // Logs only the list size, not its contents.
        WLLog.debug_d(TAG, "reportSdkDetailInfo: " + (list != null ? list.size() : 0));
        GameLifecycleListener2 gameLifecycle = WLCGProtocolService.getService(GameLifecycleListener2.class);
        if (gameLifecycle != null) {
            ReportToPaasImpl gameLifecycle1 = (ReportToPaasImpl) gameLifecycle;

            // A null or empty list is logged as an error and nothing is sent or cancelled.
            if (list != null && !list.isEmpty()) {
                ArrayList<Map<String, String>> allGameDataList = new ArrayList<>();
                HashMap<String, String> gameData = new HashMap<>();
                gameData.put("e", String.valueOf(1001));
                gameData.putAll(gameLifecycle1.createGameParams(context));
                gameData.putAll(gameLifecycle1.createIspEntityParams());
                gameData.putAll(gameLifecycle1.createDefaultParams(context));
                // 取消挂起的 sdkDetailInfo 任务
                WorkUtils workUtils = SdkConnection.workUtils;
                // The held detail worker for this record is cancelled before sending. How depends
                // on hotfix mode: a direct call on an InnerReportReceiver created on first use, or a local
                // broadcast. Any other mode cancels nothing.
                String workerTag = gameLifecycle1.getRecordId() + "-holdSdkDetailInfo";
                WLLog.d(WorkUtils.TAG, "will cancelWorker " + workerTag);
                Bundle bundle = new Bundle();
                // The same bundle keys are read whether it is handled in-process or delivered as
                // broadcast extras, so the receiver_type and worker_tag keys must match on both
                // sides.
                bundle.putInt("receiver_type", 304);
                bundle.putString("worker_tag", workerTag);
                switch (SdkConfigUtils.getSdkType()) {
                    case NoHotfix:
                        // The dispatcher is created lazily and kept on the shared workUtils, so
                        // later cancels reuse it.
                        if (workUtils.workDispatcher == null) {
                            workUtils.workDispatcher = new InnerReportReceiver();
                        }
                        workUtils.workDispatcher.handleReceiveEvent(bundle);
                        break;
                    case Hotfix:
                        try {
                            Intent intent = new Intent("receiver_action");
                            intent.putExtras(bundle);
                            // A failed broadcast is only logged; the report below is still built
                            // and sent.
                            LocalBroadcastManager.getInstance(WLCGStartService.appContext).sendBroadcast(intent);
                        } catch (Exception e) {
                            WLLog.e(WorkUtils.TAG, "sendBroadcast has exception:", e);
                        }
                        break;
                    default:
                        break;
                }
                try {
                    gameData.put("mt", MsgTypeEnum.INFO.getType());
                    gameData.put("ms", "info");
                    // dt holds the serialized stats, or "[]" when the serializer returns null. If
                    // serialization throws, dt is left unset, mt becomes WARN and ms holds the
                    // Gson form of the list instead.
                    String jsonar = GameStatsSerializer.toJson(list);
                    if (jsonar != null) {
                        gameData.put("dt", jsonar);
                    } else {
                        gameData.put("dt", "[]");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    gameData.put("mt", MsgTypeEnum.WARN.getType());
                    //序列化出问题，这条数据数据就不要了，存上一条警告数据
                    gameData.put("ms", GsonUtils.toJSONString(list));
                }
                allGameDataList.add(gameData);
                String reportUrl = WLCGStartService.reportUrl + WLCGSDKUrlConstant.SEND_DATA_TO_SERVER;
                final String key = gameLifecycle1.getTenantKey();
                //进行一下网络判断，网络不可用时交给后台任务处理
                if (NetworkFactory.getInstance().isNetworkConnected()) {
                    String param = GsonUtils.toJSONString(allGameDataList);
                    Map<String, String> requestHeader = WLCGSignUtils.getRequestHeader(key);
                    // Unlike reportSdkInfo, the callback here gets no code, since this record's
                    // code is fixed at 1001.
                    HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().postJsonWithHeaders(reportUrl, param, requestHeader, new SendStartGameErrorCallback(gameLifecycle1, gameData, reportUrl, key));
                } else {
                    String connectionInfo = "来自sdkDetailInfo" + (gameLifecycle1.getRecordId());
                    WLLog.e(ReportFactory.TAG, connectionInfo + " reportSdkDetailInfo: network is not Avaiable:" + NetworkFactory.getInstance().getActivityNetworkType());
                    //代表需要网络重发
                    gameData.put("rsd", "1");
                    ArrayList<Map<String, String>> isHaveBDataList = new ArrayList<>();
                    isHaveBDataList.add(gameData);
                    // Queued like reportSdkInfo's offline path but marked "sdkDetailInfo", with
                    // the same rsd flag and key.
                    SdkConnection.workUtils.dispatchBundle(WorkUtils.buildWorkBundle(272, "sdkDetailInfo", reportUrl, key, GsonUtils.toJSONString(isHaveBDataList), connectionInfo, 0L));
                }
            } else {
                WLLog.e(ReportFactory.TAG, "reportSdkDetailInfo gameDataList is null or empty!!!");
            }
        }
    }
}
