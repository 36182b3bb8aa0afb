/*
 * Keeps a download on/off flag in a PrefsStore named by PREFS_NAME. The store is created lazily by
 * whichever method runs first. Only the exact VALUE_OPEN string counts as on.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;

/**
 * 开关状态存储类
 */
public final class DownloadSwitch {

    private static final String PREFS_NAME = "_mi_ds";
    private static final String KEY_DOWNLOAD_SWITCH = "_mm_ds_sw";
    private static final String VALUE_OPEN = "_mm_open";
    private static final String VALUE_OFF = "_mm_off";

    private static PrefsStore prefs;

    private DownloadSwitch() {

    }

    public static boolean isDownloadSwitchOn() {
        if (null == prefs) {
            prefs = new PrefsStore(PREFS_NAME);
        }
        // VALUE_OFF is passed as the fallback, and any stored string other than VALUE_OPEN also
        // reads as off.
        String value = prefs.getString(KEY_DOWNLOAD_SWITCH, VALUE_OFF);
        if (TextUtils.equals(value, VALUE_OPEN)) {
            return true;
        }
        return false;
    }

    /**
     * 设置开关状态，关闭时移除已存的值
     * @param on 是否打开
     */
    public static void setDownloadSwitch(boolean on) {
        if (null == prefs) {
            prefs = new PrefsStore(PREFS_NAME);
        }
        if (on) {
            prefs.putString(KEY_DOWNLOAD_SWITCH, VALUE_OPEN);
        } else {
            // Turning off removes the key rather than writing VALUE_OFF; the read falls back to
            // its off default either way.
            prefs.remove(KEY_DOWNLOAD_SWITCH);
        }
    }
}
