/*
 * Answers a query from the in-memory cache without any network access. It first tries the fallback
 * map through getFallbackDns and queues a background refresh when that entry is older than its
 * TTL. If this yields nothing and shouldResolve is set, it falls back to TTL-checked entries
 * through getFreshIps.
 */
package com.xiaomi.httpdns.core.dns;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.api.DnsProvider;
import com.xiaomi.httpdns.api.Inner;
import com.xiaomi.httpdns.cache.AsyncCacheUpdateManager;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.data.MiDns;

public class CacheDns implements DnsProvider, Inner {

    /**
     * Set only by the constructors; HttpDnsDispatcher passes true for its cache-only setup.
     */
    public final boolean shouldResolve;

    public CacheDns() {
        this.shouldResolve = false;
    }

    public CacheDns(boolean shouldResolve) {
        this.shouldResolve = shouldResolve;
    }

    @Override
    public String name() {
        return "CacheDns";
    }

    @Override
    public int ttl() {
        return 0;
    }

    @Override
    public String[] query(@NonNull String host, int type, boolean shouldWrite) {
        MiDns validDns = DnsCacheManager.Holder.instance.getFallbackDns(host);

        String[] ips = null;

        if (validDns != null && validDns.isExpired()) {
            ips = validDns.getOrderedIps();
            if (shouldWrite) {
                // Whole seconds since the entry was created. For example, an entry created 95 s
                // ago with ttl 60 gives 95 > 60, so a refresh is scheduled while the old IPs are
                // still returned.
                long expireTime = (SystemClock.elapsedRealtime() - validDns.createTime) / 1000;
                if (expireTime > validDns.ttl) {
                    AsyncCacheUpdateManager.Holder.instance.scheduleUpdate(host);
                }
            }
        }

        if (ips != null && ips.length > 0) {
            return ips;
        }

        // Checked only after the fallback map gave no IPs.
        if (shouldResolve) {
            ips = DnsCacheManager.Holder.instance.getFreshIps(host);
            if (ips != null && ips.length > 0) {
                return ips;
            }
        }

        return null;
    }

    @Override
    public boolean enableDnsCache() {
        return true;
    }

    @Override
    public boolean isEnable() {
        return InnerConfig.dnsConfig.cacheDnsEnabled;
    }
}
