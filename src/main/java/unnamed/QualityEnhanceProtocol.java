package unnamed;

/**
 * Fetches the super-resolution library for the device (RequestSuperResolutionSo).
 * It is registered and looked up in WLCGProtocolService under this interface; callers cast it to
 * the class they need.
 */
public interface QualityEnhanceProtocol {
}
