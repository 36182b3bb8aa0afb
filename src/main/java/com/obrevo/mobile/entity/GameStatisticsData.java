/*
 * Holds one session's streaming statistics. Frame rates, bandwidth, two ping values, packet-loss
 * counters, audio frame counts, the last error text and SR timings are public fields, and twelve
 * audio/video metrics are private strings behind getters and setters. The string fields carry
 * @SerializedName, so Gson maps their snake_case JSON keys onto the camelCase fields. resetAllData
 * and resetSRData clear only the public fields; the serialized strings keep their last values.
 */
package com.obrevo.mobile.entity;

import com.google.gson.annotations.SerializedName;

public class GameStatisticsData {
    public int receiveFps = 0;
    public int serverFps = 0;
    public long bandWidth = 0;
    public long ping_data = 0;
    public long udpping = 0;
    /**
     * A double, unlike the int loss counters, so it can hold a fractional rate; resetAllData sets
     * it back to 0.
     */
    public double packetLossRate = 0;
    public int packetLossCont = 0;
    public int packetLossTime = 0;
    public int packetLossNum = 0;
    public int packetLossTotalNum = 0;
    public int packetLossTotalTime = 0;

    public int receiveAudioNum = 0, playAudioNum = 0;//接收音频帧率，播放音频帧率，前者接近于后者；

    public String error_msg = ""; //最后一次错误信息，可以知道错误原因;

    /**
     * These metrics are kept as text, so callers must parse any number themselves. Each stays null
     * until a setter or Gson fills it, because it has no initializer.
     */
    @SerializedName("audio_bps")
    private String audioBps;

    @SerializedName("jitter")
    private String jitter;

    @SerializedName("last_packet_received")
    private String lastPacketReceived;

    @SerializedName("time_jitter")
    private String timeJitter;

    @SerializedName("video_all_bps")
    private String videoAllBps;

    @SerializedName("video_fec_bps")
    private String videoFecBps;

    @SerializedName("video_fec_packetes")
    private String videoFecPacketes;

    @SerializedName("video_packetes")
    private String videoPacketes;

    @SerializedName("video_packetes_lost")
    private String videoPacketesLost;

    @SerializedName("video_rtx_bps")
    private String videoRtxBps;

    @SerializedName("video_rtx_packetes")
    private String videoRtxPacketes;

    @SerializedName("video_src_bps")
    private String videoSrcBps;

    public String getAudioBps() {
        return audioBps;
    }

    public String getJitter() {
        return jitter;
    }

    public String getLastPacketReceived() {
        return lastPacketReceived;
    }

    public String getTimeJitter() {
        return timeJitter;
    }

    public String getVideoAllBps() {
        return videoAllBps;
    }

    public String getVideoFecBps() {
        return videoFecBps;
    }

    public String getVideoFecPacketes() {
        return videoFecPacketes;
    }

    public String getVideoPacketes() {
        return videoPacketes;
    }

    public String getVideoPacketesLost() {
        return videoPacketesLost;
    }

    public String getVideoRtxBps() {
        return videoRtxBps;
    }

    public String getVideoRtxPacketes() {
        return videoRtxPacketes;
    }

    public String getVideoSrcBps() {
        return videoSrcBps;
    }

    /**
     * Returns every public counter and error_msg to its starting value, then calls resetSRData so
     * the SR pair is cleared in the same call.
     */
    public void resetAllData() {
        ping_data = 0;
        udpping = 0;
        bandWidth = 0;
        serverFps = 0;
        receiveFps = 0;

        packetLossRate = 0;
        packetLossTime = 0;
        packetLossCont = 0;
        packetLossNum = 0;
        packetLossTotalNum = 0;
        packetLossTotalTime = 0;

        receiveAudioNum = 0;
        playAudioNum = 0;
        error_msg = "";

        resetSRData();
    }

    /**
     * Kept apart from the other counters so resetSRData can clear just this pair without wiping
     * the rest of the statistics.
     */
    public int srAvgTime = 0, srMaxTime = 0;

    public void resetSRData() {
        srAvgTime = 0;
        srMaxTime = 0;
    }
    /**
     * Each setter stores the given reference as is; null is accepted and the matching getter then
     * returns it.
     */
    public void setAudioBps(String audioBps) {
        this.audioBps = audioBps;
    }

    public void setJitter(String jitter) {
        this.jitter = jitter;
    }

    public void setLastPacketReceived(String lastPacketReceived) {
        this.lastPacketReceived = lastPacketReceived;
    }

    public void setTimeJitter(String timeJitter) {
        this.timeJitter = timeJitter;
    }

    public void setVideoAllBps(String videoAllBps) {
        this.videoAllBps = videoAllBps;
    }

    public void setVideoFecBps(String videoFecBps) {
        this.videoFecBps = videoFecBps;
    }

    public void setVideoFecPacketes(String videoFecPacketes) {
        this.videoFecPacketes = videoFecPacketes;
    }

    public void setVideoPacketes(String videoPacketes) {
        this.videoPacketes = videoPacketes;
    }

    public void setVideoPacketesLost(String videoPacketesLost) {
        this.videoPacketesLost = videoPacketesLost;
    }

    public void setVideoRtxBps(String videoRtxBps) {
        this.videoRtxBps = videoRtxBps;
    }

    public void setVideoRtxPacketes(String videoRtxPacketes) {
        this.videoRtxPacketes = videoRtxPacketes;
    }

    public void setVideoSrcBps(String videoSrcBps) {
        this.videoSrcBps = videoSrcBps;
    }
}
