/*
 * Starts the app's platform SDKs: the upgrade tool, the game center consent call, the Mimo SDK and
 * the log SDK. initAll runs them in a fixed order: upgrade first, then consent only in the main
 * process, then Mimo. initLogSDK is called separately and runs at most once per process through a
 * companion flag.
 */
package com.cloud.viewmodel.platform

import android.app.Application
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.AppUtils
import com.cloud.viewmodel.mobile.R
import unnamed.BaseApplication
import com.miui.zeus.mimo.sdk.MimoSdk
import com.xiaomi.gamecenter.sdk.MiCommplatform
import com.xiaomi.milogsdk.MiLogUploader
import com.xiaomi.milogsdk.log.Log
import unnamed.AppConfig
import com.blankj.utilcode.util.ProcessUtils
import unnamed.Logger
import unnamed.UpgradeTool

/**
 * @Description 初始化
 */
class PlatformAppInitManager {
    companion object {
        private var initialized = false

        fun initLogSDK(context: Application) {
            if (!initialized) {
                // The flag is set before the coroutine starts, so a second call returns at once
                // even while the first init is still running.
                initialized = true
                // 在协程中初始化日志 SDK
                MainScope().launch(Dispatchers.IO) {
                    // MiLogUploader.init runs before Log.init in the same coroutine on an IO
                    // thread, so the caller does not wait for either.
                    MiLogUploader.init(
                        context,
                        emptyList()
                    )
                    Log.init(context, null, "CloudRelease-", true)
                }

            }
        }

        fun initMimoSdk() {
            // Mimo starts only in debug builds or when the config enables it.
            if (AppConfig.DEBUG || AppConfig.isMimoEnabled()) {
                MimoSdk.init(BaseApplication.getInstance(),SdkInitCallback())
                MimoSdk.setDebugOn(false)
            }
        }

        fun initAll(context: Application) {
            initUpgradeSdk(context)
            if (ProcessUtils.isMainProcess()) {
                Logger.d("当前是主进程")
                MiCommplatform.getInstance().onUserAgreed(context)

            }
            initMimoSdk()
        }

        fun initUpgradeSdk(context: Context) {
            UpgradeTool.init(
                UpgradeTool.Builder()
                    .setAppName("云游戏")
                    .setDebug(false)
                    .setIconResId(R.mipmap.ic_launcher)
                    .setAppId("913")
                    .setContext(context as Application)
                    .setVersionCode(AppUtils.getAppVersionCode())
                    .setVersionName(AppUtils.getAppVersionName())
                    .setForceUpdate(false)
                    .setShowDialog(false)
                    .setUpgradeListener(UpgradeCallback())
                    .build()
            )

        }

    }
}
