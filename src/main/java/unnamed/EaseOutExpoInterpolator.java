/*
 * Eases animation progress fast then slow, as 1 minus 2 to the power of minus ten times the input.
 */
package unnamed;

import android.view.animation.Interpolator;

public class EaseOutExpoInterpolator implements Interpolator {
    public EaseOutExpoInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        // Input 1 is pinned to 1 because the formula alone gives about 0.999; input 0.5 gives
        // 0.96875.
        return input == 1.0F ? 1.0F : (float)(-Math.pow(2.0D, (double)(-10.0F * input)) + 1.0D);
    }
}
