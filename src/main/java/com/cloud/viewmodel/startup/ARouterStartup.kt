package com.cloud.viewmodel.startup

import android.app.Application
import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import unnamed.RouterHelper

/**
 * Sets up the router on the main thread (RouterHelper registers the generated route tables first). PlatformStartup looks its initialisers up through router
 * paths and so runs after this.
 */
class ARouterStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = false

    override fun create(context: Context): String {
        RouterHelper.initRouter(context.applicationContext as Application)
        return ARouterStartup::class.java.simpleName
    }
}
