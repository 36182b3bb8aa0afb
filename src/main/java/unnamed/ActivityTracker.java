/*
 * Process-wide singleton: when init is given the Application, it creates an empty activity list
 * and registers a lifecycle listener that holds this tracker.
 */
package unnamed;

import android.app.Application;

import java.util.LinkedList;

public final class ActivityTracker {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    public LinkedList activities = null;
    public boolean initialized = false;

    public final void init(Application application) {
        this.activities = new LinkedList();
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }
}
