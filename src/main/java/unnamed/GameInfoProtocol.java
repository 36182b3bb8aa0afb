package unnamed;

/**
 * Sees the game's info codes before the app does (InterceptStartGameInfoImpl), registered under this
 * key.
 */
public interface GameInfoProtocol {
}
