/*
 * Static helpers that probe activities, applications and contexts by reflection for methods such
 * as getActivityType, getPluginActivity and getPluginInfo. Each probe catches any exception and
 * falls back to a default (false, the input object or null), so on plain framework objects they
 * return the fallback instead of throwing. checkUpdate sends the update_plugin command to the host
 * and turns the JSON reply into a PluginUpdateInfo.
 */
package com.calbetra.agileplugin.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.calbetra.agileplugin.redirect.Redirect;

import updatecheck.PluginUpdateInfo;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

import text.TextBuilder;

public class AgilePluginRuntime {

    /**
     * @param activity 判断是否《原始插件activity》
     * <p>
     * 判断是否《原始插件activity》
     */
    public static boolean isPluginActivity(Activity activity) {
        try {
            // getMethod finds only public methods, including inherited ones; a missing method, a
            // non-Integer result or a null activity all end in the catch and give false.
            Method m = activity.getClass().getMethod("getActivityType");
            int type = (int) m.invoke(activity);
            return type == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @param activity 判断是否代理activity
     * <p>
     * 判断是否代理activity
     */
    public static boolean isProxyActivity(Activity activity) {
        try {
            Method m = activity.getClass().getMethod("getActivityType");
            int type = (int) m.invoke(activity);
            return type == 2;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @param activity 获取《原始插件activity》
     * <p>
     * 获取《原始插件activity》
     */
    public static Activity getPluginActivity(Activity activity) {
        Activity target = activity;
        try {
            Method m = activity.getClass().getMethod("getPluginActivity");
            // If the method exists but returns null, the result is null, not the original
            // activity.
            target = (Activity) m.invoke(activity);
        } catch (Exception e) {
            Log.d("APlugin", TextBuilder.start("no getPluginActivity method: ").append(activity.getClass().getName()).toString());
        }
        return target;
    }

    public static Application getHostApplication(Application app) {
        try {
            Method m = app.getClass().getMethod("getHostApplication");
            m.setAccessible(true);
            // On any failure the stack trace is printed and the passed application itself is
            // returned as the host.
            return (Application) m.invoke(app);
        } catch (Exception e) {
            e.printStackTrace();
            return app;
        }
    }

    public static PackageInfo getPackageInfo(Application app) {
        try {
            Method m = app.getClass().getMethod("getPackageInfo");
            m.setAccessible(true);
            return (PackageInfo) m.invoke(app);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getPluginInfo(Application app, String key) {
        try {
            Method m = app.getClass().getMethod("getPluginInfo");
            m.setAccessible(true);
            Map pluginInfo = (Map) m.invoke(app);
            // A null map from the probed method throws inside the try and gives null, the same as
            // a missing key.
            return pluginInfo.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isPluginOptStartUp(Context context) {
        try {
            Method m = context.getClass().getMethod("getPluginInfo");
            m.setAccessible(true);
            Map pluginInfo = (Map) m.invoke(context);
            // A missing key unboxes null, which throws and is caught, so an absent flag reads as
            // false.
            return (Boolean) pluginInfo.get("is_opt_startup");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 主动触发插件升级
     */
    public static PluginUpdateInfo checkUpdate() {
        // The plugin's own name is the single argument that the update_plugin command takes.
        String infoStr = (String)Redirect.invokeHostMethod("update_plugin", Redirect.getPluginName());
        PluginUpdateInfo updateInfo = null;
        if (infoStr != null && !"".equals(infoStr)) {
            try{
                JSONObject jObj = new JSONObject(infoStr);
                PluginUpdateInfo info = new PluginUpdateInfo();
                // Missing keys default to 0 or an empty note; a reply that is not valid JSON is
                // logged and gives null, as an empty reply does.
                info.result = jObj.optInt("result", 0);
                info.version = jObj.optLong("version", 0);
                info.note = jObj.optString("note", "");
                updateInfo = info;
            } catch (Exception e) {
                Log.e("APlugin", "get plugin update result error: ", e);
            }
        }

        return updateInfo;
    }
}
