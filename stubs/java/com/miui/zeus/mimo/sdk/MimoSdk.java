/*
 * Stand-in for the maker's ad SDK entry point (MiMo MimoSdk), outside code whose ad service can't be
 * had. init marks the SDK ready and answers success through the callback on the main thread; ads
 * (RewardVideoAd beside this file) load only after that.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MimoSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile boolean ready;
    private static volatile boolean debugOn;
    private static volatile Context appContext;

    private MimoSdk() {
    }

    public static void init(Context context, InitCallback callback) {
        if (context == null) {
            post(() -> {
                if (callback != null) {
                    callback.fail(-1, "context is null");
                }
            });
            return;
        }
        appContext = context.getApplicationContext();
        ready = true;
        post(() -> {
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static boolean isDebugOn() {
        return debugOn;
    }

    public static boolean isSdkReady() {
        return ready;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
