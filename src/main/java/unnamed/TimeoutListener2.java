/*
 * Callback that receives a timeout duration in milliseconds through onTimeout.
 */
package unnamed;

public interface TimeoutListener2 {
   void onTimeout(long timeoutMillis);
}
