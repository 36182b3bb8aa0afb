package com.welbenia.common.screenfit;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.ScreenUtils;

import unnamed.CloudEnvironment;
import unnamed.DeviceTypeUtils;
import unnamed.FoldDeviceUtils;
import unnamed.GameStartChecker;
import unnamed.Logger;

/**
 * Rewrites DisplayMetrics density so that the design width in dp spans the screen. Every entry
 * point returns early while GameStartChecker.canStartGame() is true.
 */
public class ScreenFitManager {

    public static ScreenFitManager instance;

    public float originalDensity;
    public int originalDensityDpi;
    public float originalScaledDensity;

    public Application application;
    public float targetDensity;
    public int targetDensityDpi;
    public float targetScaledDensity;

    public float designWidth;
    public Fit fit;

    public int screenHeight;
    public int screenWidth;

    public float fontScale = 0;

    public static ScreenFitManager getInstance() {
        if (instance == null) {
            synchronized (ScreenFitManager.class) {
                if (instance == null) {
                    instance = new ScreenFitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Copies the stored target values onto both the application's and this context's metrics.
     * Nothing happens until setupDensity has stored the application.
     */
    public void adaptContext(Context context) {
        if (GameStartChecker.canStartGame()) {
            return;
        }
        if (application != null) {
            DisplayMetrics applicationDisplayMetrics = application.getResources().getDisplayMetrics();
            applicationDisplayMetrics.density = targetDensity;
            applicationDisplayMetrics.densityDpi = targetDensityDpi;
            applicationDisplayMetrics.scaledDensity = targetScaledDensity;

            DisplayMetrics activityDisplayMetrics = context.getResources().getDisplayMetrics();
            activityDisplayMetrics.density = targetDensity;
            activityDisplayMetrics.densityDpi = targetDensityDpi;
            activityDisplayMetrics.scaledDensity = targetScaledDensity;

        }
    }

    /**
     * 适配activity的getResource适配
     */
    public void adaptResources(Resources resources) {
        if (GameStartChecker.canStartGame()) {
            return;
        }
        if (application != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            displayMetrics.density = targetDensity;
            displayMetrics.densityDpi = targetDensityDpi;
            displayMetrics.scaledDensity = targetScaledDensity;
        }

    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Picks the design width in dp by device type. The first matching check wins, so TV is tested
     * before car, car before half-open fold, and so on. Posture is refreshed before the early
     * return.
     */
    public void init(Application application) {
        FoldDeviceUtils.updatePosture();
        if (GameStartChecker.canStartGame()) {
            return;
        }
        CloudEnvironment playerMgr = CloudEnvironment.INSTANCE;
        if (playerMgr.isTvDevice()) {
            getInstance().setupDensity(application, Fit.WIDTH, 640);
        } else if (playerMgr.isCarDevice()) {
            Logger.info("ScreenFitManager init(application) 车机");
            getInstance().setupDensity(application, Fit.WIDTH, 728);
        } else if (FoldDeviceUtils.isHalfOpenWrapper()) {
            Logger.info("ScreenFitManager init(application) 大屏");
            getInstance().setupDensity(application, Fit.WIDTH, 871);
        } else if (FoldDeviceUtils.isFoldDevice()) {
            Logger.info("ScreenFitManager fold1 init(application) 小屏");
            getInstance().setupDensity(application, Fit.WIDTH, 302);
        } else if (FoldDeviceUtils.isNormalLayout()) {
            Logger.info("ScreenFitManager init(application) 小屏");
            getInstance().setupDensity(application, Fit.WIDTH, 388);
        } else if (DeviceTypeUtils.isTablet()) {
            Logger.info("ScreenFitManager init(application) pad");
            getInstance().setupDensity(application, Fit.WIDTH, 533);
        } else {
            Logger.info("ScreenFitManager init(application) 普通屏");
            getInstance().setupDensity(application, Fit.WIDTH, 392);
        }
    }

    public final void setupDensity(final Application application, Fit fit, float whole) {
        if (GameStartChecker.canStartGame()) {
            return;
        }
        this.application = application;
        this.fit = fit;
        this.designWidth = whole;

        // Only negative values are rejected, and the fields above are already assigned by then.
        if (whole < 0) {
            throw new RuntimeException("whole数据必须大于0");
        }
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // width and height come from ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight(), not from displayMetrics. They are used for
        // the non-TV branch, while screenWidth and screenHeight are used for TV.
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();

        final float density = displayMetrics.density;
        final float scaledDensity = displayMetrics.scaledDensity;
        // Keeps the user's font size ratio across the rewrite, e.g. density 3.0 and scaledDensity
        // 3.3 give fontScale 1.1.
        fontScale = scaledDensity / density;

        originalDensityDpi = displayMetrics.densityDpi;
        originalDensity = density;
        originalScaledDensity = scaledDensity;

        Logger.info("ScreenFitManager init(application) "
                + " width:" + width +
                ",height:" + height +
                ",whole:" + whole
        );

        CloudEnvironment playerMgr = CloudEnvironment.INSTANCE;
        if (playerMgr.isTvDevice()) {
            if (fit == Fit.WIDTH) {
                // Example: screenWidth 1080 with whole 392 gives targetDensity ≈ 2.755.
                targetDensity = screenWidth / whole;
            } else {
                targetDensity = screenHeight / whole;
            }
        } else {
            if (fit == Fit.WIDTH) {
                //按宽度适配：大屏取长边，其余取短边
                if (FoldDeviceUtils.isHalfOpenWrapper()) {
                    targetDensity = Math.max(width, height) / whole;
                } else {
                    targetDensity = Math.min(width, height) / whole;
                }
            } else {
                // The HEIGHT fit uses the longer side on non-TV devices.
                targetDensity = Math.max(screenWidth, screenHeight) / whole;
            }
        }

        // The result is truncated toward zero. Continuing the example, 160 × 2.755 ≈ 440.8 gives
        // 440.
        targetDensityDpi = (int) (160 * targetDensity);
        targetScaledDensity = targetDensity * fontScale;

        // Only the application's metrics change here. Activity resources get the same values
        // through adaptContext or adaptResources.
        displayMetrics.density = targetDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        displayMetrics.scaledDensity = targetScaledDensity;

        Logger.info("ScreenFitManager init(application) " +
                "densityC:" + targetDensity
                + ",densityDpiC:" + targetDensityDpi
                + ",scaledDensityC:" + targetScaledDensity
        );
    }

    public enum Fit {
        WIDTH, HEIGHT
    }
}
