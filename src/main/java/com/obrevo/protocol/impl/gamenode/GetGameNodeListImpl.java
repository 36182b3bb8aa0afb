/*
 * Resolves the game nodes for a combined instance-and-game id and gives the caller either the raw
 * speed-test result or only the fastest node. request checks and splits the id and picks the
 * new-CDN or origin fetcher. Once the fetcher returns a line list, request reports the fetch time
 * and starts a speed test whose results arrive in PingResutCallBackListener. That listener parses
 * the results, sorts them with PingResultCompare and answers the GameNodeRelationListener on the
 * UI thread. The m-fields hold the state of one request and are read by the callbacks, so each
 * call to request overwrites them.
 */
package com.obrevo.protocol.impl.gamenode;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.entities.NodesResult;
import com.obrevo.entities.ServerLineResult;
import com.obrevo.game.R;
import com.obrevo.game.callback.GameNodeRelationListener;
import com.eldanex.bridge.listener.ResultCallBackListener;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.listener.RequestGameNodeListListener;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.eldanex.storage.GsonUtils;
import com.eldanex.storage.TAGUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.GameNodeListProtocol;
import unnamed.ReportFactory;
import unnamed.NetworkSpeedProtocol;
import unnamed.ProtocolManager;
import unnamed.SpeedTestManager;
import unnamed.ThreadUtils;

public class GetGameNodeListImpl implements GameNodeListProtocol {

    public static final String TAG = TAGUtils.buildLogTAG("GetGameNodeImpl");
    public Context mContext;
    public String mTenantKey;
    public GameNodeRelationListener mGameNodeRelationListener;
    /**
     * When true, the speed-test result is reduced to the single lowest-ping node; when false it is
     * passed through unchanged.
     */
    public boolean mNeedOptimalNode;
    /**
     * Read only when mNeedOptimalNode is true: it wraps the chosen node in a one-element list
     * instead of sending a single object.
     */
    public boolean mNeedOptimalNodeAsList;

    /**
     * Filled by generateInstanceIdGameId during check, not from a parameter.
     */
    public String mInstantId;
    public String mGameId;
    public String mUuid;

    public RequestGameNodeListAbstract mRequestGameNodeList;

    /**
     * instanceIdGameId must be non-null, because check calls length() on it. Failures found by
     * check are reported at once on the calling thread and end the request. Everything after check
     * runs through the fetcher's asynchronous callbacks.
     */
    @Override
    public void request(Context context, String tenantKey, String instanceIdGameId, boolean needOptimalNode, boolean needOptimalNodeAsList, boolean useNewCdn, final String uuid, final long startTime, MeasureSpeedConfigEnum configEnum, final GameNodeRelationListener gameNodeRelationListener) {
        this.mContext = context;
        this.mTenantKey = tenantKey;
        this.mGameNodeRelationListener = gameNodeRelationListener;
        this.mNeedOptimalNode = needOptimalNode;
        this.mNeedOptimalNodeAsList = needOptimalNodeAsList;
        this.mUuid = uuid;

        if (check(instanceIdGameId)) {
            WLLog.d(TAG, "使用新CDN  =" + useNewCdn);
            if (useNewCdn) {
                mRequestGameNodeList = new RequestGameNodeListNewCdnUrlImpl();
            } else {
                mRequestGameNodeList = new RequestGameNodeListOriginImpl();
            }
            // The fetcher's success string is the node line list, which is handed as-is to the
            // speed test.
            mRequestGameNodeList.request(mContext, mTenantKey, mInstantId, mGameId, mUuid, configEnum, new RequestGameNodeListListener() {
                @Override
                public void onFail(final int code, final String msg) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mGameNodeRelationListener.onFail(code, msg);
                        }
                    });
                    // Fetch timing is reported after both failure and success, measured from the
                    // caller's startTime.
                    sendNodeGameidInfo(mNeedOptimalNode, startTime, mUuid);

                }

