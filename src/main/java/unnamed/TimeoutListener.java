/*
 * Callback with one method that receives a long delta when a timeout is reported.
 */
package unnamed;

public interface TimeoutListener {
    void onTimeout(long delta);
}
