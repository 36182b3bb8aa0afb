/*
 * Handles a node-list response from a network measurement. It either passes the raw response
 * through or picks the first-ranked node and wraps it with the bandwidth. Both success paths go
 * through notifySuccess, which reports timing to the speed-test report service before calling the
 * listener held by session.target.holder. Parse failures and empty lists go to
 * holder.notifyFailure with code 6018.
 */
package unnamed;

import com.obrevo.measurenetwork.entity.MeasureNetworkParamsEntity;
import com.obrevo.measurenetwork.entity.NodesResult;
import com.obrevo.measurenetwork.entity.ServerLineResult;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.ResultCallBackListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class OptimalNodeRunnable implements Runnable {
    public final ResultCallbackWrapper session;

    public final String response;

    public OptimalNodeRunnable(final ResultCallbackWrapper resultCallbackWrapper, final String s) {
        super();
        this.session = resultCallbackWrapper;
        this.response = s;
    }

    @Override
    public final void run() {
        // When no optimal node is wanted, the response string is forwarded unparsed.
        if (!this.session.target.params.isNeedOptimalNode()) {
            notifySuccess(this.session.target.params, "getNode[gameId]", this.response, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_list_success_time));
            return;
        }
        NodesResult nodeBandWidthResult = null;
        try {
            // A malformed response leaves the result null and falls through to the failure branch
            // instead of throwing.
            nodeBandWidthResult = GsonUtils.parseObject(this.response, NodesResult.class);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        // A missing or empty node list is treated the same as a parse failure.
        if (nodeBandWidthResult != null && !WLCGCommonUtils.isEmpty(nodeBandWidthResult.getNodeResult())) {
            // Sorts the list in place with ServerLineComparator, so the node it ranks first sits
            // at index 0.
            Collections.sort(nodeBandWidthResult.getNodeResult(), new ServerLineComparator());
            ServerLineResult serverLineResult = (ServerLineResult)nodeBandWidthResult.getNodeResult().get(0);
            Map<String, Object> bandWidthResult = new HashMap();
            bandWidthResult.put("bandwidth", nodeBandWidthResult.getBandwidth());
            // The chosen node goes under the same "nodeResult" key either as a one-element list or
            // as a single object, e.g. [{...}] versus {...} in the JSON.
            if (this.session.target.params.isNeedOptimalNodeAsList()) {
                List<ServerLineResult> serverLineResults = Collections.singletonList(serverLineResult);
                bandWidthResult.put("nodeResult", serverLineResults);
            } else {
                bandWidthResult.put("nodeResult", serverLineResult);
            }
            notifySuccess(this.session.target.params, "getNode[gameId]", GsonUtils.toJSONString(bandWidthResult), WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_list_success_time));
        } else {
            // The raw response is passed as a format argument of the failure message, so the
            // unparsable text appears in it.
            this.session.target.holder.notifyFailure(this.session.target.params, 6018, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_parse_testspeed_result_failed, this.response));
        }
    }

    // Reports the elapsed time to the report service, then hands the data to the result listener.
    private void notifySuccess(MeasureNetworkParamsEntity params, String method, String data, String message) {
        // Elapsed time is now minus the params start time in milliseconds; e.g. start 1,000 and
        // now 1,350 gives "350".
        JSONObject object = WLCGConfigUtils.genJOSNObj(params.getUuid(), method,
                params.getMeasureSpeedConfigEnum().name(),
                String.valueOf(System.currentTimeMillis() - params.getStartTime()),
                message,
                params.isNeedOptimalNode());
        // Reporting is skipped when no service is registered, and the listener still gets the
        // data.
        SpeedTestReportService service = WLCGProtocolService.getService(SpeedTestReportService.class);
        if (service != null) {
            SdkMethodCallType sdkMethodCallType = params.getSdkMethodCallType();
            ((SpeedTestReportServiceImpl) service).report(object, sdkMethodCallType);
        }
        // With a null listener the result is dropped after reporting.
        ResultCallBackListener listener = this.session.target.holder.listener;
        if (listener != null) {
            listener.success(data);
        }
    }
}
