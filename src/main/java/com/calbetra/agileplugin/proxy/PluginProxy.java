/*
 * Provides helpers shared by the plugin proxy components. Static methods map a plugin component
 * class to its renamed form, check whether a class is declared in a plugin's PackageInfo, and ask
 * an activity for its kind through reflection. An instance starts installing one plugin and runs a
 * callback once install reports success. The listener it registers is kept in mPluginInitListener
 * so that removeRunnable can unregister it. startAndDoInit must therefore run before
 * removeRunnable.
 */
package com.calbetra.agileplugin.proxy;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.calbetra.agileplugin.AgilePlugin;
import com.calbetra.agileplugin.AgilePluginManager;

import com.calbetra.agileplugin.InstallProgress;
import com.calbetra.agileplugin.PluginInfo;

import java.lang.reflect.Method;

import text.TextBuilder;
import wa.PluginInitListener;

public class PluginProxy {
    public PluginInitListener mPluginInitListener;
    /**
     * A main-looper handler; startAndDoInit posts the init callback here when success is reported
     * on another thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public String mPluginName = null;
    public PluginInfo mPluginInfo = null;

    public PluginProxy(String pluginName) {
        mPluginName = pluginName;
    }

    /**
     * Install uses this PluginInfo, and listener removal uses its name; a null pluginInfo throws
     * here.
     */
    public PluginProxy(PluginInfo pluginInfo) {
        mPluginInfo = pluginInfo;
        mPluginName = pluginInfo.name;
    }

    /**
     * 优化后的组件类名：类名后追加"_"，外部类若也是插件组件，同样追加"_"
     */
    public static String getOptComponentName(String pluginName, String componentName) {
        // Appends "_" to the full name, then walks outward by cutting at each last "$". Each
        // enclosing class that the plugin declares also gets "_". Example: for "a.Outer$Inner"
        // with Outer declared, the name first becomes "a.Outer$Inner_"; cutting gives "a.Outer",
        // so it becomes "a.Outer_$Inner_", and the loop stops because no "$" is left.
        String optName = TextBuilder.concat(componentName, "_");
        while (componentName.contains("$")) {
            componentName = componentName.substring(0, componentName.lastIndexOf("$"));
            if (hasComponentInfo(pluginName, componentName)) {
                optName = optName.replace(componentName, componentName + "_");
            }
        }
        return optName;
    }

    /**
     * Looks for an exact class-name match among the activities, services, receivers and providers
     * of the plugin's PackageInfo, treating null arrays as empty. An unknown plugin, a missing
     * PackageInfo or any exception gives false.
     */
    public static boolean hasComponentInfo(String runningPluginName, String clsName) {
        try {
            AgilePlugin plugin = AgilePluginManager.instance().getPlugin(runningPluginName);
            if (plugin == null) {
                return false;
            }

            PackageInfo pkgInfo = plugin.getPackageInfo();
            if (pkgInfo == null) return false;

            ActivityInfo[] activities = pkgInfo.activities != null ? pkgInfo.activities : new ActivityInfo[0];
            for (ActivityInfo info : activities) {
                if (info.name.equals(clsName)) {
                    return true;
                }
            }

            ServiceInfo[] services = pkgInfo.services != null ? pkgInfo.services : new ServiceInfo[0];
            for (ServiceInfo info : services) {
                if (info.name.equals(clsName)) {
                    return true;
                }
            }

            ActivityInfo[] receivers = pkgInfo.receivers != null ? pkgInfo.receivers : new ActivityInfo[0];
            for (ActivityInfo info : receivers) {
                if (info.name.equals(clsName)) {
                    return true;
                }
            }

            ProviderInfo[] providers = pkgInfo.providers != null ? pkgInfo.providers : new ProviderInfo[0];
            for (ProviderInfo info : providers) {
                if (info.name.equals(clsName)) {
                    return true;
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Calls the activity's public getActivityType by reflection and is true only for the value 1;
     * a missing method or any other failure gives false.
     */
    public static boolean isPluginActivity(Activity activity) {
        if (activity == null) return false;

        try {
            Method method = activity.getClass().getMethod("getActivityType");
            int type = (int) method.invoke(activity);
            if (type == 1) {
                return true;
            }
        } catch (Exception ex) {
        }

        return false;
    }

    /**
     * Same reflective probe as isPluginActivity but true only for the value 2, so both cannot be
     * true for one result.
     */
    public static boolean isProxyActivity(Activity activity) {
        if (activity == null) return false;

        try {
            Method method = activity.getClass().getMethod("getActivityType");
            int type = (int) method.invoke(activity);
            if (type == 2) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    public boolean isPluginReady(String pluginName) {
        return AgilePluginManager.instance().isPluginReady(pluginName);
    }

    /**
     * Removes only the listener stored by the latest startAndDoInit, since each call replaces
     * mPluginInitListener.
     */
    public void removeRunnable() {
        AgilePluginManager.instance().removePluginInitListener(mPluginName, mPluginInitListener);
    }

    /**
     * On success the runnable runs at once on the main thread, or is posted there from any other
     * thread, so it always runs on the main thread. Failure and suspend are ignored, and the
     * runnable then never runs. The PluginInfo overload of install is used whenever a PluginInfo
     * was given.
     */
    public void startAndDoInit(final Runnable initRunnable) {
        mPluginInitListener = new PluginInitListener() {
            @Override
            public void onInitSuccess(InstallProgress result) {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    initRunnable.run();
                } else {
                    mHandler.post(initRunnable);
                }
            }

            @Override
            public void onInitFailure(InstallProgress result) {
            }

            @Override
            public void onInitSuspend(InstallProgress result) {
            }
        };

        if(mPluginInfo != null){
            AgilePluginManager.instance().install(mPluginInfo, mPluginInitListener, null);
        }else{
            AgilePluginManager.instance().install(mPluginName, mPluginInitListener, null);
        }
    }

    /**
     * Calls a public initCallback(ActivityInfo, Activity, boolean) on the plugin activity by
     * reflection. A null plugin activity is ignored, and a missing method or a thrown exception is
     * only printed.
     */
    public static void initCallback(ActivityInfo options, Activity pluginActivity, Activity masterActivity, boolean useMaster) {
        if (pluginActivity == null) return;
        try {
            Method method = pluginActivity.getClass().getMethod("initCallback", ActivityInfo.class, Activity.class, boolean.class);
            method.setAccessible(true);
            method.invoke(pluginActivity, options, masterActivity, useMaster);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
