package com.xiaomi.httpdns.log;

import android.util.Log;

import com.xiaomi.httpdns.core.ConfigManager;

/**
 * The SDK's log: debug lines only in debug mode, errors always.
 */
public class Logger {
    private static final String TAG = "HTTP_DNS";

    public static void debug(String message) {
        if (ConfigManager.Holder.instance.isDebugMode()) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
