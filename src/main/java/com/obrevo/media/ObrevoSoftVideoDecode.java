/*
 * Prepares a software H.264 decoder. During construction, init looks up the software decoders
 * available for the AVC MIME type and creates the first one that succeeds. If none exists or none
 * can be created, the callback gets the H264_SOFT description and an exception, and the codec
 * stays null. Decode only updates the caller's MediaFormat. On key frames it stores the SPS and
 * PPS as csd-0 and csd-1 for configuring the codec.
 */
package com.obrevo.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.obrevo.media.utils.DecodeUtils;
import com.obrevo.media.utils.DecoderTypeEnum;
import com.obrevo.media.utils.VideoCsd0Util;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.utils.WLCGCheckIFrame;
import com.obrevo.utils.WLCGMediacodecUtils;
import com.obrevo.utils.log.WLLog;

import java.nio.ByteBuffer;
import java.util.List;

public class ObrevoSoftVideoDecode implements IVideoDecode {
    private final MediaFormat mMediaFormat;
    private MediaCodec mMediaCodec = null;
    private ICreateVideoFailCallback mICreateVideoFailCallback;

    public ObrevoSoftVideoDecode(MediaFormat videoAVCMediaFormat, ICreateVideoFailCallback iCreateVideoFailCallback) {
        this.mMediaFormat = videoAVCMediaFormat;
        this.mICreateVideoFailCallback = iCreateVideoFailCallback;
        init(videoAVCMediaFormat);
    }

    @Override
    public void Decode(byte[] dataArray) {
        if (WLCGCheckIFrame.isIFrame(dataArray)) {
            byte[] SPS = VideoCsd0Util.H264.getSPS(dataArray);
            byte[] PPS = VideoCsd0Util.H264.getPPS(dataArray);
            if (null != SPS && null != PPS) {
                mMediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(SPS));
                mMediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(PPS));
            }
        }
    }

    @Override
    public MediaCodec getMediaCodec() {
        return mMediaCodec;
    }

    @Override
    public void init(MediaFormat videoOutMediaFormat) {
        // Candidates come back as a list and are tried in list order.
        List<MediaCodecInfo> avcCodecList = DecodeUtils.findDecoderMediaCodecInfo(WLCGMediacodecUtils.getAvcMimeType(), DecoderTypeEnum.SOFTWARE);
        //没有google软件codec
        if (avcCodecList.size() == 0) {
            // With no candidates at all, the callback gets a new exception rather than one raised
            // by MediaCodec.
            if (null != mICreateVideoFailCallback)
                mICreateVideoFailCallback.onVideoDecodeCreateFail(CodecTypeEnum.H264_SOFT.desc, new Exception("no google soft avc decoder"));
        } else {
            // For example, with candidates [A, B]: if A throws and B succeeds, B is used and no
            // callback fires. If both throw, the callback fires once, with B's exception.
            for (int i = 0; i < avcCodecList.size(); i++) {
                MediaCodecInfo mediaCodecInfo = avcCodecList.get(i);
                try {
                    mMediaCodec = MediaCodec.createByCodecName(mediaCodecInfo.getName());
                    // stop at the first decoder that could be created
                    break;
                } catch (Exception exception) {
                    // Failures of candidates before the last are only logged here; they never
                    // reach the callback.
                    WLLog.e("ObreVoVideoUtil", "name = " + mediaCodecInfo.getName() + "\n" + exception.getMessage());
                    exception.printStackTrace();
                    //最后一个
                    if (i == avcCodecList.size() - 1) {
                        if (null != mICreateVideoFailCallback)
                            mICreateVideoFailCallback.onVideoDecodeCreateFail(CodecTypeEnum.H264_SOFT.desc, exception);
                    }
                }
            }
        }
    }
}
