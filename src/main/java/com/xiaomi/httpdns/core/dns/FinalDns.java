/*
 * Last-resort lookup that HttpDnsDispatcher.resolve uses after the providers fail. It only reads
 * DnsCacheManager and never goes to the network.
 */
package com.xiaomi.httpdns.core.dns;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.api.DnsProvider;
import com.xiaomi.httpdns.api.Inner;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.data.InnerConfig;

public class FinalDns implements DnsProvider, Inner {

    /**
     * query changes this to name the cache that answered, so read it after query. If nothing
     * answered, it keeps its previous value.
     */
    public String sourceName = "FinalDns";

    @Override
    public String name() {
        return sourceName;
    }

    @Override
    public int ttl() {
        return 0;
    }

    @Override
    public String[] query(@NonNull String host, int type, boolean shouldWrite) {
        // With shouldWrite false nothing is looked up and null is returned.
        if (shouldWrite) {
            // The fallback map is consulted only while HTTP DNS is enabled; getFreshIps is tried
            // either way.
            if (InnerConfig.dnsConfig.httpDnsEnabled) {
                String[] ips = DnsCacheManager.Holder.instance.getValidIps(host);
                if (ips != null && ips.length > 0) {
                    sourceName = "CacheDnsFinal";
                    return ips;
                }
            }

            String[] ips = DnsCacheManager.Holder.instance.getFreshIps(host);
            if (ips != null && ips.length > 0) {
                sourceName = "LocalDns";
                return ips;
            }
        }

        return null;
    }

    @Override
    public boolean enableDnsCache() {
        return false;
    }

    @Override
    public boolean isEnable() {
        return true;
    }
}
