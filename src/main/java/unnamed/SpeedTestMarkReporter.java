/*
 * Collects per-stage timing JSON for a speed test and, when the run was started by an app call,
 * publishes all stages together as event 6613. The eight JSON fields are public and mutable.
 * reportSpeedTimes stores its argument as the overall timing and emits the bundle only for
 * APP_CALL. It then clears every field, so each report holds only data gathered since the previous
 * call.
 */
package unnamed;

import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpeedTestMarkReporter implements GetNodeByTenantProtocol {
    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("TestSpeedMark");
    public JSONObject nodeByTenantJson = new JSONObject();
    public JSONObject nodeByTenantDnsJson = new JSONObject();
    public JSONObject nodeByGameJson = new JSONObject();
    public JSONObject nodeByGameDnsJson = new JSONObject();
    public JSONObject bandwidthJson = new JSONObject();
    public JSONObject bandwidthDnsJson = new JSONObject();
    public JSONObject allNodePingJson = new JSONObject();
    public JSONObject allTestSpeedJson = new JSONObject();
    @Override
    public final void reportSpeedTimes(JSONObject jsonObject, SdkMethodCallType sdkMethodCallType) {
        // 网络打点，用于测网速时间输出
        WLLog.debug_d(LOG_TAG, "allTestSppedTime:" + jsonObject);
        WLLog.d(LOG_TAG, "allTestSppedTime:" + sdkMethodCallType.name());
        allTestSpeedJson = jsonObject;
        // Each stage is embedded as a JSON string, not as a nested object; with nothing collected,
        // the payload looks like {"getNodeByTenantTime":"{}", ...}. For other call types the
        // collected data is dropped by the reset below.
        if (sdkMethodCallType == SdkMethodCallType.APP_CALL) {
            JSONObject jsonObject1 = new JSONObject();

            try {
                jsonObject1.put("getNodeByTenantTime", nodeByTenantJson.toString());
                jsonObject1.put("getNodeByTenantDnsTime", nodeByTenantDnsJson.toString());
                jsonObject1.put("getNodeByGameTime", nodeByGameJson.toString());
                jsonObject1.put("getNodeByGameDnsTime", nodeByGameDnsJson.toString());
                jsonObject1.put("bandwidthTime", bandwidthJson.toString());
                jsonObject1.put("bandwidthDnsTime", bandwidthDnsJson.toString());
                jsonObject1.put("allNodePingTime", allNodePingJson.toString());
                jsonObject1.put("allTestSpeedTime", allTestSpeedJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String testSpeedTimes = jsonObject1.toString();
            ConstantsHolder.eventListener.onEvent(6613, testSpeedTimes);
        }
        // The reset runs for every call type, so stage values set before a report that is not an
        // app call are lost.
        WLLog.d(LOG_TAG, "reset");
        this.nodeByTenantJson = new JSONObject();
        this.nodeByTenantDnsJson = new JSONObject();
        this.nodeByGameJson = new JSONObject();
        this.nodeByGameDnsJson = new JSONObject();
        this.bandwidthJson = new JSONObject();
        this.bandwidthDnsJson = new JSONObject();
        this.allNodePingJson = new JSONObject();
        this.allTestSpeedJson = new JSONObject();
    }
}
