package unnamed;

/**
 * Answers the game server's device-status commands (GsDeviceStatusHandler), registered under this key; callers cast it.
 */
public interface GameCommandService {
}
