/*
 * Stand-in for the vendor animation library's (miuix) Folme entry point, outside code. useAt gives
 * one handle per view; its touch style sets the pressed scale, alpha and colour while a finger is
 * down and restores the released values after, and its hover style does the same while a pointer
 * hovers. Changes are applied at once, without the library's spring animations.
 */
package miuix.animation;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class Folme {

    private static final Map<View, Handle> HANDLES = new WeakHashMap<>();

    private Folme() {
    }

    public static IFolme useAt(View... views) {
        View view = views[0];
        synchronized (HANDLES) {
            Handle handle = HANDLES.get(view);
            if (handle == null) {
                handle = new Handle();
                HANDLES.put(view, handle);
            }
            return handle;
        }
    }

    private static final class Handle implements IFolme {
        private final TouchStyle touch = new TouchStyle();
        private final HoverStyle hover = new HoverStyle();

        @Override
        public ITouchStyle touch() {
            return touch;
        }

        @Override
        public IHoverStyle hover() {
            return hover;
        }
    }

    /** Lays {@code color} over the view (foreground) or removes it when 0. */
    static void overlay(View view, int color, Drawable saved) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setForeground(color != 0 ? new ColorDrawable(color) : saved);
        }
    }

    private static final class TouchStyle implements ITouchStyle {
        float downScale = 1f, upScale = 1f, downAlpha = 1f, upAlpha = 1f;
        int tint, background;

        @Override
        public ITouchStyle setScale(float scale, TouchType... types) {
            if (types.length == 0) {
                downScale = scale;
            }
            for (TouchType t : types) {
                if (t == TouchType.DOWN) downScale = scale; else upScale = scale;
            }
            return this;
        }

        @Override
        public ITouchStyle setAlpha(float alpha, TouchType... types) {
            if (types.length == 0) {
                downAlpha = alpha;
            }
            for (TouchType t : types) {
                if (t == TouchType.DOWN) downAlpha = alpha; else upAlpha = alpha;
            }
            return this;
        }

        @Override
        public ITouchStyle setTint(int color) {
            tint = color;
            return this;
        }

        @Override
        public ITouchStyle setBackgroundColor(int color) {
            background = color;
            return this;
        }

        @Override
        public void handleTouchOf(View view) {
            final Drawable saved = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? view.getForeground() : null;
            view.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setScaleX(downScale);
                        v.setScaleY(downScale);
                        v.setAlpha(downAlpha);
                        overlay(v, tint != 0 ? tint : background, saved);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setScaleX(upScale);
                        v.setScaleY(upScale);
                        v.setAlpha(upAlpha);
                        overlay(v, 0, saved);
                        break;
                    default:
                        break;
                }
                return false;
            });
        }
    }

    private static final class HoverStyle implements IHoverStyle {
        float alpha = 1f;
        float feedbackRadius;
        int tint, background;
        HoverEffect effect = HoverEffect.NORMAL;

        @Override
        public IHoverStyle setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        @Override
        public IHoverStyle setEffect(HoverEffect effect) {
            this.effect = effect;
            return this;
        }

        @Override
        public IHoverStyle setFeedbackRadius(float radius) {
            this.feedbackRadius = radius;
            return this;
        }

        @Override
        public IHoverStyle setTint(int color) {
            tint = color;
            return this;
        }

        @Override
        public IHoverStyle setBackgroundColor(int color) {
            background = color;
            return this;
        }

        @Override
        public void handleHoverOf(View view) {
            final Drawable saved = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? view.getForeground() : null;
            final float restAlpha = view.getAlpha();
            view.setOnHoverListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        v.setAlpha(alpha);
                        overlay(v, tint != 0 ? tint : background, saved);
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        v.setAlpha(restAlpha);
                        overlay(v, 0, saved);
                        break;
                    default:
                        break;
                }
                return false;
            });
        }
    }
}
