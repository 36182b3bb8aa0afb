package com.obrevo.mobile.entity;

import com.obrevo.utils.prototol.GameSchemeEnum;

/**
 * The device white-list switches the adapter reads before a game: video format, low latency, render
 * path, gray-bar fix, quality enhancement, super resolution and the game scheme.
 */
public class DeviceGameWhiteData {
    public boolean use1080VideoFormat;
    public boolean useHuaweiLowlatency;
    public boolean useOpenGLRender;
    public boolean useFixNDKRendGrayBars;
    public int qualityEnhancement;
    public boolean suportSr;
    public GameSchemeEnum gameSchemeEnum;
}
