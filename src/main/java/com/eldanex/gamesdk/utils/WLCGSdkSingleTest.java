/*
 * Gathers test-time switches for the SDK in one process-wide object: boolean flags and a tenant
 * key that other code can query, plus pass-through calls that turn on debug modes in the log,
 * storage, HTTP and crash modules. Crash settings are applied directly when the crash SDK's
 * catcher exists and are otherwise queued as pending tasks on CrashSdkManager.
 * setTestPluginVersionList replaces the JSON held by the locally backed plugin version list
 * service. The enqueue methods forward WorkManager jobs to WorkerScheduler.
 */
package com.eldanex.gamesdk.utils;

import android.content.Context;
import android.util.Log;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;

import com.eldanex.bridge.crashsdk.ICrashCatch;
import com.eldanex.bridge.entity.WorkerEntity;
import com.eldanex.gamesdk.entity.RemotePluginInfo;
import com.eldanex.http.HttpRequestFactory;
import com.eldanex.storage.WLStorageFactory;

import ia.JsonUtils;
import ia.SdkLog;
import ia.TagUtils;

import la.PluginVersionListProtocol;
import la.ServiceLocator;
import ka.WorkerScheduler;
import na.PluginVersionListLocalJsonImpl;

import qa.CacheCrashFileTask;
import qa.CrashSdkManager;
import qa.DebugModeTask;
import qa.ForceOpenTask;

@Deprecated
public class WLCGSdkSingleTest {

    public static final String TAG = TagUtils.get("SingleTest");
    /**
     * All flags start false except delTempFile, which starts true.
     */
    public boolean urlProtocolTest = false;
    public boolean delTempFile = true;
    public boolean openImportantLog = false;
    public String testTenantKey;
    //插件更新流程检测时，上报事件控制
    public boolean reportPluginUpdateCheckProgressEvent = false;

    public RemotePluginInfo mRemotePluginInfo;


    /**
     * Holder idiom: the JVM initializes this nested class, and so the single instance, on the
     * first getInstance call, without explicit locking.
     */
    public static final class InstanceHolder {

        public static final WLCGSdkSingleTest instance = new WLCGSdkSingleTest();

    }


    @Deprecated
    public static WLCGSdkSingleTest getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 打印日志开关
     *
     * @param enabled true：打印日志
     */
    public void openSdkLog(boolean enabled) {
        // SdkLog.enabled is a static flag, so this switch affects every SdkLog caller in the
        // process.
        SdkLog.enabled = enabled;
    }

    public void openStorageDebugMode(boolean enabled) {
        WLStorageFactory.getInstance().setDebugMode(enabled);
    }

    public void openHttpDebugMode(boolean enabled) {
        HttpRequestFactory.getInstance().setDebugMode(enabled);
    }

    public void openCacheCrashFile(boolean enabled) {
        CrashSdkManager crashSdkManager = CrashSdkManager.getInstance();
        ICrashCatch crashCatch = crashSdkManager.crashCatch;
        // crashCatch is null until the crash SDK is ready. In that case the pending task carries
        // the method name and flag, so the setting is not dropped in the meantime.
        if (crashCatch != null) {
            crashCatch.setCacheCrashFile(enabled);
        } else {
            // 崩溃SDK尚未就绪时，暂存调用
            crashSdkManager.postPendingTask(new CacheCrashFileTask(crashSdkManager, "setCacheCrashFile", enabled));
        }
    }

    public void openCrashSdkForceOpen(boolean enabled) {
        CrashSdkManager crashSdkManager = CrashSdkManager.getInstance();
        ICrashCatch crashCatch = crashSdkManager.crashCatch;
        if (crashCatch != null) {
            crashCatch.setForceOpen(enabled);
        } else {
            // Same deferral as openCacheCrashFile, except that the task is also given 20, which is
            // passed on unchanged.
            crashSdkManager.postPendingTask(new ForceOpenTask(crashSdkManager, "setForceOpen", 20, enabled));
        }
    }

