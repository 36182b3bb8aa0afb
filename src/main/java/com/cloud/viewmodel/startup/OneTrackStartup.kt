package com.cloud.viewmodel.startup

import android.content.Context
import com.cloud.business.net.manager.AppGlobal
import com.cloud.common.net.track.HttpApiMonitor
import com.cloud.common.track.AppEventTrack
import com.cloud.viewmodel.manager.OneTrackParamsManager
import com.cloud.viewmodel.util.AppPrivacyManager
import com.welbenia.common.manager.MilinkAccount
import com.rousetime.android_startup.AndroidStartup
import unnamed.AppConfig
import unnamed.CloudEnvironment

/**
 * Blocks the main thread until the tracker, the property provider and the API monitor are set up.
 */
class OneTrackStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true

    override fun create(context: Context): String {
        if (AppPrivacyManager.isPrivacyAllow()) {
            init(context)
        }
        return OneTrackStartup::class.java.simpleName
    }

    companion object {
        @JvmStatic
        fun init(context: Context) {
            // Debug mode is on only for the test channel.
            AppEventTrack.getInstance().init(context, testMode = CloudEnvironment.isTestChannel)
            // The property provider re-reads every value each time it is called. The monitor below
            // gets values fixed at this moment.
            OneTrackParamsManager.instance.registerTrackParams()
            // The uuid is turned into a string once here, so later account changes do not reach
            // the monitor.
            HttpApiMonitor.getInstance().init(
                context,
                "${MilinkAccount.getInstance().uuid}",
                AppConfig.versionCode,
                AppGlobal.getInstance().sceneType
            )
            // Runs last, after tracking and monitoring are initialised.
            AppConfig.afterTrackInit()
        }
    }
}
