package unnamed;

/**
 * What the gamepad handler sends its input through: the game adapter of the session.
 */
public final class GamePadEventBridge implements ServiceProvider {
    public final WLCGGameAdapter service;

    public GamePadEventBridge(WLCGGameAdapter service) {
        this.service = service;
    }
}
