package unnamed;

/**
 * Answer of one game-node list HTTP request.
 */
public interface NodeRequestListener {
    void onSuccess(String body);

    void onError(int code, String msg);
}
