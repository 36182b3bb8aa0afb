package com.welbenia.common.service

import unnamed.AppNameProvider
import unnamed.DialogController

class AppModuleManager {
    private var channelReader: AppNameProvider? = null

    var appSelfUpdate: DialogController? = null
        private set

    val getChannelReader: AppNameProvider? get() = channelReader

    /**
     * Both fields stay null until this runs; appSelfUpdate can only be set here.
     */
    fun setDependencies(channelReader: AppNameProvider, appSelfUpdate: DialogController) {
        this.channelReader = channelReader
        this.appSelfUpdate = appSelfUpdate
    }

    companion object {
        @get:JvmName("instance") val instance: AppModuleManager get() = INSTANCE
        @JvmStatic fun getInstance(): AppModuleManager = INSTANCE
        val INSTANCE: AppModuleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppModuleManager() }
    }

}
