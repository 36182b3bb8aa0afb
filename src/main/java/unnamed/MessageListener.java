package unnamed;

/**
 * Receives an error code and message from the decoder's resolution handling.
 */
public interface MessageListener {
    void onError(int code, String msg);
}
