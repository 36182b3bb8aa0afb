/*
 * Handles the response of a game node list request: it records the request's DNS time into the
 * registered SpeedTestMarkReporter and passes the outcome to the NodeRequestListener. On failure
 * it retries against tester.backupUrl while tester.retryHelper allows, reusing or lazily creating
 * the tester's shared ipListener and httpRequest and chaining a fresh callback for the new URL.
 * Once no retry is left, it reports the failure and forwards the error.
 */
package unnamed;

import android.text.TextUtils;

import com.obrevo.http.CustomizeHttpRequestImpl;
import com.obrevo.listener.ParseIpEventListener;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.eldanex.http.TimeOutDns;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Node DNS callback.
 */
public final class NodeDnsCallback extends ResponseSuccessFulCallback {

    public final GameNodeSpeedTester tester;

    public final String url;
    public final NodeRequestListener listener;

    /**
     * Instantiates a new Node dns callback.
     *
     * @param testerVar   the tester var
     * @param urlParam   the url param
     * @param listenerVar the listener var
     */
    public NodeDnsCallback(GameNodeSpeedTester testerVar, String urlParam, NodeRequestListener listenerVar){
        this.tester = testerVar;
        this.url = urlParam;
        this.listener = listenerVar;
    }

    /**
     * Records the DNS resolution time for this url into SpeedTestMarkReporter before handing the
     * response body to the listener.
     */
    @Override
    public final void onCallbackSuccess(Call call, String string) {
        // dnsEnd is keyed by url, so each callback reads the timing of its own request.
        long dns = tester.ipListener.dnsEnd(url);
        JSONObject nodeByGameDnsJson = WLCGConfigUtils.genJOSNObj(tester.paramsEntity.getUuid(), "RequestGameNodeListNewCdnUrlImpl", tester.paramsEntity.getMeasureSpeedConfigEnum().name(), dns + "", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_dns_time_success_for_gameid), tester.paramsEntity.isNeedOptimalNode());
        GetNodeByTenantProtocol flowService = WLCGProtocolService.getService(GetNodeByTenantProtocol.class);
        // Without a registered service no timing is stored, but the listener is still notified.
        if (flowService != null) {
            // Assumes the registered GetNodeByTenantProtocol is a SpeedTestMarkReporter; any other implementation
            // throws ClassCastException.
            SpeedTestMarkReporter flowServiceImpl = (SpeedTestMarkReporter) flowService;
            WLLog.debug_d(SpeedTestMarkReporter.LOG_TAG, "getNodeByGameDnsTime:" + nodeByGameDnsJson);
            // This overwrites any earlier value, so only the most recent attempt's timing is kept.
            flowServiceImpl.nodeByGameDnsJson = nodeByGameDnsJson;
        }
        listener.onSuccess(string);
    }

    @Override
    public final void onFail(int code, String error) {
        WLLog.w(tester.logTag, "onError: code=" + code + ", msg= " + error);
        // An error text containing "dns timeout" records a fixed 2000, the same value as the DNS
        // timeout set for retries. Empty or other errors use the measured time.
        long dns = TextUtils.isEmpty(error) ? tester.ipListener.dnsEnd(url) : ((!error.contains("dns timeout")) ? tester.ipListener.dnsEnd(url) : 2000);
        JSONObject nodeByGameDnsJson = WLCGConfigUtils.genJOSNObj(tester.paramsEntity.getUuid(), "RequestGameNodeListNewCdnUrlImpl", tester.paramsEntity.getMeasureSpeedConfigEnum().name(), dns + "", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_dns_time_failed_for_gameid), tester.paramsEntity.isNeedOptimalNode());
        GetNodeByTenantProtocol flowService = WLCGProtocolService.getService(GetNodeByTenantProtocol.class);
        if (flowService != null) {
            SpeedTestMarkReporter flowServiceImpl = (SpeedTestMarkReporter) flowService;
            WLLog.debug_d(SpeedTestMarkReporter.LOG_TAG, "getNodeByGameDnsTime:" + nodeByGameDnsJson);
            flowServiceImpl.nodeByGameDnsJson = nodeByGameDnsJson;
        }
        WLLog.w(tester.logTag, "onError: code=" + code);
        //重试
        if (tester.retryHelper.canTryAgain()) {
            WLLog.debug_d(tester.logTag, "----新游戏节点测速接口，主地址失败----");
            // Code -1251 marks a failed main address; -1252 below marks a failed backup.
            tester.reportNodeDot(WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_new_cdn_get_node_failed_mainurl), -1251, url, code + "," + error);
            tester.retryHelper.doTryAgain();
            // This local url shadows the field, so the new callback and its dnsEnd key use the
            // backup address. The ts parameter makes every retry URL distinct.
            String url = String.format("%s/gameDeployNodePing/mobile/%s/%s.html", tester.backupUrl, tester.instanceId, tester.gameId) + "?ts=" + System.currentTimeMillis();
            WLLog.debug_d(tester.logTag, "----新游戏节点测速接口，使用备地址----");
            WLLog.d(tester.logTag, "startRequest " + url + " tryCount=" + tester.retryHelper.getCurrentTryCount());
            // The shared listener and request are created only if missing, with 2000 ms connect,
            // write, read and DNS timeouts. The listener is attached so later dnsEnd calls have
            // timings.
            if (tester.ipListener == null) {
                tester.ipListener = new ParseIpEventListener();
            }
            if (tester.httpRequest == null) {
                tester.httpRequest = new CustomizeHttpRequestImpl.Builder().setTimeout_connect(2000L).setTimeout_wirte(2000L)
                        .setTimeout_read(2000L).setDns(new TimeOutDns(2000L)).setListener(tester.ipListener).create();
            }
            // The chained callback keeps the same listener, so a failed retry comes back into
            // onFail and checks canTryAgain again.
            tester.httpRequest.get(url, new NodeDnsCallback(tester, url, listener));
        } else {
            WLLog.debug_d(tester.logTag, "----新游戏节点测速接口，备地址失败----");
            tester.reportNodeDot(WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_new_cdn_get_node_failed_backurl), -1252, url, code + "," + error);
            // The listener receives the code and message of the last failed attempt.
            listener.onError(code, error);
        }
    }
}
