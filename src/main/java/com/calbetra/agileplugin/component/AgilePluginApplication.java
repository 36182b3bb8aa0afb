package com.calbetra.agileplugin.component;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.calbetra.agileplugin.redirect.Redirect;

import java.util.Map;

/**
 * Application of a plugin that names none; AgilePlugin hands it the host application, the plugin's
 * package info and its plugin info, which AgilePluginRuntime reads back.
 */
public class AgilePluginApplication extends Application {
    public Application mHostApplication;
    public PackageInfo mPackageInfo;
    public Map<String, Object> mPluginInfo;

    public void setHostApplication(Application application) {
        mHostApplication = application;
    }

    public Application getHostApplication() {
        return mHostApplication;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        mPackageInfo = packageInfo;
    }

    public PackageInfo getPackageInfo() {
        return mPackageInfo;
    }

    public void setPluginInfo(Map<String, Object> pluginInfo) {
        mPluginInfo = pluginInfo;
        Redirect.sPluginInfo = pluginInfo;
    }

    public Map<String, Object> getPluginInfo() {
        return mPluginInfo;
    }
}
