/*
 * Maps progress t to an ease-in-out quintic curve: 0.5·(2t)^5 below t=0.5, otherwise
 * 0.5·((2t−2)^5+2). For example, t=0.75 gives 0.984375.
 */
package unnamed;

import android.view.animation.Interpolator;

public class EaseInOutQuintInterpolator implements Interpolator {

    public EaseInOutQuintInterpolator() {
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float f) {
        float f2 = f * 2.0f;
        if (f2 < 1.0f) {
            return f2 * f2 * f2 * f2 * f2 * 0.5f;
        }
        float f3 = f2 - 2.0f;
        return ((f3 * f3 * f3 * f3 * f3) + 2.0f) * 0.5f;
    }
}
