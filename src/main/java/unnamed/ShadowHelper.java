/*
 * Shows a view's drop shadow from ShadowParams, scaled by display density, using the start or end
 * color depending on dark mode. When the platform level and NativeShadow allow it, the shadow is
 * applied to the view through NativeShadow; otherwise drawRoundRect paints bounds with a Paint
 * that carries a shadow layer. Showing turns off clipChildren on a given number of ancestors so
 * the shadow can extend past the view, and hiding restores the values saved on show. Style values
 * are recomputed in the constructor, on configuration change and in setConfig.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

public class ShadowHelper {

    public Context context;

    /**
     * Shadow rectangle in the view's own coordinates; setBounds places it at 0,0 with the view's
     * width and height.
     */
    public RectF bounds;

    public boolean visible = false;


    public ShadowParams config;

    public float shadowOffsetX = 0;

    public float shadowOffsetY = 0;

    public float shadowRadius = 0;

    public float scale = 1f;

    public float density = 0;


    public Paint shadowPaint;


    public int shadowColor;


    /**
     * Alpha byte of shadowColor. The & 255 keeps it within 0..255 even though >> sign-extends a
     * negative color, so 0x80FF0000 gives 128.
     */
    public int shadowAlpha;

    public boolean nativeShadow;

    public boolean darkMode;

    /**
     * clipChildren value of each ancestor, saved on show and indexed by distance from the view. It
     * is null while hidden and is kept across repeated shows.
     */
    @Nullable
    public boolean[] savedClipChildren;

    public ShadowHelper(Context context, ShadowParams config, boolean darkMode) {
        bounds = new RectF();
        shadowPaint = new Paint();

        this.context = context;
        this.config = config;
        this.darkMode = darkMode;

        // The native path needs both a FeatureFlags SDK level of at least 2 and NativeShadow being
        // available; otherwise drawRoundRect paints the shadow itself.
        nativeShadow = FeatureFlags.getSdkLevel() >= 2 && NativeShadow.available;

        applyShadowStyle(darkMode, context.getResources().getDisplayMetrics().density, config);
    }

    public void drawRoundRect(Canvas canvas, float cornerRadius) {
        // In native mode the shadow is applied through NativeShadow, so the paint path is skipped.
        if (nativeShadow) {
            return;
        }

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
    }

    public void setVisible(View view, boolean isVisible, int clippedLayers) {
        // A call that does not change visibility does nothing. redraw calls updateVisibility
        // directly to force the shadow and flags to be applied again.
        if (visible == isVisible) {
            return;
        }
        updateVisibility(view, isVisible, clippedLayers);
    }

    public final void updateVisibility(View view, boolean isVisible, int clippedLayers) {
        visible = isVisible;
        invalidateShadow(view);
        if (visible) {
            // Values are recorded only when nothing is saved yet, so a second show, such as one
            // from redraw, does not store the false values it set itself.
            boolean saveFlags = savedClipChildren == null;
            if (saveFlags) {
                savedClipChildren = new boolean[clippedLayers];
            }
            for (int i = 0; i < clippedLayers; i++) {
                // Moves up one parent per layer; with clippedLayers 2, clipping is turned off on
                // the parent and the grandparent, stopping early if the chain ends.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    view = (ViewGroup) parent;
                    boolean viewSavedClipChildren = ((ViewGroup) view).getClipChildren();
                    if (saveFlags) {
                        savedClipChildren[i] = viewSavedClipChildren;
                    }
                    ((ViewGroup) view).setClipChildren(false);
                } else {
                    return;
                }
            }
        } else {
            // Values are restored only when the saved array covers the requested depth; either way
            // the saved array is dropped afterwards.
            if (savedClipChildren != null && savedClipChildren.length >= clippedLayers) {
                for (int i = 0; i < clippedLayers; i++) {
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        view = (ViewGroup) parent;
                        ((ViewGroup) view).setClipChildren(savedClipChildren[i]);
                    } else {
                        break;
                    }
                }
            }
            savedClipChildren = null;
        }
    }

    public RectF getBounds() {
        return bounds;
    }

    public boolean isNativeShadow() {
        return nativeShadow;
    }

    public void onConfigurationChanged(View view, Configuration configuration, boolean darkMode) {
        this.darkMode = darkMode;
        // Density is derived from densityDpi relative to 160, so 480 dpi gives 3.0.
        float densityScale = configuration.densityDpi * 1.0F / 160.0F;
        applyShadowStyle(darkMode, densityScale, config);

        invalidateShadow(view);
    }

    public void applyShadowConfig(float densityVal, ShadowParams shadowParams) {
        // Offsets and radius from ShadowParams are converted to pixels at the given density before
        // the shadow layer is built from them.
        shadowOffsetX = DensityUtils.toPixels(densityVal, shadowParams.offsetX);
        shadowOffsetY = DensityUtils.toPixels(densityVal, shadowParams.offsetY);
        shadowRadius = DensityUtils.toPixels(densityVal, shadowParams.radius);
    }

    public void invalidateShadow(View view) {
        if (nativeShadow) {
            if (visible) {
                // The native path receives color, offsets, radius, and the config's opacity and
                // enabled flag; hiding clears the shadow from the view.
                NativeShadow.applyShadow(view, shadowColor, shadowOffsetX, shadowOffsetY, shadowRadius, config.opacity, config.enabled);
            } else {
                NativeShadow.clearShadow(view);
            }
        } else {
            // Without native shadows, invalidate makes the view draw again so its next draw uses
            // the updated paint.
            view.invalidate();
        }
    }

    public void setNativeShadow(boolean nativeShadow) {
        this.nativeShadow = nativeShadow;
    }

    public void setConfig(ShadowParams shadowParams) {
        config = shadowParams;
        Resources resources = context.getResources();
        applyShadowStyle(darkMode, resources.getDisplayMetrics().density, config);
        // A radius of 0 makes the shadow hidden without touching the parents' clip flags; a
        // positive one shows it again only while a show has left those flags off.
        visible = savedClipChildren != null && shadowRadius > 0.0F;
    }


    public void setBounds(int left, int top, int right, int bottom) {
        // Only width and height are kept; left and top become 0 so the rectangle is in the view's
        // local coordinates.
        bounds.set(0.0F, 0.0F, (float) right - left, (float) bottom - top);
    }


    public void applyShadowStyle(boolean isDarkMode, float densityVal, ShadowParams params) {
        int colorVal;
        // Dark mode uses startColor and light mode uses endColor.
        if (isDarkMode) {
            colorVal = params.startColor;
        } else {
            colorVal = params.endColor;
        }

        shadowColor = colorVal;
        shadowAlpha = shadowColor >> 24 & 255;
        shadowPaint.setColor(shadowColor);

        if (density != densityVal) {

            density = densityVal;
        }
        applyShadowConfig(densityVal, params);
        // The shadow layer is set after applyShadowConfig so it uses the newly converted radius
        // and offsets.
        shadowPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
    }


    public void redraw(View view, int clippedLayers) {
        // Re-applies the current visibility, bypassing setVisible's early return, so the clip
        // flags and the shadow are set again.
        updateVisibility(view, visible, clippedLayers);
    }
}
