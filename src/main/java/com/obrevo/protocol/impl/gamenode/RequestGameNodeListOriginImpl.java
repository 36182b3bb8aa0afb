/*
 * Fetches the node ids linked to one instant id and game id, keeps only those entries of the
 * stored full node list, and passes the result to mRequestGameNodeListListener. doRequest builds
 * the URL on the main base address and calls startRequest. On each HTTP failure, startRequest
 * reports it and retries against the backup base address while mFailTryAgain allows. A successful
 * body is saved under cacheKey, and when every attempt fails, the body saved by an earlier success
 * is used instead. compareNodeList parses the body, intersects it with the full list, and either
 * reports through the listener or schedules a delayed re-check when the full list is not yet
 * stored.
 */
package com.obrevo.protocol.impl.gamenode;

import android.text.TextUtils;

import com.obrevo.entities.CDNInfoType;
import com.obrevo.entities.GameNodeContactEntity;
import com.obrevo.entities.ServerLineEntity;
import com.obrevo.game.R;
import com.obrevo.listener.RequestGameNodeListListener;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;
import com.eldanex.http.ResponseSuccessFulCallback;
import com.eldanex.storage.GsonUtils;

import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import unnamed.ReportFactory;

public class RequestGameNodeListOriginImpl extends RequestGameNodeListAbstract {

    public long startGameNodeConfigTime;
    /**
     * Formatted with a base URL, mInstantId and mGameId, in that order; doRequest uses the main
     * base and the retry in startRequest uses the backup base.
     */
    public static final String Url_GameNodeRelation = "%s/gameDeployNode/%s/%s.html";
    /**
     * Holds the URL whose response was passed on, or "from cache" when the saved body was used;
     * compareNodeList and the reports read it, so it must be set before compareNodeList runs.
     */
    public String successUrl;
    /**
     * Storage key for the last successful body, built per instant id and game id so each game
     * keeps its own copy.
     */
    public String cacheKey;

    @Override
    public void doRequest(String uuid) {
        // Built before the request so the save on success and the fallback read on failure use the
        // same key.
        cacheKey = "wlcg_node_game_contact" + mInstantId + "_" + mGameId;
        String urlGameNodeRelation = String.format(Url_GameNodeRelation,
                WLCGStartService.mainBaseUrl, mInstantId, mGameId);
        // The 6608 reports in the callbacks of startRequest read mUuid.
        mUuid = uuid;
        // The current-millisecond ts parameter makes each request URL distinct; the backup URL
        // gets a fresh value too.
        String url = urlGameNodeRelation + "?ts=" + System.currentTimeMillis();

        WLLog.debug_d(TAG,"----旧游戏节点测速接口，使用主地址----");
        startGameNodeConfigTime = System.currentTimeMillis();
        startRequest(url, new RequestGameNodeListListener() {
            @Override
            public void onSuccess(String gameNodeContactInfo) {
                // Saved before parsing, so the cache holds the raw body even if compareNodeList
                // later rejects it.
                mStorageProtol.save(cacheKey, gameNodeContactInfo);
                compareNodeList(gameNodeContactInfo, false);
            }

            @Override
            public void onFail(int errCode, String msg) {
                WLLog.e(TAG,"error code=" +errCode + " msg="+msg+",will get GameNodeContact from cache");
                // This callback runs only after startRequest has given up retrying; the last saved
                // body, if any, stands in for the live response.
                String loacleGameNodeContactInfo = mStorageProtol.getString(cacheKey);
                if (TextUtils.isEmpty(loacleGameNodeContactInfo)) {
                    WLLog.debug_d(TAG,"----旧游戏节点测速接口，主备地址都失败，缓存数据也是空----");
                    WLLog.e(TAG,"cache gameNodeContact is empty!!!!");
                    // With nothing cached there is no data to compare, so the failure goes
                    // straight to the outer listener with code 6141, the last error code and the
                    // message.
                    mRequestGameNodeListListener.onFail(
                            6141,
                            WLCGConfigUtils.getStringFromRes(
                                    R.string.obrevo_game_old_cdn_get_node_failed,
                                    errCode,
                                    msg,
                                    getExtraReportInfo()
                            )
                    );
                } else {
                    WLLog.debug_d(TAG,"----旧游戏节点测速接口，主备地址都失败，使用缓存数据----");
                    // Marks the data source for reportCDNVersionInfo and the later reports,
                    // replacing any URL left by an earlier success.
                    successUrl = "from cache";
                    compareNodeList(loacleGameNodeContactInfo, false);
                }
            }
        });
    }

