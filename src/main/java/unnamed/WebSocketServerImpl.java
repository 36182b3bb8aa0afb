/*
 * Receives WebSocket server callbacks and runs each on the main thread, wrapped with this handler,
 * the server and the connection in a runnable. Open, close and error events are logged with the
 * client's address and port, or null when no connection is given. startServer binds the server to
 * a random port and retries after any exception, sleeping on the calling thread between attempts.
 * server must be assigned before startServer runs.
 */
package unnamed;

import android.os.SystemClock;

import com.obrevo.solid.entity.WebSocketClienEntity;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TimeLogger;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wechat.ClientConnectionListener;
import com.obrevo.wechat.ServerStartListener;

import java.util.Random;

public final class WebSocketServerImpl implements SocketServerProtocol, WebSocketCallback {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("SocketServerImpl");
    public final Random random = new Random();
    public final TimeLogger timeLogger = new TimeLogger("WebSocketServerImpl");
    public ServerStartListener sessionHandler;
    public int retryCount = 0;
    public volatile boolean started = false;
    public WebSocketServer server;
    public WebSocketCallback listener;

    @Override
    public void onStart() {

    }

    @Override
    public void onMessage(WebSocketClienEntity conn, WebSocketServer server, String message) {
        WLCGConfigUtils.runOnMainThread(new OnConnectRunnable(this, server, conn, message));
    }

    @Override
    public void onFailure(WebSocketServer server, WebSocketClienEntity conn, String reason, Throwable cause) {
        WLLog.e(TAG, "连接[" + (conn == null ? null : (conn.address.toString() + ":" + conn.port)) + "]出错：" + reason, cause);
        WLCGConfigUtils.runOnMainThread(new WebSocketErrorTask(this, server, conn, reason, cause));
    }


    @Override
    public void onClosed(WebSocketServer server, WebSocketClienEntity conn, int code, String reason) {
        WLLog.d(TAG, "连接[" + (conn == null ? null : (conn.address.toString() + ":" + conn.port)) + "]关闭：" + code + " " + reason);
        WLCGConfigUtils.runOnMainThread(new ReportCallbackRunnable(this, server, conn, code, reason));
    }


    @Override
    public void onOpen(WebSocketServer server, WebSocketClienEntity conn) {
        WLLog.d(TAG, "连接到客户端[" + (conn == null ? null : (conn.address.toString() + ":" + conn.port)) + "]");
        WLCGConfigUtils.runOnMainThread(new OnOpenRunnable(this, server, conn));
    }

    // 在 8080~9079 之间随机选端口启动，失败后重试，最多 10 次
    public void startServer() {
        timeLogger.addSplit("startWebSocketServer:" + retryCount);
        // nextInt(1000) gives 0..999, so the port falls between 8080 and 9079 inclusive.
        int current_port = this.random.nextInt(1000) + 8080;
        LogUtil2.log("start server with ", current_port, TAG);
        try {
            this.server.startServer(new ValueHolder2(this), current_port);
        } catch (Exception e) {
            // Any exception counts as a failed attempt; each failure sleeps 300 ms, so ten
            // failures block the caller for at least 3 seconds before the throw.
            SystemClock.sleep(300L);
            retryCount += 1;
            WLLog.e(TAG, "startServer fail tryCount=" + retryCount, e);
            // retryCount is never reset in this class, so failures from earlier startServer calls
            // count toward the limit of 10.
            if (retryCount >= 10) {
                throw new IllegalArgumentException("startWebSocketServer fail", e);
            }
            // Each retry recurses with a new random port, which may repeat an earlier one.
            startServer();
        }
    }

    public void setListener(ClientConnectionListener listener) {
        this.listener = listener;
    }
}
