/*
 * Measures latency to server lines with timed TCP connects, can also fetch bandwidth, and reports
 * the fastest line of each group to a listener. measure parses the JSON line list and groups it by
 * provider, node, line and type. It picks at most two lines per group and submits one PingRunnable
 * per pick and/or one BandwidthRunnable to a cached thread pool. Workers write into the shared
 * endPingEntities map or mBandWidthEntity, then wait on a CyclicBarrier sized to the number of
 * submitted workers. The last thread to arrive runs measureNetworkEnd, which posts success or
 * error on the main thread; isPinging stays true from dispatch until that action finishes.
 */
package com.obrevo.measurenetwork.protocol.impl;

import com.obrevo.measurenetwork.MeasureNetworkFactory;
import com.obrevo.measurenetwork.WLCGPingUtils;
import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.measurenetwork.entity.MeasurePingConfigEntity;
import com.obrevo.measurenetwork.entity.NodesResult;
import com.obrevo.measurenetwork.entity.ServerLineEntity;
import com.obrevo.measurenetwork.entity.ServerLineResult;
import com.obrevo.measurenetwork.protocol.GetBandwidthProtocol;
import com.obrevo.measurenetwork.protocol.MeasureNetworkSpeedProtocol;
import com.obrevo.measurenetwork.protocol.TestSpeedMarkProtocol;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.eldanex.bridge.listener.ResultCallBackListener;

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

import org.json.JSONObject;

public class MeasureNetworkSpeedImpl implements MeasureNetworkSpeedProtocol {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("MeasureNetImpl");

    /**
     * Ping results keyed by group key, filled concurrently by PingRunnable under a lock on this
     * map object, and read by measureNetworkEnd once the barrier trips.
     */
    private Map<String, List<ServerLineEntity>> endPingEntities;
    private MeasurePingConfigEntity mMeasurePingConfigEntity;
    private ResultCallBackListener mListener;
    private ExecutorService mExecutorService;
    private CyclicBarrier mPingCyclicBarrier;
    private BandWidthEntity mBandWidthEntity;
    private String uuid;
    /**
     * Start of the current measurement; measureNetworkEnd uses it for the elapsed time it logs and
     * reports.
     */
    private long startPingTime = 0;
    /**
     * Not set when measure returns early with error 6018, so it only reflects runs that actually
     * dispatched workers.
     */
    private boolean isPinging = false;
    private MeasureSpeedConfigEnum configEnum;

    /**
     * 获取所有需要測速的线路。（按照地区，运营商，线路，类型）合并。
     */
    private Map<String, List<ServerLineEntity>> assortPingEntitys(List<ServerLineEntity> entities) {
        // A null input yields null, and measure treats null and empty alike by reporting 6018.
        if (entities == null) {
            WLLog.d(TAG, "assortPingEntitys: entities is nulll");
            return null;
        }
        Map<String, List<ServerLineEntity>> lineEntityMap = new HashMap<>();
        WLLog.d(TAG, "assortPingEntitys: " + entities.size());
        for (int i = 0; i < entities.size(); i++) {
            ServerLineEntity lineEntity = entities.get(i);
            //参数检测
            if (lineEntity == null || WLCGStringUtils.isEmpty(lineEntity.getLineAddr()) || lineEntity.getLinePort() < 0) {
                //无效entity
                WLLog.w(TAG, "exclude entity：" + (lineEntity != null ? lineEntity.toString() : ""));
                continue;
            }
            //是否需要过滤掉节点列表
            String nodeTag = MeasureNetworkFactory.getInstance().getNodeTag();
            // A non-empty node tag from the factory keeps only entities with that exact tag; an
            // empty tag keeps every valid entity.
            if (WLCGStringUtils.isNotEmpty(nodeTag) && !lineEntity.getTag().equals(nodeTag)) {
                continue;
            }

            String key = genAssortKey(lineEntity);
            List<ServerLineEntity> lineEntities;
            // Get-or-create; for an existing key the put below stores the same list again, so
            // entities with equal keys end up in one list.
            if ((lineEntities = lineEntityMap.get(key)) == null) {
                lineEntities = new ArrayList<>();
            }
            lineEntities.add(lineEntity);
            lineEntityMap.put(key, lineEntities);
        }
        return lineEntityMap;
    }

