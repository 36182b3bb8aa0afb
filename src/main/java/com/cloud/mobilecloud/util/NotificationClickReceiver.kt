/*
 * Reacts to any broadcast it receives by logging it and navigating to the game container activity;
 * the intent's action and extras are ignored.
 */
package com.cloud.mobilecloud.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cloud.router.mobile.AppNavigator
import unnamed.Logger

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.i("NotificationClickReceiver")
        AppNavigator.instance.navigateGameContainerActivity()
    }
}
