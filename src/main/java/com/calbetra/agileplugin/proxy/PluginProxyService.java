/*
 * Stands in for a Service: it builds the plugin's real Service on the first start, bind or rebind
 * and forwards lifecycle calls to it. checkInit runs once. It calls init directly, or first
 * installs the plugin using a PluginInfo from the Intent when there is one. init creates the
 * service with the plugin context, calls its onCreate, and replays queued start commands and
 * binder transactions. Before init, start commands are queued and onBind returns a ProxyBinder,
 * whose transactions wait on mWaitInitLock when off the main thread, or are queued. Both outcome
 * flags are written under that lock so waiting threads wake on success or failure.
 */
package com.calbetra.agileplugin.proxy;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.calbetra.agileplugin.AgilePluginManager;
import com.calbetra.agileplugin.runtime.PluginClassLoader;
import com.calbetra.agileplugin.runtime.PluginContext;

import util.DebugConfig;

import hook.PluginUtils;

import com.calbetra.agileplugin.PluginInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import text.TextBuilder;

public abstract class PluginProxyService extends Service {
    public Service mRealServiceObject;
    public boolean mInitSuccess = false;
    /**
     * Set when init fails, so binder calls made after that do not wait for an init that never
     * comes.
     */
    public boolean mInitFailed = false;

    /**
     * Guards mInitSuccess and mInitFailed for binder threads; init calls notifyAll on both success
     * and failure.
     */
    public final Object mWaitInitLock = new Object();

    /**
     * Start commands received before init, replayed by init in arrival order.
     */
    public List<StartCommandTask> mStartCommandTasks = new ArrayList<>();
    /**
     * Binder transactions queued before init, each replayed through its own onBind call on the
     * real service.
     */
    public List<BinderTransactTask> mBinderTransactTasks = new ArrayList<>();

    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first checkInit even in debug mode or when init later fails, so init is never
     * retried.
     */
    public boolean hasInit = false;

    public final String TAG = PluginUtils.getTag(getPluginName());

    /**
     * 对应的插件名
     */
    public abstract String getPluginName();

    /**
     * service 名称，完整类名字符串
     */
    public abstract String getServiceName();

    public boolean isPluginReady() {
        return AgilePluginManager.instance().isPluginReady(getPluginName());
    }

