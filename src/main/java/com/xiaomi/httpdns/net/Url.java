package com.xiaomi.httpdns.net;

/**
 * Addresses of the resolvers, by provider number: 1 the SDK's own resolve service (the query is
 * added by MiLoader.buildQuery), 2, 3 and 4 the DNS-over-HTTPS JSON resolvers (the host name and
 * record type are added by the caller). The requests go through OkHttpFactory's clients, whose
 * server address setting sends them to the stand-in server when one is set.
 */
public class Url {

    public static final String MI_RESOLVE = "http://dispatch.service.example/httpdns/resolve";
    public static final String ALI_DOH = "http://ali-doh.service.example/resolve?name=";
    public static final String GOOGLE_DOH = "http://google-doh.service.example/resolve?name=";
    public static final String TENCENT_DOH = "http://tencent-doh.service.example/resolve?name=";

    public static String get(char provider) {
        switch (provider) {
            case '\u0001':
                return MI_RESOLVE;
            case '\u0002':
                return ALI_DOH;
            case '\u0003':
                return GOOGLE_DOH;
            case '\u0004':
                return TENCENT_DOH;
            default:
                throw new IllegalArgumentException("unknown resolver " + (int) provider);
        }
    }
}
