package hook;

import android.app.Application;
import android.content.pm.PackageInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Registers a plugin package with the process's ActivityThread (its package table), so the system
 * can start the plugin's components through the dynamic proxies.
 */
public class LoadedApk {
    public final Application mHostApplication;
    public final String mApkPath;
    public final String mPluginName;
    public final boolean mThirdPlugin;
    public final PackageInfo mPackageInfo;
    public Object mFrameworkLoadedApk;

    public LoadedApk(Application hostApplication, String apkPath, String pluginName, boolean thirdPlugin, PackageInfo packageInfo) {
        mHostApplication = hostApplication;
        mApkPath = apkPath;
        mPluginName = pluginName;
        mThirdPlugin = thirdPlugin;
        mPackageInfo = packageInfo;
    }

    public void load() throws Exception {
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
        Class<?> compatClass = Class.forName("android.content.res.CompatibilityInfo");
        Field defaultCompat = compatClass.getField("DEFAULT_COMPATIBILITY_INFO");
        Method getPackageInfoNoCheck = activityThreadClass.getMethod("getPackageInfoNoCheck", android.content.pm.ApplicationInfo.class, compatClass);
        mFrameworkLoadedApk = getPackageInfoNoCheck.invoke(activityThread, mPackageInfo.applicationInfo, defaultCompat.get(null));
    }
}
