/*
 * Sine ease-in-out curve that is slow at both ends: an input of 0 gives 0, 0.5 gives 0.5 and 1
 * gives 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class SineEaseInOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return -0.5f * (float) (Math.cos(Math.PI * input) - 1);
    }
}
