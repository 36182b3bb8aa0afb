/*
 * A WorkManager job that runs the same report upload as CommonWorker; its result comes straight
 * from doWorkImpl.
 */
package com.obrevo.bussiness.config.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

public class UniqueWorker extends ReportWorker {

    public UniqueWorker(@NonNull final Context context, @NonNull final WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return doWorkImpl();
    }
}
