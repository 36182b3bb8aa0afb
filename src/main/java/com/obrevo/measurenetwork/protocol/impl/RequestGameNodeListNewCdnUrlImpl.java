/*
 * Fetches the encrypted list of game lines for one instance and game, trying a primary ping host,
 * then a backup host, then a locally cached copy of the last good response. doRequest sets the
 * cache key and primary URL and hands a listener to startRequest, which reports DNS timing for
 * each attempt and re-calls itself with the backup URL while the shared try-again counter allows;
 * only the final failure reaches that listener. Fresh or cached bodies go to
 * decodeResult2callback, which decrypts, extracts the lines, reports CDN version data, caches
 * fresh bodies and notifies mRequestGameNodeListListener.
 */
package com.obrevo.measurenetwork.protocol.impl;

import android.text.TextUtils;

import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.measurenetwork.entity.CDNInfoType;
import com.obrevo.measurenetwork.listener.RequestGameNodeListListener;
import com.obrevo.measurenetwork.protocol.TestSpeedMarkProtocol;
import com.obrevo.solid.entity._enum.Base64ModeEnum;
import com.obrevo.entities.EncryptModeEnum;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 新cdn的接口，不需要仔细比对版本
 */
class RequestGameNodeListNewCdnUrlImpl extends RequestGameNodeListAbstract {
    // 测速地址：%s 为主备地址; %s 为instantId; %s 为gameId
    private static final String Url_GameNodeRelation
            = "%s/gameDeployNodePing/mobile/%s/%s.html";
    /**
     * Storage key for the raw encrypted response of the current instance and game; null until
     * doRequest sets it, then used by both the fallback read and the save after a successful
     * decode.
     */
    private String cacheKey;

    public RequestGameNodeListNewCdnUrlImpl() {}

    /**
     * Turns a raw body into a callback in two stages, decrypt then JSON parse; a stage that ends
     * empty reports 6141 and stops, with errDesc carrying the exception text if one was thrown.
     * The cache holds the raw encrypted body, so cached input goes through the same decryption as
     * a fresh one; isFromCache only adds "cache" to the failure text and skips re-saving.
     */
    private void decodeResult2callback(String url, String result, boolean isFromCache){
        String decodeResponse = null;
        String errDesc = null;
        try {
            decodeResponse = WLCGSignUtils.decryptByAES(result, mMeasureNetworkParamsEntity.getTenantKey(), EncryptModeEnum.METHODKEY_AESKEY_MD5, Base64ModeEnum.DECRYPT_DATA_FROM_PAAS);
            WLLog.debug_d(TAG, "解密新cdn返回：" + decodeResponse);
        } catch (Exception e) {
            e.printStackTrace();
            errDesc = e.toString();
        }
        // Covers both a thrown exception, which leaves decodeResponse null, and a decryption that
        // yields an empty string.
        if (TextUtils.isEmpty(decodeResponse)) {
            mRequestGameNodeListListener.onFail(6141,
                    WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_decrypt_get_node_result_failed,
                            (isFromCache ? "cache" : ""), result, errDesc, mMeasureNetworkParamsEntity.getTenantKey(), getExtraReportInfo()));
            return;
        }

