/*
 * Stand-in for the maker's analytics SDK (OneTrack) configuration, outside code: the settings the
 * app and SDKs give when they create a tracker.
 */
package com.xiaomi.onetrack;

public class Configuration {
    public final String appId;
    public final String adEventAppId;
    public final String channel;
    public final OneTrack.Mode mode;
    public final boolean international;
    public final boolean useCustomPrivacyPolicy;
    public final boolean exceptionCatcherEnable;
    public final boolean autoTrackActivityAction;
    public final String defaultProcessName;

    private Configuration(Builder b) {
        appId = b.appId;
        adEventAppId = b.adEventAppId;
        channel = b.channel;
        mode = b.mode;
        international = b.international;
        useCustomPrivacyPolicy = b.useCustomPrivacyPolicy;
        exceptionCatcherEnable = b.exceptionCatcherEnable;
        autoTrackActivityAction = b.autoTrackActivityAction;
        defaultProcessName = b.defaultProcessName;
    }

    public static class Builder {
        private String appId;
        private String adEventAppId;
        private String channel;
        private OneTrack.Mode mode = OneTrack.Mode.APP;
        private boolean international;
        private boolean useCustomPrivacyPolicy;
        private boolean exceptionCatcherEnable;
        private boolean autoTrackActivityAction = true;
        private String defaultProcessName;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAdEventAppId(String adEventAppId) {
            this.adEventAppId = adEventAppId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setMode(OneTrack.Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setInternational(boolean international) {
            this.international = international;
            return this;
        }

        public Builder setUseCustomPrivacyPolicy(boolean use) {
            this.useCustomPrivacyPolicy = use;
            return this;
        }

        public Builder setExceptionCatcherEnable(boolean enable) {
            this.exceptionCatcherEnable = enable;
            return this;
        }

        public Builder setAutoTrackActivityAction(boolean enable) {
            this.autoTrackActivityAction = enable;
            return this;
        }

        public Builder setDefaultProcessName(String name) {
            this.defaultProcessName = name;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
