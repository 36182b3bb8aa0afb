/*
 * Base for fetching a game node list: request stores the ids, params, listener, a TryAgain and the
 * "wlcg_sdk_setting" storage, then passes the params' uuid to the subclass's doRequest. Subclasses
 * get a lazily built HTTP client using HTTP_TIME_OUT for connect, write and read and a DNS
 * resolver limited by DNS_TIME_OUT. That client reports resolved addresses to
 * mParseIpEventListener, which reportDot reads. CDN info goes out as dot 6625 and request outcomes
 * as dot 6140 through MeasureNetworkFactory.
 */
package com.obrevo.measurenetwork.protocol.impl;

import android.content.Context;

import com.obrevo.http.CustomizeHttpRequestImpl;
import com.obrevo.http.HttpRequestProtocol;
import com.obrevo.listener.ParseIpEventListener;
import com.eldanex.http.TimeOutDns;
import com.obrevo.measurenetwork.MeasureNetworkFactory;
import com.obrevo.measurenetwork.entity.CDNInfoEntity;
import com.obrevo.measurenetwork.entity.CDNInfoType;
import com.obrevo.measurenetwork.entity.GameNodeDot;
import com.obrevo.measurenetwork.entity.MeasureNetworkParamsEntity;
import com.obrevo.measurenetwork.listener.RequestGameNodeListListener;
import com.eldanex.storage.StorageProtol;
import com.obrevo.storage.WLStorageFactory;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;

abstract class RequestGameNodeListAbstract {
    public String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG(this.getClass().getSimpleName());
    public ParseIpEventListener mParseIpEventListener;
    public String mInstantId;
    public String mGameId;
    private CustomizeHttpRequestImpl mCustomizeHttpRequest;
    public RequestGameNodeListListener mRequestGameNodeListListener;
    public MeasureNetworkParamsEntity mMeasureNetworkParamsEntity;
    public TryAgain mFailWLCGTryAgainUtils;
    public final long DNS_TIME_OUT = 2000;
    public final long HTTP_TIME_OUT = 2000;
    public StorageProtol mStorageProtol;

    public abstract void doRequest(String uuid);

    public String getExtraReportInfo() {
        // Example: instance "i1" and game "g1" give "instanceId=i1,gameId=g1"; an unset id appears
        // as "null".
        return "instanceId=" + mInstantId + "," + "gameId=" + mGameId;
    }

    public HttpRequestProtocol getHttpRequest() {
        // The listener is created before the client so the client reports into the same object
        // reportDot reads; both are built once and reused.
        if (mParseIpEventListener == null) {
            mParseIpEventListener = new ParseIpEventListener();
        }
        if (mCustomizeHttpRequest == null) {
            mCustomizeHttpRequest = new CustomizeHttpRequestImpl.Builder()
                    .setTimeout_connect(HTTP_TIME_OUT).setTimeout_wirte(HTTP_TIME_OUT)
                    .setTimeout_read(HTTP_TIME_OUT)
                    .setDns(new TimeOutDns(DNS_TIME_OUT))
                    .setListener(mParseIpEventListener)
                    .create();
        }
        return mCustomizeHttpRequest;
    }

    public void reportCDNVersionInfo(String cdnName,String cdnAddress, String cdnVersion, CDNInfoType infoType) {
        CDNInfoEntity cdnInfoEntity = new CDNInfoEntity(cdnName,cdnAddress,cdnVersion,infoType.getType());
        MeasureNetworkFactory.getInstance().dotInfo(6625, GsonUtils.toJSONString(cdnInfoEntity));
    }

    public void reportDot(int code, String msg, String url, String failInfo) {
        //只有这几种连接错误才记录实际连接的ip
        String ip = "";
        GameNodeDot mGameNodeDot = new GameNodeDot();
        mGameNodeDot.setCode(code);
        mGameNodeDot.setMsg(msg);
        mGameNodeDot.setUrl(url);
        mGameNodeDot.setFailInfo(failInfo);
        // The connected IP is looked up only for these four codes, and only when getHttpRequest
        // has already created the listener; otherwise the dot carries no IP.
        if (mParseIpEventListener != null && (code == -1241
                || code == -1242
                || code == -1251
                || code == -1252)) {
            ip = mParseIpEventListener.getConnectIP(url);
            mGameNodeDot.setIp(ip);
        }

        MeasureNetworkFactory.getInstance().dotInfo(6140, GsonUtils.toJSONString(mGameNodeDot));
    }

    public void request(Context context, String instantId, String gameId, MeasureNetworkParamsEntity entity, RequestGameNodeListListener listener) {
        mRequestGameNodeListListener = listener;
        mMeasureNetworkParamsEntity = entity;
        mInstantId = instantId;
        mGameId = gameId;
        // A new TryAgain is created on every request call rather than reused.
        mFailWLCGTryAgainUtils = new TryAgain(TAG, 1);
        mStorageProtol = WLStorageFactory.getInstance().getStorageProtocol(context, "wlcg_sdk_setting");
        // Called last, after every field above is set, since the subclass reads them.
        doRequest(entity.getUuid());
    }
}
