package com.mi.milink.sdk.debug;

import android.util.Log;

/**
 * The SDK's log, written to logcat.
 */
public class MiLinkLog {
    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
