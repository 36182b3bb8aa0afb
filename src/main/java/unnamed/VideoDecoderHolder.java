/*
 * Holds one BaseVideoDecoder reference, fixed at construction.
 */
package unnamed;

/**
 * BaseVideoDecoder 对象的持有者
 */

public final class VideoDecoderHolder {

    public final BaseVideoDecoder decoder;

    public VideoDecoderHolder(BaseVideoDecoder decoder) {
        this.decoder = decoder;
    }
}
