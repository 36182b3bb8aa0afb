/*
 * Resolves a host through OkHttp's Dns.SYSTEM and turns the addresses into a MiDns with Parser to
 * get its IPs. When the caller allows expired data, valid IPs from DnsCacheManager replace that
 * result, and sourceName, returned by name(), records which path supplied the answer.
 */
package com.xiaomi.httpdns.core.dns;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.api.DnsProvider;
import com.xiaomi.httpdns.api.Inner;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.data.MiDns;
import com.xiaomi.httpdns.data.Parser;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class LocalDns implements DnsProvider, Inner {
    /**
     * Reset at the start of each query and read by name(), so it describes only this instance's
     * most recent query.
     */
    public String sourceName = "LocalDns";

    @Override
    public String[] query(@NonNull String host, int dnsType, boolean expiredEnabled) {
        sourceName = "LocalDns";
        String[] ips = null;

        try {
            List<InetAddress> addresses = Dns.SYSTEM.lookup(host);
            MiDns dns = Parser.fromInetAddresses(host, addresses);
            if (dns != null) {
                ips = dns.getIps();
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } finally {
            //兜底逻辑
            if (expiredEnabled) {
                // This runs in finally, so it applies after a failed lookup and after a successful
                // one alike: any non-empty cached list replaces the system result.
                String[] cacheIps = DnsCacheManager.Holder.instance.getValidIps(host);
                if (cacheIps != null && cacheIps.length > 0) {
                    ips = cacheIps;
                    sourceName = "CacheDnsFinal";
                }
            }
        }
        return ips;
    }

    @Override
    public String name() {
        return sourceName;
    }

    @Override
    public boolean isEnable() {
        return InnerConfig.dnsConfig.localDnsEnabled;
    }

    @Override
    public int ttl() {
        return 0;
    }

    @Override
    public boolean enableDnsCache() {
        return true;
    }
}
