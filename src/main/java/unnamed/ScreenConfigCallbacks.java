package unnamed;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/**
 * Registered by RotationHelper while it listens: when the screen orientation changes, records it
 * and sends the screen info again.
 */
public final class ScreenConfigCallbacks implements ComponentCallbacks {

    public final RotationHelper helper;

    public ScreenConfigCallbacks(RotationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.orientation != helper.lastOrientation) {
            helper.lastOrientation = newConfig.orientation;
            helper.sendScreenInfo();
        }
    }

    @Override
    public final void onLowMemory() {
    }
}
