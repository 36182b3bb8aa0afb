/*
 * Static view helpers: a padding snapshot in start/end terms that can be copied and applied again,
 * a view's rectangle in window coordinates, measured height plus margins, dark-mode detection and
 * child layout mirrored for right-to-left parents.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class ViewUtils {
    /**
     * Stores start and end rather than left and right, so on a right-to-left view start lands on
     * the right.
     */
    public static class PaddingSnapshot {
        public int start;
        public int top;
        public int end;
        public int bottom;
        public boolean saved;

        public PaddingSnapshot(int start, int top, int end, int bottom) {
            this.saved = false;
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        public PaddingSnapshot(@NonNull PaddingSnapshot other) {
            this.saved = false;
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }

        public PaddingSnapshot(View view) {
            this.saved = false;
            this.start = ViewCompat.getPaddingStart(view);
            this.top = view.getPaddingTop();
            this.end = ViewCompat.getPaddingEnd(view);
            this.bottom = view.getPaddingBottom();
        }

        public void applyToGroup(ViewGroup view) {
            this.applyToView(((View) view));
            // A group also gets clip-to-padding enabled, so children are not drawn into the padded
            // area.
            view.setClipToPadding(true);
        }

        public void applyToView(View view) {
            ViewCompat.setPaddingRelative(view, this.start, this.top, this.end, this.bottom);
        }
    }

    public ViewUtils() {
        super();
    }

    public static void setBottomPadding(View v, int bottom) {
        // Keeps the left, top and right padding as they are, in absolute terms.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
    }

    public static void getBoundsInWindow(@NonNull View view, @NonNull Rect outRect) {
        int[] v2 = new int[2];
        view.getLocationInWindow(v2);
        // Example: a 50 by 40 view at window position (100, 200) gives the rectangle 100, 200,
        // 150, 240.
        outRect.set(v2[0], v2[1], view.getWidth() + v2[0], v2[1] + view.getHeight());
    }

    public static int getHeightWithMargins(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Measured height is only meaningful after a measure pass. Margins are added only when the
        // layout params carry them, e.g. 100 + 8 + 12 = 120.
        int height = v.getMeasuredHeight();
        if(lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams)lp;
            height += mp.topMargin;
            height += mp.bottomMargin;
        }
        return height;
    }

    public static boolean isDarkMode(Context context) {
        return ViewUtils.isDarkModeConfig(context.getResources().getConfiguration());
    }

    public static boolean isDarkModeConfig(Configuration c) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return c.isNightModeActive();
        }
        // Before API 30, the night bits of uiMode (0x30) are masked and compared with the
        // night-yes value (0x20).
        return (c.uiMode & 0x30) == 0x20;
    }

    public static boolean isRtl(View v) {
        return v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void layoutChild(ViewGroup parent, View child, int left, int top, int right, int bottom) {
        boolean rtlSupport = ViewUtils.isRtl(parent);
        int parentWidth = parent.getWidth();
        // A right-to-left parent mirrors the child across its width: width 300 with left 10 and
        // right 60 puts the child at 240 to 290.
        int childLeft = rtlSupport ? parentWidth - right : left;
        int childRight = rtlSupport ? parentWidth - left : right;
        child.layout(childLeft, top, childRight, bottom);
    }
}
