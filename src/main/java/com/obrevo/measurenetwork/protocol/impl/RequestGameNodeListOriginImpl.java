/*
 * Finds which server lines a game can use for one instance: it downloads the game's node-id list
 * from a primary host, then a backup host, then a local cache, and keeps only the entries of the
 * stored full server-line list ("wlcg_node_list") whose node id appears in it. doRequest builds
 * the key and URL and calls startRequest, which retries on the backup host through the shared
 * try-again counter and reports DNS timing. Each downloaded or cached body goes to
 * compareNodeList, which parses it, reports CDN version data against successUrl, and waits and
 * re-checks if the full list is not yet stored. Results go to mRequestGameNodeListListener.
 */
package com.obrevo.measurenetwork.protocol.impl;

import android.text.TextUtils;

import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.measurenetwork.entity.CDNInfoType;
import com.obrevo.measurenetwork.entity.GameNodeContactEntity;
import com.obrevo.measurenetwork.entity.ServerLineEntity;
import com.obrevo.measurenetwork.listener.RequestGameNodeListListener;
import com.obrevo.measurenetwork.protocol.TestSpeedMarkProtocol;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 旧cdn下载GameNodeList，需要仔细比对
 */
class RequestGameNodeListOriginImpl extends RequestGameNodeListAbstract{
    // 测速地址：%s 为主备地址; %s 为instantId; %s 为gameId
    private static final String Url_GameNodeRelation
            = "%s/gameDeployNode/%s/%s.html";
    /**
     * Key under which the raw node-relation body is cached; set by doRequest.
     */
    private String cacheKey;
    /**
     * Counts delayed re-checks run by this object across calls; it is only reset after passing 3,
     * so it is not a per-request count.
     */
    private int num_compare=0;
    /**
     * Where the node relation came from, either the URL that answered or "from cache"; read by the
     * CDN version report and the -1243 dot.
     */
    private String successUrl;

    public RequestGameNodeListOriginImpl() {}

