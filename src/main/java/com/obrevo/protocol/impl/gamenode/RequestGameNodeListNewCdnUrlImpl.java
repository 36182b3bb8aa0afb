/*
 * Fetches the game node list from the new CDN layout. It tries the main base URL first, then the
 * backup base URL after a failure, and falls back to the last good response in storage when both
 * fail. Each response is decrypted with the tenant key and parsed as JSON, and its lines string
 * goes to the listener set in request. doRequest drives the flow, startRequest makes the HTTP
 * calls and the retry, and decodeResult2callback decrypts, parses, caches and answers. Each HTTP
 * attempt also reports its DNS time as event 6608.
 */
package com.obrevo.protocol.impl.gamenode;

import android.text.TextUtils;

import com.obrevo.solid.entity._enum.Base64ModeEnum;
import com.obrevo.entities.CDNInfoType;
import com.obrevo.entities.EncryptModeEnum;
import com.obrevo.game.R;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.listener.RequestGameNodeListListener;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;
import com.obrevo.http.HttpRequestProtocol;
import com.eldanex.http.ResponseSuccessFulCallback;

import okhttp3.Call;

import org.json.JSONObject;

import unnamed.ReportFactory;
import unnamed.ResponseCrypto;

public class RequestGameNodeListNewCdnUrlImpl extends RequestGameNodeListAbstract {

    /**
     * Filled with the base URL, instance id and game id, e.g.
     * base/gameDeployNodePing/mobile/abc1/42.html.
     */
    public static final String Url_GameNodeRelation = "%s/gameDeployNodePing/mobile/%s/%s.html";
    public long new_nodelistcdn;
    public String cacheKey;

