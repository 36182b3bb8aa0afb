/*
 * Resolves a host with OkHttp's Dns.SYSTEM resolver and stores the parsed result in
 * DnsCacheManager under the current network, so later cache reads see it. A failed lookup returns
 * null. The UnknownHostException is printed rather than rethrown.
 */
package com.xiaomi.httpdns.core.dns;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.data.MiDns;
import com.xiaomi.httpdns.data.Parser;
import com.xiaomi.httpdns.net.NetworkStateManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class AsyncLocalDns extends LocalDns {

    @Override
    public String name() {
        return "AsyncLocalDns";
    }

    @Override
    public String[] query(@NonNull String host, int type, boolean shouldWrite) {
        SystemClock.elapsedRealtime();
        MiDns miDns;
        try {
            List<InetAddress> addressList = Dns.SYSTEM.lookup(host);
            miDns = Parser.fromInetAddresses(host, addressList);
            // A null parse result is not cached and the method returns null.
            if (miDns != null) {
                SystemClock.elapsedRealtime();
                DnsCacheManager.Holder.instance.putDns(host, NetworkStateManager.Holder.instance.currentNetwork, miDns);
                return miDns.getIps();
            }
        } catch (UnknownHostException exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
