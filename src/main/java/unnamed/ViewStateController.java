package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Tracks the hover, activation and visibility state of a view and applies the tint while it is highlighted.
 */
public class ViewStateController implements BlurSupport {

    /**
     * the listener of the {@link ViewStateController}
     */
    public interface StateListener {
        /**
         * called when the linked {@link ViewStateController} has no colors set.
         */
        void onAttach(ViewStateController controller);
        /**
         * called when highlight state changed.
         */
        void onHighlightChanged(boolean highlight);
        /**
         * called when visibility state changed.
         */
        void onVisibilityChanged(boolean visibility);
    }

    public final Context context;
    public final View view;
    public final StateListener listener;
    public final boolean circular;

    /**
     * if use radius
     */
    public boolean useRadius;
    /**
     * the source colors, set via {@link #setColors(int[], int[], int)}
     */
    public int[] colors;
    /**
     * The colors paired with the source colors.
     */
    public int[] targetColors;
    /**
     * the radius in dp.
     */
    public int radius;
    /**
     * whether the view is enabled.
     * @see #setEnabled(boolean)
     * @see #isEnabled() 
     */
    public boolean enabled;
    /**
     * whether the view is activated.
     * @see #setActivated(boolean) 
     * @see #isActivated() 
     */
    public boolean activated;
    /**
     * whether the view is visible.
     */
    public boolean visible;
    /**
     * whether the view is hovered.
     */
    public boolean hovered;
    /**
     * whether the highlight is applied.
     */
    public boolean highlighted;
    /**
     * mode of the view tint.
     */
    public int mode;

    /**
     * Every state flag starts false, so no highlight is drawn until the view is enabled, visible
     * and hovered. Circular views use mode 2 and others mode 1.
     */
    public ViewStateController(@NonNull Context context, @NonNull View view, boolean circular, @NonNull StateListener listener) {
        this.context = context;
        this.view = view;
        this.circular = circular;
        this.listener = listener;
        this.enabled = false;
        this.activated = false;
        this.visible = false;
        this.hovered = false;
        this.highlighted = false;
        this.useRadius = true;
        this.colors = null;
        this.targetColors = null;
        this.radius = 0;
        if (circular) {
            mode = 2;
        } else {
            mode = 1;
        }
    }

    /**
     * Tint the colors.
     * @param context the context.
     * @param color the tint color.
     * @param colors to be tinted.
     * @return tinted colors.
     */
    public static int[] tintColors(Context context, @ColorInt int color, int[] colors) {        
        // Works on a copy, so the caller's array is left unchanged. Only the last entry is tinted,
        // and colors must hold at least one entry once a tint color is found.
        int[] tintColors = new int[colors.length];
        int len = colors.length - 1;
        System.arraycopy(colors, 0, tintColors, 0, tintColors.length);
        // A color of 0 falls back to the theme's window background, but only when that is a plain
        // ColorDrawable. Otherwise the copy is returned untinted.
        if (0 == color) {
            Drawable windowDrawable = ThemeUtils.resolveDrawable(context, android.R.attr.windowBackground);
            if (windowDrawable instanceof ColorDrawable) {
                color = ((ColorDrawable) windowDrawable).getColor();
            }
        }
        if (0 != color) {
            // Keeps the alpha of the last entry and takes the RGB of the tint, e.g. 0x80112233
            // tinted with 0xFFAABBCC gives 0x80AABBCC.
            tintColors[len] = (0xFF000000 & colors[len]) | (0x00FFFFFF & color);
        }
        return tintColors;
    }

    /**
     * Tint the colors with the color extracted from the drawable.
     * @param context the context.
     * @param drawable the drawable to extract color.
     * @param colors to be tinted.
     * @return tinted colors.
     */
    public static int[] tintColorsFromDrawable(Context context, Drawable drawable, int[] colors) {
        // A null drawable returns the same array, not a copy. A drawable that is not a
        // ColorDrawable passes 0, which takes the window background fallback.
        if (null != drawable) {
            return tintColors(context, 
                (drawable instanceof ColorDrawable) ? ((ColorDrawable) drawable).getColor() : 0,
                colors
            );
        } else {
            return colors;
        }
    }

    public void setHovered(boolean hovered) {
        this.hovered = hovered;
        applyHighlight(hovered);
    }

