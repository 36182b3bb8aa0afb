/*
 * Holds one shared pair of a name provider and a dialog controller that init fills; before init
 * both read as null, and a later init replaces both.
 */
package com.welbenia.common.service

import unnamed.AppNameProvider
import unnamed.DialogController

class AppModuleManager {
    /**
     * Only init writes it; callers read it as channelInjection.
     */
    private var channelReader: AppNameProvider? = null

    var appSelfUpdate: DialogController? = null
        private set

    val channelInjection: AppNameProvider? get() = channelReader

    fun init(channelReader: AppNameProvider, appSelfUpdate: DialogController) {
        this.channelReader = channelReader
        this.appSelfUpdate = appSelfUpdate
    }

    companion object {
        val INSTANCE: AppModuleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppModuleManager() }

        // Callers reach the one instance under these names too.
        @get:JvmName("instanceValue")
        val instance: AppModuleManager
            get() = INSTANCE

        @JvmStatic
        fun getInstance(): AppModuleManager = INSTANCE
    }

}
