package unnamed;

import com.obrevo.solid.entity.WebSocketClienEntity;
import com.obrevo.utils.log.WLLog;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Sends one text message to one client of the local WebSocket server: the client socket whose
 * address and port are the client's.
 */
public final class SendMessageRunnable implements Runnable {
    public final WebSocketClienEntity client;
    public final WebSocketServer server;
    public final String message;

    public SendMessageRunnable(WebSocketClienEntity client, WebSocketServer server, String message) {
        this.client = client;
        this.server = server;
        this.message = message;
    }

    @Override
    public final void run() {
        byte[] frame = WebSocketServer.buildFrame(server, message.getBytes(StandardCharsets.UTF_8));
        for (Socket socket : server.clients) {
            if (socket.getPort() == client.port && socket.getInetAddress() != null
                    && socket.getInetAddress().equals(client.address)) {
                try {
                    socket.getOutputStream().write(frame);
                } catch (IOException e) {
                    WLLog.e(WebSocketServer.TAG, "send message[" + message + "] to " + client + " fail ", e);
                }
                return;
            }
        }
        WLLog.w(WebSocketServer.TAG, "client " + client + " not connected, message dropped");
    }
}
