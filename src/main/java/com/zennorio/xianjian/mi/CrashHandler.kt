package com.zennorio.xianjian.mi

import com.blankj.utilcode.util.d
import unnamed.Logger

class CrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * Logs the throwable before d.a() runs, so it is recorded first.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        Logger.d(e)
        d.a()
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }
}
