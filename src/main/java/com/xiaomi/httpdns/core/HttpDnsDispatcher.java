/*
 * Resolves a host by trying an ordered list of DnsProvider instances and falling back to cached
 * answers. resolve calls resolveFromProviders, and if that returns null or throws it reports the
 * error and asks FinalDns for an answer already in the cache. resolveFromProviders queries each
 * enabled provider in list order, stops at the first non-empty answer and caches it when the
 * provider allows. setupProviders must run first to fill the list. When shouldResolve is true it
 * installs only the two cache-backed providers.
 */
package com.xiaomi.httpdns.core;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.httpdns.api.DnsProvider;
import com.xiaomi.httpdns.api.Inner;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.core.dns.AliDns;
import com.xiaomi.httpdns.core.dns.CacheDns;
import com.xiaomi.httpdns.core.dns.CachePersistenceDns;
import com.xiaomi.httpdns.core.dns.FinalDns;
import com.xiaomi.httpdns.core.dns.TencentDns;
import com.xiaomi.httpdns.core.dns.XiaomiDns;
import com.xiaomi.httpdns.data.Ip;
import com.xiaomi.httpdns.data.MiDns;
import com.xiaomi.httpdns.data.Result;
import com.xiaomi.httpdns.net.NetworkStateManager;
import com.xiaomi.httpdns.report.ReportManager;
import com.xiaomi.httpdns.utils.IpUtils;

import java.util.ArrayList;
import java.util.List;

public class HttpDnsDispatcher {

    /**
     * List order sets priority: earlier providers are queried first.
     */
    public final List<DnsProvider> providers = new ArrayList<>(4);

    public static HttpDnsDispatcher getInstance() {
        return HttpDnsDispatcher.Holder.instance;
    }

    @WorkerThread
    public final Result resolve(@NonNull String host) {
        Result result;
        try {
            // Throwables are caught so that the cached fallback below still runs when a provider
            // fails.
            result = resolveFromProviders(host);
            if (result != null) {
                return result;
            }
        } catch (Throwable t) {
            t.getMessage();
            ReportManager.getInstance().reportError(host + ": " + t.getMessage());
        }

        // Reached when no provider answered or one threw. FinalDns only reads existing cache
        // entries, and its sourceName tells which cache answered.
        int type = NetworkStateManager.Holder.instance.getDnsType();
        FinalDns dns = new FinalDns();
        String[] answer = dns.query(host, type, true);
        if (answer != null && answer.length > 0) {
            return new Result(answer, dns.sourceName);
        }

        return null;
    }

    @WorkerThread
    public final Result resolveFromProviders(@NonNull String host) {
        NetworkStateManager networkStateManager = NetworkStateManager.Holder.instance;
        // Network state is refreshed first because the DNS type and the cache bucket used below
        // both depend on it.
        networkStateManager.updateNetworkState();

        // When IpUtils.isHost rejects the input, it is returned as its own single-element answer
        // and no lookup is made.
        if (!IpUtils.isHost(host)) {
            return new Result(new String[]{host}, "Is_Not_Host");
        }

        int type = networkStateManager.getDnsType();

        List<DnsProvider> provides = new ArrayList<>();

        // Enabled flags are read on every call, so config changes take effect on the next resolve.
        // XiaomiDns is replaced by a new instance each time, so its state does not carry over
        // between calls.
        for (DnsProvider provide : providers) {
            if (provide.isEnable()) {
                if (provide instanceof XiaomiDns) {
                    provide = new XiaomiDns();
                }
                provides.add(provide);
            }
        }

        for (DnsProvider dnsProvider: provides) {
            String[] answer = dnsProvider.query(host, type, true);
            if (answer != null && answer.length > 0) {
                // AliDns and GoogleDns call putDns themselves, so this branch caches answers only
                // for providers that do not implement Inner.
                if (!(dnsProvider instanceof Inner)) { // 内部provider，不写缓存
                    if (dnsProvider.enableDnsCache()) {
                        int ttl = dnsProvider.ttl();
                        if (ttl > 0) { // ttl 为 0 时不写
                            String network = NetworkStateManager.Holder.instance.currentNetwork;
                            if (answer.length != 0) {
                                ArrayList<Ip> ipv4List = new ArrayList<>();
                                ArrayList<Ip> ipv6List = new ArrayList<>();
                                for (String ip : answer) {
                                    if (IpUtils.isIpv4(ip)) {
                                        ipv4List.add(new Ip(ip, ttl));
                                    } else {
                                        ipv6List.add(new Ip(ip, ttl));
                                    }
                                }
                                // Stored under the current network, so getDns and getFreshIps find
                                // it only while on that network.
                                MiDns miDns = new MiDns(host, ttl, network, ipv4List, ipv6List);
                                DnsCacheManager.Holder.instance.putDns(host, network, miDns);
                            }
                        }
                    }
                }
                // Returned whether or not it was cached, labelled with the provider's name.
                return new Result(answer, dnsProvider.name());
            }
        }

        return null;
    }

    public final void setupProviders(boolean shouldResolve) {
        // The list is cleared first, so a repeat call replaces the providers rather than appending
        // to them.
        providers.clear();

        if (shouldResolve) {
            // With shouldResolve true, CacheDns may also serve fresh entries from dnsByNetwork and
            // no network provider is added, so every lookup is answered from cache.
            CacheDns cacheDns = new CacheDns(true);
            providers.add(0, cacheDns);

            CachePersistenceDns persistenceDns = new CachePersistenceDns();
            providers.add(1, persistenceDns);

        } else {
            // Default chain: memory cache, persisted cache, then the three HTTP providers in this
            // order.
            providers.add(new CacheDns());

            providers.add(new CachePersistenceDns());

            XiaomiDns xiaomiDns = new XiaomiDns();
            providers.add(xiaomiDns);

            AliDns aliDns = new AliDns();
            providers.add(aliDns);

            TencentDns tencentDns = new TencentDns();
            providers.add(tencentDns);
        }
    }

    public static final class Holder {
        public static final HttpDnsDispatcher instance = new HttpDnsDispatcher();
    }
}
