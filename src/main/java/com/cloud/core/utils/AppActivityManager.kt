package com.cloud.core.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the app's started activities; the engine registers it with the application, and the
 * speed-test step asks it whether a screen is showing before it offers the node list.
 */
class AppActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    @Volatile
    private var startedCount = 0

    fun hasStartedActivity(): Boolean = startedCount > 0

    /** The app counts as in the foreground while one of its activities is started. */
    fun isAppForeground(): Boolean = startedCount > 0

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppActivityManager()

        @JvmStatic
        fun getInstance(): AppActivityManager = instance
    }
}
