/*
 * WorkManager worker that runs ReportWorker.doWorkImpl and returns its Result unchanged; its body
 * is the same as CommonWorker's.
 */
package com.obrevo.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.obrevo.bussiness.config.worker.ReportWorker;

public class UniqueWorker extends ReportWorker {
    public UniqueWorker( Context context,  WorkerParameters params) {
        super(context, params);
    }

     @Override
    public ListenableWorker.Result doWork() {
        return doWorkImpl();
    }
}
