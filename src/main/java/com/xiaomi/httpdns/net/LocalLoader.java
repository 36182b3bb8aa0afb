/*
 * Resolves hosts with the system resolver and stores each result in DnsCacheManager under the
 * current network type. preloadHosts refreshes the network type once, resolves each filtered host,
 * retries a failed host once, and gives true only when every host ends with at least one address.
 */
package com.xiaomi.httpdns.net;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.data.MiDns;
import com.xiaomi.httpdns.data.Parser;
import com.xiaomi.httpdns.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class LocalLoader {

    /**
     * Gives false when preloading is off or filtering leaves no hosts. One failing host makes the
     * result false, but the remaining hosts are still resolved.
     */
    public static boolean preloadHosts(boolean usePreloadHosts, @NonNull List<String> preloadHosts) {
        if (!usePreloadHosts) {
            return false;
        }
        List<String> domains = (ArrayList<String>) StringUtils.filterHosts(preloadHosts);
        if (domains.isEmpty()) {
            return false;
        }
        NetworkStateManager.Holder.instance.refreshNetType();
        boolean r = true;
        for (String host : domains) {
            boolean temp = preloadHost(host);
            if (!temp) {
                // 重试一次
                temp = preloadHost(host);
            }
            r &= temp;
        }
        return r;
    }

    /**
     * Any lookup or cache error is caught and gives false. A result is cached before the method
     * checks that it has ordered IPs.
     */
    public static boolean preloadHost(@NonNull String host) {
        SystemClock.elapsedRealtime();
        try {
            MiDns result = Parser.fromInetAddresses(host, Dns.SYSTEM.lookup(host));
            if (result != null) {
                SystemClock.elapsedRealtime();
                DnsCacheManager.Holder.instance.putDns(host, NetworkStateManager.Holder.instance.netType, result);
                return result.getOrderedIps().length > 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
