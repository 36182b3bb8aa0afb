/*
 * Runnable that, each time it runs, passes its fixed timeoutMillis to the listener's onTimeout
 * callback.
 */
package unnamed;

public final class TimeoutTask implements Runnable {

    public final long timeoutMillis;

    public final TimeoutListener listener;

    public TimeoutTask(long timeoutMillis, TimeoutListener listener) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onTimeout(timeoutMillis);
    }

}
