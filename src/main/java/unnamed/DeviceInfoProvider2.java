/*
 * Declares three device queries: background-running state, the Android ID and the subscriber ID.
 */
package unnamed;

public interface DeviceInfoProvider2 {
    public boolean isBackgroundRunning();

    public String getAndroidId();

    public String getSubscriberId();
}
