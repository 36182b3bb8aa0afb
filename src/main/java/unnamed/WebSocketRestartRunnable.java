/*
 * Restarts the WebSocket server held by a WebSocketServerImpl. An existing server is marked
 * stopped, its listening and queued client sockets are closed, the reference is cleared and the
 * thread sleeps 300 ms. A new server is then built and started. A start that throws
 * IllegalArgumentException is recorded as a split and reported on the main thread.
 */
package unnamed;

import android.os.SystemClock;

import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.TimeLogger;
import com.obrevo.utils.log.WLLog;

import java.io.IOException;
import java.net.Socket;

public final class WebSocketRestartRunnable implements Runnable {
    public final WebSocketServerImpl impl;

    public WebSocketRestartRunnable(WebSocketServerImpl impl) {
        this.impl = impl;
    }

    @Override
    public final void run() {
        impl.timeLogger.addSplit("run");
        WebSocketServer server = impl.server;
        if (server != null) {
            String tag = WebSocketServer.TAG;
            WLLog.d(tag, "close WebSocket Server---->");
            server.stopped.set(true);
            if (server.serverSocket != null) {
                WLLog.e(tag, "serverSocket start close");
                try {
                    server.serverSocket.close();
                    WLLog.e(tag, "serverSocket close end");
                    // close every client socket still queued on the server
                    while (true) {
                        // Runs only if the listening socket closed without error; drains the
                        // client queue, and a failing close is logged while the rest still close.
                        Socket socket = (Socket) server.clients.poll();
                        if (socket == null) {
                            break;
                        }
                        try {
                            socket.close();
                        } catch (IOException e) {
                            WLLog.e(WebSocketServer.TAG, "socket.close() error ", e);
                        }
                    }
                } catch (IOException e) {
                    WLLog.e(WebSocketServer.TAG, "serverSocket.close() error ", e);
                }
            }
            impl.server = null;
            SystemClock.sleep(300L);
        }
        try {
            // A new server is built even when none existed, so the same task also serves as a
            // first start.
            impl.server = new WebSocketServer(impl);
            impl.startServer();
        } catch (IllegalArgumentException e) {
            impl.timeLogger.addSplit("start fail");
            TimeLogger timeLogger = impl.timeLogger;
            WLCGConfigUtils.runOnMainThread(
                    new FailureNotifier(impl, timeLogger, e));
        }
    }
}
