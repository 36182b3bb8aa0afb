package unnamed;

import com.obrevo.solid.entity.WebSocketClienEntity;

/**
 * Passes a new client connection to the server's listener on whatever thread runs this task.
 */
public final class OnOpenRunnable implements Runnable {
    public final WebSocketServerImpl owner;
    public final WebSocketServer server;
    public final WebSocketClienEntity client;

    public OnOpenRunnable(WebSocketServerImpl owner, WebSocketServer server, WebSocketClienEntity client) {
        this.owner = owner;
        this.server = server;
        this.client = client;
    }

    @Override
    public final void run() {
        // The listener is read at run time; if none is set, the event is dropped.
        WebSocketCallback listener = owner.listener;
        if (listener != null) {
            listener.onOpen(server, client);
        }
    }
}
