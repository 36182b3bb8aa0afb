package unnamed;

/**
 * Registered under AutoReconnectProtocol when the SDK starts, which turns automatic reconnection
 * on; the reconnection itself is run by the game adapter.
 */
public final class AutoReconnectImpl implements AutoReconnectProtocol {
}
