/*
 * Measures an IP's latency as the milliseconds a TCP connect to port 80 takes, bounded by
 * PROBE_TIME_OUT. Any failure yields PROBE_ERROR, which as Integer.MAX_VALUE ranks as the slowest
 * possible result.
 */
package com.xiaomi.httpdns.Impl;

import android.os.SystemClock;

import com.xiaomi.httpdns.api.Probe;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 功能：使用 socket 的方式对 ip 进行探测, 消耗的数据较少, 精度适中
 */
public class SocketProbeImpl implements Probe {
    @Override
    public int probe(String domain, String ip) {
        // The web port, which the hosts resolved here serve.
        int targetPort = 80;
        Socket socket = null;
        try {
            long start = SystemClock.elapsedRealtime();
            socket = new Socket();
            // The connect blocks until the handshake completes or 5000 ms pass; a timeout throws
            // and returns PROBE_ERROR.
            socket.connect(new InetSocketAddress(ip, targetPort), PROBE_TIME_OUT);
            long end = SystemClock.elapsedRealtime();
            return (int) (end - start);
        } catch (Exception e) {
            e.printStackTrace();
            return PROBE_ERROR;
        } finally {
            // The socket is still null if the constructor threw, so only a created socket is
            // closed; close runs after the return value is computed.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
