package config;

/**
 * Whether a plugin's last install step (its Application) runs on the calling thread instead of being
 * posted to the main thread.
 */
public class SyncFlags {
    public static boolean isSync = false;
}
