package unnamed;

/**
 * Holds the SDK's one WorkUtils, through which reports are queued, re-sent and cancelled.
 */
public final class SdkConnection {
    public static final WorkUtils workUtils = new WorkUtils();
}
