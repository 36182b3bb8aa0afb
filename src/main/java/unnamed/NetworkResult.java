/*
 * Plain holder pairing a network success status with a message, both public and mutable.
 */
package unnamed;

import com.valletro.upgrade.aphrodite.network.NetworkSuccessStatus;

public class NetworkResult {
    public NetworkSuccessStatus status;
    public String message;

    public String getMessage() {
        return message;
    }

    public NetworkSuccessStatus getStatus() {
        return status;
    }
}
