/*
 * Forwards mouse callbacks to the adapter's gamepad handler: saved events update the pointer
 * position, and deltas become mouse moves. The handler is read on each call, so events that arrive
 * while it is null are dropped.
 */
package unnamed;

import android.view.MotionEvent;

import com.obrevo.mouse.MouseUtilCallback;

public final class MouseCallbackBridge implements MouseUtilCallback {
    public final WLCGGameAdapter adapter;

    public MouseCallbackBridge(WLCGGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void saveMouseData(String key, MotionEvent event) {
        GamePadHandler gamepadManager = adapter.gamepadManager;
        if (gamepadManager != null) gamepadManager.updateMousePosition(event);
    }

    @Override
    public void sendMouseEvent(int deltaX, int deltaY) {
        GamePadHandler gamepadManager = adapter.gamepadManager;
        if (gamepadManager != null) gamepadManager.sendMouseMove(deltaX, deltaY);
    }
}
