package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a renderer's display size and touch scale in step with its view's layout.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoRenderer owner;

    public LayoutChangeListener(VideoRenderer owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        View view = owner.getView();
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        owner.displayWidth = view.getWidth();
        owner.displayHeight = view.getHeight();
        owner.computeScale(owner.displayWidth, owner.displayHeight);
    }
}
