/*
 * Handles the HTTP response carrying super-resolution model configuration. On success it decrypts
 * the body, reads the model list stored under the task's lock key inside superInfo, drops models
 * whose package version differs from the local SR library version, and starts one download per
 * remaining model, joined by a CyclicBarrier whose action is a SuperResolutionModelChecker. Each
 * problem along the way is reported as a JSON error message, and an empty result ends in the
 * task's download callback onFailed. On HTTP failure it retries against the backup URL while the
 * task's retry helper allows, and otherwise reports code 6434 and fails.
 */
package unnamed;

import android.text.TextUtils;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.obrevo.entities.LocalSuperResolutionSoInfo;
import com.obrevo.entities.SuperResolutionInfo;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

import okhttp3.Call;

import org.json.JSONObject;

/**
 *  超分信息回调
 */
public final class SuperResolutionInfoCallback extends ResponseSuccessFulCallback {

    public final SuperResolutionRequester task;

    public SuperResolutionInfoCallback(SuperResolutionRequester task) {
        this.task = task;
    }

    @Override
    public void onCallbackSuccess(Call call, String responseBody) {
        // A retry reuses the same task, so the cost is measured from the first request's start
        // time, not from the retry.
        long costTime = System.currentTimeMillis() - task.requestStartTime;
        WLLog.d(SuperResolutionRequester.requestLogTag, "requestSRModelInfos success " + costTime);
        LogHelper.log("requestSuperResolution success:", responseBody, RequestSuperResolutionSo.TAG);
        List<SuperResolutionInfo> superResolutionInfos = null;
        String decrypted;
        Throwable error;
        try {
            // Decryption is keyed by task.gameVersion; any exception is caught, so a failed
            // decrypt reaches the empty branch below with the exception kept as the error cause.
            decrypted = WLCGSignUtils.decryptByAES(responseBody, task.gameVersion, 8, 0);
            error = null;
        } catch (Exception e) {
            e.printStackTrace();
            error = e;
            decrypted = null;
        }
        String tag = SuperResolutionRequester.requestLogTag;
        WLLog.debug_d(tag, "解密超分配置=" + decrypted);
        // A null or empty plaintext reports code -1401; superResolutionInfos stays null, so the
        // onFailed path below also runs.
        if (TextUtils.isEmpty(decrypted)) {
            GameMessageSender.sendJsonMessage(SdkConfigUtils.buildErrorJsonWithThrowable(-1401,
                    WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_request_result_decrypt_failed, responseBody), error),
                    WLCGStartService.getInstance(), 6430);
        } else {
            List<SuperResolutionInfo> parsedInfos;
            try {
                // optJSONObject returns null when superInfo is absent, so the chained optString
                // throws NullPointerException; that, like malformed JSON, is caught below as a
                // parse failure.
                String modelConfig = new JSONObject(decrypted).optJSONObject("superInfo").optString(task.lockKey);
                if (!TextUtils.isEmpty(modelConfig)) {
                    parsedInfos = GsonUtils.parseArray(modelConfig, SuperResolutionInfo.class);
                } else {
                    WLLog.d(tag, task.lockKey + " SuperInfo is null!!!");
                    parsedInfos = null;
                }
            } catch (Exception e) {
                error = e;
                e.printStackTrace();
                parsedInfos = null;
            }
            // A parse failure, a missing lock-key entry and an empty array all end in the same
            // -1400 "not contains" report.
            if (parsedInfos != null && !parsedInfos.isEmpty()) {
                LocalSuperResolutionSoInfo localSoInfo = task.soInfo;
                // With no local SR library info, no version filtering happens and every parsed
                // model is kept.
                if (localSoInfo != null) {
                    // drop models whose version does not match the local SR library
                    String version = localSoInfo.getVersion();
                    Iterator<SuperResolutionInfo> iterator = parsedInfos.iterator();
                    while (iterator.hasNext()) {
                        SuperResolutionInfo info = iterator.next();
                        // TextUtils.equals treats two nulls as equal, so a null local version
                        // keeps models whose package version is also null.
                        if (TextUtils.equals(version, info.getPackageVer())) {
                            continue;
                        }
                        // Removing through the iterator avoids ConcurrentModificationException;
                        // each mismatched model sends its own -1400 message.
                        iterator.remove();
                        WLLog.d(SuperResolutionRequester.requestLogTag,
                                "超分模型[" + info.getPackageVer() + "]跟超分so[" + version + "]版本不匹配 ");
                        GameMessageSender.sendJsonMessage(SdkConfigUtils.buildErrorJsonWithThrowable(-1400,
                                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_model_not_compare_srso,
                                GsonUtils.toJSONString(info), GsonUtils.toJSONString(task.soInfo)), error),
                                WLCGStartService.getInstance(), 6430);
                    }
                }
                // The list can be empty after filtering, which the check below turns into
                // onFailed.
                superResolutionInfos = parsedInfos;
            } else {
                GameMessageSender.sendJsonMessage(SdkConfigUtils.buildErrorJsonWithThrowable(-1400,
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_not_support_because_sr_config_not_contains,
                        decrypted, task.lockKey), error), WLCGStartService.getInstance(), 6430);
            }
        }
        if (superResolutionInfos == null || superResolutionInfos.isEmpty()) {
            if (task.downloadCallback != null) {
                task.downloadCallback.onFailed("superResolutionInfos is null/empty " + task.gameIdSuffix);
            }
            return;
        }
        // The barrier is sized to the number of models, and its SuperResolutionModelChecker action
        // runs when that many parties have called await; it is assigned to the task before any
        // download starts.
        task.barrier = new CyclicBarrier(superResolutionInfos.size(), new SuperResolutionModelChecker(this));
        task.lastRequestTime = System.currentTimeMillis();
        for (SuperResolutionInfo superResolutionInfo : superResolutionInfos) {
            // Each model download gets its own TryAgain keyed by the model name.
            SuperResolutionRequester.downloadSuperResolutionFile(task, superResolutionInfo, new TryAgain(superResolutionInfo.getSuperResolutionName(), 1));
        }
    }

    @Override
    public void onFail(int errorCode, String msg) {
        // Retry state lives on the task, so the count carries across attempts; the retry's fresh
        // callback shares the task and comes back through this class.
        if (task.tryAgainUtils.canTryAgain()) {
            task.tryAgainUtils.doTryAgain();
            String requestUrl = task.modelBackupUrl;
            WLLog.debug_d(SuperResolutionRequester.requestLogTag, "doRequest:" + requestUrl);
            HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().get(requestUrl, new SuperResolutionInfoCallback(task));
        } else {
            long costTime = System.currentTimeMillis() - task.requestStartTime;
            WLLog.d(SuperResolutionRequester.requestLogTag, "requestSRModelInfos fail " + costTime);
            // Final request failure uses message code 6434, whereas content problems in the
            // success path use 6430.
            JSONObject errorResponse = SdkConfigUtils.buildErrorJson(errorCode, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_request_failed, task.whiteListFileName), msg);
            GameMessageSender.sendJsonMessage(errorResponse, WLCGStartService.getInstance(), 6434);
            if (task.downloadCallback != null) {
                task.downloadCallback.onFailed("requestSRModelInfos fail " + task.gameIdSuffix);
            }
        }
    }
}
