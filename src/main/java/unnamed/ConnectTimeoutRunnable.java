package unnamed;

import com.obrevo.utils.log.WLLog;

/**
 * Fires when the connection to the game server was not made within the connect timeout: the game
 * is disconnected with its error (6041 while not yet connected). A connection made in time is left
 * alone.
 */
public final class ConnectTimeoutRunnable implements Runnable {
    private final GameSession session;

    public ConnectTimeoutRunnable(GameSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        WLLog.e(GameSession.LOG_TAG_GAME, "connect timeout, connected:" + session.connectSucceeded);
        if (!session.connectSucceeded) {
            session.onGameDisconnected(true, null);
        }
    }
}
