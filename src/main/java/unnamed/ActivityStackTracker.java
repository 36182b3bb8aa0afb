/*
 * Keeps an app-wide list of live activities, newest first, and a foreground flag, both fed by the
 * lifecycle callbacks that register installs on the Application. register must run before
 * finishAll has anything to act on, because until then the list is null. The callbacks count
 * started activities, so the flag flips only when that count moves between zero and one. A stop
 * caused by a configuration change leaves the flag alone, so a rotation is not seen as leaving the
 * foreground.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class ActivityStackTracker {

    /**
     * Null until register runs. Created activities are added at the front, so index 0 is the most
     * recent.
     */
    public LinkedList<Activity> activities = null;

    public static final ActivityStackTracker INSTANCE = new ActivityStackTracker();
    public boolean foreground = false;

    public static ActivityStackTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every tracked activity and then empties the list; does nothing before register has
     * run.
     */
    public void finishAll() {
        if (activities != null) {
            for (Activity activity : activities) {
                activity.finish();
            }
            activities.clear();
        }
    }

    /**
     * Each call replaces the list with a new empty one and adds another set of callbacks.
     */
    public void register(Application application) {
        activities = new LinkedList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public int startedCount = 0;
            public boolean changingConfigurations = false;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Capped at 100 entries: the 101st creation drops the oldest entry, which sits at
                // the tail.
                activities.addFirst(activity);
                if (activities.size() > 100) {
                    activities.removeLast();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ++startedCount;
                if (startedCount == 1 && !changingConfigurations) {
                    foreground = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Stored so that the next start, that of the recreated activity, is not counted as
                // coming to the foreground either.
                changingConfigurations = activity.isChangingConfigurations();
                --startedCount;
                if (startedCount == 0 && !changingConfigurations) {
                    foreground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public boolean isForeground() {
        return foreground;
    }
}
