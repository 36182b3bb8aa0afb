package unnamed;

/**
 * Ties a MediaCodec wrapper to the decoder that started it, so a create failure reaches that
 * decoder.
 */
public final class CodecStartCallback implements DecoderOwner {
    public final BaseVideoDecoder decoder;

    public CodecStartCallback(BaseVideoDecoder decoder) {
        this.decoder = decoder;
    }
}
