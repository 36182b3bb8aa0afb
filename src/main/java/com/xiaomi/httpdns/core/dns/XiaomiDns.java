/*
 * Resolves a host through fetch tasks from ThreadPoolManager, and only when the caller allows
 * expired data. Each attempt waits up to 1.5 s, for at most two attempts, and a timeout falls back
 * to valid cached IPs. A parsed, non-empty answer is reported as a success, cached in memory for
 * the current network, optionally written to MMKV as comma-joined IPs, and its IPs are returned.
 * Otherwise a failure report goes to ReportManager and null is returned.
 */
package com.xiaomi.httpdns.core.dns;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.xiaomi.httpdns.api.DnsProvider;
import com.xiaomi.httpdns.api.Inner;
import com.xiaomi.httpdns.cache.AsyncCacheUpdateManager;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.core.ConfigManager;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.data.MiDns;
import com.xiaomi.httpdns.data.Parser;
import com.xiaomi.httpdns.data.Report;
import com.xiaomi.httpdns.db.DBManager;
import com.xiaomi.httpdns.net.NetworkStateManager;
import com.xiaomi.httpdns.report.ReportManager;
import com.xiaomi.httpdns.thread.ThreadPoolManager;
import com.xiaomi.httpdns.utils.IpUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class XiaomiDns implements DnsProvider, Inner {
    /**
     * Set to "MiDns" at the start of each enabled query and to "CacheDnsFinal" when cached IPs are
     * returned; name() exposes it.
     */
    public String sourceName = "MiDns";

    @Override
    public String[] query(@NonNull String host, int dnsType, boolean expiredEnabled) {
        // With expired data disallowed, this provider does no work at all, not even the background
        // refresh.
        if (!expiredEnabled) {
            return null;
        }
        long time = SystemClock.elapsedRealtime();
        sourceName = "MiDns";
        //兜底更新数据
        AsyncCacheUpdateManager.Holder.instance.queryInBackground(host, true);
        //没有拿到结果时再重试一次，最多请求两次
        String response = null;
        // Trace: the first pass sets requestCount to 1, so a null response repeats because 1 <= 1.
        // The second pass sets it to 2 and the loop ends, so there are at most two fetches.
        int requestCount = 0;
        do {
            requestCount ++;
            FutureTask<String> task = null;
            try {
                task = ThreadPoolManager.fetchTask(host, dnsType);
                // A timeout lands in the Throwable branch below. An ExecutionException is only
                // logged, so the loop goes on to its retry.
                response = task.get(1500L, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                Log.e("MI_HTTP_DNS", e.getMessage());
            } catch (Throwable throwable) {
                throwable.getMessage();
                if (task != null && !task.isCancelled()) {
                    task.cancel(true);
                }
                // Returns from inside the loop when the cache has valid IPs, and finally still
                // calls removeTask. With no cached IPs, the loop continues to the retry.
                String[] cacheIps = DnsCacheManager.Holder.instance.getValidIps(host);
                if (cacheIps != null && cacheIps.length > 0) {
                    sourceName = "CacheDnsFinal";
                    return cacheIps;
                }
            } finally {
                ThreadPoolManager.removeTask(host, task);
            }
        } while (response == null && requestCount <= 1);

        Report report = new Report();
        report.host = host;
        report.provider = "MiDns";
        SystemClock.elapsedRealtime();
        if (response != null) {
            Object[] objects = Parser.parseResolveResponse(response);
            // Parser returns a pair: index 0 holds the records and index 1 an optional message for
            // the failure report. Only the first record is used.
            List<MiDns> dns = (List<MiDns>) objects[0];
            if (dns != null && dns.size() > 0) {
                MiDns miDns = dns.get(0);
                if (miDns != null && !miDns.isEmpty()) {
                    report.status = "success";
                    report.ips = IpUtils.joinIps(miDns.getIps());
                    report.costTime = SystemClock.elapsedRealtime() - time;
                    report.response = response;
                    ReportManager.getInstance().report(report);

                    //按当前网络缓存解析结果
                    DnsCacheManager cacheManager = DnsCacheManager.Holder.instance;
                    String netKey = NetworkStateManager.Holder.instance.currentNetwork;
                    // A map of host to MiDns kept per network. A missing inner map is created and
                    // stored, and the new answer replaces any earlier one for this host on this
                    // network.
                    ConcurrentHashMap<String, MiDns> hostMap = cacheManager.fallbackDnsByNetwork.get(netKey);
                    if (hostMap == null) {
                        hostMap = new ConcurrentHashMap<>();
                    }
                    hostMap.put(host, miDns);
                    cacheManager.fallbackDnsByNetwork.put(netKey, hostMap);

                    //以逗号拼接的 ip 写入本地存储
                    DBManager dbManager = DBManager.Holder.instance;
                    if (ConfigManager.Holder.instance.config.isDiskCacheEnabled()) {
                        // Uses the configured IPv4/IPv6 order; for example "a", "b", "c" become
                        // "a,b,c" with no trailing comma.
                        String[] orderedIps = miDns.getOrderedIps();
                        if (orderedIps.length > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < orderedIps.length; i++) {
                                if (orderedIps.length - 1 == i) {
                                    builder.append(orderedIps[i]);
                                } else {
                                    builder.append(orderedIps[i]);
                                    builder.append(",");
                                }
                            }
                            // Keyed by the record's own host field, not the queried host, and
                            // skipped when either the key or the value is empty.
                            String key = miDns.host;
                            String value = builder.toString();
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                MMKV mmkv = dbManager.mmkv;
                                if (mmkv != null) {
                                    try {
                                        mmkv.encode(key, value);
                                    } catch (Throwable e) {
                                        e.getMessage();
                                    }
                                }
                            }
                        }
                    }
                    return miDns.getIps();
                }
            }
            // Reached when the response parsed to no usable record. A non-empty parser message
            // replaces the raw response as the error text, with errorCode 5.
            Object message = objects[1];
            String msg;
            if (message != null) {
                msg = (String) message;
            } else {
                msg = "";
            }
            if (!TextUtils.isEmpty(msg)) {
                response = msg;
            }
            report.errorCode = 5;
        } else {
            // Both attempts yielded nothing, so the text carries the elapsed time, such as "no
            // result for 3012ms", with errorCode 6.
            response =  "no result for " + (SystemClock.elapsedRealtime() - time) + "ms";
            report.errorCode = 6;
        }

        //进行兜底上报逻辑
        report.errorMsg = response;
        report.costTime = SystemClock.elapsedRealtime() - time;
        report.networkInfo = NetworkStateManager.Holder.instance.currentNetInfo;
        ReportManager.getInstance().report(report);
        return null;
    }

    @Override
    public String name() {
        return sourceName;
    }

    @Override
    public boolean isEnable() {
        return InnerConfig.dnsConfig.miDnsEnabled;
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
