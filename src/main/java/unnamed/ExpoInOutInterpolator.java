/*
 * Exponential ease-in-out. The inputs 0 and 1 are returned exactly, because the formula alone
 * gives about 0.0005 at t=0.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExpoInOutInterpolator implements Interpolator {  
@Override
public float getInterpolation(float t) {  
    if (t == 0) return 0;  
    if (t == 1) return 1;  
    if ((t *= 2) < 1) return .5f * (float) Math.pow(2, 10 * (t - 1));  
    return .5f * (float) (-Math.pow(2, -10 * --t) + 2);  
}  
}
