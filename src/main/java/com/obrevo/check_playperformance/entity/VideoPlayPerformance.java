/*
 * Collects decode and render frame counts and play-time figures for one video playback. Each
 * addDecodeCount or addRenderCount call raises both a windowed counter (the Avg field) and a
 * running total. resetAvg clears only the windowed counters, so a caller that resets at a fixed
 * interval gets per-interval counts in the Avg fields while the totals keep growing. isValid
 * decides whether a record is usable from its age and counters.
 */
package com.obrevo.check_playperformance.entity;

import com.obrevo.utils.log.WLLog;

import unnamed.Constants2;

public class VideoPlayPerformance {
    private String mimeType;
    private int decodeTime;
    private int frameStayTime;
    /**
     * Despite the name, this is a raw frame count since the last resetAvg or setter call, not an
     * average.
     */
    private int decodeFpsAvg;
    private int renderFpsAvg;
    private long currentPlayTime;
    private long totalPlayTime;

    //最后一次记录时间
    private long lastRecordTime;
    //总解码帧数
    private int decodeFpsTotal;
    //总渲染帧数
    private int renderFpsTotal;

    /**
     * Three calls after a reset leave decodeFpsAvg at 3 and raise decodeFpsTotal by 3.
     */
    public void addDecodeCount(){
        decodeFpsAvg++;
        decodeFpsTotal++;
    }

    public void addRenderCount(){
        renderFpsAvg++;
        renderFpsTotal++;
    }

    public long getCurrentPlayTime() {
        return currentPlayTime;
    }

    public int getDecodeFpsAvg() {
        return decodeFpsAvg;
    }

    public int getDecodeFpsTotal() {
        return decodeFpsTotal;
    }

    public int getDecodeTime() {
        return decodeTime;
    }

    public int getFrameStayTime() {
        return frameStayTime;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public String getMimeType() {
        return mimeType == null ? "" : mimeType;
    }

    public int getRenderFpsAvg() {
        return renderFpsAvg;
    }

    public int getRenderFpsTotal() {
        return renderFpsTotal;
    }

    public long getTotalPlayTime() {
        return totalPlayTime;
    }

    /**
     * Returns false on the first failed check: a stale record, no play time, or no decoded or
     * rendered frames.
     */
    public boolean isValid(){
        // lastRecordTime must be in epoch milliseconds, as System.currentTimeMillis returns; the
        // constant is in seconds and is scaled by 1000. For example, with an expiry of 60, a
        // record set 61000 ms ago is rejected.
        if(System.currentTimeMillis() - getLastRecordTime() > Constants2.CACHE_EXPIRE_SECONDS * 1000){
            WLLog.w("VideoPlayPerfor", "last record time is invalide!");
            return false;
        }
        if(getCurrentPlayTime() <= 0){
            return false;
        }
        // These checks use the running totals, so a record still passes right after resetAvg has
        // zeroed the windowed counts.
        if(getDecodeFpsTotal() <= 0){
            return false;
        }
        if(getRenderFpsTotal() <= 0){
            return false;
        }
        return true;
    }

    /**
     * The totals and timing fields are left unchanged, so only the per-window counters start again
     * from zero.
     */
    public void resetAvg(){
        decodeFpsAvg = 0;
        renderFpsAvg = 0;
    }

    public void setCurrentPlayTime(long currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
    }

    public void setDecodeFpsAvg(int decodeFpsAvg) {
        this.decodeFpsAvg = decodeFpsAvg;
    }

    public void setDecodeFpsTotal(int decodeFpsTotal) {
        this.decodeFpsTotal = decodeFpsTotal;
    }

    public void setDecodeTime(int decodeTime) {
        this.decodeTime = decodeTime;
    }

    public void setFrameStayTime(int frameStayTime) {
        this.frameStayTime = frameStayTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setRenderFpsAvg(int renderFpsAvg) {
        this.renderFpsAvg = renderFpsAvg;
    }

    public void setRenderFpsTotal(int renderFpsTotal) {
        this.renderFpsTotal = renderFpsTotal;
    }

    public void setTotalPlayTime(long totalPlayTime) {
        this.totalPlayTime = totalPlayTime;
    }

    /**
     * The MIME type is printed under the label videoCodecName, and the raw field is shown, so an
     * unset value prints as null.
     */
    @Override
    public String toString() {
        return "VideoPlayPerformance{" +
                "videoCodecName='" + mimeType + '\'' +
                ", decodeTime=" + decodeTime +
                ", frameStayTime=" + frameStayTime +
                ", decodeFpsAvg=" + decodeFpsAvg +
                ", decodeFpsTotal=" + decodeFpsTotal +
                ", renderFpsAvg=" + renderFpsAvg +
                ", renderFpsTotal=" + renderFpsTotal +
                ", currentPlayTime=" + currentPlayTime +
                ", totalPlayTime=" + totalPlayTime +
                '}';
    }
}
