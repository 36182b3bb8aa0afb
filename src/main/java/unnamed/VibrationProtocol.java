package unnamed;

/**
 * The vibration strengths the app sets (VibrationStrengthParser), registered under this key; callers
 * cast it.
 */
public interface VibrationProtocol {
}
