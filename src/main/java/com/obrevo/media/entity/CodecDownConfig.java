package com.obrevo.media.entity;

/**
 * How a decode that cannot keep up steps down (tenant config "codecDownConfig", parsed from JSON).
 * downType 1 walks the fixed size list, 2 scales by downPercent per step, never below downMinSize.
 * The decode counts as low when decoded or rendered fps over received fps is at most
 * lowRateRatio, lowRateThreshold reports in a row.
 */
public class CodecDownConfig {
    public int downType = 1;
    public float downPercent = 0.75f;
    public int downMinSize = 540;
    public float lowRateRatio = 0.5f;
    public int lowRateThreshold = 3;
}
