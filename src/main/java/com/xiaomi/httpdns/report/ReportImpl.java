/*
 * Wraps one OneTrack instance that receives the SDK's events. init must run before recordEvent. It
 * builds the instance in SDK mode, takes debug mode from ConfigManager, marks the custom privacy
 * policy accepted and registers common properties: SDK id, account id, SDK version and app
 * version. recordEvent forwards a name and property map and prints any failure instead of throwing
 * it.
 */
package com.xiaomi.httpdns.report;

import android.content.Context;

import com.xiaomi.httpdns.Constant;
import com.xiaomi.httpdns.core.ConfigManager;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 上报具体实现类
 */
public class ReportImpl implements IReport {

    /**
     * Stays null until init runs; recordEvent checks it before each send.
     */
    public OneTrack oneTrack;

    @Override
    public void init(Context context) {
        oneTrack = OneTrack.createInstance(context, new Configuration.Builder()
                .setAppId("YOUR_ONETRACK_APP_ID")
                .setChannel("default")
                .setMode(OneTrack.Mode.SDK)
                .setUseCustomPrivacyPolicy(true)
                .setExceptionCatcherEnable(true)
                .build());

        // ConfigManager must already hold its config, because accountId and versionName are read
        // from it below.
        ConfigManager configManager = ConfigManager.Holder.instance;
        //根据配置设置 debug 模式
        OneTrack.setDebugMode(configManager.isDebugMode());
        //默认同意隐私授权
        oneTrack.setCustomPrivacyPolicyAccepted(true);

        //设置公共参数
        try {
            Map<String, Object> properties = new HashMap<>();

            properties.put("mi_dns_ac", "httpMiDns");
            properties.put("mi_dns_track_id", Constant.SDK_UUID);
            properties.put("mi_dns_id", configManager.config.accountId);
            properties.put("mi_dns_sdk_version", "internal-1.0.170-snapshot");
            properties.put("mi_dns_business_version", configManager.config.versionName);
            // Any failure while building or registering these properties is printed and swallowed,
            // so init still returns with a usable instance.
            oneTrack.setCommonProperty(properties);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void recordEvent(String eventName, Map<String, Object> properties) {
        try {
            // The exception is caught just below, so an event recorded before init is printed and
            // dropped, not thrown to the caller.
            if (oneTrack == null) {
                throw new Exception("oneTrack has not init");
            }
            oneTrack.track(eventName, properties);
        } catch (Throwable e) {
            e.printStackTrace();
            Objects.requireNonNull(e.getMessage());
        }
    }
}
