/*
 * Draws a single bitmap as a Lottie layer. getBitmap picks the bitmap from a value callback, then
 * from p.D(q.m()), then from the image asset found in the constructor; addValueCallback sets the
 * bitmap and color filter sources, and t applies the filter to the paint before drawing. getBounds
 * and t both scale sizes by PathUtils.getScale().
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

public class ImageLayer extends BaseLayer {
    public final Paint paint = new LayerPaint(3);
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    @Nullable
    public final ImageAsset imageAsset;
    @Nullable
    public BaseAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    @Nullable
    public BaseAnimation<Bitmap, Bitmap> bitmapAnimation;

    public ImageLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        // The asset may be null; getBounds then keeps the base bounds and t draws nothing.
        this.imageAsset = lottieDrawable.L(layer.m());
    }

    @Nullable
    public final Bitmap getBitmap() {
        Bitmap bitmap = this.bitmapAnimation != null ? this.bitmapAnimation.getValue() : null;
        if (bitmap != null) {
            return bitmap;
        }
        Bitmap cached = p.D(q.m());
        if (cached != null) {
            return cached;
        }
        return this.imageAsset != null ? this.imageAsset.getBitmap() : null;
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        if (this.imageAsset != null) {
            float scale = PathUtils.getScale();
            // The base bounds are replaced by the scaled asset size, so a 100x50 asset at scale 2
            // gives 0,0,200,100, before o.mapRect transforms them in place.
            rectF.set(0.0f, 0.0f, this.imageAsset.getWidth() * scale, this.imageAsset.getHeight() * scale);
            o.mapRect(rectF);
        }
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable ValueCallback2<T> callback) {
        super.addValueCallback(t, callback);
        // A null callback clears the source: for K, t stops setting a filter; for N, getBitmap
        // falls back to its other sources.
        if (t == LottieProperty.K) {
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ValueCallbackAdapter<>(callback);
            }
        } else if (t == LottieProperty.N) {
            if (callback == null) {
                this.bitmapAnimation = null;
            } else {
                this.bitmapAnimation = new ValueCallbackAdapter<>(callback);
            }
        }
    }

    @Override
    public void t(@NonNull Canvas canvas, Matrix matrix, int alpha) {
        Bitmap bitmap = getBitmap();
        if (bitmap != null && !bitmap.isRecycled() && this.imageAsset != null) {
            float scale = PathUtils.getScale();
            this.paint.setAlpha(alpha);
            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter(this.colorFilterAnimation.getValue());
            }
            // save and restore keep the concat of the layer matrix from leaking into later drawing
            // on the same canvas.
            canvas.save();
            canvas.concat(matrix);
            this.srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // p.M() picks the target size: true uses the asset size, false the bitmap's own; a
            // 400x200 bitmap with a 100x50 asset at scale 2 lands in 200x100 or 800x400.
            if (p.M()) {
                this.dstRect.set(0, 0, (int) (this.imageAsset.getWidth() * scale), (int) (this.imageAsset.getHeight() * scale));
            } else {
                this.dstRect.set(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
            }
            canvas.drawBitmap(bitmap, this.srcRect, this.dstRect, this.paint);
            canvas.restore();
        }
    }
}
