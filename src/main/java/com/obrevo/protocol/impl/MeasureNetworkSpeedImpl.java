/*
 * Measures network quality for server lines given as JSON. It times TCP connects to a few lines
 * per group and, depending on the config, fetches a bandwidth figure as well. measure parses and
 * groups the lines, picks at most two per group, and starts one PingRunnable per picked line
 * and/or one BandwidthRunnable on a cached thread pool. Each worker stores its result in shared
 * fields (endPingEntities, mBandWidthEntity) and then waits on mPingCyclicBarrier, whose action
 * runs measureNetworkEnd once every worker has arrived. measureNetworkEnd keeps the fastest line
 * of each group, publishes the results to SharedStateHolder and reports success or failure to the
 * listener on the main thread.
 */
package com.obrevo.protocol.impl;

import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.measurenetwork.entity.NodesResult;
import com.obrevo.measurenetwork.entity.ServerLineEntity;
import com.obrevo.measurenetwork.entity.ServerLineResult;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.ResultCallBackListener;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.MD5Utils;
import unnamed.SharedStateHolder;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.eldanex.storage.GsonUtils;
import com.eldanex.storage.TAGUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BandwidthProtocol;
import unnamed.ReportFactory;
import unnamed.NetworkSpeedProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;

public class MeasureNetworkSpeedImpl implements NetworkSpeedProtocol {

    public static final String TAG = TAGUtils.buildLogTAG("MeasureNetworkImpl");
    /**
     * Identifies the current measurement; it is passed to the bandwidth check, the 6609 report and
     * the bandwidth broadcast.
     */
    public String uuid;
    /**
     * Created lazily by the first measure call and reused by every later call.
     */
    public ExecutorService mExecutorService;

    /**
     * Rebuilt by each measure call with one party per started worker; its action is the only place
     * measureNetworkEnd runs.
     */
    public CyclicBarrier mPingCyclicBarrier;
    /**
     * Ping results per group key, written concurrently by ping threads under a lock on this map;
     * cleared at the start of each measurement rather than replaced.
     */
    public Map<String, List<ServerLineEntity>> endPingEntities;
    public ResultCallBackListener mListener;
    /**
     * Set at the start of measure; measureNetworkEnd subtracts it from the current time to get the
     * elapsed time for the log and the report.
     */
    public long startPingTime = 0;
    /**
     * True from just before the workers start until the barrier action has finished; read through
     * isMeasureNetworkIng.
     */
    public boolean isPinging = false;
    /**
     * Set to null by measure and filled by BandwidthRunnable; the barrier makes that write visible
     * to the barrier action, which reads it.
     */
    public BandWidthEntity mBandWidthEntity;
    public MeasureSpeedConfigEnum configEnum;
    /**
     * 按照 provider_nodeId_lineId_type 分类
     */
    private Map<String, List<ServerLineEntity>> assortPingEntitys(List<ServerLineEntity> entities) {
        // A null list yields null, which measure treats the same as an empty map.
        if (entities == null){
            WLLog.d(TAG,"assortPingEntitys: entities is nulll");
            return null;
        }
        Map<String, List<ServerLineEntity>> map = new HashMap<>();
        WLLog.d(TAG, "assortPingEntitys: "+entities.size());
        for (int i = 0; i < entities.size(); i++) {
            ServerLineEntity vod = entities.get(i);
            // Lines with no address or a negative port are dropped, so a list where every line is
            // dropped gives an empty map and error 6018.
            if (vod == null || WLCGStringUtils.isEmpty(vod.getLineAddr()) || vod.getLinePort() < 0) {
                WLLog.w(TAG, "exclude entity：" + (vod == null ? "" : vod.toString()));
                continue;
            }
            //如果指定了节点tag, 则 只检测 此节点的 线路。
            if (WLCGStringUtils.isNotEmpty(WLCGStartService.nodeTag) && !vod.getTag().equals(WLCGStartService.nodeTag)){
                continue;
            }
            // Lines that share provider, node, line and type go into one list, even when their
            // addresses differ.
            String key = genAssortKey(vod);
            List<ServerLineEntity> serverLineEntities = map.get(key);
            if (serverLineEntities == null) {
                serverLineEntities = new ArrayList<>();
            }
            serverLineEntities.add(vod);
            map.put(key, serverLineEntities);
        }
        return map;
    }

