package unnamed;

import com.obrevo.mobile.GameActivity;

/**
 * Sends a key release a moment after it was asked for, so it is not merged with the key down.
 */
public final class DelayedKeyTask implements Runnable {
    private final LockKeyStateSync service;
    private final GameActivity session;
    private final int keyCode;
    private final int action;

    public DelayedKeyTask(LockKeyStateSync service, GameActivity session, int keyCode, int action) {
        this.service = service;
        this.session = session;
        this.keyCode = keyCode;
        this.action = action;
    }

    @Override
    public void run() {
        service.syncLockKeys(session, 0, keyCode, action);
    }
}
