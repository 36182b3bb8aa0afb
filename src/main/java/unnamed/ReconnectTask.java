package unnamed;

import com.obrevo.wechat.ObrevoWebSocket;

/**
 * Runs on the main looper after the proxy socket failed: tells its callback, which decides
 * whether and where to reconnect.
 */
public final class ReconnectTask implements Runnable {
    public final ObrevoWebSocket socket;

    public ReconnectTask(ObrevoWebSocket socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        if (socket.mIObrevoSocketCallback != null) {
            socket.mIObrevoSocketCallback.onObrevoSocketFailure();
        }
    }
}
