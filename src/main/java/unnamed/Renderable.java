/*
 * Lottie content that can draw itself onto a canvas with a matrix and an alpha, and that can write
 * its bounds into outBounds, optionally recursing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.animation.content.Content;

public interface Renderable extends Content {
    void drawContent(Canvas canvas, Matrix matrix, int alpha);

    void drawBounds(RectF outBounds, Matrix matrix, boolean recursive);
}
