/*
 * Relays WebSocket server events to an ObreVoWechatFactor, which holds all the shared state.
 * Messages are passed on unchanged; failure and close both clear pending handler work, call
 * onClientDisconnect and report a status through clientErrorOrCloseDot (failure with code -3800,
 * close with the socket's state code). On open it clears pending work, calls checkWechatHearbet,
 * assigns a free user index, schedules the match message through AsyncTask and reports code -3810.
 */
package com.obrevo.wechat;

import com.obrevo.solid.entity.WebSocketClienEntity;
import com.obrevo.solid.entity._enum.UserIndexEnum;
import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.log.WLLog;

import unnamed.SendMessageRunnable;
import unnamed.SocketServerProtocol;
import unnamed.WebSocketCallback;
import unnamed.WebSocketServer;
import unnamed.WebSocketServerImpl;

public final class ClientConnectionListener implements WebSocketCallback {

    public ClientConnectionListener(ObreVoWechatFactor wechatFactor) {
        this.wechatFactor = wechatFactor;
    }

    public final ObreVoWechatFactor wechatFactor;

    @Override
    public final void onStart() {

    }

    @Override
    public final void onMessage(WebSocketClienEntity client, WebSocketServer server, String vault) {
        wechatFactor.handleClientMsg(client,vault);
    }

    @Override
    public final void onFailure(WebSocketServer server, WebSocketClienEntity client, String profile, Throwable th) {
        WLLog.d(ObreVoWechatFactor.TAG,client.toString() + " onFailure");
        // removeCallbacksAndMessages(null) clears every pending message and callback on the
        // factor's handler, not only those for this client.
        wechatFactor.mHandler.removeCallbacksAndMessages(null);
        wechatFactor.onClientDisconnect(client, "client happen failure");
        wechatFactor.clientErrorOrCloseDot(client + " happen failure", -3800, profile, th);
    }

    @Override
    public final void onClosed(WebSocketServer server, WebSocketClienEntity client, int stateCode, String exception) {
        WLLog.d(ObreVoWechatFactor.TAG,client.toString() + " onClosed");
        wechatFactor.mHandler.removeCallbacksAndMessages(null);
        wechatFactor.onClientDisconnect(client, "client close");
        wechatFactor.clientErrorOrCloseDot(client + " close", stateCode, exception, null);
    }

    @Override
    public final void onOpen(WebSocketServer server, WebSocketClienEntity client) {
        WLLog.d(ObreVoWechatFactor.TAG,client.toString() + " onOpen");
        wechatFactor.mHandler.removeCallbacksAndMessages(null);
        // 检查微信心跳
        wechatFactor.checkWechatHearbet();
        // 分配userIndex
        Integer userIndex = UserIndexEnum.genUserIndex(wechatFactor.mUsedUserIndexValue);
        // genUserIndex can return null; then the client gets no map entry, but the match message
        // is still built with a null index and the report shows null.
        if (userIndex != null) {
            wechatFactor.addUseUserIndex(userIndex, 4);
            wechatFactor.WebSocketClienEntityMap.put(client, userIndex);
        }
        // 延迟发送sdk匹配信息
        SocketServerProtocol protocol = wechatFactor.mSocketServerProtocol;
        String matchMsg = wechatFactor.createSendMatchMsg(userIndex);
        // The cast assumes mSocketServerProtocol is a WebSocketServerImpl. Any other
        // implementation throws ClassCastException here.
        WebSocketServer protocolServer = ((WebSocketServerImpl) protocol).server;
        // The match message is only scheduled when the implementation's server field is set;
        // otherwise the client receives nothing.
        if (protocolServer != null) {
            AsyncTask.run(new SendMessageRunnable(client, protocolServer, matchMsg), 100);
        }
        // 上报有新客户端连接上了
        String vault = client + " connect ,use userindex " + userIndex;
        wechatFactor.clientDot(-3810, vault);
    }
}
