/*
 * Stand-in for the virtual-control library's overlay view (outside code: the library draws the
 * on-screen mouse, keys and gamepad controls). This plain container keeps what the app gives it
 * (the layout configuration, whether the mouse/key controls are hidden, the two event callbacks)
 * and draws no controls of its own.
 */
package com.wl_times.virtual_control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.wl_times.virtual_control.entity.WLControlConfig;
import com.wl_times.virtual_control.utils.GamePadEventCallback;
import com.wl_times.virtual_control.utils.MouseKeyEventCallback;

public class WLContainerView extends FrameLayout {

    private boolean mouseKeyViewHidden;
    private MouseKeyEventCallback mouseKeyEventCallback;
    private GamePadEventCallback gamePadEventCallback;
    private WLControlConfig.ControlData config;

    public WLContainerView(Context context) {
        super(context);
    }

    public WLContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHideMouseKeyView(boolean hide) {
        mouseKeyViewHidden = hide;
    }

    public boolean isMouseKeyViewHidden() {
        return mouseKeyViewHidden;
    }

    public void setMouseKeyEventCallback(MouseKeyEventCallback callback) {
        mouseKeyEventCallback = callback;
    }

    public void setGamePadEventCallback(GamePadEventCallback callback) {
        gamePadEventCallback = callback;
    }

    public void setConfig(WLControlConfig.ControlData data) {
        config = data;
    }

    public WLControlConfig.ControlData getConfig() {
        return config;
    }
}
