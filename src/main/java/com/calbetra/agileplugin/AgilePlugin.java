/*
 * Manages one plugin apk: it picks the effective version from a persisted record and a base
 * version, installs that version in ordered stages, and finally creates and attaches the plugin's
 * Application. The stages copy or download the apk, parse its package info, optionally build a
 * LoadedApk, extract native libraries, load dex and build the context and resources.
 * mInstallResult records the last stage reached, so a later install call resumes where an earlier
 * one paused. The stage work and update() take the same ReentrantLock, and all version-keyed paths
 * are read from mRecordVersion at call time. prepare() is a separate chain of boolean checks that
 * rebuilds the native-library and optimized-dex output for the current apk.
 */
package com.calbetra.agileplugin;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import dex.DexInstaller;
import storage.FileWaiter;
import util.ApkDownloadTask;
import util.DebugConfig;
import util.FileChecksum;
import util.ResourceUtils;

import com.calbetra.agileplugin.bridge.AgilePluginBridge;
import com.calbetra.agileplugin.runtime.PluginClassLoader;
import com.calbetra.agileplugin.runtime.PluginContext;
import com.calbetra.agileplugin.runtime.ThirdPluginContext;

import dynamicsupport.DynamicProcessRegistry;
import hook.LoadedApk;
import hook.PluginUtils;

import unnamed.MainThreadHandler;

import model.UpdateResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import text.TextBuilder;
import config.SyncFlags;
import path.PathManager;

import plugin.core.base.error.PluginException;