    /**
     * Counts delayed re-checks that found the full node list empty; as an instance field it
     * carries over between compareNodeList runs and is reset only after it exceeds 3.
     */
    public int num_compare = 0;

    public void compareNodeList(final String gameNodeContactInfo, boolean isCompareAgain) {
        GameNodeContactEntity gameNodeContact = null;
        try {
            // Parse errors are swallowed and leave gameNodeContact null, so bad JSON ends in the
            // 6018 failure below.
            gameNodeContact = GsonUtils.parseObject(gameNodeContactInfo,
                    GameNodeContactEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLLog.d(TAG,"compareNodeList------");
        //解析接口信息
        if (gameNodeContact == null) {
            mRequestGameNodeListListener.onFail(
                    6018,
                    WLCGConfigUtils.getStringFromRes(
                            R.string.obrevo_game_old_cdn_testspeed6018_1,
                            gameNodeContactInfo,
                            getExtraReportInfo()
                    )
            );
            return;
        }
        // Sent before the node list is checked, so the version and timestamp are reported even
        // when the list turns out empty.
        reportCDNVersionInfo(gameNodeContact.getVersion(),gameNodeContact.getTimestamp(),successUrl, CDNInfoType.OLD);
        List<String> nodeIds = gameNodeContact.getNodeList();
        if (WLCGCommonUtils.isEmpty(nodeIds)) {
            mRequestGameNodeListListener.onFail(
                    6018,
                    WLCGConfigUtils.getStringFromRes(
                            R.string.obrevo_game_old_cdn_testspeed6018_2,
                            gameNodeContactInfo,
                            getExtraReportInfo()
                    )
            );
            return;
        }

        //解析全量的节点信息
        String allNodeListInfo = mStorageProtol.getString("wlcg_node_list");
        List<ServerLineEntity> allNodeList = null;
        try {
            allNodeList = GsonUtils.parseArray(allNodeListInfo, ServerLineEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(allNodeListInfo) || WLCGCommonUtils.isEmpty(allNodeList)) {
            WLLog.w(TAG,"compareNodeList:allNodeList is Empty!!!");
            // A re-check that still finds no full list fails at once with 6142, which limits each
            // delayed retry to one wait.
            if (isCompareAgain) {
                mRequestGameNodeListListener.onFail(
                        6142,
                        WLCGConfigUtils.getStringFromRes(
                                R.string.obrevo_game_old_cdn_testspeed6142,
                                getExtraReportInfo()
                        )
                );
            } else {
                WLLog.d(TAG,"will compareNodeList after 1000ms");
                // Trace: a first empty check posts this runnable, which raises num_compare to 1
                // and re-checks with isCompareAgain true; that re-check either succeeds or fails
                // with 6142. Only when num_compare passes 3 across earlier runs does it report
                // -1243 and restart with isCompareAgain false, which posts another wait before
                // num_compare is set back to 0.
                WLCGConfigUtils.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        num_compare++;
                        //超过3次,上报后重新开始比较
                        if (num_compare > 3) {
                            reportDot(
                                    -1243,
                                    WLCGConfigUtils.getStringFromRes(
                                            R.string.obrevo_game_old_cdn_allnode_is_empty
                                    ),
                                    successUrl,
                                    ""
                            );
                            compareNodeList(gameNodeContactInfo, false);
                            num_compare = 0;
                        } else {
                            compareNodeList(gameNodeContactInfo, true);
                        }
                    }
                }, 1000);
            }
            return;
        }

        // 缓存中的节点列表 和 游戏关联的节点列表 取交集
        WLLog.d(TAG,"start Compare---");
        // Removing through the iterator rather than the list keeps the loop valid while it
        // filters; null entries are dropped as well.
        Iterator<ServerLineEntity> iterator = allNodeList.iterator();
        while (iterator.hasNext()) {
            ServerLineEntity node = iterator.next();
            if (node == null) {
                WLLog.w(TAG,"serverLineEntity is null----");
                iterator.remove();
                continue;
            }

            //移除节点
            if (!nodeIds.contains(node.getNodeId())) {
                iterator.remove();
            }
        }
        // An empty result means no stored node matched any id the game lists; this is a separate
        // 6018 case that carries both JSON bodies.
        if (allNodeList.isEmpty()) {
            mRequestGameNodeListListener.onFail(
                    6018,
                    WLCGConfigUtils.getStringFromRes(
                            R.string.obrevo_game_old_cdn_testspeed6018_3,
                            allNodeListInfo,
                            gameNodeContactInfo,
                            getExtraReportInfo()
                    )
            );
            return;
        }

        // The filtered entries are serialized back to JSON, so the listener receives a string
        // rather than objects.
        mRequestGameNodeListListener.onSuccess(GsonUtils.toJSONString(allNodeList));
    }


