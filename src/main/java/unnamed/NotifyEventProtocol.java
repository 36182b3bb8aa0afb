package unnamed;

/**
 * Handles the game server's notify events (NotifyEventHandler), registered under this key.
 */
public interface NotifyEventProtocol {
}