/**
 * description：插件的具体实现对象，一个插件对应一个AgilePlugin对象
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AgilePlugin {

    // Success value of prepare(); every failure path returns a negative code instead.
    public static final int PREPARE_SUCCESS = 2;

    // The install and update states are only ever compared with ==, so their numeric order means
    // nothing; for example INSTALLED (12) is lower than INSTALLING (13).
    public static final int STATE_WAIT_INSTALL = 11;

    public static final int STATE_INSTALLING = 13;

    public static final int STATE_INSTALLED = 12;

    public static final int STATE_INSTALL_FAIL = 15;

    public static final int STATE_INSTALL_PAUSE = 14;

    public static final int STATE_WAIT_UPDATE = 21;

    public static final int STATE_UPDATING = 23;

    public static final int STATE_UPDATED = 22;

    public String TAG;

    // Parent of every PluginClassLoader built here; the constructor substitutes the application's
    // class loader when null is passed.
    public ClassLoader mBaseClassLoader;

    public Application mBaseApplication;

    public int mInstallState = STATE_WAIT_INSTALL;

    public int mUpdateState = STATE_WAIT_UPDATE;

    public String mPluginName;

    /**
     * 当前生效的插件版本
     */
    public String mRecordVersion;

    /**
     * 插件的基线版本
     */
    public String mBaseVersion;

    /* 包id */
    public int mPackageId = 0;

    // The debug path in checkRunDebugMode rewrites its path and md5 fields.
    public PluginInfo mPluginInfo;

    // Set by the INSTALL_CONTEXT stage; initApplication later attaches it as the plugin
    // Application's base context.
    public PluginContext mPluginContext = null;

    // Built only when isDynamicProxyEnable() is true; otherwise it stays null.
    public LoadedApk mLoadedApk = null;

    // Filled by installPluginPackageInfo, or by preparePackageInfo, which may store null; later
    // install stages read its applicationInfo.
    public PackageInfo mPackageInfo = null;

    // Obtained in the package-info stage; initPluginResources requires it to be non-null.
    public Resources mResources = null;

    public PluginClassLoader mPluginClassLoader = null;

    public Application mPluginApplication = null;

    /* 插件更新信息 */
    public UpdateResult mUpdateResult;

    /* 插件安装信息 */
    public InstallProgress mInstallResult;

    /* 是否本地直接加载debug包标记 */
    public boolean mIsLoadDebugApk = false;

    // Held around the stage work of install() and around update(), so an update never runs during
    // those install stages.
    public final ReentrantLock mInstallAndUpdateLock = new ReentrantLock();

    // Empty marker type. Every use casts it to AgilePluginManager.InstallTask.InstallListener, so
    // any other implementation fails with a ClassCastException on the first report.
    public interface InstallCallback {

    }

    // mBaseVersion must be assigned before initPluginVersion(), which compares the recorded
    // version against it; pluginInfo must be non-null because its version is read here.
    public AgilePlugin(ClassLoader classLoader, Application application, String pluginName, PluginInfo pluginInfo) {
        mBaseClassLoader = classLoader == null ? application.getClassLoader() : classLoader;
        mBaseApplication = application;
        mPluginName = pluginName;
        TAG = PluginUtils.getTag(mPluginName);
        mBaseVersion = pluginInfo.version;
        initPluginVersion();
        mPluginInfo = pluginInfo;
        mInstallResult = new InstallProgress(mPluginName);
    }

    /**
     * 克隆当前 AgilePlugin 结构数据。
     *
     * @return 新的 AgilePlugin 实例
     */
    public AgilePlugin cloneOne() {
        // Passes the same PluginInfo reference, so changes to its path or md5 are seen by both
        // objects; the install and update state starts fresh, and the recorded version is read
        // again.
        return new AgilePlugin(mBaseClassLoader, mBaseApplication, mPluginName, mPluginInfo);
    }

    /**
     * 获取插件安装状态
     */
    public int getInstallState() {
        return mInstallState;
    }

    /**
     * 获取插件安装结果
     */
    public InstallProgress getInstallResult() {
        return mInstallResult;
    }

    /**
     * 获取插件名
     */
    public String getPluginName() {
        return mPluginName;
    }

    /**
     * 调试模式下，如果调试目录中存在插件apk，则直接加载该apk
     */
    private void checkRunDebugMode() {
        // With no explicit file name, the plugin "chat" is looked up as "chat.apk" in the debug
        // directory. Clearing md5 makes ensureVersionValid checksum the local file instead of
        // trusting the declared value.
        if (DebugConfig.debugMode && mPluginInfo != null) {
            String pluginApkName = TextUtils.isEmpty(mPluginInfo.file) ? getPluginName() + ".apk" : mPluginInfo.file;
            String localPluginPath = TextBuilder.concat(new StringBuilder().append(PathManager.getDebugDir()), File.separator, pluginApkName);
            File tempFile = new File(localPluginPath);
            if (tempFile.exists() && tempFile.isFile()) {
                setLocalPath(localPluginPath);
                mPluginInfo.md5 = null;
                mIsLoadDebugApk = true;
            }
        }
    }

    private void setLocalPath(String localPath) {
        if (mPluginInfo != null) {
            mPluginInfo.path = localPath;
        }
    }

    /**
     * 校验基线apk的校验值，若发生变化则重置插件版本
     */
    private void ensureVersionValid() {
        // The check-code file holds a checksum of the base apk. Without it, or when it disagrees
        // with the declared md5 (or with the local file's checksum when md5 is null), the plugin
        // is reset to its base version.
        File checkFile = new File(getCheckCodePath());
        if (checkFile.exists()) {
            String recordCheckCode = PluginUtils.readFile(mBaseApplication, getCheckCodePath());
            if (mPluginInfo.md5 != null) {
                if (!mPluginInfo.md5.equals(recordCheckCode)) {
                    reset();
                    Log.e(TAG, TextBuilder.start("base apk file has change, reset plugin version to ").append(mRecordVersion).toString());
                }
            } else {
                Log.e(TAG, "no md5 in plugin info.");
                String actualCheckCode = FileChecksum.getCheckCode(mBaseApplication, getLocalPath());
                if (!actualCheckCode.equals(recordCheckCode)) {
                    reset();
                    Log.e(TAG, TextBuilder.start("base apk file has change, reset plugin version to ").append(mRecordVersion).toString());
                }
            }
        } else {
            reset();
            Log.e(TAG, TextBuilder.start("is first install app, reset plugin version to ").append(mRecordVersion).toString());
        }
    }

    /**
     * 读取记录的插件版本，若为空或低于基线版本则使用基线版本
     */
    private void initPluginVersion() {
        // Example: record "105" with base "110" becomes "110" and is saved; record "120" is kept.
        // A null or "0" record counts as a first run; a non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        mRecordVersion = PluginUtils.getRecordVersion(mBaseApplication, mPluginName);
        // 第一次运行插件，此时记录版本为空
        if (mRecordVersion == null || "0".equals(mRecordVersion)) {
            mRecordVersion = mBaseVersion;
            PluginUtils.saveRecordVersion(mBaseApplication, mPluginName, mRecordVersion);
        } else if (Long.parseLong(mRecordVersion) < Long.parseLong(mBaseVersion)) {
            // 记录版本低于基线版本时，使用基线版本作为当前生效的插件版本
            mRecordVersion = mBaseVersion;
            PluginUtils.saveRecordVersion(mBaseApplication, mPluginName, mRecordVersion);
        }
    }

    public PluginClassLoader getClassLoader() {
        return mPluginClassLoader;
    }

    public PackageInfo getPackageInfo() {
        return mPackageInfo;
    }

    public String getVersionCode() {
        // Before package info is parsed, this returns the recorded version string rather than the
        // apk's versionCode.
        if (mPackageInfo == null) {
            return mRecordVersion;
        }
        return String.valueOf(mPackageInfo.versionCode);
    }

    public String getVersionName() {
        if (mPackageInfo == null) {
            return String.valueOf(0);
        }
        return mPackageInfo.versionName;
    }

    public LoadedApk getLoadedApk() {
        return mLoadedApk;
    }

    public Application getApplication() {
        return mPluginApplication;
    }

    public Resources getResources() {
        return mResources;
    }

    public int getPackageId() {
        return mPackageId;
    }

    public PluginContext getPluginContext() {
        return mPluginContext;
    }

    public InstallStage getInstallStep() {
        return mInstallResult.stage;
    }

    public PluginInfo getPluginInfo() {
        return mPluginInfo;
    }

    public boolean isThirdPlugin() {
        return mPluginInfo.isThird;
    }

    public boolean isDynamicProxyEnable() {
        // Third-party plugins always count as dynamic-proxy plugins, whatever dynamicProxyEnable
        // says.
        return mPluginInfo.isThird || mPluginInfo.dynamicProxyEnable;
    }

    public boolean isBundle() {
        return mPluginInfo.bundle;
    }

    public boolean isRemotePlugin() {
        // A plugin is remote when it has no local path, whether that path is null or empty.
        return TextUtils.isEmpty(mPluginInfo.path);
    }

    public boolean isOptStartUp() {
        // True only for a non-debug plugin running its base version. In that case dex is installed
        // from the host's package code path and only the host's native library directory is used.
        return isBaseVersion() && mPluginInfo.optStartUp && !mIsLoadDebugApk;
    }

    private boolean isPauseInstall(InstallStage step, InstallCallback callback) {
        // Each stage sets its own stage just before this check, so the check pauses once the
        // progress has reached toStep. Enum compareTo follows declaration order; for example,
        // toStep INSTALL_SO returns right after native libraries are extracted.
        if (mInstallResult.stage.compareTo(step) >= 0) {
            mInstallState = STATE_INSTALL_PAUSE;
            ((AgilePluginManager.InstallTask.InstallListener) callback).onInstallResult(mInstallResult);
            return true;
        }
        return false;
    }

    private void handleInstallException(PluginException exception, InstallCallback callback) {
        // removeCurrentPlugin also clears the stage progress, so the next install starts again
        // from the first stage.
        mInstallState = STATE_INSTALL_FAIL;
        mInstallResult.fail(exception.exceptionId, exception);
        removeCurrentPlugin();
        ((AgilePluginManager.InstallTask.InstallListener) callback).onInstallResult(mInstallResult);
    }

    /**
     * 按步骤安装插件，到达 toStep 后暂停
     */
    public void install(InstallStage toStep, final InstallCallback callback) {
        // This fast path runs without the lock and reports the current progress when the requested
        // stage is already reached.
        if (mInstallResult.stage.compareTo(toStep) >= 0) {
            ((AgilePluginManager.InstallTask.InstallListener) callback).onInstallResult(mInstallResult);
            return;
        }

        mInstallAndUpdateLock.lock();
        try {
            if (mInstallResult.stage.compareTo(InstallStage.INSTALL_PRE_INIT) < 0) {
                mInstallResult.setStage(InstallStage.INSTALL_PRE_INIT);
            }
            mInstallState = STATE_INSTALLING;
            // The order matters. Debug mode may change the path and md5 that ensureVersionValid
            // checks; that check may reset to the base version; initPluginVersion then reloads the
            // persisted record; removeInvalidVersion prunes files by the resulting version. All
            // four run on every call that gets past the fast path, resumed calls included.
            checkRunDebugMode();
            ensureVersionValid();
            initPluginVersion();
            removeInvalidVersion();
            // Each guarded block skips a stage already completed by an earlier call, and records
            // the stage before doing its work.
            if (mInstallResult.stage.compareTo(InstallStage.INSTALL_APK) < 0) {
                mInstallResult.setStage(InstallStage.INSTALL_APK);
                installPluginApk();
                if (isPauseInstall(toStep, callback)) return;
            }

            if (mInstallResult.stage.compareTo(InstallStage.INSTALL_PACKAGE_INFO) < 0) {
                mInstallResult.setStage(InstallStage.INSTALL_PACKAGE_INFO);
                installPluginPackageInfo();
                if (isPauseInstall(toStep, callback)) return;
            }

            if (isDynamicProxyEnable()) {
                Log.e(TAG, "this plugin support dynamic proxy.");
                if (mInstallResult.stage.compareTo(InstallStage.INSTALL_LOADED_APK) < 0) {
                    mInstallResult.setStage(InstallStage.INSTALL_LOADED_APK);
                    installLoadedApk();
                    if (isPauseInstall(toStep, callback)) return;
                }
            }

            if (mInstallResult.stage.compareTo(InstallStage.INSTALL_SO) < 0) {
                mInstallResult.setStage(InstallStage.INSTALL_SO);
                installPluginSoLib();
                if (isPauseInstall(toStep, callback)) return;
            }

            // The dex stage reads mPackageInfo.applicationInfo.nativeLibraryDir, so it depends on
            // the package-info stage having run first.
            if (mInstallResult.stage.compareTo(InstallStage.INSTALL_DEX) < 0) {
                mInstallResult.setStage(InstallStage.INSTALL_DEX);
                installPluginDex();
                if (isPauseInstall(toStep, callback)) return;
            }

            if (mInstallResult.stage.compareTo(InstallStage.INSTALL_CONTEXT) < 0) {
                mInstallResult.setStage(InstallStage.INSTALL_CONTEXT);
                // installPluginContext needs mResources from the package-info stage and the class
                // loader from the dex stage.
                mPluginContext = installPluginContext();
                if (isPauseInstall(toStep, callback)) return;
            }
        } catch (PluginException e) {
            handleInstallException(e, callback);
            return;
        } catch (Exception e) {
            // Any exception other than a PluginException is reported with code -1000.
            handleInstallException(new PluginException(-1000, e), callback);
            return;
        } finally {
            // The lock is released before the Application stage, so that stage runs outside it.
            mInstallAndUpdateLock.unlock();
        }

        // 初始化 Application 放到主线程执行
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // mInstallState becomes STATE_INSTALLED only when this call actually creates
                    // the Application; a call already past that stage just reports COMPLETE.
                    if (mInstallResult.stage.compareTo(InstallStage.INSTALL_APPLICATION) < 0) {
                        mInstallResult.setStage(InstallStage.INSTALL_APPLICATION);
                        initApplication(mPluginContext);
                        mInstallState = STATE_INSTALLED;
                    }
                    mInstallResult.setStage(InstallStage.INSTALL_COMPLETE);
                    ((AgilePluginManager.InstallTask.InstallListener) callback).onInstallResult(mInstallResult);
                } catch (PluginException e) {
                    handleInstallException(e, callback);
                }
            }
        };

        // In sync mode the Application is created on the calling thread; otherwise it is posted to
        // the main-thread handler, and the callback fires after install() has returned.
        if (SyncFlags.isSync) {
            runnable.run();
        } else {
            MainThreadHandler.handler.post(runnable);
        }
    }

    private void installPluginApk() throws PluginException {
        try {
            // An apk already present for the current version is reused as is, without checking it
            // and without recording a check code.
            if (new File(getApkFilePath()).exists()) {
                return;
            }
            // reset() points the paths at the base version and empties the execute directory, so
            // the copy or download below writes the base version's apk.
            reset();
            if (getLocalPath() != null && !"".equals(getLocalPath())) {
                Log.e(TAG, "install local plugin: " + getLocalPath());
                PluginUtils.copyLocalApk(this, mBaseApplication, getLocalPath(), getApkFilePath());
            } else {
                Log.e(TAG, "install remote plugin: " + getRemotePath());
                String download_url = getRemotePath();
                String filePath = getApkFilePath();
                PluginInfo pluginInfo = getPluginInfo();
                // Gives FileWaiter three times the declared plugin size together with the base apk
                // path before the download starts.
                FileWaiter.waitFor(pluginInfo.size * 3L, getBaseApkFilePath());
                FutureTask futureTask = new FutureTask(new ApkDownloadTask(pluginInfo, download_url, filePath, null));
                // The FutureTask runs synchronously on this thread; its result is an Exception, or
                // null on success, and a non-null result is rethrown below.
                futureTask.run();
                Exception e = (Exception) futureTask.get();
                if (e != null) {
                    throw e;
                }
            }
            // Reached only after a successful copy or download, so the base apk's checksum is
            // stored at most once per fresh apk.
            recordApkCheckCode();
        } catch (Exception e) {
            if (e instanceof PluginException) {
                throw (PluginException) e;
            } else {
                throw new PluginException(-100, e);
            }
        }
    }

    // The so directory must already exist as a directory. The ".mark" file is created only after
    // extraction finishes, so an interrupted extraction is redone on the next attempt; every error
    // maps to -101.
    private void installPluginSoLib() throws PluginException {
        try {
            File soLibDir = new File(getSoLibPath());
            if (!soLibDir.isDirectory()) {
                throw new IOException("so lib is not a directory");
            }

            File markFile = new File(soLibDir, ".mark");
            if (!markFile.exists()) {
                File apkFile = new File(getApkFilePath());
                PluginUtils.extractSoLib(apkFile, getSoLibPath());
                boolean flag = markFile.createNewFile();
                if (!flag) {
                    throw new IOException(new StringBuilder().append("create file: ")
                            .append(apkFile)
                            .append(" fail.").toString());
                }
            }
        } catch (Exception e) {
            throw new PluginException(-101, e);
        }
    }

    private void installPluginDex() throws PluginException {
        try {
            if (mBaseClassLoader == null) {
                throw new NullPointerException("base classloader is null, please check init.");
            }
            // The native library directory comes from the package-info stage: the plugin's so
            // directory, the host's directory, or both joined with ':'.
            mPluginClassLoader = new PluginClassLoader(getApkFilePath(), getDexOptPath(), mPackageInfo.applicationInfo.nativeLibraryDir, mBaseClassLoader);
            if (isOptStartUp()) {
                Log.e(TAG, "isOptStartUp, install multi dex from host: " + mBaseApplication.getPackageCodePath());
                // For the opt-startup case, dex is installed from the host's own apk code path
                // instead of the plugin apk.
                DexInstaller.install(mBaseApplication, mBaseApplication.getPackageCodePath(), getDexOptPath(), mPluginClassLoader, mPluginName);
                Log.e(TAG, "isOptStartUp, install complete, classloader: " + mPluginClassLoader);
            } else {
                DexInstaller.install(mBaseApplication, getApkFilePath(), getDexOptPath(), mPluginClassLoader, mPluginName);
            }
        } catch (Exception e) {
            throw new PluginException(-102, e);
        }
    }

    private PluginContext installPluginContext() throws PluginException {
        try {
            PluginContext mContext;
            // Third-party plugins get a ThirdPluginContext; both kinds receive the plugin class
            // loader and this object.
            if (isThirdPlugin()) {
                mContext = new ThirdPluginContext(mBaseApplication, mPluginClassLoader, this);
            } else {
                mContext = new PluginContext(mBaseApplication, mPluginClassLoader, this);
            }
            initPluginResources(mContext);
            return mContext;
        } catch (Exception e) {
            throw new PluginException(-103, e);
        }
    }

    private void initPluginResources(PluginContext pluginContext) {
        Resources originHostResources = mBaseApplication.getResources();
        Objects.requireNonNull(mResources, "resources is null.");
        // Bundle plugins and plugins that merge resources get a new AssetManager built from the
        // host resources and the plugin apk; all others use the assets of mResources. A null
        // mResources fails requireNonNull, and installPluginContext reports that as -103.
        AssetManager outAssetManager = (mPluginInfo.bundle || mPluginInfo.mergeResource) ? ResourceUtils.createAssetManager(originHostResources, getApkFilePath()) : mResources.getAssets();
        String apkFilePath = getApkFilePath();
        int packageId = 0;
        if (apkFilePath != null) {
            ZipFile zipFile = null;
            InputStream inputStream = null;
            try {
                // The package id is read from the apk's resources.arsc entry; it stays 0 when that
                // entry is missing or reading fails, and errors are only printed.
                zipFile = new ZipFile(apkFilePath);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    if (zipEntry != null && "resources.arsc".equals(zipEntry.getName())) {
                        inputStream = zipFile.getInputStream(zipEntry);
                        packageId = PluginUtils.readPackageId(inputStream);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The zip file is closed here only on KitKat and later, while the input stream is
                // closed in every case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    PluginUtils.closeQuietly(zipFile);
                }
                PluginUtils.closeQuietly(inputStream);
            }
        }
        mPackageId = packageId;
        Log.e(TAG, TextBuilder.start("plugin: ").append(mPluginName)
                .append(", package id: ").append(mPackageId).toString());
        // The display metrics and configuration come from mResources, even when the asset manager
        // is a newly built one.
        pluginContext.initResources(outAssetManager, mResources.getDisplayMetrics(), mResources.getConfiguration(), originHostResources);
    }

    private void installPluginPackageInfo() throws PluginException {
        try {
            // The plugin takes the host's requested and declared permissions, flags and uid, so at
            // runtime it carries the host app's identity.
            PackageInfo hostPackageInfo = mBaseApplication.getPackageManager().getPackageInfo(mBaseApplication.getPackageName(), PackageManager.GET_PERMISSIONS);
            mPackageInfo = PluginUtils.parsePackageInfo(mBaseApplication.getPackageManager(), getApkFilePath());
            Log.e(TAG, "read signatures from apk, signatures is null?: " + (mPackageInfo.signatures == null));
            mPackageInfo.requestedPermissions = hostPackageInfo.requestedPermissions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mPackageInfo.requestedPermissionsFlags = hostPackageInfo.requestedPermissionsFlags;
            }
            mPackageInfo.permissions = hostPackageInfo.permissions;

            mPackageInfo.applicationInfo.flags = mBaseApplication.getApplicationInfo().flags;
            // sourceDir must point at the plugin apk before getResourcesForApplication below,
            // because the resources are built from this applicationInfo.
            mPackageInfo.applicationInfo.publicSourceDir = getApkFilePath();
            mPackageInfo.applicationInfo.sourceDir = getApkFilePath();
            if (isThirdPlugin()) {
                // Third-party plugins get a private data path and only their own so directory;
                // other plugins share the host's data directory.
                mPackageInfo.applicationInfo.dataDir = getPathManager().getPrivateDataPath(mPluginName);
                mPackageInfo.applicationInfo.nativeLibraryDir = getSoLibPath();
            } else {
                mPackageInfo.applicationInfo.dataDir = mBaseApplication.getApplicationInfo().dataDir;
                if (isOptStartUp()) {
                    mPackageInfo.applicationInfo.nativeLibraryDir = mBaseApplication.getApplicationInfo().nativeLibraryDir;
                } else {
                    // Produces "<plugin so dir>:<host native lib dir>", so the plugin's libraries
                    // are searched before the host's.
                    mPackageInfo.applicationInfo.nativeLibraryDir = getSoLibPath() + ":" + mBaseApplication.getApplicationInfo().nativeLibraryDir;
                }
            }
            Log.e(TAG, "private data path is: " + mPackageInfo.applicationInfo.dataDir);
            mPackageInfo.applicationInfo.uid = mBaseApplication.getApplicationInfo().uid;
            mResources = mBaseApplication.getPackageManager().getResourcesForApplication(mPackageInfo.applicationInfo);
            if (isThirdPlugin()) {
                PluginUtils.fixApplicationInfo(mPackageInfo.applicationInfo);
            }
        } catch (Exception e) {
            throw new PluginException(-104, e);
        }
    }

    private void installLoadedApk() throws PluginException {
        try {
            // load() runs right after construction; any failure is reported as -107.
            mLoadedApk = new LoadedApk(mBaseApplication, getApkFilePath(), mPluginName, isThirdPlugin(), mPackageInfo);
            mLoadedApk.load();
        } catch (Exception e) {
            throw new PluginException(-107, e);
        }
    }

    private void initApplication(PluginContext pluginContext) throws PluginException {
        Class<?> pluginApkClazz;
        try {
            // The Application class comes from the apk manifest, then from
            // PluginInfo.application, then from the built-in default.
            String appName = mPackageInfo.applicationInfo == null ? null : mPackageInfo.applicationInfo.className;
            if (TextUtils.isEmpty(appName)) {
                appName = mPluginInfo.application;
            }
            if (TextUtils.isEmpty(appName)) {
                appName = "com.calbetra.agileplugin.component.AgilePluginApplication";
            }
            Log.e(TAG, "application class: " + appName);
            // The chosen class is loaded through the plugin class loader and created with its
            // no-argument constructor; failures are reported as -105.
            pluginApkClazz = mPluginClassLoader.loadClass(appName);
            mPluginApplication = (Application) pluginApkClazz.newInstance();
        } catch (Exception e) {
            throw new PluginException(-105, "can not load application class.", e);
        }

        try {
            // The three setters below are optional: a plugin Application without them only gets a
            // log line, and installation continues.
            Method method = pluginApkClazz.getMethod("setHostApplication", Application.class);
            method.setAccessible(true);
            method.invoke(mPluginApplication, mBaseApplication);
        } catch (Exception e) {
            Log.e(TAG, "no setHostApplication");
        }

        try {
            Method method = pluginApkClazz.getMethod("setPackageInfo", PackageInfo.class);
            method.setAccessible(true);
            method.invoke(mPluginApplication, mPackageInfo);
        } catch (Exception e) {
            Log.e(TAG, "no setPackageInfo");
        }

        try {
            Method method = pluginApkClazz.getMethod("setPluginInfo", Map.class);
            method.setAccessible(true);
            // Passes plugin flags, its name and a bridge object. The registered dynamic processes
            // are added as an array only for dynamic-proxy plugins.
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("is_opt_startup", isOptStartUp());
            infoMap.put("is_third_plugin", isThirdPlugin());
            infoMap.put("agile_plugin_name", getPluginName());
            infoMap.put("agile_plugin_bridge", new AgilePluginBridge());
            infoMap.put("dynamic_proxy_enable", isDynamicProxyEnable());
            if (isDynamicProxyEnable()) {
                infoMap.put("dynamic_processes", new ArrayList<>(DynamicProcessRegistry.getInstance().getProcesses()).toArray());
            }
            method.invoke(mPluginApplication, infoMap);
        } catch (Exception e) {
            Log.e(TAG, "no setPluginInfo");
        }

        try {
            // attachBaseContext is protected in ContextWrapper, so it is invoked reflectively to
            // give the Application the plugin context. onCreate runs afterwards, the order the
            // framework uses.
            Method method = ContextWrapper.class.getDeclaredMethod("attachBaseContext", new Class[]{Context.class});
            method.setAccessible(true);
            method.invoke(mPluginApplication, pluginContext);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Before KitKat the application info is also attached explicitly through
                // PluginUtils.
                PluginUtils.attachApplicationInfo(mPluginApplication, mPackageInfo.applicationInfo);
            }
            method = Application.class.getDeclaredMethod("onCreate", new Class[0]);
            method.setAccessible(true);
            method.invoke(mPluginApplication);
        } catch (Exception e) {
            throw new PluginException(-105, "init application error.", e);
        }
    }

    // The checks run in order: apk, package info, native libraries, dex. The first failure deletes
    // the current version's files and returns its code: -200 missing apk, -203 unreadable apk or
    // version mismatch, -201 so, -202 dex.
    public int prepare() {
        if (!preparePluginApk()) {
            removeCurrentPlugin();
            return -200;
        }
        if (!preparePackageInfo()) {
            removeCurrentPlugin();
            return -203;
        }
        if (!preparePluginSoLib()) {
            removeCurrentPlugin();
            return -201;
        }
        if (!preparePluginDex()) {
            removeCurrentPlugin();
            return -202;
        }
        return PREPARE_SUCCESS;
    }

    private boolean preparePluginApk() {
        File apkFile = new File(getApkFilePath());
        boolean exist = apkFile.exists();
        if (exist) {
            return true;
        }
        return false;
    }

    private boolean preparePackageInfo() {
        PackageInfo packageInfo = mBaseApplication.getPackageManager().getPackageArchiveInfo(getApkFilePath(), 0);
        // mPackageInfo is overwritten even when parsing fails and returns null.
        mPackageInfo = packageInfo;
        if (packageInfo == null) {
            return false;
        }
        // Example: an apk whose versionCode is 120, with mRecordVersion "118", fails with -203.
        return String.valueOf(packageInfo.versionCode).equals(mRecordVersion);
    }

    private boolean preparePluginSoLib() {
        // The so directory is emptied first; the extraction and the ".mark" creation must both
        // succeed, and createNewFile returns false if the marker already exists.
        PluginUtils.deleteFiles(getSoLibPath(), null);
        File soLibDir = new File(getSoLibPath());
        if (soLibDir.isDirectory()) {
            File apkFile = new File(getApkFilePath());
            boolean copyResult;
            try {
                PluginUtils.extractSoLib(apkFile, getSoLibPath());
                copyResult = new File(soLibDir, ".mark").createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (!copyResult) {
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean preparePluginDex() {
        if (mBaseClassLoader == null) {
            return false;
        }
        try {
            PluginUtils.deleteFiles(getDexOptPath(), null);
            // This class loader is used only to produce optimized dex and is never stored, so
            // mPluginClassLoader is not changed. It uses the so path directly, not the
            // package-info native directory.
            PluginClassLoader pluginClassLoader = new PluginClassLoader(getApkFilePath(), getDexOptPath(), getSoLibPath(), mBaseClassLoader);
            DexInstaller.install(mBaseApplication, getApkFilePath(), getDexOptPath(), pluginClassLoader, mPluginName);
        } catch (Exception e) {
            Log.e(TAG, "prepare plugin dex fail: ", e);
            return false;
        }
        return true;
    }

    /**
     * 插件更新
     */
    public synchronized UpdateResult update() {
        // Debug mode, bundle plugins and an update already in progress all return code -2 without
        // taking the lock.
        if (DebugConfig.debugMode) {
            Log.e(TAG, "is debug mode, forbid plugin update.");
            return new UpdateResult(mPluginName, -2);
        }

        if (isBundle()) {
            Log.e(TAG, "is bundle, do not update.");
            return new UpdateResult(mPluginName, -2);
        }

        isThirdPlugin();

        if (mUpdateState == STATE_UPDATING) {
            Log.e(TAG, "the plugin is updating.");
            return new UpdateResult(mPluginName, -2);
        }
        // A finished update that is still waiting to be installed is returned again instead of
        // being checked a second time.
        if (mUpdateState == STATE_UPDATED && mUpdateResult != null && mUpdateResult.waitInstall) {
            Log.e(TAG, "the plugin has update wait to install.");
            return mUpdateResult;
        }

        mInstallAndUpdateLock.lock();
        mUpdateState = STATE_UPDATING;
        ensureVersionValid();
        initPluginVersion();
        try {
            // This makes sure the current version's apk exists before PluginUtils.checkUpdate
            // compares it against newer versions.
            installPluginApk();
            mUpdateResult = PluginUtils.checkUpdate(this, mBaseApplication);
            // The result is marked to wait for install when the plugin is paused or already
            // installed, that is, when it is at least partly loaded in this process.
            mUpdateResult.waitInstall = mInstallState == STATE_INSTALL_PAUSE || mInstallState == STATE_INSTALLED;
            // Only code 1 keeps the plugin in STATE_UPDATED; any other code allows a later call to
            // check again.
            if (mUpdateResult.code == 1) {
                mUpdateState = STATE_UPDATED;
            } else {
                mUpdateState = STATE_WAIT_UPDATE;
            }
            return mUpdateResult;
        } catch (Exception e) {
            mUpdateState = STATE_WAIT_UPDATE;
            // Exceptions thrown inside the try are returned as code -1 with detail -1000; the
            // update state goes back to waiting.
            return new UpdateResult(mPluginName, -1, -1000, e);
        } finally {
            mInstallAndUpdateLock.unlock();
        }
    }

    /**
     * 删除无效的版本
     */
    private void removeInvalidVersion() {
        // Paths kept from deletion: the current version's execute directory, the base apk when the
        // plugin is remote, and the check-code file. Everything else in the private execute
        // directory is deleted.
        HashSet<String> path = new HashSet<>();
        path.add(getPathManager().getExecutePath(mPluginName, mRecordVersion));
        if (isRemotePlugin()) {
            path.add(getBaseApkFilePath());
        }
        path.add(getPathManager().getCheckCodePath(mPluginName));
        File versionDir = PluginUtils.getVersionDir(mBaseApplication, mPluginName);
        if (versionDir != null) {
            // The version directory is renamed to the current recorded version before the cleanup.
            versionDir.renameTo(new File(versionDir.getParent(), mRecordVersion));
        }
        PluginUtils.deleteFiles(getPrivateExecutePath(), path);
    }

    /**
     * 重置为基线版本，并清空插件执行目录
     */
    private boolean reset() {
        // Changed only in memory; the persisted record is left alone, and initPluginVersion can
        // load it again later.
        mRecordVersion = mBaseVersion;
        PluginUtils.deleteFiles(getPrivateExecutePath(), null);
        return resetVersion();
    }

    /**
     * 降级，回到基线版本
     */
    public boolean resetVersion() {
        // Returns false when no version directory exists or the rename fails.
        File sourceDir = PluginUtils.getVersionDir(mBaseApplication, mPluginName);
        if (sourceDir == null) {
            return false;
        } else {
            return sourceDir.renameTo(new File(sourceDir.getParent(), mBaseVersion));
        }
    }

    /**
     * 回到要被降级到的版本，这里其实就是回到了未降级的版本
     */
    public boolean revertVersion() {
        File sourceDir = PluginUtils.getVersionDir(mBaseApplication, mPluginName);
        if (sourceDir != null) {
            // Example: a directory named "120-110" is renamed to "120"; a name without '-' is
            // renamed to "0".
            String[] strings = sourceDir.getName().split("-");
            String targetDir = "0";
            if (strings.length != 1) {
                targetDir = strings[0];
            }
            return sourceDir.renameTo(new File(sourceDir.getParent(), targetDir));
        }
        return false;
    }

    /**
     * 是否为基线版本
     */
    private boolean isBaseVersion() {
        // Plain string comparison, so "0110" and "110" count as different versions.
        return mBaseVersion.equals(mRecordVersion);
    }

    /**
     * 升级后，加载新版本需要重置一下版本
     */
    public boolean upgradeVersion(String toVersion) {
        if (toVersion == null) {
            return false;
        }
        // Changed only in memory and not persisted; every version-keyed path now resolves under
        // toVersion.
        mRecordVersion = toVersion;
        return true;
    }

    /**
     * 删除当前版本的插件
     */
    private boolean removeCurrentPlugin() {
        // Progress is cleared first. revertVersion runs only when deleteFiles returns true,
        // because && short-circuits.
        mInstallResult.reset();
        return PluginUtils.deleteFiles(getCurrentExecutePath(), null) && revertVersion();
    }

    private synchronized void recordApkCheckCode() {
        File checkCodeFile = new File(getCheckCodePath());
        // Written once: an existing file is kept, and nothing is written when the base apk is
        // missing.
        if (checkCodeFile.exists()) {
            return;
        }
        File baseApkFile = new File(getBaseApkFilePath());
        if (!baseApkFile.exists()) {
            return;
        }
        String checkCode = FileChecksum.getFileCheckCode(baseApkFile);
        Log.e(TAG, "record base apk check code: " + checkCode + ", check code path: " + checkCodeFile);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(checkCodeFile);
            // The bytes use the platform default charset, and ensureVersionValid reads this file
            // back for its comparison.
            outputStream.write(checkCode.getBytes());
        } catch (Exception e) {
            Log.e(TAG, "record base apk check code error: ", e);
        } finally {
            PluginUtils.closeQuietly(outputStream);
        }
    }

    private String getPrivateExecutePath() {
        return getPathManager().getPrivateExecutePath(mPluginName);
    }

    private String getSoLibPath() {
        // Every version-keyed path below uses mRecordVersion at call time, so reset() or
        // upgradeVersion() moves all of them at once.
        return getPathManager().getSoLibPath(mPluginName, mRecordVersion);
    }

    public String getApkFilePath() {
        return getPathManager().getApkFilePath(mPluginName, mRecordVersion);
    }

    public String getBaseApkFilePath() {
        // Always the base version's apk path, whatever version is currently recorded.
        return getPathManager().getApkFilePath(mPluginName, mBaseVersion);
    }

    private String getDexOptPath() {
        return getPathManager().getDexOptPath(mPluginName, mRecordVersion);
    }

    private String getCurrentExecutePath() {
        return getPathManager().getExecutePath(mPluginName, mRecordVersion);
    }

    /**
     * 校验文件存储路径
     */
    private String getCheckCodePath() {
        return getPathManager().getCheckCodePath(mPluginName);
    }

    private String getPrivateDataPath() {
        return getPathManager().getPrivateDataPath(mPluginName);
    }

    private String getRemotePath() {
        // Returns "" when there is no PluginInfo; a present PluginInfo may still give null.
        return mPluginInfo == null ? "" : mPluginInfo.url;
    }

    private String getLocalPath() {
        return mPluginInfo == null ? "" : mPluginInfo.path;
    }

    private PathManager getPathManager() {
        // Looked up again on each call, keyed by the base application.
        return PathManager.getInstance(mBaseApplication);
    }

    public String getBaseVersion() {
        return mBaseVersion;
    }

    public Application getBaseApplication() {
        return mBaseApplication;
    }
}
