/*
 * Adds to TimeoutListener a callback that receives the timeout value and the error.
 */
package unnamed;

public interface TimeoutErrorCallback extends TimeoutListener {

    void onTimeoutError(long timeout, Throwable error);
}
