/*
 * Static holder for the application Context, a session id made once per process, a lazily started
 * background Handler and a main-thread Handler. init must run before getBackgroundHandler, because
 * the worker thread's name reads the package name from the stored context. Repeated init calls
 * keep the first context and session id but register the lifecycle monitor again.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

public final class AppContext {

    private AppContext() {
    }

    private static Context appContext;
    private static Handler backgroundHandler;
    private static String sessionId;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(@NonNull Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UUID.randomUUID().toString();
        }
        // The cast requires the application context to be an Application instance, otherwise it
        // throws ClassCastException.
        LifecycleMonitor.register((Application) appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            synchronized (AppContext.class) {
                // Checked again under the lock so that two threads racing here start only one
                // HandlerThread.
                if (backgroundHandler == null) {
                    HandlerThread thread = new HandlerThread("zeus-bg-task-" + appContext.getPackageName());
                    if (!thread.isAlive()) {
                        thread.start();
                    }
                    // getLooper waits until the started thread has prepared its Looper, so the
                    // Handler is bound to the worker thread.
                    backgroundHandler = new Handler(thread.getLooper());
                }
            }
        }
        return backgroundHandler;
    }

    /**
     * 获取sdk的sessionId
     */
    public static String getSessionId() {
        return sessionId;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

}
