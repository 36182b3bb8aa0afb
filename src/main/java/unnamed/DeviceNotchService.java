package unnamed;

/**
 * Reports the display cutout to the game (DisplayCutoutReporter), registered under this key.
 */
public interface DeviceNotchService {
}
