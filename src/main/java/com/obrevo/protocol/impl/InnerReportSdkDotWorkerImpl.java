/*
 * Turns report requests received as Bundles into WorkManager jobs, queued through
 * RemoteWorkManager. offerWorker reads the operation code: 304 cancels jobs by tag, 288 queues a
 * unique job for UniqueWorker, and 272 queues a plain job for CommonWorker. Both queue paths
 * validate the WorkerEntity with check, compress the report message, and build the request in
 * createWorkRequest. That request uses the shared constraints and a linear backoff. Failures are
 * logged and nothing is queued.
 */
package com.obrevo.protocol.impl;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.multiprocess.RemoteWorkManager;

import com.obrevo.service.WLCGStartService;
import com.eldanex.bridge.utils.CompressUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.worker.CommonWorker;
import com.obrevo.worker.UniqueWorker;
import com.eldanex.bridge.entity.WorkerEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.DotWorkerProtocol;

public class InnerReportSdkDotWorkerImpl implements DotWorkerProtocol {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("InnerReportWorker");

    /**
     * Built once in the constructor and shared by every request: a connected network, battery not
     * low and storage not low are required; charging is not.
     */
    private Constraints mConstraints;

    /**
     * With LINEAR backoff, a retried job waits 10 s, then 20 s, then 30 s, and so on, growing by
     * this step on each attempt.
     */
    private static final long TIME_MILLSENONDS_RETRY = 10 * 1000L;

    private BackoffPolicy mBackoffPolicy = BackoffPolicy.LINEAR;

