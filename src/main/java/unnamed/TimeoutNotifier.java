package unnamed;

/**
 * The type Timeout notifier.
 */
public final class TimeoutNotifier implements Runnable {


    public final long timeoutMillis ;

    public final TimeoutListener2 listener;

    /**
     * Instantiates a new Timeout notifier.
     *
     * @param timeoutMillis the timeout millis
     * @param listener      the listener
     */
    public TimeoutNotifier(long timeoutMillis, TimeoutListener2 listener) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    /**
     * Passes the configured timeout back to the listener; this runnable does no timing itself.
     */
    @Override
    public void run() {
        listener.onTimeout(timeoutMillis);
    }
}
