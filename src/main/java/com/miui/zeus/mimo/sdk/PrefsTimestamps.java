/*
 * Stores three last-happened timestamps as longs in a PrefsStore named "mimo-prefs". The store is
 * created on first use. Each getter passes 0 as the default, so a value that was never set reads
 * as 0.
 */
package com.miui.zeus.mimo.sdk;

public final class PrefsTimestamps {
    public static final String TAG = "b1";

    private static final String PREFS_NAME = "mimo-prefs";

    private static final String KEY_LAST_TRACK_INSTALLED_APP_LIST_TIME = "key_last_track_installed_app_list_time";
    private static final String KEY_LAST_REWARD_AD_SHOW_TIME = "key_last_reward_ad_show_time";
    private static final String KEY_LAST_INTERSTITIAL_AD_SHOW_TIME = "key_last_interstitial_ad_show_time";

    private static PrefsStore prefs;

    /**
     * The shared store is created lazily by whichever accessor runs first.
     */
    private static PrefsStore getPrefs() {
        if (null == prefs) {
            prefs = new PrefsStore(PREFS_NAME);
        }
        return prefs;
    }

    public static long getLastTrackInstalledAppListTime() {
        return getPrefs().getLong(KEY_LAST_TRACK_INSTALLED_APP_LIST_TIME, 0L);
    }

    public static void setLastTrackInstalledAppListTime(long time) {
        getPrefs().putLong(KEY_LAST_TRACK_INSTALLED_APP_LIST_TIME, time);
    }

    public static long getLastInterstitialAdShowTime() {
        return getPrefs().getLong(KEY_LAST_INTERSTITIAL_AD_SHOW_TIME, 0L);
    }

    public static void setLastInterstitialAdShowTime(long time) {
        getPrefs().putLong(KEY_LAST_INTERSTITIAL_AD_SHOW_TIME, time);
    }

    public static long getLastRewardAdShowTime() {
        return getPrefs().getLong(KEY_LAST_REWARD_AD_SHOW_TIME, 0L);
    }

    public static void setLastRewardAdShowTime(long time) {
        getPrefs().putLong(KEY_LAST_REWARD_AD_SHOW_TIME, time);
    }
}
