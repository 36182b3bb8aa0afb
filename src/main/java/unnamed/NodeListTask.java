/*
 * Runnable that measures bandwidth through the registered BandwidthProtocol service and returns a
 * JSON NodesResult holding that bandwidth and an empty node list. If the service isn't registered,
 * the listener gets error -1 instead. In both cases it then builds a timing entry from the elapsed
 * time since the params' start time and passes it to the speed-test reporter when that service is
 * registered.
 */
package unnamed;

import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.measurenetwork.entity.MeasureNetworkParamsEntity;
import com.obrevo.measurenetwork.entity.NodesResult;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.ResultCallBackListener;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NodeListTask implements Runnable {
    
    public final ConstantsHolder speedTester;
    public final ResultCallBackListener listener;
    public final MeasureNetworkParamsEntity params;

    public NodeListTask(ConstantsHolder speedTester, MeasureNetworkParamsEntity params, ResultCallBackListener listener) {
        this.speedTester = speedTester;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BandwidthProtocol bwProto = WLCGProtocolService.getService(BandwidthProtocol.class);
        if (bwProto != null) {
            String token = params.getUuid();
            BandwidthTester tester = (BandwidthTester) bwProto;
            // The params' uuid is passed as the token for the measurement.
            BandWidthEntity result = tester.checkBandwidth(token);

            NodesResult data = new NodesResult();
            data.setBandwidth(result.getBandWidth());
            // The node list is always empty here; only the bandwidth is filled in.
            data.setNodeResult(new ArrayList());
            String json = GsonUtils.toJSONString(data);

            // The listener gets the result before speedTester is told about the measurement.
            listener.success(json);
            speedTester.onBandwidthMeasured(params.getUuid(), result);
        } else {
            // This entity only carries the error code and message handed to the listener; its
            // other fields aren't read.
            BandWidthEntity mock = new BandWidthEntity();
            mock.setConsumeTime(0);
            mock.setBandWidth(0.0);
            mock.setErrorCode(-1);
            mock.setMsg("GetBandwidthProtocol not registed");

            listener.error(mock.getErrorCode(), mock.getMsg());
        }

        // Elapsed milliseconds, e.g. start time 1000 and now 1350 give "350" in the entry.
        long elapsed = System.currentTimeMillis() - params.getStartTime();
        JSONObject meta = WLCGConfigUtils.genJOSNObj(
                params.getUuid(), "getNode[gameId]",
                params.getMeasureSpeedConfigEnum().name(),
                String.valueOf(elapsed),
                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_list_success_time),
                params.isNeedOptimalNode()
        );

        GetNodeByTenantProtocol marker = WLCGProtocolService.getService(GetNodeByTenantProtocol.class);
        if (marker != null) {
            SpeedTestMarkReporter reporter = (SpeedTestMarkReporter) marker;
            SdkMethodCallType callType = params.getSdkMethodCallType();
            reporter.reportSpeedTimes(meta, callType);
        }
    }
}
