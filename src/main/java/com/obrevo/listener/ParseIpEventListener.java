/*
 * An OkHttp event listener that records, for each request URL, the connected "address:port" and
 * the DNS start and end times. Every map is keyed by the request URL's full string form. Events
 * write under a lock on this instance, and getConnectIP and dnsEnd(String) read under the same
 * lock. Entries are never removed, so a repeated request to the same URL overwrites the earlier
 * values.
 */
package com.obrevo.listener;

import com.obrevo.utils.log.WLLog;
import com.eldanex.storage.TAGUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Route;

public class ParseIpEventListener extends EventListener {

    public static final String TAG = TAGUtils.buildLogTAG("ParseIpEventListener");
    /**
     * Maps a request URL string to the "address:port" from its latest connection event.
     */
    public HashMap<String, String> mHashMap = new HashMap<>();
    /**
     * Maps a URL string to its dnsStart and dnsEnd times in milliseconds; dnsEnd(String) reads the
     * two maps together.
     */
    public HashMap<String, Long> mStartTimeMap = new HashMap<>();
    public HashMap<String, Long> mEndTimeMap = new HashMap<>();

    /**
     * The whole body is inside try, so an unresolved address or a failure while reading the
     * request only prints the exception and leaves the map unchanged.
     */
    private void parseConnectIp(Call call, InetSocketAddress inetSocketAddress) {
        try {
            int port = inetSocketAddress.getPort();
            String connectIp = inetSocketAddress.getAddress().getHostAddress() + ":" + port;
            HttpUrl url = call.request().url();
            String urlKey = url.toString();
            // Guarded by the same lock as the synchronized getters, because events for different
            // calls can arrive on different threads.
            synchronized (this) { mHashMap.put(urlKey, connectIp); }
            WLLog.debug_d(TAG, "url:" +urlKey + ",ip:" + connectIp+",host:"+url.host()+",port:"+url.port());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed attempt is recorded too; a later connectionAcquired for the same URL replaces
        // it.
        parseConnectIp(call, inetSocketAddress);
        WLLog.debug_d(TAG, "connectFailed: \n" +
                "inetSocketAddress=" + (null == inetSocketAddress ? "null" : inetSocketAddress.toString()) + "\n" +
                "proxy=" + (null == proxy ? "null" : proxy.toString()) + "\n" +
                "protocol=" + (null == protocol ? "null" : protocol.toString()) + "\n" +
                "ioe=" + (null == ioe ? "null" : ioe.toString()));
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        Protocol protocol = connection.protocol();
        Handshake handshake = connection.handshake();
        InetAddress inetAddress = connection.socket().getInetAddress();
        Route route = connection.route();
        parseConnectIp(call, route.socketAddress());
        WLLog.debug_d(TAG, "connectionAcquired: \n" +
                "protocol=" + (null == protocol ? "null" : protocol.toString()) + "\n" +
                "handshake=" + (null == handshake ? "null" : handshake.toString()) + "\n" +
                "inetAddress=" + (null == inetAddress ? "null" : inetAddress.toString()) + "\n" +
                "route=" + route.toString());
    }

    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        String urlKey = call.request().url().toString();
        WLLog.debug_d(TAG,"[" +urlKey + "]dnsEnd");
        // The same lock is used as for the start-time map, so dnsEnd(String) sees a consistent
        // pair.
        synchronized (this) { mEndTimeMap.put(urlKey, System.currentTimeMillis()); }
        super.dnsEnd(call, s, list);
    }

    @Override
    public void dnsStart(Call call, String s) {
        String urlKey = call.request().url().toString();
        WLLog.debug_d(TAG,"[" +urlKey + "]dnsStart");
        synchronized (this) { mStartTimeMap.put(urlKey, System.currentTimeMillis()); }
        super.dnsStart(call, s);
    }


    /**
     * The key must match the request URL string exactly, query included. Unknown URLs give
     * "NULL_ConnectIP".
     */
    public synchronized String getConnectIP(String url) {
        String ip = mHashMap.get(url);
        if (ip == null) {
            ip = "NULL_ConnectIP";
        }
        return ip;
    }


    /**
     * With a start time of 2000 and an end time of 2040, this returns 40. It returns -1 if either
     * time is missing. A later dnsStart without a dnsEnd makes the result negative.
     */
    public synchronized long dnsEnd(String url) {
        Long endTime = mEndTimeMap.get(url);
        Long startTime = mStartTimeMap.get(url);
        if (endTime == null || startTime == null) {
            return -1;
        }
        return endTime - startTime;
    }
}