    @Override
    public void doRequest(final String uuid) {
        // The key is built per instance and game pair, so cached lists for different games never
        // mix.
        cacheKey = "wlcg_node_game_contact_new" + mInstantId + "_" + mGameId;

        String mainUrl = String.format(Url_GameNodeRelation, WLCGStartService.mainCdnBaseUrl, mInstantId, mGameId);
        new_nodelistcdn = System.currentTimeMillis();
        // The ts query parameter holds the current time, so every request URL is different.
        final String finalUrl = mainUrl + "?ts=" + System.currentTimeMillis();

        WLLog.debug_d(TAG, "----新游戏节点测速接口，使用主地址----");
        startRequest(finalUrl, new RequestGameNodeListListener() {
            @Override
            public void onFail(int code, String msg) {
                WLLog.e(TAG, "error code=" + code + " msg=" + msg + ",will get gameNodeList from cache");
                String result = mStorageProtol.getString(cacheKey);
                if (!TextUtils.isEmpty(result)) {
                    WLLog.debug_d(TAG, "----新游戏节点测速接口，主备地址都失败，使用缓存数据----");
                    decodeResult2callback(finalUrl, result, true);
                } else {
                    WLLog.debug_d(TAG, "----新游戏节点测速接口，主备地址都失败，缓存数据也是空----");
                    mRequestGameNodeListListener.onFail(6141, WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_new_cdn_get_node_failed, code, msg, getExtraReportInfo()));
                }
            }

            @Override
            public void onSuccess(String msg) {
                decodeResult2callback(finalUrl, msg, false);
            }
        });

    }

    /**
     * hasCache marks input read from storage: it adds cache to failure messages and skips
     * re-saving. Every failure here is reported as 6141. A freshly fetched response that fails
     * decryption or parsing does not fall back to the cache.
     */
    private void decodeResult2callback(String finalUrl, String result, boolean hasCache) {
        String cdnresult = null;
        String decryptError = null;
        try {
            //游戏节点测速
            String secretKey = mTenantKey;
            // Both the received and the stored body are still encrypted, so decryption runs each
            // time the body is used.
            cdnresult = ResponseCrypto.decrypt(result, secretKey, EncryptModeEnum.METHODKEY_AESKEY_MD5, Base64ModeEnum.DECRYPT_DATA_FROM_PAAS);
            WLLog.debug_d(TAG, "解密新cdn返回：" + cdnresult);

        } catch (Exception e) {
            e.printStackTrace();
            decryptError = e.toString();
        }
        if (TextUtils.isEmpty(cdnresult)) {
            mRequestGameNodeListListener.onFail(6141, WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_decrypt_get_node_result_failed, hasCache ? "cache" : "", result, decryptError, mTenantKey, getExtraReportInfo()));
            return;
        }

        //游戏节点测速
        String query_result = null;
        String parseReasult = null;
        try {
            JSONObject jsonObject = new JSONObject(cdnresult);
            query_result = jsonObject.optString("lines");
            //上报版本信息
            reportCDNVersionInfo(jsonObject.optString("version"), jsonObject.optString("timestamp"), finalUrl, CDNInfoType.NEW);
            //新CDN上报版本号
        } catch (Exception e) {
            e.printStackTrace();
            parseReasult = e.toString();
        }
        if (TextUtils.isEmpty(query_result)) {
            mRequestGameNodeListListener.onFail(6141, WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_parse_get_node_result_failed, hasCache ? "cache" : "", result, parseReasult, mTenantKey, getExtraReportInfo()));
            return;
        }

        // Only the raw encrypted body is saved, and only after it decrypted and gave non-empty
        // lines, so a bad response never overwrites a good cache entry.
        if (!hasCache) {
            //请求成功，保存数据
            mStorageProtol.save(cacheKey, result);
        }
        mRequestGameNodeListListener.onSuccess(query_result);
    }

    /**
     * Calls itself on failure. While the shared counter has a retry left, a failure uses it up and
     * calls startRequest again with the backup URL and the same listener.
     */
    public void startRequest(final String url, final RequestGameNodeListListener listener) {
        WLLog.d(TAG, "startRequest " + url + " tryCount=" + mFailTryAgain.getCount());
        HttpRequestProtocol requestProtocol = getHttpRequest();

        requestProtocol.get(url, new ResponseSuccessFulCallback() {
            @Override
            public void onCallbackSuccess(Call call, String data) {
                ReportFactory.reportMessage(WLCGStartService.reportContext, 6608,
                        WLCGStartService.buildReportInfo(mUuid, "",
                                mParseIpEventListener.dnsEnd(url) + "", WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_get_node_dns_time_success_for_gameid)));
                listener.onSuccess(data);

            }

            @Override
            public void onFail(int code, String error) {
                WLLog.w(TAG, "onError: code=" + code + ", msg= " + error);

                long dnsFailedTime;
                // On a DNS timeout the reported DNS time is the 2000 ms limit instead of the
                // listener's measurement.
                if (!TextUtils.isEmpty(error) && error.contains("dns timeout")) {
                    dnsFailedTime = DNS_TIME_OUT;
                } else {
                    dnsFailedTime = mParseIpEventListener.dnsEnd(url);
                }

                ReportFactory.reportMessage(WLCGStartService.reportContext, 6608,
                        WLCGStartService.buildReportInfo(mUuid, "",
                                dnsFailedTime + "", WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_get_node_dns_time_failed_for_gameid)));


                WLLog.w(TAG, "onError: code=" + code);
                // With no retry left this was the backup attempt. It is reported as -1252 and the
                // error goes to the caller, which then tries the cache.
                if (!mFailTryAgain.hasRetriesLeft()) {
                    WLLog.debug_d(TAG, "----新游戏节点测速接口，备地址失败----");
                    reportDot(-1252, WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_new_cdn_get_node_failed_backurl), url, code + "," + error);
                    listener.onFail(code, error);
                    return;
                }
                WLLog.debug_d(TAG, "----新游戏节点测速接口，主地址失败----");
                // A main-URL failure is reported as -1251 before the backup attempt starts.
                reportDot(-1251, WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_new_cdn_get_node_failed_mainurl), url, code + "," + error);
                mFailTryAgain.consume();
                // The backup URL uses the same path on the backup base URL, with a new timestamp.
                String backupUrl = String.format(Url_GameNodeRelation, WLCGStartService.backupCdnBaseUrl, mInstantId, mGameId) + "?ts=" + System.currentTimeMillis();
                WLLog.debug_d(TAG, "----新游戏节点测速接口，使用备地址----");
                startRequest(backupUrl, listener);
            }
        });


    }
}
