/*
 * Records how long a game node request took and hands the record to the reporter registered for
 * GetNodeByTenantProtocol. fetchNodes is static and reads only the fetcher's params. The action
 * label depends on whether an optimal node was wanted, and the elapsed time is now minus the
 * params start time, in milliseconds. The success flag picks the description resource, and the
 * result is stored on the reporter's nodeByGameJson field.
 */
package unnamed;

import android.content.Context;

import com.obrevo.measurenetwork.entity.MeasureNetworkParamsEntity;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import org.json.JSONObject;

public final class GameNodeFetcher implements GetGameNodeListProtocol {
    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GetGameNodeImpl");

    public NodeSpeedResultHandler callback;
    public Context context;
    public String instanceId;
    public String gameId;
    public NodeDotReporter speedTester;
    public MeasureNetworkParamsEntity params;

    public static void fetchNodes(GameNodeFetcher fetcher, boolean success) {
        final boolean needOptimalNode = fetcher.params.isNeedOptimalNode();
        // Elapsed example: a start time of 1000 ms and a current time of 1350 ms give the string
        // "350".
        final JSONObject buildJSONObject = WLCGConfigUtils.genJOSNObj(fetcher.params.getUuid(), needOptimalNode ? "getNode[gameId]" : "getNodeList[gameId]", fetcher.params.getMeasureSpeedConfigEnum().name(),
                String.valueOf(System.currentTimeMillis() - fetcher.params.getStartTime()),
                WLCGResUtils.INSTANCE.getString(success ? R.string.obrevo_game_speed_get_node_time_for_gameid : R.string.obrevo_game_speed_get_node_time_for_gameid_failed), needOptimalNode
        );
        // 把数据存到全局服务对象里
        GetNodeByTenantProtocol service = WLCGProtocolService.getService(GetNodeByTenantProtocol.class);
        // When no service is registered the record is dropped. Otherwise the cast assumes the
        // service is a SpeedTestMarkReporter and throws ClassCastException if it is not.
        if (service != null) {
            SpeedTestMarkReporter reporter = (SpeedTestMarkReporter) service;
            WLLog.debug_d(SpeedTestMarkReporter.LOG_TAG, "getNodeByGameTime:" + buildJSONObject);
            reporter.nodeByGameJson = buildJSONObject;
        }
    }
}
