/*
 * Runs once node speed measurement finishes. It collects every measured line into the node cache
 * with its address replaced by a hash prefix, takes the first line of each node after sorting with
 * LinePingComparator as that node's best, and records the total measurement time for the node
 * report service. If no node's best line is under the ping timeout, a timeout notifier is posted
 * to the main thread. Otherwise the per-node results are sorted, de-duplicated, stored by node id
 * and in the cache, saved, and delivered through a result notifier on the main thread.
 */
package unnamed;

import com.obrevo.measurenetwork.entity.NodesResult;
import com.obrevo.measurenetwork.entity.ServerLineEntity;
import com.obrevo.measurenetwork.entity.ServerLineResult;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 节点测速完成后，处理测速数据
 */
public final class NodeSpeedResultTask implements Runnable {

    public final MeasureNetImpl measureTask;

    public NodeSpeedResultTask(MeasureNetImpl measureTask) {
        this.measureTask = measureTask;
    }

    @Override
    public void run() {
        WLLog.d(MeasureNetImpl.TAG, "测速完成耗时:" + (System.currentTimeMillis() - measureTask.startTime) + ",处理数据-----");
        // allLines gathers every line of every node for the cache; nodeBestLines gets one result
        // per non-empty node.
        ArrayList<ServerLineEntity> allLines = new ArrayList<>();
        ArrayList<ServerLineResult> nodeBestLines = new ArrayList<>();
        LinePingComparator comparator = new LinePingComparator();
        // stays true until some node answers within the ping timeout
        boolean allTimeout = true;
        for (Map.Entry<String, List<ServerLineEntity>> entry : measureTask.nodeLines.entrySet()) {
            List<ServerLineEntity> lines = entry.getValue();
            // Null or empty lists are skipped, so such nodes add neither lines nor a best result;
            // lines.get(0) below depends on this check.
            if (lines != null && !lines.isEmpty()) {
                for (ServerLineEntity line : lines) {
                    // only a hash prefix of the line address is kept
                    String md5 = WLCGSignUtils.md5FromContent(line.getLineAddr());
                    // The address is overwritten in place on the line object, which is the same
                    // object held in nodeLines and added to allLines; an empty hash leaves an
                    // empty address.
                    line.setLineAddr(WLCGStringUtils.isNotEmpty(md5) ? md5.substring(0, 16) : "");
                    allLines.add(line);
                }
                // Sorting reorders the list held in nodeLines itself, after addresses were
                // rewritten; allLines keeps the original order.
                Collections.sort(lines, comparator);
                ServerLineEntity best = lines.get(0);
                // Once cleared, allTimeout is never set back, so this comparison stops mattering
                // after the first passing node; a best ping exactly equal to the timeout still
                // counts as timed out.
                if (allTimeout && best.getPingResult() < measureTask.pingConfig.getPingTimeout()) {
                    WLLog.v(MeasureNetImpl.TAG, best.getNodeName() + "节点不超过" + measureTask.pingConfig.getPingTimeout() + "ms");
                    allTimeout = false;
                }
                ServerLineResult result = new ServerLineResult();
                result.setLineId(best.getLineId());
                result.setNodeId(best.getNodeId());
                result.setPingResult(best.getPingResult());
                result.setProvide(best.getProvide());
                result.setType(best.getType());
                result.setNodeName(best.getNodeName());
                result.setNodeAlias(best.getNodeAlias());
                nodeBestLines.add(result);
            }
        }
        NodeCache nodeCache = NodeCacheHolder.instance;
        WLLog.debug_jsonLog(NodeCache.TAG, GsonUtils.toJSONString(allLines));
        nodeCache.allLines = allLines;
        long costTime = System.currentTimeMillis() - measureTask.startTime;
        // costTime spans from the measurement start to after the loop above, so it includes this
        // processing, and is reported under the speedConfigEnum name.
        JSONObject pingTimeJson = WLCGConfigUtils.genJOSNObj(measureTask.gameId, "MeasureNetworkSpeedImpl", measureTask.speedConfigEnum.name(), String.valueOf(costTime),
                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_node_ping_time), null);
        // The ping-time JSON is stored only when the service is registered; the cast throws
        // ClassCastException if the registered instance is not a NodeReportServiceImpl.
        NodeReportService service = WLCGProtocolService.getService(NodeReportService.class);
        if (service != null) {
            NodeReportServiceImpl serviceImpl = (NodeReportServiceImpl) service;
            WLLog.debug_d(NodeReportServiceImpl.TAG, "allNodeIpPingTime:" + pingTimeJson);
            serviceImpl.allNodeIpPingTime = pingTimeJson;
        }
        // On the timeout path only allLines and the ping time have been recorded; nodeResults,
        // NodeResultStore and the saved measurement are left untouched.
        if (allTimeout) {
            WLCGConfigUtils.runOnMainThread(new MeasureTimeoutNotifier(measureTask));
        } else {
            Collections.sort(nodeBestLines, new NodeResultComparator());
            ArrayList<ServerLineResult> distinctResults = new ArrayList<>();
            for (ServerLineResult result : nodeBestLines) {
                // contains relies on ServerLineResult.equals, and the first occurrence in sorted
                // order is kept; if two kept results share a node id, the later one overwrites the
                // earlier in resultsByNodeId.
                if (!distinctResults.contains(result)) {
                    distinctResults.add(result);
                    NodeResultStore.resultsByNodeId.put(result.getNodeId(), result);
                }
            }
            NodeCache resultCache = NodeCacheHolder.instance;
            resultCache.nodeResults = distinctResults;
            NodesResult nodesResult = new NodesResult();
            nodesResult.setNodeResult(distinctResults);
            // Bandwidth is attached to the delivered result only in ALL mode, while
            // saveMeasureResult receives bandwidthInfo in every mode.
            if (measureTask.speedConfigEnum == MeasureSpeedConfigEnum.ALL) {
                nodesResult.setBandwidth(measureTask.bandwidthInfo.getBandWidth());
            }
            resultCache.saveMeasureResult(measureTask.gameId, measureTask.bandwidthInfo);
            WLCGConfigUtils.runOnMainThread(new MeasureResultNotifier(measureTask, nodesResult));
        }
    }
}
