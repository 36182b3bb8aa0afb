/*
 * Splits a combined instance-and-game id into its two parts and requests the game's node list
 * through one of two request implementations. It then measures the returned nodes and passes the
 * outcome to a GameNodeRelationListener. request stores the context, listener and parameters in
 * fields before validating, because check and every callback read them. Validation failures reach
 * the listener on the calling thread, while request, measurement and parsing outcomes are posted
 * to the main thread. When the parameters ask for an optimal node, the measured list is sorted by
 * ping and only the lowest-ping node is returned, together with the bandwidth.
 */
package com.obrevo.measurenetwork.protocol.impl;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.measurenetwork.MeasureNetworkFactory;
import com.obrevo.measurenetwork.WLCGPingUtils;
import com.obrevo.measurenetwork.entity.MeasureNetworkParamsEntity;
import com.obrevo.measurenetwork.entity.NodesResult;
import com.obrevo.measurenetwork.entity.ServerLineResult;
import com.obrevo.measurenetwork.listener.GameNodeRelationListener;
import com.obrevo.measurenetwork.listener.RequestGameNodeListListener;
import com.obrevo.measurenetwork.protocol.GetGameNodeListProtocol;
import com.obrevo.measurenetwork.protocol.MeasureNetworkSpeedProtocol;
import com.obrevo.measurenetwork.protocol.TestSpeedMarkProtocol;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.ResultCallBackListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetGameNodeListImpl implements GetGameNodeListProtocol {

    private final static String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GetGameNodeImpl");
    private Context mContext;
    private String mInstantId;
    private String mGameId;
    private GameNodeRelationListener mGameNodeRelationListener;
    /**
     * Chosen anew on each request according to isUseNewSpeedApi.
     */
    private RequestGameNodeListAbstract mRequestGameNodeList;
    private MeasureNetworkParamsEntity mMeasureNetworkParamsEntity;

    @Override
    public void request(Context context, MeasureNetworkParamsEntity measureNetworkParamsEntity, GameNodeRelationListener listener) {
        mContext = context;
        this.mGameNodeRelationListener = listener;
        mMeasureNetworkParamsEntity = measureNetworkParamsEntity;
        String gameInstanceGameId = measureNetworkParamsEntity.getInstanceGameId();
        // A failed check has already notified the listener, so request just returns.
        if (!check(gameInstanceGameId)) return;
        if (measureNetworkParamsEntity.isUseNewSpeedApi()) {
            //新测速接口
            mRequestGameNodeList = new RequestGameNodeListNewCdnUrlImpl();
        } else {
            //原有测速接口
            mRequestGameNodeList = new RequestGameNodeListOriginImpl();
        }
        // Both callbacks read the fields assigned at the top of request rather than the method
        // arguments.
        mRequestGameNodeList.request(mContext, mInstantId, mGameId, measureNetworkParamsEntity, new RequestGameNodeListListener() {
            @Override
            public void onFail(int code, String errorMsg) {
                WLCGConfigUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mGameNodeRelationListener.onFail(mMeasureNetworkParamsEntity, code, errorMsg);
                    }
                });
                // Records the node-list timing as failed, measured from the parameters' start
                // time.
                sendNodeGameidInfo(false);
            }

            @Override
            public void onSuccess(String successResult) {
                WLLog.d(TAG, "gameid 测速 : gameNodeList = " + successResult);
                // The timing is reported before measuring starts.
                sendNodeGameidInfo(true);
                PingResultCallBackListener pingResultCallBackListener = new PingResultCallBackListener();

                MeasureNetworkSpeedProtocol testSpeedProtocol = WLCGProtocolService.getService(MeasureNetworkSpeedProtocol.class);
                // The new plan runs only if the factory enables it and a
                // MeasureNetworkSpeedProtocol service is registered; otherwise WLCGPingUtils
                // measures. Both report back through the same listener.
                if (MeasureNetworkFactory.getInstance().isUseNewTestSpeedPlan() && testSpeedProtocol != null) {
                    //新的测速方案
                    testSpeedProtocol.measure(successResult, mMeasureNetworkParamsEntity.getUuid(), mMeasureNetworkParamsEntity.getMeasureSpeedConfigEnum(), pingResultCallBackListener);
                } else {
                    WLCGPingUtils.getInstance().startPing(successResult, mMeasureNetworkParamsEntity.getUuid(), mMeasureNetworkParamsEntity.getMeasureSpeedConfigEnum(), pingResultCallBackListener);
                }
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure, each calling onFail with code -1 on the
     * caller's thread. The id must be longer than six characters so both parts can be split off.
     */
    private boolean check(String gameInstanceGameId) {
        if (mContext == null) {
            mGameNodeRelationListener.onFail(mMeasureNetworkParamsEntity, -1, "context is null");
            return false;
        }
        if (gameInstanceGameId.length() <= 6) {
            mGameNodeRelationListener.onFail(mMeasureNetworkParamsEntity, -1, "gameId length is less than 6!!!");
            return false;
        }
        generateInstanceIdGameId(gameInstanceGameId);

        if (TextUtils.isEmpty(mInstantId)) {
            mGameNodeRelationListener.onFail(mMeasureNetworkParamsEntity, -1, "instansId is null");
            return false;
        }

        // An all-zero game part such as "000000" is stripped to empty and fails here.
        if (TextUtils.isEmpty(mGameId)) {
            mGameNodeRelationListener.onFail(mMeasureNetworkParamsEntity, -1, "gameId is null");
            return false;
        }
        return true;
    }

    /**
     * The last six characters are the game id and the rest is the instance id; for example,
     * "ab12000345" gives instance "ab12" and game "000345", which the loop trims to "345".
     */
    private void generateInstanceIdGameId(String gameInstanceGameId) {
        WLLog.d(TAG, "----[" + gameInstanceGameId + "]----");
        mInstantId = gameInstanceGameId.substring(0, (gameInstanceGameId.length() - 6));//instantId
        mGameId = gameInstanceGameId.substring(gameInstanceGameId.length() - 6);//gameID
        // 去掉gameId开头的0
        while (mGameId != null && mGameId.length() >= 1 && mGameId.startsWith("0")) {
            mGameId = mGameId.substring(1);
        }
        WLLog.d(TAG, "instantId=" + mInstantId + " gameId=" + mGameId + " " + mMeasureNetworkParamsEntity.isNeedOptimalNode());
    }

    /**
     * Picks the event label by whether an optimal node was requested, and the message by success,
     * then sends it only if a TestSpeedMarkProtocol service is registered.
     */
    private void sendNodeGameidInfo(boolean isSuccess) {
        boolean isOptimalNode = mMeasureNetworkParamsEntity.isNeedOptimalNode();
        JSONObject properties = WLCGConfigUtils.genJOSNObj(mMeasureNetworkParamsEntity.getUuid(), isOptimalNode ? "getNode[gameId]" : "getNodeList[gameId]",
                mMeasureNetworkParamsEntity.getMeasureSpeedConfigEnum().name(),
                String.valueOf(System.currentTimeMillis() - mMeasureNetworkParamsEntity.getStartTime()),
                WLCGResUtils.INSTANCE.getString(isSuccess ? R.string.obrevo_game_speed_get_node_time_for_gameid
                        : R.string.obrevo_game_speed_get_node_time_for_gameid_failed),
                isOptimalNode
        );
        TestSpeedMarkProtocol testSpeedMarkProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
        if(testSpeedMarkProtocol != null) {
            testSpeedMarkProtocol.getNodeByGameTime(properties);
        }
    }

    /**
     * Its constructor is private, so only this outer class creates it; both outcomes are posted to
     * the main thread.
     */
    public class PingResultCallBackListener implements ResultCallBackListener {

        private PingResultCallBackListener() {
        }

        @Override
        public void error(int errorCode, String msg) {
            WLCGConfigUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mGameNodeRelationListener.onFail(mMeasureNetworkParamsEntity, errorCode, msg);
                }
            });
        }

        @Override
        public void success(String result) {
            WLCGConfigUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Without the optimal-node option, the measurement result is passed through
                    // unparsed.
                    if (!mMeasureNetworkParamsEntity.isNeedOptimalNode()) {
                        mGameNodeRelationListener.onSuccess(mMeasureNetworkParamsEntity, result);
                    } else {
                        NodesResult nodesResult = null;
                        try {
                            nodesResult = GsonUtils.parseObject(result, NodesResult.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A result that fails to parse or has no nodes is reported as failure
                        // 6018, with the raw result in the message.
                        if (nodesResult == null || WLCGCommonUtils.isEmpty(nodesResult.getNodeResult())) {
                            mGameNodeRelationListener.onFail(mMeasureNetworkParamsEntity, 6018, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_parse_testspeed_result_failed, result));
                            return;
                        }
                        List<ServerLineResult> serverLineResults = nodesResult.getNodeResult();
                        // Sorts the parsed list in place by ascending ping, so index 0 has the
                        // lowest; with pings 40, 25 and 60 the node at 25 is chosen.
                        Collections.sort(serverLineResults, new PingResultCompare());
                        ServerLineResult serverLineResult = serverLineResults.get(0);
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("bandwidth", nodesResult.getBandwidth());
                        //按配置返回最优节点本身或只含最优节点的列表
                        if (mMeasureNetworkParamsEntity.isNeedOptimalNodeAsList()) {
                            resultMap.put("nodeResult", Collections.singletonList(serverLineResult));
                        } else {
                            resultMap.put("nodeResult", serverLineResult);
                        }
                        // The map is serialized with the keys bandwidth and nodeResult.
                        mGameNodeRelationListener.onSuccess(mMeasureNetworkParamsEntity, GsonUtils.toJSONString(resultMap));
                    }
                }
            });
        }
    }

    /**
     * Orders nodes by ascending ping using the difference of the two values.
     */
    public class PingResultCompare implements Comparator<ServerLineResult> {

        private PingResultCompare() {
        }

        @Override
        public int compare(ServerLineResult o1, ServerLineResult o2) {
            if (o1 == null || o2 == null) return -1;
            return o1.getPingResult() - o2.getPingResult();
        }
    }
}
