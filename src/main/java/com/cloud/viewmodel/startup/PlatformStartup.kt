/*
 * Initializes the log SDK and then the device-specific platform initializer, only after privacy
 * consent. It runs on a background thread that the main thread waits for. The initializer is
 * looked up through the router, using a TV path or a mobile path, which is why this startup
 * depends on ARouterStartup.
 */
package com.cloud.viewmodel.startup

import android.app.Application
import android.content.Context
import com.cloud.viewmodel.platform.PlatformAppInitManager
import com.cloud.viewmodel.util.AppPrivacyManager
import com.rousetime.android_startup.AndroidStartup
import unnamed.CloudEnvironment
import unnamed.ContextInitializer
import unnamed.RouterHelper

class PlatformStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true

    /**
     * The dependency is named by its fully qualified class name, so renaming or moving that class
     * breaks the ordering. The router must be set up before navigation() is called below.
     */
    override fun dependenciesByName(): List<String> {
        return listOf("com.cloud.viewmodel.startup.ARouterStartup")
    }

    override fun create(context: Context): String {
        if (AppPrivacyManager.isPrivacyAllow()) {
            initPlatform(context)
        }
        return PlatformStartup::class.java.simpleName
    }

    companion object {
        fun initPlatform(context: Context) {
            // The log SDK starts with the platform, so a pushed log-upload command finds it ready.
            PlatformAppInitManager.initLogSDK(context.applicationContext as Application)
            // This stays null when navigation returns null or an object that is not a
            // ContextInitializer. In that case attachContext is skipped without an error.
            var initializer: ContextInitializer? = null
            // Any device not flagged as TV takes the mobile path.
            if (CloudEnvironment.isTvDevice) {
                val any = RouterHelper.getInstance().build("/tvcommon/tvPlatformInitializer").navigation()
                if (any is ContextInitializer) {
                    initializer = any
                }
            } else {
                val any = RouterHelper.getInstance().build("/mobilecommon/mobilePlatformInitializer").navigation()
                if (any is ContextInitializer) {
                    initializer = any
                }
            }
            initializer?.attachContext(context)
        }
    }
}
