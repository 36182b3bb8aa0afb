package unnamed;

import com.obrevo.utils.log.WLLog;

/**
 * The session's state check: logs whether the session has connected.
 */
public final class StateRunnable implements Runnable {

    public final GameSession owner;

    public StateRunnable(GameSession gameSession) {
        owner = gameSession;
    }

    @Override
    public final void run() {
        WLLog.d(GameSession.LOG_TAG_GAME, "session state connectSucceeded=" + owner.connectSucceeded);
    }
}
