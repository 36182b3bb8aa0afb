/*
 * Proxy activity for a plugin activity. It reads the target plugin and component names from the
 * launching intent, swaps in the wrapped real intent once the plugin is ready, and leaves the rest
 * to PluginProxyActivity. It can show a loading layout while it waits, and it reports its
 * destruction to the process's activity tracker.
 */
package com.calbetra.agileplugin.dynamic.component;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import activityutil.ActivityKeys;

import com.calbetra.agileplugin.AgilePluginManager;
import com.calbetra.agileplugin.R;
import com.calbetra.agileplugin.proxy.PluginProxyActivity;

import dynamicsupport.DynamicProcessRegistry;

import loading.LoadingViewProvider;

public class DynamicProxyActivity extends PluginProxyActivity {

    public String activityName;
    public String pluginName;
    /**
     * Keeps the wrapper intent as launched, so recreate can restore it after onCreate has replaced
     * it.
     */
    public Intent intent;

    @Override
    public String getPluginName() {
        return pluginName;
    }

    @Override
    public String getActivityName() {
        return activityName;
    }

    @Override
    public void showLoadingView() {
        setContentView(R.layout.agileplugin_activity_dynamic_proxy);
        ViewGroup rootView = (ViewGroup) findViewById(R.id.parent);
        try {
            SurfaceView surfaceView = new SurfaceView(DynamicProxyActivity.this);
            surfaceView.setVisibility(View.INVISIBLE);
            // Any failure creating or adding the 1x1 invisible SurfaceView is printed and ignored,
            // so the loading screen still shows.
            rootView.addView(surfaceView, 1, 1);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        LoadingViewProvider loadingViewProvider = AgilePluginManager.instance().getLoadingViewProvider();
        if (loadingViewProvider != null) {
            View view = loadingViewProvider.getLoadingView(getPluginName());
            if (view != null) {
                // A custom loading view hides the layout's hint and goes first in the root; with
                // no provider or no view, the hint stays.
                findViewById(R.id.hint).setVisibility(View.GONE);
                rootView.addView(view, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        intent = super.getIntent();
        // Read before super.onCreate, so getActivityName and getPluginName already return these
        // values while the superclass runs.
        activityName = intent.getStringExtra("agile_component_name");
        pluginName = intent.getStringExtra("agile_plugin_name");
        if (isPluginReady()) {
            Intent realIntent = intent.getParcelableExtra("agile_real_intent");
            setIntent(realIntent);
        }

        super.onCreate(savedInstanceState);
    }

    public void recreate() {
        if (mInitSuccess) {
            // Puts the wrapper intent back so the recreated instance can read the names and unwrap
            // the real intent again.
            setIntent(intent);
        }
        super.recreate();
    }

    public void onStart() {
        super.onStart();
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onStop() {
        super.onStop();
    }

    public void onDestroy() {
        super.onDestroy();
        // Reported after super.onDestroy, with this instance's key and its declared launch mode.
        DynamicProcessRegistry.getInstance().manager.activityTracker.onActivityDestroyed(pluginName, activityName, ActivityKeys.keyOf(this), getActivityInfo().launchMode);
    }

}
