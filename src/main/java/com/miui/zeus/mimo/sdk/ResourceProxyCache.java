/*
 * A single process-wide ProxyCache that joins a disk cache, opened in the mimo_res cache directory
 * with a 500 MB limit, to a FileDownloader. init builds it once; getInstance then hands it out.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

/**
 * 缓存代理类
 */
public class ResourceProxyCache extends ProxyCache {

    private static volatile ResourceProxyCache instance;//单例模式

    /**
     * 实行私有化构造方法
     */
    private ResourceProxyCache(ConfigProvider config ,BaseDownloader downloader) {
        super(config,downloader );
    }

    /**
     * init must run before getInstance, which returns null until then; later calls find the
     * instance set and do nothing.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (ResourceProxyCache.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    // data cache store
                    ConfigProvider cacheStore = DiskCacheStore.open(StorageUtils.getCacheDir(context, DownloadConfig.CACHE_DIR_NAME), DownloadConfig.MAX_CACHE_SIZE);
                    // cache downloader
                    BaseDownloader downLoader = new FileDownloader(context);

                    instance = new ResourceProxyCache(cacheStore, downLoader );
                }
            }
        }
    }

    public static ResourceProxyCache getInstance() {
        return instance;
    }
}
