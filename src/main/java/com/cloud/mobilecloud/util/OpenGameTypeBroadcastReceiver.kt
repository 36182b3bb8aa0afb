/*
 * Listens for the game center's start-cloud-game result broadcast and falls back to the in-app
 * cloud launch when that broadcast reports failure. register and unregister must be called on the
 * same instance. On API 33 and above, the receiver is registered as exported so that broadcasts
 * from the other app can reach it.
 */
package com.cloud.mobilecloud.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import unnamed.App
import unnamed.ZennoRioLogger

class OpenGameTypeBroadcastReceiver : BroadcastReceiver() {
    @JvmField
    val RESULT_ACTION = "com.xiaomi.gamecenter.START_CLOUD_GAME_RESULT"

    fun register() {
        val filter = IntentFilter(RESULT_ACTION)
        if (Build.VERSION.SDK_INT >= 33) {
            App.INSTANCE.registerReceiver(this, filter, Context.RECEIVER_EXPORTED)
        } else {
            App.INSTANCE.registerReceiver(this, filter)
        }
    }

    fun unregister() {
        App.INSTANCE.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ZennoRioLogger
            .debug("OpenGameTypeBroadcastReceiver " + intent?.action)
        if (intent?.action == RESULT_ACTION) {
            val resultCode = intent.extras?.getInt("result_code") ?: -1
            ZennoRioLogger
                .debug("OpenGameTypeBroadcastReceiver result_code  $resultCode")
            // Null extras give -1 and so trigger the fallback, but extras without result_code give
            // 0 and count as success; an empty pendingGameId, set on the in-app path, suppresses
            // the fallback.
            if (resultCode != 0 && pendingGameId.isNotEmpty()) {
                openZennoRio(pendingGameId)
            }
        }
    }
}
