package com.xiaomi.httpdns.net;

import android.text.TextUtils;

import com.xiaomi.httpdns.Constant;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.core.ConfigManager;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.data.MiDns;
import com.xiaomi.httpdns.data.Parser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the SDK's resolve service for several hosts at once and stores the answers per network,
 * where the HTTP-DNS providers read them.
 */
public class MiLoader {

    public static final class Holder {
        public static final MiLoader instance = new MiLoader();
    }

    /**
     * The query for hosts: "?host=a,b&type=<dns type>&ac=...&id=<account>" plus the extra
     * request parameters.
     */
    public String buildQuery(int dnsType, String[] hosts) {
        StringBuilder query = new StringBuilder("?host=");
        query.append(encode(TextUtils.join(",", hosts)));
        query.append("&type=").append(dnsType);
        query.append("&ac=").append(encode(Constant.AC));
        query.append("&id=").append(encode(ConfigManager.Holder.instance.config.accountId));
        Map<String, String> params;
        synchronized (InnerConfig.params) {
            params = new HashMap<>(InnerConfig.params);
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append('&').append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return query.toString();
    }

    /**
     * Loads hosts in groups of at most MAX_MI_DNS_QUERY_DOMAIN_SIZE. Returns true when every
     * group got an answer; false when disabled, empty or any group failed.
     */
    public boolean loadHosts(boolean enabled, List<String> hosts, int dnsType) {
        if (!enabled || hosts == null || hosts.isEmpty()) {
            return false;
        }
        boolean all = true;
        int size = Constant.MAX_MI_DNS_QUERY_DOMAIN_SIZE;
        for (int i = 0; i < hosts.size(); i += size) {
            List<String> group = hosts.subList(i, Math.min(hosts.size(), i + size));
            all &= loadGroup(group.toArray(new String[0]), dnsType);
        }
        return all;
    }

    private boolean loadGroup(String[] hosts, int dnsType) {
        String url = Url.get('\u0001') + buildQuery(dnsType, hosts);
        String body = null;
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = OkHttpFactory.getClient().newCall(request).execute()) {
            if (response.code() == 200) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    body = responseBody.string();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        if (body == null) {
            return false;
        }
        Object[] parsed = Parser.parseResolveResponse(body);
        @SuppressWarnings("unchecked")
        List<MiDns> answers = (List<MiDns>) parsed[0];
        if (answers == null || answers.isEmpty()) {
            return false;
        }
        DnsCacheManager cacheManager = DnsCacheManager.Holder.instance;
        String netKey = NetworkStateManager.Holder.instance.currentNetwork;
        ConcurrentHashMap<String, MiDns> hostMap = cacheManager.fallbackDnsByNetwork.get(netKey);
        if (hostMap == null) {
            hostMap = new ConcurrentHashMap<>();
        }
        for (MiDns miDns : answers) {
            if (miDns != null && !miDns.isEmpty()) {
                hostMap.put(miDns.host, miDns);
            }
        }
        cacheManager.fallbackDnsByNetwork.put(netKey, hostMap);
        return true;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
