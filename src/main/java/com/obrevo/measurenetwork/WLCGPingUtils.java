/*
 * Measures TCP connect latency to a batch of server lines and reports the best line of each group
 * to a callback. startPing parses a JSON array of lines, drops unusable or wrongly tagged ones,
 * and groups the rest by provide, nodeId, lineId and type into serverEntities. ping then starts
 * one thread per group, and each of those hands its lines to a shared pool as NodePingTask jobs.
 * Every job records an average connect time, or a cached one, and reports to the synchronized
 * lineUrlPingEnd, which waits until every group has all its results before building the sorted
 * answer or an error. Per-run state (listener, uuid, type, config, maps) lives on the singleton
 * and is overwritten by each startPing; only allNodeResult carries node results from one run to
 * the next.
 */
package com.obrevo.measurenetwork;

import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.measurenetwork.entity.MeasurePingConfigEntity;
import com.obrevo.measurenetwork.entity.NodesResult;
import com.obrevo.measurenetwork.entity.ServerLineEntity;
import com.obrevo.measurenetwork.entity.ServerLineResult;
import com.obrevo.measurenetwork.protocol.GetBandwidthProtocol;
import com.obrevo.measurenetwork.protocol.TestSpeedMarkProtocol;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 提供线路测速功能
 *
 * 同次测速的线路根据 provide、nodeId、lineId、type 分组：
 *    所有线路ping延时均不低于超时时间时回调错误
 *    否则每组取延时最小值，按延时从小到大排序
 */
public class WLCGPingUtils {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG(WLCGPingUtils.class.getSimpleName());
    /**
     * ping sets this to true once at least one group is started, and lineUrlPingEnd resets it to
     * false after assembling a complete run; it stays false when ping finds no groups.
     */
    public boolean isPinging = false;
    private static WLCGPingUtils instance;
    /**
     * Recreated by every startPing and shut down once the last result of the run arrives; while it
     * is null, ServerGroupPingTask starts a plain thread per line instead.
     */
    private ThreadPoolExecutor executorService;
    /**
     * Millisecond timestamp taken in startPing; both the logged duration and the consumeTime sent
     * with the timing event are measured from it.
     */
    private long startPingTime = 0L;

    private WLCGPingUtils() {
        allNodeResult = new HashMap<>();
    }

    /**
     * Double-checked locking creates the single shared instance lazily, so the class lock is taken
     * only while instance is still null.
     */
    public static WLCGPingUtils getInstance() {
        if ( instance == null ) {
            synchronized ( WLCGPingUtils.class ) {
                if ( instance == null ) {
                    instance = new WLCGPingUtils();
                }
            }
        }
        return instance;
    }

