package com.calbetra.agileplugin.runtime;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.calbetra.agileplugin.AgilePlugin;

/**
 * Context of a plugin: the host application, with the plugin's class loader and resources.
 */
public class PluginContext extends ContextWrapper {
    public final PluginClassLoader mClassLoader;
    public final AgilePlugin mPlugin;
    public Resources mResources;
    public Resources mHostResources;

    public PluginContext(Application base, PluginClassLoader classLoader, AgilePlugin plugin) {
        super(base);
        mClassLoader = classLoader;
        mPlugin = plugin;
    }

    public void initResources(AssetManager assets, DisplayMetrics metrics, Configuration configuration, Resources hostResources) {
        mResources = new Resources(assets, metrics, configuration);
        mHostResources = hostResources;
    }

    @Override
    public ClassLoader getClassLoader() {
        return mClassLoader;
    }

    @Override
    public Resources getResources() {
        return mResources != null ? mResources : super.getResources();
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }
}
