/*
 * Handles the result of starting the local socket server and picks the transport. On success the
 * proxy WebSocket is closed and the local server is used (userWebSocketType 1). On failure the
 * server is stopped after 100 ms and the proxy is used (type 4), either reusing a live connection
 * or opening one to the pair endpoint. In both cases every known user is re-announced and the
 * timing log is reported through the dot callback with code 6998.
 */
package com.obrevo.wechat;

import android.text.TextUtils;

import com.obrevo.solid.entity.WechatUserInfoEntity;
import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.log.WLLog;

import org.json.JSONObject;

import unnamed.BooleanCallback;
import unnamed.StopServerTask;
import unnamed.WebSocketServerImpl;

public final class ProxyServerStartListener implements BooleanCallback {
    public final ObreVoWechatFactor factor;

    public ProxyServerStartListener(ObreVoWechatFactor obreVoWechatFactor) {
        this.factor = obreVoWechatFactor;
    }

    /**
     * started must not be null, because the if unboxes it. True means the local socket server
     * started.
     */
    public final void onLocalSocketServerStarted(Boolean started) {
        WLLog.d(ObreVoWechatFactor.TAG, "startLocakSocketServer result:" + started);
        if (started) {
            ObrevoWebSocket.getInstances().closeWebSocket();
            this.factor.userWebSocketType = 1;
            if (this.factor.mIWechatMsgCallback != null) {
                this.factor.mIWechatMsgCallback.onShowQrCode(this.factor.getQrUrl());
            }
            this.factor.SendGSInfoMsg();
        } else {
            // Assumes the factor's server protocol is a WebSocketServerImpl; any other type throws
            // ClassCastException here.
            WebSocketServerImpl serverImpl = (WebSocketServerImpl) this.factor.mSocketServerProtocol;
            AsyncTask.run(new StopServerTask(serverImpl), 100);
            this.factor.userWebSocketType = 4;
            if (ObrevoWebSocket.getInstances().isLive()) {
                if (this.factor.mIWechatMsgCallback != null) {
                    this.factor.mIWechatMsgCallback.onShowQrCode(this.factor.getQrUrl());
                }
                this.factor.SendGSInfoMsg();
            } else if (!TextUtils.isEmpty(this.factor.mProxyAddr)) {
                ObrevoWebSocket.getInstances().connectWebSocket(this.factor.mProxyAddr.replace("/ws-proxy", "") + "/ws-proxy-pair");
            } else {
                WLLog.d(ObreVoWechatFactor.TAG, "when onObrevoSocketFailure found proxyAddr is empty, do not execute connectWebSocket");
                this.factor.clientDot(-3830, "connect with Proxy found config gsProxy is empty");
            }
        }
        // Runs for both outcomes, so the UI learns of the users already in mWechatInfo whichever
        // transport was chosen.
        for (String next : this.factor.mWechatInfo.keySet()) {
            WechatUserInfoEntity weChatUserInfoEntity = this.factor.mWechatInfo.get(next);
            if (this.factor.mIWechatMsgCallback != null) {
                this.factor.mIWechatMsgCallback.onWechatVirtualConnect(weChatUserInfoEntity.getUserIndex(), weChatUserInfoEntity.getAvatar(), weChatUserInfoEntity.getNick());
            }
        }
        this.factor.mWLCGTimeLogger.addSplit("startGame", true);
        JSONObject json = this.factor.mWLCGTimeLogger.dumpLogToJSONObject();
        JSONObject extra = new JSONObject();
        // A failure while building extra is only printed; the partly filled object is still sent.
        try {
            extra.put("type", "obreVoWechatFactor");
            extra.put("class", ProxyServerStartListener.class.getName());
            extra.put("methodName", "WebSocketServerDot");
            extra.put("extraJson", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.factor.mSdkDotCallback != null) {
            this.factor.mSdkDotCallback.dot(6998, extra.toString());
        }

    }
}
