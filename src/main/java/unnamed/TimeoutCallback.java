/*
 * Extends the timeout listener with a call that carries the timeout in milliseconds and its cause.
 */
package unnamed;

// 请求超时回调
public interface TimeoutCallback extends TimeoutListener2 {

    void onTimeoutError(long timeoutMs, Throwable throwable);
}
