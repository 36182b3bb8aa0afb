package unnamed;

/**
 * Told when the cloud game switches its input method; receives the whole raw command string.
 */
public interface ImeSwithcProtocol {
    void onImeSwitch(String cmdJson);
}
