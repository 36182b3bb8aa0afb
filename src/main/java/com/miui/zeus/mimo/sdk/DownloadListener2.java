/*
 * Callback for one download that ends either in success, carrying the result's cache key
 * configuration, or in failure with an error code such as the negative constants here.
 */
package com.miui.zeus.mimo.sdk;

import androidx.annotation.NonNull;

public interface DownloadListener2 {

    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_CANCELLED = -2;
    public static final int ERROR_TIMEOUT = -3;

    void onDownloadSucceeded(String logFlag, @NonNull CacheKeyConfig cacheKeyConfig);

    void onDownloadFailed(String logFlag, int errorCode);

}
