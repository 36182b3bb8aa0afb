/*
 * Accepts broadcasts and does nothing with them; the public no-argument constructor lets the
 * system create it by its class.
 */
package com.valletro.upgrade.aphrodite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    public NotificationBroadcastReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
