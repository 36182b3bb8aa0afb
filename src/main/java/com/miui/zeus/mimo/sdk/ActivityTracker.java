/*
 * Process-wide singleton that remembers one Activity only through a weak reference, so holding it
 * here never keeps that Activity alive; getActivity returns null before any set or once the
 * Activity is collected.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTracker {

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    private WeakReference<Activity> activityRef;

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void setActivity(Activity activity) {
        Activity activityRefNow = getActivity();
        // A new reference is made only when no live Activity is held or a different one is passed.
        if (activityRefNow == null || activityRefNow != activity) {
            activityRef = new WeakReference<>(activity);
        }
    }

    private static class InstanceHolder {

        private static final ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return INSTANCE;
        }

    }

}
