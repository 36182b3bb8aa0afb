package com.cloud.viewmodel.startup

import android.app.Application
import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import unnamed.RouterHelper

/**
 * Starts ARouter; PlatformStartup looks its initialisers up through router paths, so it runs
 * after this one.
 */
class ARouterStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true

    override fun create(context: Context): String {
        initialize(context)
        return ARouterStartup::class.java.simpleName
    }

    companion object {
        @JvmStatic
        fun initialize(context: Context) {
            RouterHelper.initRouter(context.applicationContext as Application)
        }
    }
}
