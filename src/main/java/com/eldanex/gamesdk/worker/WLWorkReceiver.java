/*
 * Turns a broadcast with action "receiver_action" into WorkManager jobs, driven by the int extra
 * "receiver_type". Type 304 cancels all work carrying the given worker tag. Any other type first
 * needs a URL, sign param, report message and tag, which are packed with the delay time and extra
 * info into a WorkerEntity. Type 272 then enqueues that entity as ordinary work with CommonWorker,
 * and type 288 enqueues it as named unique work with UniqueWorker. Other types and other actions
 * do nothing, and exceptions during handling are printed, not rethrown.
 */
package com.eldanex.gamesdk.worker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import com.eldanex.bridge.entity.WorkerEntity;
import com.eldanex.gamesdk.worker.impl.CommonWorker;
import com.eldanex.gamesdk.worker.impl.UniqueWorker;

import util.LogHelper;
import util.TagHelper;

import workmanager.WorkerManagerHelper;

public class WLWorkReceiver extends BroadcastReceiver {
    public static final String logTag = TagHelper.buildTag("WLWorkReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.log(logTag, "onReceive");
        if (context == null) {
            Log.w(logTag, "context is null");
            return;
        }
        if (intent == null) {
            Log.w(logTag, "intent is null");
            return;
        }
        // Wraps all extra parsing and scheduling so that a bad extra or a scheduling error only
        // prints a stack trace instead of crashing the receiver.
        try {
            String action = intent.getAction();
            if (TextUtils.equals(action, "receiver_action")) {
                // A missing extra yields -1, which reaches none of the handled types and ends in
                // the default branch.
                int type = intent.getIntExtra("receiver_type", -1);
                Log.e(logTag, "onReceive: " + type);
                String workerTag = intent.getStringExtra("worker_tag");
                // Cancel is checked before the required-field validation, so a cancel broadcast
                // needs only "worker_tag".
                if (type == 304) {
                    Log.d(logTag, "will cancel[" + workerTag + "]Worker");
                    WorkManager.getInstance(context).cancelAllWorkByTag(workerTag);
                    return;
                }
                String url = intent.getStringExtra("report_url");
                String bodyParam = intent.getStringExtra("report_sign_param");
                String reportMessage = intent.getStringExtra("report_message");
                String extraInfo = intent.getStringExtra("extra_info");
                // Absent delay is stored as -1 and handed to the helper unchanged.
                long workerDelayTime = intent.getLongExtra("worker_delay_time", -1L);
                // Delay time and extra info stay optional; any one of these four strings null or
                // empty drops the broadcast.
                if (TextUtils.isEmpty(url)
                        || TextUtils.isEmpty(bodyParam)
                        || TextUtils.isEmpty(reportMessage)
                        || TextUtils.isEmpty(workerTag)) {
                    Log.w(logTag, "onReceive: url/signParam/reportMessage/workerTag is Empty!!!");
                    return;
                }
                WorkerEntity workerEntity = new WorkerEntity();
                workerEntity.workerTag = workerTag;
                workerEntity.url = url;
                workerEntity.signParam = bodyParam;
                workerEntity.reportMessage = reportMessage;
                workerEntity.workerDelayTime = workerDelayTime;
                workerEntity.extraInfo = extraInfo;
                switch (type) {
                    case 272:
                        WorkerManagerHelper.getInstance().enqueueWork(context, workerEntity, CommonWorker.class);
                        break;
                    case 288:
                        String uniqueWorkName = intent.getStringExtra("unique_worker_name");
                        String policyStr = intent.getStringExtra("unique_worker_type");
                        if (TextUtils.isEmpty(uniqueWorkName)) {
                            Log.e(logTag, "uniqueWoker必须要有uniqueName！！！！");
                            return;
                        }
                        ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.REPLACE;
                        // A null policy is mapped to "" because switching on a null String throws
                        // NullPointerException. Matching is case-sensitive, so "append" gives
                        // APPEND, "keep" gives KEEP, and "Keep", "", or null keep the REPLACE
                        // default.
                        switch (policyStr == null ? "" : policyStr) {
                            case "append":
                                existingWorkPolicy = ExistingWorkPolicy.APPEND;
                                break;
                            case "keep":
                                existingWorkPolicy = ExistingWorkPolicy.KEEP;
                                break;
                        }
                        WorkerManagerHelper.getInstance().enqueueUniqueWork(context, uniqueWorkName, existingWorkPolicy, workerEntity, UniqueWorker.class);
                        break;
                    default:
                        Log.e(logTag, "不做处理");
                        break;
                }
            }
        } catch (Exception e) {
            // 捕获并处理异常，例如记录错误日志
            e.printStackTrace();
        }

    }
}
