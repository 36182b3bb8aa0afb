/*
 * Treats an H.264 frame as a key frame in either of two cases. The first is when it begins with a
 * four-byte start code followed by an SPS header byte. The second is when the NAL type in the low
 * five bits of byte 4 is 5, an IDR slice.
 */
package unnamed;

/**
 * H264视频帧关键帧检测
 */
public final class H264KeyFrameDetector implements KeyFrameDetector {

    /**
     * 判断是否为关键帧
     *
     * @param frame 视频帧
     * @return 是否为关键帧
     */
    @Override
    public final boolean isKeyFrame(byte[] frame) {
        // A null frame or one shorter than 5 bytes is rejected before any index is read. For
        // example, byte 4 = 0x65 gives 0x65 & 0x1f = 5, so it counts even without the 00 00 00 01
        // prefix.
        return frame != null && frame.length >= 5 &&
                (
                        // 逐帧码流的sps信息
                        (frame[0] == 0x00
                                && frame[1] == 0x00
                                && frame[2] == 0x00
                                && frame[3] == 0x01
                                && frame[4] == 0x67)
                                ||
                                // 关键帧
                                (
                                        ((int) frame[4] & 0x1f) == 0x5
                                )
                );
    }
}
