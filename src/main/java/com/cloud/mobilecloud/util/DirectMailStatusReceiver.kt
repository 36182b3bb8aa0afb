/*
 * Receives a status broadcast from another app and reposts its status code and package name as a
 * PackageStatus on RxBus under game_download_status. It registers and unregisters itself through
 * the application instance, exported from TIRAMISU on so that outside broadcasts reach it.
 */
package com.cloud.mobilecloud.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.hwangjr.rxbus.RxBus
import unnamed.App
import unnamed.PackageStatus

class DirectMailStatusReceiver : BroadcastReceiver() {

    val actionName = "com.xiaomi.market.DIRECT_MAIL_STATUS"

    fun register() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            App.INSTANCE.registerReceiver(this,
                IntentFilter(actionName), Context.RECEIVER_EXPORTED)
        } else {
            App.INSTANCE.registerReceiver(this,
                IntentFilter(actionName))
        }
    }

    fun unregister() {
        // unregisterReceiver throws if this receiver is not currently registered.
        App.INSTANCE.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == actionName) {
            val bundle = intent.extras
            // A missing bundle or key gives status code 0.
            val statusCode = bundle?.getInt("statusCode") ?: 0
            val packageName = bundle?.getString("packageName")
            RxBus.get().post("game_download_status", PackageStatus(statusCode, packageName))
        }
    }
}
