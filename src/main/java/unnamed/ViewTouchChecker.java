/*
 * Accepts or excludes views: when a delegate is set, both checks go to it; otherwise
 * ViewPointUtils decides from anchorPoint, and exclusion also uses allowDirect, which starts out
 * true.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ViewTouchChecker implements ViewFilter {
    public boolean allowDirect = true;
    public PointF anchorPoint;
    public ViewFilter delegate;

    @Override
    public boolean isViewAccepted(View view) {
        ViewFilter delegate = this.delegate;
        return null != delegate ? delegate.isViewAccepted(view) : ViewPointUtils.accepts(view, anchorPoint);
    }

    @Override
    public boolean isViewExcluded(View view) {
        ViewFilter delegate = this.delegate;
        return null != delegate ? delegate.isViewExcluded(view) : ViewPointUtils.excludes(view, anchorPoint, allowDirect);
    }
}
