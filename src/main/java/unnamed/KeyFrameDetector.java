package unnamed;

/**
 * Tells whether a coded video frame is a key frame.
 */
public interface KeyFrameDetector {
    boolean isKeyFrame(byte[] frame);
}