    public void openCrashSdkDebugMode(boolean enabled) {
        CrashSdkManager crashSdkManager = CrashSdkManager.getInstance();
        ICrashCatch crashCatch = crashSdkManager.crashCatch;
        if (crashCatch != null) {
            crashCatch.setDebugMode(enabled);
        } else {
            crashSdkManager.postPendingTask(new DebugModeTask(crashSdkManager, "setDebugMode", 20, enabled));
        }
    }

    /**
     * 设置本地插件信息
     */
    public void setRemotePluginInfo(RemotePluginInfo remotePluginInfo) {
        Log.d(TAG, "setRemotePluginInfo:");
        // Logs the whole object as JSON before storing it. The field then holds the caller's
        // object by reference.
        SdkLog.info(TAG, JsonUtils.toJson(remotePluginInfo));
        this.mRemotePluginInfo = remotePluginInfo;
    }

    public RemotePluginInfo getRemotePluginInfo(){
        return mRemotePluginInfo;
    }

    /**
     * WLCGPluginVersionListRequestProtocol的具体实现 指向本地插件版本列表
     *
     * @param json 本地插件版本列表
     */
    public void setTestPluginVersionList(String json) {
        // Only a registered PluginVersionListLocalJsonImpl can be redirected. Any other
        // implementation gets a warning, and a missing service gets an error log; neither case
        // changes anything.
        PluginVersionListProtocol pluginVersionListProtocol = ServiceLocator.get(PluginVersionListProtocol.class);
        if (pluginVersionListProtocol != null) {
            if (pluginVersionListProtocol instanceof PluginVersionListLocalJsonImpl) {
                PluginVersionListLocalJsonImpl pluginVersionListLocalJsonImpl = (PluginVersionListLocalJsonImpl) pluginVersionListProtocol;
                SdkLog.debug(pluginVersionListLocalJsonImpl.tag, "setTestPluginVersionList");
                SdkLog.info(pluginVersionListLocalJsonImpl.tag, json);
                // Replaces the JSON the local implementation serves; nothing here validates it.
                pluginVersionListLocalJsonImpl.pluginVersionListJson = json;
            } else {
                Log.w(TAG, "WLCGPluginVersionListRequestProtocol is not PluginVersionListLocalJsonImpl");
            }
        } else {
            Log.e(TAG, "WLCGPluginVersionListRequestProtocol is null");
        }
    }

    public WLCGSdkSingleTest() {

    }


    public boolean isUrlProtocolTest() {
        return urlProtocolTest;
    }

    public void setUrlProtocolTest(boolean urlProtocolTest) {
        this.urlProtocolTest = urlProtocolTest;
    }

    public boolean isDelTempFile() {
        return delTempFile;
    }

    public void setDelTempFile(boolean delTempFile) {
        this.delTempFile = delTempFile;
    }

    public boolean isOpenImportantLog() {
        return openImportantLog;
    }

    public void setOpenImportantLog(boolean openImportantLog) {
        this.openImportantLog = openImportantLog;
    }

    public String getTestTenantKey() {
        // Never returns null: an unset key yields the empty string.
        if (testTenantKey == null) {
            return "";
        }
        return testTenantKey;
    }

    public void setTestTenantKey(String testTenantKey) {
        this.testTenantKey = testTenantKey;
    }

    public boolean isReportPluginUpdateCheckProgressEvent() {
        return reportPluginUpdateCheckProgressEvent;
    }
    public void setReportPluginUpdateCheckProgressEvent(boolean reportPluginUpdateCheckProgressEvent){
        this.reportPluginUpdateCheckProgressEvent = reportPluginUpdateCheckProgressEvent;
    }

    public void enqueueWorker (Context context,
                               WorkerEntity workerEntity,
                               Class<? extends ListenableWorker> clazz) {
        // Delegates to WorkerScheduler. The unique variant below passes its ExistingWorkPolicy
        // along, which decides what happens when work with the same name is already queued.
        WorkerScheduler.getInstance().enqueue(context, workerEntity, clazz);
    }

    public void enqueueUniqueWorker(Context context,
                                    String uniqueName,
                                    ExistingWorkPolicy existingWorkPolicy,
                                    WorkerEntity workerEntity,
                                    Class<? extends ListenableWorker> clazz) {
        WorkerScheduler.getInstance().enqueueUnique(context, uniqueName, existingWorkPolicy, workerEntity, clazz);
    }
}
