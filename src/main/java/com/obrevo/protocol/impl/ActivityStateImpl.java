/*
 * Tracks the most recently resumed activity through application lifecycle callbacks, so
 * isInMultiWindowMode can ask that activity whether it is in split-screen or another multi-window
 * mode. register must run first; until then the query returns false. register installs one
 * callback object, and unRegister removes that same object so register can run again.
 */
package com.obrevo.protocol.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrevo.utils.log.WLLog;

import unnamed.ActivityState;

/**
 * 用于记录当前产品是否为分屏等多窗口模式切换形态
 */
public class ActivityStateImpl implements ActivityState {

    public static final String TAG = "ActivityStateImpl";

    /**
     * Set only on resume and never cleared on pause or destroy, so it holds the last resumed
     * activity until another one resumes.
     */
    public Activity currentActivity;
    /**
     * Stops register from installing a second callback; register sets it and unRegister clears it.
     */
    public boolean isRegister = false;
    public Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    @Override
    public boolean isInMultiWindowMode() {
        // Activity.isInMultiWindowMode exists from API 24 (N). On older versions, or before any
        // activity has resumed, the answer is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && currentActivity != null) {
            return currentActivity.isInMultiWindowMode();
        }
        return false;
    }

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

        // The callback is stored in a field so unRegister can hand the same instance back to the
        // application.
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
                // Resume is the only callback that changes state; the others only log.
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

        if (!isRegister) {
            WLLog.d(TAG, "unRegister:not registered!!!");
            return;
        }

        isRegister = false;

        if (mActivityLifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            mActivityLifecycleCallbacks = null;
        }
    }
}
