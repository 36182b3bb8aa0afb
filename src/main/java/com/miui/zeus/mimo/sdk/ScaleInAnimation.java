/*
 * Repeating pop-in effect: scaleX and scaleY animate together from 0 to 1 over 1,250 ms and
 * restart without end. A piecewise-linear interpolator reshapes each cycle into a hold, a rise
 * with overshoot and a settle. reversed changes only the first two segments.
 */
package com.miui.zeus.mimo.sdk;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

public class ScaleInAnimation extends BaseAnimator {

    private boolean reversed;

    public ScaleInAnimation(boolean reversed) {
        this.reversed = reversed;
        setDuration(1250L);
        setRepeatCount(-1);
        setRepeatMode(1);
    }

    @Override
    public void animate(View view) {
        getAnimatorSet().playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 0, 1),
            ObjectAnimator.ofFloat(view, "scaleY", 0, 1)
        );
        getAnimatorSet().setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                float ret = input;
                // The animated range is 0 to 1, so ret is the scale directly. A reversed trace:
                // 0.36 gives about 0.55, 0.48 gives 1.1, 0.664 drops to 0.93, 0.8 rises to 1.04,
                // 0.88 gives 0.955, and 1.0 ends at 1.0.
                if (input < 0.240) {
                    ret = reversed ? 0 : 1;
                } else if (0.240 <= input && input < 0.48) {
                    ret = reversed ? 4.583F * (input - .240F) : 0.042F * (input - .24F) + 1;
                } else if (input >= 0.480 && input < 0.664F) {
                    ret = reversed ? 0.924F * (.48F - input) + 1.1F : 0.924F * (0.48F - input) + 1.1F;
                } else if (input >= 0.664F && input < 0.800F) {
                    ret = 0.81F * (input - .664F) + 0.93F;
                } else if (input >= 0.800F && input < 0.880F) {
                    ret = 1.06F * (.80F - input) + 1.04F;
                } else if (input >= 0.85F && input <= 1) {
                    ret = 0.3F * (input - .85F) + .955F;
                }
                return ret;
            }
        });
    }
}
