/*
 * Queues every crash and ANR file for upload. upload stops early when the factory disables
 * uploading or the crash directory is missing. Otherwise each file that CrashFileLister returns is
 * wrapped in a CrashUploadRunnable and queued in a list. The list is then drained, and each
 * runnable is handed to AsyncTask.run.
 */
package com.eldanex.wlcg_catchcrash.protocol.impl;

import android.content.Context;

import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.protocol.CrashUploadProtocol;

import java.io.File;
import java.util.LinkedList;

import unnamed.CrashFileLister;
import unnamed.CrashUploadRunnable;

import evdato.CrashStore;

/**
 * @Description 上传崩溃日志
 */
public class CrashUploadImpl implements CrashUploadProtocol {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("UploadCrashImpl");

    /**
     * The list is filled and fully drained within one upload call, so it is empty between calls.
     */
    private LinkedList<CrashUploadRunnable> mCrashUploadRunnableList = new LinkedList<>();

    /**
     * 开始上传崩溃日志及anr日志
     * @param context 应用的context
     */
    @Override
    public void upload(Context context) {

        if (!CrashCatchFactory.getInstance().isUploadCrashFile()) {
            WLLog.d(TAG, "设置为不上传崩溃/anr文件------仅供自测------发布时不应该出现此日志");
            return;
        }

        File crashDir = new File(CrashStore.getCrashDir());

        // If the crash directory does not exist, no listing or upload happens.
        if (!crashDir.exists()) {
            return;
        }

        for (File file : CrashFileLister.listAllCrashFiles()) {
            //将文件封装成CrashUploadRunnable放进列表
            mCrashUploadRunnableList.offer(new CrashUploadRunnable(file));
        }

        // An empty list is only logged. The drain loop below then does nothing.
        if (mCrashUploadRunnableList.isEmpty()) {
            WLLog.d(TAG, "-------do not has any crash or anr-------");
        }

        // poll takes from the head, so runnables are submitted in the order the lister returned
        // the files.
        while (!mCrashUploadRunnableList.isEmpty()) {
            AsyncTask.run(mCrashUploadRunnableList.poll(), 100);
        }

    }
}
