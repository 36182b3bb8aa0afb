/*
 * Base for fetchers of the encrypted game node list. request stores the ids and listener, creates
 * a retry counter and the settings storage, then calls the subclass's doRequest. Subclasses share
 * helpers that build an HTTP client with short timeouts and that report CDN version info and
 * failure dots. request must run before doRequest, because subclasses read mFailTryAgain,
 * mStorageProtol and the id fields it sets.
 */
package com.obrevo.protocol.impl.gamenode;

import android.content.Context;

import com.obrevo.measurenetwork.entity.CDNInfoEntity;
import com.obrevo.entities.CDNInfoType;
import com.obrevo.entities.GameNodeDot;
import com.obrevo.listener.ParseIpEventListener;
import com.obrevo.listener.RequestGameNodeListListener;
import com.obrevo.service.WLCGStartService;
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.eldanex.http.CustomizeHttpRequestImpl;
import com.obrevo.http.HttpRequestProtocol;
import com.eldanex.http.OkhttpCustomRetryInterceptor;
import com.eldanex.http.TimeOutDns;
import com.eldanex.storage.GsonUtils;
import com.eldanex.storage.StorageProtol;
import com.eldanex.storage.TAGUtils;
import com.eldanex.storage.WLStorageFactory;

import unnamed.ReportFactory;
import unnamed.RetryCounter;

public abstract class RequestGameNodeListAbstract {

    public String TAG = TAGUtils.buildLogTAG(this.getClass().getSimpleName());

    public RequestGameNodeListListener mRequestGameNodeListListener;
    /**
     * Both values are in milliseconds, so a DNS lookup and each HTTP phase are each capped at 2
     * seconds.
     */
    public final long DNS_TIME_OUT = 2000L, HTTP_TIME_OUT = 2000L;
    public CustomizeHttpRequestImpl mCustomizeHttpRequest;
    public StorageProtol mStorageProtol;

    public RetryCounter mFailTryAgain;

    public String mTenantKey;
    public String mInstantId;
    public String mGameId;
    public String mUuid;

    public ParseIpEventListener mParseIpEventListener;


    public RequestGameNodeListAbstract() {
    }

    public void request(Context context, String tenantKey, String instanceId, String gameId, String uuid, MeasureSpeedConfigEnum configEnum, RequestGameNodeListListener requestGameNodeListListener) {
        this.mRequestGameNodeListListener = requestGameNodeListListener;
        this.mTenantKey = tenantKey;
        this.mInstantId = instanceId;
        this.mGameId = gameId;
        this.mUuid = uuid;

        // Created anew on every request, so each request starts with a fresh retry counter.
        mFailTryAgain = new RetryCounter(1);
        mStorageProtol = WLStorageFactory.getInstance().getStorageProtocol(context, "wlcg_sdk_setting");

        doRequest(mUuid);
    }

    public abstract void doRequest(String uuid);

    public String getExtraReportInfo() {
        return "instanceId=" + mInstantId + ",gameId=" + mGameId;
    }

    /**
     * Builds a new client on each call but keeps one ParseIpEventListener. DNS and connection data
     * recorded for the main URL therefore stay available when the backup URL is requested.
     * OkHttp's own retry on failure is turned off; retries come only from the custom interceptor
     * built with 2.
     */
    public HttpRequestProtocol getHttpRequest() {
        if (mParseIpEventListener == null) {
            mParseIpEventListener = new ParseIpEventListener();
        }
        mCustomizeHttpRequest = new CustomizeHttpRequestImpl.Builder().setListener(mParseIpEventListener)
                .setRetryOnFailure(false)
                .setCustomInterceptor(new OkhttpCustomRetryInterceptor(2)).setTimeout_connect(HTTP_TIME_OUT)
                .setTimeout_wirte(HTTP_TIME_OUT).setTimeout_read(HTTP_TIME_OUT).setDns(new TimeOutDns(DNS_TIME_OUT)).create();
        return mCustomizeHttpRequest;
    }

    /**
     * Sends event 6625 with the version, timestamp, source and CDN type serialized as JSON.
     */
    public void reportCDNVersionInfo(String version, String timestamp, String ip, CDNInfoType cdnType) {
        CDNInfoEntity cdnInfoEntity = new CDNInfoEntity(version, timestamp, ip, cdnType.getType());
        ReportFactory.reportMessage(WLCGStartService.reportContext, 6625, GsonUtils.toJSONString(cdnInfoEntity));
    }

    public void reportDot(int code, String msg, String ip, String url) {
        GameNodeDot dot = new GameNodeDot();
        dot.setCode(code);
        dot.setMsg(msg);
        dot.setUrl(ip);
        dot.setFailInfo(url);
        // The connected IP is looked up only for codes -1241, -1242, -1251 and -1252, and only
        // after getHttpRequest has created the listener.
        if (mParseIpEventListener != null && (code == -1241 || code == -1242 || code == -1251 || code == -1252)) {
            dot.setIp(mParseIpEventListener.getConnectIP(ip));
        }
        ReportFactory.reportMessage(WLCGStartService.reportContext, 6140, GsonUtils.toJSONString(dot));
    }


}
