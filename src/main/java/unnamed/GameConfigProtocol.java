package unnamed;

/**
 * The tenant's game settings the session reads (GameConfigImpl), registered under this key.
 */
public interface GameConfigProtocol {
}
