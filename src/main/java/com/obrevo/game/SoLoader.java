package com.obrevo.game;

import com.obrevo.utils.log.WLLog;

/**
 * Loads the streaming engine library once per process: from the path in the system property
 * "obrevo.engine.path" when set, else "obrevo_engine" from the library path. A failed load is
 * logged; the engine's methods then fail when first called.
 */
public class SoLoader {
    private static final String TAG = "SoLoader";
    private static boolean loaded = false;

    public SoLoader() {
        load();
    }

    public static synchronized boolean load() {
        if (loaded) {
            return true;
        }
        try {
            String path = System.getProperty("obrevo.engine.path");
            if (path != null && !path.isEmpty()) {
                System.load(path);
            } else {
                System.loadLibrary("obrevo_engine");
            }
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            WLLog.e(TAG, "engine library not loaded: " + e.getMessage());
        }
        return loaded;
    }
}
