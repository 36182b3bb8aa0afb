/*
 * Routes a DialogFragment's lifecycle and resource lookups to a plugin activity when one hosts it.
 * onAttach(Activity) unwraps the host through AgilePluginRuntime and, if the result is a plugin
 * activity, turns on plugin mode. From then on the _get accessors, onInflate and onCreateView use
 * that activity in place of the framework's host. Each public lifecycle override calls an
 * underscore hook that subclasses can override, and the attach, inflate and create hooks pass on
 * to the superclass.
 */
package com.calbetra.agileplugin.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * AgilePluginDialogFragment 插件中使用的 DialogFragment 中被代理的类，实际工作的类
 */
public class AgilePluginDialogFragment extends DialogFragment {

    /**
     * attach 到的 activity
     */
    public Activity mAttachActivity = null;

    /**
     * attach时，insert进来的 创建本fragment的DialogFragment的Context
     */
    public Context mAttachContext = null;

    /**
     * 标记创建本fragment的DialogFragment是转换过来的
     */
    public boolean mIsPluginMode = false;

    /**
     * 标记 onAttach 是否被调用
     */
    public boolean mCalled = false;

    /**
     * 为 true 时额外调用父类的生命周期方法
     */
    public boolean flag = false;


    /**
     * 获取 插件透明代理 的 activity 重写
     */
    public Activity _getActivity() {
        // Plugin mode is only set in onAttach(Activity), so before attach this falls through to
        // the framework's value.
        if(mIsPluginMode) {
            return mAttachActivity;
        }
        return super.getActivity();
    }

    /**
     * 获取 插件透明代理 的 context 重写
     */
    @TargetApi(23)
    public Context _getContext() {
        if(mIsPluginMode) {
            return mAttachActivity;
        }
        return super.getContext();
    }

    /**
     * 获取 插件透明代理 的 resource 重写
     */
    public Resources _getResources() {
        if(mIsPluginMode) {
            // Resource ids resolve against the plugin activity's resources rather than the
            // framework host's.
            return mAttachActivity.getResources();
        }
        return super.getResources();
    }

    /**
     * 获取 插件透明代理 的 string 重写
     */
    public String _getString(int resId) {
        if(mIsPluginMode) {
            return mAttachActivity.getResources().getString(resId);
        }
        return super.getString(resId);
    }

    /**
     * 获取 插件透明代理 的 string 重写
     */
    public String _getString(int resId, Object... args) {
        if(mIsPluginMode) {
            return mAttachActivity.getResources().getString(resId, args);
        }
        return super.getString(resId, args);
    }

    /**
     * 获取 插件透明代理 的 text 重写
     */
    public CharSequence _getText(int resId) {
        if(mIsPluginMode) {
            return mAttachActivity.getResources().getText(resId);
        }
        return super.getText(resId);
    }


    /**
     * 执行 onAttach
     */
    public void _onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * 执行 onAttach
     */
    @TargetApi(23)
    public void _onAttach(Context context) {}

    /**
     * 执行 onInflate
     */
    public void _onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    /**
     * 执行 onInflate
     */
    @TargetApi(23)
    public void _onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
    }

    /**
     * 执行 onCreate
     */
    public void _onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onCreateView 获取 layout inflater 代理
     */
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view by default; subclasses override this hook to build their content,
        // because onCreateView always goes through it.
        return null;
    }

    /**
     * 重写 onInflate
     */
    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        if(mIsPluginMode) {
            _onInflate(mAttachActivity, attrs, savedInstanceState);
        } else {
            _onInflate(activity, attrs, savedInstanceState);
        }

        // _onInflate has already reached the superclass with the chosen context; flag adds a
        // further call with the framework's own argument.
        if(flag) super.onInflate(activity, attrs, savedInstanceState);
    }

    /**
     * 重写 onInflate
     */
    @TargetApi(23)
    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        if(mIsPluginMode) {
            _onInflate(mAttachContext, attrs, savedInstanceState);
        } else {
            _onInflate(context, attrs, savedInstanceState);
        }

        if(flag) super.onInflate(context, attrs, savedInstanceState);
    }

    /**
     * 重写 onAttach
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        // Stored before super because the framework's onAttach(Context) goes on to call
        // onAttach(Activity) when the host is an activity, and that method reads this field in its
        // non-plugin branch.
        this.mAttachContext = context;
        super.onAttach(context);
    }

    /**
     * 重写 onAttach
     */
    @Override
    public void onAttach(Activity activity) {
        mCalled = true;
        // getPluginActivity returns the activity unchanged when it has no getPluginActivity
        // method, so a plain host activity passes through as itself.
        this.mAttachActivity = AgilePluginRuntime.getPluginActivity(activity);
        // Only a getActivityType result of 1 turns on plugin mode; the plugin activity then also
        // becomes the attach context, and its base context goes to the Context hook.
        if(AgilePluginRuntime.isPluginActivity(mAttachActivity)) {
            mIsPluginMode = true;
            mAttachContext = mAttachActivity;
            _onAttach(mAttachActivity.getBaseContext());
        } else {
            _onAttach(mAttachContext);
        }
        // This hook runs in both branches and, through _onAttach(Activity), calls the superclass
        // with the unwrapped activity rather than the one passed in.
        _onAttach(mAttachActivity);
        if(flag) super.onAttach(activity);
    }

    /**
     * 重写 onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If onAttach(Activity) was never delivered, the Context hook still runs once here, so
        // subclasses see an attach before _onCreate; mCalled prevents a second run.
        if(!mCalled) {
            _onAttach(mAttachContext);
            mCalled = true;
        }
        _onCreate(savedInstanceState);

        if(flag) super.onCreate(savedInstanceState);
    }

    /**
     * 重写 onCreateView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mIsPluginMode) {
            // Cloning the inflater onto the plugin activity makes inflated views take that
            // activity as their context.
            return _onCreateView(inflater.cloneInContext(mAttachActivity), container, savedInstanceState);
        }
        return _onCreateView(inflater, container, savedInstanceState);
    }

}
