package unnamed;

/**
 * The side of a session that follows its connection state (the game adapter).
 * Callers cast it to the class they need.
 */
public interface ConnectStateListener {
}
