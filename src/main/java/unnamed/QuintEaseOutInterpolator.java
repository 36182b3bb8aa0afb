/*
 * Quintic ease-out (t−1)^5+1; t=0.5 gives (−0.5)^5+1 = 0.96875, and t=1 gives 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class QuintEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float progress) {
        float progress2 = progress - 1.0f;
        return (progress2 * progress2 * progress2 * progress2 * progress2) + 1.0f;
    }
}
