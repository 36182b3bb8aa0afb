/*
 * Describes a shadow: blur radius and style, start and end colors, opacity, x and y offsets, and
 * an on/off flag. The short constructors fill in preset colors, zero offsets and normal blur. The
 * nested builder edits one instance in place and returns it on build.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;

public class ShadowParams {
    public final static float DEFAULT_SHADOW_OPACITY = 1.0f;

    public float radius;
    public int startColor;
    public int endColor;
    public float opacity = DEFAULT_SHADOW_OPACITY;
    public float offsetX;
    public float offsetY;
    public boolean enabled = true;
    public BlurMaskFilter.Blur blurStyle;

    public ShadowParams(float radius) {
        this(radius, BlurMaskFilter.Blur.NORMAL);
    }

    public ShadowParams(float radius, BlurMaskFilter.Blur blurStyle) {
        // Defaults to two fixed low-alpha colors and no offset, keeping the given radius and blur
        // style.
        this(Color.parseColor("#0D000000"), Color.parseColor("#0DFFFFFF"), 0, 0, radius, blurStyle);
    }

    public ShadowParams(int startColor, int endColor, float offsetX, float offsetY, float radius, BlurMaskFilter.Blur blurStyle) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.blurStyle = blurStyle;
    }


    /**
     * Starts from the radius-only defaults; radius and blur style cannot be changed through it.
     */
    public static class ShadowParamsBuilder {
        public ShadowParams config;

        public ShadowParamsBuilder(float radius) {
            config = new ShadowParams(radius);
        }

        /**
         * Returns the same object each time, so setter calls made after build still change a
         * config already handed out.
         */
        public ShadowParams build() {
            return config;
        }

        public ShadowParamsBuilder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public ShadowParamsBuilder colors(int startColor, int endColor) {
            config.startColor = startColor;
            config.endColor = endColor;
            return this;
        }

        public ShadowParamsBuilder opacity(float opacity) {
            config.opacity = opacity;
            return this;
        }

        /**
         * Integer offsets are stored as floats in the config.
         */
        public ShadowParamsBuilder offsetX(int offsetX) {
            config.offsetX = offsetX;
            return this;
        }

        public ShadowParamsBuilder offsetY(int offset) {
            config.offsetY = offset;
            return this;
        }
    }
}
