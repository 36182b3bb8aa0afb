/*
 * A WorkManager job that runs the shared report upload in ReportWorker and returns its success,
 * retry or failure result.
 */
package com.obrevo.bussiness.config.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

public class CommonWorker extends ReportWorker {

    public CommonWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return doWorkImpl();
    }
}
