/*
 * An IntentService that, each time it is started, makes MilinkAccount reload its state from
 * storage and logs the instance before and after the reload.
 */
package com.cloud.mobilecloud.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.welbenia.common.manager.MilinkAccount
import unnamed.Logger

class SyncAccountService
    : IntentService("Sync Account") {

    companion object {
        fun startSyncService(context: Context) {
            try {
                // Start failures are caught and printed, so callers are not affected.
                context.startService(Intent(context, SyncAccountService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        Logger.info("主进程刷新前 milink实例: ${MilinkAccount.getInstance()}")
        MilinkAccount.getInstance().reloadFromStorage()
        Logger.info("主进程刷新后 milink实例: ${MilinkAccount.getInstance()}")
    }
}
