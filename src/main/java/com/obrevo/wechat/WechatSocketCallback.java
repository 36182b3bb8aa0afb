/*
 * Routes ObrevoWebSocket events into ObreVoWechatFactor. A connect starts the heartbeat check and
 * sends the first match message, and a close marks the factor disconnected. Incoming text goes to
 * handleWechatClientMsg, and a failure may reconnect to the proxy pair endpoint.
 */
package com.obrevo.wechat;

import android.text.TextUtils;

import com.obrevo.solid.callback.IObrevoSocketCallback;
import com.obrevo.utils.log.WLLog;

public final class WechatSocketCallback implements IObrevoSocketCallback {
    public final ObreVoWechatFactor factor;

    public WechatSocketCallback(ObreVoWechatFactor obreVoWechatFactor) {
        this.factor = obreVoWechatFactor;
    }

    @Override
    public void onObrevoSocketConnect() {
        WLLog.d(ObreVoWechatFactor.TAG, "proxy connect success");
        // Clears every pending task on the factor's handler, including a rescheduled
        // WechatUserTimeoutChecker, before the heartbeat check starts again.
        this.factor.mHandler.removeCallbacksAndMessages(null);
        this.factor.checkWechatHearbet();
        ObrevoWebSocket.getInstances().sendMessage(this.factor.createSendMatchMsg(0));
    }

    @Override
    public void onObrevoSocketClose() {
        this.factor.webSocketDisConnect();
        this.factor.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onObrevoSocketFailure() {
        this.factor.mHandler.removeCallbacksAndMessages(null);
        // Reconnects only when the gamepad feature is on, the proxy is the chosen transport (type
        // 4) and an address is configured. The disconnect below happens even if the address turns
        // out to be empty.
        if (!this.factor.isOpenWechatGamepad()) {
            WLLog.d(ObreVoWechatFactor.TAG, "not isOpenWechatGamepad, do not execute connectWebSocket");
        } else if (this.factor.userWebSocketType != 4) {
            WLLog.d(ObreVoWechatFactor.TAG, "current not use proxy");
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            this.factor.webSocketDisConnect();
            if (TextUtils.isEmpty(this.factor.mProxyAddr)) {
                WLLog.d(ObreVoWechatFactor.TAG, "when onObrevoSocketFailure found proxyAddr is empty, do not execute connectWebSocket");
                return;
            }
            long elapsed = currentTimeMillis - this.factor.mReconnectTime;
            // Allows at most one attempt per 5000 ms. With mReconnectTime at 10000, a failure at
            // 14000 does nothing, while one at 15001 reconnects and stores 15001.
            if (elapsed > 5000) {
                WLLog.i(ObreVoWechatFactor.TAG, "onObrevoSocketFailure reconnect...");
                this.factor.mReconnectTime = currentTimeMillis;
                ObrevoWebSocket instances = ObrevoWebSocket.getInstances();
                ObreVoWechatFactor obreVoWechatFactor = this.factor;
                instances.connectWebSocket(obreVoWechatFactor.mProxyAddr.replace("/ws-proxy", "") + "/ws-proxy-pair");
            }
        }
    }

    @Override
    public void onObrevoSocketReceiver(String str) {
        this.factor.handleWechatClientMsg(str);
    }
}
