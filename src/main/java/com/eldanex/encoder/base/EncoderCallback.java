package com.eldanex.encoder.base;

import com.eldanex.encoder.video.VideoCodecEnum;

/**
 * 编码器回调
 */
public interface EncoderCallback {

    /**
     * 视频编码器回调
     */
    interface VideoEncoderCallback {
        /** 创建编码器失败 */
        void createEncoderFail(String data);

        /** 启动编码器失败 */
        void startEncoderFail(String data);

        /** 编码后的数据，keyFrame 为关键帧（已拼接 codec config） */
        void onEncoderByteOutput(byte[] data, boolean keyFrame);

        /** 选定的编码器类型 */
        void onVideoCodecSelect(VideoCodecEnum videoCodecEnum);
    }
}
