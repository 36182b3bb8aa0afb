package com.obrevo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen figures of the SDK: the display, its density, size and orientation, the status bar height.
 */
public class WLCGScreenUtils {

    /**
     * The activity's own display where there is one, else the default display of the window manager.
     */
    public static Display getDisplay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context instanceof Activity) {
            Display display = context.getDisplay();
            if (display != null) {
                return display;
            }
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }

    /**
     * The real metrics of the display (the whole screen, bars included).
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        getDisplay(context).getRealMetrics(metrics);
        return metrics;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * The whole screen in pixels, as the display is turned now.
     */
    public static Point getScreenDefaultSize(Context context) {
        Point point = new Point();
        getDisplay(context).getRealSize(point);
        return point;
    }

    public static int getScreenHeight(Context context) {
        return getScreenDefaultSize(context).y;
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE; ORIENTATION_UNDEFINED without a context.
     */
    public static int getScreenOrientation(Context context) {
        if (context == null) {
            return Configuration.ORIENTATION_UNDEFINED;
        }
        return context.getResources().getConfiguration().orientation;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
