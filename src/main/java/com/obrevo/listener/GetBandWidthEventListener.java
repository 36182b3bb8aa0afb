/*
 * An OkHttp event listener that records how long a DNS lookup took and the last remote
 * "address:port" seen while connecting. connectStart, connectEnd, connectFailed and
 * connectionAcquired each overwrite mConnectIp, and dnsStart and dnsEnd stamp wall-clock times.
 * Callers then read dnsEnd() and getConnectIp(). The fields are not tied to any particular call,
 * so every event overwrites what the previous one stored.
 */
package com.obrevo.listener;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrevo.utils.log.WLLog;
import com.eldanex.storage.TAGUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Route;

@Deprecated
public class GetBandWidthEventListener extends EventListener {
    public static final String TAG = TAGUtils.buildLogTAG("BandWidthEventListener");
    /**
     * Wall-clock milliseconds set by dnsStart and dnsEnd respectively; both stay 0 until those
     * events fire.
     */
    public long startTime;
    public long endTime;
    /**
     * Holds "host:port" from the latest connection event. It is null before any event and after
     * clearConnectIp; the fallback in connectionAcquired stores a bare host with no port.
     */
    public String mConnectIp;


    public GetBandWidthEventListener() {
        WLLog.d(TAG, "create...");
    }

    private void parseConnectIp(InetSocketAddress inetSocketAddress) {
        int port = inetSocketAddress.getPort();
        String connectIp = inetSocketAddress.getAddress().getHostAddress() + ":" + port;
        this.mConnectIp = connectIp;
    }


    public void clearConnectIp() {
        this.mConnectIp = null;
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        try {
            // If parsing fails, the exception is only printed and mConnectIp keeps its previous
            // value.
            parseConnectIp(inetSocketAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLLog.d(TAG, "connectEnd");
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        try {
            // The address is stored even when the connect attempt fails, so getConnectIp reports
            // the address that was tried last.
            parseConnectIp(inetSocketAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLLog.d(TAG, "connectFailed: \n" +
                "inetSocketAddress=" + (null == inetSocketAddress ? "null" : inetSocketAddress.toString()) + "\n" +
                "proxy=" + (null == proxy ? "null" : proxy.toString()) + "\n" +
                "protocol=" + (null == protocol ? "null" : protocol.toString()) + "\n" +
                "ioe=" + (null == ioe ? "null" : ioe.toString()));
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        try {
            // Stores the target before the socket connects; connectEnd and connectionAcquired
            // overwrite it later with the same or a newer address.
            parseConnectIp(inetSocketAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLLog.d(TAG, "connectStart");
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        super.connectionAcquired(call, connection);
        Protocol protocol = connection.protocol();
        Handshake handshake = connection.handshake();
        InetAddress inetAddress = connection.socket().getInetAddress();
        Route route = connection.route();
        try {
            // If the route address cannot be turned into text, the socket's peer address is used
            // instead, which gives the host without a port.
            parseConnectIp(route.socketAddress());
        } catch (Exception e) {
            e.printStackTrace();
            if (inetAddress != null) {
                this.mConnectIp = inetAddress.getHostAddress();
            }
        }
        WLLog.d(TAG, "connectionAcquired: \n" +
                "protocol=" + (null == protocol ? "null" : protocol.toString()) + "\n" +
                "handshake=" + (null == handshake ? "null" : handshake.toString()) + "\n" +
                "inetAddress=" + (null == inetAddress ? "null" : inetAddress.toString()) + "\n" +
                "route=" + (null == route ? "null" : route.toString()));
    }

    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        // Paired with startTime from dnsStart; the difference is read through dnsEnd().
        endTime = System.currentTimeMillis();
        super.dnsEnd(call, s, list);
    }

    @Override
    public void dnsStart(Call call, String s) {
        startTime = System.currentTimeMillis();
        super.dnsStart(call, s);
    }


    /**
     * Returns endTime minus startTime, so dnsStart at 1000 and dnsEnd at 1035 gives 35. Before any
     * DNS event it returns 0. If a new dnsStart fires without a matching dnsEnd, the old endTime
     * is used and the result is negative.
     */
    public long dnsEnd() {
        return endTime - startTime;
    }

    public String getConnectIp() {
        // Returns the placeholder "NULL_ConnectIP" when nothing has been stored or the stored text
        // is empty.
        return TextUtils.isEmpty(mConnectIp) ? "NULL_ConnectIP" : this.mConnectIp;
    }
}
