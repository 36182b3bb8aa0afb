package unnamed;

/**
 * The local input method shown for the cloud game's text fields (UltraImeController), registered under this key; callers cast it.
 */
public interface UltraImeProtocol {
}
