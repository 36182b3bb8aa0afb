/*
 * Builds the endpoint URLs that the SDK uses for reporting, plugin hot-update lookups, plugin
 * downloads and white-list fetches. The three report URLs sit in mutable fields that start on
 * fixed hosts and can be moved to another domain at runtime, while every other URL is built fresh
 * on each call from the constants. Several getters return templates that still contain a %s
 * placeholder, which the caller fills in.
 */
package com.obrevo.bussiness.config.service.impl;

import com.obrevo.bussiness.config.service.WLCGUrlProtocol;
import com.obrevo.utils.WLCGTAGUtils;

/**
 * Description: 域名配置
 */
public class ObreVoUrlImpl implements WLCGUrlProtocol {
    private static final String OBREVO_CDN_PREFIX = "https://cdn-config.zennorio.example/";
    private static final String OBREVO_UPDATE_ACTION_COLLECT = "/collect/mb/sdk";
    private static final String OBREVO_UPDATE_ACTION_REPORT_URL_TEST = "http://test.zennorio.example" + OBREVO_UPDATE_ACTION_COLLECT;
    private static final String COLLECT_MESSAGE = "/collect/mb/producer";
    private static final String REPORT_CRASH = "/collect/mb/crash_producer";

    //热更新上报默认使用测试地址
    private String mActionReportUrl = OBREVO_UPDATE_ACTION_REPORT_URL_TEST;
    private String mCollectMessageUrl = HOSTURL_OBREVO + COLLECT_MESSAGE;
    private String mReportCrashUrl = HOSTURL_OBREVO + REPORT_CRASH;

    private final String TAG = WLCGTAGUtils.INSTANCE.buildPluginLogTAG("ObreVoUrl");

    @Override
    public String getCollectMessageUrl() {
        return mCollectMessageUrl;
    }

    @Override
    public String getPluginUpdateActionReportUrl() {
        return mActionReportUrl;
    }


    @Override
    public String getPluginVersionListUrl(String flagNewName) {
        // The %s placeholder stays in the result. With flagNewName "abc" it returns
        // OBREVO_CDN_PREFIX + "sdkhot/abc/%s.html".
        return OBREVO_CDN_PREFIX + "sdkhot/" + flagNewName + "/%s.html";
    }

    @Override
    public String getRemotePluginInfoUrl(String pluginId) {
        return GET_CONFIG_URL + "sdkhotfile/" + pluginId + "/%s.html";
    }

    @Override
    public String getReportCrashUrl() {
        return mReportCrashUrl;
    }

    @Override
    public String getSdkWitheUrl(String group) {
        String url = GET_CONFIG_URL + "sdkwhite/" + group + ".html";
        // Appending the current millis makes each call's URL unique. Calls made one millisecond
        // apart give different ts values.
        url += "?ts=" + System.currentTimeMillis();
        return url;
    }

    @Override
    public String getSdkWitheUrlBack(String group) {
        // Same path as getSdkWitheUrl, but on the backup config host.
        String url = GET_CONFIG_URL_BACK + "sdkwhite/" + group + ".html";
        url += "?ts=" + System.currentTimeMillis();
        return url;
    }

    @Override
    public void updatePluginUpdateActionReportUrlDomain(String domain) {
        mActionReportUrl = domain + OBREVO_UPDATE_ACTION_COLLECT;
    }

    @Override
    public void updateReportUrlDomain(String domain) {
        // This moves the collect, crash and hot-update report URLs together, and it overwrites
        // whatever updatePluginUpdateActionReportUrlDomain set before.
        mActionReportUrl = domain + OBREVO_UPDATE_ACTION_COLLECT;
        mCollectMessageUrl = domain + COLLECT_MESSAGE;
        mReportCrashUrl = domain + REPORT_CRASH;
    }

    @Override
    public String getPluginDownloadUrlPrefix(String pluginId) {
        // The result is always the CDN prefix followed by a bare %s, and pluginId does not change
        // it.
        return OBREVO_CDN_PREFIX + "%s";
    }

    @Override
    public String getRemotePluginDownloadUrlPrefix() {
        return GET_CONFIG_URL + "%s";
    }
}
