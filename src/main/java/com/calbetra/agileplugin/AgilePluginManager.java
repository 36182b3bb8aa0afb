package com.calbetra.agileplugin;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.SyncFlags;
import dynamicsupport.ComponentRegistry;
import loading.LoadingViewProvider;
import wa.PluginInitListener;

/**
 * The plugins of this process: installs them (off the main thread, unless SyncFlags.isSync) and tells
 * each plugin's listeners how its install ended.
 */
public class AgilePluginManager {
    public static final String TAG = "APlugin";

    private static volatile AgilePluginManager sInstance;

    public final Map<String, AgilePlugin> mPlugins = new ConcurrentHashMap<>();
    public final Map<String, List<PluginInitListener>> mInitListeners = new ConcurrentHashMap<>();
    public final ExecutorService mInstallExecutor = Executors.newSingleThreadExecutor();
    public LoadingViewProvider mLoadingViewProvider;

    public static AgilePluginManager instance() {
        if (sInstance == null) {
            synchronized (AgilePluginManager.class) {
                if (sInstance == null) {
                    sInstance = new AgilePluginManager();
                }
            }
        }
        return sInstance;
    }

    public Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            Log.e(TAG, "no current application: ", e);
            return null;
        }
    }

    public AgilePlugin getPlugin(String pluginName) {
        return pluginName == null ? null : mPlugins.get(pluginName);
    }

    public boolean isPluginReady(String pluginName) {
        AgilePlugin plugin = getPlugin(pluginName);
        return plugin != null && plugin.getInstallState() == AgilePlugin.STATE_INSTALLED;
    }

    public LoadingViewProvider getLoadingViewProvider() {
        return mLoadingViewProvider;
    }

    /**
     * Installs the plugin the info describes (known from then on by its name) up to toStage; null means
     * to the end.
     */
    public void install(PluginInfo pluginInfo, PluginInitListener listener, InstallStage toStage) {
        AgilePlugin plugin = mPlugins.get(pluginInfo.name);
        if (plugin == null) {
            plugin = new AgilePlugin(null, getApplication(), pluginInfo.name, pluginInfo);
            mPlugins.put(pluginInfo.name, plugin);
        }
        install(plugin, listener, toStage);
    }

    /**
     * Installs a plugin known by its name; an unknown one fails at once.
     */
    public void install(String pluginName, PluginInitListener listener, InstallStage toStage) {
        AgilePlugin plugin = getPlugin(pluginName);
        if (plugin == null) {
            InstallProgress progress = new InstallProgress(pluginName);
            progress.fail(-1, new IllegalStateException("unknown plugin: " + pluginName));
            if (listener != null) {
                listener.onInitFailure(progress);
            }
            return;
        }
        install(plugin, listener, toStage);
    }

    private void install(AgilePlugin plugin, PluginInitListener listener, InstallStage toStage) {
        if (listener != null) {
            List<PluginInitListener> listeners = mInitListeners.get(plugin.getPluginName());
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
                mInitListeners.put(plugin.getPluginName(), listeners);
            }
            listeners.add(listener);
        }
        InstallTask task = new InstallTask(plugin, toStage == null ? InstallStage.INSTALL_COMPLETE : toStage);
        if (SyncFlags.isSync) {
            task.run();
        } else {
            mInstallExecutor.execute(task);
        }
    }

    public void removePluginInitListener(String pluginName, PluginInitListener listener) {
        List<PluginInitListener> listeners = mInitListeners.get(pluginName);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * A uri of a provider a plugin declares, turned into one of the host's dynamic proxy provider:
     * content://&lt;host package&gt;.agileplugin.provider/&lt;plugin&gt;/&lt;authority&gt;/&lt;path&gt;. Other uris stay.
     */
    public Uri contentResolverUriConvert(String auth, Uri uri) {
        for (AgilePlugin plugin : mPlugins.values()) {
            if (ComponentRegistry.findProvider(plugin.getPluginName(), auth) != null) {
                String rest = uri.toString().substring(uri.getScheme().length() + "://".length());
                return Uri.parse("content://" + getApplication().getPackageName() + ".agileplugin.provider/" + plugin.getPluginName() + "/" + rest);
            }
        }
        return uri;
    }

    /**
     * Runs one install of a plugin up to a stage and reports its end to the plugin's listeners:
     * complete (success), failed, or paused at the stage (suspend). Success and failure end a
     * listener's wait, so it is dropped then.
     */
    public static class InstallTask implements Runnable {
        public final AgilePlugin mPlugin;
        public final InstallStage mToStage;

        public InstallTask(AgilePlugin plugin, InstallStage toStage) {
            mPlugin = plugin;
            mToStage = toStage;
        }

        @Override
        public void run() {
            mPlugin.install(mToStage, new InstallListener() {
                @Override
                public void onInstallResult(InstallProgress progress) {
                    List<PluginInitListener> listeners = instance().mInitListeners.get(mPlugin.getPluginName());
                    List<PluginInitListener> toTell = listeners == null ? new ArrayList<PluginInitListener>() : new ArrayList<>(listeners);
                    for (PluginInitListener listener : toTell) {
                        if (progress.stage == InstallStage.INSTALL_COMPLETE) {
                            listeners.remove(listener);
                            listener.onInitSuccess(progress);
                        } else if (mPlugin.getInstallState() == AgilePlugin.STATE_INSTALL_FAIL) {
                            listeners.remove(listener);
                            listener.onInitFailure(progress);
                        } else {
                            listener.onInitSuspend(progress);
                        }
                    }
                }
            });
        }

        public interface InstallListener extends AgilePlugin.InstallCallback {
            void onInstallResult(InstallProgress progress);
        }
    }
}
