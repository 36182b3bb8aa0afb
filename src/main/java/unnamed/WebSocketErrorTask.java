/*
 * Runnable that carries a websocket failure, with its server, client entity, message and cause, to
 * the owning server's listener when it runs.
 */
package unnamed;

import com.obrevo.solid.entity.WebSocketClienEntity;

public final class WebSocketErrorTask implements Runnable {
    public final WebSocketServerImpl owner;
    public final WebSocketServer connection;
    public final WebSocketClienEntity clientEntity;
    public final String message;
    public final Throwable cause;

    public WebSocketErrorTask(WebSocketServerImpl webSocketServerImpl, WebSocketServer webSocketServer, WebSocketClienEntity clienEntity, String message, Throwable cause){
        this.owner = webSocketServerImpl;
        this.connection = webSocketServer;
        this.clientEntity = clienEntity;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, and the call is skipped if none is set, so such
        // failures are dropped without notice.
        WebSocketCallback webSocketCallback = this.owner.listener;
        if (webSocketCallback != null) {
            webSocketCallback.onFailure(this.connection, this.clientEntity, this.message, this.cause);
        }
    }
}
