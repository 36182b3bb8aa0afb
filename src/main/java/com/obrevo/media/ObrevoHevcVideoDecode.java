/*
 * Prepares an H.265 hardware decoder and mirrors the AVC version. init creates the MediaCodec for
 * the HEVC MIME type during construction. On failure it reports through the callback and leaves
 * the codec null. Decode hands no data to the codec. For H.265 key frames it pulls codec-specific
 * data from the start of the frame and stores it in the caller's MediaFormat as a single csd-0
 * buffer.
 */
package com.obrevo.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.obrevo.media.utils.VideoCsd0Util;
import com.obrevo.utils.WLCGCheckIFrame;
import com.obrevo.utils.WLCGMediacodecUtils;

import java.nio.ByteBuffer;

public class ObrevoHevcVideoDecode implements IVideoDecode {
    private final MediaFormat mMediaFormat;
    private MediaCodec mMediaCodec = null;
    private ICreateVideoFailCallback mICreateVideoFailCallback;

    public ObrevoHevcVideoDecode(MediaFormat videoOutMediaFormat, ICreateVideoFailCallback iCreateVideoFailCallback) {
        this.mMediaFormat = videoOutMediaFormat;
        this.mICreateVideoFailCallback = iCreateVideoFailCallback;
        init(videoOutMediaFormat);
    }

    @Override
    public void Decode(byte[] dataArray) {
        if (WLCGCheckIFrame.isIFrameH265(dataArray)) {
            // Only the first 200 bytes are searched, or the whole frame if it is shorter. A
            // 150-byte frame is searched over all 150 bytes.
            byte[] csd0 = VideoCsd0Util.H265.getCsd0(dataArray, 0, Math.min(dataArray.length, 200));
            // A null or empty result leaves any earlier csd-0 unchanged.
            if (null != csd0 && csd0.length > 0) {
                mMediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(csd0));
            }
        }
    }

    @Override
    public MediaCodec getMediaCodec() {
        // Returns null if creating the decoder failed.
        return mMediaCodec;
    }

    @Override
    public void init(MediaFormat videoOutMediaFormat) {
        String hevcMimeType = WLCGMediacodecUtils.getHevcMimeType();
        try {
            mMediaCodec = MediaCodec.createDecoderByType(hevcMimeType);
        } catch (Exception exception) {
            exception.printStackTrace();
            if (null != mICreateVideoFailCallback) {
                mICreateVideoFailCallback.onVideoDecodeCreateFail(hevcMimeType, exception);
            }
        }
    }
}
