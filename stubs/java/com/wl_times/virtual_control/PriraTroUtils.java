/*
 * Stand-in for the virtual-control library's helper (outside code): holds the toast callback the
 * streaming service gives it, through which the library's messages reach the user.
 */
package com.wl_times.virtual_control;

import com.obrevo.solid.callback.WLCGToastCallback;

public final class PriraTroUtils {

    private static volatile WLCGToastCallback toastCallback;

    private PriraTroUtils() {
    }

    public static void setToastCallback(WLCGToastCallback callback) {
        toastCallback = callback;
    }

    /** Shows {@code message} through the given callback; false when none is set. */
    public static boolean showToast(String message) {
        WLCGToastCallback callback = toastCallback;
        if (callback == null) {
            return false;
        }
        callback.showToast(message);
        return true;
    }
}
