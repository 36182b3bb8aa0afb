/*
 * A popup window that intercepts dismiss when it is called from key-event dispatch, so a
 * registered listener decides what happens instead of the window closing at once. All other
 * callers, and key-event callers when no listener is set, close the window directly through the
 * superclass.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class DismissablePopupWindow extends PopupWindow {
    private DismissablePopupWindow.DismissListener dismissListener;

    public DismissablePopupWindow(Context context) {
        super(context);
    }

    public DismissablePopupWindow(int width, int height) {
        super(width, height);
    }

    public DismissablePopupWindow(View contentView) {
        super(contentView);
    }

    public DismissablePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public DismissablePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    private void dismissDirect() {
        super.dismiss();
    }

    public DismissablePopupWindow.DismissListener getDismissListener() {
        return this.dismissListener;
    }

    @Override
    public void dismiss() {
        // The caller is found from a fresh stack trace, where index 0 is this dismiss frame and
        // index 1 is its direct caller. So only a method named dispatchKeyEvent exactly one frame
        // up counts, and any wrapper frame in between makes the check fail.
        StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
        boolean isProcessKeyEvent = false;
        if (stackTraceElements.length >= 2) {
            StackTraceElement stackTraceElement = stackTraceElements[1];
            String element = stackTraceElement.getMethodName();
            if ("dispatchKeyEvent".equals(element)) {
                isProcessKeyEvent = true;
            }
        }

        if (isProcessKeyEvent) {
            // With a listener set, the window stays open unless the listener closes it. Calling
            // dismiss from onDismiss does close it, because that caller is not dispatchKeyEvent.
            if (this.dismissListener != null) {
                this.dismissListener.onDismiss();
            } else {
                this.dismissDirect();
            }
        } else {
            this.dismissDirect();
        }

    }

    public void setDismissListener(DismissablePopupWindow.DismissListener listener) {
        this.dismissListener = listener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
