/*
 * Interface for a touch handler with start, stop and per-MotionEvent callbacks.
 */
package unnamed;

import android.view.MotionEvent;

public interface MotionEventHandler {
    void onStart();

    void onTouchEvent(MotionEvent motionEvent);

    void onStop();
}
