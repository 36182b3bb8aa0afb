/*
 * Content provider that forwards each call to a provider that lives in a plugin. The incoming
 * URI's first path segment names the plugin and the second names the plugin's authority.
 * resolveProvider loads and attaches that plugin provider on first use, caches it in providers,
 * and rebuilds the URI with the plugin authority as host. query, insert, update, delete and
 * getType all go through resolveProvider and return null or 0 when it cannot resolve.
 */
package com.calbetra.agileplugin.dynamic.component;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.calbetra.agileplugin.AgilePluginManager;
import com.calbetra.agileplugin.runtime.PluginClassLoader;
import com.calbetra.agileplugin.runtime.PluginContext;

import dynamicsupport.ComponentRegistry;
import dynamicsupport.DynamicComponentInfo;
import hook.PluginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import text.TextBuilder;

public class DynamicProxyProvider extends ContentProvider {

    public static String TAG = PluginUtils.getTag("DynamicProxyProvider");
    /**
     * Cache keyed by plugin name and authority; a failed creation stores null, so the next call
     * tries again.
     */
    public Map<String, ContentProvider> providers = new HashMap<String, ContentProvider>();

    @Override
    public boolean onCreate() {
        // Does no work at startup; plugin providers are created lazily, one per URI key.
        return true;
    }

    public final ProviderHolder resolveProvider(Uri uri) {
        ContentProvider target = null;
        Uri targetUri = null;

        if (uri == null) {
            Log.e(TAG, "getPluginProvider uri null!");
            return null;
        }

        List<String> paths = uri.getPathSegments();
        // With fewer than two segments there is no plugin name and authority to route by.
        if (paths == null || paths.size() < 2) {
            Log.e(TAG, "getPluginProvider pathSegments null, uri:" + uri);
            return null;
        }

        String pluginName = paths.get(0);
        String authority = paths.get(1);

        if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(authority)) {
            Log.e(TAG, "getPluginProvider pluginName or authority null, uri:" + uri);
            return null;
        }

        String key = TextBuilder.concat(pluginName, "", authority);
        target = providers.get(key);

        if (target == null) {
            // A plugin that is not ready is only logged; loading is still attempted, and any
            // exception that follows is caught below.
            if (!AgilePluginManager.instance().isPluginReady(pluginName)) {
                Log.e(TAG, "getPluginProvider plugin not ready!, uri:" + uri);
            }

            try {
                PluginClassLoader classLoader = AgilePluginManager.instance().getPlugin(pluginName).getClassLoader();
                PluginContext pluginContext = AgilePluginManager.instance().getPlugin(pluginName).getPluginContext();

                DynamicComponentInfo info = ComponentRegistry.findProvider(pluginName, authority);

                if (info != null) {
                    String componentName = info.componentInfo.name;
                    Class c;
                    // When isOptStartUp is true, the class name with a trailing underscore is
                    // loaded through loadClass; otherwise the exact name is loaded through
                    // loadOwnClass.
                    if (AgilePluginManager.instance().getPlugin(pluginName).isOptStartUp()) {
                        c = classLoader.loadClass(componentName + "_");
                    } else {
                        c = classLoader.loadOwnClass(componentName);
                    }
                    ContentProvider provider = (ContentProvider) c.newInstance();
                    // attachInfo also runs the plugin provider's onCreate, with the plugin context
                    // and the registered ProviderInfo.
                    provider.attachInfo(pluginContext, (ProviderInfo) info.componentInfo);
                    target = provider;
                } else {
                    Log.e(TAG, "init fail, DynamicComponentInfo null!");
                }
            } catch (Exception e) {
                Log.e(TAG, "provider init fail: ", e);
            }

            providers.put(key, target);
        }

        if (target == null) {
            return null;
        }

        if (uri != null) {
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments != null && pathSegments.size() >= 2) {
                String subPath = pathSegments.get(1);
                String originUriStr = uri.toString();
                originUriStr = originUriStr.substring(originUriStr.indexOf(subPath));
                originUriStr = "content://" + originUriStr;
                targetUri = Uri.parse(originUriStr);
            } else {
                Log.e(TAG, "getPluginProviderUri pathSegments null, uri:" + uri);
            }
        }

        if (targetUri == null) {
            return null;
        } else {
            return new ProviderHolder(target, targetUri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ProviderHolder holder = resolveProvider(uri);
        if (holder != null) {
            // Each operation passes on the rewritten URI, not the proxy one, and returns 0 when
            // the URI cannot be resolved.
            return holder.provider.update(holder.uri, values, selection, selectionArgs);
        } else {
            return 0;
        }
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ProviderHolder holder = resolveProvider(uri);
        if (holder != null) {
            return holder.provider.delete(holder.uri, selection, selectionArgs);
        } else {
            return 0;
        }
    }

    @Override
    public String getType(Uri uri) {
        ProviderHolder holder = resolveProvider(uri);
        if (holder != null) {
            return holder.provider.getType(holder.uri);
        } else {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ProviderHolder holder = resolveProvider(uri);
        if (holder != null) {
            return holder.provider.insert(holder.uri, values);
        } else {
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        ProviderHolder holder = resolveProvider(uri);
        if (holder != null) {
            return holder.provider.query(holder.uri, projection, selection, selectionArgs, sortOrder);
        } else {
            return null;
        }
    }

    /**
     * Pairs the resolved plugin provider with the URI rewritten for it.
     */
    public static class ProviderHolder {
        public ContentProvider provider;
        public Uri uri;

        public ProviderHolder(ContentProvider provider, Uri uri) {
            this.provider = provider;
            this.uri = uri;
        }
    }
}
