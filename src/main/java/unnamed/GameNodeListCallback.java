/*
 * HTTP callback for one game node list request to url. On success it records url as the owner's
 * current URL, passes the body to the listener and stores a DNS-time JSON entry on the speed-test
 * reporter. On failure it stores a DNS-time entry, then either reports error -1241, consumes a try
 * and requests a backup URL with a new callback of this class, or, when no tries remain, reports
 * -1242 and forwards the error to the listener. Failures thus chain from main to backup URL until
 * the owner's retry policy refuses.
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

public final class GameNodeListCallback extends ResponseSuccessFulCallback {
    
    /**
     * Shared request state: retry policy, HTTP client, DNS timing listener and the parts used to
     * build the backup URL.
     */
    public final GameNodeRequest owner;
    public final ResultCallback2 listener;
    public final String url;

    public GameNodeListCallback(GameNodeRequest owner, String url, ResultCallback2 listener) {
        this.owner = owner;
        this.url = url;
        this.listener = listener;
    }

    @Override

    public final void onCallbackSuccess(Call call, String data) {
        // Set before the lookup below, so the DNS time read there is the one for this callback's
        // url.
        owner.currentUrl = url;
        listener.onSuccess(data);

        String traceId = owner.params.getUuid();
        String callType = owner.params.getMeasureSpeedConfigEnum().name();
        long dnsTime = owner.parseIpListener.getParseDnsTime(owner.currentUrl);
        String logMsg = "RequestGameNodeListOriginImpl";

        JSONObject logEntry = WLCGConfigUtils.genJOSNObj(
                traceId,
                logMsg,
                callType,
                String.valueOf(dnsTime),
                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_dns_time_success_for_gameid),
                owner.params.isNeedOptimalNode()
        );

        GetNodeByTenantProtocol reporter = WLCGProtocolService.getService(GetNodeByTenantProtocol.class);
        if (reporter != null) {
            SpeedTestMarkReporter strategy = (SpeedTestMarkReporter) reporter;
            WLLog.debug_d(SpeedTestMarkReporter.LOG_TAG, "getNodeByGameDnsTime:" + logEntry);
            // Overwrites any earlier entry, so the reporter only keeps the latest DNS timing, from
            // success or failure.
            strategy.nodeByGameDnsJson = logEntry;
        }
    }

    @Override

    public final void onFail(int code, String msg) {
        WLLog.w(owner.tag, "onError: code=" + code + ", msg= " + msg);

        long dnsTime;
        // A DNS timeout message is recorded as 2000 ms, the same value given to TimeOutDns below,
        // instead of a measured time.
        if (!TextUtils.isEmpty(msg) && msg.contains("dns timeout")) {
            dnsTime = 2000L;
        } else {
            dnsTime = owner.parseIpListener.getParseDnsTime(url);
        }

        String traceId = owner.params.getUuid();
        String callType = owner.params.getMeasureSpeedConfigEnum().name();
        String logMsg = "RequestGameNodeListOriginImpl";
        String desc = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_dns_time_failed_for_gameid);

        JSONObject logEntry = WLCGConfigUtils.genJOSNObj(
                traceId,
                logMsg,
                callType,
                String.valueOf(dnsTime),
                desc,
                owner.params.isNeedOptimalNode()
        );

        GetNodeByTenantProtocol reporter = WLCGProtocolService.getService(GetNodeByTenantProtocol.class);
        if (reporter != null) {
            SpeedTestMarkReporter strategy = (SpeedTestMarkReporter) reporter;
            WLLog.debug_d(SpeedTestMarkReporter.LOG_TAG, "getNodeByGameDnsTime:" + logEntry);
            strategy.nodeByGameDnsJson = logEntry;
        }

        // Only this check decides between retrying on the backup URL and failing to the listener;
        // doTryAgain below advances the count.
        boolean hasRetry = owner.retryPolicy.canTryAgain();
        if (hasRetry) {
            WLLog.debug_d(owner.tag, "----旧游戏节点测速接口，主地址失败----");
            String errMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_get_node_failed_mainurl);
            owner.reportError(errMsg, -1241, url, code + "," + msg);
            owner.retryPolicy.doTryAgain();

            // For example base "B", deploy key "K" and game id "42" give
            // "B/gameDeployNode/K/42.html?ts=" plus the current millis, so each retry URL is
            // distinct.
            String backupUrl = String.format("%s/gameDeployNode/%s/%s.html",
                    owner.backupBaseUrl, owner.deployKey, owner.gameId) + "?ts=" + System.currentTimeMillis();

            WLLog.debug_d(owner.tag, "----旧游戏节点测速接口，使用备地址----");
            long startTime = System.currentTimeMillis();
            GameNodeRequest target = owner;
            ResultCallback2 fallbackCallback = listener;
            WLLog.d(target.tag, "startRequest " + backupUrl + " tryCount=" + target.retryPolicy.getCurrentTryCount());
            // Created lazily; the client below is wired to this same listener, which is what lets
            // getParseDnsTime return times for its requests.
            if (target.parseIpListener == null) {
                target.parseIpListener = new ParseIpEventListener();
            }

            // Built once with 2000 ms connect, write, read and DNS timeouts and reused by later
            // requests.
            if (target.httpRequest == null) {
                target.httpRequest = new CustomizeHttpRequestImpl.Builder()
                        .setTimeout_connect(2000L)
                        .setTimeout_wirte(2000L)
                        .setTimeout_read(2000L)
                        .setDns(new TimeOutDns(2000L))
                        .setListener(target.parseIpListener)
                        .create();
            }

            // The new callback carries backupUrl, so its own failure looks up DNS time for the
            // backup URL and its success sets currentUrl to it.
            target.httpRequest.get(backupUrl, new GameNodeListCallback(target, backupUrl, fallbackCallback));
        } else {
            WLLog.debug_d(owner.tag, "----旧游戏节点测速接口，备地址失败----");
            String errMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_get_node_failed_backurl);
            owner.reportError(errMsg, -1242, url, code + "," + msg);
            // The listener only hears about the final failure; earlier failures are reported
            // through reportError alone.
            listener.onError(code, msg);
        }
    }
}
