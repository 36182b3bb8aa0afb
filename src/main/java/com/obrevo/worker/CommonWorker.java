package com.obrevo.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public class CommonWorker extends BaseWorker {
    public CommonWorker( Context context,  WorkerParameters params) {
        super(context, params);
    }

     /**
      * Delegates entirely to doWorkImpl; behaviour matches UniqueWorker, only the class differs.
      */
     @Override
    public ListenableWorker.Result doWork() {
        return doWorkImpl();
    }
}
