package com.calbetra.agileplugin.proxy;

import android.app.Activity;
import android.app.FragmentController;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import com.calbetra.agileplugin.AgilePlugin;
import com.calbetra.agileplugin.AgilePluginManager;
import com.calbetra.agileplugin.runtime.PluginClassLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import hook.PluginUtils;

/**
 * Registered in place of a plugin activity. Once the plugin is installed it creates the real
 * activity, lets it work through this one (PluginProxy.initCallback) and hands the lifecycle on to
 * it; before that it shows a loading view, installs the plugin and recreates itself.
 */
public abstract class PluginProxyActivity extends Activity {
    public Activity mRealActivityObject;
    public boolean mInitSuccess = false;
    public PluginProxy mPluginProxy;

    public String TAG = "APlugin";

    /**
     * 对应的插件名
     */
    public abstract String getPluginName();

    /**
     * activity 名称，完整类名字符串
     */
    public abstract String getActivityName();

    /**
     * 2: a proxy activity (AgilePluginRuntime.isProxyActivity).
     */
    public int getActivityType() {
        return 2;
    }

    public Activity getPluginActivity() {
        return mRealActivityObject;
    }

    public boolean isPluginReady() {
        return AgilePluginManager.instance().isPluginReady(getPluginName());
    }

    public void showLoadingView() {
        setContentView(new ProgressBar(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = PluginUtils.getTag(getPluginName());
        if (isPluginReady()) {
            init(savedInstanceState);
        } else {
            showLoadingView();
            mPluginProxy = new PluginProxy(getPluginName());
            mPluginProxy.startAndDoInit(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        recreate();
                    }
                }
            });
        }
    }

    public void init(Bundle savedInstanceState) {
        try {
            AgilePlugin plugin = AgilePluginManager.instance().getPlugin(getPluginName());
            PluginClassLoader cl = plugin.getClassLoader();
            Class<?> cls;
            if (plugin.isOptStartUp()) {
                cls = cl.loadClass(PluginProxy.getOptComponentName(getPluginName(), getActivityName()));
            } else {
                cls = cl.loadOwnClass(getActivityName());
            }
            mRealActivityObject = (Activity) cls.newInstance();
            Method attachBaseContext = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attachBaseContext.setAccessible(true);
            attachBaseContext.invoke(mRealActivityObject, plugin.getPluginContext());
            workThroughThis(mRealActivityObject);
            PluginUtils.setClassLoader(getIntent(), cl);
            PluginProxy.initCallback(getActivityInfo(), mRealActivityObject, this, true);
            callReal("onCreate", new Class[]{Bundle.class}, savedInstanceState);
            mInitSuccess = true;
        } catch (Exception e) {
            Log.e(TAG, "activity init fail: " + getActivityName(), e);
            mInitSuccess = false;
        }
    }

    /**
     * The real activity is never attached by the system: it is given this activity's application,
     * info, intent and window (with its window manager), and its fragments a host, so its own
     * Activity code runs and what it shows goes into this activity's window.
     */
    private void workThroughThis(Activity real) throws Exception {
        for (String name : new String[]{"mApplication", "mActivityInfo", "mIntent", "mWindow", "mWindowManager"}) {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(real, field.get(this));
        }
        Field fragments = Activity.class.getDeclaredField("mFragments");
        fragments.setAccessible(true);
        ((FragmentController) fragments.get(real)).attachHost(null);
    }

    /**
     * Calls a lifecycle method of the real activity (they are protected in Activity).
     */
    private void callReal(String name, Class<?>[] types, Object... args) throws Exception {
        Method method = Activity.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        method.invoke(mRealActivityObject, args);
    }

    private void handOn(String name) {
        if (mInitSuccess) {
            try {
                callReal(name, new Class[0]);
            } catch (Exception e) {
                Log.e(TAG, name + " of " + getActivityName() + " fail: ", e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        handOn("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        handOn("onResume");
    }

    @Override
    public void onPause() {
        handOn("onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        handOn("onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        handOn("onDestroy");
        super.onDestroy();
    }
}
