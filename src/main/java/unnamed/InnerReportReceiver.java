/*
 * Turns a Bundle of report parameters into WorkManager jobs run through RemoteWorkManager.
 * handleReceiveEvent reads receiver_type: 304 cancels all work under the worker tag, 272 enqueues
 * a CommonWorker job, and 288 enqueues a UniqueWorker job under a unique name with a REPLACE,
 * APPEND or KEEP policy. Both enqueue paths compress the report message and pass it as input data
 * together with the url, sign and extra info. Both also share the constraints and linear backoff
 * built once in the constructor. Nothing is done while WLCGStartService.appContext is null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.multiprocess.RemoteWorkManager;

import com.obrevo.bussiness.config.worker.CommonWorker;
import com.obrevo.bussiness.config.worker.UniqueWorker;
import com.obrevo.service.WLCGStartService;
import com.eldanex.bridge.utils.CompressUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.WorkerEntity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class InnerReportReceiver {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("InnerReportWorker");
    //约束条件
    public final Constraints constraints;
    //退避时间策略。
    public final BackoffPolicy backoffPolicy;

    /**
     * Jobs need a connected network, a battery that is not low and storage that is not low, and
     * they do not require charging. The idle requirement is set only from API 23, where the
     * builder offers it.
     */
    public InnerReportReceiver() {
        Constraints.Builder constraintsBuild = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)//网络连接
                .setRequiresBatteryNotLow(true)//true代表电池不低才执行任务
                .setRequiresStorageNotLow(true)//true代表存储容量不低才执行任务
                .setRequiresCharging(false);//true代表设备充电状态才执行任务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            constraintsBuild.setRequiresDeviceIdle(false);//设备空闲状态才执行
        }
        constraints = constraintsBuild.build();
        // With the 10000 ms base set on each request, linear backoff spaces retries about 10 s, 20
        // s, 30 s and so on.
        backoffPolicy = BackoffPolicy.LINEAR;
    }

    public final void handleReceiveEvent(Bundle bundle) {
        if (WLCGStartService.appContext == null) {
            return;
        }
        // A missing type reads as -1. It passes the field checks and then falls to the default
        // branch, which only logs.
        int receiverType = bundle.getInt("receiver_type", -1);
        WLLog.e(TAG, "onReceive: " + receiverType);
        String workerTag = bundle.getString("worker_tag");//都需要
        // The cancel case runs before the field checks, so a cancel bundle needs only worker_tag.
        if (receiverType == 304) {//cancel
            WLLog.d(TAG, "will cancel[" + workerTag + "]Worker");
            RemoteWorkManager.getInstance(WLCGStartService.appContext).cancelAllWorkByTag(workerTag);
            return;
        }
        String url = bundle.getString("report_url");
        String signParam = bundle.getString("report_sign");
        String reportMessage = bundle.getString("report_message");
        String extraInfo = bundle.getString("extra_info");//不一定需要
        // -1 when absent; only a positive value sets an initial delay.
        long workerDelayTime = bundle.getLong("worker_delay_time", -1L);
        // extra_info is the only optional field; any other empty field drops the event with a
        // warning.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(signParam) || TextUtils.isEmpty(reportMessage) || TextUtils.isEmpty(workerTag)) {
            WLLog.w(TAG, "onReceive: url/signParam/reportMessage/workerTag is Empty!!!");
            return;
        }
        WorkerEntity workEntity = new WorkerEntity();
        workEntity.workerTag = workerTag;
        workEntity.url = url;
        workEntity.signParam = signParam;
        workEntity.reportMessage = reportMessage;
        workEntity.workerDelayTime = workerDelayTime;
        workEntity.extraInfo = extraInfo;
        switch (receiverType) {
            case 272://enqueue
                doEnqueue(workEntity);
                break;
            case 288://unique enqueue
                String uniqueWorkerName = bundle.getString("unique_worker_name");
                // A missing or unknown type keeps REPLACE. For example, "keep" leaves a pending
                // job with the same name in place and drops the new one.
                String uniqueWorkerType = bundle.getString("unique_worker_type", "");
                if (TextUtils.isEmpty(uniqueWorkerName)) {
                    WLLog.e(TAG, "uniqueWoker必须要有uniqueName！！！！");
                    return;
                }
                ExistingWorkPolicy uniqueExistingWorkPolicy = ExistingWorkPolicy.REPLACE;
                switch (uniqueWorkerType) {
                    case "append":
                        uniqueExistingWorkPolicy = ExistingWorkPolicy.APPEND;
                        break;
                    case "keep":
                        uniqueExistingWorkPolicy = ExistingWorkPolicy.KEEP;
                        break;
                    case "replace":
                    default:
                        break;
                }
                doUniqueEnqueue(uniqueWorkerName, uniqueExistingWorkPolicy, workEntity);
                break;
            default:
                WLLog.e(TAG, "不做处理");
        }

    }

    /**
     * do enqueue
     *
     * @param entity WorkEntity
     */
    private void doEnqueue(WorkerEntity entity) {
        Context context = WLCGStartService.appContext;
        if (context == null) {
            WLLog.w(TAG, "context is null");
            return;
        }
        // A failing check() ends the call with a warning, before anything is compressed or
        // enqueued.
        if (!entity.check()) {
            WLLog.w(TAG, "workEntity check retrun false,workEntity=" + entity.toString());
            return;
        }
        String reportMessage = entity.reportMessage;
        String workerTag = entity.workerTag;
        try {
            //发送上报数据前先对数据进行压缩
            reportMessage = CompressUtils.compressString(reportMessage);
            HashMap<String, Object> map = new HashMap<>();
            map.put("report_url", entity.url);
            map.put("report_sign", entity.signParam);
            map.put("report_message", reportMessage);
            map.put("extra_info", entity.extraInfo);

            long delayTime = entity.workerDelayTime;
            Data data = new Data.Builder().putAll(map).build();
            // The tag lets a later 304 event cancel this job by the same worker tag.
            OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(CommonWorker.class)
                    .setInputData(data)
                    .setBackoffCriteria(backoffPolicy, 10000L, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag(workerTag);
            if (delayTime > 0L) {
                workRequestBuilder.setInitialDelay(delayTime, TimeUnit.MILLISECONDS);
            }
            WorkRequest oneTimeWorkRequest = workRequestBuilder.build();
            RemoteWorkManager.getInstance(context).enqueue(oneTimeWorkRequest);
            WLLog.d(TAG, entity.getLogInfo() + "\nworkId=" + oneTimeWorkRequest.getId() + "\nenqueue success");
        } catch (Exception e) {
            e.printStackTrace();
            String desc = entity.getLogInfo() + "\nhas expetion";
            WLLog.e(TAG, desc, e);
        }

    }

    /**
     * Same steps as doEnqueue, but it builds a UniqueWorker job and uses enqueueUniqueWork, so
     * jobs sharing uniqueName are resolved by uniquePolicy.
     */
    private void doUniqueEnqueue(String uniqueName, ExistingWorkPolicy uniquePolicy, WorkerEntity entity) {
        Context context = WLCGStartService.appContext;
        if (context == null) {
            WLLog.w(TAG, "context is null");
            return;
        }
        if (!entity.check()) {
            WLLog.w(TAG, "workEntity check retrun false,workEntity=" + entity.toString());
            return;
        }
        String reportMessage = entity.reportMessage;
        String workerTag = entity.workerTag;
        try {
            reportMessage = CompressUtils.compressString(reportMessage);
            HashMap<String, Object> map = new HashMap<>();
            map.put("report_url", entity.url);
            map.put("report_sign", entity.signParam);
            map.put("report_message", reportMessage);
            map.put("extra_info", entity.extraInfo);

            long delayTime = entity.workerDelayTime;
            Data data = new Data.Builder().putAll(map).build();
            OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(UniqueWorker.class)
                    .setInputData(data)
                    .setBackoffCriteria(backoffPolicy, 10000L, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag(workerTag);
            if (delayTime > 0L) {
                workRequestBuilder.setInitialDelay(delayTime, TimeUnit.MILLISECONDS);
            }
            OneTimeWorkRequest oneTimeWorkRequest = workRequestBuilder.build();
            //uniqueWork
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(uniqueName, uniquePolicy, oneTimeWorkRequest);
            WLLog.d(TAG, entity.getLogInfo() + "\nworkId=" + oneTimeWorkRequest.getId() + "\nenqueue success");
        } catch (Exception e) {
            e.printStackTrace();
            String desc = entity.getLogInfo() + "\nhas expetion";
            WLLog.e(TAG, desc, e);
        }
    }

}
