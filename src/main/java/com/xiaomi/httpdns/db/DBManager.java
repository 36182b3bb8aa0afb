/*
 * Keeps an MMKV store per app id and uses it at startup to put persisted host addresses back into
 * DnsCacheManager. init opens the store only when the config enables the database, and schedules
 * restoreCache on the db executor when restore is enabled. restoreCache reads comma-joined IPs for
 * each persistent core host, fills persistedCache, wipes the store, saves a new access time and
 * preloads those hosts through LocalLoader. Every MMKV use skips or swallows failures.
 */
package com.xiaomi.httpdns.db;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.core.ConfigManager;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.data.MiCache;
import com.xiaomi.httpdns.net.LocalLoader;
import com.xiaomi.httpdns.thread.ThreadPoolManager;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class DBManager {

    /**
     * Stays null until init opens the store, and every public method checks for null before using
     * it.
     */
    public MMKV mmkv;
    public final ExecutorService executor = ThreadPoolManager.createDbExecutor();

    /**
     * The instance is built the first time Holder is touched, per the JVM's class-initialization
     * rules.
     */
    public static final class Holder {
        public static final DBManager instance = new DBManager();
    }

    /**
     * Runs on the db executor. With no persistent core hosts it does nothing, not even update the
     * access time.
     */
    private void restoreCache() {
        InnerConfig config = ConfigManager.Holder.instance.config;
        List<String> hosts = config.config.getPersistentCoreHosts();
        if (hosts.isEmpty()) {
            return;
        }
        // lastAccessTime is loaded before isCacheValid runs. An invalid cache wipes the store and
        // restarts the timestamp, without restoring or preloading any host.
        InnerConfig.lastAccessTime = mmkv.getLong("access_sdk_time", 0L);
        if (!config.isCacheValid()) {
            clearAll();
            putLong("access_sdk_time", SystemClock.elapsedRealtime());
            return;
        }
        for (String domain : hosts) {
            String value = mmkv.getString(domain, "");
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // A stored value such as "a,b" becomes a two-element array for MiCache. Hosts with no
            // stored value are skipped.
            String[] ips = value.split(",");
            DnsCacheManager cacheManager = DnsCacheManager.Holder.instance;
            if (ips != null && ips.length != 0) {
                MiCache cache = new MiCache(domain, ips);
                cacheManager.persistedCache.put(domain, cache);
            }
        }
        // Wiping after copying means each stored entry is restored at most once. Only the new
        // access time, measured from device boot, stays in the store.
        clearAll();
        putLong("access_sdk_time", SystemClock.elapsedRealtime());
        // Preloading does blocking lookups, so it runs here on the executor thread and not on the
        // caller's thread.
        LocalLoader.preloadHosts(InnerConfig.options.preloadEnabled, hosts);
    }

    /**
     * Does nothing before init has opened the store.
     */
    public final void restoreAsync() {
        if (mmkv != null) {
            executor.execute(this::restoreCache);
        }
    }

    public void clearAll() {
        if (mmkv != null) {
            try {
                mmkv.clearAll();
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    public final void putLong(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mmkv != null) {
            try {
                mmkv.encode(key, value);
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    /**
     * Must run before putLong or restore have any effect. Any throwable is swallowed, so a failure
     * before mmkvWithID returns leaves mmkv null and the manager inert.
     */
    public void init(Context context, String appId) {
        try {
            if (!ConfigManager.Holder.instance.config.isDbEnabled()) {
                return;
            }
            MMKV.initialize(context.getApplicationContext());
            mmkv = MMKV.mmkvWithID("internal_" + appId, 2);
            if (InnerConfig.options.restoreEnabled) {
                restoreAsync();
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }


}
