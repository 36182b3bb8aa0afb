package com.eldanex.encoder.video;

import android.media.MediaFormat;

/**
 * 视频编码器类型
 */
public enum VideoCodecEnum {
    /**
     * H264
     */
    H264(MediaFormat.MIMETYPE_VIDEO_AVC),
    /**
     * H265
     */
    H265(MediaFormat.MIMETYPE_VIDEO_HEVC);

    /*** 编码器的mime type*/
    public final String mimeType;

    VideoCodecEnum(String mimeType) {
        this.mimeType = mimeType;
    }
}
