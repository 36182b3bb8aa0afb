package unnamed;

import android.view.animation.Interpolator;

public class EaseOutSineInterpolator implements Interpolator {

    @Override
    public float getInterpolation( float t ) {

        // Computes sin(t·π/2): 0 at t=0 and 1 at t=1. It starts fast and slows toward the end.
        return (float) Math.sin(t * (Math.PI / 2));
    }
}
