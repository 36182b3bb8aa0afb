/*
 * Holds one snapshot of streaming statistics as a mutable bean: frame rates, delays, jank,
 * traffic, packet loss, per-stream rates and the game server address. When Gson serializes or
 * deserializes it, fields marked @SerializedName use the given snake_case key and all other fields
 * use their own names. Two derived getters turn raw readings into usable values: getCalPlr never
 * returns a negative loss rate, and getCalRtt prefers the UDP delay when it is positive. The
 * server address getters replace null with an empty string, but getDownloadLimitInfo and the other
 * string getters return null as stored.
 */
package com.obrevo.mobile.entity;

import com.google.gson.annotations.SerializedName;

/**
 * With no constructor declared, a new instance has numbers at zero and strings at null. getCalPlr
 * and getCalRtt on a fresh instance therefore both return 0.
 */
public class GameMsg {

    private long currentFlow;//增量
    /**
     * Initializers of 0 here and on strSession match the default value for a long field, so they
     * change nothing.
     */
    private long largeJank = 0;
    private long totalFlow;
    private long bandWidth;
    private long nowTime;

    /**
     * Render, decode and overall frame rates are stored side by side and set separately; nothing
     * here derives one from another.
     */
    private int renderFps;
    private int decodeFps;
    private int fps;
    private long latency;
    private int bitrate;
    private long jank;
    /**
     * getCalRtt chooses between these two delays: a UDP value of zero or less falls back to
     * netWorkDelay.
     */
    private long netWorkDelay;
    private long netWorkDelayUDP;
    private long bigJank;
    /**
     * The annotation repeats the field name, which fixes the JSON key as "jitter" even if the
     * field is renamed.
     */
    @SerializedName("jitter")
    private String jitter;
    private String errorMsg;
    private long decodecTime;
    /**
     * Packet counts and the loss rate are set independently, so packetLossRate is not derived from
     * packetLoss and packetTotal here.
     */
    private int packetTotal;//收包总数
    private int packetLoss;//丢包总数
    private int packetLossCont;
    /**
     * Stored as given, negative values included; getCalPlr is the clamped reading.
     */
    private double packetLossRate;//丢包率
    private int packetLossTime;
    private int packetTime;
    /**
     * Kept as a string, not a timestamp or number, so any parsing is up to the reader.
     */
    @SerializedName("last_packet_received")
    private String lastPacketReceived;
    private long strSession = 0;
    @SerializedName("time_jitter")
    private String timeJitter;

    /**
     * Every video_* rate and count, and audio_bps, is a string, so units and number formatting
     * depend entirely on whoever sets them.
     */
    @SerializedName("video_all_bps")
    private String videoAllBps;//视频总数据bps

    @SerializedName("video_src_bps")
    private String videoSrcBps;//视频源数据bps

    @SerializedName("video_packetes")
    private String videoPacketes;//视频包数量

    @SerializedName("video_packetes_lost")
    private String videoPacketesLost;//视频丢包数量

    @SerializedName("video_fec_packetes")
    private String videoFecPacketes;//视频补包数量

    @SerializedName("video_fec_bps")
    private String videoFecBps;//视频补包数据bps

    @SerializedName("video_rtx_packetes")
    private String videoRtxPacketes;//视频RTX包数量

    @SerializedName("video_rtx_bps")
    private String videoRtxBps;//视频RTX包数据bps

    @SerializedName("audio_bps")
    private String audioBps;//音频bps

    /**
     * Audio chunks received and audio chunks played are tracked as separate counts.
     */
    private int receiveAudioNum;
    private int playAudioNum;//音频播放数量
    private int serverFps;//后台帧率
    /**
     * Average and maximum times are ints; this class fixes no unit for them.
     */
    private int srAvgTime;
    private int srMaxTime;

    /**
     * Clamps negative rates to 0 and returns any other value unchanged. For example, -1.0 gives
     * 0.0 and 0.05 gives 0.05.
     */
    public double getCalPlr() {
        if (packetLossRate < 0) {
            return 0;
        }
        return packetLossRate;
    }

