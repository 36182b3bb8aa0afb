/*
 * Base for indicator drawables animated by ValueAnimators: a subclass builds the animators in
 * createAnimators and draws each frame in drawIndicator, using a shared white, filled,
 * anti-aliased paint. start builds the animators once and returns if the first one has already
 * started. Otherwise it attaches any update listener stored with putListener and starts each
 * animator. stop ends the started animators and strips their listeners. Bounds changes from the
 * framework are copied into the class's own rect, which subclasses read through getBoundsWidth and
 * getBoundsHeight.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AnimatedIndicatorDrawable extends Drawable implements Animatable {
    public ArrayList<ValueAnimator> animators;
    /**
     * Set once createAnimators has run, so the subclass is asked for its animators at most once,
     * even if it returned null.
     */
    public boolean animatorsCreated;

    /**
     * Keyed by animator instance. The listeners are attached only when startAnimators runs.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = new HashMap<>();

    /**
     * Stored and returned by getAlpha; draw does not apply it to the paint.
     */
    public int alpha = 255;
    public Paint paint;
    /**
     * Points at the shared empty rect until the first bounds change, so the width and height read
     * 0 before layout.
     */
    public Rect bounds = EMPTY_BOUNDS;

    public static final Rect EMPTY_BOUNDS = new Rect();

    public abstract ArrayList<ValueAnimator> createAnimators();

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    /**
     * Put a listener to ValueAnimator
     */
    public void putListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        listeners.put(animator, listener);
    }

    public AnimatedIndicatorDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public final void ensureAnimators() {
        if (!animatorsCreated) {
            animators = createAnimators();
            animatorsCreated = true;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawIndicator(canvas, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public void invalidate() {
        invalidateSelf();
    }

    /**
     * Set color to the paint
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    @Override
    public boolean isRunning() {
        // Reports only the first animator's state; an empty list gives false.
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    public void updateBounds(int left, int top, int right, int bottom) {
        // A new Rect is made on each call, so the shared EMPTY_BOUNDS is never modified.
        bounds = new Rect(left, top, right, bottom);
    }

    public void applyBounds(Rect rect) {
        updateBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    public int getBoundsWidth() {
        return bounds.width();
    }

    public int getBoundsHeight() {
        return bounds.height();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps the copy read by getBoundsWidth and getBoundsHeight in step with the framework's
        // bounds.
        applyBounds(bounds);
    }

    /**
     * @return {@code true} if the first animator in {@link #animators} is started.
     */
    public final boolean hasStartedAnimator() {
        // Throws if animators is null; start checks for that before calling here.
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }

    public final void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);

            ValueAnimator.AnimatorUpdateListener listener = listeners.get(animator);
            if (listener != null) {
                // Listeners are re-added from the map on every start, because cancelAnimators
                // removes them all.
                animator.addUpdateListener(listener);
            }

            animator.start();
        }
    }

    @Override
    public void start() {
        // The animators are created lazily, on the first start.
        ensureAnimators();
        if (animators == null) {
            return;
        }

        // Already started, nothing to do.
        if (hasStartedAnimator()) {
            return;
        }

        startAnimators();
        // Requests a redraw so that drawing picks up the running animators.
        invalidateSelf();
    }

    public final void cancelAnimators() {
        if (animators == null) {
            return;
        }

        for (ValueAnimator animator : animators) {
            if (animator != null && animator.isStarted()) {
                // Removing the listeners before end keeps them from being called with the final
                // value. A later start re-adds them from the listeners map.
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
    }

    @Override
    public void stop() {
        cancelAnimators();
    }
}
