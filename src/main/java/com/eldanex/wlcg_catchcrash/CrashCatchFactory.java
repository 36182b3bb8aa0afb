/*
 * Sets up crash capture for a host app: the static block registers one implementation per protocol
 * interface with WLCGProtocolService, and init later looks up the config service and fetches the
 * on/off config for the app. When forceOpen is set, init applies a locally built config entity
 * instead; otherwise it builds a per-package config URL, picks the test or prod environment from
 * debugMode, and issues an HTTP GET whose callback wraps the ConfigFetcher. The setters fill one
 * shared SdkDataEntity with tenant, user, record and version data. init reads debugMode and
 * forceOpen from getInstance(), so they must be set on the singleton before init.
 */
package com.eldanex.wlcg_catchcrash;

import android.content.Context;

import com.obrevo.bussiness.config.service.impl.LogHelper;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.storage.WLStorageFactory;
import com.obrevo.storage.protocol.UniqueIdImpl;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.eldanex.wlcg_catchcrash.entity.CrashSdkConfigEntity;
import com.eldanex.wlcg_catchcrash.entity.SdkDataEntity;
import com.eldanex.wlcg_catchcrash.protocol.CrashUploadProtocol;
import com.eldanex.wlcg_catchcrash.protocol.impl.CrashUploadImpl;

import unnamed.ConfigFetcher;
import unnamed.ConfigRequestCallback;
import unnamed.CrashCatchHolder2;
import unnamed.CrashConfigListener;
import unnamed.CrashExtraProtocol;
import unnamed.CrashHandlerProtocol;
import unnamed.CrashInitializerBase;
import unnamed.CrashLogTag;
import unnamed.CrashPaasInitializer;
import unnamed.CrashSdkConfigProtocol;
import unnamed.CrashUploader;
import unnamed.CrashUtils;
import unnamed.DateFormats;

public class CrashCatchFactory {

    public static final String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("CrashCatchFactory");

    /**
     * Becomes true only after the context check passes, so a call with a null context leaves a
     * later init free to run.
     */
    public boolean initialized = false;

    public final SdkDataEntity sdkDataEntity = new SdkDataEntity();

    // host app context
    public Context context;

    public UniqueIdImpl uniqueId;

    public String appUniqueId;

    // 是否为调试模式
    public boolean debugMode = false;

    // 是否强制打开开关，打开后不去请求cdn开关的配置，默认关闭
    public boolean forceOpen = false;

    // 是否缓存崩溃文件，默认关闭
    public boolean cacheCrashFile = false;

    // 是否上传崩溃文件，默认开启
    public boolean uploadCrashFile = true;

    static {
        // The static block runs when the class is first loaded, so every service is registered
        // before getInstance() or init can look one up.
        WLCGProtocolService.registerService(CrashSdkConfigProtocol.class, new ConfigFetcher());

        WLCGProtocolService.registerService(CrashInitializerBase.class, new CrashPaasInitializer());

        WLCGProtocolService.registerService(CrashExtraProtocol.class, new CrashUploader());

        WLCGProtocolService.registerService(CrashHandlerProtocol.class, new CrashLogTag());

        WLCGProtocolService.registerService(CrashUploadProtocol.class, new CrashUploadImpl());
    }

    public static CrashCatchFactory getInstance() {

        return CrashCatchHolder2.crashCatchFactory;
    }

