package util;

/**
 * Debug switches of the plugin host.
 */
public class DebugConfig {
    /** Loads a plugin apk found in the debug directory instead of the released one, and forbids updates. */
    public static boolean debugMode = false;

    /** The proxy components skip installing and loading their plugin. */
    public static boolean AGILE_DEBUG = false;
}
