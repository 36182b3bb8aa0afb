package com.xiaomi.httpdns.core.dns;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.api.DnsProvider;
import com.xiaomi.httpdns.api.Inner;
import com.xiaomi.httpdns.cache.DnsCacheManager;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.data.MiDns;
import com.xiaomi.httpdns.data.Parser;
import com.xiaomi.httpdns.net.NetworkStateManager;
import com.xiaomi.httpdns.net.OkHttpFactory;
import com.xiaomi.httpdns.net.Url;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TencentDns implements DnsProvider, Inner {
    @Override
    public String[] query(@NonNull String host, int dnsType, boolean expiredEnabled) {
        OkHttpClient client = OkHttpFactory.getDnsClient();
        String url = Url.get('\u0004') + host + Parser.getDnsTypeParam(dnsType);
        String result = null;
        Response response = null;
        try {
            Request request = new Request.Builder().url(url).get().build();
            response = client.newCall(request).execute();
            if (response.code() == 200) {
                ResponseBody body = response.body();
                if (body != null) {
                    result = body.string();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        if (result != null) {
            MiDns dns = Parser.parseDohAnswer(result, host);
            if (dns != null) {
                DnsCacheManager.Holder.instance.putDns(host, NetworkStateManager.Holder.instance.currentNetwork, dns);
                return dns.getIps();
            }
        }
        return null;
    }

    @Override
    public String name() {
        return "TencentDns";
    }

    @Override
    public boolean isEnable() {
        return InnerConfig.dnsConfig.tencentDnsEnabled;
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
