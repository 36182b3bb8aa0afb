/*
 * Cubic ease-in-out curve: input 0.25 gives 0.0625, and input 0.75 gives 0.9375.
 */
package unnamed;

import android.view.animation.Interpolator;

public class CubicInOutInterpolator implements Interpolator {

  @Override
  public float getInterpolation(float f) {
    if ((f *= 2.0f) < 1.0f) {
      return 0.5f * f * f * f;
    }
    float f2 = f - 2.0f;
    return 0.5f * (f2 * f2 * f2 + 2.0f);
  }
}
