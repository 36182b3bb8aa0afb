/*
 * Runs on a background thread while the main thread waits for it to finish. The network receiver
 * is registered only when privacy consent has been given. The self-update module is dismissed and
 * the realtime logger is initialized in every case, whether or not consent was given.
 */
package com.cloud.viewmodel.startup

import android.content.Context
import com.cloud.common.track.RTLoggerManager
import com.cloud.viewmodel.util.AppPrivacyManager
import com.welbenia.common.network.NetworkMonitor
import com.welbenia.common.service.AppModuleManager
import com.rousetime.android_startup.AndroidStartup
import unnamed.SdkLoggerInfo

class CommonStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true

    override fun create(context: Context): String {
        if (AppPrivacyManager.isPrivacyAllow()) {
            initNetwork(context)
        }
        val moduleService = AppModuleManager.getInstance().appSelfUpdate
        // The safe call skips the dismiss when no self-update module is registered.
        moduleService?.dismiss()
        //日志输出 统一在此处触发
        RTLoggerManager.getInstance().init(context, SdkLoggerInfo())
        return CommonStartup::class.java.name
    }
    companion object {
        fun initNetwork(context: Context) {
            NetworkMonitor.getInstance().registerReceiver()
        }
    }
}
