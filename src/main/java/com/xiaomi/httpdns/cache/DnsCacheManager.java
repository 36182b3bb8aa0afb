/*
 * Holds resolved DNS entries in memory, keyed first by network state and then by host, plus a
 * persisted map keyed by host alone. Reads use the bucket for NetworkStateManager's current
 * network, so entries written on one network are not returned on another. putDns fills
 * dnsByNetwork and getFreshIps serves it while an entry's TTL holds. getFallbackDns and
 * getValidIps read the separate fallbackDnsByNetwork map.
 */
package com.xiaomi.httpdns.cache;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.data.MiCache;
import com.xiaomi.httpdns.data.MiDns;
import com.xiaomi.httpdns.net.NetworkStateManager;

import java.util.concurrent.ConcurrentHashMap;

public class DnsCacheManager {

    /**
     * key1: 网络状态
     * key2: host
     */
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, MiDns>> dnsByNetwork = new ConcurrentHashMap<>();

    /**
     * Same two-level network-then-host layout as dnsByNetwork; getFallbackDns reads it.
     */
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, MiDns>> fallbackDnsByNetwork = new ConcurrentHashMap<>();

    /**
     * Keyed by host only, whatever the network; CachePersistenceDns reads it.
     */
    public final ConcurrentHashMap<String, MiCache> persistedCache = new ConcurrentHashMap<>();

    public void clearAll() {
        dnsByNetwork.clear();
        fallbackDnsByNetwork.clear();
        persistedCache.clear();
    }

    public String[] getFreshIps(String host) {
        MiDns cache = getDns(host);
        if (cache != null) {
            // Age comes from elapsedRealtime in milliseconds and integer division truncates it to
            // whole seconds. For example, an entry 30.9 s old with ttl 30 gives 30 <= 30 and still
            // counts as fresh.
            if ((SystemClock.elapsedRealtime() - cache.createTime) / 1000 <= cache.ttl) {
                return cache.getOrderedIps();
            }
        }
        return null;
    }

    public MiDns getFallbackDns(String host) {
        ConcurrentHashMap<String, MiDns> dns = fallbackDnsByNetwork.get(NetworkStateManager.Holder.instance.currentNetwork);
        if (dns != null) {
            return  dns.get(host);
        }
        return null;
    }

    public String[] getValidIps(String host) {
        MiDns cache = getFallbackDns(host);
        // Returns IPs only when isExpired() reports true for the entry; otherwise it returns null.
        if (cache != null && cache.isExpired()) {
            return cache.getOrderedIps();
        }
        return null;
    }

    public void putDns(@NonNull String host, @NonNull String network, MiDns miDns) {
        if (miDns == null) {
            return;
        }

        ConcurrentHashMap<String, MiDns> dnsOfHost = dnsByNetwork.get(network);
        // Creates the host map for a network on first write; a later write for the same host
        // replaces the earlier entry.
        if (dnsOfHost == null) {
            dnsOfHost = new ConcurrentHashMap<>();
        }
        dnsOfHost.put(host, miDns);
        dnsByNetwork.put(network, dnsOfHost);
    }

    public MiDns getDns(String host) {
        // Only the bucket for the current network is consulted.
        ConcurrentHashMap<String, MiDns> dns = dnsByNetwork.get(NetworkStateManager.Holder.instance.currentNetwork);
        if (dns != null) {
            return dns.get(host);
        }
        return null;
    }

    public static final class Holder {
        public static final DnsCacheManager instance = new DnsCacheManager();
    }
}
