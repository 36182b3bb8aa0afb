package com.eldanex.bridge.listener;

import com.eldanex.bridge.entity.VideoCodecFpsEnum;

/**
 * Told the codec and frame rate the device plays best, once the play check (or its cached result)
 * is in.
 */
public interface CheckPlayPerformanceListener {
    void onSuggestCodecConfig(VideoCodecFpsEnum videoCodecFpsEnum);
}
