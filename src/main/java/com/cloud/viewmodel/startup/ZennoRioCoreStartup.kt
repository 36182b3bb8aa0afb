/*
 * Starts the ZennoRio client after PlatformStartup, on a background thread that the main thread
 * does not wait for. The client itself is initialized on every launch. Its platform part is
 * initialized only when privacy consent has been given.
 */
package com.cloud.viewmodel.startup

import android.content.Context
import com.cloud.viewmodel.util.AppPrivacyManager
import com.rousetime.android_startup.AndroidStartup
import unnamed.App
import unnamed.ZennoRioClient

class ZennoRioCoreStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    override fun dependenciesByName(): List<String> {
        return listOf("com.cloud.viewmodel.startup.PlatformStartup")
    }

    override fun create(context: Context): String {
        // This call runs before the consent check, so it happens even without consent. It uses
        // App.INSTANCE rather than the context that was passed in.
        ZennoRioClient.init(App.INSTANCE)
        if (AppPrivacyManager.isPrivacyAllow()) {
            init(context)
        }
        return ZennoRioCoreStartup::class.java.simpleName
    }

    companion object {
        @JvmStatic
        fun init(context: Context) {
            ZennoRioClient.initPlatform(context)
        }
    }
}
