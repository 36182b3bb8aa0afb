package com.xiaomi.httpdns.net;

import com.cloud.common.net.base.ServerAddressSetting;
import com.xiaomi.httpdns.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The SDK's HTTP clients, each made once. The main client talks to the SDK's resolve service
 * (backup dispatch addresses, extra headers, timing events); the secondary client falls back to
 * the configured backup address; the DNS client is plain. All of them follow the app's server
 * address setting, which points them at the stand-in server on this machine when set.
 */
public class OkHttpFactory {

    private static volatile OkHttpClient client;
    private static volatile OkHttpClient secondaryClient;
    private static volatile OkHttpClient dnsClient;

    private static OkHttpClient.Builder base() {
        return new OkHttpClient.Builder()
                .connectTimeout(Constant.DEFAULT_MI_DNS_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(Constant.DEFAULT_MI_DNS_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(Constant.DEFAULT_MI_DNS_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(ServerAddressSetting.INSTANCE);
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpFactory.class) {
                if (client == null) {
                    client = base()
                            .dns(new BackupXiaoMiDns())
                            .addInterceptor(new MiHeaderInterceptor())
                            .eventListener(new DefaultEventListener())
                            .build();
                }
            }
        }
        return client;
    }

    public static OkHttpClient getSecondaryClient() {
        if (secondaryClient == null) {
            synchronized (OkHttpFactory.class) {
                if (secondaryClient == null) {
                    secondaryClient = base().dns(new BackupConfigServiceDns()).build();
                }
            }
        }
        return secondaryClient;
    }

    public static OkHttpClient getDnsClient() {
        if (dnsClient == null) {
            synchronized (OkHttpFactory.class) {
                if (dnsClient == null) {
                    dnsClient = base().build();
                }
            }
        }
        return dnsClient;
    }
}
