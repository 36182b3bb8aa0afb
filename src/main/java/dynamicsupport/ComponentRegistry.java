package dynamicsupport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.util.Log;

import com.calbetra.agileplugin.AgilePlugin;
import com.calbetra.agileplugin.AgilePluginManager;
import com.calbetra.agileplugin.PluginInfo;
import com.calbetra.agileplugin.proxy.PluginProxy;

import hook.PluginUtils;

/**
 * Finds the components a plugin declares (from its package info) and hands work on to them.
 */
public class ComponentRegistry {
    public static final String TAG = PluginUtils.getTag("ComponentRegistry");

    /**
     * The plugin's provider serving authority (one of its ';'-separated authorities), or null.
     */
    public static DynamicComponentInfo findProvider(String pluginName, String authority) {
        AgilePlugin plugin = AgilePluginManager.instance().getPlugin(pluginName);
        PackageInfo packageInfo = plugin == null ? null : plugin.getPackageInfo();
        if (packageInfo == null || packageInfo.providers == null) {
            return null;
        }
        for (ProviderInfo provider : packageInfo.providers) {
            if (provider.authority == null) {
                continue;
            }
            for (String one : provider.authority.split(";")) {
                if (one.equals(authority)) {
                    return new DynamicComponentInfo(provider);
                }
            }
        }
        return null;
    }

    /**
     * Delivers intent to the plugin's receiver className, installing the plugin first if needed.
     */
    public static void dispatchBroadcast(final PluginInfo pluginInfo, final String className, final Intent intent, final Context context) {
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                try {
                    AgilePlugin plugin = AgilePluginManager.instance().getPlugin(pluginInfo.name);
                    Class<?> cls = plugin.isOptStartUp()
                            ? plugin.getClassLoader().loadClass(PluginProxy.getOptComponentName(pluginInfo.name, className))
                            : plugin.getClassLoader().loadOwnClass(className);
                    BroadcastReceiver receiver = (BroadcastReceiver) cls.newInstance();
                    PluginUtils.setClassLoader(intent, plugin.getClassLoader());
                    receiver.onReceive(context, intent);
                } catch (Exception e) {
                    Log.e(TAG, "dispatch broadcast to " + className + " failed: ", e);
                }
            }
        };
        if (AgilePluginManager.instance().isPluginReady(pluginInfo.name)) {
            deliver.run();
        } else {
            new PluginProxy(pluginInfo).startAndDoInit(deliver);
        }
    }
}
