package com.cloud.viewmodel.startup

import android.content.Context
import com.cloud.viewmodel.util.AppPrivacyManager
import com.rousetime.android_startup.AndroidStartup

/**
 * The start-up slot of the SM SDK. The SDK itself is not part of this code base, so there is
 * nothing for [initialize] to start; the task only keeps its place in the start-up order.
 */
class SmSdkStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    override fun create(context: Context): String {
        if (AppPrivacyManager.isPrivacyAllow()) {
            initialize(context)
        }
        return SmSdkStartup::class.java.simpleName
    }

    companion object {
        fun initialize(context: Context) {
        }
    }
}
