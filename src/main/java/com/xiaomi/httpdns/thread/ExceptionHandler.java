package com.xiaomi.httpdns.thread;

import android.util.Log;

/**
 * Uncaught-exception handler of the SDK's pool threads: the failure is logged and ends only that
 * thread, never the application.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("HTTP_DNS", "uncaught in " + thread.getName(), throwable);
    }
}
