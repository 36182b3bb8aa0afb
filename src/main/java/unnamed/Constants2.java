package unnamed;

public abstract class Constants2 {
    public static int DEFAULT_BUFFER_SIZE = 55;
    public static int DEFAULT_RETRY_COUNT = 40;
    /**
     * 259200 seconds is 3 days. These fields are not final and can be reassigned.
     */
    public static int CACHE_EXPIRE_SECONDS = 259200;
}
