/*
 * Relays a start command to a plugin component, using three extras: JSON for a PluginInfo, the
 * real Intent, and a transit type. For the broadcast type it passes the parsed PluginInfo, the
 * target class name, the real Intent and the application context to
 * ComponentRegistry.dispatchBroadcast. A missing extra is logged and ends the command early.
 */
package com.calbetra.agileplugin.dynamic.transit;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.calbetra.agileplugin.PluginInfo;

import dynamicsupport.ComponentRegistry;

import hook.PluginUtils;

/**
 * 作为广播或者start service的中转Service
 */
public class AgileTransitService extends Service {
    public final static String TAG = PluginUtils.getTag("AgileTransitService");

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 系统重启 START_STICKY 的 Service 时 intent 为 null
        if (intent == null) {
            Log.e(TAG, "onStartCommand intent null!");
            return START_STICKY;
        }

        String info = intent.getStringExtra("agile_plugin_info");
        // A null result from fromJson ends the command before the real Intent or the type is read.
        PluginInfo pluginInfo = PluginInfo.fromJson(info);
        if(pluginInfo == null) {
            Log.e(TAG, "onStartCommand pluginInfo null!");
            return START_STICKY;
        }

        Intent realIntent = intent.getParcelableExtra("agile_real_intent");
        if (null == realIntent) {
            Log.e(TAG, "onStartCommand realIntent null!");
            return START_STICKY;
        }

        String type = intent.getStringExtra("agile_transit_type");
        if (null == type) {
            Log.e(TAG, "onStartCommand type null!");
            return START_STICKY;
        }
        switch (type) {
            case "transit_type_broadcast":
                // The class name is read only for broadcasts and is passed on as is, so it is null
                // when the extra is absent.
                final String className = intent.getStringExtra("agile_component_name");
                ComponentRegistry.dispatchBroadcast(pluginInfo, className, realIntent, this.getApplicationContext());
                break;

            case "transit_type_start_service":
                break;
        }

        // Every path returns START_STICKY, so the system may restart the service with a null
        // intent, which the first check handles.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
