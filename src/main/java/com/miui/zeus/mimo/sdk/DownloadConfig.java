/*
 * Names the cache and download directories and caps the cache size.
 */
package com.miui.zeus.mimo.sdk;

public class DownloadConfig {

    public static final String CACHE_DIR_NAME = "mimo_res";
    /**
     * The int product 524,288,000 fits below 2^31, so it does not overflow before being widened to
     * long.
     */
    public static final long MAX_CACHE_SIZE = 500 * 1024 * 1024;//500M

    public static final String DOWNLOAD_DIR_NAME = "mimoDownload";
}
