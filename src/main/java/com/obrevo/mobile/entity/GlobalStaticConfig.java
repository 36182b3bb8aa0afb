/*
 * Holds the client-wide settings as a tree of plain objects shaped for Gson: one nested static
 * class per JSON section, with @SerializedName binding each Java field to its key. When Gson
 * builds the object from JSON, it fills the public fields directly. Callers then read them either
 * through the fields or through getters that return them unchanged. The nested classes share no
 * state with one another; each is reached only through its field on the outer object. Any key
 * missing from the JSON leaves its field at the Java default, so a section may be null and its
 * numbers 0 or its flags false.
 */
package com.obrevo.mobile.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level object with fifteen section fields. The getters and setters only read or replace the
 * reference, so a section returned by a getter is the same object stored here, and changes made
 * through it are seen by every holder of this config.
 */
public class GlobalStaticConfig {

    @SerializedName("container_config")
    public ContainerConfig containerConfig;
    @SerializedName("crash_config")
    public CrashConfig crashConfig;
    @SerializedName("host_url")
    public HostUrl hostUrl;
    /**
     * The bandwidth settings are split across two sections: this object holds timing and size
     * numbers, while HostUrl holds bandwidth_url and bandwidth_backup_url.
     */
    @SerializedName("bandwidth")
    public Bandwidth bandwidth;
    /**
     * The key is spelled "device_H265" with a capital H, and Gson matches keys case-sensitively,
     * so a document using "device_h265" would leave this field null.
     */
    @SerializedName("device_H265")
    public DeviceH265 deviceH265;
    @SerializedName("decode")
    public Decode decode;
    @SerializedName("network_unit_config")
    public NetworkUnitConfig networkUnitConfig;
    @SerializedName("telecom_config")
    public TelecomConfig telecomConfig;
    @SerializedName("tenant_config")
    public TenantConfig tenantConfig;
    @SerializedName("audio")
    public Audio audio;
    @SerializedName("report")
    public Report report;
    @SerializedName("connect_server")
    public ConnectServer connectServer;
    @SerializedName("download_with_play")
    public DownloadWithPlay downloadWithPlay;
    @SerializedName("game_server")
    public GameServer gameServer;

    @SerializedName("jssdk")
    public Jssdk jssdk;

    /**
     * The getters return the stored reference with no copy and no null check, so callers must
     * handle a missing section themselves.
     */
    public ContainerConfig getContainerConfig() {
        return containerConfig;
    }

    public CrashConfig getCrashConfig() {
        return crashConfig;
    }

    public HostUrl getHostUrl() {
        return hostUrl;
    }

    public Bandwidth getBandwidth() {
        return bandwidth;
    }

    public DeviceH265 getDeviceH265() {
        return deviceH265;
    }

    public Decode getDecode() {
        return decode;
    }

    public NetworkUnitConfig getNetworkUnitConfig() {
        return networkUnitConfig;
    }

    public TelecomConfig getTelecomConfig() {
        return telecomConfig;
    }

    public TenantConfig getTenantConfig() {
        return tenantConfig;
    }

    public Audio getAudio() {
        return audio;
    }

    public Report getReport() {
        return report;
    }

    public ConnectServer getConnectServer() {
        return connectServer;
    }

    public DownloadWithPlay getDownloadWithPlay() {
        return downloadWithPlay;
    }

    public GameServer getGameServer() {
        return gameServer;
    }

    public Jssdk getJssdk() {
        return jssdk;
    }

    /**
     * The setters replace a whole section reference and accept null, which then comes back out of
     * the matching getter and prints as null in toString.
     */
    public void setContainerConfig(ContainerConfig containerConfig) {
        this.containerConfig = containerConfig;
    }

    public void setCrashConfig(CrashConfig crashConfig) {
        this.crashConfig = crashConfig;
    }

