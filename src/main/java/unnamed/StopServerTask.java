package unnamed;

import com.obrevo.utils.log.WLLog;

import java.io.IOException;
import java.net.Socket;

/**
 * Stops the local WebSocket server in the background: marks it stopped, closes the listening
 * socket and every client socket, and drops it from the owner.
 */
public final class StopServerTask implements Runnable {
    public final WebSocketServerImpl impl;

    public StopServerTask(WebSocketServerImpl impl) {
        this.impl = impl;
    }

    @Override
    public final void run() {
        WebSocketServer server = impl.server;
        impl.started = false;
        if (server == null) {
            return;
        }
        String tag = WebSocketServer.TAG;
        WLLog.d(tag, "stop WebSocket Server---->");
        server.stopped.set(true);
        try {
            if (server.serverSocket != null) {
                server.serverSocket.close();
            }
        } catch (IOException e) {
            WLLog.e(tag, "serverSocket.close() error ", e);
        }
        Socket socket;
        while ((socket = server.clients.poll()) != null) {
            try {
                socket.close();
            } catch (IOException e) {
                WLLog.e(tag, "socket.close() error ", e);
            }
        }
        impl.server = null;
    }
}