    public InnerReportSdkDotWorkerImpl() {
        Constraints.Builder builder = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)//网络连接
                .setRequiresBatteryNotLow(true)//电池
                .setRequiresStorageNotLow(true)//空间
                .setRequiresCharging(false);//不要求充电
        // setRequiresDeviceIdle exists only from API 23 (M), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setRequiresDeviceIdle(false);//不要求设备空闲
        }
        mConstraints = builder.build();
    }

    /**
     * 检查条件
     * @param context context
     * @param workerEntity workerEntity
     * @return 通过，返回true
     */
    private boolean check(Context context, WorkerEntity workerEntity) {
        if (context == null) {
            WLLog.w(TAG, "context is null");
            return false;
        }
        if (workerEntity == null) {
            WLLog.w(TAG, "workerEntity is null");
            return false;
        }
        if (!workerEntity.check()) {
            WLLog.w(TAG, "workEntity check retrun false,workEntity=" + workerEntity.toString());
            return false;
        }
        return true;
    }

    /**
     * 构建带退避策略、约束条件和标签的一次性任务，delayTime大于0时延迟执行
     */
    private WorkRequest createWorkRequest(String workerTag, Map<String, Object> inputMap, Class<? extends
            ListenableWorker> workerClass, long delayTime) {
        // The input map holds url, sign, compressed message and extra info under report_* and
        // extra_info keys, which the worker classes read.
        Data.Builder inputDataBuilder = new Data.Builder().putAll(inputMap);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass)
                .setInputData(inputDataBuilder.build())
                .setBackoffCriteria(mBackoffPolicy, TIME_MILLSENONDS_RETRY,
                        TimeUnit.MILLISECONDS)
                .setConstraints(mConstraints).addTag(workerTag);
        // A delay of 0 or less, such as the -1 default from offerWorker, runs the job as soon as
        // the constraints are met.
        if (delayTime > 0) {
            builder.setInitialDelay(delayTime, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    /**
     * Queues a job under uniqueWorkName, so the policy decides what happens when a job with that
     * name already exists.
     */
    public void enqueueUniqueWorker(Context context, String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy,
                                    WorkerEntity workerEntity, Class<? extends ListenableWorker> workerClass) {
        if (!check(context, workerEntity)) {
            return;
        }
        String reportMessage = workerEntity.reportMessage;
        String tag = workerEntity.workerTag;
        try {
            // The message is compressed before it goes into Data, and the worker gets only the
            // compressed form. Any exception up to the enqueue, including from compression, is
            // caught below, and nothing is queued.
            String compressReportMsg = CompressUtils.compressString(reportMessage);
            Map<String, Object> inputMap = new HashMap<>();
            inputMap.put("report_url", workerEntity.url);
            inputMap.put("report_sign", workerEntity.signParam);
            inputMap.put("report_message", compressReportMsg);
            inputMap.put("extra_info", workerEntity.extraInfo);
            // The cast holds because createWorkRequest always builds a OneTimeWorkRequest, which
            // enqueueUniqueWork requires.
            OneTimeWorkRequest worker = (OneTimeWorkRequest) createWorkRequest(tag, inputMap,
                    workerClass, workerEntity.workerDelayTime);
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(uniqueWorkName, existingWorkPolicy,
                    worker);
            WLLog.d(TAG, workerEntity.getLogInfo() + "\nworkId=" + worker.getId() + "\nenqueue success");
        } catch (Exception e) {
            e.printStackTrace();
            WLLog.e(TAG, workerEntity.getLogInfo() + "\nhas expetion", e);
        }
    }

    /**
     * Same input building as enqueueUniqueWorker, but queued with no name, so repeated calls add
     * independent jobs.
     */
    public void enqueueWorker(Context context, WorkerEntity workerEntity,
                              Class<? extends ListenableWorker> workerClass) {
        if (!check(context, workerEntity)) {
            return;
        }
        String reportMessage = workerEntity.reportMessage;
        String tag = workerEntity.workerTag;
        try {
            String compressReportMsg = CompressUtils.compressString(reportMessage);
            Map<String, Object> inputMap = new HashMap<>();
            inputMap.put("report_url", workerEntity.url);
            inputMap.put("report_sign", workerEntity.signParam);
            inputMap.put("report_message", compressReportMsg);
            inputMap.put("extra_info", workerEntity.extraInfo);
            WorkRequest worker = createWorkRequest(tag, inputMap, workerClass, workerEntity.workerDelayTime);
            RemoteWorkManager.getInstance(context).enqueue(worker);
            WLLog.d(TAG, workerEntity.getLogInfo() + "\nworkId=" + worker.getId() + "\nenqueue success");
        } catch (Exception e) {
            e.printStackTrace();
            WLLog.e(TAG, workerEntity.getLogInfo() + "\nhas expetion", e);
        }
    }

    @Override
    public void offerWorker(Bundle bundle) {
        if (WLCGStartService.appContext == null) {
            return;
        }
        int opt = bundle.getInt("receiver_type", -1);
        WLLog.e(TAG, "onReceive: " + opt);
        final String tag = bundle.getString("worker_tag");
        // 304: 取消任务
        if (opt == 304) {
            WLLog.d(TAG, "will cancel[" + tag + "]Worker");
            // Cancels every job carrying this tag, whichever path queued it.
            RemoteWorkManager.getInstance(WLCGStartService.appContext).cancelAllWorkByTag(tag);
        } else {
            // The sign arrives under report_sign_param but is passed to the worker as report_sign.
            String url = bundle.getString("report_url");
            String signParam = bundle.getString("report_sign_param");
            String msg = bundle.getString("report_message");
            String extraInfo = bundle.getString("extra_info");
            long delayTime = bundle.getLong("worker_delay_time", -1L);
            // This check runs before the operation code is read, so an unknown code with missing
            // fields stops here instead of reaching the default branch.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(signParam)
                    || TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag)) {
                WLLog.w(TAG, "onReceive: url/signParam/reportMessage/workerTag is Empty!!!");
                return;
            }
            WorkerEntity workerEntity = new WorkerEntity();
            workerEntity.workerTag = tag;
            workerEntity.url = url;
            workerEntity.signParam = signParam;
            workerEntity.reportMessage = msg;
            workerEntity.workerDelayTime = delayTime;
            workerEntity.extraInfo = extraInfo;
            switch (opt) {
                // 288: 唯一任务
                case 288:
                    final String uniqueWorkName = bundle.getString("unique_worker_name");
                    // A missing or unknown type keeps REPLACE. "keep" gives KEEP and "append"
                    // gives APPEND; the fall-through into default only reaches its break.
                    final String existingType = bundle.getString("unique_worker_type", "");
                    if (TextUtils.isEmpty(uniqueWorkName)) {
                        WLLog.e(TAG, "uniqueWoker必须要有uniqueName！！！！");
                        return;
                    }
                    ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.REPLACE;
                    switch (existingType) {
                        case "keep":
                            existingWorkPolicy = ExistingWorkPolicy.KEEP;
                            break;
                        case "append":
                            existingWorkPolicy = ExistingWorkPolicy.APPEND;
                        default:
                            break;
                    }
                    enqueueUniqueWorker(WLCGStartService.appContext, uniqueWorkName, existingWorkPolicy,
                            workerEntity, UniqueWorker.class);
                    break;
                // 272: 普通任务
                case 272:
                    enqueueWorker(WLCGStartService.appContext, workerEntity, CommonWorker.class);
                    break;
                default:
                    WLLog.e(TAG, "不做处理");
                    break;
            }
        }

    }
}
