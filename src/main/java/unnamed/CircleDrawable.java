/*
 * Draws a filled circle centred in its bounds, with an optional ring drawn just inside it. The
 * circle can be shrunk with setScale. setAlpha fades the fill and switches the ring's alpha only
 * when the fill reaches one of its two configured end values.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {
    public Paint fillPaint = new Paint();
    public Paint strokePaint = new Paint();
    public float scale = 1.0f;

    public boolean hasStroke;
    public int alphaStart;
    public int alphaEnd;
    public int strokeAlphaStart;
    public int strokeAlphaEnd;

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Passes a stroke colour of 0, so this constructor never creates a ring.
     */
    public CircleDrawable(int argb, int alphaStart, int alphaEnd) {
        this(argb, alphaStart, alphaEnd, 0, 0, 0);
    }

    public CircleDrawable(int fillColor, int fillAlphaStart, int fillAlphaEnd, int strokeColor, int strokeAlphaStart, int strokeAlphaEnd) {
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        alphaStart = fillAlphaStart;
        alphaEnd = fillAlphaEnd;
        // A stroke colour of exactly 0 turns off the ring. Its paint is then never configured and
        // the stroke alpha values are kept but unused.
        hasStroke = strokeColor != 0;
        if (hasStroke) {
            strokePaint.setAntiAlias(true);
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(2);
        }
        this.strokeAlphaStart = strokeAlphaStart;
        this.strokeAlphaEnd = strokeAlphaEnd;
    }

    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int i = (bounds.right + bounds.left) / 2;
        int j = (bounds.top + bounds.bottom) / 2;
        // Integer maths sets the radius from the shorter side. For bounds (0,0,100,60) the centre
        // is (50,30) and k is 30, so at scale 1 the fill radius is 29 and the ring radius is 28.
        int k = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2;
        canvas.drawCircle(i, j, scale * k - 1.0f, fillPaint);
        if (hasStroke) {
            canvas.drawCircle(i, j, k * scale - 1.0f - 1.0f, strokePaint);
        }

    }

    public int getAlpha() {
        return fillPaint.getAlpha();
    }

    public int getOpacity() {
        // -3 is the value of PixelFormat.TRANSLUCENT.
        return -3;
    }

    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        if (hasStroke) {
            // The stroke alpha changes only on an exact match with alphaStart or alphaEnd. Any
            // value in between leaves the ring at its last alpha. Neither value is applied until
            // setAlpha is called.
            if (alpha == alphaStart) {
                strokePaint.setAlpha(strokeAlphaStart);
            } else if (alpha == alphaEnd) {
                strokePaint.setAlpha(strokeAlphaEnd);
            }
        }

    }

    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }
}
