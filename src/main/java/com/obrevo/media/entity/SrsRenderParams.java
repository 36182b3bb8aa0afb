package com.obrevo.media.entity;

/**
 * 视频流渲染增强的参数：模糊核的 sigma 与锐化强度
 */
public class SrsRenderParams {
    /**
     * 3x3 高斯模糊核的 sigma，越大越模糊
     */
    public float blurSigma = 0.8f;
    /**
     * 锐化强度：原图与模糊图之差的放大倍数
     */
    public float sharpness = 0.5f;
}
