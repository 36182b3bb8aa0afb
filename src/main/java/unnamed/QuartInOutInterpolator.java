/*
 * Quartic ease-in-out. For example, t=0.25 is doubled to 0.5, giving 0.5*0.5^4 = 0.03125.
 */
package unnamed;

import android.view.animation.Interpolator;

public class QuartInOutInterpolator implements Interpolator {  
@Override
public float getInterpolation(float t) {  
      if ((t *= 2) < 1) return 0.5f * t * t * t * t;  
      return -0.5f * ((t -= 2) * t * t * t - 2);  
  }  
}
