package com.cloud.viewmodel.startup

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.rousetime.android_startup.AndroidStartup

/**
 * Sets up the router on the main thread. PlatformStartup looks its initialisers up through router
 * paths and so runs after this.
 */
class ARouterStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = false

    override fun create(context: Context): String {
        ARouter.init(context.applicationContext as Application)
        return ARouterStartup::class.java.simpleName
    }
}
