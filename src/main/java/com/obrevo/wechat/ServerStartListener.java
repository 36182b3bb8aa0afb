/*
 * Receives the outcome of starting the local WebSocket server, stores it on the
 * ObreVoWechatFactor, then reports a Boolean to the start callback. On failure it logs, clears
 * both addresses, sets port to -1 and userWebSocketType to 4. On success it keeps the IPv4 and
 * IPv6 addresses found and picks type 1 with the port if either exists, otherwise type 4.
 */
package com.obrevo.wechat;

import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.log.WLLog;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.List;

import unnamed.BooleanCallback;

public final class ServerStartListener {

    public ServerStartListener(ObreVoWechatFactor wechatFactor, BooleanCallback callback) {
        this.wechatFactor = wechatFactor;
        startCallback = callback;
    }

    public final ObreVoWechatFactor wechatFactor;
    public final BooleanCallback startCallback;

    public final void onStartFail(String profile, Throwable th) {
        WLLog.e(ObreVoWechatFactor.TAG,"start WebSocketServer fail:" + profile, th);
        wechatFactor.mWLCGTimeLogger.addSplit("start WebSocketServer fail:" + profile + "," + WLCGCommonUtils.getStackFromException(th), true);
        wechatFactor.userWebSocketType = 4;
        wechatFactor.ipv4 = null;
        wechatFactor.ipv6 = null;
        wechatFactor.port = -1;
        startCallback.onLocalSocketServerStarted(Boolean.FALSE);
    }

    public final void onStartSuccess(List<InetAddress> allAddress, int port) {
        WLLog.d(ObreVoWechatFactor.TAG,"start [" + port + "] success");
        StringBuffer stringBuffer = new StringBuffer("start WebSocketServer success");
        // Later addresses overwrite earlier ones, so with several IPv4 addresses the last wins;
        // ipv4 and ipv6 are not cleared first, so a value from an earlier start stays if the list
        // lacks that family.
        for (InetAddress address : allAddress) {
            if (address instanceof Inet4Address) {
                wechatFactor.ipv4 = address;
            } else if (address instanceof Inet6Address) {
                wechatFactor.ipv6 = address;
            }
        }
        if (wechatFactor.ipv4 == null && wechatFactor.ipv6 == null) {
            wechatFactor.userWebSocketType = 4;
            stringBuffer.append("--WEBSOCKET_REMOTE");
        } else {
            wechatFactor.userWebSocketType = 1;
            wechatFactor.port = port;
            stringBuffer.append("--WEBSOCKET_LOCAL");
        }
        wechatFactor.mWLCGTimeLogger.addSplit(stringBuffer.toString(), true);
        // True only for type 1; for example, a server bound only on an IPv6 address still reports
        // true.
        startCallback.onLocalSocketServerStarted(wechatFactor.userWebSocketType == 1 ? true : false);
    }
}