    /**
     * 生成分类用的标志。让同一个分类的entity可以按此标志归为一组
     */
    private String genAssortKey(ServerLineEntity entity) {
        return entity.getProvide() + "_" + entity.getNodeId() + "_" + entity.getLineId() + "_" + entity.getType();
    }

    private String getMd5Addr(String lineAddr) {
        // Keeps the first 16 characters of the digest; an empty digest gives an empty address.
        String s = WLCGSignUtils.md5FromContent(lineAddr);
        if (WLCGStringUtils.isNotEmpty(s)) {
            return s.substring(0, 16);
        }
        return "";
    }

    /**
     * Runs as the barrier action, so every ping result and the bandwidth entity are already
     * written when it reads them.
     */
    private void measureNetworkEnd() {
        WLLog.d(TAG, "测速完成耗时:" + (System.currentTimeMillis() - startPingTime) + ",处理数据-----");

        List<ServerLineEntity> report = new ArrayList<>();
        List<ServerLineResult> result = new ArrayList<>();

        PingResultCompare pingResultCompare = new PingResultCompare();
        boolean isAllfailed = true;//全部测速都失败

        // In ONLY_BANDWIDTH mode no pings run, so this map was just cleared and stays empty, and
        // isAllfailed stays true.
        for (Map.Entry<String, List<ServerLineEntity>> next : endPingEntities.entrySet()) {
            List<ServerLineEntity> lineEntities = next.getValue();
            if (lineEntities == null || lineEntities.isEmpty()) {
                continue;
            }
            for (ServerLineEntity entity : lineEntities) {
                // Addresses are overwritten in place with the hash before being added to the
                // report, so the list handed to setPingResultList never holds raw addresses.
                entity.setLineAddr(getMd5Addr(entity.getLineAddr()));
                report.add(entity);
            }

            // Ascending by ping, so index 0 is the group's fastest line; e.g. pings 8000 and 120
            // give shortest = 120.
            Collections.sort(lineEntities, pingResultCompare);

            ServerLineEntity shortest = lineEntities.get(0);

            // Success needs a best ping strictly below the timeout: with timeout 2000, a line
            // whose first connect failed averages exactly 2000 and still counts as failed.
            if (isAllfailed && shortest.getPingResult() < mMeasurePingConfigEntity.getPingTimeout()) {
                //已经有ping成功的
                WLLog.v(TAG, shortest.getNodeName() + "节点不超过" + mMeasurePingConfigEntity.getPingTimeout() + "ms");
                isAllfailed = false;
            }

            ServerLineResult serverLineResult = new ServerLineResult();
            serverLineResult.setLineId(shortest.getLineId());
            serverLineResult.setNodeId(shortest.getNodeId());
            serverLineResult.setPingResult(shortest.getPingResult());
            serverLineResult.setProvide(shortest.getProvide());
            serverLineResult.setType(shortest.getType());
            serverLineResult.setNodeName(shortest.getNodeName());
            serverLineResult.setNodeAlias(shortest.getNodeAlias());
            result.add(serverLineResult);
        }
        MeasureNetworkFactory.getInstance().setPingResultList(report);
        long consuming = System.currentTimeMillis() - startPingTime;

        // Elapsed time of the whole run is sent to TestSpeedMarkProtocol only when that service is
        // registered.
        JSONObject failReportInfo = WLCGConfigUtils.genJOSNObj(uuid, "MeasureNetworkSpeedImpl", configEnum.name(), String.valueOf(consuming),
                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_node_ping_time), null);
        TestSpeedMarkProtocol testSpeedProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
        if (testSpeedProtocol != null) {
            testSpeedProtocol.allNodeIpPingTime(failReportInfo);
        }

