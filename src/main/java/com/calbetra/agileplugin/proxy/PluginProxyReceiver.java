/*
 * Stands in for a broadcast receiver: it creates the plugin's real receiver and passes broadcasts
 * to it with the plugin's Application as context. Setup happens in the constructor. If the plugin
 * is ready, the real receiver is built at once; otherwise install starts and init runs on the main
 * thread after success. Broadcasts that arrive before that are stored as ReceiveTask entries,
 * which init replays in arrival order and then clears.
 */
package com.calbetra.agileplugin.proxy;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calbetra.agileplugin.AgilePluginManager;
import com.calbetra.agileplugin.runtime.PluginClassLoader;

import util.DebugConfig;

import hook.PluginUtils;

import java.util.ArrayList;
import java.util.List;

import text.TextBuilder;

public abstract class PluginProxyReceiver extends BroadcastReceiver {
    public BroadcastReceiver mRealReceiverObject;
    public boolean mInitSuccess = false;
    /**
     * Broadcasts held until init succeeds; only a successful init drains this list.
     */
    public List<ReceiveTask> mReceiveTasks = new ArrayList<>();

    public String TAG = "APlugin";

    /**
     * The receiver name is logged and initBeforeConstructor runs before the debug check, so both
     * happen in debug mode too.
     */
    public PluginProxyReceiver() {

        Log.e("APlugin", TextBuilder.start("init receiver: ").append(getReceiverName()).toString());

        initBeforeConstructor();

        if (DebugConfig.AGILE_DEBUG) {
            return;
        }

        TAG = PluginUtils.getTag(getPluginName());

        if (isPluginReady()) {
            init();
        } else {
            PluginProxy pluginProxy = new PluginProxy(getPluginName());
            pluginProxy.startAndDoInit(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            });
        }
    }

    public void initBeforeConstructor(){

    }

    /**
     * 对应的插件名
     */
    public abstract String getPluginName();

    /**
     * receiver 名称，完整类名字符串
     */
    public abstract String getReceiverName();

    public boolean isPluginReady() {
        return AgilePluginManager.instance().isPluginReady(getPluginName());
    }

    /**
     * Uses the renamed class under optimized start-up, otherwise the declared one through
     * loadOwnClass. A null class is logged and mInitSuccess stays false; any exception also leaves
     * it false and keeps the queue.
     */
    public void init() {
        try {
            PluginClassLoader cl = AgilePluginManager.instance().getPlugin(getPluginName()).getClassLoader();
            Class cls = null;
            String receiverName = getReceiverName();
            if (AgilePluginManager.instance().getPlugin(getPluginName()).isOptStartUp()) {
                //插件优化备注：这里本来就是加载插件自己的receiver，优化后需要加载优化后的class，需要进行拼接
                receiverName = PluginProxy.getOptComponentName(getPluginName(), getReceiverName());
                cls = cl.loadClass(receiverName);
            } else {
                cls = cl.loadOwnClass(receiverName);
            }
            if (cls != null) {
                mRealReceiverObject = (BroadcastReceiver) cls.newInstance();
                mInitSuccess = true;

                Application application = AgilePluginManager.instance().getPlugin(getPluginName()).getApplication();
                // mInitSuccess is already true, so later broadcasts go straight to the receiver;
                // clearing afterwards keeps any task from replaying twice.
                for (ReceiveTask receiveTask : mReceiveTasks) {
                    receiveTask.execute(mRealReceiverObject, application, cl);
                }

                mReceiveTasks.clear();
            } else {
                Log.e(TAG, new StringBuilder().append("receiver init fail, can not found class: ").append(receiverName).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            mInitSuccess = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "receiver intent: " + intent + " at " + getReceiverName());
        if (mInitSuccess) {
            // Gives the Intent the real receiver's class loader before plugin code reads it.
            PluginUtils.setClassLoader(intent, mRealReceiverObject.getClass().getClassLoader());
            Application application = AgilePluginManager.instance().getPlugin(getPluginName()).getApplication();
            // The plugin Application replaces the context the system passed in.
            mRealReceiverObject.onReceive(application, intent);
        } else {
            Log.e(TAG, "receiver intent: " + intent + " at " + getReceiverName() + ", but plugin not init complete.");
            // The system context is stored with the Intent, but the replay in execute passes the
            // plugin Application instead.
            mReceiveTasks.add(ReceiveTask.create(context, intent));
        }
    }

    /**
     * Holds one broadcast that arrived before init; execute sets the plugin class loader on the
     * stored Intent and calls onReceive with the given context.
     */
    public static class ReceiveTask{
        public Context mContext;
        public Intent mIntent;

        public static ReceiveTask create(Context context, Intent intent){
            ReceiveTask task = new ReceiveTask();
            task.mIntent = intent;
            task.mContext = context;
            return task;
        }

        public void execute(BroadcastReceiver receiver, Context application, ClassLoader cl){
            Log.e(PluginUtils.getTag("ReceiveTask"), "execute delay receive task for receiver: " + receiver);
            PluginUtils.setClassLoader(mIntent, cl);
            receiver.onReceive(application, mIntent);
        }
    }
}
