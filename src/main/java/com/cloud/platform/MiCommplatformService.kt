/*
 * Handles each incoming intent on the service's worker thread: it logs whether it is running in
 * the main process or a child process, then reports user agreement to MiCommplatform.
 */
package com.cloud.platform

import android.app.IntentService
import android.content.Intent
import com.blankj.utilcode.util.ProcessUtils
import com.xiaomi.gamecenter.sdk.MiCommplatform
import unnamed.Logger

class MiCommplatformService : IntentService("MiCommplatform") {

    companion object {}

    override fun onHandleIntent(intent: Intent?) {
        if (ProcessUtils.isMainProcess()) {
            Logger.debug("当前是主进程")
        } else {
            Logger.debug("当前是子进程")
        }
        MiCommplatform.getInstance().onUserAgreed(this)
    }
}