    /**
     * Falls back when the UDP delay is zero or negative. For example, UDP 0 with netWorkDelay 40
     * gives 40, while UDP 25 gives 25 whatever netWorkDelay holds.
     */
    public long getCalRtt() {
        if (netWorkDelayUDP <= 0) {
            return netWorkDelay;
        }
        return netWorkDelayUDP;
    }

    public int getServerFps() {
        return serverFps;
    }

    public void setServerFps(int serverFps) {
        this.serverFps = serverFps;
    }

    public int getReceiveAudioNum() {
        return receiveAudioNum;
    }

    public void setReceiveAudioNum(int receiveAudioNum) {
        this.receiveAudioNum = receiveAudioNum;
    }

    public int getPlayAudioNum() {
        return playAudioNum;
    }

    public void setPlayAudioNum(int playAudioNum) {
        this.playAudioNum = playAudioNum;
    }

    public int getSrAvgTime() {
        return srAvgTime;
    }

    public void setSrAvgTime(int srAvgTime) {
        this.srAvgTime = srAvgTime;
    }

    public int getSrMaxTime() {
        return srMaxTime;
    }

    public void setSrMaxTime(int srMaxTime) {
        this.srMaxTime = srMaxTime;
    }

    /**
     * These address fields belong to the same snapshot even though they are declared after the
     * first accessors.
     */
    private String gsIp;                //游戏地址
    private String gsPort;              //游戏端口
    private String machineRoom;    //机房
    private String downloadLimitInfo;       //下载限制信息

    public String getVideoAllBps() {
        return videoAllBps;
    }

    public void setVideoAllBps(String videoAllBps) {
        this.videoAllBps = videoAllBps;
    }

    public String getVideoSrcBps() {
        return videoSrcBps;
    }

    public void setVideoSrcBps(String videoSrcBps) {
        this.videoSrcBps = videoSrcBps;
    }

    public String getVideoPacketes() {
        return videoPacketes;
    }

    public void setVideoPacketes(String videoPacketes) {
        this.videoPacketes = videoPacketes;
    }

    public String getVideoPacketesLost() {
        return videoPacketesLost;
    }

    public void setVideoPacketesLost(String videoPacketesLost) {
        this.videoPacketesLost = videoPacketesLost;
    }

    public String getVideoFecPacketes() {
        return videoFecPacketes;
    }

    public void setVideoFecPacketes(String videoFecPacketes) {
        this.videoFecPacketes = videoFecPacketes;
    }

    public String getVideoFecBps() {
        return videoFecBps;
    }

    public void setVideoFecBps(String videoFecBps) {
        this.videoFecBps = videoFecBps;
    }

    public String getVideoRtxPacketes() {
        return videoRtxPacketes;
    }

    public void setVideoRtxPacketes(String videoRtxPacketes) {
        this.videoRtxPacketes = videoRtxPacketes;
    }

    public String getVideoRtxBps() {
        return videoRtxBps;
    }

    public void setVideoRtxBps(String videoRtxBps) {
        this.videoRtxBps = videoRtxBps;
    }

    public String getAudioBps() {
        return audioBps;
    }

    public void setAudioBps(String audioBps) {
        this.audioBps = audioBps;
    }

    public long getLatency() {
        return latency;
    }

    /**
     * Stores the value into latency unchanged; no unit conversion takes place.
     */
    public void setLatency(long frameLatency) {
        this.latency = frameLatency;
    }

    public long getNetWorkDelay() {
        return netWorkDelay;
    }

    public void setNetWorkDelay(long netWorkDelay) {
        this.netWorkDelay = netWorkDelay;
    }

    public long getNetWorkDelayUDP() {
        return netWorkDelayUDP;
    }

    public void setNetWorkDelayUDP(long netWorkDelayUDP) {
        this.netWorkDelayUDP = netWorkDelayUDP;
    }

