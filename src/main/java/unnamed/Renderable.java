package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Draws content with a matrix and alpha, and reports its bounds.
 */
public interface Renderable extends wd {
    void drawContent(Canvas canvas, Matrix matrix, int alpha);

    void drawBounds(RectF outBounds, Matrix matrix, boolean recursive);
}
