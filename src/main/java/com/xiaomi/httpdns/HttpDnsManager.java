/*
 * Public entry point of the HTTP DNS SDK: chained setup calls store a collector, a log listener, a
 * user Config and extra DNS providers, then init wires the network listener, cache updater,
 * account identity, reporting, provider setup and database. Lookups go through the shared
 * dispatcher only after a successful init, only for hosts in the configured core host list, and
 * only while the remote switch enables DNS. Every lookup that reaches the dispatcher is reported
 * with its start time, whether or not it found addresses. dnsProvider must run before init,
 * because init reads isCustomDns once when it sets up providers.
 */
package com.xiaomi.httpdns;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.httpdns.api.DnsProvider;
import com.xiaomi.httpdns.api.ICollector;
import com.xiaomi.httpdns.api.ILog;
import com.xiaomi.httpdns.cache.AsyncCacheUpdateManager;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.core.ConfigManager;
import com.xiaomi.httpdns.core.HttpDnsDispatcher;
import com.xiaomi.httpdns.data.Config;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.data.Report;
import com.xiaomi.httpdns.data.Result;
import com.xiaomi.httpdns.db.DBManager;
import com.xiaomi.httpdns.net.NetworkStateManager;
import com.xiaomi.httpdns.report.ReportImpl;
import com.xiaomi.httpdns.report.ReportManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HttpDnsManager {

    /**
     * Providers added through dnsProvider land in this dispatcher's list, and both lookup methods
     * resolve through it.
     */
    public final HttpDnsDispatcher sHttpDnsDispatcher = HttpDnsDispatcher.getInstance();

    /**
     * Set only after every init step has run; if any step throws, it stays false, lookups return
     * null, and a later init call retries.
     */
    public boolean isInit = false;
    public ICollector collector;
    public ILog logListener;
    /**
     * Becomes true only when dnsProvider receives at least one provider; init hands it to
     * setupProviders.
     */
    public boolean isCustomDns = false;

    /**
     * The instance is created the first time Holder is touched, and the JVM initializes a class
     * only once, so every caller gets the same object.
     */
    public static HttpDnsManager getInstance() {
        return HttpDnsManager.Holder.instance;
    }


    public final HttpDnsManager addCollect(ICollector collector) {
        this.collector = collector;
        return this;
    }

    public ICollector getCollector() {
        return collector;
    }

    public final HttpDnsManager addLoggerListener(ILog logListener) {
        this.logListener = logListener;

        return this;
    }
    public ILog getLogListener() {
        return logListener;
    }

    /**
     * A null Config is ignored; otherwise it replaces the user Config inside the shared
     * InnerConfig, and applyConfig recomputes the settings that depend on it.
     */
    public final HttpDnsManager config(Config conf) {
        if (conf == null) {
            return this;
        }
        InnerConfig innerConfig = ConfigManager.Holder.instance.config;
        innerConfig.config = conf;
        innerConfig.applyConfig();
        return this;
    }

    /**
     * Adds to the providers already present: repeated calls accumulate, and duplicates are not
     * filtered.
     */
    public final HttpDnsManager dnsProvider(DnsProvider... providers) {
        if (providers == null || providers.length == 0) {
            return this;
        }

        isCustomDns = true;
        for (DnsProvider provider : providers) {
            sHttpDnsDispatcher.providers.add(provider);
        }

        return this;
    }


    /**
     * Any Throwable is caught and logged under the HTTP_DNS tag, so a failed init never reaches
     * the caller; it only leaves isInit false.
     */
    public final void init(@NonNull Application application, @NonNull String accountID, @NonNull String appKey) {
        if (isInit) {
            return;
        }

        try {
            Context appContext = application.getApplicationContext();

            // network listener init
            NetworkStateManager.Holder.instance.init(appContext);

            // loading the holder creates the cache update manager
            AsyncCacheUpdateManager cacheUpdateManager = AsyncCacheUpdateManager.Holder.instance;

            // config init
            String appVersionName = "";
            // On API 33 and above the PackageInfoFlags overload is used; a missing package leaves
            // the version name empty.
            try {
                PackageManager pm = application.getPackageManager();
                PackageInfo pi;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pi = pm.getPackageInfo(application.getPackageName(), PackageManager.PackageInfoFlags.of(0));
                } else {
                    pi = pm.getPackageInfo(application.getPackageName(), 0);
                }

                if (pi != null) {
                    appVersionName = pi.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            InnerConfig innerConfig = ConfigManager.Holder.instance.config;
            innerConfig.accountId = accountID;
            innerConfig.appKey = appKey;
            innerConfig.versionName = appVersionName;

            // report init
            ReportManager reportManager = ReportManager.getInstance();
            (reportManager.reporter = new ReportImpl()).init(appContext);
            // reportError checks this flag, so business errors are only reported once init has
            // reached this point.
            ReportManager.enabled = true;

            HttpDnsDispatcher.Holder.instance.setupProviders(isCustomDns);

            // create db
            DBManager.Holder.instance.init(appContext, accountID);

            isInit = true;
        } catch (Throwable e) {
            Log.e("HTTP_DNS", "init error : " + e.getMessage());
        }
    }

    /**
     * Scope 0 adds the params as request parameters and 1 adds them as headers, matching
     * Constant.SCOPE_REQUEST_PARAM and SCOPE_REQUEST_HEADER.
     */
    public final void updateParams(HashMap<String, String> params, @IntRange(from = 0, to = 1)int scope) {
        InnerConfig.updateAdditionParams(params, scope);
    }

    /**
     * A null or empty country is ignored; otherwise the new country is applied, and the whole DNS
     * cache is cleared so later lookups resolve afresh.
     */
    public final void updateCountry(String country) {
        if (TextUtils.isEmpty(country)) {
            return;
        }

        InnerConfig config = ConfigManager.Holder.instance.config;
        config.config.setCountry(country);
        config.applyConfig();
        DnsCacheManager.Holder.instance.clearAll();
    }
    

    /**
     * 清除dns-cache
     */
    public final void clearCache() {
        DnsCacheManager.Holder.instance.clearAll();
    }

    /**
     * 获取domain对应的ip
     *
     * @param domain 域名
     */
    @WorkerThread
    public final String[] getHttpDns(String domain) {
        // Null is returned before init, while the remote switch disables DNS, or for a null
        // domain.
        if (domain == null || !isInit || !InnerConfig.remoteSwitch.enableDns) {
            return null;
        }

        InnerConfig config = ConfigManager.Holder.instance.config;
        // Hosts outside the core host list are never resolved here and get null.
        if (!config.config.getCoreHosts().contains(domain)) {
            return null;
        }

        long start = SystemClock.elapsedRealtime();
        String[] ips = null;
        String message = "UNKNOWN";
        // A null Result still leads to a report, with null ips and the message UNKNOWN.
        Result result = sHttpDnsDispatcher.resolve(domain);
        if (result != null) {
            ips = result.ips;
            message = result.message;
        }

        ReportManager.getInstance().reportResolve(domain, "HttpDns_Ip", message, ips, start);

        return ips;
    }

    @WorkerThread
    public final List<InetAddress> getHttpDnsInetAddress(String domain) {
        if (domain == null || !isInit || !InnerConfig.remoteSwitch.enableDns) {
            return null;
        }
        InnerConfig config = ConfigManager.Holder.instance.config;
        if (!config.config.getCoreHosts().contains(domain))
            return null;

        long start = SystemClock.elapsedRealtime();
        String[] addresses = null;
        String message = "UNKNOWN";
        Result result = sHttpDnsDispatcher.resolve(domain);
        if (result != null) {
            addresses = result.ips;
            message = result.message;
        }

        // The result stays null when the dispatcher returns no addresses. Each string is parsed by
        // getByName and rewrapped by getByAddress so the entry carries the domain as its host
        // name. Entries that fail to parse are skipped, so the list can be empty even when
        // addresses were returned.
        ArrayList<InetAddress> resultList = null;
        if (addresses != null && addresses.length > 0) {
            resultList = new ArrayList<>();
            for (String ipStr : addresses) {
                try {
                    resultList.add(InetAddress.getByAddress(domain, InetAddress.getByName(ipStr).getAddress()));
                } catch (Throwable e) {
                    e.getMessage();
                }
            }
        }

        ReportManager.getInstance().reportResolve(domain, "HttpDns_Address", message, addresses, start);

        return resultList;
    }

    /**
     * Ignores empty or non-core domains. A null errorInfo or errorTrace is sent as an empty
     * string, and any exception while building or sending the report is swallowed.
     */
    public final void reportError(String domain, String errorInfo, String errorTrace) {
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        InnerConfig config = ConfigManager.Holder.instance.config;
        if (!config.config.getCoreHosts().contains(domain))
            return;

        try {
            if (ReportManager.enabled) {
                Report report = new Report();
                report.type = "BUSINESS_ERROR";
                report.accountId = config.accountId;
                report.domain = domain;
                report.errorInfo = errorInfo == null ? "" : errorInfo;
                report.netType = NetworkStateManager.Holder.instance.netType;
                report.timestamp = System.currentTimeMillis();
                report.errorTrace = errorTrace == null ? "" : errorTrace;
                ReportManager.getInstance().report(report);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }


    public static final class Holder {
        public static final HttpDnsManager instance = new HttpDnsManager();
    }

}