    /**
     * Update the highlight state.
     * @param highlighted the highlight state.
     */
    public final void applyHighlight(boolean highlighted) {
        // Changes are dropped while disabled or hidden. setVisibleState re-applies the highlight
        // when the view becomes visible while hovered.
        if (!enabled) {
            return;
        }
        if (!visible) {
            return;
        }
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            if (highlighted) {
                // onAttach lets the listener fill colors through setColors. The loop below then
                // needs non-null colors and a targetColors at least as long.
                if (null == colors) {
                    listener.onAttach(this);
                }
                listener.onHighlightChanged(highlighted);
                // The 2.75 density is used only when resources are unavailable. Radius goes from
                // dp to px with rounding: 10 dp at 2.75 is 27.5 + 0.5, so 28 px.
                float density = 2.75f;
                try {
                    density = view.getContext().getResources().getDisplayMetrics().density;
                } catch (Exception exception) {
                    // do nothing.
                }
                if (useRadius) {
                    ViewTintUtils.applyRadius(view, (int) (radius * density + 0.5f), mode);
                } else {
                    ViewTintUtils.applyMode(view, mode);
                }
                for (int i = 0; i < colors.length; i++) {
                    ViewTintUtils.addColor(view, colors[i], targetColors[i]);
                }
            } else {
                // The tint is removed before the listener hears of the change.
                ViewTintUtils.clearRadius(view);
                ViewTintUtils.clearColors(view);
                listener.onHighlightChanged(highlighted);
            }
        }
    }

    /**
     * Dropping the colors makes the next highlight call onAttach again, so they can be rebuilt for
     * the new radius setting.
     */
    public void setUseRadius(boolean useRadius) {
        this.useRadius = useRadius;
        // clear the cached colors.
        reset();
    }

    public boolean isHovered() {
        return hovered;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Clears colors, then hides the view when tinting is unsupported. It shows the view only when
     * tinting is enabled, supported and the view is activated; in any other case visibility is
     * left as it is.
     */
    public void updateState() {
        reset();
        if (!ViewTintUtils.isSupported(context)) {
            setVisibleState(false);
        } else if (ViewTintUtils.isEnabled() && ViewTintUtils.isSupported(context) && isActivated()) {
            setVisibleState(true);
        }
    }

    /**
     * Re-applies the highlight with the current colors.
     */
    public void redraw() {
        // Does nothing unless highlighted. With null colors, the old radius or mode and the old
        // colors are cleared first, then onAttach is asked to refill them.
        if (highlighted) {
            if (null == colors) {
                if (useRadius) {
                    ViewTintUtils.clearRadius(view);
                } else {
                    ViewTintUtils.applyMode(view, 0);
                }
                ViewTintUtils.clearColors(view);
                listener.onAttach(this);
            }
            float density = 2.75f;
            try {
                density = view.getContext().getResources().getDisplayMetrics().density;
            } catch (Exception exception) {
                // do nothing.
            }
            listener.onHighlightChanged(true);
            if (useRadius) {
                // Uses updateRadius with the circular flag, whereas applyHighlight uses
                // applyRadius with mode.
                ViewTintUtils.updateRadius(view, (int) (radius * density + 0.5f), circular);
            } else {
                ViewTintUtils.applyMode(view, mode);
            }
            for (int i = 0; i < colors.length; i++) {                
                ViewTintUtils.addColor(view, colors[i], targetColors[i]);
            }
        }
    }

    /**
     * Clears the colors and the radius.
     */
    public void reset() {
        colors = null;
        targetColors = null;
        radius = 0;
    }

    public void setColors(@NonNull int[] colors, @NonNull int[] targetColors, int radius) {
        this.colors = colors;
        this.targetColors = targetColors;
        this.radius = radius;
    }

    public void setActivated(boolean activated) {
        // Ignored while disabled. Visibility follows activation only where tinting is supported.
        if (!enabled) {
            return;
        }
        this.activated = activated;
        if (ViewTintUtils.isSupported(context)) {
            setVisibleState(this.activated);
        }
    }

    /**
     * Updates the visibility state.
     * @param visible whether the view is visible.
     */
    public final void setVisibleState(boolean visible) {
        // The highlight is removed while visible is still true, because applyHighlight returns
        // early when hidden. On showing, it is re-applied if the view is still hovered.
        if (this.visible != visible) {
            if (!visible) {
                hovered = isHovered();
                applyHighlight(false);
            }
            this.visible = visible;
            listener.onVisibilityChanged(this.visible);
            if (this.visible && hovered) {
                applyHighlight(true);
            }
        }
    }

    /**
     * applyHighlight and setActivated do nothing until this is true.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
