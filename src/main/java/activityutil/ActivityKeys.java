package activityutil;

import android.app.Activity;

/**
 * A key telling one activity instance from another.
 */
public class ActivityKeys {

    public static String keyOf(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }
}
