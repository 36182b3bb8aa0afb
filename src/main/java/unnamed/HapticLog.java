/*
 * Logs debug messages only when the system property log.miuix.haptic.enabled is true. The property
 * is read once at class load, and each message carries a Throwable so the call stack is printed.
 */
package unnamed;

import android.util.Log;

import miuix.core.util.SystemProperties;

/**
 * Helper for convenient logging
 */
public class HapticLog {
    public static final boolean DEBUG_ENABLED =
            SystemProperties.getBoolean("log.miuix.haptic.enabled", false);

    public static void debug(String message) {
        if (DEBUG_ENABLED) {
            Log.d("MiuixHaptic", message, new Throwable());
        }
    }
}
