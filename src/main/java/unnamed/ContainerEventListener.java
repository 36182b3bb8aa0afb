package unnamed;

/**
 * Follows the game container's view (VideoGameController).
 * It is registered and looked up in WLCGProtocolService under this interface; callers cast it to
 * the class they need.
 */
public interface ContainerEventListener {
}
