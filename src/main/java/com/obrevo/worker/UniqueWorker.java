package com.obrevo.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public class UniqueWorker extends BaseWorker {
    public UniqueWorker( Context context,  WorkerParameters params) {
        super(context, params);
    }

     /**
      * Delegates entirely to doWorkImpl; behaviour matches CommonWorker, only the class differs.
      */
     @Override
    public ListenableWorker.Result doWork() {
        return doWorkImpl();
    }
}