        String nodeList = null;
        try {
            JSONObject jsonObject = new JSONObject(decodeResponse);
            // getString throws when "lines" is missing, which skips the version report and leaves
            // nodeList null; version and timestamp use optString, so their absence is reported as
            // empty strings instead of failing.
            nodeList = jsonObject.getString("lines");
            //上报cdn版本信息
            String version = jsonObject.optString("version");
            String timestamp = jsonObject.optString("timestamp");
            reportCDNVersionInfo(version, timestamp, url, CDNInfoType.NEW);
        } catch (Exception e) {
            e.printStackTrace();
            errDesc = e.toString();
        }
        if (TextUtils.isEmpty(nodeList)){
            mRequestGameNodeListListener.onFail(6141,
                    WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_parse_get_node_result_failed,
                            isFromCache ? "cache" : "", result, errDesc, mMeasureNetworkParamsEntity.getTenantKey(), getExtraReportInfo()));
            return;
        }
        // Saving only after both stages succeed means a body that cannot be decrypted or lacks
        // lines never replaces a good cached copy.
        if (!isFromCache){
            mStorageProtol.save(cacheKey, result);
        }
        mRequestGameNodeListListener.onSuccess(nodeList);
    }

    @Override
    public void doRequest(String serverId) {
        // The prefix differs from the one RequestGameNodeListOriginImpl uses, so the two
        // implementations keep separate cache entries for the same instance and game.
        cacheKey = "wlcg_node_game_contact_new" + mInstantId + "_" + mGameId;
        final String temp = String.format(Url_GameNodeRelation, WLCGSDKUrlConstant.PING_URL, mInstantId,mGameId);
        // Appending the current time in milliseconds makes every request URL distinct; the backup
        // URL gets its own fresh value.
        final String url = temp + "?ts=" + System.currentTimeMillis();

        WLLog.debug_d(TAG, "----新游戏节点测速接口，使用主地址----");
        startRequest(url, new RequestGameNodeListListener() {
            @Override
            public void onFail(int code, String msg) {
                // Reached only once startRequest has no tries left. A 404 deletes the cached entry
                // and fails rather than serving an old list; any other code falls back to the
                // cache when it holds a non-empty value.
                WLLog.e(TAG, "error code=" + code + " msg=" + msg + ",will get gameNodeList from cache");
                String nodeListCache;
                if (code == 404) {
                    mStorageProtol.remove(cacheKey);
                    nodeListCache = null;
                } else {
                    nodeListCache = mStorageProtol.getString(cacheKey);
                }
                if (!TextUtils.isEmpty(nodeListCache)) {
                    WLLog.debug_d(TAG, "----新游戏节点测速接口，主备地址都失败，使用缓存数据----");
                    decodeResult2callback(url, nodeListCache, true);
                } else {
                    WLLog.debug_d(TAG, "----新游戏节点测速接口，主备地址都失败，缓存数据也是空----");
                    mRequestGameNodeListListener.onFail(6141,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_new_cdn_get_node_failed, code, msg, getExtraReportInfo()));
                }
            }

            @Override
            public void onSuccess(String data) {
                decodeResult2callback(url, data, false);
            }
        });
    }

    /**
     * Issues one GET and picks the next step from its outcome. Recursion on failure passes the
     * same listener down, so the eventual success or final failure reaches whoever made the first
     * call.
     */
    public void startRequest(String url, final RequestGameNodeListListener listener) {
        //支持三次尝试，主url、备用url、缓存
        WLLog.d(TAG, "startRequest " + url + " tryCount=" + mFailWLCGTryAgainUtils.getCurrentTryCount());
        getHttpRequest().get(url, new ResponseSuccessFulCallback() {
            @Override
            public void onCallbackSuccess(Call call, String data) {
                //上报到运维平台的参数
                JSONObject jsonObject = WLCGConfigUtils.genJOSNObj(mMeasureNetworkParamsEntity.getUuid(),
                        "RequestGameNodeListNewCdnUrlImpl", mMeasureNetworkParamsEntity.getMeasureSpeedConfigEnum().name(),
                        String.valueOf(mParseIpEventListener.getParseDnsTime(url)),
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_dns_time_success_for_gameid),
                        mMeasureNetworkParamsEntity.isNeedOptimalNode());
                TestSpeedMarkProtocol testSpeedMarkProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
                if (testSpeedMarkProtocol != null) {
                    testSpeedMarkProtocol.getNodeByGameDnsTime(jsonObject);
                }

                listener.onSuccess(data);
            }


            @Override
            public void onFail(int errorCode, String errorMsg) {
                WLLog.w(TAG, "onError: code=" + errorCode + ", msg= " + errorMsg);

                long dnsParseTime;
                // A message containing "dns timeout" is reported as a fixed 2000 ms instead of the
                // time measured for this URL.
                if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("dns timeout") ){
                    dnsParseTime = 2000L;
                } else {
                    dnsParseTime = mParseIpEventListener.getParseDnsTime(url);
                }


                //上报到运维平台的参数
                JSONObject jsonObject = WLCGConfigUtils.genJOSNObj(mMeasureNetworkParamsEntity.getUuid(),
                        "RequestGameNodeListNewCdnUrlImpl", mMeasureNetworkParamsEntity.getMeasureSpeedConfigEnum().name(),
                        String.valueOf(dnsParseTime),
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_get_node_dns_time_failed_for_gameid),
                        mMeasureNetworkParamsEntity.isNeedOptimalNode());
                TestSpeedMarkProtocol testSpeedMarkProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
                if (testSpeedMarkProtocol != null) {
                    testSpeedMarkProtocol.getNodeByGameDnsTime(jsonObject);
                }

                WLLog.w(TAG, "onError: code=" + errorCode);
                // With no further try allowed the failure is reported as dot -1252 and handed to
                // the listener, which then tries the cache; otherwise it is reported as -1251 and
                // retried.
                if (!mFailWLCGTryAgainUtils.canTryAgain()) {
                    WLLog.debug_d(TAG, "----新游戏节点测速接口，备地址失败----");
                    reportDot(-1252,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_new_cdn_get_node_failed_backurl),
                            url, errorCode + "," + errorMsg);
                    listener.onFail(errorCode, errorMsg);
                } else {
                    WLLog.debug_d(TAG, "----新游戏节点测速接口，主地址失败----");
                    reportDot(-1251,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_new_cdn_get_node_failed_mainurl),
                            url, errorCode + "," + errorMsg);
                    // doTryAgain runs before the recursive call so the next failure is judged
                    // against the updated count; the retry keeps the same path, instance and game
                    // but uses PING_URL_BACKUP as host.
                    mFailWLCGTryAgainUtils.doTryAgain();
                    String temp = String.format(Url_GameNodeRelation, WLCGSDKUrlConstant.PING_URL_BACKUP, mInstantId, mGameId);
                    String backupUrl = temp + "?ts=" + System.currentTimeMillis();
                    WLLog.debug_d(TAG, "----新游戏节点测速接口，使用备地址----");
                    startRequest(backupUrl, listener);
                }
            }

        });
    }
}
