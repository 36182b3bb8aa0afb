/*
 * Hands out named key-value stores backed by either MMKV or SharedPreferences, and caches details
 * about the host app read from the package manager. At class initialization a static block passes
 * a fixed channel string to SDKChannelEnum.create and sets the backend from the result.
 * getStorageProtocol checks the current backend on each call, reuses one cached store per name
 * from that backend's map, and calls init with the caller's context before returning it.
 * getStorageHostAppInfo rebuilds its HostAppInfo on every call until one load finishes, then keeps
 * returning that same object.
 */
package com.eldanex.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.SDKChannelEnum;
import com.eldanex.storage.entity.HostAppInfo;
import com.eldanex.storage.entity.InitProcessEnum;
import com.eldanex.storage.entity.StorageEnum;

import java.util.HashMap;

import unnamed.MmkvStorage;
import unnamed.SharedPrefsStorage;

/**
 * @Description: 存储模块
 */
public class WLStorageFactory {
    public static final String TAG = StorageUtils.buildLogTAG(WLStorageFactory.class.getSimpleName());

    /**
     * Backend read by getStorageProtocol. The field starts at SharedPreference and the static
     * block may overwrite it. Changing it later leaves stores already cached where they are,
     * because each backend keeps its own map.
     */
    public StorageEnum mStorageEnum = StorageEnum.SharedPreference;

    public HostAppInfo mHostAppInfo;
    /**
     * Stores cached by name, with one map per backend. Asking twice for a name returns the same
     * object. A name can sit in both maps if the backend changes between calls.
     */
    public HashMap<String, MmkvStorage> mMMKVStorageMap = new HashMap<>();
    public HashMap<String, SharedPrefsStorage> mSpStorageMap = new HashMap<>();
    
    /**
     * 配置debug模式
     */
    public boolean debugMode = false;

    /**
     * Set only when a load reaches its end without an exception. While it is false, every
     * getStorageHostAppInfo call builds a new HostAppInfo and queries the package manager again.
     */
    public boolean loadAppInfoSuccess = false;

    /**
     * Holds the shared instance, created when this holder class is first initialized. getInstance
     * reads it from here.
     */
    public static final class InstanceHolder {
        public static final WLStorageFactory instance = new WLStorageFactory();

        public static WLStorageFactory get() {
            return instance;
        }
    }

    static {
        // Runs once, when the class is initialized. The getInstance call inside this block builds
        // the instance, running its field initializers, before setStorageEnum runs. So the
        // channel's choice replaces the SharedPreference default instead of being overwritten by
        // it.
        WLLog.d(TAG,"version：1.1.0 BuildConfig.sdkChannel:"+"ARM");
        String sdkChannelStr = "ARM";
        SDKChannelEnum sdkChannel = SDKChannelEnum.create(sdkChannelStr);
        switch (sdkChannel){
            case ARM:
                WLStorageFactory.getInstance().setStorageEnum(StorageEnum.MMKV);
                break;
            case Kwai:
                WLStorageFactory.getInstance().setStorageEnum(StorageEnum.SharedPreference);
                break;
            case Huanta:
                WLStorageFactory.getInstance().setStorageEnum(StorageEnum.MMKV);
                break;
            // An unmatched channel is only logged, and the SharedPreference default stays in
            // force.
            default:
                WLLog.e(TAG,"BuildConfig.sdkChannel没找到匹配的，可能是编译脚本出错了");
                break;
        }
    }

    public WLStorageFactory(){
    }

