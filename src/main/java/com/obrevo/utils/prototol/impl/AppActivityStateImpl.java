/*
 * Tracks activity lifecycle on the Application so callers can ask whether the current activity is
 * in multi-window mode. register installs an ActivityLifecycleTracker once. isInMultiWindowMode
 * reads the activity the tracker holds. unRegister removes the tracker and drops its activity
 * reference.
 */
package com.obrevo.utils.prototol.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.AppActivityStateProtocol;

import unnamed.ActivityLifecycleTracker;

@Keep
public class AppActivityStateImpl implements AppActivityStateProtocol {
    private static final String TAG = "ActivityStateImpl";

    private ActivityLifecycleTracker mActivityLifecycleCallbacks;

    private boolean isRegister = false;

    /**
     * Last known answer, reused whenever no activity is available; starts false.
     */
    private boolean isInMulityWindow = false;

    @Override
    public boolean isInMultiWindowMode() {
        // Below API 24 this field is never updated, so the result there is always false.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            return isInMulityWindow;
        }
        try {

            // When the tracker holds no activity, the previous value is returned unchanged.
            // Exceptions from the lookup are printed and also leave the value as it was.
            if (mActivityLifecycleCallbacks != null) {
                Activity activity = null;
                if (mActivityLifecycleCallbacks.activityRef != null) {
                    activity = mActivityLifecycleCallbacks.activityRef.get();
                }
                WLLog.d(TAG, "----->" + activity);
                if (activity != null) {
                    isInMulityWindow = activity.isInMultiWindowMode();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isInMulityWindow;
    }

    @Override
    public void register(Context application) {
        if (application == null) {
            WLLog.d(TAG, "register: application is nul");
            return;
        }
        if (isRegister) {
            WLLog.d(TAG, "already registered!!!");
            return;
        }

        // Only an Application can carry lifecycle callbacks. Any other context leaves the flag
        // unset, so a later call with the Application can still register.
        if (application instanceof Application) {
            mActivityLifecycleCallbacks = new ActivityLifecycleTracker();
            ((Application) application).registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            isRegister = true;
            WLLog.d(TAG, "registered--->");
        } else {
            WLLog.d(TAG, "context(" + application + ") not application");
        }
    }

    @Override
    public void unRegister(Context application) {
        if (application == null) {
            WLLog.d(TAG, "register: application is nul");
            return;
        }
        if (isRegister) {
            // The flag is cleared first, so a second unRegister only logs instead of repeating the
            // teardown.
            isRegister = false;
            if (application instanceof Application) {
                if (mActivityLifecycleCallbacks != null) {
                    ((Application) application).unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);

                    // Clearing and nulling the reference stops the tracker from keeping the
                    // activity reachable.
                    if (mActivityLifecycleCallbacks.activityRef != null) {
                        mActivityLifecycleCallbacks.activityRef.clear();
                        mActivityLifecycleCallbacks.activityRef = null;
                    }
                    mActivityLifecycleCallbacks = null;
                }
            }

        } else {
            WLLog.d(TAG, "unRegister:not registered!!!");
        }
    }
}
