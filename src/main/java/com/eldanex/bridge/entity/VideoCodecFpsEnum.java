package com.eldanex.bridge.entity;

/**
 * The codec and frame rate suggested after the device's sample-video play check.
 */
public enum VideoCodecFpsEnum {
    H264_30,
    H264_60,
    H265_30,
    H265_60
}
