package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welbenia.common.manager.AppActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The application's lifecycle callbacks keep the activity manager's list and foreground state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ActivityTrackingTest {

    @Test
    public void openAndClosedActivitiesAreTracked() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new App.ActivityLifecycleTracker());
        AppActivityManager manager = AppActivityManager.getInstance();
        // The manager is a process-wide singleton: start from the state a fresh process has, whatever other tests left open.
        manager.getActivities().clear();
        manager.setActivityCount(0);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(manager.hasActivity(Activity.class));
        assertTrue(manager.isForeground());

        controller.pause().stop().destroy();
        assertFalse(manager.hasActivity(Activity.class));
        assertFalse(manager.isForeground());
    }
}
