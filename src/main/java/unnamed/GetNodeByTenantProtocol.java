package unnamed;

import com.obrevo.solid.entity._enum.SdkMethodCallType;

import org.json.JSONObject;

/**
 * Collects the timings of the node speed test (SpeedTestMarkReporter), registered under this key;
 * an app-called test reports them together.
 */
public interface GetNodeByTenantProtocol {
    void reportSpeedTimes(JSONObject jsonObject, SdkMethodCallType sdkMethodCallType);
}
