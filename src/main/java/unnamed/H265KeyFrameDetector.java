package unnamed;

/**
 * H265视频帧关键帧检测
 */
public final class H265KeyFrameDetector implements KeyFrameDetector {

    /**
     * A frame counts as key if it starts with a four-byte start code and its first NAL unit is a
     * parameter set (VPS/SPS/PPS, types 32-34) or an IRAP picture (types 16-23).
     */
    @Override
    public final boolean isKeyFrame(byte[] frame) {
        if (frame == null || frame.length < 5) {
            return false;
        }
        if (frame[0] != 0x00 || frame[1] != 0x00 || frame[2] != 0x00 || frame[3] != 0x01) {
            return false;
        }
        int nalType = (frame[4] & 0x7e) >> 1;
        return (nalType >= 16 && nalType <= 23) || (nalType >= 32 && nalType <= 34);
    }
}
