package com.xiaomi.httpdns;

import java.util.UUID;

public class Constant {
    public static final boolean LOG_DEBUG = false;
    // default cache ttl in database
    public static final int DEFAULT_DB_CACHE_TTL = 10;
    // default api dns cache ttl
    public static final int DEFAULT_TTL = 60;
    //once ttl increase again
    public static final int TTL_INCREMENT = 60;
    // mi dns time out.
    public static final int DEFAULT_MI_DNS_TIME_OUT = 1500;
    // mi dns max query domain size.
    public static final int MAX_MI_DNS_QUERY_DOMAIN_SIZE = 5;

    public static final int API_EXPIRE_TIME = 600;

    public static final String AC = "httpMiDns";
    /**
     * Scope values accepted by updateParams: 0 sends additions as request parameters, 1 as request
     * headers.
     */
    public static final int SCOPE_REQUEST_PARAM = 0;
    public static final int SCOPE_REQUEST_HEADER = 1;

    public static final String APP_CHANNEL = "default";
    public final static String ONE_TRACK_APP_ID = "YOUR_ONE_TRACK_APP_ID";
    public final static String ACCESS_SDK_TIME = "access_sdk_time";
    /**
     * Generated once when the class loads, so every process start gets a new value.
     */
    public static final String SDK_UUID = UUID.randomUUID().toString();
}
