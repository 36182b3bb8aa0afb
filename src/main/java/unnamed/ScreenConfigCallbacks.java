package unnamed;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/**
 * Sends the screen info again when the screen orientation changes.
 */
public final class ScreenConfigCallbacks implements ComponentCallbacks {
    public final RotationHelper helper;

    public ScreenConfigCallbacks(RotationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (newConfig == null || newConfig.orientation == helper.lastOrientation) {
            return;
        }
        helper.lastOrientation = newConfig.orientation;
        helper.sendScreenInfo();
    }

    @Override
    public final void onLowMemory() {
    }
}
