/*
 * Eases out via sin(v·π/2): 0 maps to 0, 0.5 to about 0.707, and 1 to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * An {@code sine} interpolator.
 */
public class SineInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float v) {
        return (float) Math.sin(v * (Math.PI / 2));
    }

}
