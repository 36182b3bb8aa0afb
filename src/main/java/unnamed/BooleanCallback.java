package unnamed;

/**
 * Told whether the local WebSocket server started.
 */
public interface BooleanCallback {
    void onLocalSocketServerStarted(Boolean started);
}
