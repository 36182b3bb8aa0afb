package com.obrevo.entities;

/**
 * When the render frame rate counts as too low (tenant config "checkLowRenderFpsAndroid"): render
 * over decode fps at most lowRenderFpsThreshold for lowRenderFpsDuration samples in a row, checked
 * only in the render modes whose bits are in targetRenderMode.
 */
public class CheckRenderFpsQualityEntity {
    public float lowRenderFpsThreshold = 0.5f;
    public int lowRenderFpsDuration = 10;
    public int targetRenderMode = 0;
}
