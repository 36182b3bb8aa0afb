/*
 * Callback that receives the new rectangle each time the observed bounds change.
 */
package unnamed;

import android.graphics.Rect;

public interface RectListener {
  void onBoundsChanged(Rect newBounds);
}
