package unnamed;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    public static void showToastResId(int resId) {
        ToastUtils.u(resId);
    }

    public static void showToastMessage(String message) {
        ToastUtils.x(message);
    }

    /**
     * true takes the same call as showToastMessage. false uses ToastUtils.v.
     */
    public static void showToastMessageWithDuration(String message, boolean duration) {
        if (duration) {
            ToastUtils.x(message);
        } else {
            ToastUtils.v(message);
        }
    }
}
