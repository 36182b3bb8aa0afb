package unnamed;

import android.view.animation.Interpolator;

/**
 * Acceleration curve: returns the square of the input,
 *
 * <code style="display:inline-block; vertical-align:top">y = x × x</code>.
 */
public class SquareInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float _input) {
        // Example: 0.5 maps to 0.25; 0 and 1 map to themselves.
        return _input * _input;
    }
}
