package unnamed;

/**
 * Automatic reconnection of the game stream. While it is registered, the game adapter reports
 * reconnects to the app's stream listener and reconnects after the codes that allow it.
 */
public interface AutoReconnectProtocol {
}
