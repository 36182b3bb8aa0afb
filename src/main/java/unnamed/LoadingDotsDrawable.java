/*
 * Draws three dots in a row, each scaled by its own entry in scales, and pulses them with three
 * repeating animators whose start delays differ by 120 ms.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * 处理loading状态的drawable
 * The type Loading dots drawable.
 *
 */
public class LoadingDotsDrawable extends AnimatedIndicatorDrawable {

    public float[] scales = {1.0f, 1.0f, 1.0f};

    @Override
    public void drawIndicator(Canvas canvas, Paint indicatorPaint) {
        // Six radii plus 8 px of gaps fit into the smaller side. For 100x100 bounds, the radius is
        // 15.33 and the spacing 34.67, so the middle dot sits at x 50.
        float radius = (Math.min(getBoundsWidth(), getBoundsHeight()) - 8) / 6f;

        float split = radius * 2 + 4;
        float startX = getBoundsWidth() / 2 - split;
        float cy = getBoundsHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            // This equals startX + i * split, which keeps the same spacing used to centre the row.
            float cx = startX + radius * 2 * i + 4f * i;
            canvas.translate(cx, cy);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, indicatorPaint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            // Each scale runs 1 to 0.3 to 1 over 750 ms forever, and delays of 120, 240 and 360 ms
            // turn the three dots into a wave.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            // The loop index is copied so that each listener updates its own dot.
            int index = i;
            putListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    // invalidate triggers a redraw with the new scale.
                    invalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
