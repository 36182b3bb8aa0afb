/*
 * Turns ad, URL, generic, crash and installed-app events into calls on a list of reporters that
 * getReporters builds. The ad, URL and generic helpers all pass into dispatchEvent and set any
 * field they lack to null. Crash text and installed-app data skip dispatchEvent and go to each
 * reporter's info and list calls under fixed keys.
 */
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.server.http.URLParser;

import java.util.ArrayList;
import java.util.List;

public class EventReporter {
    /**
     * Same as reportAdEventWithExtra with no extra payload.
     */
    public static void reportAdEvent(BaseAdInfo baseAdInfo, String action, String actionExt, long cid) {
        reportAdEventWithExtra(baseAdInfo, action, actionExt, cid, null);
    }

    public static void reportInstalledApps(String installedAppInfo) {
        List<Reporter> reporters = getReporters();
        for (Reporter reporter : reporters) {
            reporter.reportList("APP_INSTALLED_LIST", installedAppInfo);
        }
    }

    /**
     * Takes the up id, the ad id as a string, the first asset URL and the ad config from the ad.
     * With a null ad all four stay null and the event is still dispatched.
     */
    public static void reportAdEventWithExtra(BaseAdInfo baseAdInfo, String action, String actionExt, long cid, String extra) {
        String upId = null;
        String adId = null;
        URLParser.AdConfig adConfig = null;
        String assetUrl = null;

        if (baseAdInfo != null) {
            upId = baseAdInfo.getUpId();
            adId = String.valueOf(baseAdInfo.getId());
            assetUrl = baseAdInfo.getFirstAssetUrl();
            adConfig = baseAdInfo.getAdConfig();
        }

        dispatchEvent(upId, adId, adConfig, action, actionExt, assetUrl, cid, extra);
    }

    public static void reportUrlEvent(String upId, URLParser.AdConfig adConfig, String action, String actionExt, long cid, String extra) {
        // Reports an event tied to a slot but not to one ad, so the ad id and asset URL are sent
        // as null.
        dispatchEvent(upId, null, adConfig, action, actionExt, null, cid, extra);
    }

    public static void reportUrlEventBasic(String upId, URLParser.AdConfig adConfig, String action, long cid) {
        dispatchEvent(upId, null, adConfig, action, null, null, cid, null);
    }

    public static void dispatchEvent(String upId, String adId, URLParser.AdConfig adConfig,
                                     String action, String actionExt,  String assetUrl,
                                     long cid, String extra) {
        List<Reporter> reporters = getReporters();
        for (Reporter reporter : reporters) {
            reporter.report(upId, adId, adConfig, action, actionExt, assetUrl, cid, extra);
        }
    }

    public static void reportEvent(String action, String actionExt, long cid) {
        dispatchEvent(null, null, null, action, actionExt, null, cid, null);
    }

    public static void reportCrash(String crash) {
        List<Reporter> reporters = getReporters();
        for (Reporter reporter : reporters) {
            reporter.reportInfo("CRASH_INFO", crash);
        }
    }

    /**
     * Builds a new list on each call, so callers never share one list; it always holds exactly one
     * entry.
     */
    private static List<Reporter> getReporters() {
        List<Reporter> reporterList = new ArrayList<>();
        reporterList.add(OneTrackTracker.getInstance());
        return reporterList;
    }
}
