package unnamed;

/**
 * Sends mouse input to the game (MouseEventHelper).
 * It is registered and looked up in WLCGProtocolService under this interface; callers cast it to
 * the class they need.
 */
public interface MouseEventDispatcher {
}
