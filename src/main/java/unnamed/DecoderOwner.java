package unnamed;

/**
 * The decoder a MediaCodec wrapper was created for; it is told when creating the codec fails.
 */
public interface DecoderOwner {
}
