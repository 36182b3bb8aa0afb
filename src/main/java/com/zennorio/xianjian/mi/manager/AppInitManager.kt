/*
 * Runs the app's one-time SDK startup. initSDK starts log setup in the background, loads AppConfig
 * on the IO dispatcher, and then calls start on the caller's dispatcher. start then runs, in
 * order, the startup tasks, the upgrade checker setup, the game center agreement, the optional
 * Mimo SDK, the trackers and the network receiver. Only the log setup and StartupTasks are guarded
 * by companion flags, so a second initSDK call repeats every other step. Upgrade check results
 * return through UpgradeCallback, which posts ShowUpgradeEvent on the default EventBus.
 */
package com.zennorio.xianjian.mi.manager

import org.greenrobot.eventbus.EventBus
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.ShowUpgradeEvent
import com.zennorio.xianjian.mi.report.AppMonitorControlTrack
import unnamed.AppConfig
import unnamed.Logger
import com.welbenia.common.network.NetworkMonitor
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseApplication
import com.welbenia.common.report.AppEventTrack
import com.miui.zeus.mimo.sdk.MimoSdk
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult
import com.xiaomi.gamecenter.sdk.MiCommplatform
import com.xiaomi.milogsdk.MiLogUploader
import com.xiaomi.milogsdk.log.Log
import config.ReportConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import startup.AppStartupInitializer
import upgrade.LocalCacheManager
import upgradecallback.UpgradeListener

/**
 * 应用初始化管理器
 */
class AppInitManager {

    companion object {

        /**
         * Set before StartupTasks.run is called, so if run throws, later calls still skip it and
         * never retry.
         */
        private var sdkInitialized = false
        /**
         * Set before the coroutine is launched, so a second call is skipped even while the first
         * log init is still running.
         */
        private var logInitialized = false

        /**
         * Order matters here. The log init is launched without waiting, and AppInfo is filled on
         * IO and awaited. Only then does start run, because initMimoSdk reads AppConfig.isDebug and
         * AppConfig.isMimoEnabled().
         */
        suspend fun initSDK(context: Application) {
            initLogSDK(context)
            withContext(Dispatchers.IO) {
                AppConfig.init(context)
            }
            // Runs only after AppConfig.init has returned, because withContext suspends until the
            // IO block finishes.
            start(context)
        }

        /**
         * 初始化日志SDK
         */
        private fun initLogSDK(context: Application) {
            if (!logInitialized) {
                logInitialized = true
                // A new MainScope is created on every first call and its Job is not kept, so
                // nothing in this class can cancel this launch.
                MainScope().launch(Dispatchers.IO) {
                    MiLogUploader.init(context, listOf())
                    // Runs after MiLogUploader.init within the same coroutine, so the two inits
                    // always happen in this order.
                    Log.init(context, null, "CloudRelease-", true)
                }
            }
        }

        private fun start(context: Application) {
            // Only this step and the log init are guarded against repeats.
            initGameSdk()
            initUpgrade(context)
            // 同步初始化小米游戏中心 SDK
            MiCommplatform.getInstance().onUserAgreed(context)

            // 初始化 Mimo SDK
            initMimoSdk()

            // 初始化埋点追踪系统
            initTrackers()
            //初始化网络监听器
            NetworkMonitor.getInstance().registerReceiver()

        }

        private fun initTrackers() {
            // 初始化应用事件追踪器
            Logger.debug("MilinkAccount.getInstance() : ${MilinkAccount.getInstance()}")
            // The user id is read and turned into a string once, here, so the tracker keeps
            // whatever id MilinkAccount holds at this moment.
            AppEventTrack.getInstance().init(
                appContext = BaseApplication.getInstance(),
                channelStr = "DEFAULT_CHANEL",
                userIdStr = MilinkAccount.getInstance().getUserId().toString()
            )
            AppEventTrack.getInstance().setPrivacyAccepted(true)

            AppStartupInitializer().init(BaseApplication.getInstance())

            ReportConfig.setDebug(false)

            // 初始化接口监控追踪器
            AppMonitorControlTrack.getInstance().initialize(
                context = BaseApplication.getInstance(),
                channelStr = "DEFAULT_CHANEL",
                userIdStr = ""
            )
            AppMonitorControlTrack.getInstance().setPrivacyPolicyAccepted(true)
        }

        private fun initMimoSdk() {
            // The SDK is initialized when either flag is true, for example in a debug build with
            // Mimo disabled, and its debug mode is then switched off in both cases.
            if (AppConfig.isDebug || AppConfig.isMimoEnabled()) {
                MimoSdk.init(BaseApplication.getInstance(), MimoInitCallback())
                MimoSdk.setDebugOn(false)
            }
        }


        /**
         * 初始化游戏SDK，避免重复初始化
         */
        private fun initGameSdk() {
            if (sdkInitialized) {
                return
            }

            sdkInitialized = true
            StartupTasks.run()
        }

        /**
         * 初始化更新SDK
         * @param context Android上下文对象
         */
        fun initUpgrade(context: Context) {
            // The context is cast to Application, so callers must pass the Application itself, or
            // the cast throws ClassCastException.
            LocalCacheManager.init(LocalCacheManager.Builder()
                .setAppName(context.getString(R.string.app_name)).setDebug(false)
                .setIconRes(R.mipmap.ic_launcher)
                .setAppId("YOUR_APP_ID")
                .setApplication(context as Application).setVersionName(AppUtils.getAppVersionName()).setVersionCode(AppUtils.getAppVersionCode())
                .setForceCheck(false)
                .setSilentDownload(false)
                .setCallback(UpgradeCallback())
                .build())
        }

        /**
         * onCheckResult ignores hasDownLoad and posts only when the result is non-null. onError
         * posts a null result with false and the message.
         */
        class UpgradeCallback : UpgradeListener {
            override fun onCheckResult(hasDownLoad: Boolean, result: UpdateResult?) {
                result?.let { EventBus.getDefault().post(ShowUpgradeEvent(it, true)) }
            }

            override fun onError(errorMessage: String?) {
                EventBus.getDefault().post(ShowUpgradeEvent(null, false, errorMessage))
            }

            override fun onClose() {
                // Closing the upgrade flow finishes every activity that ActivityUtils tracks.
                ActivityUtils.finishAllActivities()
            }
        }

        /**
         * Success and failure are both ignored, so a Mimo init failure has no effect on startup.
         */
        class MimoInitCallback : MimoSdk.InitCallback {
            override fun success() {
                // 初始化成功
            }

            override fun fail(code: Int, msg: String?) {
                // 初始化失败
            }
        }
    }
}
