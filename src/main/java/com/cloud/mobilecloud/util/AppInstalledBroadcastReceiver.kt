package com.cloud.mobilecloud.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.hwangjr.rxbus.RxBus
import unnamed.App
import unnamed.AppInstallFinishEvent
import unnamed.Logger

/**
 * Listens for packages being installed or updated while the game page is open and posts each one
 * as an AppInstallFinishEvent under "app_install_finish".
 */
class AppInstalledBroadcastReceiver : BroadcastReceiver() {

    private var registered = false

    fun register() {
        if (registered) {
            return
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addDataScheme("package")
        }
        App.INSTANCE.registerReceiver(this, filter)
        registered = true
    }

    fun unregister() {
        if (!registered) {
            return
        }
        try {
            App.INSTANCE.unregisterReceiver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        registered = false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: return
        // The package name is the scheme-specific part of package:<name>.
        val packageName = intent.data?.schemeSpecificPart
        Logger.log("app install: $action $packageName")
        RxBus.get().post("app_install_finish", AppInstallFinishEvent(packageName, action))
    }
}
