/*
 * Tears down a running game session when onDestroy is called. It clears playback statistics,
 * resets the delegate state, disconnects and drops any connection, and releases the decoder unless
 * mode is 2. It then clears the shared running flags. Last, it wakes every thread waiting on
 * GameSession.sSyncLock, and does so only after sStarted is false, so woken threads see the
 * session as stopped.
 */
package unnamed;

import com.obrevo.mobile.GameActivity;
import com.obrevo.utils.log.WLLog;

public final class GameExitHandler implements Action {
    public final GameSession game;

    public GameExitHandler(GameActivity game) {
        this.game = game;
    }

    @Override
    public final void onDestroy() {
        GameSessionDelegate delegate = game.delegate;
        WLLog.w(delegate.tag, "onDestroy");
        delegate.decoder.getPlayData().clearStatisticsData();
        delegate.state = 0;
        SessionConnection connection = delegate.connection;
        if (connection != null) {
            connection.disconnect();
            delegate.connection = null;
        }
        if (delegate.mode != 2) {
            delegate.decoder.release();
        }
        delegate.callback = null;
        GameSession.sGameRunning = false;
        game.mainHandler = null;
        WLLog.d(GameSession.LOG_TAG_GAME, "exit game success");

        GameSession.sStarted.set(false);
        Object syncLock = GameSession.sSyncLock;
        synchronized(syncLock) {
            syncLock.notifyAll();
        }
    }
}
