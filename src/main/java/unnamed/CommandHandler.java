package unnamed;

/**
 * Handles the game server's JSON commands (CloudCmdHandler), registered under this key.
 */
public interface CommandHandler {
}
