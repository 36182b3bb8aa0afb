package app.common.ui.immerse.helper;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lets a layout reach under the status bar: the status bar's height is added to the top padding
 * the layout is given, and a layout of fixed height grows by the same amount, so its content stays
 * below the bar.
 */
public class ImmerseDelegate {

    private final View host;
    private final int statusBarHeight;

    public ImmerseDelegate(View host, AttributeSet attrs) {
        this.host = host;
        this.statusBarHeight = readStatusBarHeight(host.getResources());
        setPadding(host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(), host.getPaddingBottom());
    }

    public void setPadding(int left, int top, int right, int bottom) {
        ((ImmerseHost) host).applyPadding(left, top + statusBarHeight, right, bottom);
    }

    /**
     * A layout with a fixed height takes that height plus the status bar; any other keeps the
     * given measure spec.
     */
    public ImmerseMeasure measure(int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = host.getLayoutParams();
        if (statusBarHeight > 0 && layoutParams != null && layoutParams.height > 0) {
            return new ImmerseMeasure(true, layoutParams.height + statusBarHeight);
        }
        return new ImmerseMeasure(false, View.MeasureSpec.getSize(heightMeasureSpec));
    }

    private static int readStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
