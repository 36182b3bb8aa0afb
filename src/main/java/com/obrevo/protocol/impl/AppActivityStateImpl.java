/*
 * Keeps a reference to the most recently resumed Activity by registering lifecycle callbacks on
 * the Application, and uses it to answer whether the app is in multi-window mode. register
 * installs a single callbacks object and stores it so unRegister can remove that same instance.
 * The isRegister flag turns a repeated register, or an unRegister without a prior register, into a
 * logged no-op. Until some activity has resumed after register, currentActivity is null and the
 * multi-window check reports false.
 */
package com.obrevo.protocol.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrevo.utils.log.WLLog;

import unnamed.c61;

public class AppActivityStateImpl implements c61 {
    public static final String TAG = "ActivityStateImpl";

    /**
     * Guards against adding a second set of callbacks, which would run every lifecycle log twice.
     */
    public boolean isRegister = false;

    @Override
    public boolean isInMultiWindowMode() {
        //大屏手机浮窗模式,或者平板的分屏模式会为true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Multi-window mode exists only from API 24. On older devices, or before any activity
            // has resumed, the result is false.
            return currentActivity != null && currentActivity.isInMultiWindowMode();
        }
        return false;
    }

    /**
     * Set only in onActivityResumed and not cleared by any callback here, so after a pause or
     * destroy it still refers to the last resumed activity.
     */
    public Activity currentActivity;
    public Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    @Override
    public void register(Application application) {
        if (application == null) {
            WLLog.d(TAG, "register: application is nul");
            return;
        }
        if (isRegister) {
            WLLog.d(TAG, "already registered!!!");
            return;
        }
        isRegister = true;
        // The anonymous callbacks object is kept in a field because
        // unregisterActivityLifecycleCallbacks needs the identical instance.
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                WLLog.d(TAG, "onActivityCreated: " + activity.getClass().getName());
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                WLLog.d(TAG, "onActivityStarted: " + activity.getClass().getName());
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                WLLog.d(TAG, "onActivityResumed: " + activity.getClass().getName());
                // Only the resume event updates the reference, so the tracked activity is the one
                // most recently in the foreground.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                WLLog.d(TAG, "onActivityPaused: " + activity.getClass().getName());
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                WLLog.d(TAG, "onActivityStopped: " + activity.getClass().getName());
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                WLLog.d(TAG, "onActivitySaveInstanceState: " + activity.getClass().getName());
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                WLLog.d(TAG, "onActivityDestroyed: " + activity.getClass().getName());
            }
        });
    }

    public void unRegister(Application application) {
        if (application == null) {
            WLLog.d(TAG, "register: application is nul");
            return;
        }
        // The flag is reset before removal so a later register call installs fresh callbacks.
        if (isRegister) {
            isRegister = false;
            if (mActivityLifecycleCallbacks != null) {
                application.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
                mActivityLifecycleCallbacks = null;
            }
        } else {
            WLLog.d(TAG, "unRegister:not registered!!!");
        }
    }
}
