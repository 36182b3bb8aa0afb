package unnamed;

/**
 * Fetches the game's node list (GameNodeFetcher).
 * It is registered and looked up in WLCGProtocolService under this interface; callers cast it to
 * the class they need.
 */
public interface GetGameNodeListProtocol {
}
