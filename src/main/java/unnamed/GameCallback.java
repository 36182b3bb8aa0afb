package unnamed;

/**
 * What the game's message handler is given to act on: the game adapter of the session.
 * Callers cast it to the class they need.
 */
public interface GameCallback {
}
