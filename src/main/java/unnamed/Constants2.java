package unnamed;

public abstract class Constants2 {
    /**
     * The decode and render frame rates a device must reach in the playback check; the tenant
     * config can change them.
     */
    public static int decodeFpsThreshold = 55;
    public static int renderFpsThreshold = 40;
    /**
     * How long (s) a playback check result stays valid: 259200 seconds is 3 days. The tenant config
     * can change it.
     */
    public static int CACHE_EXPIRE_SECONDS = 259200;
}
