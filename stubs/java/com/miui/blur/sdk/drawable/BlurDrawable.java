/*
 * Stand-in for the maker's system blur drawable (com.miui.blur.sdk), outside code that needs the
 * maker's system blur service. This machine has no such service, so isSupportBlurStatic() answers
 * false, as it does on other makers' devices; if drawn anyway, the drawable paints its mix colour
 * at its alpha, without blurring what lies behind.
 */
package com.miui.blur.sdk.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class BlurDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mixMode;
    private int mixColor;
    private float blurRatio;
    private int alpha = 255;

    public static boolean isSupportBlurStatic() {
        return false;
    }

    public void setMixColor(int mode, int color) {
        mixMode = mode;
        mixColor = color;
        invalidateSelf();
    }

    public void setBlurRatio(float ratio) {
        blurRatio = ratio;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(mixColor);
        paint.setAlpha(Math.round(((mixColor >>> 24) * alpha) / 255f));
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
