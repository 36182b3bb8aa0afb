/*
 * Contract for a scrollable view wrapper: a refresh layout controller binds it, feeds it touch
 * events, scrolls it, toggles it and asks whether it can scroll or is scrolling, and gets its view
 * and content view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface SwipeTarget {
    void scrollBy(int deltaX, int deltaY, int duration);

    void setScrollState(ViewFilter viewFilter);

    @NonNull
    View getView();

    boolean canScroll();

    void bindScrollParams(RefreshLayoutController refreshLayoutController, View view, View otherView);

    void handleTouchEvent(MotionEvent motionEvent);

    void setEnabledState(boolean enabled);

    ValueAnimator.AnimatorUpdateListener createAnimatorListener(int fixedHeaderHeight);

    boolean isScrolling();

    @NonNull
    View getContentView();
}