        // When pings ran and no group beat the timeout, only error 6017 is delivered, with no
        // success result and no bandwidth dot.
        if (isAllfailed && configEnum != MeasureSpeedConfigEnum.ONLY_BANDWIDTH) {
            //所有节点均测速无效
            WLCGConfigUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mListener.error(6017, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_all_nodes_ping_failed));
                }
            });
            return;
        }

        //从小到大排序
        Collections.sort(result, new PingResultCompare2());

        //去除重复数据
        List<ServerLineResult> lastResult = new ArrayList<>();
        // contains relies on the equality ServerLineResult defines; the first, fastest occurrence
        // is kept.
        for (ServerLineResult serverLineResult : result) {
            if (!lastResult.contains(serverLineResult)) {
                lastResult.add(serverLineResult);
            }
        }

        final NodesResult nodesResult = new NodesResult();
        nodesResult.setNodeResult(lastResult);
        // Bandwidth only ran in ALL and ONLY_BANDWIDTH; in ONLY_PING mBandWidthEntity was reset to
        // null by measure.
        if (configEnum != MeasureSpeedConfigEnum.ONLY_PING) {
            nodesResult.setBandwidth(mBandWidthEntity.getBandWidth());
        }

        // Receives the bandwidth entity as it stands, which is null in ONLY_PING mode.
        MeasureNetworkFactory.getInstance().dotPingResultToServer(uuid, mBandWidthEntity);

        WLCGConfigUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mListener.success(GsonUtils.toJSONString(nodesResult));
            }
        });

    }

    @Override
    public boolean isMeasureNetworkIng() {
        return isPinging;
    }

    @Override
    public void measure(String serverLine, String uuid, MeasureSpeedConfigEnum configEnum, ResultCallBackListener listener) {
        // Per-call state lives in instance fields read later by workers and the barrier action, so
        // a new call overwrites them.
        this.mListener = listener;
        this.uuid = uuid;
        this.configEnum = configEnum;
        startPingTime = System.currentTimeMillis();
        mMeasurePingConfigEntity = MeasureNetworkFactory.getInstance().getMeasurePingConfigEntity();
        // Created once and reused across calls.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        Map<String, List<ServerLineEntity>> pingEntitys = assortPingEntitys(GsonUtils.parseArray(serverLine, ServerLineEntity.class));

        // Unlike the other callbacks, this error is delivered synchronously on the caller's
        // thread.
        if (pingEntitys == null || pingEntitys.isEmpty()) {
            mListener.error(6018, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_no_ping_nodes));
            return;
        }

        // Cleared rather than replaced so workers keep locking the same map object.
        if (endPingEntities == null) {
            endPingEntities = new HashMap<>();
        } else {
            endPingEntities.clear();
        }

        isPinging = true;

        //每组最多随机选取两条线路测速
        List<ServerLineEntity> pingList = new ArrayList<>();
        for (Map.Entry<String, List<ServerLineEntity>> next : pingEntitys.entrySet()) {
            List<ServerLineEntity> lineEntities = next.getValue();
            // Shuffle reorders the group list itself and then takes its first two; e.g. a group of
            // 5 yields 2 random lines, a group of 2 yields both.
            if (lineEntities.size() > 2) {
                Collections.shuffle(lineEntities);
                pingList.add(lineEntities.get(0));
                pingList.add(lineEntities.get(1));
            } else {
                pingList.addAll(lineEntities);
            }
        }

        WLLog.d(TAG, configEnum.getStr() + " will pingList size=" + pingList.size());

        // Reset so a bandwidth value from an earlier call is not reported.
        mBandWidthEntity = null;
        boolean doPing = false;
        boolean doBandwidth = false;
        // Parties equal the number of runnables submitted below, so the barrier trips only after
        // all finish; e.g. groups of 5, 2 and 1 lines give 5 pings and 6 parties under ALL.
        int barrierParties = 0;
        switch (configEnum) {
            case ALL:
                barrierParties = pingList.size() + 1;
                doPing = true;
                doBandwidth = true;
                break;
            case ONLY_PING:
                barrierParties = pingList.size();
                doPing = true;
                break;
            case ONLY_BANDWIDTH:
                barrierParties = 1;
                doBandwidth = true;
                break;
        }

        // The action runs in the last arriving thread before the others are released; isPinging is
        // cleared even when measureNetworkEnd returns after error 6017.
        mPingCyclicBarrier = new CyclicBarrier(barrierParties, new Runnable() {
            @Override
            public void run() {
                measureNetworkEnd();
                isPinging = false;
            }
        });

        if (doPing) {
            for (ServerLineEntity entity : pingList) {
                mExecutorService.execute(new PingRunnable(genAssortKey(entity), entity));
            }
        }
        if (doBandwidth) {
            mExecutorService.execute(new BandwidthRunnable());
        }

    }


    public class PingResultCompare implements Comparator<ServerLineEntity> {

        private PingResultCompare() {
        }

        @Override
        public int compare(ServerLineEntity o1, ServerLineEntity o2) {
            // A null on either side sorts first.
            if (o1 == null || o2 == null) {
                return -1;
            }
            // Plain subtraction gives ascending order by ping result.
            return o1.getPingResult() - o2.getPingResult();
        }
    }

    public class PingResultCompare2 implements Comparator<ServerLineResult> {

        private PingResultCompare2() {
        }

        @Override
        public int compare(ServerLineResult o1, ServerLineResult o2) {
            if (o1 == null || o2 == null) {
                return -1;
            }
            return o1.getPingResult() - o2.getPingResult();
        }
    }

    public class PingRunnable implements Runnable {

        private String key;
        private ServerLineEntity pingEntity;

        public PingRunnable(String key, ServerLineEntity entity) {
            this.key = key;
            pingEntity = entity;
        }

        @Override
        public void run() {
            WLLog.debug_d(TAG, "[" + key + "] run: ---------");
            long start = System.currentTimeMillis();

            // A result already cached for this node id is reused instead of connecting when
            // SPEED_USE_CACHE is on.
            ServerLineResult lineResult = WLCGPingUtils.getInstance().getAllNodeResult().get(pingEntity.getNodeId());

            if (lineResult != null && WLCGSDKConstants.Config.SPEED_USE_CACHE) {
                pingEntity.setPingResult(lineResult.getPingResult());
            } else {
                int tryping = 0;
                long time = 0;
                // Up to pingCount attempts, each waiting 150 ms and then timing a fresh TCP
                // connect that uses pingTimeout as its connect timeout.
                while (tryping < mMeasurePingConfigEntity.getPingCount() && time >= 0) {
                    tryping++;
                    try {
                        Thread.sleep(150);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Socket socket = new Socket();
                        //true表示关闭TCP的Nagle算法
                        socket.setTcpNoDelay(true);
                        long startSocket = System.currentTimeMillis();
                        socket.connect(new InetSocketAddress(pingEntity.getLineAddr(), pingEntity.getLinePort()), mMeasurePingConfigEntity.getPingTimeout());
                        long endSocket = System.currentTimeMillis();
                        time += (endSocket - startSocket);
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed connect adds the full timeout and ends the loop; e.g. pingCount
                        // 3, timeout 2000, connects of 40 and 60 ms then a failure give 2100 / 3 =
                        // 700.
                        time += mMeasurePingConfigEntity.getPingTimeout();
                        break;
                    }
                }
                // Average over attempts made; a total of 0 (every connect measured 0 ms, or
                // pingCount 0 so nothing ran) gives 8000 and avoids dividing by zero.
                if (time > 0) {
                    //取平均值作为 ping 的结果
                    pingEntity.setPingResult((int) (time * 1.0 / tryping));
                } else {
                    //丢包
                    pingEntity.setPingResult(8000);
                }
            }


            WLLog.debug_d(TAG, "----[" + key + "]ping end,pingResult=" + pingEntity.getPingResult());
            WLLog.debug_d(TAG, "[测速ping ] run: ---------耗时: " + (System.currentTimeMillis() - start));


            // HashMap is not thread-safe and several workers add concurrently, so updates are made
            // under this map's lock.
            synchronized (endPingEntities) {
                List<ServerLineEntity> list = endPingEntities.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(pingEntity);
                endPingEntities.put(key, list);
            }

            try {
                // Awaiting only after recording ensures the barrier action sees this result;
                // interruption or a broken barrier is just logged and the thread ends.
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

    public class BandwidthRunnable implements Runnable {

        private BandwidthRunnable() {
        }

        @Override
        public void run() {

            // Without a registered GetBandwidthProtocol a placeholder with bandwidth 0 and error
            // -1 is stored, so the result has a non-null entity.
            GetBandwidthProtocol protocolService = WLCGProtocolService.getService(GetBandwidthProtocol.class);

            if (protocolService != null) {
                mBandWidthEntity = protocolService.getBandwidth(uuid);
            } else {
                mBandWidthEntity = new BandWidthEntity();
                mBandWidthEntity.setConsumeTime(0);
                mBandWidthEntity.setBandWidth(0);
                mBandWidthEntity.setErrorCode(-1);
                mBandWidthEntity.setMsg("GetBandwidthProtocol not registed");
            }

            WLLog.debug_d(TAG, "bandwidth end " + mBandWidthEntity.toString());

            try {
                // Counts as one party of the barrier, so the result waits for bandwidth as well as
                // pings.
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
