package com.eldanex.bridge.entity;

/**
 * Codec and frame rate the play-performance check suggests.
 */
public enum VideoCodecFpsEnum {
    H265_60,
    H265_30,
    H264_60,
    H264_30
}
