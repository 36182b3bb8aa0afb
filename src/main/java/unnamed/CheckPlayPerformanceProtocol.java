package unnamed;

/**
 * Checks how well the device plays a sample video (VideoPlayPerfChecker).
 * It is registered and looked up in WLCGProtocolService under this interface; callers cast it to
 * the class they need.
 */
public interface CheckPlayPerformanceProtocol {
}
