package com.obrevo.check_playperformance.listener;

import com.obrevo.check_playperformance.entity.VideoPlayPerformance;

/**
 * Events of one sample-video play check: a failure, the running figures once a second, and the
 * final figures when the video ends.
 */
public interface OnCheckPlayCallback {
    void onFailed(String errorMsg);

    void onOneSecondsCallback(VideoPlayPerformance videoPlayPerformance);

    void onPlayEnd(VideoPlayPerformance videoPlayPerformance);
}
