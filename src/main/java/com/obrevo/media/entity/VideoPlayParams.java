package com.obrevo.media.entity;

/**
 * What the video decoder is configured with: the stream size, the device-specific format choices,
 * and which fallback resolution a failed configure is retried with (-1: none tried yet).
 */
public class VideoPlayParams {
    public int width;
    public int height;
    public boolean use1080VideoFormat;
    public boolean useHuaweiLowlatency;
    public int configRetryIndex = -1;
}
