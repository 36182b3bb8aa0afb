/*
 * Eases animation progress as 1 minus (input minus 1) to the fourth power, starting fast and
 * settling at 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class EaseOutQuartInterpolator implements Interpolator {
    public EaseOutQuartInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        // Shifting the input down by one turns 0.5 into -0.5, giving 1 - 0.0625 = 0.9375; input 1
        // gives exactly 1.
        --input;
        return -(input * input * input * input - 1.0F);
    }
}
