package com.xiaomi.gamecenter.sdk.onlinelog;

import com.google.gson.Gson;

/**
 * The online log's shared settings: the upload addresses (set by RuntimeLogger.init) and the Gson
 * that writes the upload bodies.
 */
public class LogConfigHolder {
    private static final LogConfigHolder INSTANCE = new LogConfigHolder();

    public volatile LogUrls logUrls;
    public volatile Gson gson;

    public static LogConfigHolder getInstance() {
        return INSTANCE;
    }
}
