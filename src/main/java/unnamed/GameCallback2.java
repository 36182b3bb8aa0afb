package unnamed;

/**
 * The game session as its helpers (rotation, sensors) see it.
 * Callers cast it to the class they need.
 */
public interface GameCallback2 {
}
