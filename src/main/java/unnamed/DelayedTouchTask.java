package unnamed;

import com.obrevo.mobile.GameActivity;

/**
 * Sends a release of the adapter's touch/mouse channel a moment after it was asked for, with the
 * screen point and the mapped remote point.
 */
public final class DelayedTouchTask implements Runnable {
    private final MouseEventHelper helper;
    private final GameActivity session;
    private final int pointerId;
    private final int action;
    private final float screenX;
    private final float screenY;
    private final float mappedX;
    private final float mappedY;

    public DelayedTouchTask(MouseEventHelper helper, GameActivity session, int pointerId, int action, float screenX,
                            float screenY, float mappedX, float mappedY) {
        this.helper = helper;
        this.session = session;
        this.pointerId = pointerId;
        this.action = action;
        this.screenX = screenX;
        this.screenY = screenY;
        this.mappedX = mappedX;
        this.mappedY = mappedY;
    }

    @Override
    public void run() {
        MouseEventHelper.sendMouseEvent(session, pointerId, action, (int) screenX, (int) screenY, (int) mappedX, (int) mappedY);
    }
}
