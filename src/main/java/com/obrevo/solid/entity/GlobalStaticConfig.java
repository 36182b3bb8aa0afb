/*
 * Holds the app-wide static configuration that Gson builds from one JSON object. Each top-level
 * key, such as container_config or host_url, maps through @SerializedName to a field holding one
 * of the static nested classes below, and each of those maps its own keys to primitive, double or
 * String fields. At load, Gson creates every object through its implicit no-argument constructor
 * and fills the fields reflectively; callers then read a section through its getter and that
 * section's values through its own getters. The setters only overwrite one field each, and the
 * toString methods join field values into one line of text.
 */
package com.obrevo.solid.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Keeps this class and its members through code shrinking, so Gson's reflective lookup of the
 * annotated fields still finds them. The nested classes carry no such annotation of their own.
 */
@Keep
public class GlobalStaticConfig {

    @SerializedName("container_config")
    private ContainerConfig containerConfig;

    @SerializedName("crash_config")
    private CrashConfig crashConfig;

    @SerializedName("host_url")
    private HostUrl hostUrl;

    @SerializedName("bandwidth")
    private Bandwidth bandwidth;

    /**
     * Key matching is case-sensitive, so "device_H265" must keep its capital H for this section to
     * be read.
     */
    @SerializedName("device_H265")
    private DeviceH265 deviceH265;

    @SerializedName("decode")
    private Decode decode;

    @SerializedName("network_unit_config")
    private NetworkUnitConfig networkUnitConfig;

    @SerializedName("telecom_config")
    private TelecomConfig telecomConfig;

    @SerializedName("tenant_config")
    private TenantConfig tenantConfig;

    @SerializedName("audio")
    private Audio audio;

    @SerializedName("report")
    private Report report;

    @SerializedName("connect_server")
    private ConnectServer connectServer;

    @SerializedName("download_with_play")
    private DownloadWithPlay downloadWithPlay;

    @SerializedName("game_server")
    private GameServer gameServer;

    @SerializedName("ime_config")
    private ImeConfig imeConfig;

    /**
     * Each section getter returns the object Gson stored, or null when that section was missing
     * from the JSON. For example, getAudio().getCacheFileSizeByte() throws NullPointerException if
     * the JSON had no "audio" key, so check the section before reading inside it.
     */
    public Audio getAudio() {
        return audio;
    }

    public Bandwidth getBandwidth() {
        return bandwidth;
    }

    public ConnectServer getConnectServer() {
        return connectServer;
    }

    public ContainerConfig getContainerConfig() {
        return containerConfig;
    }

    public CrashConfig getCrashConfig() {
        return crashConfig;
    }

    public Decode getDecode() {
        return decode;
    }

    public DeviceH265 getDeviceH265() {
        return deviceH265;
    }

    public DownloadWithPlay getDownloadWithPlay() {
        return downloadWithPlay;
    }

    public GameServer getGameServer() {
        return gameServer;
    }

    public HostUrl getHostUrl() {
        return hostUrl;
    }

    public ImeConfig getImeConfig() {
        return imeConfig;
    }

    public NetworkUnitConfig getNetworkUnitConfig() {
        return networkUnitConfig;
    }

    public Report getReport() {
        return report;
    }

    public TelecomConfig getTelecomConfig() {
        return telecomConfig;
    }

    public TenantConfig getTenantConfig() {
        return tenantConfig;
    }

