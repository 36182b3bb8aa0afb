package unnamed;

/**
 * Result codes the upgrade SDK passes to DownloadCallback.onUpgradeFailed.
 */
public final class UpdateCodes {
    /** The installed version is the newest. */
    public static final int NO_UPGRADE = 0;
    /** The user cancelled the upgrade. */
    public static final int CANCEL = 1;
    /** The upgrade service could not be reached or answered with an error. */
    public static final int NETWORK_ERROR = 2;

    private UpdateCodes() {
    }
}
