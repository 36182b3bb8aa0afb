package com.obrevo.media.entity;

/**
 * 色彩增强档位：描述加上渲染时的饱和度、对比度、亮度系数
 */
public class ColorEnhance extends ColorEnhanceBase {
    public float saturation = 1.0f;
    public float contrast = 1.0f;
    public float brightness = 0.0f;
}
