/*
 * Routes touch events from a view. When the first pointer is a mouse, the event becomes a mouse
 * code sent through the adapter's event handler. All other events go to GameBridge and may also be
 * reported. Press codes are stored in adapter.keyStateMap under the event's down time, so a
 * release reuses the code chosen at press time even if the button state then differs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obrevo.utils.prototol.WLCGProtocolService;

public final class MouseTouchListener implements View.OnTouchListener {

    public final WLCGGameAdapter adapter;

    public MouseTouchListener(WLCGGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE) {
            final int action = event.getAction();
            // 8193-8198: mouse codes for move, buttons and wheel
            if (action == MotionEvent.ACTION_SCROLL) {
                // Positive vertical scroll maps to 8197, and zero or negative scroll maps to 8198.
                int mouseBtn = event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0.0f ? 8197 : 8198;
                adapter.eventHandler.saveMouseData("WLCGAdapter", event);
                adapter.eventHandler.sendMouseEvent(MotionEvent.ACTION_SCROLL, mouseBtn);
            } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_HOVER_MOVE) {
                adapter.eventHandler.saveMouseData("WLCGAdapter", event);
                adapter.eventHandler.sendMouseEvent(MotionEvent.ACTION_MOVE, 8193);
            } else {
                int buttonState = event.getButtonState();
                // Only a state with a single matching button gets a code. Two buttons held
                // together give -1, so nothing is sent for that event.
                int mouseBtn = switch (buttonState) {
                    case MotionEvent.BUTTON_PRIMARY -> 8194;
                    case MotionEvent.BUTTON_SECONDARY, MotionEvent.BUTTON_BACK -> 8195;
                    case MotionEvent.BUTTON_TERTIARY, 128 -> 8196;
                    default -> -1;
                };
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // On release the stored press code replaces the one from the current state. If
                    // none was stored, the current-state code is kept.
                    Integer curMouseBtn = adapter.keyStateMap.remove(event.getDownTime());
                    if (curMouseBtn != null) {
                        mouseBtn = curMouseBtn;
                    }
                } else {
                    adapter.keyStateMap.put(event.getDownTime(), mouseBtn);
                }

                if (mouseBtn != -1) {
                    adapter.eventHandler.saveMouseData("WLCGAdapter", event);
                    adapter.eventHandler.sendMouseEvent(action, mouseBtn);
                }
            }
            return true;
        }

        GameBridge.dispatchTouchEvent(event);
        GameStateCallback service = WLCGProtocolService.getService(GameStateCallback.class);
        // The service is cast to TouchReporter, and event 6167 is reported only when its
        // shouldReport accepts this event.
        if (service != null && ((TouchReporter) service).shouldReport(event)) {
            adapter.reportEvent(6167, "touch down:" + event.toString());
        }
        return true;
    }
}
