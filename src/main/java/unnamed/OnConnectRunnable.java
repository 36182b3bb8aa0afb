package unnamed;

import com.obrevo.solid.entity.WebSocketClienEntity;

/**
 * Passes a client's text message to the server's listener on whatever thread runs this task.
 */
public final class OnConnectRunnable implements Runnable {
    public final WebSocketServerImpl owner;
    public final WebSocketServer server;
    public final WebSocketClienEntity client;
    public final String message;

    public OnConnectRunnable(WebSocketServerImpl owner, WebSocketServer server, WebSocketClienEntity client, String message) {
        this.owner = owner;
        this.server = server;
        this.client = client;
        this.message = message;
    }

    @Override
    public final void run() {
        // The listener is read at run time; if none is set, the message is dropped.
        WebSocketCallback listener = owner.listener;
        if (listener != null) {
            listener.onMessage(client, server, message);
        }
    }
}
