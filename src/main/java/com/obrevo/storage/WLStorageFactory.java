/*
 * Hands out key-value stores for a string key, backed by MMKV or SharedPreferences depending on a
 * storage type, and reads the host app's package info and manifest metadata into a HostAppInfo.
 * One lazily created instance is reached through getInstance. Loading the class sets the type to
 * 2, so getStorageProtocol returns MMKV stores unless setStorageType is called later. Store
 * objects are cached per key, in one map per backend. Every getStorageProtocol call runs init
 * again on the returned store with the caller's context.
 */
package com.obrevo.storage;

import com.eldanex.storage.StorageProtol;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.eldanex.storage.entity.HostAppInfo;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.SdkChannelEnum;

import java.util.HashMap;

import unnamed.LogUtil2;
import unnamed.MmkvStorage;
import unnamed.SharedPrefsStorage;

public class WLStorageFactory {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WLStorageFactory");

    /**
     * The field starts at 1, but the static block below sets it to 2 while the class loads, before
     * getInstance can return the instance to any caller.
     */
    private int mStorageType = 1;//0未定义，1SharedPreference，2mmkv
    /**
     * Holds one store per key, created on first request. The two maps are independent, so after a
     * type switch the same key yields a different store from the other backend.
     */
    private final HashMap<String, MmkvStorage> mMMKVStorageMap = new HashMap<>();
    private final HashMap<String, SharedPrefsStorage> mSpStorageMap = new HashMap<>();
    private HostAppInfo mHostAppInfo;
    /**
     * Stays false until a read of package info finishes without an exception; while it is false,
     * getStorageHostAppInfo rebuilds mHostAppInfo on every call.
     */
    private boolean loadAppInfoSuccess = false;

    static {
        WLLog.d(TAG, "version：1.1.0 BuildConfig.sdkChannel:Mi");
        SdkChannelEnum.create("Mi");
        // This getInstance call initialises StorageHolder, so the instance already has type 2 when
        // the class is ready; TAG is set first because its initialiser comes earlier in the file.
        getInstance().setStorageType(2);
    }

    private WLStorageFactory() {
    }


    /**
     * The instance is created only when getInstance first touches StorageHolder, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class StorageHolder {
        private static WLStorageFactory factory = new WLStorageFactory();
    }

    public static WLStorageFactory getInstance() {
        return StorageHolder.factory;
    }


    /**
     * 返回key对应的 mmkv 处理工具类
     */
    private StorageProtol getMMKVStorageImpl(String key) {
        MmkvStorage mmkvStorage = mMMKVStorageMap.get(key);
        if (mmkvStorage == null) {
            mmkvStorage = new MmkvStorage(key);
            mMMKVStorageMap.put(key, mmkvStorage);
        }
        return mmkvStorage;
    }

    private StorageProtol getSpStorageImpl(String key) {
        SharedPrefsStorage spStorage = mSpStorageMap.get(key);
        if (spStorage == null) {
            spStorage = new SharedPrefsStorage(key);
            mSpStorageMap.put(key, spStorage);
        }
        return spStorage;
    }


    /**
     * 获取宿主app信息
     */
    public HostAppInfo getStorageHostAppInfo(Context context) {
        // The result is cached once loading has succeeded. After a failed attempt, each call
        // builds a fresh HostAppInfo, so objects returned earlier are not updated.
        if (mHostAppInfo == null || !loadAppInfoSuccess) {
            mHostAppInfo = new HostAppInfo();
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
                long versionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
                mHostAppInfo.setPackageName(packageInfo.packageName);//应用包名
                mHostAppInfo.setVersionCode(versionCode);//应用版本号
                mHostAppInfo.setVersionName(packageInfo.versionName);//应用版本名称
                mHostAppInfo.setApplicationClassName(packageInfo.applicationInfo.className);//应用的application类全路径
                mHostAppInfo.setProviderName(WLCGConfigUtils.getOperator(context));

                ApplicationInfo appInfo = null;
                try {
                    // A missing package here is only logged: appInfo stays null, the defaults
                    // below apply, and the attempt still counts as a success.
                    appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    WLLog.e(TAG, "getStorageHostAppInfo: " + e);
                }

                // Without manifest metadata, the init type is 0 and the package name is used as
                // the main process name.
                if (appInfo == null || appInfo.metaData == null) {
                    //无配置使用默认
                    WLLog.d(TAG, "use default value");
                    mHostAppInfo.setPluginInitType(0);
                    mHostAppInfo.setAppMainProcessName(context.getPackageName());
                } else {
                    //默认类型0，其他：1指定进程加载，类型1设置有效
                    int initProcessType = appInfo.metaData.getInt("WLSDK_INIT_PROCESS_TYPE", 0);
                    WLLog.d(TAG, "initProcessType: " + initProcessType);
                    mHostAppInfo.setPluginInitType(initProcessType);

                    // With metadata present, the main process name comes from the application's
                    // processName instead of the package name.
                    mHostAppInfo.setAppMainProcessName(appInfo.processName);
                    //指定进程名：
                    if (initProcessType == 1) {
                        // Example: type 1 with no WLSDK_INIT_PROCESS_NAME yields the main process
                        // name, logs the warning below, and still stores that name as the
                        // designated process.
                        String designateProcessName = appInfo.metaData.getString("WLSDK_INIT_PROCESS_NAME", appInfo.processName);
                        if (TextUtils.equals(designateProcessName, appInfo.processName)) {
                            WLLog.w(TAG, "-----当前sdk加载使用了指定进程模式，但是没有配置指定的进程名或者指定了主进程名，默认使用主进程，只在主进程加载--------");
                        }
                        mHostAppInfo.setDesignateInitProcessName(designateProcessName);
                    }

                }
                loadAppInfoSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, such as one from getPackageInfo, leaves loadAppInfoSuccess false
                // so the next call retries, but the partly filled object is still logged and
                // returned.
                WLLog.e(TAG, "getHostAppInfo has exception:" + e);
            }

            WLLog.d(TAG, "getStorageHostAppInfo: " + mHostAppInfo.toString());
        }
        return mHostAppInfo;
    }


    /**
     * 获取得到 key 指向的存储操作类
     */
    public StorageProtol getStorageProtocol(Context context, String classKey) {
        LogHelper.log("getStorageProtocol: ", classKey, TAG);
        StorageProtol storageProtol;
        // Any type other than 2, including 0, falls through to SharedPreferences.
        switch (mStorageType) {
            case 1:
            default:
                storageProtol = getSpStorageImpl(classKey);
                break;
            case 2:
                storageProtol = getMMKVStorageImpl(classKey);
                break;
        }
        // init runs on every call, including calls that return a cached store.
        storageProtol.init(context);
        return storageProtol;
    }

    /**
     * type=0未定义 1SharedPreference 2mmkv
     */
    public int getStorageType() {
        return mStorageType;
    }


    private boolean debugMode = false;

    /**
     * 是否调试模式
     */
    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Changes only which backend later getStorageProtocol calls use. Stores already created stay
     * in their map and are returned again if the type is switched back.
     */
    public void setStorageType(int type) {
        mStorageType = type;
        LogUtil2.log("setStorageEnum: ", type, TAG);
    }

}
