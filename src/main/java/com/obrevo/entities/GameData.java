package com.obrevo.entities;

/**
 * One stats sample of a running game (bandwidth, fps, delays, losses, jank, flow), kept in a list
 * and uploaded or cached as JSON.
 */
public class GameData {
    private long audioLost;
    private long bandWidth;
    private int bitrate;
    private long cartonTime;
    private long decodecTime;
    private String errorMsg;
    private int fps;
    private long dropFrames;
    private long netWorkDelay;
    private long audioCatonTime;
    private int serverFps;
    private int packetLossCont;
    private double packetLossRate;
    private int packetLossTime;
    private int decodeFps;
    private int renderFps;
    private long netWorkDelayUDP;
    private long nowTime;
    private String audioCartonList;
    private String cartonTimeList;
    private int packetLoss;
    private int packetTime;
    private int packetTotal;
    private int receiveAudioNum;
    private int playAudioNum;
    private long currentSetBitrate;
    private long currentSetFps;
    private int srAvgTime;
    private int srMaxTime;
    private long jank;
    private long bigJank;
    private long largeJank;
    private long strSession;
    private long currentFlow;
    private long totalFlow;
    private long latency;
    private String downloadLimitInfo;
    private String audioBps;
    private String videoAllBps;
    private String videoFecBps;
    private String videoFecPacketes;
    private String videoPacketes;
    private String videoPacketesLost;
    private String videoRtxBps;
    private String videoRtxPacketes;
    private String videoSrcBps;
    private String jitter;
    private String timeJitter;
    private String lastPacketReceived;

    public long getAudioLost() {
        return audioLost;
    }

    public void setAudioLost(long audioLost) {
        this.audioLost = audioLost;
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

    public long getCartonTime() {
        return cartonTime;
    }

    public void setCartonTime(long cartonTime) {
        this.cartonTime = cartonTime;
    }

    public long getDecodecTime() {
        return decodecTime;
    }

    public void setDecodecTime(long decodecTime) {
        this.decodecTime = decodecTime;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public long getDropFrames() {
        return dropFrames;
    }

    public void setDropFrames(long dropFrames) {
        this.dropFrames = dropFrames;
    }

    public long getNetWorkDelay() {
        return netWorkDelay;
    }

    public void setNetWorkDelay(long netWorkDelay) {
        this.netWorkDelay = netWorkDelay;
    }

    public long getAudioCatonTime() {
        return audioCatonTime;
    }

    public void setAudioCatonTime(long audioCatonTime) {
        this.audioCatonTime = audioCatonTime;
    }

    public int getServerFps() {
        return serverFps;
    }

    public void setServerFps(int serverFps) {
        this.serverFps = serverFps;
    }

    public int getPacketLossCont() {
        return packetLossCont;
    }

    public void setPacketLossCont(int packetLossCont) {
        this.packetLossCont = packetLossCont;
    }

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

    public int getDecodeFps() {
        return decodeFps;
    }

    public void setDecodeFps(int decodeFps) {
        this.decodeFps = decodeFps;
    }

    public int getRenderFps() {
        return renderFps;
    }

    public void setRenderFps(int renderFps) {
        this.renderFps = renderFps;
    }

    public long getNetWorkDelayUDP() {
        return netWorkDelayUDP;
    }

    public void setNetWorkDelayUDP(long netWorkDelayUDP) {
        this.netWorkDelayUDP = netWorkDelayUDP;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public String getAudioCartonList() {
        return audioCartonList;
    }

    public void setAudioCartonList(String audioCartonList) {
        this.audioCartonList = audioCartonList;
    }

    public String getCartonTimeList() {
        return cartonTimeList;
    }

    public void setCartonTimeList(String cartonTimeList) {
        this.cartonTimeList = cartonTimeList;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public void setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
    }

    public int getPacketTime() {
        return packetTime;
    }

    public void setPacketTime(int packetTime) {
        this.packetTime = packetTime;
    }

    public int getPacketTotal() {
        return packetTotal;
    }

    public void setPacketTotal(int packetTotal) {
        this.packetTotal = packetTotal;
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

    public long getCurrentSetBitrate() {
        return currentSetBitrate;
    }

    public void setCurrentSetBitrate(long currentSetBitrate) {
        this.currentSetBitrate = currentSetBitrate;
    }

    public long getCurrentSetFps() {
        return currentSetFps;
    }

    public void setCurrentSetFps(long currentSetFps) {
        this.currentSetFps = currentSetFps;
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

    public long getJank() {
        return jank;
    }

    public void setJank(long jank) {
        this.jank = jank;
    }

    public long getBigJank() {
        return bigJank;
    }

    public void setBigJank(long bigJank) {
        this.bigJank = bigJank;
    }

    public long getLargeJank() {
        return largeJank;
    }

    public void setLargeJank(long largeJank) {
        this.largeJank = largeJank;
    }

    public long getStrSession() {
        return strSession;
    }

    public void setStrSession(long strSession) {
        this.strSession = strSession;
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

    public long getLatency() {
        return latency;
    }

    public void setLatency(long latency) {
        this.latency = latency;
    }

    public String getDownloadLimitInfo() {
        return downloadLimitInfo;
    }

    public void setDownloadLimitInfo(String downloadLimitInfo) {
        this.downloadLimitInfo = downloadLimitInfo;
    }

    public String getAudioBps() {
        return audioBps;
    }

    public void setAudioBps(String audioBps) {
        this.audioBps = audioBps;
    }

    public String getVideoAllBps() {
        return videoAllBps;
    }

    public void setVideoAllBps(String videoAllBps) {
        this.videoAllBps = videoAllBps;
    }

    public String getVideoFecBps() {
        return videoFecBps;
    }

    public void setVideoFecBps(String videoFecBps) {
        this.videoFecBps = videoFecBps;
    }

    public String getVideoFecPacketes() {
        return videoFecPacketes;
    }

    public void setVideoFecPacketes(String videoFecPacketes) {
        this.videoFecPacketes = videoFecPacketes;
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

    public String getVideoRtxBps() {
        return videoRtxBps;
    }

    public void setVideoRtxBps(String videoRtxBps) {
        this.videoRtxBps = videoRtxBps;
    }

    public String getVideoRtxPacketes() {
        return videoRtxPacketes;
    }

    public void setVideoRtxPacketes(String videoRtxPacketes) {
        this.videoRtxPacketes = videoRtxPacketes;
    }

    public String getVideoSrcBps() {
        return videoSrcBps;
    }

    public void setVideoSrcBps(String videoSrcBps) {
        this.videoSrcBps = videoSrcBps;
    }

    public String getJitter() {
        return jitter;
    }

    public void setJitter(String jitter) {
        this.jitter = jitter;
    }

    public String getTimeJitter() {
        return timeJitter;
    }

    public void setTimeJitter(String timeJitter) {
        this.timeJitter = timeJitter;
    }

    public String getLastPacketReceived() {
        return lastPacketReceived;
    }

    public void setLastPacketReceived(String lastPacketReceived) {
        this.lastPacketReceived = lastPacketReceived;
    }
}