    public void init(Context context) {

        // Repeated init calls return here, so the config request is made at most once per
        // instance.
        if (initialized) {
            WLLog.d(logTag, "already init!!!");
            return;
        }

        WLLog.d(logTag, "start init,version=evdaTo 20240607-1.2.1");
        if (context == null) {
            WLLog.e(logTag, "init: context is null!!!");
            return;
        }
        // Set before the config request starts, so a failed request does not make init run again.
        initialized = true;
        this.context = context;

        CrashSdkConfigProtocol crashSdkConfigProtocol = WLCGProtocolService.getService(CrashSdkConfigProtocol.class);

        if (crashSdkConfigProtocol != null) {
            Context protocolContext = this.context;
            CrashConfigListener configListener = new CrashConfigListener(this);
            // The cast relies on the static block having registered a ConfigFetcher under
            // CrashSdkConfigProtocol; the listener is attached before any config is applied or
            // requested, so the result reaches this factory.
            ConfigFetcher configFetcher = (ConfigFetcher) crashSdkConfigProtocol;
            configFetcher.configListener = configListener;
            // Reads the flags from the singleton rather than this, so they take effect only when
            // set on getInstance() before init.
            if (getInstance().isForceOpen()) {
                // 强制开启时直接使用本地配置，不请求cdn
                WLLog.w(ConfigFetcher.TAG, "sdk开启了强制异常捕获功能，不去请求cdn开关配置！！！！");
                // The config is applied at once on the calling thread, with no network request.
                configFetcher.applyConfig(new CrashSdkConfigEntity(1));
            } else {
                // The package name is lowercased, so the host app's casing does not change the
                // config URL.
                String packageName = WLStorageFactory.getInstance().getStorageHostAppInfo(protocolContext).getPackageName().toLowerCase();
                StringBuilder builder = new StringBuilder().append(WLCGSDKUrlConstant.CATCH_CRASH_URL_HOST).append("/");
                String env;
                if (getInstance().isDebugMode()) {
                    WLLog.d(CrashUtils.logTag, "debugmode--->cdn开关配置的环境：test");
                    env = "test";
                } else {
                    env = "prod";
                }
                // For example, with debugMode off and package com.example.app the URL is host +
                // "/prod/com.example.app_android.html?ts=" + current millis; the timestamp makes
                // each request URL differ.
                String configUrl = configFetcher.configUrl = builder.append(env).append("/").append(packageName).append("_android.html?ts=")
                        .append(System.currentTimeMillis()).toString();
                WLLog.d(ConfigFetcher.TAG, "startRequest");
                // The callback is given the fetcher, so the response can be handed on to
                // configListener.
                HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().get(configUrl, new ConfigRequestCallback(configFetcher));
            }
        } else {
            // Without the config service no config is fetched or applied, yet initialized stays
            // true.
            WLLog.e(logTag, "crashSdkConfigProtocol is null!!!");
        }
        WLLog.d(logTag, "end init");
    }

