/*
 * Builds Report objects from DNS resolution results, HTTP request results and internal SDK errors.
 * sendReport flattens each Report into a map of "mi_dns_*" properties and passes it to the
 * reporter under a single event name. Two switches gate output. The static enabled flag is checked
 * in sendReport and reportError, while InnerConfig.reportEnabled is checked in report and
 * reportResolve. reportRequestResult calls sendReport directly, so only enabled applies to it.
 * Nothing here assigns reporter, and events are dropped silently while it is null.
 */
package com.xiaomi.httpdns.report;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.data.MiDns;
import com.xiaomi.httpdns.data.Report;
import com.xiaomi.httpdns.net.NetworkStateManager;
import com.xiaomi.httpdns.utils.IpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ReportManager {

    /**
     * volatile makes a thread that reads a non-null instance also see it fully constructed, which
     * the double-checked locking below depends on.
     */
    public static volatile ReportManager instance = null;

    public IReport reporter = null;

    /**
     * Defaults to false, so nothing is sent until another component sets it to true.
     */
    public static boolean enabled = false;

    public static ReportManager getInstance() {
        if (null == instance) {
            synchronized (ReportManager.class) {
                // This second check under the lock stops two threads that both passed the first
                // check from creating two instances.
                if (null == instance) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public final void sendReport(Report report) {
        if (!enabled) {
            return;
        }
        if (report != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("mi_dns_host", report.host);
            params.put("mi_dns_ips", report.ips);
            params.put("mi_dns_name", report.name);
            params.put("mi_dns_error", report.error);
            params.put("mi_dns_net_type", report.netType);
            // Always sent as 0.
            params.put("mi_dns_bd_ping", 0L);
            params.put("mi_dns_status", report.status);
            params.put("mi_dns_error_type", report.errorType);
            params.put("mi_dns_sub_name", report.subName);
            params.put("mi_dns_origin_ips", report.originIps);
            params.put("mi_dns_code", report.code);
            params.put("mi_dns_is_redirect", report.redirect);
            params.put("mi_dns_time", report.time);
            // Only extra is skipped when empty. Every other key is put even when null, which
            // HashMap allows.
            if (!TextUtils.isEmpty(report.extra)) {
                params.put("mi_dns_extra", report.extra);
            }
            if (reporter != null) {
                reporter.recordEvent("EVENT_HTTP_MI_DNS", params);
            }
        }
    }

    public void report(Report report) {
        try {
            // This flag is checked before sendReport, and sendReport then also requires enabled,
            // so both switches must be on.
            if (!InnerConfig.reportEnabled) {
                return;
            }
            this.sendReport(report);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * 解析即 httpdns 内部出现错误，上报给我们
     */
    public void reportError(String message) {
        try {
            // A null or empty message is not reported.
            if (TextUtils.isEmpty(message) || !enabled) {
                return;
            }
            Report report = new Report();
            report.name = "SDK_ERROR";
            report.netType = NetworkStateManager.Holder.instance.networkStatus;
            // Here time is a wall-clock timestamp. In the two request and resolve methods below,
            // time holds a duration instead.
            report.time = System.currentTimeMillis();
            report.error = message;
            this.sendReport(report);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    public void reportRequestResult(String netName,
                                    String sessionName, String status,
                                    @NonNull Call call, IOException exception,
                                    String ips, int responseCode, boolean redirect,
                                    String errInfo, long delay) {
        try {
            Report report = new Report();
            report.ips = ips;
            // With no exception, error stays null.
            if (exception != null) {
                report.error = exception.getMessage();
            }
            report.host = call.request().url().host();
            report.subName = sessionName;
            report.code = responseCode;
            report.status = status;
            report.redirect = redirect;
            report.netType = NetworkStateManager.Holder.instance.networkStatus;
            report.name = netName;
            // errInfo goes into extra, so it is sent only when non-empty.
            report.extra = errInfo;
            report.time = delay;
            this.sendReport(report);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    public void reportResolve(@NonNull String host, String netName, String sessionName,
                              String[] ips, long startTime) {
        if (!InnerConfig.reportEnabled) {
            return;
        }

        Report report = new Report();
        report.host = host;
        report.name = netName;
        String hostIp = IpUtils.hostToIp(host);
        // 1: host 本身可得到 ip，0: 取缓存中的 ip
        int errorType = 0;
        // A non-empty hostIp gives errorType 1 with that IP as extra. Otherwise extra holds the
        // cached IPs joined together, and joinIps receives null when the cache has no entry.
        if (!TextUtils.isEmpty(hostIp)) {
            report.extra = hostIp;
            errorType = 1;
        } else {
            MiDns miDns = DnsCacheManager.Holder.instance.getDns(host);
            report.extra = IpUtils.joinIps(miDns != null ? miDns.getOrderedIps() : null);
        }
        report.errorType = errorType;
        // For example, sessionName "v4" gives "SubHttpDns_v4".
        report.subName = "SubHttpDns_" + sessionName;
        report.netType = NetworkStateManager.Holder.instance.networkStatus;
        // A null or zero-length ips array is reported as status "fail" with error "no host".
        if (ips != null && ips.length > 0) {
            report.status = "success";
            report.ips = IpUtils.joinIps(ips);
        } else {
            report.status = "fail";
            report.error = "no host";
        }
        // startTime must come from SystemClock.elapsedRealtime(); for example, a start of 1000 and
        // a current value of 1250 record 250 ms.
        report.time = SystemClock.elapsedRealtime() - startTime;
        // This goes through report() so that reportEnabled is checked and any error in sendReport
        // is swallowed. The lookups above run outside any try block, so their exceptions reach the
        // caller.
        this.report(report);
    }

}
