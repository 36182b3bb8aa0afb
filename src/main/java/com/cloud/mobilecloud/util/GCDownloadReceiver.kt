/*
 * Forwards download status broadcasts from another app to RxBus under gc_game_download_progress,
 * but only for the package that GameInfoManager reports as current. It registers through the
 * application instance, exported from TIRAMISU on.
 */
package com.cloud.mobilecloud.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import com.cloud.business.net.manager.GameInfoManager
import com.hwangjr.rxbus.RxBus
import unnamed.App
import unnamed.GameDownloadProgressEvent

class GCDownloadReceiver : BroadcastReceiver() {

    val actionName = "com.xiaomi.gamecenter.download.status.for_cloud"

    fun register() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            App.INSTANCE.registerReceiver(
                this,
                IntentFilter(actionName), Context.RECEIVER_EXPORTED
            )
        } else {
            App.INSTANCE.registerReceiver(
                this,
                IntentFilter(actionName)
            )
        }
    }

    fun unregister() {
        App.INSTANCE.unregisterReceiver(this)
    }

    /**
     * The context may be null; it is not used.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        intent.getStringExtra("gameId")
        val packageName = intent.getStringExtra("packageName")
        val status = intent.getStringExtra("status")
        // Progress defaults to 0.0 and is truncated on conversion, so 45.9 becomes 45.
        val progress = intent.getDoubleExtra("progress", 0.0)

        // Only forward progress for the game currently being played
        val currentPackageName = GameInfoManager.getInstance().getPackageName()
        // An empty or null current package name drops every broadcast. A null packageName in the
        // intent never matches a non-empty current name.
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName == packageName) {
            RxBus.get().post("gc_game_download_progress", GameDownloadProgressEvent(progress.toInt(), packageName, status))
        }

    }
}
