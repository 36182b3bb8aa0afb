package com.obrevo.mobile.entity;

import com.obrevo.utils.prototol.GameSchemeEnum;

/**
 * 本次启动按设备/游戏白名单得出的渲染配置（上报用）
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
