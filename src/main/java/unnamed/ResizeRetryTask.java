package unnamed;

/**
 * A pending resize request of the session; a resize reply removes it from the work handler.
 */
public final class ResizeRetryTask implements Runnable {

    public final Runnable resend;

    public ResizeRetryTask(Runnable resend) {
        this.resend = resend;
    }

    @Override
    public final void run() {
        resend.run();
    }
}
