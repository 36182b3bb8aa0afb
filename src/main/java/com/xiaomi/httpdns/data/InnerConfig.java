package com.xiaomi.httpdns.data;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.httpdns.Constant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's working configuration: the application's Config and account, plus process-wide
 * switches, addresses and the extra request parameters and headers.
 */
public class InnerConfig {

    public Config config = new Config.Builder().build();
    public String accountId = "";
    public String appKey = "";
    public String versionName = "";
    public final IpConfig ipConfig = new IpConfig();

    public static final Options options = new Options();
    public static final RemoteSwitch remoteSwitch = new RemoteSwitch();
    public static DnsConfig dnsConfig = new DnsConfig();

    /** Service address learned from the last resolve answer; "" when none. */
    public static volatile String serviceIp = "";
    /** The gateway's address when none was learned: the stand-in server on this machine. */
    public static String defaultServiceIp = "127.0.0.1";
    public static String configServiceBackupIp = "";
    public static final List<String> dispatchIps = new CopyOnWriteArrayList<>();
    public static String dispatchBackupIp = "";
    public static final Map<String, List<String>> defaultHostIps = new ConcurrentHashMap<>();

    /** 1: the headers below are added to the SDK's requests. */
    public static int headerMode = 0;
    public static final HashMap<String, String> headers = new HashMap<>();
    /** Extra query parameters of the resolve requests. */
    public static final HashMap<String, String> params = new HashMap<>();

    public static boolean reportEnabled = true;
    public static int defaultTtl = Constant.DEFAULT_TTL;
    /** When the stored answers were last written (SystemClock.elapsedRealtime()). */
    public static long lastAccessTime = 0L;

    /** Copies the application's Config into the process-wide switches. */
    public void applyConfig() {
        options.debug = config.isDebug();
        if (!TextUtils.isEmpty(config.getCountry())) {
            synchronized (params) {
                params.put("country", config.getCountry());
            }
        }
    }

    /**
     * Scope {@link Constant#SCOPE_REQUEST_PARAM} adds the entries to the resolve requests' query,
     * {@link Constant#SCOPE_REQUEST_HEADER} to their headers.
     */
    public static void updateAdditionParams(HashMap<String, String> additions, int scope) {
        if (additions == null || additions.isEmpty()) {
            return;
        }
        if (scope == Constant.SCOPE_REQUEST_HEADER) {
            synchronized (headers) {
                headers.putAll(additions);
            }
            headerMode = 1;
        } else {
            synchronized (params) {
                params.putAll(additions);
            }
        }
    }

    /** Core hosts keep their answers 60 s past the ttl. */
    public boolean isTtlExtended(String host) {
        return host != null && config.getCoreHosts().contains(host);
    }

    public boolean isDbEnabled() {
        return options.dbEnabled;
    }

    public boolean isDiskCacheEnabled() {
        return options.dbEnabled && options.diskCacheEnabled;
    }

    public boolean isCacheEnabled() {
        return options.cacheEnabled;
    }

    public boolean isPersistenceEnabled() {
        return options.persistenceEnabled;
    }

    /** Stored answers are used only if written less than API_EXPIRE_TIME seconds ago. */
    public boolean isCacheValid() {
        if (lastAccessTime <= 0) {
            return false;
        }
        long age = SystemClock.elapsedRealtime() - lastAccessTime;
        return age >= 0 && age < Constant.API_EXPIRE_TIME * 1000L;
    }

    public static class Options {
        public boolean debug = false;
        public boolean preloadEnabled = true;
        public boolean restoreEnabled = true;
        public boolean dbEnabled = true;
        public boolean diskCacheEnabled = true;
        public boolean cacheEnabled = true;
        public boolean persistenceEnabled = true;

        public boolean isDebug() {
            return debug;
        }
    }

    public static class RemoteSwitch {
        public volatile boolean enableDns = true;
    }

    public static class IpConfig {
        public boolean preferIpv4 = true;

        public boolean isPreferredIPV4() {
            return preferIpv4;
        }
    }
}
