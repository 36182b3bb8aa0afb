package com.calbetra.agileplugin.runtime;

import android.app.Application;

import com.calbetra.agileplugin.AgilePlugin;

import java.io.File;

import path.PathManager;

/**
 * Context of a third-party plugin: its files live in its own data directory, not the host's.
 */
public class ThirdPluginContext extends PluginContext {

    public ThirdPluginContext(Application base, PluginClassLoader classLoader, AgilePlugin plugin) {
        super(base, classLoader, plugin);
    }

    @Override
    public File getFilesDir() {
        File dir = new File(PathManager.getInstance(getBaseContext()).getPrivateDataPath(mPlugin.getPluginName()), "files");
        dir.mkdirs();
        return dir;
    }
}
