/*
 * Eases a 0–1 animation fraction slowly in and slowly out, with the first and second halves
 * following quadratic curves.
 */
package unnamed;

import android.view.animation.Interpolator;

public class EaseInOutQuadInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        // Doubling splits the range at 0.5. For example, 0.25 becomes 0.5 and returns 0.125, and
        // 0.75 becomes 1.5, then 0.5, and returns 0.875.
        float scaledInput = input * 2;
        if (scaledInput < 1) {
            return 0.5f * scaledInput * scaledInput;
        } else {
            scaledInput = scaledInput - 1;
            return -0.5f * ((scaledInput) * (scaledInput - 2) - 1);
        }
    }
}
