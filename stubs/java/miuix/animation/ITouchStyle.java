/*
 * Stand-in for the vendor animation library's (miuix Folme) touch style, outside code: how a view
 * looks while pressed (DOWN) and released (UP).
 */
package miuix.animation;

import android.view.View;

public interface ITouchStyle {

    enum TouchType { UP, DOWN }

    /** Scale for the given states; with no state given, the pressed state. */
    ITouchStyle setScale(float scale, TouchType... types);

    /** Alpha for the given states; with no state given, the pressed state. */
    ITouchStyle setAlpha(float alpha, TouchType... types);

    /** Colour laid over the view while pressed (0: none). */
    ITouchStyle setTint(int color);

    /** Colour laid behind the view's content while pressed (0: none). */
    ITouchStyle setBackgroundColor(int color);

    /** Starts following the touches of {@code view}; clicks still reach it. */
    void handleTouchOf(View view);
}
