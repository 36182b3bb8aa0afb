/*
 * Writes one info-level log line under TAG for each display add, remove or change event it
 * receives while registered as a DisplayManager listener; it keeps no state, so each callback
 * stands alone.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

/** Log when displays are added, changed or removed. */
@RequiresApi(17)
public class DisplayLogger implements DisplayManager.DisplayListener {

    public static final String TAG = "qw0";

    @Override
    public void onDisplayAdded(int displayId) {
        Log.i(TAG, "Display #" + displayId + " added.");
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        Log.i(TAG, "Display #" + displayId + " removed.");
    }

    @Override
    public void onDisplayChanged(int displayId) {
        Log.i(TAG, "Display #" + displayId + " changed.");
    }

}
