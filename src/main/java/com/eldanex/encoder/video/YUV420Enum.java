/*
 * Lists four YUV 4:2:0 pixel layouts, each pairing a text label with an Android
 * MediaCodecInfo.CodecCapabilities color-format constant. The constructor copies both values into
 * public, non-final fields, and toString prints them.
 */
package com.eldanex.encoder.video;

import android.media.MediaCodecInfo;

public enum YUV420Enum {
    /**
     * I420
     */
    I420("I420", MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar),
    /**
     * NV12
     */
    NV12("NV12", MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar),
    /**
     * NV21
     */
    NV21("NV21", MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar),
    /**
     * YV12
     */
    YV12("YV12", MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar);

    /*** 获得此yuv enum 的名称*/
    public String name;
    /*** 获得此yuv enum 的值*/
    public int colorFormat;

    /**
     * 构造方法（private）
     *
     * @param name        名称
     * @param colorFormat 颜色格式
     */
    YUV420Enum(String name, int colorFormat){
        // Each label matches its constant's identifier, so this field and the inherited
        // Enum.name() method give the same text.
        this.name = name;
        this.colorFormat = colorFormat;
    }

    @Override
    public String toString() {
        return "{name='" + name + '\'' +
                ", value=" + colorFormat +
                '}';
    }
}
