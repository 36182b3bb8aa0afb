/*
 * Callbacks for animating a switch between two child views, moving a view relative to its original
 * parent, and signalling the end.
 */
package unnamed;

import android.view.View;

public interface ViewAnimationCallback {
    void animate(View displayedChild, View nextChild, boolean flag, miuix.appcompat.app.c.d listener);

    void animateWith(View currentView, View currentViewOriginalParent, ViewTransitionState transitionState);

    void onEnd();
}