    /**
     * Joins the four fields with underscores; for example provide "p", nodeId 3, lineId 7 and type
     * 1 give "p_3_7_1".
     */
    private String genAssortKey(ServerLineEntity vod) {
        return vod.getProvide() + "_" + vod.getNodeId() + "_" + vod.getLineId() + "_" + vod.getType();
    }

    /**
     * Times repeated TCP connects to one line, stores the average in the entity, adds the entity
     * to endPingEntities under its group key, then waits at the barrier.
     */
    public class PingRunnable implements Runnable {

        public String key;
        public ServerLineEntity pingEntity;

        public PingRunnable(String key, ServerLineEntity pingEntity) {
            this.key = key;
            this.pingEntity = pingEntity;
        }

        @Override
        public void run() {
            WLLog.debug_d(TAG, "[" + key + "] run: ---------");
            int pingTimes = SharedStateHolder.sharedState.pingConfig.getPingCount();
            long totalTimeCost = 0;
            int index = 0;
            for (int i = 0; i < pingTimes; i++) {
                // index counts attempts started, including one that fails, so the average is taken
                // over the attempts actually made.
                index ++;
                try {
                    // A 150 ms pause comes before every attempt, so four attempts spend at least
                    // 600 ms sleeping in addition to the connects.
                    Thread.sleep(150);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Socket socket = new Socket();
                    socket.setTcpNoDelay(true);
                    long startTime = System.currentTimeMillis();
                    socket.connect(new InetSocketAddress(pingEntity.getLineAddr(), pingEntity.getLinePort()), SharedStateHolder.sharedState.pingConfig.getPingTimeout());
                    // Only the connect is timed; the socket is closed right after because no data
                    // is sent.
                    totalTimeCost += System.currentTimeMillis() - startTime;
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed connect counts as a full timeout and ends the loop; with a 1000 ms
                    // timeout, a 20 ms success followed by a failure gives 1020 over 2 attempts,
                    // an average of 510.
                    totalTimeCost += (SharedStateHolder.sharedState.pingConfig.getPingTimeout());
                    break;
                }
            }
            WLLog.debug_d(TAG, " [四次测速总的时间] " + totalTimeCost);
            // No attempt is made when pingCount is 0 or less, so index is also 0. Using 8000 in that
            // case avoids dividing by zero; a line answering within a millisecond averages 0.
            if (index > 0) {
                // The division truncates: connects of 20, 31 and 25 ms give 76/3 = 25.33, which is
                // stored as 25.
                pingEntity.setPingResult((int) (float) (totalTimeCost * 1.0 / index));
            } else {
                pingEntity.setPingResult(8000);
            }
            WLLog.debug_d(TAG, "----[" + key + "]ping end,pingResult=" + pingEntity.getPingResult());
            // 多个线程同时写入结果
            synchronized (endPingEntities) {
                List<ServerLineEntity> entityList = endPingEntities.get(key);
                if (entityList == null) {
                    entityList = new ArrayList<>();
                }
                entityList.add(pingEntity);
                endPingEntities.put(key, entityList);
            }
            try {
                // The last worker to arrive runs measureNetworkEnd on its own pool thread before
                // all waiting workers are released.
                mPingCyclicBarrier.await();
            } catch (BrokenBarrierException e) {
                WLLog.d(TAG, "[" + key + "]await has BrokenBarrierException:");
                e.printStackTrace();
            } catch (InterruptedException e) {
                WLLog.d(TAG, "[" + key + "]await has InterruptedException:");
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a measurement and returns at once. The listener is called later from the barrier
     * action, or immediately with error 6018 when no usable line remains.
     */
    @Override
    public void measure(String jsonData, String uuid, MeasureSpeedConfigEnum config, final ResultCallBackListener listener) {
        mListener = listener;
        this.uuid = uuid;
        configEnum = config;
        startPingTime = System.currentTimeMillis();
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        Map<String, List<ServerLineEntity>> map = assortPingEntitys(GsonUtils.parseArray(jsonData, ServerLineEntity.class));
        if (map == null || map.isEmpty()) {
            listener.error(6018, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_no_ping_nodes));
            return;
        }
        if (endPingEntities == null) {
            endPingEntities = new HashMap<>();
        } else {
            endPingEntities.clear();
        }
        isPinging = true;
        List<ServerLineEntity> nPingList = new ArrayList<>(); //需要ping的list
        for (Map.Entry<String, List<ServerLineEntity>> entry : map.entrySet()) {
            List<ServerLineEntity> vodEntities = entry.getValue();
            // Groups of three or more lines are shuffled and cut to two random lines; a group of
            // five yields two lines, and a group of two yields both.
            if (vodEntities.size() > 2) {
                Collections.shuffle(vodEntities); // 随机打乱顺序
                nPingList.add(vodEntities.get(0));
                nPingList.add(vodEntities.get(1));
            } else {
                nPingList.addAll(vodEntities);
            }
        }
        // 控制线程启动
        WLLog.d(TAG, configEnum.getStr() + " will pingList size=" + nPingList.size());
        boolean isPingEventStart = false;
        boolean isBandWidthEventStart = false;
        int threadCount = 0;
        // Cleared so that only a value written by this run's BandwidthRunnable is read at the end.
        mBandWidthEntity = null;
        // The party count must match the workers actually started; ALL with 6 picked lines needs 7
        // parties, 6 ping workers plus the bandwidth worker.
        switch (config){
            case ONLY_PING:
                isPingEventStart = true;
                threadCount = nPingList.size();
                break;
            case ONLY_BANDWIDTH:
                isBandWidthEventStart = true;
                threadCount = 1;
                break;
            case ALL:
                isPingEventStart = true;
                isBandWidthEventStart = true;
                threadCount = nPingList.size() + 1;
                break;
        }
        // The barrier is assigned before any worker is submitted, so each worker awaits this run's
        // barrier.
        mPingCyclicBarrier = new CyclicBarrier(threadCount, new Runnable() {

            @Override
            public void run() {
                measureNetworkEnd();
                isPinging = false;
            }
        });

        if (isPingEventStart){
            for (ServerLineEntity pingEntity : nPingList) {
                mExecutorService.execute(new PingRunnable(genAssortKey(pingEntity), pingEntity));
            }
        }

        if (isBandWidthEventStart){
            mExecutorService.execute(new BandwidthRunnable());
        }
    }

    public boolean isMeasureNetworkIng(){
        return isPinging;
    }

    /**
     * 检测网络测速结束
     */
    private void measureNetworkEnd() {
        long cost = System.currentTimeMillis() - startPingTime;
        WLLog.d(TAG, "测速完成耗时:" + cost+",处理数据-----");
        List<ServerLineEntity> nEntityList = new ArrayList<>();
        List<ServerLineResult> serverLineResults = new ArrayList<>();
        PingResultCompare pingResultCompare = new PingResultCompare();
        // Stays true only if every group's fastest line reached the ping timeout, or if there were
        // no groups; any faster group clears it.
        boolean isCanOverMaxPingTime = true;
        for (Map.Entry<String, List<ServerLineEntity>> entry : endPingEntities.entrySet()) {
            List<ServerLineEntity> vodEntities = entry.getValue();
            if (vodEntities == null || vodEntities.isEmpty()) {
                continue;
            }
            for (ServerLineEntity vodEntity : vodEntities) {
                // Each address is replaced in place by the first 16 characters of its MD5 string,
                // so the entities no longer hold the raw address after this step.
                vodEntity.setLineAddr(getMd5Addr(vodEntity.getLineAddr()));
                nEntityList.add(vodEntity);
            }
            // The ascending sort puts the group's fastest line first, and only that line becomes a
            // ServerLineResult.
            Collections.sort(vodEntities, pingResultCompare);
            ServerLineEntity vodEntity = vodEntities.get(0);
            if (isCanOverMaxPingTime && vodEntity.getPingResult() < SharedStateHolder.sharedState.pingConfig.getPingTimeout()) {
                WLLog.v(TAG, vodEntity.getNodeName() + "节点不超过" + SharedStateHolder.sharedState.pingConfig.getPingTimeout() + "ms");
                isCanOverMaxPingTime = false;
            }
            ServerLineResult sLResult = new ServerLineResult();
            sLResult.setLineId(vodEntity.getLineId());
            sLResult.setNodeId(vodEntity.getNodeId());
            sLResult.setPingResult(vodEntity.getPingResult());
            sLResult.setProvide(vodEntity.getProvide());
            sLResult.setType(vodEntity.getType());
            sLResult.setNodeName(vodEntity.getNodeName());
            sLResult.setNodeAlias(vodEntity.getNodeAlias());
            serverLineResults.add(sLResult);
        }
        // Results are published only when at least one line was pinged, so a bandwidth-only run
        // leaves the earlier pingResults in place.
        if (nEntityList.size()>0){
            //返回新的线路信息
            SharedStateHolder.sharedState.pingResults = serverLineResults;
        }
        long pingTimeCost = System.currentTimeMillis() - startPingTime;
        // Reports the total time elapsed since measure began, under code 6609.
        ReportFactory.reportMessage(WLCGStartService.appContext,
                6609,
                WLCGConfigUtils.genJOSNObj(uuid, "", null, "" + pingTimeCost, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_node_ping_time), null).toString());
        // Bandwidth-only runs never take the failure branch, because they make no ping.
        if (isCanOverMaxPingTime && configEnum != MeasureSpeedConfigEnum.ONLY_BANDWIDTH) {
            WLCGConfigUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mListener.error(6017, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_all_nodes_ping_failed));
                }
            });
        } else {
            // Sorting before removing duplicates keeps the fastest of any results that
            // ServerLineResult.equals treats as equal, and leaves the list ordered from fastest to
            // slowest.
            Collections.sort(serverLineResults, new PingResultCompare2());
            List<ServerLineResult> uniqueResults = new ArrayList<>();
            for(ServerLineResult result: serverLineResults){
                if(uniqueResults.contains(result)){
                    continue;
                }
                uniqueResults.add(result);
            }
            final NodesResult nodesResult = new NodesResult();
            nodesResult.setNodeResult(uniqueResults);
            if (configEnum != MeasureSpeedConfigEnum.ONLY_PING){
                // Bandwidth is attached to the result whenever it was measured.
                nodesResult.setBandwidth(mBandWidthEntity.getBandWidth());//需要检测带宽
            }
            SharedStateHolder.sharedState.onBandwidthMeasured(uuid,mBandWidthEntity);//广播带宽测速结果
            // Callbacks are posted to the main thread because the barrier action runs on a pool
            // thread.
            WLCGConfigUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mListener.success(GsonUtils.toJSONString(nodesResult));
                }
            });
        }
    }

    /**
     * Returns the first 16 characters of the MD5 string, or an empty string when genMD5 yields
     * nothing.
     */
    private String getMd5Addr(String origin) {
        String md5 = MD5Utils.genMD5(origin);
        if (WLCGStringUtils.isNotEmpty(md5)) {
            return md5.substring(0, 16);
        }
        return "";
    }

    /**
     * Orders lines by ascending pingResult, so index 0 holds the fastest line.
     */
    public class PingResultCompare implements Comparator<ServerLineEntity> {

        private PingResultCompare() {
        }

        @Override
        public int compare(ServerLineEntity o1, ServerLineEntity o2) {
            if (o1 != null && o2 != null) {
                return o1.getPingResult() - o2.getPingResult();
            }
            return -1;
        }
    }

    /**
     * Uses the same ascending pingResult order for ServerLineResult to rank the final results.
     */
    public class PingResultCompare2 implements Comparator<ServerLineResult> {

        private PingResultCompare2() {
        }

        @Override
        public int compare(ServerLineResult o1, ServerLineResult o2) {
            if (o1 != null && o2 != null) {
                return o1.getPingResult() - o2.getPingResult();
            }
            return -1;
        }
    }

    /**
     * 带宽测速
     */
    public class BandwidthRunnable implements Runnable {

        private BandwidthRunnable() {
        }

        @Override
        public void run() {
            // Falls back to an entity with bandwidth 0.0 and error code -1 when no
            // BandwidthProtocol service is registered, so the barrier action always receives a
            // value after this worker runs.
            BandwidthProtocol bandwidthProtocol = WLCGProtocolService.getService(BandwidthProtocol.class);
            if (bandwidthProtocol != null) {
                mBandWidthEntity = bandwidthProtocol.checkBandwidth(uuid);
            } else {
                //非法状态
                mBandWidthEntity = new BandWidthEntity();
                mBandWidthEntity.setConsumeTime(0);
                mBandWidthEntity.setBandWidth(0.0);
                mBandWidthEntity.setErrorCode(-1);
                mBandWidthEntity.setMsg("GetBandwidthProtocol not registed");
            }
            WLLog.debug_d(TAG,"bandwidth end "+mBandWidthEntity.toString());
            try {
                // Waits like the ping threads do; in ONLY_BANDWIDTH runs it is the only party, so
                // it runs measureNetworkEnd itself.
                mPingCyclicBarrier.await();
            } catch (BrokenBarrierException e) {
                WLLog.d(TAG, "[bandwidth]await has BrokenBarrierException:");
                e.printStackTrace();
            } catch (InterruptedException e) {
                WLLog.d(TAG, "[bandwidth]await has InterruptedException:");
                e.printStackTrace();
            }
        }
    }
}
