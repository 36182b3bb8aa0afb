/*
 * Requests a quality blacklist for a tenant key and game id over HTTP, and reports how a request's
 * DNS lookup went. requestQualityBlacklist builds one ParseIpEventListener and one
 * CustomizeHttpRequestImpl on first use and reuses them after that. reportDnsResult later asks
 * that listener for the connected IP and DNS end value of a URL. It needs requestQualityBlacklist
 * to have run first, and it hands a DNS timing object to the registered GetNodeByTenantProtocol
 * service before sending its report.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.entities.TenantConfigEntity;
import com.obrevo.http.CustomizeHttpRequestImpl;
import com.obrevo.listener.ParseIpEventListener;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来获取GetTenantConfig
 */
public final class TenantConfigFetcher implements GetTenantConfigProtocol {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GetTenantConfig");
    public String tenantId;
    public TenantConfigEntity tenantConfig = new TenantConfigEntity();
    public ParseIpEventListener ipListener;
    public CustomizeHttpRequestImpl httpRequest;

    /**
     * Builds a report from the URL, its connected IP and any non-empty failure text, and sends it
     * under reportCode through ServiceHolder.serviceInstance.
     */
    public static void reportDnsResult(TenantConfigFetcher tenantConfigFetcher, int reportCode, boolean success, String url, int requestType, String failInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            // ipListener is dereferenced without a null check, so it must already exist, as
            // requestQualityBlacklist ensures.
            jsonObject.put("ip", tenantConfigFetcher.ipListener.getConnectIP(url));
            if (!TextUtils.isEmpty(failInfo)) {
                jsonObject.put("failInfo", failInfo);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed; whatever fields were added before it are still
            // reported.
            e.printStackTrace();
        }
        // Request type 4 skips the DNS timing hand-off but still sends the report below.
        if (requestType != 4) {
            JSONObject genJOSNObj = WLCGConfigUtils.genJOSNObj("", "", null, String.valueOf(tenantConfigFetcher.ipListener.dnsEnd(url)), WLCGResUtils.INSTANCE.getString(success ? R.string.obrevo_game_get_node_dns_time_for_tenant : R.string.obrevo_game_get_node_dns_time_for_tenant_failed), null);
            GetNodeByTenantProtocol getNodeByTenantProtocol = WLCGProtocolService.getService(GetNodeByTenantProtocol.class);
            if (getNodeByTenantProtocol != null) {
                // The registered GetNodeByTenantProtocol must be a SpeedTestMarkReporter, or this
                // cast throws ClassCastException.
                SpeedTestMarkReporter reporter = (SpeedTestMarkReporter) getNodeByTenantProtocol;
                WLLog.debug_d(SpeedTestMarkReporter.LOG_TAG, "getNodeByTenantDnsTime:" + genJOSNObj);
                reporter.nodeByTenantDnsJson = genJOSNObj;
            }
        }
        ServiceHolder.serviceInstance.reportMessage(WLCGStartService.appContext, reportCode, jsonObject.toString());
    }

    public void requestQualityBlacklist(Context context, String tenantKey, String gameId) {
        // The ts query value is the current time in milliseconds, so each call requests a
        // different URL.
        String url = WLCGSDKUrlConstant.PING_URL + "/quality-blacklist/" + tenantKey + "/" + gameId + ".html?ts=" + System.currentTimeMillis();
        if (this.ipListener == null) {
            this.ipListener = new ParseIpEventListener();
        }
        // The HTTP client is built once with the listener that exists at that moment, and every
        // later call reuses both.
        if (this.httpRequest == null) {
            this.httpRequest = new CustomizeHttpRequestImpl.Builder().setListener(this.ipListener).create();
        }
        this.httpRequest.get(url, new TenantConfigCallback(context, tenantKey, gameId));
    }

}
