package unnamed;

import com.obrevo.wechat.ObrevoWebSocket;

/**
 * Hands a text frame of the proxy socket to its callback on the main looper.
 */
public final class MessageDispatchTask implements Runnable {
    public final ObrevoWebSocket socket;
    public final String text;

    public MessageDispatchTask(ObrevoWebSocket socket, String text) {
        this.socket = socket;
        this.text = text;
    }

    @Override
    public final void run() {
        if (socket.mIObrevoSocketCallback != null) {
            socket.mIObrevoSocketCallback.onObrevoSocketReceiver(text);
        }
    }
}
