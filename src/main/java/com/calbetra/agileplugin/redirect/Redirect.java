package com.calbetra.agileplugin.redirect;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Plugin side of the bridge: calls the host through the AgilePluginBridge handed to the plugin's
 * Application in its plugin info.
 */
public class Redirect {
    public static Map<String, Object> sPluginInfo;

    public static String getPluginName() {
        return sPluginInfo == null ? null : (String) sPluginInfo.get("agile_plugin_name");
    }

    public static Object invokeHostMethod(String cmd, Object... args) {
        Object bridge = sPluginInfo == null ? null : sPluginInfo.get("agile_plugin_bridge");
        if (bridge == null) {
            Log.e("APlugin", "no host bridge for: " + cmd);
            return null;
        }
        try {
            // Called by reflection: the plugin may know another version of the bridge class.
            Method method = bridge.getClass().getMethod("invoke", String.class, Object[].class);
            return method.invoke(bridge, cmd, args);
        } catch (Exception e) {
            Log.e("APlugin", "invoke host method error: " + cmd, e);
            return null;
        }
    }
}