    public int getRenderFps() {
        return renderFps;
    }

    public void setRenderFps(int renderFps) {
        this.renderFps = renderFps;
    }

    public int getDecodeFps() {
        return decodeFps;
    }

    public void setDecodeFps(int decodeFps) {
        this.decodeFps = decodeFps;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public long getBandWidth() {
        return bandWidth;
    }

    public void setBandWidth(long bandWidth) {
        this.bandWidth = bandWidth;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public long getJank() {
        return jank;
    }

    public void setJank(long jank) {
        this.jank = jank;
    }

    public long getLargeJank() {
        return largeJank;
    }

    /**
     * Writes largeJank only; bigJank and jank have their own setters.
     */
    public void setLargeJank(long largeFrameLatency) {
        this.largeJank = largeFrameLatency;
    }

    public long getBigJank() {
        return bigJank;
    }

    public void setBigJank(long bigJank) {
        this.bigJank = bigJank;
    }

    public long getDecodecTime() {
        return decodecTime;
    }

    public void setDecodecTime(long decodecTime) {
        this.decodecTime = decodecTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public long getCurrentFlow() {
        return currentFlow;
    }

    public void setCurrentFlow(long currentFlow) {
        this.currentFlow = currentFlow;
    }

    public long getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(long totalFlow) {
        this.totalFlow = totalFlow;
    }

    public String getJitter() {
        return jitter;
    }

    public void setJitter(String jitter) {
        this.jitter = jitter;
    }

    public int getPacketTotal() {
        return packetTotal;
    }

    public void setPacketTotal(int packetTotal) {
        this.packetTotal = packetTotal;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public void setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
    }

    public int getPacketLossCont() {
        return packetLossCont;
    }

    public void setPacketLossCont(int packetLossCont) {
        this.packetLossCont = packetLossCont;
    }

    /**
     * Raw value, which may be negative; use getCalPlr when a non-negative rate is needed.
     */
    public double getPacketLossRate() {
        return packetLossRate;
    }

    public void setPacketLossRate(double packetLossRate) {
        this.packetLossRate = packetLossRate;
    }

    public int getPacketLossTime() {
        return packetLossTime;
    }

    public void setPacketLossTime(int packetLossTime) {
        this.packetLossTime = packetLossTime;
    }

    public int getPacketTime() {
        return packetTime;
    }

    public void setPacketTime(int packetTime) {
        this.packetTime = packetTime;
    }

    public String getLastPacketReceived() {
        return lastPacketReceived;
    }

    public void setLastPacketReceived(String lastPacketReceived) {
        this.lastPacketReceived = lastPacketReceived;
    }

    public long getStrSession() {
        return strSession;
    }

    public void setStrSession(long strSession) {
        this.strSession = strSession;
    }

    public String getTimeJitter() {
        return timeJitter;
    }

    public void setTimeJitter(String timeJitter) {
        this.timeJitter = timeJitter;
    }

    /**
     * 获取机房名称，为空时返回空字符串
     */
    public String getMachineRoom() {
        return machineRoom == null ? "" : machineRoom;
    }

    public void setMachineRoom(String machineRoom) {
        this.machineRoom = machineRoom;
    }

    /**
     * Like getMachineRoom, this returns an empty string instead of null, and so does getGsPort.
     */
    public String getGsIp() {
        return gsIp == null ? "" : gsIp;
    }

    public void setGsIp(String gsIp) {
        this.gsIp = gsIp;
    }

    public String getGsPort() {
        return gsPort == null ? "" : gsPort;
    }

    public void setGsPort(String gsPort) {
        this.gsPort = gsPort;
    }

    /**
     * Unlike the address getters above, this returns null when the value was never set.
     */
    public String getDownloadLimitInfo() {
        return this.downloadLimitInfo;
    }

    public void setDownloadLimitInfo(String downloadLimitInfo) {
        this.downloadLimitInfo = downloadLimitInfo;
    }

    /**
     * Returns null until an error message is set.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