    private ResultCallBackListener listener;
    private String uuid;
    private MeasureSpeedConfigEnum type_enum;
    /**
     * key：provide、nodeId、lineId、type拼接的字段，用来一组同次测速的相同 provide、nodeId、lineId、type数据，这一组的测速结果取最小值作为最好的一条线路
     * value: 同一个线路ip的List
     */
    private Map<String, List<ServerLineEntity>> serverEntities;
    /**
     * Collects finished lines under the same keys as serverEntities; it is created on first use
     * and emptied, not discarded, after each run, and its group sizes are compared with
     * serverEntities to decide when the run is done.
     */
    private Map<String, List<ServerLineEntity>> resultEntities;
    /**
     * NodePingTask calls this once per line; it is synchronized so concurrent pool threads append
     * to resultEntities one at a time, and only the call that delivers the last missing line gets
     * past the completion check and assembles the run.
     */
    private synchronized void lineUrlPingEnd( String key, ServerLineEntity serverLineEntity ) {
        //将结果保存到map中
        if ( resultEntities == null ){
            resultEntities = new HashMap<>();
        }
        // The key passed in and the key rebuilt from the entity fields are the same string,
        // because NodePingTask receives the key its entity was grouped under in startPing.
        if ( resultEntities.containsKey(key) ) {
            resultEntities.get(key).add(serverLineEntity);
        } else {
            List<ServerLineEntity> results = new ArrayList<>();
            results.add(serverLineEntity);
            resultEntities.put(serverLineEntity.getProvide() + "_" + serverLineEntity.getNodeId() + "_" + serverLineEntity.getLineId() + "_" + serverLineEntity.getType(), results);
        }
        //所有线路测试结果完成，进行结果组装
        if ( resultEntities != null && resultEntities.size() == serverEntities.size() ) {
            for ( Map.Entry<String, List<ServerLineEntity>> serverResult : serverEntities.entrySet() ) {
                if ( resultEntities.get(serverResult.getKey()).size() != serverResult.getValue().size() ) {
                    return;
                }
            }
            // Every job has reported by this point, so shutting the pool down lets its idle
            // threads end.
            if ( executorService != null ){
                executorService.shutdown();
            }
            WLLog.e(TAG, "测速结果 耗时 ---->>>" + (System.currentTimeMillis() - startPingTime));
            //遍历serverEntities，线路地址替换为md5后保存
            List<ServerLineEntity> pingResultList = new ArrayList<>();
            // NodePingTask worked on the same objects held in serverEntities, so rewriting
            // lineAddr to its md5 form here also changes the entities in resultEntities; the full
            // list, timed-out lines included, goes to the factory.
            for ( Map.Entry<String, List<ServerLineEntity>> serverResult : serverEntities.entrySet() ) {
                for ( int i = 0; i < serverResult.getValue().size(); i++ ) {
                    ServerLineEntity p = serverResult.getValue().get(i);
                    p.setLineAddr(WLCGConfigUtils.getMd5Addr(p.getLineAddr()));
                    pingResultList.add(p);
                }
            }
            MeasureNetworkFactory.getInstance().setPingResultList(pingResultList);
            //获取每组结果中最小ping值的
            ServerLineEntity pingMin = null;
            List<ServerLineResult> serverLineResults = new ArrayList<>();
            // Stays true only if no line in any group has a ping value below the configured
            // timeout; a single faster line anywhere switches the run from the error path to the
            // success path.
            boolean isOutOfTime = true;
            for ( Map.Entry<String, List<ServerLineEntity>> serverResult : resultEntities.entrySet() ) {
                if ( serverResult.getValue() == null || serverResult.getValue().size() <= 0 ) {
                    continue;
                }
                // The scan starts from the first entry and moves only to entries whose value is
                // neither -1 nor 0 and strictly smaller, so ties keep the earlier line. For
                // example, values 120, 80 and 95 end with index 1 and ping 80.
                int pingValue = serverResult.getValue().get(0).getPingResult();
                int index = 0;
                for ( int i = 0; i < serverResult.getValue().size(); i++ ) {
                    ServerLineEntity p = serverResult.getValue().get(i);
                    if ( p == null ) continue;
                    int pValue = p.getPingResult();
                    if ( isOutOfTime && pValue < mMeasurePingConfigEntity.getPingTimeout() ){
                        WLLog.v(TAG, p.getNodeName() + "节点不超过" + mMeasurePingConfigEntity.getPingTimeout() + "ms");
                        isOutOfTime = false;
                    }
                    if( pValue != -1 && pValue != 0){
                        if ( pValue < pingValue ) {
                            pingValue = p.getPingResult();
                            index = i;
                        }
                    }
                }
                // One ServerLineResult is built per group from its fastest entry, copying the
                // identifying fields and the ping but not the address.
                ServerLineResult r = new ServerLineResult();
                r.setLineId(serverResult.getValue().get(index).getLineId());
                r.setNodeId(serverResult.getValue().get(index).getNodeId());
                r.setPingResult(serverResult.getValue().get(index).getPingResult());
                r.setProvide(serverResult.getValue().get(index).getProvide());
                r.setType(serverResult.getValue().get(index).getType());
                r.setNodeName(serverResult.getValue().get(index).getNodeName());
                r.setNodeAlias(serverResult.getValue().get(index).getNodeAlias());
                serverLineResults.add(r);
                if ( pingMin == null ) {
                    pingMin = serverResult.getValue().get(index);
                    continue;
                }
                if ( pingMin.getPingResult() > serverResult.getValue().get(index).getPingResult() ) {
                    pingMin = serverResult.getValue().get(index);
                }
            }
            //获取测速耗时
            long consumeTime = System.currentTimeMillis() - startPingTime;
            //埋点
            JSONObject jsonObject = WLCGConfigUtils.genJOSNObj(uuid, WLCGPingUtils.class.getSimpleName(), type_enum.name(), String.valueOf(consumeTime),
                    WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_node_ping_time), null);
            // The timing event is sent only when a TestSpeedMarkProtocol service is registered;
            // otherwise nothing is sent.
            TestSpeedMarkProtocol testSpeedMarkService = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
            if ( testSpeedMarkService != null ){
                testSpeedMarkService.allNodeIpPingTime(jsonObject);
            }
            //调用错误返回
            if ( isOutOfTime ){
                WLCGConfigUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.error(6017, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_all_nodes_ping_failed));
                    }
                });
            } else {
                //组装数据  带宽 ip
                NodesResult mNodesResult = new NodesResult();
                //带宽相关
                if ( type_enum == MeasureSpeedConfigEnum.ALL ){
                    GetBandwidthProtocol service = WLCGProtocolService.getService(GetBandwidthProtocol.class);
                    if ( service != null ){
                        bandWidthEntity = service.getBandwidth(uuid);
                    } else {
                        bandWidthEntity = new BandWidthEntity();
                        bandWidthEntity.setConsumeTime(0);
                        bandWidthEntity.setBandWidth(0.0);
                        bandWidthEntity.setErrorCode(-1);
                        bandWidthEntity.setMsg("GetBandwidthProtocol not registed");
                    }
                    mNodesResult.setBandwidth(bandWidthEntity.getBandWidth());
                }
                MeasureNetworkFactory.getInstance().dotPingResultToServer(uuid, bandWidthEntity);
                WLLog.e(TAG, "测速执行完毕----》》》获取最优ip-----size----->> " + serverLineResults.size());
                //根据pingResult从小到大排序
                Collections.sort(serverLineResults, new Comparator<ServerLineResult>() {
                    @Override
                    public int compare(ServerLineResult o1, ServerLineResult o2) {
                        return o1.getPingResult() - o2.getPingResult();
                    }});
                //过滤重复结果
                List<ServerLineResult> nodeResult = new ArrayList<>();
                // Duplicates are dropped by ServerLineResult equality, keeping the first, faster
                // one. allNodeResult, however, is written for every entry in sorted order, so when
                // one node has several groups the slower line is written last and stays cached:
                // lines at 40 and 70 ms for the same nodeId leave 70 in the cache.
                for ( int i = 0; i < serverLineResults.size(); i++ ) {
                    ServerLineResult result = serverLineResults.get(i);
                    if ( !nodeResult.contains(result) ) {
                        nodeResult.add(result);
                    }

                    //保存节点最新结果
                    allNodeResult.put(result.getNodeId(), result);
                }
                mNodesResult.setNodeResult(nodeResult);
                //回调
                WLCGConfigUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.success(GsonUtils.toJSONString(mNodesResult));
                    }
                });
            }
            // Both maps are emptied only after a complete run, so the next startPing begins with
            // no groups; the posted callbacks already hold their own result objects and are not
            // affected.
            serverEntities.clear();
            resultEntities.clear();
            isPinging = false;
        }
    }
    private BandWidthEntity bandWidthEntity;
    /**
     * Starts one raw thread per group; with no groups left after filtering, it reports 6018
     * directly on the calling thread instead of posting to the main thread.
     */
    private void ping() {
        if ( serverEntities.isEmpty() ) {
            listener.error(6018, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_no_ping_nodes));
        } else {
            isPinging = true;
            Iterator<Map.Entry<String, List<ServerLineEntity>>> iterator = serverEntities.entrySet().iterator();
            while ( iterator.hasNext() ) {
                Map.Entry<String, List<ServerLineEntity>> onServerEntity = iterator.next();
                new Thread(new ServerGroupPingTask(onServerEntity.getKey(), onServerEntity.getValue())).start();
            }
        }
    }

    /**
     *  key: nodeId
      */
    private Map<String, ServerLineResult> allNodeResult;
    /**
     * 用本次ping结果更新各节点的结果
     * @param lineResultList  本次ping结果
     */
    public void compareAndUpdateNodeResult(List<ServerLineResult> lineResultList) {
        // Each entry replaces whatever is stored for its nodeId without comparing ping values, so
        // for repeated nodeIds the last one in the list wins; NodePingTask reuses these values
        // when caching is enabled.
        for (ServerLineResult serverLineResult : lineResultList) {
            allNodeResult.put(serverLineResult.getNodeId(), serverLineResult);
        }
    }
    /**
     * Returns the live map itself, so callers see, and can change, the cache that NodePingTask
     * reads.
     */
    public Map<String, ServerLineResult> getAllNodeResult() {
        return allNodeResult;
    }

    public double getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(double bandwidth) {
        this.bandwidth = bandwidth;
    }

    private double bandwidth;
    private MeasurePingConfigEntity mMeasurePingConfigEntity;
    /**
     * 开始测速，测速结果 {@link WLCGPingUtils#lineUrlPingEnd(String, ServerLineEntity)}
     * @param jsons  List<ServerLineEntity>
     */
    public void startPing(String jsons, String uuid, MeasureSpeedConfigEnum type_enum, ResultCallBackListener listener){
        WLLog.d(TAG, "startPing---");
        // Read once per run; NodePingTask and lineUrlPingEnd take the ping count and the timeout
        // from it.
        mMeasurePingConfigEntity = MeasureNetworkFactory.getInstance().getMeasurePingConfigEntity();
        this.type_enum = type_enum;
        WLLog.debug_jsonLog(TAG, jsons);
        startPingTime = System.currentTimeMillis();
        this.listener = listener;
        this.uuid = uuid;
        //测速线程池，核心线程数10
        executorService = new ThreadPoolExecutor(10, 200, 5L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(10), new ThreadPoolExecutor.CallerRunsPolicy());
        try{
            // A null parse result is reported as error -1 with the text "error"; a parse exception
            // is reported by the catch below with the raw JSON as its message.
            List<ServerLineEntity> pingEntities = (List<ServerLineEntity>) GsonUtils.parseArray(jsons, ServerLineEntity.class);
            if ( pingEntities == null ) {
                listener.error(-1, "error");
                return;
            }
            if ( serverEntities == null ) {
                serverEntities = new HashMap<>();
            } else if ( serverEntities.size() > 0 ){
                serverEntities.clear();
            }
            // Lines with no address or a negative port are skipped; port 0 passes here but is
            // later measured as 8000, because NodePingTask connects only to ports above zero.
            for ( int i = 0; i < pingEntities.size(); i++ ) {
                final ServerLineEntity entity = pingEntities.get(i);
                if ( entity == null || WLCGStringUtils.isEmpty(entity.getLineAddr()) || entity.getLinePort() < 0 ) {
                    WLLog.v(TAG, "exclude entity：" + (entity != null ? entity.toString() : ""));
                    continue;
                }
                //标签校验
                String tag = MeasureNetworkFactory.getInstance().getNodeTag();
                // When the factory has a node tag, only lines carrying exactly that tag are kept.
                if ( WLCGStringUtils.isNotEmpty(tag) && !entity.getTag().equals(tag) ) continue;
                //provide, nodeId, lineId, type
                String key = entity.getProvide() + "_" + entity.getNodeId() + "_" + entity.getLineId() + "_" + entity.getType();
                if ( serverEntities.containsKey(key) ) {
                    serverEntities.get(key).add(entity);
                } else {
                    List<ServerLineEntity> entities = new ArrayList<>();
                    entities.add(entity);
                    serverEntities.put(entity.getProvide() + "_" + entity.getNodeId() + "_" + entity.getLineId() + "_" + entity.getType(), entities);
                }
            }
            // Grouping must finish before ping runs, because lineUrlPingEnd uses the group sizes
            // in serverEntities as its completion target.
            ping();
        } catch (Exception e) {
            e.printStackTrace();
            listener.error(-1, jsons);
        }
    }
    /**
     * Runs on its own thread per group and only dispatches one NodePingTask per line; the
     * measuring happens in NodePingTask.
     */
    public class ServerGroupPingTask implements Runnable {
        public String key;
        public List<ServerLineEntity> entities;
        public ServerGroupPingTask(String key, List<ServerLineEntity> entities) {
            this.key = key;
            this.entities = entities;
        }
        @Override public void run() {
            if ( entities != null && entities.size() > 0 ) {
                for ( int i = 0; i < entities.size(); i++ ) {
                    if ( executorService != null ){
                        executorService.execute(new NodePingTask(key, entities.get(i)));
                    } else {
                        new Thread(new NodePingTask(key, entities.get(i))).start();
                    }
                }
            }
        }
    }
    /**
     * Measures one line and always ends by reporting it to lineUrlPingEnd, whether the value came
     * from the cache or from sockets.
     */
    public class NodePingTask implements Runnable {
        public String key;
        public ServerLineEntity entity;

        public NodePingTask(String key, ServerLineEntity entity) {
            this.key = key;
            this.entity = entity;
        }
        @Override public void run() {
            // When SPEED_USE_CACHE is on, a result stored for the same nodeId by an earlier run or
            // by compareAndUpdateNodeResult is reused, and no socket is opened for this line.
            ServerLineResult cacheResult = allNodeResult.get(entity.getNodeId());
            if (cacheResult != null && WLCGSDKConstants.Config.SPEED_USE_CACHE) {
                entity.setPingResult(cacheResult.getPingResult());
            } else {
                /** 请求设置 */
                int pingCount = mMeasurePingConfigEntity.getPingCount();
                int pingInterval = 150;
                long ping_time = 0;
                int count = 0;
                int bingo = 0;
                long start_time = System.currentTimeMillis();
                // Lines without an address, or with a port of 0 or less, skip the loop, leave
                // ping_time at 0 and so get 8000.
                if ( WLCGStringUtils.isNotEmpty(entity.getLineAddr()) && entity.getLinePort() > 0 ){
                    // Each round sleeps 150 ms and then opens a TCP connection with the configured
                    // timeout; count counts attempts, bingo counts successes, and the first
                    // failure adds the full timeout and ends the loop. The total is then divided
                    // by attempts, not successes, and truncated: with a ping count of 3, connects
                    // of 20 and 30 ms followed by a failure with a 1000 ms timeout give 1050 / 3 =
                    // 350. A total of zero yields 8000.
                    while ( bingo < pingCount) {
                        count ++;
                        try {
                            Thread.sleep(pingInterval);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Socket socket = new Socket();
                            socket.setTcpNoDelay(true);
                            start_time = System.currentTimeMillis();
                            socket.connect(new InetSocketAddress(entity.getLineAddr(), entity.getLinePort()), mMeasurePingConfigEntity.getPingTimeout());
                            ping_time += (System.currentTimeMillis() - start_time);
                            socket.close();
                            bingo++;
                        } catch (IOException e) {
                            e.printStackTrace();
                            ping_time += mMeasurePingConfigEntity.getPingTimeout();
                            break;
                        }
                    }
                }
                //平均值按尝试次数计算
                if ( ping_time > 0 )
                    entity.setPingResult((int) (float) (ping_time * 1.0 / count));
                else entity.setPingResult(8000);
            }
            // A line that never reaches this call keeps its group short of its input count, and
            // the run never completes.
            lineUrlPingEnd(key, entity);
        }
    }
}
