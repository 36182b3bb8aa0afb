package com.obrevo.check_playperformance.entity;

import unnamed.Constants2;

/**
 * Fps thresholds the suggestion compares the measured decode and render fps against (the same
 * values the SDK's other checker reads).
 */
public class CheckPlayPerformanceConstants {
    public static final int PLAY_PERFORMANCE_DECODE_FPS_THRESHOLD = Constants2.decodeFpsThreshold;
    public static final int PLAY_PERFORMANCE_RENDER_FPS_THRESHOLD = Constants2.renderFpsThreshold;
}
