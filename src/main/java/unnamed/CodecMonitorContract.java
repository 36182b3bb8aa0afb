package unnamed;

/**
 * What a decoder exposes of its codec error monitor.
 */
public interface CodecMonitorContract {
}
