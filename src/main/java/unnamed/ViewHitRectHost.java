/*
 * Contract exposing a settable hit rectangle and screen location.
 */
package unnamed;

import android.graphics.Rect;

public interface ViewHitRectHost {

    Rect getHitRect();

    void setHitRect(Rect rect);

    void getLocationOnScreen(int[] location);

}
