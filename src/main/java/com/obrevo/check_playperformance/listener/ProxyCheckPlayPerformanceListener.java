package com.obrevo.check_playperformance.listener;

import com.eldanex.bridge.entity.VideoCodecFpsEnum;

/**
 * The caller's view of a play-performance check: download and playback steps, the suggested
 * codec config, and the text to report.
 */
public interface ProxyCheckPlayPerformanceListener {
    void onDownloadStart();

    void onDownloadProgress(float progress);

    void onDownloadEnd(boolean success);

    void onPlayStart();

    void onPlayEnd(boolean success, String msg);

    void onSuggestCodecConfig(VideoCodecFpsEnum videoCodecFpsEnum);

    void needReport(String report);
}
