package com.zennorio.xianjian.mi

import com.blankj.utilcode.util.AppUtils
import unnamed.Logger

class CrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * Logs the throwable before AppUtils.exitApp() runs, so it is recorded first.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        Logger.d(e)
        AppUtils.exitApp()
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }
}
