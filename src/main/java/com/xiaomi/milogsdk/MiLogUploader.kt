/*
 * Holds the application that the log uploader works with and wakes threads waiting for it. init
 * stores the application and log paths under initLock, then signals initLockCondition. A non-null
 * context marks that init has run.
 */
package com.xiaomi.milogsdk

import android.app.Application
import android.util.Log
import com.xiaomi.milogsdk.b.EventTracker
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object MiLogUploader {
    val context: Application?
        get() = mContext

    val pkgName: String?
        get() = mContext?.packageName

    var additionalLogPaths: List<String>? = null

    val initLock = ReentrantLock()
    val initLockCondition: Condition = initLock.newCondition()
    private var mContext: Application? = null

    fun init(application: Application, logPathList: List<String>) {
        initLock.withLock {
            mContext = application
            additionalLogPaths = logPathList
            Log.d(
                "MiLogUploader",
                "MiLogUploader init."
            )
            initLockCondition.signalAll()
        }
        // Tracking runs after the lock is released.
        EventTracker.instance.track("init", null)
    }
}
