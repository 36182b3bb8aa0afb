/*
 * Records a view's visibility and alpha when the holder is created, so they can be overridden and
 * restored later. Disabling restores those first values, not the ones in place just before
 * enabling. The two flags hold the most recent request.
 */
package unnamed;

import android.view.View;

public class ViewStateHolder {
    public final View view;
    public int originalVisibility;
    public float originalAlpha;
    public boolean visibilityEnabled;
    public boolean alphaEnabled;

    public ViewStateHolder(View view) {
        this.view = view;
        originalVisibility = view.getVisibility();
        originalAlpha = view.getAlpha();
    }

    public void applyVisibility(boolean enable, int hideVisibility) {
        visibilityEnabled = enable;
        if (enable) {
            view.setVisibility(hideVisibility);
        } else {
            view.setVisibility(originalVisibility);
        }
    }

    public void applyAlpha(boolean enable, float alpha) {
        alphaEnabled = enable;
        if (enable) {
            view.setAlpha(alpha);
        } else {
            view.setAlpha(originalAlpha);
        }
    }

}
