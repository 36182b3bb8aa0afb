package unnamed;

import android.app.Application;
import android.content.res.Configuration;

/**
 * Keeps a copy of the application's current configuration. The application stores it when it is
 * created and refreshes it on every configuration change.
 */
public class AppConfigHelper {

    public static Configuration current;

    public static void init(Application application) {
        update(application);
    }

    public static void update(Application application) {
        current = new Configuration(application.getResources().getConfiguration());
    }
}