    public String getAppUniqueId() {
        // Null is mapped to an empty string, so callers never get null.
        return appUniqueId == null ? "" : appUniqueId;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 用于判断 sdk 是否是debug模式
     * @return true:是debug模式  false：不是debug模式
     */
    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 获取当前sdk 版本号
     * @return sdk 版本号
     */
    public String getEvdaToVersion() {
        // Returns the same version text that init writes to the log.
        return "evdaTo 20240607-1.2.1";
    }

    // api

    public void setStartGameTime(long start) {
        WLLog.d(logTag, "setStartGameTime: " + start);
        try {
            // The millisecond timestamp is formatted with the shared ISO date format; any
            // exception is printed and swallowed, so the entity keeps its previous value.
            sdkDataEntity.setStartGameTime(DateFormats.ISO_DATE_FORMAT.format(start));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setFirstGameScreenTime(long firstGameScreenTime) {
        WLLog.d(logTag, "setFirstGameScreenTime: " + firstGameScreenTime);
        try {
            // Same formatting and error handling as setStartGameTime.
            sdkDataEntity.setFirstGameScreenTime(DateFormats.ISO_DATE_FORMAT.format(firstGameScreenTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by init to choose the test or prod config environment, so it must be set before init.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setForceOpen(boolean flag) {
        if (flag) {
            // Only enabling is logged, as an error-level warning; turning it off is silent.
            WLLog.e(logTag, "----------开启了强制异常捕获，此功能仅供自测使用----------");
        }
        this.forceOpen = flag;
    }

    public boolean isForceOpen() {
        return forceOpen;
    }

    public void setCacheCrashFile(boolean cacheCrashFile) {
        if (cacheCrashFile) {
            // Only enabling is logged; the flag is read through isCacheCrashFile.
            WLLog.d(logTag, "-----------上传crash/anr文件时本地会缓存一份,此功能仅供测试同学使用-----------发布时不应该出现此日志-----------");
        }

        this.cacheCrashFile = cacheCrashFile;
    }

    public boolean isCacheCrashFile() {
        return cacheCrashFile;
    }

    public void setUploadCrashFile(boolean uploadCrashFile) {
        // Defaults to true; callers read it through isUploadCrashFile.
        this.uploadCrashFile = uploadCrashFile;
    }

    public boolean isUploadCrashFile() {
        return uploadCrashFile;
    }

    /**
     * 记录进入游戏界面开始
     */
    public void callGetNodeStart() {
        WLLog.d(logTag, "callGetNodeStart");
    }

    /**
     * 记录进入游戏界面结束
     */
    public void callGetNodeEnd() {
        WLLog.d(logTag, "callGetNodeEnd");
    }

    public void callGameStart(GameSchemeEnum schemeEnum) {
    }

    public void callGameExit(boolean isForce) {
    }

    public void callGamePause() {

    }

    public void callGameResume() {

    }

    public void setTenantId(String tenantId) {
        // Each of these setters logs the value and then stores it in the shared sdkDataEntity.
        LogHelper.log("setTenantId:", tenantId, logTag);
        sdkDataEntity.setTenantId(tenantId);
    }

    public void setUserId(String userId) {
        LogHelper.log("setUserId: ", userId, logTag);
        sdkDataEntity.setUserId(userId);
    }

    public void setRecordId(String recordId) {
        LogHelper.log("setRecordId: ", recordId, logTag);
        sdkDataEntity.setRecordId(recordId);
    }

    // 设置game 的版本号
    public void setGameSdkVerName(String gameSdkVerName) {
        LogHelper.log("setGameSdkVerName: ", gameSdkVerName, logTag);
        sdkDataEntity.setGameSdkVerName(gameSdkVerName);
    }

    public void setGameSdkVerCode(String gameSdkVerCode) {
        LogHelper.log("setGameSdkVerCode: ", gameSdkVerCode, logTag);
        sdkDataEntity.setGameSdkVerCode(gameSdkVerCode);
    }
    // 设置game基线版本号

    public void setGameSdkBaseVerCode(String gameSdkBaseVerCode) {
        LogHelper.log("setGameSdkBaseVerCode: ", gameSdkBaseVerCode, logTag);
        sdkDataEntity.setGameSdkBaseVerCode(gameSdkBaseVerCode);
    }

    // 设置container的版本号
    public void setContainerSdkVerName(String containerSdkVerName) {
        LogHelper.log("setContainerSdkVerName: ", containerSdkVerName, logTag);
        // The container values go into the entity's ContainVer fields.
        sdkDataEntity.setContainVerName(containerSdkVerName);
    }

    public void setContainerSdkVerCode(String containerSdkVerCode) {
        LogHelper.log("setContainerSdkVerCode: ", containerSdkVerCode, logTag);
        sdkDataEntity.setContainVerCode(containerSdkVerCode);
    }

    // 设置crashSDKSDK的版本号
    public void setCrashCatchSDKVersion(String version) {
        // Unlike the other version setters, the crash SDK version fields are stored without
        // logging.
        sdkDataEntity.setCrashSdkVerName(version);
    }

    public void setCrashCatchSDKVersionCode(int code) {
        sdkDataEntity.setCrashSdkVerCode(code);
    }

    // 设置crashSDKSDK的基线版本号码
    public void setCrashCatchSDKBaseVersionCode(int code) {
        sdkDataEntity.setCrashSdkBaseVerCode(code);
    }

    /**
     * 设置crash 日志 上报的url主机
     */
    public void setReportUrlDomain(String urlDomain) {
        LogHelper.log("setReportUrlDomain: ", urlDomain, logTag);

        // Writes a static field on CrashUtils, so the domain is shared process-wide and used by
        // anything that reads it after this call.
        CrashUtils.uploadUrl = urlDomain;
    }

    public SdkDataEntity getSdkDataEntity() {
        // Returns the field itself, so later setter calls show up in the object the caller holds.
        return sdkDataEntity;
    }

}
