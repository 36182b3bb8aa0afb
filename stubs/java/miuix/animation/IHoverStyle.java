/*
 * Stand-in for the vendor animation library's (miuix Folme) hover style, outside code: how a view
 * looks while a pointer hovers over it.
 */
package miuix.animation;

import android.view.View;

public interface IHoverStyle {

    enum HoverEffect { NORMAL, FLOATED, FLOATED_WRAPPED }

    IHoverStyle setAlpha(float alpha);

    IHoverStyle setEffect(HoverEffect effect);

    IHoverStyle setFeedbackRadius(float radius);

    IHoverStyle setTint(int color);

    IHoverStyle setBackgroundColor(int color);

    /** Starts following the hover events of {@code view}. */
    void handleHoverOf(View view);
}
