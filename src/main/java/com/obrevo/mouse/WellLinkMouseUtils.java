package com.obrevo.mouse;

import android.app.Activity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 物理鼠标：在游戏画面容器上接收鼠标事件，记录位置并把移动量交给 MouseUtilCallback 发给云端
 */
public class WellLinkMouseUtils {
    private final MouseUtilCallback mCallback;
    private ViewGroup mFrameLayout;
    private float mLastX = Float.NaN;
    private float mLastY = Float.NaN;

    public WellLinkMouseUtils(MouseUtilCallback callback) {
        mCallback = callback;
    }

    /**
     * 绑定画面容器：容器上的鼠标悬停/移动事件从此交给回调
     */
    public void setFrameLayout(Activity activity, ViewGroup frameLayout) {
        if (mFrameLayout != null) {
            mFrameLayout.setOnGenericMotionListener(null);
        }
        mFrameLayout = frameLayout;
        mLastX = Float.NaN;
        mLastY = Float.NaN;
        if (frameLayout == null) {
            return;
        }
        frameLayout.setOnGenericMotionListener((v, event) -> onMouseEvent(event));
    }

    private boolean onMouseEvent(MotionEvent event) {
        if (!event.isFromSource(InputDevice.SOURCE_MOUSE) || mCallback == null) {
            return false;
        }
        mCallback.saveMouseData("generic", event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            float y = event.getY();
            if (!Float.isNaN(mLastX)) {
                int dx = Math.round(x - mLastX);
                int dy = Math.round(y - mLastY);
                if (dx != 0 || dy != 0) {
                    mCallback.sendMouseEvent(dx, dy);
                }
            }
            mLastX = x;
            mLastY = y;
        } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
            mLastX = Float.NaN;
            mLastY = Float.NaN;
        }
        return true;
    }
}
