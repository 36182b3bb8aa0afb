package unnamed;

import com.obrevo.mobile.entity.CMDEnum;

/**
 * Posted 150 ms after a disconnect: removes the pending connect watchdog, tells the engine to
 * release the session, then runs the follow-up task (a decoder change waiting for the release),
 * if any.
 */
public final class DisconnectRunnable implements Runnable {
    public final GameSession session;
    public final SendTask task;

    public DisconnectRunnable(GameSession session, SendTask task) {
        this.session = session;
        this.task = task;
    }

    @Override
    public final void run() {
        session.workHandler.removeCallbacks(session.connectTimeoutRunnable);
        session.sendAndroidCmd(CMDEnum.RELEASE.callCmd, "", "", "");
        if (task != null) {
            task.run();
        }
    }
}
