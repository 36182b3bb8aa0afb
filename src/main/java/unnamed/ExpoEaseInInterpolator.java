/*
 * Exponential ease-in 2^(10(t−1)); t=0.5 gives 2^−5 = 0.03125, and t=0 is pinned to 0.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExpoEaseInInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float progress) {
        return (progress == 0.0f) ? 0.0f : (float) Math.pow(2.0, 10.0f * (progress - 1.0f));
    }
}
