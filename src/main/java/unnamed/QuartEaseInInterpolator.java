/*
 * Quartic ease-in t^4; for example, t=0.5 gives 0.0625.
 */
package unnamed;

import android.view.animation.Interpolator;

public class QuartEaseInInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float progress) {
        return progress * progress * progress * progress;
    }
}
