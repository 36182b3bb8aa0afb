package unnamed;

import com.obrevo.solid.entity.WebSocketClienEntity;

/**
 * Passes a closed client connection to the server's listener on whatever thread runs this task.
 */
public final class ReportCallbackRunnable implements Runnable {
    public final WebSocketServerImpl owner;
    public final WebSocketServer server;
    public final WebSocketClienEntity client;
    public final int code;
    public final String reason;

    public ReportCallbackRunnable(WebSocketServerImpl owner, WebSocketServer server, WebSocketClienEntity client, int code, String reason) {
        this.owner = owner;
        this.server = server;
        this.client = client;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public final void run() {
        // The listener is read at run time; if none is set, the close is dropped.
        WebSocketCallback listener = owner.listener;
        if (listener != null) {
            listener.onClosed(server, client, code, reason);
        }
    }
}
