/*
 * Declares a single callback that receives an error code and message when a failure occurs.
 */
package unnamed;

public interface ErrorCallback {
    /**
     * 发生错误时调用
     */
    void onError(int errorCode, String errorMessage);
}
