package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * The crash library's activity tracker (stand-in): keeps the live activities of the application so
 * the Java crash handler can finish them before it ends the process.
 */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    public static final ActivityMonitor instance = new ActivityMonitor();

    private final LinkedList<Activity> activities = new LinkedList<>();

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.addFirst(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
