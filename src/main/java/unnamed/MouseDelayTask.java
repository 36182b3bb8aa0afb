package unnamed;

/**
 * Sends a mouse button-up (8211 / 1) a moment after it was asked for, at the mapped point.
 */
public final class MouseDelayTask implements Runnable {
    private final MouseEventHelper helper;
    private final GameSession session;
    private final int buttonFlag;
    private final int eventType;
    private final float x;
    private final float y;

    public MouseDelayTask(MouseEventHelper helper, GameSession session, int buttonFlag, int eventType, float x, float y) {
        this.helper = helper;
        this.session = session;
        this.buttonFlag = buttonFlag;
        this.eventType = eventType;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        MouseEventHelper.sendMouseEvent(session, buttonFlag, eventType, (int) x, (int) y, (int) x, (int) y);
    }
}
