package unnamed;

/**
 * Serves the game's camera requests (GameCameraImpl), registered under this key.
 */
public interface GameCameraProtocol {
}