                @Override
                public void onSuccess(final String msg) {
                    sendNodeGameidInfo(mNeedOptimalNode, startTime, mUuid);

                    PingResutCallBackListener pingResutCallBackListener = new PingResutCallBackListener();
                    NetworkSpeedProtocol testSpeedProtoclol = ProtocolManager.getProtocol(NetworkSpeedProtocol.class);
                    WLLog.d(TAG, "使用新测速 =" + WLCGStartService.getInstance().isNewSpeedTestEnabled() + " 测速类型 = " + configEnum.getStr());
                    // The registered NetworkSpeedProtocol is used only when the service flag is on
                    // and the protocol is found; otherwise SpeedTestManager runs the test. The
                    // same result listener is used either way.
                    if (WLCGStartService.getInstance().isNewSpeedTestEnabled() && testSpeedProtoclol != null) {
                        testSpeedProtoclol.measure(msg, uuid, configEnum, pingResutCallBackListener);
                    } else {
                        SpeedTestManager.getInstance().startTest(msg, uuid, configEnum, pingResutCallBackListener);
                    }
                }
            });
        }
    }

    /**
     * Reports event 6607 with the milliseconds elapsed since startTime. Only the label differs:
     * getNodeList[gameid] for the full list, getNode[gameid] for the optimal-node mode.
     */
    private void sendNodeGameidInfo(boolean needOptimalNode, long startTime, String uuid) {
        if (!needOptimalNode) {

            ReportFactory.reportMessage(WLCGStartService.reportContext,
                    6607, WLCGStartService.buildReportInfo(uuid, "getNodeList[gameid]",
                            System.currentTimeMillis() - startTime + "", WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_get_node_time_for_gameid)));
        } else {

            ReportFactory.reportMessage(WLCGStartService.reportContext,
                    6607, WLCGStartService.buildReportInfo(uuid, "getNode[gameid]",
                            System.currentTimeMillis() - startTime + "", WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_get_node_time_for_gameid)));
        }

    }

    /**
     * Returns false after it has already called onFail with code -1, so the caller must not report
     * the failure again. The length must exceed 6 because the last six characters are the game id
     * and at least one character must remain for the instance id.
     */
    private boolean check(String instanceIdGameId) {
        if (mContext == null) {
            mGameNodeRelationListener.onFail(-1, "context is null");
            return false;
        }
        if (instanceIdGameId.length() <= 6) {
            mGameNodeRelationListener.onFail(-1, "gameId length is less than 6!!!");
            return false;
        }
        generateInstanceIdGameId(instanceIdGameId);
        if (TextUtils.isEmpty(mInstantId)) {
            mGameNodeRelationListener.onFail(-1, "instansId is null");
            return false;
        }
        // A game id of all zeros, e.g. 000000, is stripped to empty by generateInstanceIdGameId
        // and fails here.
        if (TextUtils.isEmpty(mGameId)) {
            mGameNodeRelationListener.onFail(-1, "gameId is null");
            return false;
        }
        return true;
    }

    /**
     * Receives the speed-test output and answers the caller on the UI thread in both success and
     * error.
     */
    public class PingResutCallBackListener implements ResultCallBackListener {

        private PingResutCallBackListener() {
        }

        @Override
        public void succes(final String nodes) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!mNeedOptimalNode) {
                        mGameNodeRelationListener.onSuccess(nodes);
                    } else {
                        NodesResult nodesResult = null;

                        try {
                            nodesResult = GsonUtils.parseObject(nodes, NodesResult.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A parse exception leaves nodesResult null. Both that case and an empty
                        // node list end in failure 6018, which carries the raw result string.
                        if (nodesResult != null && !ThreadUtils.isEmpty(nodesResult.getNodeResult())) {
                            List<ServerLineResult> serverLineResultList = nodesResult.getNodeResult();
                            // Sorts the parsed list in place by ascending ping, so index 0 holds
                            // the fastest node.
                            Collections.sort(serverLineResultList, new PingResultCompare());
                            ServerLineResult serverLineResult = serverLineResultList.get(0);

                            // The reply JSON holds only bandwidth and the chosen node; all other
                            // parsed nodes are dropped.
                            Map<String, Object> map = new HashMap<>();
                            map.put("bandwidth", nodesResult.getBandwidth());
                            if (mNeedOptimalNodeAsList) {
                                map.put("nodeResult", Collections.singletonList(serverLineResult));
                            } else {
                                map.put("nodeResult", serverLineResult);
                            }
                            mGameNodeRelationListener.onSuccess(GsonUtils.toJSONString(map));
                        } else {
                            mGameNodeRelationListener.onFail(6018, WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_parse_testspeed_result_failed, nodes));
                        }
                    }
                }
            });
        }

        @Override
        public void error(final int errCode, final String errmsg) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mGameNodeRelationListener.onFail(errCode, errmsg);
                }
            });
        }
    }

    public class PingResultCompare implements Comparator<ServerLineResult> {

        private PingResultCompare() {
        }

        @Override
        public int compare(ServerLineResult o1, ServerLineResult o2) {
            if (o1 != null && o2 != null) {
                return o1.getPingResult() - o2.getPingResult();
            } else {
                return -1;
            }
        }
    }

    /**
     * Splits off the last six characters as the game id and the rest as the instance id, then
     * strips the game id's leading zeros. For example, abc1000042 gives instance id abc1 and game
     * id 42.
     */
    private void generateInstanceIdGameId(String instanceIdGameId) {
        WLLog.d(TAG, "----" + "[" + instanceIdGameId + "]" + "----");
        mInstantId = instanceIdGameId.substring(0, instanceIdGameId.length() - 6);
        mGameId = instanceIdGameId.substring(instanceIdGameId.length() - 6);
        //去除gameId前面带0
        while (mGameId != null && mGameId.length() >= 1 && mGameId.startsWith("0")) {
            mGameId = mGameId.substring(1);
        }
        WLLog.d(TAG, "instantId=" + mInstantId + " gameId=" + mGameId + " " + mNeedOptimalNode);

    }
}
