/*
 * Encodes the message as UTF-8, builds a single frame with WebSocketServer.buildFrame, and writes
 * those same bytes to each socket in the server's clients collection.
 */
package unnamed;

import com.obrevo.utils.log.WLLog;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class SocketSendTask implements Runnable {
    public final String message;
    public final WebSocketServer server;

    public SocketSendTask(WebSocketServer webSocketServer, String message) {
        this.server = webSocketServer;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte[] buildFrame = WebSocketServer.buildFrame(this.server, this.message.getBytes(StandardCharsets.UTF_8));
        Iterator it = this.server.clients.iterator();
        while (it.hasNext()) {
            // A write failure on one client is logged, and the loop carries on with the remaining
            // clients.
            try {
                ((Socket) it.next()).getOutputStream().write(buildFrame);
            } catch (IOException e) {
                WLLog.e(WebSocketServer.TAG, "send message[" + this.message + "]fail ", e);
            }
        }
    }
}
