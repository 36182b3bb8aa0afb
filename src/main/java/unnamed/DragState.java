/*
 * Mutable holder for a drag gesture's start and end points, scale, pivot and per-axis enable
 * flags.
 */
package unnamed;

import android.graphics.Point;

public class DragState {
    public boolean horizontalEnabled = true;
    public boolean verticalEnabled = true;
    public Point startPoint = new Point();
    public Point endPoint = new Point();
    public float scale;
    public int pivotX;
    public int pivotY;

    /**
     * True when at least one axis is enabled.
     */
    public boolean isEnabled() {
        return horizontalEnabled || verticalEnabled;
    }
}
