package unnamed;

/**
 * Sends the device's sensors to the game (SensorController), registered under this key; callers cast it.
 */
public interface SensorProtocol {
}
