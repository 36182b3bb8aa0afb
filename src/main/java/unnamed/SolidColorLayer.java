/*
 * Draws a Lottie solid layer as a filled four-point path the size of the layer's solid width and
 * height, mapped through the parent matrix. The fill alpha combines the color's own alpha, the
 * transform opacity and the parent alpha. A color filter set through a value callback is applied
 * on each draw. Bounds are the solid rectangle mapped through the bounds matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

public class SolidColorLayer extends BaseLayer {

    @Nullable
    public BaseAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final Layer layer;
    public final Paint fillPaint = new CompatPaint();
    public final float[] corners = new float[8];
    public final Path layerPath = new Path();
    public final RectF layerRect = new RectF();

    public SolidColorLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        this.layer = layer;
        // Starts transparent. drawLayer sets the computed alpha before each draw.
        this.fillPaint.setAlpha(0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(layer.getSolidColor());
    }

    @Override
    public void getBounds( RectF outBounds, Matrix parentMatrix, boolean applyParents ) {

        super.getBounds(outBounds, parentMatrix, applyParents);
        // The base call runs first, and its result in outBounds is replaced by the solid rectangle
        // mapped through boundsMatrix.
        this.layerRect.set(0.0f, 0.0f, this.layer.getSolidWidth(), this.layer.getSolidHeight());
        this.boundsMatrix.mapRect(this.layerRect);
        outBounds.set(this.layerRect);
    }

    @Override
    public <T> void addValueCallback( T property, @Nullable ValueCallback2<T> callback ) {

        super.addValueCallback(property, callback);
        // Only the a80.K property drives the color filter, and a null callback clears it.
        if (property == a80.K) {
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ValueCallbackAdapter<>(callback);
            }
        }
    }

    @Override
    public void drawLayer( Canvas canvas, Matrix parentMatrix, int parentAlpha ) {

        int alpha = Color.alpha(this.layer.getSolidColor());
        // A fully transparent solid color draws nothing, whatever the opacity.
        if (alpha == 0) {
            return;
        }
        float parentAlphaPct = parentAlpha / 255.0f;
        // If there is no opacity animation, opacity counts as 100 percent.
        int opacityValue = this.transform.getOpacity() == null ? 100 : ((Integer) this.transform.getOpacity().getValue()).intValue();
        // Multiplies color alpha, opacity percent and parent alpha. Color alpha 255, opacity 50
        // and parent alpha 255 give 127.5, which is truncated to 127.
        int alpha2 = (int) (parentAlphaPct * (alpha / 255.0f * opacityValue / 100.0f) * 255.0f);
        this.fillPaint.setAlpha(alpha2);
        BaseAnimation<ColorFilter, ColorFilter> baseAnimation = this.colorFilterAnimation;
        if (baseAnimation != null) {
            // The filter value is read on every draw, so an animated filter follows the current
            // frame.
            this.fillPaint.setColorFilter(baseAnimation.getValue());
        }
        if (alpha2 > 0) {
            // Corners go top-left, top-right, bottom-right, bottom-left in layer space and are
            // mapped in one call, so a rotation or skew gives a non-rectangular path.
            this.corners[0] = 0.0f;
            this.corners[1] = 0.0f;
            this.corners[2] = this.layer.getSolidWidth();
            this.corners[3] = 0.0f;
            this.corners[4] = this.layer.getSolidWidth();
            this.corners[5] = this.layer.getSolidHeight();
            this.corners[6] = 0.0f;
            this.corners[7] = this.layer.getSolidHeight();
            parentMatrix.mapPoints(this.corners);
            this.layerPath.reset();
            this.layerPath.moveTo(this.corners[0], this.corners[1]);
            this.layerPath.lineTo(this.corners[2], this.corners[3]);
            this.layerPath.lineTo(this.corners[4], this.corners[5]);
            this.layerPath.lineTo(this.corners[6], this.corners[7]);
            this.layerPath.lineTo(this.corners[0], this.corners[1]);
            this.layerPath.close();
            canvas.drawPath(this.layerPath, this.fillPaint);
        }
    }
}