    /**
     * 用游戏节点关系过滤全部节点列表，然后回调结果
     * @param gameNodeContactMsg 游戏节点关系数据
     * @param isRetry 是否为延时重试的比对
     */
    public void compareNodeList(String gameNodeContactMsg, boolean isRetry) {
        // Parse failures are swallowed and leave the entity null, which reports 6018 just as an
        // empty node list does.
        GameNodeContactEntity gameNodeContactEntity = null;
        try {
            gameNodeContactEntity = GsonUtils.parseObject(gameNodeContactMsg, GameNodeContactEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLLog.d(TAG, "compareNodeList------");
        if (gameNodeContactEntity == null) {
            mRequestGameNodeListListener.onFail(6018,
                    WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_testspeed6018_1, gameNodeContactMsg, getExtraReportInfo()));
        } else {
            List<String> gameNodelist = gameNodeContactEntity.getNodeList();
            if (WLCGCommonUtils.isEmpty(gameNodelist)) {
                mRequestGameNodeListListener.onFail(6018,
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_testspeed6018_2, gameNodeContactMsg, getExtraReportInfo()));
            } else {
                /**
                 * 上报cdn版本信息
                 */
                String version = gameNodeContactEntity.getVersion();
                String timestamp = gameNodeContactEntity.getTimestamp();
                // Version data is reported before the full list is checked, so each delayed
                // re-check reports it again.
                reportCDNVersionInfo(version, timestamp, successUrl, CDNInfoType.OLD);

                String allNodeListJson = mStorageProtol.getString("wlcg_node_list");
                List<ServerLineEntity> allServerLineEntity = null;
                try {
                    allServerLineEntity = GsonUtils.parseArray(allNodeListJson, ServerLineEntity.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                boolean isServerLineListEmpty = true;
                // The full list counts as missing if nothing is stored, the JSON fails to parse,
                // or it parses to an empty list.
                if (!TextUtils.isEmpty(allNodeListJson) && !WLCGCommonUtils.isEmpty(allServerLineEntity)) {
                    isServerLineListEmpty = false;
                }
                if (isServerLineListEmpty) {
                    WLLog.w(TAG, "compareNodeList:allNodeList is Empty!!!");
                    // A re-check that still finds no full list fails with 6142; a first check
                    // instead schedules a re-check after WAIT_ALL_NODE_LIST.
                    if (isRetry) {
                        mRequestGameNodeListListener.onFail(6142,
                                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_testspeed6142, getExtraReportInfo()));
                    } else {
                        WLLog.d(TAG, "will compareNodeList after 1000ms");
                        WLCGConfigUtils.postDelay(new Runnable() {
                            @Override
                            public void run() {
                                // Example: the first three delayed runs on this object take
                                // num_compare to 1, 2, 3 and each re-checks with isRetry true. The
                                // fourth takes it to 4, reports dot -1243 and calls
                                // compareNodeList with isRetry false, which, if the list is still
                                // missing, schedules another delay before num_compare is reset to
                                // 0, so that next delayed run counts from 1 again.
                                num_compare ++;
                                if(num_compare > 3){
                                    reportDot(-1243,
                                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_allnode_is_empty),
                                            successUrl, "");
                                    compareNodeList(gameNodeContactMsg, false);
                                    num_compare = 0;
                                }else{
                                    compareNodeList(gameNodeContactMsg, true);
                                }
                            }
                        }, WLCGSDKConstants.Time.WAIT_ALL_NODE_LIST);
                    }
                } else {
                    WLLog.d(TAG, "start Compare---");
                    // Filters the parsed full list in place through the iterator, dropping null
                    // entries and any line whose node id is not in the game's list, keeping the
                    // order of the rest. Example: full list with node ids A, B, C and game list
                    // [B, C, D] leave B, C.
                    Iterator<ServerLineEntity> itsLine = allServerLineEntity.iterator();
                    while (itsLine.hasNext()) {
                        ServerLineEntity entity = itsLine.next();
                        if (entity == null) {
                            WLLog.w(TAG, "serverLineEntity is null----");
                            itsLine.remove();
                            continue;
                        }
                        if (!gameNodelist.contains(entity.getNodeId())) {
                            itsLine.remove();
                        }
                    }

                    // No overlap between the two lists is a 6018 failure carrying both JSON
                    // bodies.
                    if (allServerLineEntity.isEmpty()) {
                        mRequestGameNodeListListener.onFail(6018,
                                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_testspeed6018_3, allNodeListJson, gameNodeContactMsg, getExtraReportInfo()));
                    } else {
                        // Success delivers the filtered lines re-serialized as JSON, not the
                        // stored string.
                        String nodeListJson = GsonUtils.toJSONString(allServerLineEntity);
                        mRequestGameNodeListListener.onSuccess(nodeListJson);
                    }
                }
            }
        }
    }

    @Override
    public void doRequest(String serverId) {
        // The prefix differs from the new-CDN one in RequestGameNodeListNewCdnUrlImpl, so their
        // cached bodies are kept apart.
        cacheKey = "wlcg_node_game_contact" + mInstantId + "_" + mGameId;
        final String temp = String.format(Url_GameNodeRelation, WLCGSDKUrlConstant.PING_URL, mInstantId, mGameId);
        final String url = temp + "?ts=" + System.currentTimeMillis();

        WLLog.debug_d(TAG, "----旧游戏节点测速接口，使用主地址----");
        startRequest(url, new RequestGameNodeListListener() {
            @Override
            public void onFail(int code, String msg) {
                // Only called after startRequest has no tries left. A 404 drops the cached
                // relation and fails with 6141; other codes fall back to the cached body if one
                // exists.
                WLLog.e(TAG, "error code=" + code + " msg=" + msg + ",will get GameNodeContact from cache");
                String nodeListCache = null;
                if (code == 404) {
                    //删除缓存
                    mStorageProtol.remove(cacheKey);
                    nodeListCache = null;
                } else {
                    //从缓存中获取
                    nodeListCache = mStorageProtol.getString(cacheKey);
                }
                if (TextUtils.isEmpty(nodeListCache)) {
                    WLLog.debug_d(TAG, "----旧游戏节点测速接口，主备地址都失败，缓存数据也是空----");
                    WLLog.e(TAG, "cache gameNodeContact is empty!!!!");

                    mRequestGameNodeListListener.onFail(6141,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_get_node_failed, code, msg, getExtraReportInfo()));
                } else {
                    WLLog.debug_d(TAG, "----旧游戏节点测速接口，主备地址都失败，使用缓存数据----");
                    // Marks the source so later reports show the relation came from cache rather
                    // than a URL.
                    successUrl = "from cache";
                    compareNodeList(nodeListCache, false);
                }
            }

            @Override
            public void onSuccess(String data) {
                //保存下载下来的数据
                mStorageProtol.save(cacheKey, data);
                compareNodeList(data, false);
            }
        });
    }

    /**
     * Issues one GET; on failure, while the shared try-again counter allows, it records dot -1241,
     * advances the counter and re-calls itself on PING_URL_BACKUP with the same listener,
     * otherwise it records -1242 and hands the failure to the listener.
     */
    public void startRequest(String url, final RequestGameNodeListListener listener) {
        //支持三次尝试，主url、重试url、缓存
        WLLog.d(TAG, "startRequest " + url + " tryCount=" + mFailWLCGTryAgainUtils.getCurrentTryCount());
        getHttpRequest().get(url, new ResponseSuccessFulCallback() {
            @Override
            public void onCallbackSuccess(Call call, String data) {
                // successUrl is set before the listener runs so compareNodeList, which may run
                // inside that call, reports the URL that answered; the DNS timing record is sent
                // only after the listener returns.
                successUrl = url;
                listener.onSuccess(data);
                //上报到运维平台的参数
                JSONObject jsonObject = WLCGConfigUtils.genJOSNObj(mMeasureNetworkParamsEntity.getUuid(),
                        "RequestGameNodeListOriginImpl", mMeasureNetworkParamsEntity.getMeasureSpeedConfigEnum().name(),
                        String.valueOf(mParseIpEventListener.getParseDnsTime(successUrl)),
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_dns_time_success_for_gameid),
                        mMeasureNetworkParamsEntity.isNeedOptimalNode());
                TestSpeedMarkProtocol testSpeedMarkProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
                if (testSpeedMarkProtocol != null) {
                    testSpeedMarkProtocol.getNodeByGameDnsTime(jsonObject);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                WLLog.w(TAG, "onError: code=" + errorCode + ", msg= "+ errorMsg);


                long dnsParseTime;
                // A "dns timeout" message is recorded as a fixed 2000 ms; otherwise the time
                // measured for this URL is used.
                if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("dns timeout") ){
                    dnsParseTime = 2000L;
                } else {
                    dnsParseTime = mParseIpEventListener.getParseDnsTime(url);
                }
                //上报到运维平台的参数
                JSONObject jsonObject = WLCGConfigUtils.genJOSNObj(mMeasureNetworkParamsEntity.getUuid(),
                        "RequestGameNodeListOriginImpl", mMeasureNetworkParamsEntity.getMeasureSpeedConfigEnum().name(),
                        String.valueOf(dnsParseTime),
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_dns_time_failed_for_gameid),
                        mMeasureNetworkParamsEntity.isNeedOptimalNode());
                TestSpeedMarkProtocol testSpeedMarkProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
                if (testSpeedMarkProtocol != null) {
                    testSpeedMarkProtocol.getNodeByGameDnsTime(jsonObject);
                }



                if (!mFailWLCGTryAgainUtils.canTryAgain()) {
                    WLLog.debug_d(TAG, "----旧游戏节点测速接口，备地址失败----");
                    reportDot(-1242,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_get_node_failed_backurl),
                            url, errorCode + "," + errorMsg);
                    listener.onFail(errorCode, errorMsg);
                } else {
                    WLLog.debug_d(TAG, "----旧游戏节点测速接口，主地址失败----");
                    reportDot(-1241,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_old_cdn_get_node_failed_mainurl),
                            url, errorCode + "," + errorMsg);
                    // The counter is advanced before the recursive call so the next failure sees
                    // the new count; the retry URL keeps the path, instance and game and gets a
                    // fresh timestamp.
                    mFailWLCGTryAgainUtils.doTryAgain();
                    String temp = String.format(Url_GameNodeRelation, WLCGSDKUrlConstant.PING_URL_BACKUP, mInstantId, mGameId);
                    String retryUrl = temp + "?ts=" + System.currentTimeMillis();
                    WLLog.debug_d(TAG, "----旧游戏节点测速接口，使用备地址----");
                    System.currentTimeMillis();
                    startRequest(retryUrl, listener);
                }
            }

        });
    }
}
