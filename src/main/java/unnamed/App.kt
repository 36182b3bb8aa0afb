/*
 * Sets up the application process. attachBaseContext installs MultiDex and calls Reflection.unseal
 * on the base context. onCreate publishes the instance through INSTANCE, registers a lifecycle
 * tracker and configures the logger with two backends. The tracker keeps AppActivityManager's
 * activity list, started-activity count and foreground flag in step with Android's activity
 * callbacks.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import com.welbenia.common.manager.AppActivityManager
import me.weishu.reflection.Reflection

open class App : BaseApplication() {

    companion object {
        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: Application
    }

    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppActivityManager.getInstance().addActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            val manager = AppActivityManager.getInstance()
            // activityCount rises on start and falls on stop, so it counts the activities
            // currently started; for example, two started and one stopped gives 1.
            manager.activityCount = manager.activityCount + 1
        }

        override fun onActivityResumed(activity: Activity) {
            AppActivityManager.getInstance().changeForegroundState(true)
        }

        override fun onActivityPaused(activity: Activity) {
            AppActivityManager.getInstance().changeForegroundState(false)
        }

        override fun onActivityStopped(activity: Activity) {
            val manager = AppActivityManager.getInstance()
            manager.activityCount = manager.activityCount - 1
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            AppActivityManager.getInstance().removeActivity(activity)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super, so the base context is attached before MultiDex loads the secondary
        // dex files.
        MultiDex.install(this)
        Reflection.unseal(base)
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        // init logger
        Logger.setup(HrLogger(), MiZennoRioLogger())
    }
}
