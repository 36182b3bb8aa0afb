/*
 * Serves IPs from DnsCacheManager.persistedCache for a short window after an entry is created and
 * schedules a refresh for the host whenever it does. Each thread gets the persisted answer at most
 * once, tracked by thread id in the entry's hitTimes. Once the window has passed, it clears the
 * static MiCache.enabled flag and returns nothing.
 */
package com.xiaomi.httpdns.core.dns;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.api.DnsProvider;
import com.xiaomi.httpdns.api.Inner;
import com.xiaomi.httpdns.cache.AsyncCacheUpdateManager;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.core.ConfigManager;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.data.MiCache;

public class CachePersistenceDns implements DnsProvider, Inner {

    @Override
    public String name() {
        return "CacheDnsPersistence";
    }

    @Override
    public int ttl() {
        return 0;
    }

    @Override
    public String[] query(@NonNull String host, int type, boolean shouldWrite) {
        MiCache cache = DnsCacheManager.Holder.instance.persistedCache.get(host);
        String[] ips = null;
        if (cache != null) {
            // The window is 10000 ms measured with elapsedRealtime. For example, an entry created
            // 12 s earlier fails the test and takes the else branch.
            if (SystemClock.elapsedRealtime() - cache.createTime < 10000L) {
                if (!cache.hitTimes.contains(Thread.currentThread().getId())) { // 标记命中本地缓存的线程
                    cache.hitTimes.add(Thread.currentThread().getId());
                    ips = cache.ips;
                }
            } else {
                MiCache.enabled = false;
            }
        }

        // A refresh is scheduled only on a hit; scheduleUpdate drops the host if it is already
        // queued or in the current batch.
        if (ips != null && ips.length > 0) {
            AsyncCacheUpdateManager.Holder.instance.scheduleUpdate(host);

            return ips;
        }

        return null;
    }

    @Override
    public boolean enableDnsCache() {
        return true;
    }

    @Override
    public boolean isEnable() {
        // The cache flag and the persistence flag must both be on.
        InnerConfig config = ConfigManager.Holder.instance.config;
        return config.isCacheEnabled() && config.isPersistenceEnabled();
    }
}
