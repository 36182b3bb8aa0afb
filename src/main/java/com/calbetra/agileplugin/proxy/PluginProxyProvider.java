/*
 * Stands in for a content provider: it builds a plugin's real provider once the plugin is ready
 * and forwards each call to it. onCreate either builds the real provider at once or starts install
 * through PluginProxy and builds it on the main thread after success. Until mInitSuccess is set,
 * query, getType and insert return null, delete and update return 0, and openFile throws
 * FileNotFoundException. Calls made before init are answered this way and never queued.
 */
package com.calbetra.agileplugin.proxy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.calbetra.agileplugin.AgilePluginManager;
import com.calbetra.agileplugin.runtime.PluginClassLoader;
import com.calbetra.agileplugin.runtime.PluginContext;

import util.DebugConfig;

import hook.PluginUtils;

import java.io.FileNotFoundException;

public abstract class PluginProxyProvider extends ContentProvider {

    public ContentProvider mRealProviderObject;
    public boolean mInitSuccess = false;
    public PluginProxy mPluginProxy;
    public ProviderInfo mProviderInfo = null;

    public String TAG = "APlugin";

    /**
     * In debug mode the hook and tag setup are skipped, and onCreate does nothing either.
     * Otherwise the subclass hook runs before getPluginName is used to build the tag.
     */
    public PluginProxyProvider() {
        if (DebugConfig.AGILE_DEBUG) {
            return;
        }

        initBeforeConstructor();

        TAG = PluginUtils.getTag(getPluginName());
    }

    /**
     * Subclass hook called from the constructor before the tag is built; empty by default.
     */
    public void initBeforeConstructor() {

    }

    /**
     * 对应的插件名
     */
    public abstract String getPluginName();

    /**
     * provider 对应的真实完整类名，字符串
     */
    public abstract String getProviderName();

    /**
     * 判断插件是否初始化完成
     */
    public boolean isPluginReady() {
        return AgilePluginManager.instance().isPluginReady(getPluginName());
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // Stored before calling super because the framework's attachInfo calls onCreate, which may
        // call init and read mProviderInfo at once.
        mProviderInfo = info;
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        if (DebugConfig.AGILE_DEBUG) {
            return true;
        }

        // When the plugin is not ready, onCreate still returns true at once; the real provider is
        // built later by the install callback.
        if (isPluginReady()) {
            init();
        } else {
            mPluginProxy = new PluginProxy(getPluginName());
            mPluginProxy.startAndDoInit(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            });
        }

        return true;
    }

    /**
     * Uses the name from getOptComponentName through loadClass when the plugin uses optimized
     * start-up, otherwise the declared name through loadOwnClass. The class is then created with
     * its no-argument constructor and given the plugin context and the saved ProviderInfo. Any
     * exception, including a plugin that getPlugin does not know, leaves mInitSuccess false.
     */
    public void init() {
        try {
            PluginClassLoader cl = AgilePluginManager.instance().getPlugin(getPluginName()).getClassLoader();
            PluginContext pluginContext = AgilePluginManager.instance().getPlugin(getPluginName()).getPluginContext();
            Class cls;
            if (AgilePluginManager.instance().getPlugin(getPluginName()).isOptStartUp()) {
                cls = cl.loadClass(PluginProxy.getOptComponentName(getPluginName(), getProviderName()));
            } else {
                cls = cl.loadOwnClass(getProviderName());
            }
            mRealProviderObject = (ContentProvider) cls.newInstance();
            mRealProviderObject.attachInfo(pluginContext, mProviderInfo);
            mInitSuccess = true;
        } catch (Exception e) {
            Log.e(TAG, "provider init fail: ", e);
            mInitSuccess = false;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (mInitSuccess) {
            return mRealProviderObject.query(uri, projection, selection, selectionArgs, sortOrder);
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        if (mInitSuccess) {
            return mRealProviderObject.getType(uri);
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (mInitSuccess) {
            return mRealProviderObject.insert(uri, values);
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (mInitSuccess) {
            return mRealProviderObject.delete(uri, selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (mInitSuccess) {
            return mRealProviderObject.update(uri, values, selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (mInitSuccess) {
            return mRealProviderObject.openFile(uri, mode);
        }
        throw new FileNotFoundException("No files supported by provider at " + uri);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        // Forwards to the two-argument openFile of the real provider.
        if (mInitSuccess) {
            return mRealProviderObject.openFile(uri, mode);
        }
        throw new FileNotFoundException("No files supported by provider at " + uri);
    }
}
