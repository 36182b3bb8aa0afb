/*
 * Turns a "has_start_game" broadcast into a NeedRefreshGameRecordEvent posted on RxBus under the
 * same tag; other actions and a null intent are ignored.
 */
package com.cloud.mobilecloud.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.zennorio.xianjian.mi.bean.event.NeedRefreshGameRecordEvent
import com.hwangjr.rxbus.RxBus

class StartGameReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (TextUtils.equals(intent?.action, "has_start_game")) {
            RxBus.get().post("has_start_game", NeedRefreshGameRecordEvent())
        }

    }
}
