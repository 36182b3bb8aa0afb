/*
 * Prepares an H.264 hardware decoder. The constructor calls init, which creates the MediaCodec for
 * the AVC MIME type. If creation fails, init reports the MIME type and exception through the
 * callback and leaves the codec null. Decode feeds nothing to the codec. For key frames it copies
 * the SPS and PPS into the MediaFormat that was passed in, as csd-0 and csd-1, ready for
 * configuring the codec.
 */
package com.obrevo.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.obrevo.media.utils.VideoCsd0Util;
import com.obrevo.utils.WLCGCheckIFrame;
import com.obrevo.utils.WLCGMediacodecUtils;

import java.nio.ByteBuffer;

public class ObrevoAvcVideoDecode implements IVideoDecode {
    private final MediaFormat mMediaFormat;
    private MediaCodec mMediaCodec = null;
    private ICreateVideoFailCallback mICreateVideoFailCallback;

    public ObrevoAvcVideoDecode(MediaFormat videoAVCMediaFormat, ICreateVideoFailCallback iCreateVideoFailCallback) {
        this.mMediaFormat = videoAVCMediaFormat;
        this.mICreateVideoFailCallback = iCreateVideoFailCallback;
        // The codec exists, or has already failed, before the constructor returns, so the callback
        // may fire during construction.
        init(videoAVCMediaFormat);
    }

    @Override
    public void Decode(byte[] dataArray) {
        if (WLCGCheckIFrame.isIFrame(dataArray)) {
            byte[] SPS = VideoCsd0Util.H264.getSPS(dataArray);
            byte[] PPS = VideoCsd0Util.H264.getPPS(dataArray);
            // The format is changed only when both parameter sets are found; a key frame missing
            // either one leaves the earlier csd values in place.
            if (null != SPS && null != PPS) {
                mMediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(SPS));
                mMediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(PPS));
            }
        }
    }

    @Override
    public MediaCodec getMediaCodec() {
        // Returns null if init failed to create the decoder.
        return mMediaCodec;
    }

    @Override
    public void init(MediaFormat videoOutMediaFormat) {
        String avcMimeType = WLCGMediacodecUtils.getAvcMimeType();
        try {
            mMediaCodec = MediaCodec.createDecoderByType(avcMimeType);
        } catch (Exception exception) {
            exception.printStackTrace();
            if (null != mICreateVideoFailCallback)
                mICreateVideoFailCallback.onVideoDecodeCreateFail(avcMimeType, exception);
        }
    }
}
