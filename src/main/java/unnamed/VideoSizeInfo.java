package unnamed;

/**
 * The size of the decoded video, as the decoder's output format last reported it.
 */
public final class VideoSizeInfo {
    public int width;
    public int height;
}
