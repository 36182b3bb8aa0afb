package unnamed;

/**
 * The target a gamepad handler sends its input to (GamePadEventBridge).
 */
public interface ServiceProvider {
}
