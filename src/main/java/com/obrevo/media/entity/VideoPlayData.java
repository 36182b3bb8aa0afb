/*
 * Collects playback counters (decode and render frame counts) and timing values.
 * clearStatisticsData resets only the two frame counters, while clear also zeroes decodeTime and
 * nanoTime.
 */
package com.obrevo.media.entity;

/**
 * @description: 视频播放的相关数据统计
 */
public class VideoPlayData {
    /**
     * 解码帧率
     */
    public int decodeFps;
    /**
     * 凑数据解码的帧率
     */
    public int renderFps;
    /**
     * 视频解码的时间
     */
    public long decodeTime;

    /**
     * 视频播放的 纳秒级时间
     */
    public long nanoTime;

    /**
     * 清空全部数据
     */
    public void clear() {
        clearStatisticsData();
        decodeTime = 0;
        nanoTime = 0;
    }

    /**
     * 清楚统计相关数据，如帧率
     */
    public void clearStatisticsData() {
        decodeFps = 0;
        renderFps = 0;
    }

    public void addDecodeFps() {
        decodeFps++;
    }

    public void addRenderFps() {
        renderFps++;
    }
}
