package com.obrevo.media.entity;

/**
 * 色彩增强档位的对外描述
 */
public class ColorEnhanceBase {
    public boolean isDefault;
    public int level;
    public String desc;
}
