/*
 * Forwards toast requests to ToastUtils: resource ids and plain messages are shown short, and a
 * boolean flag chooses between short and long.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    public static void showToastResId(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void showToastMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * true takes the same call as showToastMessage. false uses ToastUtils.showLong.
     */
    public static void showToastMessageWithDuration(String message, boolean duration) {
        if (duration) {
            ToastUtils.showShort(message);
        } else {
            ToastUtils.showLong(message);
        }
    }
}