    /**
     * Setters replace a whole section object and are how a config is built or patched in code.
     * Passing null makes the matching getter return null, just as if the key had been missing from
     * the JSON.
     */
    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setBandwidth(Bandwidth bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setConnectServer(ConnectServer connectServer) {
        this.connectServer = connectServer;
    }

    public void setContainerConfig(ContainerConfig containerConfig) {
        this.containerConfig = containerConfig;
    }

    public void setCrashConfig(CrashConfig crashConfig) {
        this.crashConfig = crashConfig;
    }

    public void setDecode(Decode decode) {
        this.decode = decode;
    }

    public void setDeviceH265(DeviceH265 deviceH265) {
        this.deviceH265 = deviceH265;
    }

    public void setDownloadWithPlay(DownloadWithPlay downloadWithPlay) {
        this.downloadWithPlay = downloadWithPlay;
    }

    public void setGameServer(GameServer gameServer) {
        this.gameServer = gameServer;
    }

    public void setHostUrl(HostUrl hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void setImeConfig(ImeConfig imeConfig) {
        this.imeConfig = imeConfig;
    }

    public void setNetworkUnitConfig(NetworkUnitConfig networkUnitConfig) {
        this.networkUnitConfig = networkUnitConfig;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    public void setTelecomConfig(TelecomConfig telecomConfig) {
        this.telecomConfig = telecomConfig;
    }

    public void setTenantConfig(TenantConfig tenantConfig) {
        this.tenantConfig = tenantConfig;
    }

    @Override
    public String
    toString() {
        // Concatenation calls each section's own toString, and a null section prints as the word
        // null. For example, a config parsed from {"crash_config":{}} prints containerConfig=null,
        // then crashConfig=CrashConfig{crashInitDomain='null', crashReportEnable=false}, and so
        // on.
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
                '}';
    }

    /**
     * Wraps the one flag under container_config. A missing autoUpdate key leaves it false, because
     * Gson assigns only the fields whose keys appear in the JSON.
     */
    public static class ContainerConfig {
        @SerializedName("autoUpdate")
        private boolean autoUpdate;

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
     * Groups a String and a boolean read from crash_config. Their zero values differ: the String
     * stays null when its key is absent, while the boolean stays false.
     */
    public static class CrashConfig {

        /**
         * This is the only reference-typed field in the section, so callers that use it as text
         * must handle null.
         */
        @SerializedName("crash_init_domain")
        private String crashInitDomain;

        @SerializedName("crash_report_enable")
        private boolean crashReportEnable;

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
        public String
        toString() {
            // String values are wrapped in single quotes and the boolean is not. A null domain
            // prints as crashInitDomain='null', so this text cannot tell an absent value from the
            // literal string null.
            return "CrashConfig{" +
                    "crashInitDomain='" + crashInitDomain + '\'' +
                    ", crashReportEnable=" + crashReportEnable +
                    '}';
        }
    }

    /**
     * Stores five String values: report_domain, plus a primary and a backup key for both ping and
     * bandwidth. Nothing in this class falls back from a primary to its backup; both are kept
     * exactly as given, and each is null when its key is absent.
     */
    public static class HostUrl {

        @SerializedName("report_domain")
        private String reportDomain;

        @SerializedName("ping_url")
        private String pingUrl;

        @SerializedName("ping_backup_url")
        private String pingBackupUrl;

        @SerializedName("bandwidth_url")
        private String bandwidthUrl;

        @SerializedName("bandwidth_backup_url")
        private String bandwidthBackupUrl;

        public String getBandwidthBackupUrl() {
            return bandwidthBackupUrl;
        }

        public String getBandwidthUrl() {
            return bandwidthUrl;
        }

        public String getPingBackupUrl() {
            return pingBackupUrl;
        }

        public String getPingUrl() {
            return pingUrl;
        }

        public String getReportDomain() {
            return reportDomain;
        }

        public void setBandwidthBackupUrl(String bandwidthBackupUrl) {
            this.bandwidthBackupUrl = bandwidthBackupUrl;
        }

        public void setBandwidthUrl(String bandwidthUrl) {
            this.bandwidthUrl = bandwidthUrl;
        }

        public void setPingBackupUrl(String pingBackupUrl) {
            this.pingBackupUrl = pingBackupUrl;
        }

        public void setPingUrl(String pingUrl) {
            this.pingUrl = pingUrl;
        }

        public void setReportDomain(String reportDomain) {
            this.reportDomain = reportDomain;
        }

        @Override
        public String
        toString() {
            // Each of the five values is quoted, so an empty string prints as '' and a null one as
            // 'null'. For example, HostUrl with only ping_url set to "x" gives
            // reportDomain='null', pingUrl='x', and 'null' for the other three.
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
     * Holds five int settings read from the bandwidth section. Gson reads each as a JSON number
     * into a Java int, so a fractional value such as 2.5, or one above 2147483647, throws during
     * parsing instead of being rounded. A missing key leaves 0.
     */
    public static class Bandwidth {

        @SerializedName("ping_time_out")
        private int pingTimeOut;

        /**
         * The JSON key is exactly ping_cout, and the getter and setter names follow it. The key
         * string must keep this spelling for the value to be read.
         */
        @SerializedName("ping_cout")
        private int pingCout;

        @SerializedName("switch_bandwidth_interval")
        private int switchBandwidthInterval;

        @SerializedName("bandwidth_read_timeout")
        private int bandwidthReadTimeout;

        @SerializedName("bandwidth_max_data")
        private int bandwidthMaxData;

        public int getBandwidthMaxData() {
            return bandwidthMaxData;
        }

        public int getBandwidthReadTimeout() {
            return bandwidthReadTimeout;
        }

        public int getPingCout() {
            return pingCout;
        }

        public int getPingTimeOut() {
            return pingTimeOut;
        }

        public int getSwitchBandwidthInterval() {
            return switchBandwidthInterval;
        }

        public void setBandwidthMaxData(int bandwidthMaxData) {
            this.bandwidthMaxData = bandwidthMaxData;
        }

        public void setBandwidthReadTimeout(int bandwidthReadTimeout) {
            this.bandwidthReadTimeout = bandwidthReadTimeout;
        }

        public void setPingCout(int pingCout) {
            this.pingCout = pingCout;
        }

        public void setPingTimeOut(int pingTimeOut) {
            this.pingTimeOut = pingTimeOut;
        }

        public void setSwitchBandwidthInterval(int switchBandwidthInterval) {
            this.switchBandwidthInterval = switchBandwidthInterval;
        }

        @Override
        public String
        toString() {
            // Field values are printed unquoted in declaration order, so a section whose keys were
            // all missing prints five zeros.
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
     * Holds three int settings from device_H265. Each defaults to 0 when its key is absent, and no
     * range check is applied, so negative values reach callers unchanged.
     */
    public static class DeviceH265 {

        @SerializedName("min_decode_60fps_num")
        private int minDecode60fpsNum;

        @SerializedName("min_decode_frame_num")
        private int minDecodeFrameNum;

        @SerializedName("test_cached_seconds")
        private int testCachedSeconds;

        public int getMinDecode60fpsNum() {
            return minDecode60fpsNum;
        }

        public int getMinDecodeFrameNum() {
            return minDecodeFrameNum;
        }

        public int getTestCachedSeconds() {
            return testCachedSeconds;
        }

        public void setMinDecode60fpsNum(int minDecode60fpsNum) {
            this.minDecode60fpsNum = minDecode60fpsNum;
        }

        public void setMinDecodeFrameNum(int minDecodeFrameNum) {
            this.minDecodeFrameNum = minDecodeFrameNum;
        }

        public void setTestCachedSeconds(int testCachedSeconds) {
            this.testCachedSeconds = testCachedSeconds;
        }

        @Override
        public String
        toString() {
            // The text lists minDecodeFrameNum before minDecode60fpsNum, which is the reverse of
            // their declaration order. Keep this in mind when matching a log line to the fields.
            return "DeviceH265{" +
                    "minDecodeFrameNum=" + minDecodeFrameNum +
                    ", minDecode60fpsNum=" + minDecode60fpsNum +
                    ", testCachedSeconds=" + testCachedSeconds +
                    '}';
        }
    }

    /**
     * Holds four boolean switches and two ints from the decode section. With an empty or missing
     * decode object, every switch reads false and both ints read 0, so callers see all features
     * off by default.
     */
    public static class Decode {

        @SerializedName("force_use_H264")
        private boolean forceUseH264;

        @SerializedName("force_use_opengl")
        private boolean forceUseOpengl;

        @SerializedName("use_1080p")
        private boolean use1080p;

        @SerializedName("huawei_low_delay")
        private boolean huaweiLowDelay;

        /**
         * A plain int with no bounds, so zero or a negative number from the JSON is stored as
         * given; any limit must be applied by whoever reads it.
         */
        @SerializedName("buffer_queue_max_size")
        private int bufferQueueMaxSize;

        /**
         * Stored as an unchecked int, so any number the JSON carries reaches callers unchanged,
         * and 0 stands in when the key is absent.
         */
        @SerializedName("web_render_method")
        private int webRenderMethod;


        public int getBufferQueueMaxSize() {
            return bufferQueueMaxSize;
        }

        public int getWebRenderMethod() {
            return webRenderMethod;
        }

        public boolean isForceUseH264() {
            return forceUseH264;
        }

        public boolean isForceUseOpengl() {
            return forceUseOpengl;
        }

        public boolean isHuaweiLowDelay() {
            return huaweiLowDelay;
        }

        public boolean isUse1080p() {
            return use1080p;
        }

        public void setBufferQueueMaxSize(int bufferQueueMaxSize) {
            this.bufferQueueMaxSize = bufferQueueMaxSize;
        }

        public void setForceUseH264(boolean forceUseH264) {
            this.forceUseH264 = forceUseH264;
        }

        public void setForceUseOpengl(boolean forceUseOpengl) {
            this.forceUseOpengl = forceUseOpengl;
        }

        public void setHuaweiLowDelay(boolean huaweiLowDelay) {
            this.huaweiLowDelay = huaweiLowDelay;
        }

        public void setUse1080p(boolean use1080p) {
            this.use1080p = use1080p;
        }

        public void setWebRenderMethod(int webRenderMethod) {
            this.webRenderMethod = webRenderMethod;
        }

        @Override
        public String
        toString() {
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
     * Pairs an int maximum with a double weight for each of two measures, rtt and plr, read from
     * network_unit_config. A missing key leaves 0 or 0.0.
     */
    public static class NetworkUnitConfig {

        @SerializedName("rtt_max")
        private int rttMax;

        /**
         * The weights are doubles, so a JSON integer such as 1 is read as 1.0. The max fields are
         * ints, so a fractional value such as 1.5 makes the parse throw.
         */
        @SerializedName("rtt_weight")
        private double rttWeight;

        @SerializedName("plr_max")
        private int plrMax;

        @SerializedName("plr_weight")
        private double plrWeight;

        public int getPlrMax() {
            return plrMax;
        }

        public double getPlrWeight() {
            return plrWeight;
        }

        public int getRttMax() {
            return rttMax;
        }

        public double getRttWeight() {
            return rttWeight;
        }

        public void setPlrMax(int plrMax) {
            this.plrMax = plrMax;
        }

        public void setPlrWeight(double plrWeight) {
            this.plrWeight = plrWeight;
        }

        public void setRttMax(int rttMax) {
            this.rttMax = rttMax;
        }

        public void setRttWeight(double rttWeight) {
            this.rttWeight = rttWeight;
        }

        @Override
        public String
        toString() {
            // The doubles print through Java's default formatting, so a weight read from 1 shows
            // as rttWeight=1.0 while rttMax shows as a bare integer.
            return "NetworkUnitConfig{" +
                    "rttMax=" + rttMax +
                    ", rttWeight=" + rttWeight +
                    ", plrMax=" + plrMax +
                    ", plrWeight=" + plrWeight +
                    '}';
        }
    }

    /**
     * Holds three int settings from telecom_config. Each is 0 when its key is absent, so a retry
     * count of 0 and a missing key cannot be told apart here.
     */
    public static class TelecomConfig {

        @SerializedName("switch_telecom_ping_max")
        private int switchTelecomPingMax;

        /**
         * The Java name itself begins with get, which is why the accessor reads
         * getGetTelecomRetryCount. Gson binds it by the key string, not by that name.
         */
        @SerializedName("get_telecom_retry_count")
        private int getTelecomRetryCount;

        @SerializedName("get_telecom_retry_delay_mills")
        private int getTelecomRetryDelayMills;

        public int getGetTelecomRetryCount() {
            return getTelecomRetryCount;
        }

        public int getGetTelecomRetryDelayMills() {
            return getTelecomRetryDelayMills;
        }

        public int getSwitchTelecomPingMax() {
            return switchTelecomPingMax;
        }

        public void setGetTelecomRetryCount(int getTelecomRetryCount) {
            this.getTelecomRetryCount = getTelecomRetryCount;
        }

        public void setGetTelecomRetryDelayMills(int getTelecomRetryDelayMills) {
            this.getTelecomRetryDelayMills = getTelecomRetryDelayMills;
        }

        public void setSwitchTelecomPingMax(int switchTelecomPingMax) {
            this.switchTelecomPingMax = switchTelecomPingMax;
        }

        @Override
        public String
        toString() {
            return "TelecomConfig{" +
                    "switchTelecomPingMax=" + switchTelecomPingMax +
                    ", getTelecomRetryCount=" + getTelecomRetryCount +
                    ", getTelecomRetryDelayMills=" + getTelecomRetryDelayMills +
                    '}';
        }
    }

    /**
     * Mixes two ints and two booleans from tenant_config. Only touchOptimization has an explicit
     * initializer.
     */
    public static class TenantConfig {

        @SerializedName("get_config_delay_mills")
        private int getConfigDelayMills;

        @SerializedName("bitrate")
        private int bitrate;

        @SerializedName("use_new_speed_node_cdn")
        private boolean useNewSpeedNodeCdn;

        /**
         * The initializer runs in the implicit constructor that Gson calls before applying JSON
         * values, so it is overwritten only when touch_optimization is present. Changing it to
         * true would make a missing key read as true.
         */
        @SerializedName("touch_optimization")
        private boolean touchOptimization = false;

        public int getBitrate() {
            return bitrate;
        }

        public int getGetConfigDelayMills() {
            return getConfigDelayMills;
        }

        public boolean isTouchOptimization() {
            return touchOptimization;
        }

        public boolean isUseNewSpeedNodeCdn() {
            return useNewSpeedNodeCdn;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public void setGetConfigDelayMills(int getConfigDelayMills) {
            this.getConfigDelayMills = getConfigDelayMills;
        }

        public void setTouchOptimization(boolean touchOptimization) {
            this.touchOptimization = touchOptimization;
        }

        public void setUseNewSpeedNodeCdn(boolean useNewSpeedNodeCdn) {
            this.useNewSpeedNodeCdn = useNewSpeedNodeCdn;
        }

        @Override
        public String
        toString() {
            return "TenantConfig{" +
                    "getConfigDelayMills=" + getConfigDelayMills +
                    ", bitrate=" + bitrate +
                    ", useNewSpeedNodeCdn=" + useNewSpeedNodeCdn +
                    ", touchOptimization=" + touchOptimization +
                    '}';
        }
    }

    /**
     * Holds one int read from cache_file_size_byte. Its range stops at 2147483647, and a larger
     * number in the JSON fails the parse rather than being clamped.
     */
    public static class Audio {

        @SerializedName("cache_file_size_byte")
        private int cacheFileSizeByte;

        public int getCacheFileSizeByte() {
            return cacheFileSizeByte;
        }

        public void setCacheFileSizeByte(int cacheFileSizeByte) {
            this.cacheFileSizeByte = cacheFileSizeByte;
        }

        @Override
        public String
        toString() {
            return "Audio{" +
                    "cacheFileSizeByte=" + cacheFileSizeByte +
                    '}';
        }
    }

    /**
     * Holds two int settings from the report section, both 0 when their keys are absent and
     * neither range-checked.
     */
    public static class Report {

        @SerializedName("detail_max_cache")
        private int detailMaxCache;

        @SerializedName("msg_report_interval")
        private int msgReportInterval;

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
        public String
        toString() {
            return "Report{" +
                    "detailMaxCache=" + detailMaxCache +
                    ", msgReportInterval=" + msgReportInterval +
                    '}';
        }
    }

    /**
     * Holds the two int settings read from connect_server. A missing key yields 0, so any code
     * that treats these values as waits gets zero when the key is absent.
     */
    public static class ConnectServer {

        @SerializedName("auth_time_out")
        private int authTimeOut;

        @SerializedName("connect_time_out")
        private int connectTimeOut;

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
        public String
        toString() {
            return "ConnectServer{" +
                    "authTimeOut=" + authTimeOut +
                    ", connectTimeOut=" + connectTimeOut +
                    '}';
        }
    }

    /**
     * Mixes double and int settings from download_with_play. Each double accepts JSON integers or
     * fractions, while each int accepts only whole numbers within int range.
     */
    public static class DownloadWithPlay {

        @SerializedName("test_interval_mills")
        private int testIntervalMills;

        /**
         * The range field is a double and the count field is an int: a JSON value of 0.5 is valid
         * for the range, but the same 0.5 for the count makes the parse throw.
         */
        @SerializedName("fluctuation_passed_range")
        private double fluctuationPassedRange;

        @SerializedName("fluctuation_passed_count")
        private int fluctuationPassedCount;

        @SerializedName("bitrate_max_rate")
        private double bitrateMaxRate;

        @SerializedName("slow_up_rate")
        private double slowUpRate;

        /**
         * An int, unlike the double rates around it, so a value such as 2.5 under max_plr fails
         * the parse instead of being kept.
         */
        @SerializedName("max_plr")
        private int maxPlr;

        @SerializedName("other_app_rate")
        private double otherAppRate;

        public double getBitrateMaxRate() {
            return bitrateMaxRate;
        }

        public int getFluctuationPassedCount() {
            return fluctuationPassedCount;
        }

        public double getFluctuationPassedRange() {
            return fluctuationPassedRange;
        }

        public int getMaxPlr() {
            return maxPlr;
        }

        public double getOtherAppRate() {
            return otherAppRate;
        }

        public double getSlowUpRate() {
            return slowUpRate;
        }

        public int getTestIntervalMills() {
            return testIntervalMills;
        }

        public void setBitrateMaxRate(double bitrateMaxRate) {
            this.bitrateMaxRate = bitrateMaxRate;
        }

        public void setFluctuationPassedCount(int fluctuationPassedCount) {
            this.fluctuationPassedCount = fluctuationPassedCount;
        }

        public void setFluctuationPassedRange(double fluctuationPassedRange) {
            this.fluctuationPassedRange = fluctuationPassedRange;
        }

        public void setMaxPlr(int maxPlr) {
            this.maxPlr = maxPlr;
        }

        public void setOtherAppRate(double otherAppRate) {
            this.otherAppRate = otherAppRate;
        }

        public void setSlowUpRate(double slowUpRate) {
            this.slowUpRate = slowUpRate;
        }

        public void setTestIntervalMills(int testIntervalMills) {
            this.testIntervalMills = testIntervalMills;
        }

        @Override
        public String
        toString() {
            // The four doubles print with a decimal point even when the JSON held an integer; for
            // example, a slow_up_rate of 2 shows as slowUpRate=2.0.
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
     * Holds one boolean and two ints from game_server. useProtocolV2 reads false when its key is
     * absent, and both ints read 0.
     */
    public static class GameServer {

        @SerializedName("use_protocol_v2")
        private boolean useProtocolV2;

        @SerializedName("bitrate_strategy")
        private int bitrateStrategy;

        /**
         * Read from send_game_data_max as a plain int, with no bounds applied here.
         */
        @SerializedName("send_game_data_max")
        private int sendGameDataMax;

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
        public String
        toString() {
            return "GameServer{" +
                    "useProtocolV2=" + useProtocolV2 +
                    ", bitrateStrategy=" + bitrateStrategy +
                    '}';
        }
    }

    /**
     * Holds three int settings from ime_config. No toString is declared, so printing an instance
     * gives Object's default form: the class name plus a hash code.
     */
    public static class
    ImeConfig {
        /**
         * The Java name differs from the JSON key, which is ime_interval_insert, so trace this
         * value by its key string rather than by the field name.
         */
        @SerializedName("ime_interval_insert")
        private int imeOpenIntervalInsert;

        /**
         * Read from ime_interval_keyboard_utils. The key string binds this field, so renaming the
         * field does not change what Gson reads into it.
         */
        @SerializedName("ime_interval_keyboard_utils")
        private int imeOpenIntervalKeyboardUtils;

        /**
         * Filled from min_input_duration, another key that differs from the Java name. It stays 0
         * when the key is absent.
         */
        @SerializedName("min_input_duration")
        private int minInputTextDuration;

        public int getImeOpenIntervalInsert() {
            return imeOpenIntervalInsert;
        }

        public int getImeOpenIntervalKeyboardUtils() {
            return imeOpenIntervalKeyboardUtils;
        }

        public int getMinInputTextDuration() {
            return minInputTextDuration;
        }

        public void setImeOpenIntervalInsert(int imeOpenIntervalInsert) {
            this.imeOpenIntervalInsert = imeOpenIntervalInsert;
        }

        public void setImeOpenIntervalKeyboardUtils(int imeOpenIntervalKeyboardUtils) {
            this.imeOpenIntervalKeyboardUtils = imeOpenIntervalKeyboardUtils;
        }

        public void setMinInputTextDuration(int minInputTextDuration) {
            this.minInputTextDuration = minInputTextDuration;
        }
    }
}
