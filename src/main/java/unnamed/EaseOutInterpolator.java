/*
 * Returns -t(t-2), a quadratic ease-out: t=0.5 gives 0.75, and t=1 gives 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class EaseOutInterpolator implements Interpolator {

    public EaseOutInterpolator() {
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float f) {
        return (-f) * (f - 2.0f);
    }
}
