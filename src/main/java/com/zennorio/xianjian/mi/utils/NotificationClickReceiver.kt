/*
 * When the ongoing notification is tapped, opens GameContainerActivity from whichever activity is
 * on top; with no activity on top, the tap does nothing.
 */
package com.zennorio.xianjian.mi.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zennorio.xianjian.mi.game.GameContainerActivity
import com.blankj.utilcode.util.ActivityUtils

class NotificationClickReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            GameContainerActivity.start(activity)
        }
    }
}
