package com.xiaomi.httpdns.core.dns;

import android.os.SystemClock;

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
import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AliDns implements DnsProvider, Inner {

    @Override
    public String name() {
        return "ALiDns";
    }

    @Override
    public int ttl() {
        return 0;
    }

    @Override
    public String[] query(@NonNull String host, int type, boolean shouldWrite) {
        SystemClock.elapsedRealtime();
        String answerContent = null;
        OkHttpClient client = OkHttpFactory.getClient();
        String url = Url.get('\u0002') + host + Parser.getDnsTypeParam(type);
        Response response = null;

        try {
            Request request = new Request.Builder().url(url).get().build();
            response = client.newCall(request).execute();
            if (response.code() == HttpURLConnection.HTTP_OK) {
                ResponseBody body = response.body();
                if (body != null) {
                    answerContent = body.string();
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

        if (answerContent != null) {
            MiDns dns = Parser.parseDohAnswer(answerContent, host);
            if (dns != null) {
                DnsCacheManager.Holder.instance.putDns(host, NetworkStateManager.Holder.instance.currentNetwork, dns);
                return dns.getIps();
            }
        }

        return null;
    }

    @Override
    public boolean enableDnsCache() {
        return true;
    }

    @Override
    public boolean isEnable() {
        return InnerConfig.dnsConfig.aliDnsEnabled;
    }
}
