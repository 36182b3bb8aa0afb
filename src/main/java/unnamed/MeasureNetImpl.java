/*
 * Starts one network measurement run. It parses server lines from JSON, groups the usable ones,
 * picks up to two per group to ping, and submits ping tasks, a bandwidth task or both to a reused
 * cached thread pool. Each task receives this instance. A CyclicBarrier sized to the number of
 * submitted tasks runs NodeSpeedResultTask as its barrier action once that many parties have
 * called await. The fields are public, and each call overwrites the listener, tag, config, start
 * time and barrier of any earlier run.
 */
package unnamed;

import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.measurenetwork.entity.MeasurePingConfigEntity;
import com.obrevo.measurenetwork.entity.ServerLineEntity;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.eldanex.bridge.listener.ResultCallBackListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MeasureNetImpl implements MeasureNet {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("MeasureNetImpl");
    /**
     * Reset to null at the start of each run that gets past grouping.
     */
    public BandWidthEntity bandWidth;
    public CyclicBarrier barrier;
    public ExecutorService executor;
    public ResultCallBackListener resultListener;
    /**
     * Created once and then cleared on every later run that gets past grouping; startMeasure
     * itself never adds to it.
     */
    public HashMap<String, List<ServerLineEntity>> pingGroups;
    /**
     * Set to the wall-clock milliseconds when startMeasure is called.
     */
    public long startTime = 0;
    public MeasurePingConfigEntity pingConfig;
    public String speedTag;
    public MeasureSpeedConfigEnum speedConfig;

    @Override
    public final void startMeasure(String serverLineJson, String serverLineTag, MeasureSpeedConfigEnum speedConfig, ResultCallBackListener resultCallback) {
        this.resultListener = resultCallback;
        this.speedTag = serverLineTag;
        this.speedConfig = speedConfig;
        startTime = System.currentTimeMillis();
        pingConfig = MeasureNetConfig.INSTANCE.pingConfig;

        // Created lazily on the first call and kept for later runs.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        List<ServerLineEntity> pingEntitys = GsonUtils.parseArray(serverLineJson, ServerLineEntity.class);
        // group usable lines by provider, node, line and type
        HashMap<String, List<ServerLineEntity>> assortedGroups;
        if (pingEntitys == null) {
            WLLog.d(TAG, "assortPingEntitys: entities is nulll");
            assortedGroups = null;
        } else {
            assortedGroups = new HashMap<>();
            WLLog.d(TAG, "assortPingEntitys: " + pingEntitys.size());
            for (int index = 0; index < pingEntitys.size(); index++) {
                ServerLineEntity entity = pingEntitys.get(index);
                String tag = "";
                // An entity is grouped only if it is non-null, has a non-empty address and has a
                // port of zero or more; all others are logged and dropped.
                if (entity != null && !WLCGStringUtils.isEmpty(entity.getLineAddr()) && entity.getLinePort() >= 0) {
                    String lineTag = MeasureNetConfig.INSTANCE.lineTag;
                    if (lineTag != null) {
                        tag = lineTag;
                    }
                    // When the configured lineTag is null or empty, every valid entity passes;
                    // otherwise only entities whose tag equals it are kept.
                    if (!WLCGStringUtils.isNotEmpty(tag) || entity.getTag().equals(tag)) {
                        String groupKey = entity.getProvide() + "_" + entity.getNodeId() + "_" + entity.getLineId() + "_"
                                + entity.getType();
                        List<ServerLineEntity> group = assortedGroups.get(groupKey);
                        if (group == null) {
                            group = new ArrayList<>();
                        }
                        group.add(entity);
                        assortedGroups.put(groupKey, group);
                    }
                } else {
                    if (entity != null) {
                        tag = entity.toString();
                    }
                    WLLog.w(TAG, "exclude entity：" + tag);
                }
            }
        }
        // Both a null parse result and a filter that keeps nothing end with error 6018, and no
        // task is started.
        if (assortedGroups == null || assortedGroups.isEmpty()) {
            resultCallback.error(6018, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_no_ping_nodes));
            return;
        }
        if (pingGroups == null) {
            pingGroups = new HashMap<>();
        } else {
            pingGroups.clear();
        }
        List<ServerLineEntity> startPingList = new ArrayList<>();
        for (Map.Entry<String, List<ServerLineEntity>> itemEntry : assortedGroups.entrySet()) {
            List<ServerLineEntity> pingEntity = itemEntry.getValue();
            // A group of more than two is shuffled in place and its first two are taken, so a
            // group of five adds two random lines. A group of one or two adds all of its lines.
            if (pingEntity.size() > 2) {
                Collections.shuffle(pingEntity);
                startPingList.add(pingEntity.get(0));
                startPingList.add(pingEntity.get(1));
            } else {
                startPingList.addAll(pingEntity);
            }
        }
        WLLog.d(TAG, speedConfig.name() + " will pingList size=" + startPingList.size());
        bandWidth = null;
        boolean doBandwidth = false;
        boolean doPing = false;
        int barrierCount = 0;
        // Each ping task counts as one barrier party, and the bandwidth task counts as one more.
        // With three lines to ping, ALL gives 4, ONLY_PING gives 3 and ONLY_BANDWIDTH gives 1.
        switch (speedConfig) {
            case ALL:
                barrierCount = startPingList.size() + 1;
                doBandwidth = true;
                doPing = true;
                break;
            case ONLY_PING:
                barrierCount = startPingList.size();
                doPing = true;
                break;
            case ONLY_BANDWIDTH:
                barrierCount = 1;
                doBandwidth = true;
                break;
            default:
                break;
        }
        // The barrier is built before any task is submitted, so every task of this run sees it.
        barrier = new CyclicBarrier(barrierCount, new NodeSpeedResultTask(this));
        if (doPing) {
            for (ServerLineEntity entity : startPingList) {
                // The group key is rebuilt in the same provide_node_line_type format and handed to
                // the task along with its entity.
                executor.execute(new ServerPingTask(this,
                        entity.getProvide() + "_" + entity.getNodeId() + "_" + entity.getLineId() + "_"
                        + entity.getType(), entity));
            }
        }

        if (doBandwidth) {
            executor.execute(new BandwidthTestTask(this));
        }
    }
}
