/*
 * Holds an up id together with a flag for whether the disk LRU cache is used. It is built either
 * from explicit arguments or copied from an ad info.
 */
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class CacheKeyConfig {
    private String upId;
    private boolean useMsaDiskLruCache = true;

    public CacheKeyConfig() {
    }

    public static CacheKeyConfig create(String upId, boolean useMsaDiskLruCache) {
        CacheKeyConfig config = new CacheKeyConfig();
        config.upId = upId;
        config.useMsaDiskLruCache = useMsaDiskLruCache;
        return config;
    }

    public boolean isUseMsaDiskLruCache() {
        return this.useMsaDiskLruCache;
    }

    /**
     * A null adInfo gives a config with a null upId and the flag left at its default of true.
     */
    public static CacheKeyConfig fromAdInfo(BaseAdInfo adInfo) {
        CacheKeyConfig config = new CacheKeyConfig();
        if (adInfo != null) {
            config.upId = adInfo.getUpId();
            config.useMsaDiskLruCache = adInfo.isUseMsaDiskLruCache();
        }

        return config;
    }

    public String getUpId() {
        return this.upId;
    }
}