    public void setHostUrl(HostUrl hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void setBandwidth(Bandwidth bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setDeviceH265(DeviceH265 deviceH265) {
        this.deviceH265 = deviceH265;
    }

    public void setDecode(Decode decode) {
        this.decode = decode;
    }

    public void setNetworkUnitConfig(NetworkUnitConfig networkUnitConfig) {
        this.networkUnitConfig = networkUnitConfig;
    }

    public void setTelecomConfig(TelecomConfig telecomConfig) {
        this.telecomConfig = telecomConfig;
    }

    public void setTenantConfig(TenantConfig tenantConfig) {
        this.tenantConfig = tenantConfig;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    public void setConnectServer(ConnectServer connectServer) {
        this.connectServer = connectServer;
    }

    public void setDownloadWithPlay(DownloadWithPlay downloadWithPlay) {
        this.downloadWithPlay = downloadWithPlay;
    }

    public void setGameServer(GameServer gameServer) {
        this.gameServer = gameServer;
    }

    public void setJssdk(Jssdk jssdk) {
        this.jssdk = jssdk;
    }

    @Override
    public String toString() {
        // Builds a one-line dump by string concatenation, with each section contributing its own
        // toString. A null section appears as the word null instead of throwing, so this works on
        // a partly filled config.
        return "GlobalStaticConfig{" +
                "containerConfig=" + containerConfig +
                ", crashConfig=" + crashConfig +
                ", hostUrl=" + hostUrl +
                ", bandwidth=" + bandwidth +
                ", deviceH265=" + deviceH265 +
                ", decode=" + decode +
                ", networkUnitConfig=" + networkUnitConfig +
                ", telecomConfig=" + telecomConfig +
                ", tenantConfig=" + tenantConfig +
                ", audio=" + audio +
                ", report=" + report +
                ", connectServer=" + connectServer +
                ", downloadWithPlay=" + downloadWithPlay +
                ", gameServer=" + gameServer +
                ", jssdk=" + jssdk +
                '}';
    }

    /**
     * Wraps a single flag under the key "autoUpdate", which, unlike the other keys in this file,
     * is camel case with no underscore; when the key is absent the flag reads as false.
     */
    public static class ContainerConfig {
        @SerializedName("autoUpdate")
        public boolean autoUpdate;

        public boolean isAutoUpdate() {
            return autoUpdate;
        }

        public void setAutoUpdate(boolean autoUpdate) {
            this.autoUpdate = autoUpdate;
        }

        @Override
        public String toString() {
            return "ContainerConfig{" +
                    "autoUpdate=" + autoUpdate +
                    '}';
        }
    }

    /**
     * Pairs a domain string with an on/off flag. A missing crash_report_enable reads as false and
     * a missing crash_init_domain as null, so the domain can be null even when the flag is true.
     */
    public static class CrashConfig {
        @SerializedName("crash_init_domain")
        public String crashInitDomain;
        @SerializedName("crash_report_enable")
        public boolean crashReportEnable;

        public String getCrashInitDomain() {
            return crashInitDomain;
        }

        public boolean isCrashReportEnable() {
            return crashReportEnable;
        }

        public void setCrashInitDomain(String crashInitDomain) {
            this.crashInitDomain = crashInitDomain;
        }

        public void setCrashReportEnable(boolean crashReportEnable) {
            this.crashReportEnable = crashReportEnable;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes in the dump, so an empty string shows as
            // '' while a null one shows as 'null'.
            return "CrashConfig{" +
                    "crashInitDomain='" + crashInitDomain + '\'' +
                    ", crashReportEnable=" + crashReportEnable +
                    '}';
        }
    }

    /**
     * Holds five endpoint strings: a report domain, plus ping and bandwidth URLs that each come
     * with a backup entry. Each one is null when its key is missing, and nothing here checks that
     * a value is a well-formed URL.
     */
    public static class HostUrl {
        @SerializedName("report_domain")
        public String reportDomain;
        @SerializedName("ping_url")
        public String pingUrl;
        @SerializedName("ping_backup_url")
        public String pingBackupUrl;
        @SerializedName("bandwidth_url")
        public String bandwidthUrl;
        @SerializedName("bandwidth_backup_url")
        public String bandwidthBackupUrl;

        public String getReportDomain() {
            return reportDomain;
        }

        public String getPingUrl() {
            return pingUrl;
        }

        public String getPingBackupUrl() {
            return pingBackupUrl;
        }

        public String getBandwidthUrl() {
            return bandwidthUrl;
        }

        public String getBandwidthBackupUrl() {
            return bandwidthBackupUrl;
        }

        public void setReportDomain(String reportDomain) {
            this.reportDomain = reportDomain;
        }

        public void setPingUrl(String pingUrl) {
            this.pingUrl = pingUrl;
        }

        public void setPingBackupUrl(String pingBackupUrl) {
            this.pingBackupUrl = pingBackupUrl;
        }

        public void setBandwidthUrl(String bandwidthUrl) {
            this.bandwidthUrl = bandwidthUrl;
        }

        public void setBandwidthBackupUrl(String bandwidthBackupUrl) {
            this.bandwidthBackupUrl = bandwidthBackupUrl;
        }

        @Override
        public String toString() {
            return "HostUrl{" +
                    "reportDomain='" + reportDomain + '\'' +
                    ", pingUrl='" + pingUrl + '\'' +
                    ", pingBackupUrl='" + pingBackupUrl + '\'' +
                    ", bandwidthUrl='" + bandwidthUrl + '\'' +
                    ", bandwidthBackupUrl='" + bandwidthBackupUrl + '\'' +
                    '}';
        }
    }


    /**
     * All five values are plain ints with no range checks, so 0 stands for both an absent key and
     * an explicit zero, and any negative number from the JSON is stored as is.
     */
    public static class Bandwidth {
        @SerializedName("ping_time_out")
        public int pingTimeOut;
        /**
         * The JSON key is read exactly as "ping_cout"; changing the annotation to any other
         * spelling would stop this value being picked up from documents that use this key.
         */
        @SerializedName("ping_cout")
        public int pingCout;
        @SerializedName("switch_bandwidth_interval")
        public int switchBandwidthInterval;
        @SerializedName("bandwidth_read_timeout")
        public int bandwidthReadTimeout;
        @SerializedName("bandwidth_max_data")
        public int bandwidthMaxData;

        public int getPingTimeOut() {
            return pingTimeOut;
        }

        public int getPingCout() {
            return pingCout;
        }

        public int getSwitchBandwidthInterval() {
            return switchBandwidthInterval;
        }

        public int getBandwidthReadTimeout() {
            return bandwidthReadTimeout;
        }

        public int getBandwidthMaxData() {
            return bandwidthMaxData;
        }

        public void setPingTimeOut(int pingTimeOut) {
            this.pingTimeOut = pingTimeOut;
        }

        public void setPingCout(int pingCout) {
            this.pingCout = pingCout;
        }

        public void setSwitchBandwidthInterval(int switchBandwidthInterval) {
            this.switchBandwidthInterval = switchBandwidthInterval;
        }

        public void setBandwidthReadTimeout(int bandwidthReadTimeout) {
            this.bandwidthReadTimeout = bandwidthReadTimeout;
        }

        public void setBandwidthMaxData(int bandwidthMaxData) {
            this.bandwidthMaxData = bandwidthMaxData;
        }

        @Override
        public String toString() {
            return "Bandwidth{" +
                    "pingTimeOut=" + pingTimeOut +
                    ", pingCout=" + pingCout +
                    ", switchBandwidthInterval=" + switchBandwidthInterval +
                    ", bandwidthReadTimeout=" + bandwidthReadTimeout +
                    ", bandwidthMaxData=" + bandwidthMaxData +
                    '}';
        }
    }

    /**
     * Three integer thresholds, each 0 when missing. Because they are ints, a JSON value such as
     * 2.5 makes Gson fail the parse rather than round it.
     */
    public static class DeviceH265 {
        @SerializedName("min_decode_frame_num")
        public int minDecodeFrameNum;
        @SerializedName("min_decode_60fps_num")
        public int minDecode60fpsNum;
        @SerializedName("test_cached_seconds")
        public int testCachedSeconds;

        public int getMinDecodeFrameNum() {
            return minDecodeFrameNum;
        }

        public int getMinDecode60fpsNum() {
            return minDecode60fpsNum;
        }

        public int getTestCachedSeconds() {
            return testCachedSeconds;
        }

        public void setMinDecodeFrameNum(int minDecodeFrameNum) {
            this.minDecodeFrameNum = minDecodeFrameNum;
        }

        public void setMinDecode60fpsNum(int minDecode60fpsNum) {
            this.minDecode60fpsNum = minDecode60fpsNum;
        }

        public void setTestCachedSeconds(int testCachedSeconds) {
            this.testCachedSeconds = testCachedSeconds;
        }

        @Override
        public String toString() {
            return "DeviceH265{" +
                    "minDecodeFrameNum=" + minDecodeFrameNum +
                    ", minDecode60fpsNum=" + minDecode60fpsNum +
                    ", testCachedSeconds=" + testCachedSeconds +
                    '}';
        }
    }

    /**
     * Mixes four boolean switches with two integers. Each switch is off unless the JSON sets it to
     * true, so an empty decode object {} gives false, false, false, false, 0, 0.
     */
    public static class Decode {
        @SerializedName("force_use_H264")
        public boolean forceUseH264;
        @SerializedName("force_use_opengl")
        public boolean forceUseOpengl;
        @SerializedName("use_1080p")
        public boolean use1080p;
        @SerializedName("huawei_low_delay")
        public boolean huaweiLowDelay;
        /**
         * A missing buffer_queue_max_size yields 0, so any reader that uses this as a size bound
         * receives zero rather than a fallback.
         */
        @SerializedName("buffer_queue_max_size")
        public int bufferQueueMaxSize;
        /**
         * A bare int with no enum and no bounds, so whatever number the JSON holds comes back
         * unchanged from getWebRenderMethod.
         */
        @SerializedName("web_render_method")
        public int webRenderMethod;

        public boolean isForceUseH264() {
            return forceUseH264;
        }

        public boolean isForceUseOpengl() {
            return forceUseOpengl;
        }

        public boolean isUse1080p() {
            return use1080p;
        }

        public boolean isHuaweiLowDelay() {
            return huaweiLowDelay;
        }

        public int getBufferQueueMaxSize() {
            return bufferQueueMaxSize;
        }

        public int getWebRenderMethod() {
            return webRenderMethod;
        }

        public void setForceUseH264(boolean forceUseH264) {
            this.forceUseH264 = forceUseH264;
        }

        public void setForceUseOpengl(boolean forceUseOpengl) {
            this.forceUseOpengl = forceUseOpengl;
        }

        public void setUse1080p(boolean use1080p) {
            this.use1080p = use1080p;
        }

        public void setHuaweiLowDelay(boolean huaweiLowDelay) {
            this.huaweiLowDelay = huaweiLowDelay;
        }

        public void setBufferQueueMaxSize(int bufferQueueMaxSize) {
            this.bufferQueueMaxSize = bufferQueueMaxSize;
        }

        public void setWebRenderMethod(int webRenderMethod) {
            this.webRenderMethod = webRenderMethod;
        }

        @Override
        public String toString() {
            return "Decode{" +
                    "forceUseH264=" + forceUseH264 +
                    ", forceUseOpengl=" + forceUseOpengl +
                    ", use1080p=" + use1080p +
                    ", huaweiLowDelay=" + huaweiLowDelay +
                    ", bufferQueueMaxSize=" + bufferQueueMaxSize +
                    ", webRenderMethod=" + webRenderMethod +
                    '}';
        }

    }

    /**
     * Pairs an integer maximum with a double weight for rtt and for plr. The weights keep a
     * fraction such as 0.6, and a whole-number JSON value such as 1 is read as 1.0.
     */
    public static class NetworkUnitConfig {
        @SerializedName("rtt_max")
        public int rttMax;
        @SerializedName("rtt_weight")
        public double rttWeight;
        @SerializedName("plr_max")
        public int plrMax;
        @SerializedName("plr_weight")
        public double plrWeight;

        public int getRttMax() {
            return rttMax;
        }

        public double getRttWeight() {
            return rttWeight;
        }

        public int getPlrMax() {
            return plrMax;
        }

        public double getPlrWeight() {
            return plrWeight;
        }

        public void setRttMax(int rttMax) {
            this.rttMax = rttMax;
        }

        public void setRttWeight(double rttWeight) {
            this.rttWeight = rttWeight;
        }

        public void setPlrMax(int plrMax) {
            this.plrMax = plrMax;
        }

        public void setPlrWeight(double plrWeight) {
            this.plrWeight = plrWeight;
        }

        @Override
        public String toString() {
            return "NetworkUnitConfig{" +
                    "rttMax=" + rttMax +
                    ", rttWeight=" + rttWeight +
                    ", plrMax=" + plrMax +
                    ", plrWeight=" + plrWeight +
                    '}';
        }
    }

    /**
     * Three ints for the telecom section. The Java fields keep the get prefix of their keys, which
     * is why the accessors read getGetTelecomRetryCount and getGetTelecomRetryDelayMills. A
     * missing retry count is read as 0.
     */
    public static class TelecomConfig {
        @SerializedName("switch_telecom_ping_max")
        public int switchTelecomPingMax;
        @SerializedName("get_telecom_retry_count")
        public int getTelecomRetryCount;
        @SerializedName("get_telecom_retry_delay_mills")
        public int getTelecomRetryDelayMills;

        public int getSwitchTelecomPingMax() {
            return switchTelecomPingMax;
        }

        public int getGetTelecomRetryCount() {
            return getTelecomRetryCount;
        }

        public int getGetTelecomRetryDelayMills() {
            return getTelecomRetryDelayMills;
        }

        public void setSwitchTelecomPingMax(int switchTelecomPingMax) {
            this.switchTelecomPingMax = switchTelecomPingMax;
        }

        public void setGetTelecomRetryCount(int getTelecomRetryCount) {
            this.getTelecomRetryCount = getTelecomRetryCount;
        }

        public void setGetTelecomRetryDelayMills(int getTelecomRetryDelayMills) {
            this.getTelecomRetryDelayMills = getTelecomRetryDelayMills;
        }

        @Override
        public String toString() {
            return "TelecomConfig{" +
                    "switchTelecomPingMax=" + switchTelecomPingMax +
                    ", getTelecomRetryCount=" + getTelecomRetryCount +
                    ", getTelecomRetryDelayMills=" + getTelecomRetryDelayMills +
                    '}';
        }
    }

    /**
     * Holds two ints under tenant_config. getGetConfigDelayMills has the same doubled get prefix
     * because its field is named after the key get_config_delay_mills.
     */
    public static class TenantConfig {
        @SerializedName("get_config_delay_mills")
        public int getConfigDelayMills;
        @SerializedName("bitrate")
        public int bitrate;

        public int getGetConfigDelayMills() {
            return getConfigDelayMills;
        }

        public int getBitrate() {
            return bitrate;
        }

        public void setGetConfigDelayMills(int getConfigDelayMills) {
            this.getConfigDelayMills = getConfigDelayMills;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        @Override
        public String toString() {
            return "TenantConfig{" +
                    "getConfigDelayMills=" + getConfigDelayMills +
                    ", bitrate=" + bitrate +
                    '}';
        }
    }

    /**
     * A single int read from cache_file_size_byte. A JSON number above Integer.MAX_VALUE
     * (2147483647) makes Gson fail the parse instead of truncating it.
     */
    public static class Audio {
        @SerializedName("cache_file_size_byte")
        public int cacheFileSizeByte;

        public int getCacheFileSizeByte() {
            return cacheFileSizeByte;
        }

        public void setCacheFileSizeByte(int cacheFileSizeByte) {
            this.cacheFileSizeByte = cacheFileSizeByte;
        }

        @Override
        public String toString() {
            return "Audio{" +
                    "cacheFileSizeByte=" + cacheFileSizeByte +
                    '}';
        }
    }

    /**
     * Two ints, both 0 when missing. Nothing here rejects a zero or negative msgReportInterval, so
     * any reader that schedules or divides by it gets the raw value.
     */
    public static class Report {
        @SerializedName("detail_max_cache")
        public int detailMaxCache;
        @SerializedName("msg_report_interval")
        public int msgReportInterval;

        public int getDetailMaxCache() {
            return detailMaxCache;
        }

        public int getMsgReportInterval() {
            return msgReportInterval;
        }

        public void setDetailMaxCache(int detailMaxCache) {
            this.detailMaxCache = detailMaxCache;
        }

        public void setMsgReportInterval(int msgReportInterval) {
            this.msgReportInterval = msgReportInterval;
        }

        @Override
        public String toString() {
            return "Report{" +
                    "detailMaxCache=" + detailMaxCache +
                    ", msgReportInterval=" + msgReportInterval +
                    '}';
        }
    }

    /**
     * Two timeouts held as ints. A missing key yields 0 rather than a fallback value, and the
     * numbers pass through unchecked.
     */
    public static class ConnectServer {
        @SerializedName("auth_time_out")
        public int authTimeOut;
        @SerializedName("connect_time_out")
        public int connectTimeOut;

        public int getAuthTimeOut() {
            return authTimeOut;
        }

        public int getConnectTimeOut() {
            return connectTimeOut;
        }

        public void setAuthTimeOut(int authTimeOut) {
            this.authTimeOut = authTimeOut;
        }

        public void setConnectTimeOut(int connectTimeOut) {
            this.connectTimeOut = connectTimeOut;
        }

        @Override
        public String toString() {
            return "ConnectServer{" +
                    "authTimeOut=" + authTimeOut +
                    ", connectTimeOut=" + connectTimeOut +
                    '}';
        }
    }

    /**
     * The largest section, with seven fields. testIntervalMills, fluctuationPassedCount and maxPlr
     * are ints and must be whole numbers in the JSON. The four double fields accept fractions such
     * as 0.8 and turn a whole JSON value such as 2 into 2.0.
     */
    public static class DownloadWithPlay {

        @SerializedName("test_interval_mills")
        public int testIntervalMills;
        /**
         * A double, so a range such as 0.15 keeps its fraction, unlike the neighbouring
         * fluctuationPassedCount, which must be whole.
         */
        @SerializedName("fluctuation_passed_range")
        public double fluctuationPassedRange;
        @SerializedName("fluctuation_passed_count")
        public int fluctuationPassedCount;
        @SerializedName("bitrate_max_rate")
        public double bitrateMaxRate;
        @SerializedName("slow_up_rate")
        public double slowUpRate;
        @SerializedName("max_plr")
        public int maxPlr;
        @SerializedName("other_app_rate")
        public double otherAppRate;

        public int getTestIntervalMills() {
            return testIntervalMills;
        }

        public double getFluctuationPassedRange() {
            return fluctuationPassedRange;
        }

        public int getFluctuationPassedCount() {
            return fluctuationPassedCount;
        }

        public double getBitrateMaxRate() {
            return bitrateMaxRate;
        }

        public double getSlowUpRate() {
            return slowUpRate;
        }

        public int getMaxPlr() {
            return maxPlr;
        }

        public double getOtherAppRate() {
            return otherAppRate;
        }

        public void setTestIntervalMills(int testIntervalMills) {
            this.testIntervalMills = testIntervalMills;
        }

        public void setFluctuationPassedRange(double fluctuationPassedRange) {
            this.fluctuationPassedRange = fluctuationPassedRange;
        }

        public void setFluctuationPassedCount(int fluctuationPassedCount) {
            this.fluctuationPassedCount = fluctuationPassedCount;
        }

        public void setBitrateMaxRate(double bitrateMaxRate) {
            this.bitrateMaxRate = bitrateMaxRate;
        }

        public void setSlowUpRate(double slowUpRate) {
            this.slowUpRate = slowUpRate;
        }

        public void setMaxPlr(int maxPlr) {
            this.maxPlr = maxPlr;
        }

        public void setOtherAppRate(double otherAppRate) {
            this.otherAppRate = otherAppRate;
        }

        @Override
        public String toString() {
            return "DownloadWithPlay{" +
                    "testIntervalMills=" + testIntervalMills +
                    ", fluctuationPassedRange=" + fluctuationPassedRange +
                    ", fluctuationPassedCount=" + fluctuationPassedCount +
                    ", bitrateMaxRate=" + bitrateMaxRate +
                    ", slowUpRate=" + slowUpRate +
                    ", maxPlr=" + maxPlr +
                    ", otherAppRate=" + otherAppRate +
                    '}';
        }
    }

    /**
     * If game_server is absent, getGameServer on the outer object returns null, and calling
     * isUseProtocolV2 on that result throws a NullPointerException. If the section is present but
     * the key is missing, the flag reads as false.
     */
    public static class GameServer {
        @SerializedName("use_protocol_v2")
        public boolean useProtocolV2;
        /**
         * An int selector with no named constants in this class, so any integer from the JSON,
         * including one no reader handles, is stored unchanged.
         */
        @SerializedName("bitrate_strategy")
        public int bitrateStrategy;
        @SerializedName("send_game_data_max")
        public int sendGameDataMax;

        public int getBitrateStrategy() {
            return bitrateStrategy;
        }

        public int getSendGameDataMax() {
            return sendGameDataMax;
        }

        public boolean isUseProtocolV2() {
            return useProtocolV2;
        }

        public void setBitrateStrategy(int bitrateStrategy) {
            this.bitrateStrategy = bitrateStrategy;
        }

        public void setSendGameDataMax(int sendGameDataMax) {
            this.sendGameDataMax = sendGameDataMax;
        }

        public void setUseProtocolV2(boolean useProtocolV2) {
            this.useProtocolV2 = useProtocolV2;
        }

        @Override
        public String toString() {
            return "GameServer{" +
                    "useProtocolV2=" + useProtocolV2 +
                    ", bitrateStrategy=" + bitrateStrategy +
                    '}';
        }
    }

    /**
     * Holds one string from the jssdk section, which is null when signal_domain is absent.
     */
    public static class Jssdk {
        @SerializedName("signal_domain")
        public String signalDomain;

        public String getSignalDomain() {
            return signalDomain;
        }

        public void setSignalDomain(String signalDomain) {
            this.signalDomain = signalDomain;
        }

        @Override
        public String toString() {
            return "Jssdk{" +
                    "signalDomain='" + signalDomain + '\'' +
                    '}';
        }
    }
}
