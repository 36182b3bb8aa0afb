/*
 * Stand-in for the vendor UI library's (miuix) AutoDensityConfig, outside code. The library rescales
 * each activity's display density on the maker's devices; this stand-in only records that the
 * application asked for it, and every screen keeps the density the system gives it.
 */
package miuix.autodensity;

import android.app.Application;

public final class AutoDensityConfig {

    private static Application application;

    private AutoDensityConfig() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInitialized() {
        return application != null;
    }
}