    /**
     * 请求游戏下节点信息
     */
    public void startRequest(final String url, final RequestGameNodeListListener listener) {
        // The same listener passes through every retry, so each chain of attempts ends in one
        // onSuccess or one onFail.
        WLLog.d(TAG, "startRequest " + url + " tryCount=" + mFailTryAgain.getTryCount());
        getHttpRequest().get(url, new ResponseSuccessFulCallback() {
            @Override
            public void onCallbackSuccess(Call call, String response) {
                // Set before the listener runs so compareNodeList reports the URL that actually
                // answered, whether main or backup.
                successUrl = url;
                listener.onSuccess(response);
                // The 6608 report carries the DNS time that mParseIpEventListener measured for the
                // successful URL.
                ReportFactory.reportMessage(
                        WLCGStartService.application,
                        6608,
                        WLCGStartService.buildReportInfo(
                                mUuid,
                                "",
                                mParseIpEventListener.dnsEnd(successUrl) + "",
                                WLCGConfigUtils.getStringFromRes(
                                        R.string.obrevo_game_get_node_dns_time_success_for_gameid
                                )
                        )
                );
            }

            @Override
            public void onFail(int code, String msg) {
                WLLog.w(TAG, "onError: code=" + code + ", msg= " + msg);
                // A message containing "dns timeout" is reported as a fixed 2000 ms instead of the
                // measured DNS time.
                long duration = !TextUtils.isEmpty(msg) && msg.contains("dns timeout")
                        ? 2000 : mParseIpEventListener.dnsEnd(url);
                ReportFactory.reportMessage(
                        WLCGStartService.application,
                        6608,
                        WLCGStartService.buildReportInfo(
                                mUuid,
                                "",
                                String.valueOf(duration),
                                WLCGConfigUtils.getStringFromRes(
                                        R.string.obrevo_game_get_node_dns_time_failed_for_gameid
                                )
                        )
                );
                // While mFailTryAgain permits, each failure reports -1241 and retries against the
                // backup base address; the try count is raised before the new request is made.
                if (mFailTryAgain.canTryAgain()) {
                    WLLog.debug_d(TAG,"----旧游戏节点测速接口，主地址失败----");
                    reportDot(
                            -1241,
                            WLCGConfigUtils.getStringFromRes(
                                    R.string.obrevo_game_old_cdn_get_node_failed_mainurl
                            ),
                            url,
                            code + "," + msg
                    );
                    mFailTryAgain.addTryCount();
                    String urlBackup = String.format(
                            Url_GameNodeRelation,
                            WLCGStartService.backupBaseUrl,
                            mInstantId,
                            mGameId
                    )
                            + "?ts=" + System.currentTimeMillis();
                    WLLog.debug_d(TAG,"----旧游戏节点测速接口，使用备地址----");
                    long startTime = System.currentTimeMillis();
                    startRequest(urlBackup, listener);
                } else {
                    WLLog.debug_d(TAG,"----旧游戏节点测速接口，备地址失败----");
                    // Once retries are exhausted, this attempt's code and message are reported
                    // with -1242 and passed on to the listener.
                    reportDot(
                            -1242,
                            WLCGConfigUtils.getStringFromRes(
                                    R.string.obrevo_game_old_cdn_get_node_failed_backurl
                            ),
                            url,
                            code + "," + msg
                    );
                    listener.onFail(code, msg);
                }
            }
        });
    }

}
