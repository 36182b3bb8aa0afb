package com.obrevo.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

/**
 * A video decoder of one kind (HEVC, AVC hardware, AVC software) wrapping its MediaCodec.
 */
public interface IVideoDecode {
    void Decode(byte[] dataArray);

    MediaCodec getMediaCodec();

    void init(MediaFormat videoOutMediaFormat);
}
