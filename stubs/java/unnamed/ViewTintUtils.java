package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the device's per-view background blur (a vendor ROM feature that stock Android and
 * Robolectric do not have). It reports blur as unsupported, so the views keep their own
 * backgrounds; the radius, mode and blend colors asked for are kept on the view as tags.
 */
public class ViewTintUtils {

    private static final int TAG_RADIUS = 0x7f7e0001;
    private static final int TAG_MODE = 0x7f7e0002;
    private static final int TAG_COLORS = 0x7f7e0003;

    public static boolean isBlurSupported() {
        return false;
    }

    public static boolean isBlurEnabled(Context context) {
        return isBlurSupported();
    }

    public static boolean isSupported(Context context) {
        return isBlurSupported() && isBlurEnabled(context);
    }

    public static boolean isEnabled() {
        return isBlurSupported();
    }

    public static void applyRadius(View view, int radiusPx, int mode) {
        view.setTag(TAG_RADIUS, radiusPx);
        view.setTag(TAG_MODE, mode);
    }

    public static void updateRadius(View view, int radiusPx, boolean circular) {
        applyRadius(view, radiusPx, circular ? 2 : 1);
    }

    public static void applyMode(View view, int mode) {
        view.setTag(TAG_MODE, mode);
    }

    public static void clearRadius(View view) {
        view.setTag(TAG_RADIUS, null);
        view.setTag(TAG_MODE, null);
    }

    @SuppressWarnings("unchecked")
    public static void addColor(View view, int color, int mode) {
        java.util.List<int[]> colors = (java.util.List<int[]>) view.getTag(TAG_COLORS);
        if (colors == null) {
            colors = new java.util.ArrayList<>();
            view.setTag(TAG_COLORS, colors);
        }
        colors.add(new int[]{color, mode});
    }

    public static void clearColors(View view) {
        view.setTag(TAG_COLORS, null);
    }
}
