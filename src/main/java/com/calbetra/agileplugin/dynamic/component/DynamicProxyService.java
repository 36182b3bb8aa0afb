/*
 * Proxy service that unwraps the real plugin intent carried in the agile_real_intent extra before
 * each lifecycle call reaches PluginProxyService. The plugin and service names come from the first
 * wrapped intent and stay fixed after that; until one arrives, both getters return null.
 */
package com.calbetra.agileplugin.dynamic.component;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.calbetra.agileplugin.proxy.PluginProxyService;

import hook.PluginUtils;

import text.TextBuilder;

public class DynamicProxyService extends PluginProxyService {
    public String serviceName = null;
    public String pluginName = null;
    public String TAG = PluginUtils.getTag("DynamicProxyService");

    public final Intent unwrapIntent(Intent origin) {
        if (origin == null) {
            return null;
        }
        Intent result = origin.getParcelableExtra("agile_real_intent");
        // Names are captured only from the first wrapped intent; intents without the extra pass on
        // unchanged, and a null intent stays null.
        if (result != null) {
            if (serviceName == null) {
                serviceName = origin.getStringExtra("agile_component_name");
                pluginName = origin.getStringExtra("agile_plugin_name");
            }
            return result;
        }
        return origin;
    }

    @Override
    public String getPluginName() {
        return pluginName;
    }

    @Override
    public String getServiceName() {
        return serviceName;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(unwrapIntent(intent), startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        intent = unwrapIntent(intent);
        // Logged after unwrapping, so even the first call shows the captured service name.
        Log.e(TAG, TextBuilder.start("service onStartCommand, service is ").append(getServiceName()).toString());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        intent = unwrapIntent(intent);
        Log.e(TAG, TextBuilder.start("service onBind, service is ").append(getServiceName()).toString());
        return super.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(unwrapIntent(intent));
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(unwrapIntent(intent));
    }
}
