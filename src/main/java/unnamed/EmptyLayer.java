/*
 * Lottie layer subclass whose d override zeroes the RectF it was given and whose t override leaves
 * the Canvas untouched.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyLayer extends com.airbnb.lottie.model.layer.a {
    public EmptyLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public void d(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.d(outBounds, parentMatrix, applyParents);
        // This runs after the superclass call, so whatever the base wrote is replaced by 0,0,0,0.
        outBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void t(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }
}
