package com.obrevo.check_playperformance.listener;

import com.obrevo.check_playperformance.entity.VideoPlayPerformance;

/**
 * Told each second of the test playback, at its end, or why it failed.
 */
public interface OnCheckPlayCallback {
    void onFailed(String errorMsg);

    void onOneSecondsCallback(VideoPlayPerformance videoPlayPerformance);

    void onPlayEnd(VideoPlayPerformance videoPlayPerformance);
}