    /**
     * 初始化插件Service，只执行一次；插件未就绪时先安装插件，就绪后再初始化
     *
     * @param intent
     */
    public void checkInit(Intent intent) {
        if (hasInit) return;
        hasInit = true;

        if (DebugConfig.AGILE_DEBUG) {
            return;
        }

        if (isPluginReady()) {
            init();
        } else {
            PluginInfo pluginInfo = null;
            if (intent != null) {
                // The JSON PluginInfo extra is used when present. With a null Intent, such as on a
                // sticky restart, or with no parsable info, install goes by plugin name.
                pluginInfo = PluginInfo.fromJson(intent.getStringExtra("agile_plugin_info"));
            }
            PluginProxy pluginProxy;
            if (pluginInfo != null) {
                pluginProxy = new PluginProxy(pluginInfo);
            } else {
                pluginProxy = new PluginProxy(getPluginName());
            }
            pluginProxy.startAndDoInit(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            });
        }
    }

    /**
     * Class choice matches the provider and receiver proxies: the renamed class under optimized
     * start-up, otherwise loadOwnClass with the declared name.
     */
    public void init() {
        try {
            PluginClassLoader cl = AgilePluginManager.instance().getPlugin(getPluginName()).getClassLoader();
            PluginContext pluginContext = AgilePluginManager.instance().getPlugin(getPluginName()).getPluginContext();
            Class cls;
            if (AgilePluginManager.instance().getPlugin(getPluginName()).isOptStartUp()) {
                cls = cl.loadClass(PluginProxy.getOptComponentName(getPluginName(), getServiceName()));
            } else {
                cls = cl.loadOwnClass(getServiceName());
            }

            mRealServiceObject = (Service) cls.newInstance();
            // The plugin context becomes the service's base context before onCreate, so Context
            // calls made in the real onCreate go to it.
            attachPluginContext(mRealServiceObject, pluginContext);
            mRealServiceObject.onCreate();
            // Success is published under the lock before the queues are replayed, so waiting
            // binder threads are released first.
            synchronized (mWaitInitLock) {
                mInitSuccess = true;
                mWaitInitLock.notifyAll();
            }

            for (StartCommandTask startCommandTask : mStartCommandTasks) {
                startCommandTask.execute(mRealServiceObject, cl);
            }

            mStartCommandTasks.clear();

            // Replayed after the start commands, each through a fresh onBind with its saved
            // Intent.
            for (BinderTransactTask binderTransactTask : mBinderTransactTasks) {
                binderTransactTask.execute(mRealServiceObject, cl);
            }
            mBinderTransactTasks.clear();
        } catch (Exception e) {
            Log.e(TAG, "service init fail: ", e);
            // Both flags are set and waiters woken, so ProxyBinder calls stop waiting; queued work
            // is left unreplayed.
            synchronized (mWaitInitLock) {
                mInitSuccess = false;
                mInitFailed = true;
                mWaitInitLock.notifyAll();
            }
        }
    }

    /**
     * Calls the protected ContextWrapper.attachBaseContext on the given service by reflection. A
     * failure is only logged, and init still goes on to onCreate.
     */
    private void attachPluginContext(Service proxyService, Context pluginContext) {
        try {
            Method attachBaseContextMethod = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attachBaseContextMethod.setAccessible(true);
            attachBaseContextMethod.invoke(proxyService, pluginContext);
        } catch (Exception e) {
            Log.e(TAG, "service attachBaseContext fail: ", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // checkInit may finish init right here when the plugin is already ready, so mInitSuccess
        // is read after it.
        checkInit(intent);
        if (mInitSuccess) {
            PluginUtils.setClassLoader(intent, mRealServiceObject.getClassLoader());
            return mRealServiceObject.onStartCommand(intent, flags, startId);
        } else {
            Log.e(TAG, "delay start command for intent: " + intent + ", service: " + getServiceName());
            mStartCommandTasks.add(StartCommandTask.create(intent, flags, startId));
        }
        // For a queued command the framework's default start mode is returned, not the real
        // service's.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        checkInit(intent);
        if (mInitSuccess) {
            PluginUtils.setClassLoader(intent, mRealServiceObject.getClassLoader());
            return mRealServiceObject.onBind(intent);
        } else {
            Log.e(TAG, "return proxy binder for intent: " + intent);
            // Each early bind gets a new ProxyBinder that finds the real binder on its first
            // transaction after init.
            return new ProxyBinder(intent);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // No checkInit here; before init the framework default is returned.
        if (mInitSuccess) {
            PluginUtils.setClassLoader(intent, mRealServiceObject.getClassLoader());
            return mRealServiceObject.onUnbind(intent);
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        checkInit(intent);
        if (mInitSuccess) {
            PluginUtils.setClassLoader(intent, mRealServiceObject.getClassLoader());
            mRealServiceObject.onRebind(intent);
        }
        // The proxy's own onRebind runs whether or not the real service received the call.
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        // The proxy's onDestroy runs first; the real service is destroyed only if init succeeded.
        super.onDestroy();
        if (mInitSuccess) {
            mRealServiceObject.onDestroy();
        }
    }

    /**
     * Copies one early onStartCommand's arguments; execute replays them after setting the plugin
     * class loader on the Intent and drops the real return value.
     */
    public static class StartCommandTask {
        public Intent mIntent;
        public int mFlags;
        public int mStartId;

        public static StartCommandTask create(Intent intent, int flags, int startId) {
            StartCommandTask startTask = new StartCommandTask();
            startTask.mIntent = intent;
            startTask.mFlags = flags;
            startTask.mStartId = startId;
            return startTask;
        }

        public void execute(Service service, ClassLoader cl) {
            Log.e(PluginUtils.getTag("StartCommandTask"), "execute delay start command for service: " + service);
            PluginUtils.setClassLoader(mIntent, cl);
            service.onStartCommand(mIntent, mFlags, mStartId);
        }
    }

    public static class BinderTransactTask {
        public Intent mIntent;
        public int mCode;
        public Parcel mData;
        public Parcel mReply;
        public int mFlags;

        /**
         * Binds the real service again with the saved Intent and transacts on the binder it
         * returns; a null binder skips the call without any log.
         */
        public void execute(Service service, ClassLoader cl) throws RemoteException {
            PluginUtils.setClassLoader(mIntent, cl);
            IBinder iBinder = service.onBind(mIntent);
            if (iBinder != null) {
                Log.e(PluginUtils.getTag("BinderTransactTask"), TextBuilder.start("execute delay transact, code: ").append(mCode).append(", service: ").append(service).toString());
                iBinder.transact(mCode, mData, mReply, mFlags);
            }
        }

        /**
         * data and reply belong to the caller and are only valid during the transaction, so both
         * are copied into fresh Parcels and rewound for replay. A one-way call made in this process
         * has no reply.
         */
        public static BinderTransactTask create(Intent intent, int code, Parcel data, Parcel reply, int flags) {
            BinderTransactTask transactTask = new BinderTransactTask();
            transactTask.mIntent = intent;
            transactTask.mCode = code;
            transactTask.mData = Parcel.obtain();
            transactTask.mData.appendFrom(data, 0, data.dataSize());
            transactTask.mData.setDataPosition(0);
            transactTask.mReply = Parcel.obtain();
            // A null reply still leaves an empty Parcel, so execute always has one to pass to
            // transact.
            if (reply != null) {
                transactTask.mReply.appendFrom(reply, 0, reply.dataSize());
            }
            transactTask.mReply.setDataPosition(0);
            transactTask.mFlags = flags;
            return transactTask;
        }
    }

    /**
     * Wraps onBind so ProxyBinder can run it on the main thread through a FutureTask and read the
     * result on a binder thread.
     */
    public static class ServiceBindCallable implements Callable<IBinder> {
        public Service service;
        public Intent intent;

        public ServiceBindCallable(Intent intent, Service service) {
            this.intent = intent;
            this.service = service;
        }

        @Override
        public IBinder call() {
            return service.onBind(intent);
        }
    }

    /**
     * Binder returned by onBind before init. Returning null from queryLocalInterface makes even
     * in-process callers go through transact, where the real binder is looked up after init and
     * cached in mIBinder.
     */
    public class ProxyBinder extends Binder {
        public IBinder mIBinder;
        public Intent mIntent;

        public ProxyBinder(Intent intent) {
            super();
            mIntent = intent;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 延迟transact
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                // 加锁进行等待初始化
                synchronized (mWaitInitLock) {
                    // Only non-main threads wait, because init runs on the main thread after
                    // install, and blocking that thread would stop init itself. There is a single
                    // wait, and the check below re-reads mInitSuccess whatever ended it.
                    if (!mInitSuccess && !mInitFailed) {
                        try {
                            Log.e(TAG, new StringBuilder().append("wait for service init: ").append(getServiceName()).toString());
                            mWaitInitLock.wait();
                            Log.e(TAG, new StringBuilder().append("service init success: ").append(getServiceName()).toString());
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
            }

            // Reached on the main thread before init, after a failed init, or after an interrupted
            // wait. The call is queued for replay. A replay's reply cannot reach the caller, and after a
            // failed init no replay comes, so only a one-way call made before init is reported handled.
            if (!mInitSuccess) {
                Log.e(TAG, "delay transact, code: " + code + ", service: " + getServiceName());
                mBinderTransactTasks.add(BinderTransactTask.create(mIntent, code, data, reply, flags));
                // Example: a call with FLAG_ONEWAY set before init returns true, while a two-way
                // call returns false; once mInitFailed is set, every call returns false.
                return (flags & FLAG_ONEWAY) != 0 && !mInitFailed;
            }

            // The saved bind Intent gets the real service's class loader before onBind reads it.
            PluginUtils.setClassLoader(mIntent, mRealServiceObject.getClass().getClassLoader());

            if (mIBinder == null) {
                // The real onBind runs on the main thread: directly when already there, otherwise
                // posted to mHandler while this thread blocks in get.
                FutureTask<IBinder> futureTask = new FutureTask<>(new ServiceBindCallable(mIntent, mRealServiceObject));
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    futureTask.run();
                } else {
                    mHandler.post(futureTask);
                }

                try {
                    // If get throws, mIBinder stays null and the next transaction tries onBind
                    // again.
                    mIBinder = futureTask.get();
                } catch (Exception e) {
                    Log.e(TAG, "get binder exception.", e);
                }
            }

            if (mIBinder != null) {
                // Later transactions reuse the cached binder without calling onBind again.
                return mIBinder.transact(code, data, reply, flags);
            }

            // Without a real binder, Binder's default onTransact handles the code.
            return super.onTransact(code, data, reply, flags);
        }
    }

}
