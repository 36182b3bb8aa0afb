/*
 * Handles a broadcast asking the log SDK to upload logs. It waits under MiLogUploader's lock for
 * init to set the application. If that never happens, it logs an error and stops. Otherwise it
 * passes the intent to UploadLogCommand to pack the log files.
 */
package com.xiaomi.milogsdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.xiaomi.milogsdk.a.UploadLogCommand
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock

class PushUploadLogReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "PushUploadLogReceiver"
        private const val UPLOAD_LOG_BY_SDK = "com.xiaomi.milogsdk.UPLOAD_LOG_BY_SDK"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return

        MiLogUploader.initLock.withLock {
            /**
             * 尚未初始化时，最多等待 7 秒
             */
            if (MiLogUploader.context == null) {
                // await releases initLock while waiting so init can take it, and returns on init's
                // signalAll or after 7 seconds.
                MiLogUploader.initLockCondition.await(7, TimeUnit.SECONDS)
            }
        }

        // Checked again because await can time out before init has run.
        if (MiLogUploader.context == null) {
            Log.e(
                TAG,
                "MiLogUploader is not inited!"
            )
            return
        }

        // Any other action is ignored.
        when (intent.action) {
            UPLOAD_LOG_BY_SDK -> {
                Log.i(
                    TAG,
                    "receive broadcast $intent"
                )
                UploadLogCommand(intent).packLogFiles()
            }
        }
    }
}
