/*
 * Opens a web page in a freeform small window where the API level and device allow it, and
 * otherwise as a normal page through PageLauncher. The page is either a vip-purchase URL or a URL
 * given by the caller. openVipPage and openSmallWindow follow the same steps. They build an
 * ACTION_VIEW intent, pick launch bounds by API level, and set windowing options, partly by
 * reflection on classes looked up by name. They then start the activity with the options bundle.
 * The launch* methods only forward, and the *Async ones hand that forwarding to BackgroundExecutor
 * with a fixed package name and a 10 by 10 size.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.zennorio.xianjian.mi.bean.BuyVipBean;
import com.welbenia.common.manager.MilinkAccount;

import java.util.List;

public class MultiWindowLauncher {

    /**
     * 会员购买界面拉起小窗
     *
     * @param context 上下文
     * @param packageName 动态包的包名
     * @param buyVipBean 购買會員非url地址所必須參數
     * @param smallWindowWidth 小窗的宽度
     * @param smallWindowHeight 小窗的高度
     */
    public static void launchVipPage(Context context,String packageName,BuyVipBean buyVipBean,String openId,String clientId,int smallWindowWidth,int smallWindowHeight) {
        // Forwards unchanged to openVipPage, so all behaviour is defined there.
        openVipPage(context,packageName,buyVipBean,openId,clientId, smallWindowWidth,smallWindowHeight);
    }

    /**
     * 拉起小窗
     *
     * @param context 上下文
     * @param packageName 动态包的包名
     * @param url 小窗加载的地址
     * @param smallWindowWidth 小窗的宽度
     * @param smallWindowHeight 小窗的高度
     */
    public static void launchSmallWindow(Context context,String packageName,String url,String openId,String clientId,int smallWindowWidth,int smallWindowHeight) {
        // Forwards unchanged to openSmallWindow.
        openSmallWindow(context,packageName,url,openId,clientId, smallWindowWidth,smallWindowHeight);
    }

    /**
     * Computes the fallback bounds used from API P through R, and returns null below P. When width
     * > height, the box is the left half of the screen minus a 50dp left margin. Otherwise,
     * including square screens, it runs from a 20dp inset to 85% of the width and height.
     */
    public static Rect getFreeformBounds(Context context){
        Rect rect = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int dpi = metrics.densityDpi;
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            if (width > height) {
                // 横屏
                int leftMargin = (int) (50.0f * dpi / 160.0f + 0.5f);
                int right = (int) (width / 2.0f);
                int top = 0;
                int bottom = height;
                rect = new Rect(leftMargin, top, right, bottom);
            } else {
                // 竖屏
                int bigMargin = (int) (20.0f * dpi / 160.0f + 0.5f);
                int smallMargin = (int) (0.85 * width);
                int topLength = (int) (0.85 * height);
                rect = new Rect(bigMargin, bigMargin, smallMargin, topLength);
            }
        }
        return rect;
    }

    // 是否返回横屏
    public static boolean isLandscapeOrientation(int requestedOrientation) {
        // True only for these four landscape constants; portrait, sensor, unspecified and every
        // other value give false.
        return requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    /**
     * Hands launchVipPage to BackgroundExecutor.executor with a fixed package name and a 10 by 10
     * size; that size is only read in the pad branch of openVipPage.
     */
    public static void launchVipPageAsync(Context context, BuyVipBean buyVipBean, String openId, String clientId) {
        BackgroundExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                launchVipPage(context, "com.xiaomi.gamecenter", buyVipBean, openId,clientId, 10, 10);
            }
        });
    }

    public static void openVipPage(Context context, String packageName, BuyVipBean buyVipBean,String openId,String clientId, int smallWindowWidth, int smallWindowHeight) {
        // Below API N no freeform launch is attempted, and the page opens through PageLauncher
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            PageLauncher.openBuyVipPage(context, buyVipBean);
        } else {
            try {
                ActivityOptions options = ActivityOptions.makeBasic();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets a Context that is not an Activity start the intent; CLEAR_TOP is
                // added alongside it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                StringBuilder stringBuilder = new StringBuilder();
                // Builds the URL from the bean's link prefix and member source, the caller's
                // openId and clientId, and the current account's uuid, mid and service token. An
                // exception here, for example from a null bean, falls to the outer catch and the
                // PageLauncher fallback.
                stringBuilder.append(CloudEnvironment.buildVipBuyUrl(buyVipBean.getVipLinkPre(), buyVipBean.getMemberSource(), openId, clientId,
                        MilinkAccount.getInstance().getUuid(), MilinkAccount.getInstance().getMid(), MilinkAccount.getInstance().getServiceToken(), "", false, false));
                String buyVipUrl = stringBuilder.toString();

                Logger.log("vipBugUrl:%s", buyVipUrl);
                intent.setData(Uri.parse(buyVipUrl));

                // These three values are shared by the bounds lookup and the options block below.
                // On API R and below only rect can change from its start value.
                boolean forceLandscape = false;
                boolean isPadScreen = false;
                Rect rect = null;
                // API levels N to O fall back to PageLauncher here. P to R use the
                // getFreeformBounds rect, and newer levels ask the classes looked up by name for
                // the rect.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        PageLauncher.openBuyVipPage(context, buyVipBean);
                        return;
                    }
                    rect = getFreeformBounds(context);
                } else {
                    try {
                        //获取是否为横屏
                        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
                        // resolveActivity may return null when nothing handles the URL, and
                        // forceLandscape then stays false. Otherwise forceLandscape is true if the
                        // resolved activity requests a landscape orientation or if packageName is
                        // in the static force-landscape list.
                        if (resolveInfo != null) {
                            List forceLandscapeApps = ReflectionUtils.getStaticField(Class.forName("android.util.MiuiMultiWindowAdapter"),
                                    "FORCE_LANDSCAPE_APPLICATION", List.class);
                            forceLandscape = isLandscapeOrientation(resolveInfo.activityInfo.screenOrientation)
                                    || forceLandscapeApps.contains(packageName);
                        }
                        // 5: 自由窗口模式
                        ReflectionUtils.invokeMethod(options, void.class, "setLaunchWindowingMode", new Class[]{int.class}, 5);
                        // isPadScreen picks the rect source. The pad method takes smallWindowWidth
                        // and smallWindowHeight. The other method does not receive them and gets
                        // false, false, forceLandscape and packageName instead.
                        isPadScreen = ReflectionUtils.invokeStaticMethod(Class.forName("android.util.MiuiMultiWindowUtils"),
                                boolean.class, "isPadScreen", new Class[]{Context.class}, context);
                        if (isPadScreen){
                            Class<?> clazz = Class.forName("android.util.MiuiMultiWindowUtils");
                            rect = ReflectionUtils.invokeStaticMethod(
                                    clazz, Rect.class, "getCustomFreeformRect",
                                    new Class[]{Context.class, int.class, int.class, boolean.class, String.class}, context, smallWindowWidth, smallWindowHeight, forceLandscape, packageName);
                        } else {
                            Class<?> clazz = Class.forName("android.util.MiuiMultiWindowUtils");
                            rect = ReflectionUtils.invokeStaticMethod(
                                    clazz, Rect.class,  "getFreeformRect",
                                    new Class[]{Context.class, boolean.class, boolean.class,
                                            boolean.class, String.class}, context, false,false,forceLandscape,packageName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception in this block, such as a class or method that cannot be
                        // found, leaves rect null, so no launch bounds are set but the launch
                        // still goes ahead. Whether the windowing mode was already set depends on
                        // where the failure happened.
                        rect = null;
                    }
                }
                // A null rect, whether from getFreeformBounds or a failed lookup, leaves the
                // ActivityOptions without explicit bounds.
                if (rect != null) {
                    options.setLaunchBounds(rect);
                }

                // After R an extra flag is set on the options. Only when the options expose
                // getActivityOptionsInjector is the freeform scale read from getOriFreeformScale
                // for the current forceLandscape and applied through the injector. On pads the
                // injector is also told to use custom launch bounds. Failures here are printed and
                // swallowed, so startActivity still runs with whatever was already set.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    try {
                        ReflectionUtils.invokeMethod(options, void.class, "setMiuiConfigFlag", new Class[]{int.class}, 2);
                        if (ReflectionUtils.findMethod(options, "getActivityOptionsInjector") != null) {
                            Object activityOptionsInjector = ReflectionUtils.invokeMethod(options, Class.forName("android.app.ActivityOptions$ActivityOptionsInjector"), "getActivityOptionsInjector", null);
                            Float scale = ReflectionUtils.invokeStaticMethod(
                                    Class.forName("android.util.MiuiMultiWindowUtils"), float.class, "getOriFreeformScale",
                                    new Class[]{Context.class,boolean.class},context,forceLandscape);
                            ReflectionUtils.invokeMethod(activityOptionsInjector, void.class,
                                    "setFreeformScale", new Class[]{float.class}, scale);
                            if (isPadScreen) {
                                Rect padFreeFormAccessibleAreaOnPad = ReflectionUtils.invokeStaticMethod(Class.forName("android.util.MiuiMultiWindowUtils"),
                                        Rect.class, "getFreeFormAccessibleAreaOnPad",
                                        new Class[]{Context.class},context);
                                ReflectionUtils.invokeMethod(activityOptionsInjector, void.class,
                                        "setUseCustomLaunchBounds", new Class[]{boolean.class}, true);
                            }
                            // saveStartFreeform is queued on BackgroundExecutor without waiting,
                            // so it has no fixed order relative to the startActivity call below,
                            // and its exceptions never reach the caller.
                            BackgroundExecutor.executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ReflectionUtils.invokeStaticMethod(
                                                Class.forName("android.util.MiuiMultiWindowUtils"),
                                                void.class, "saveStartFreeform", new Class[]{Context.class, String.class});
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // For P to R the windowing mode is set here through the ActivityOptions method
                    // found by reflection. A failure only prints, which leaves a launch that
                    // carries just the bounds already set.
                    try {
                        ActivityOptions.class.getMethod(
                                "setLaunchWindowingMode",
                                int.class
                        ).invoke(options, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // options.toBundle passes the bounds and windowing mode along with the intent. An
                // exception from startActivity, such as no activity for the URL, is caught below
                // and the page is opened through PageLauncher instead.
                context.startActivity(intent, options.toBundle());
            } catch (Exception e) {
                e.printStackTrace();
                //回退到把时候页面拉起来页面
                PageLauncher.openBuyVipPage(context, buyVipBean);
            }
        }
    }


    /**
     * Same as launchVipPageAsync, but for a caller-given url.
     */
    public static void launchSmallWindowAsync(Context context, String url,String openId,String clientId) {
        BackgroundExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                launchSmallWindow(context,"com.xiaomi.gamecenter",url,openId,clientId, 10, 10);
            }
        });
    }

    /**
     * Follows openVipPage step for step, except that the caller's url is used as is. Each fallback
     * (below N, for N to O, and on any outer exception) calls PageLauncher.openUrl instead of
     * opening the vip page.
     */
    public static void openSmallWindow(Context context, String packageName, String url,String openId,String clientId, int smallWindowWidth, int smallWindowHeight) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            PageLauncher.openUrl(context, url);
        } else {
            try {
                ActivityOptions options = ActivityOptions.makeBasic();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(url);
                String buyVipUrl = stringBuilder.toString();
                Logger.log("smallWindowUrl:%s", buyVipUrl);
                intent.setData(Uri.parse(buyVipUrl));

                boolean forceLandscape = false;
                boolean isPadScreen = false;
                Rect rect = null;
                // The same version split as in openVipPage: N to O open the url normally, P to R
                // use getFreeformBounds, and newer levels query the classes looked up by name.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        PageLauncher.openUrl(context, url);
                        return;
                    }
                    rect = getFreeformBounds(context);
                } else {
                    try {
                        //获取是否为横屏
                        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
                        if (resolveInfo != null) {
                            List forceLandscapeApps = ReflectionUtils.getStaticField(Class.forName("android.util.MiuiMultiWindowAdapter"),
                                    "FORCE_LANDSCAPE_APPLICATION", List.class);
                            forceLandscape = isLandscapeOrientation(resolveInfo.activityInfo.screenOrientation)
                                    || forceLandscapeApps.contains(packageName);
                        }
                        // 5: 自由窗口模式
                        ReflectionUtils.invokeMethod(options, void.class, "setLaunchWindowingMode", new Class[]{int.class}, 5);
                        isPadScreen = ReflectionUtils.invokeStaticMethod(Class.forName("android.util.MiuiMultiWindowUtils"),
                                boolean.class, "isPadScreen", new Class[]{Context.class}, context);
                        if (isPadScreen){
                            Class<?> clazz = Class.forName("android.util.MiuiMultiWindowUtils");
                            rect = ReflectionUtils.invokeStaticMethod(
                                    clazz, Rect.class, "getCustomFreeformRect",
                                    new Class[]{Context.class, int.class, int.class, boolean.class, String.class}, context, smallWindowWidth, smallWindowHeight, forceLandscape, packageName);
                        } else {
                            Class<?> clazz = Class.forName("android.util.MiuiMultiWindowUtils");
                            rect = ReflectionUtils.invokeStaticMethod(
                                    clazz, Rect.class,  "getFreeformRect",
                                    new Class[]{Context.class, boolean.class, boolean.class,
                                            boolean.class, String.class}, context, false,false,forceLandscape,packageName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        rect = null;
                    }
                }
                if (rect != null) {
                    options.setLaunchBounds(rect);
                }

                // After R this applies the same flag, scale, pad and saveStartFreeform steps as
                // openVipPage, and each failure is swallowed so the launch still proceeds.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    try {
                        ReflectionUtils.invokeMethod(options, void.class, "setMiuiConfigFlag", new Class[]{int.class}, 2);
                        if (ReflectionUtils.findMethod(options, "getActivityOptionsInjector") != null) {
                            Object activityOptionsInjector = ReflectionUtils.invokeMethod(options, Class.forName("android.app.ActivityOptions$ActivityOptionsInjector"), "getActivityOptionsInjector", null);
                            Float scale = ReflectionUtils.invokeStaticMethod(
                                    Class.forName("android.util.MiuiMultiWindowUtils"), float.class, "getOriFreeformScale",
                                    new Class[]{Context.class,boolean.class},context,forceLandscape);
                            ReflectionUtils.invokeMethod(activityOptionsInjector, void.class,
                                    "setFreeformScale", new Class[]{float.class}, scale);
                            if (isPadScreen) {
                                Rect padFreeFormAccessibleAreaOnPad = ReflectionUtils.invokeStaticMethod(Class.forName("android.util.MiuiMultiWindowUtils"),
                                        Rect.class, "getFreeFormAccessibleAreaOnPad",
                                        new Class[]{Context.class},context);
                                ReflectionUtils.invokeMethod(activityOptionsInjector, void.class,
                                        "setUseCustomLaunchBounds", new Class[]{boolean.class}, true);
                            }
                            BackgroundExecutor.executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ReflectionUtils.invokeStaticMethod(
                                                Class.forName("android.util.MiuiMultiWindowUtils"),
                                                void.class, "saveStartFreeform", new Class[]{Context.class, String.class});
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ActivityOptions.class.getMethod(
                                "setLaunchWindowingMode",
                                int.class
                        ).invoke(options, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                context.startActivity(intent, options.toBundle());
            } catch (Exception e) {
                e.printStackTrace();
                //回退到把时候页面拉起来页面
                PageLauncher.openUrl(context, url);
            }
        }
    }

}
