/*
 * Decides whether an encoded video buffer holds a key frame by passing it to the detector for its
 * codec: AV1, H265 or H264. The three detectors are static and shared by all callers.
 */
package com.obrevo.utils;

import androidx.annotation.Keep;

import com.obrevo.solid.entity._enum.CodecTypeEnum;

import unnamed.H264KeyFrameDetector;
import unnamed.H265KeyFrameDetector;
import unnamed.KeyFrameDetector;
import unnamed.ObuPacketValidator;

@Keep
public class WLCGCheckIFrame {

    private static KeyFrameDetector mAV1FrameCheck = new ObuPacketValidator();
    private static KeyFrameDetector mH265FrameCheck = new H265KeyFrameDetector();
    private static KeyFrameDetector mH264FrameCheck = new H264KeyFrameDetector();

    /**
     * A null codec or any other codec value returns false without inspecting the buffer; otherwise
     * the buffer goes to the detector as is.
     */
    public static boolean isIFrame(CodecTypeEnum codecType, byte[] readBuf) {
        boolean ret = false;
        if (null != codecType) {
            switch (codecType) {
                case AV1:
                    ret = mAV1FrameCheck.isKeyFrame(readBuf);
                    break;
                case H265:
                    ret = mH265FrameCheck.isKeyFrame(readBuf);
                    break;
                case H264:
                    ret = mH264FrameCheck.isKeyFrame(readBuf);
                    break;
                default:
                    break;
            }
        }

        return ret;
    }

}
