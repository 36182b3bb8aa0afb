/*
 * Converts sensor orientation degrees into a rotation value stored in the shared RotationHelper's
 * currentRotation. When lastOrientation is 1 or 2, a two-way choice replaces the bucket result.
 */
package unnamed;

import android.app.Activity;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * The type Screen orientation listener.
 */
public final class ScreenOrientationListener extends OrientationEventListener {
    /**
     * The Orientation state.
     */
    public final RotationHelper orientationState;

    /**
     * Instantiates a new Screen orientation listener.
     *
     * @param orientationStateRef the orientation state
     * @param activity  the activity
     */
    public ScreenOrientationListener(RotationHelper orientationStateRef, Activity activity) {
        super(activity, SensorManager.SENSOR_DELAY_GAME);
        orientationState = orientationStateRef;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, so the stored rotation is left as it
        // was.
        if (orientation == -1) return;

        // Buckets: 0–45 and above 315 give 0, 46–135 give 3, 136–225 give 2, and 226–315 give 1.
        if (orientation >= 0 && orientation <= 45 || orientation > 315) {
            orientationState.currentRotation = 0;
        } else if (orientation > 45 && orientation <= 135) {
            orientationState.currentRotation = 3;
        } else if (orientation > 135 && orientation <= 225) {
            orientationState.currentRotation = 2;
        } else if (orientation > 225 && orientation <= 315) {
            orientationState.currentRotation = 1;
        }else {
            orientationState.currentRotation = 0;
        }

        int currentOrientation = orientationState.lastOrientation;
        // With lastOrientation 1, 60–300 gives 2 and anything else 0, so 100 degrees ends as 2
        // instead of 3. With 2, 15–180 gives 3, else 1. Other values keep the bucket result.
        switch (currentOrientation) {
            case 1: {
                if (orientation <= 300 && orientation >= 60) {
                    orientationState.currentRotation = 2;
                } else {
                    orientationState.currentRotation = 0;
                }
                break;
            }
            case 2: {
                if (orientation <= 180 && orientation >= 15) {
                    orientationState.currentRotation = 3;
                } else {
                    orientationState.currentRotation = 1;
                }
                break;
            }
        }
    }
}
