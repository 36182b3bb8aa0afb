/*
 * Span that replaces its text with the same characters drawn at an optional fixed size and centred
 * vertically in the line. getSize and draw both copy the incoming paint and, unless the size is
 * -1, set a dp value scaled by the system display density, so the measured width matches the drawn
 * glyphs. The default constructor keeps the paint's own size. The caller's paint is never changed.
 */
package com.miui.zeus.mimo.sdk;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextSizeSpan extends ReplacementSpan {

    /**
     * dp
     */
    private int textSize;

    public TextSizeSpan() {
        textSize = -1;
    }

    public TextSizeSpan(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        TextPaint tp = new TextPaint(paint);
        if (textSize != -1) {
            // Uses the system density, not that of the view's context; e.g. 12dp at density 3
            // becomes 36 px.
            tp.setTextSize(textSize * Resources.getSystem().getDisplayMetrics().density);
        }
        // 获取文本的FontMetricsInt对象
        Paint.FontMetricsInt fm = tp.getFontMetricsInt();
        // 绘制文本，居中绘制
        int centerY = (fm.ascent + y + y + fm.descent) / 2;
        int textCenterY = (bottom + top) / 2;
        // Moving the baseline by the gap between the glyph centre and the line centre centres the
        // text; e.g. y 40, ascent -30, descent 8 give 29, top 0 and bottom 50 give 25, so the
        // baseline drops to 36.
        int offset = centerY - textCenterY;
        canvas.drawText(text, start, end, x, y - offset, tp);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        TextPaint tp = new TextPaint(paint);
        if (textSize != -1) {
            tp.setTextSize(textSize * Resources.getSystem().getDisplayMetrics().density);
        }
        // The returned width is truncated to whole pixels.
        return (int) tp.measureText(text, start, end);
    }

}