    public static final WLStorageFactory getInstance(){
        return WLStorageFactory.InstanceHolder.get();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * 指定存储策略
     */
    public void setStorageEnum(StorageEnum storeEnum){
        // A null argument is logged and ignored, so the previous backend stays in force.
        if (storeEnum == null){
            WLLog.e(TAG, "setStorageEnum storeEnum can not be null!");
            return;
        }
        WLLog.d(TAG, "setStorageEnum: " + storeEnum.toString());
        this.mStorageEnum = storeEnum;
    }

    /**
     * 获取存储协议接口对象
     */
    public StorageProtol getStorageProtocol(Context context,String name){
        StorageProtol storageProtol;
        switch (mStorageEnum){
            case MMKV:
                storageProtol = getMMKVStorageImpl(name);
                break;
            case SharedPreference:
                storageProtol  = getSpStorageImpl(name);
                break;
            // Any other enum value falls back to SharedPreferences too.
            default:
                storageProtol = getSpStorageImpl(name);
                break;

        }
        // init is called on every request, including for a store taken from the cache.
        storageProtol.init(context);
        return storageProtol;
    }


    /**
     * Creates a SharedPrefsStorage for a name on first request, then returns that same cached
     * object afterwards.
     */
    private StorageProtol getSpStorageImpl(String name){
        SharedPrefsStorage spStorage = mSpStorageMap.get(name);
        if (spStorage == null){
            spStorage = new SharedPrefsStorage(name);
            mSpStorageMap.put(name, spStorage);
        }
        return spStorage;
    }

    private StorageProtol getMMKVStorageImpl(String name){
        MmkvStorage mmkvStorage = mMMKVStorageMap.get(name);
        if (mmkvStorage == null){
            mmkvStorage = new MmkvStorage(name);
            mMMKVStorageMap.put(name, mmkvStorage);
        }
        return mmkvStorage;
    }

    /**
     * 获取HostApp App的相关信息
     */
    public HostAppInfo getStorageHostAppInfo(Context context){
        // Reloads when nothing is cached yet or the last attempt ended in an exception.
        if (mHostAppInfo == null || !loadAppInfoSuccess){
            // Each retry starts from a new object, so fields half-filled by a failed attempt are
            // not carried over.
            mHostAppInfo = new HostAppInfo();
            try {
                // An exception anywhere in this block jumps to the catch. That leaves
                // loadAppInfoSuccess false and returns whatever fields were filled before the
                // failure.
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                mHostAppInfo.setPackageName(info.packageName);
                mHostAppInfo.setVersionCode(info.versionCode);
                mHostAppInfo.setVersionName(info.versionName);
                mHostAppInfo.setApplicationClassName(info.applicationInfo.className);
                mHostAppInfo.setProviderName(StorageUtils.getOperator(context));
                ApplicationInfo appiInfo = null;
                // A failed metadata lookup is caught here, so the load falls through to the
                // defaults below instead of aborting.
                try {
                    appiInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (appiInfo != null && appiInfo.metaData != null){
                    // A missing key yields 0, the value of Only_Init_Main_Process. An unknown
                    // number also maps to Only_Init_Main_Process through create.
                    int initProcessType = appiInfo.metaData.getInt("WLSDK_INIT_PROCESS_TYPE", InitProcessEnum.Only_Init_Main_Process.value);
                    InitProcessEnum initProcessTypeEnum = InitProcessEnum.create(initProcessType);
                    WLLog.d(TAG, "initProcessType: " + initProcessTypeEnum);
                    mHostAppInfo.setSdkInitProcessEnum(initProcessTypeEnum);
                    //获取默认的进程名称
                    mHostAppInfo.setAppMainProcessName(appiInfo.processName);
                    if (initProcessTypeEnum == InitProcessEnum.Only_Init_Designate_Process){
                        // Example: with type 1 and no WLSDK_INIT_PROCESS_NAME entry, the name
                        // defaults to the main process name. The warning is logged and that main
                        // process name is stored as the designated process.
                        String designateProcessName = appiInfo.metaData.getString("WLSDK_INIT_PROCESS_NAME", appiInfo.processName);
                        if (TextUtils.equals(designateProcessName, appiInfo.processName)){
                            WLLog.w(TAG,"-----当前sdk加载使用了指定进程模式，但是没有配置指定的进程名或者指定了主进程名，默认使用主进程，只在主进程加载--------");
                        }
                        mHostAppInfo.setDesignateInitProcessName(designateProcessName);
                    }
                } else {
                    // Without metadata, the main process name is taken to be the package name.
                    WLLog.d(TAG, "use default value");
                    mHostAppInfo.setSdkInitProcessEnum(InitProcessEnum.Only_Init_Main_Process);
                    mHostAppInfo.setAppMainProcessName(context.getPackageName());
                }
                loadAppInfoSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            WLLog.d(TAG, "getStorageHostAppInfo: " + mHostAppInfo.toString());
        }
        return mHostAppInfo;
    }
}
