/*
 * Listens for the system broadcast sent when system dialogs close. When the reason is home key,
 * recent apps, lock, assist or full-screen gesture, it posts a HomeKeyEvent on RxBus under the tag
 * "game_home_key". Events arrive only between a call to register and the matching call to
 * unregister on the same instance.
 */
package com.zennorio.xianjian.mi.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.zennorio.xianjian.mi.bean.event.HomeKeyEvent;
import com.hwangjr.rxbus.RxBus;

public class HomeWatcherReceiver extends BroadcastReceiver {

    public static final String TAG = "HomeReceiver";
    /**
     * Key of the string extra naming why the dialogs were closed; the REASON_ constants below are
     * the values compared against it.
     */
    public static final String EXTRA_REASON = "reason";
    public static final String REASON_RECENT_APPS = "recentapps";
    public static final String REASON_HOME_KEY = "homekey";
    public static final String REASON_LOCK = "lock";
    public static final String REASON_ASSIST = "assist";
    public static final String REASON_FS_GESTURE = "fs_gesture";

    /**
     * Registers this instance dynamically for ACTION_CLOSE_SYSTEM_DIALOGS only, so no other action
     * reaches onReceive through this registration.
     */
    public void register(Context context) {
        Log.i(TAG, "registerHomeKeyReceiver");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(this, filter);
    }

    /**
     * Android throws IllegalArgumentException if this instance is not currently registered, so
     * each call must follow a register.
     */
    public void unregister(Context context) {
        Log.i(TAG, "unregisterHomeKeyReceiver");
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "onReceive: action: " + action);
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // android.intent.action.CLOSE_SYSTEM_DIALOGS
            String reason = intent.getStringExtra(EXTRA_REASON);
            // A missing or empty reason is ignored, as is any reason other than the five
            // constants; every matched branch posts the same event, so subscribers cannot tell
            // which reason fired.
            if (!TextUtils.isEmpty(reason)) {
                Log.i(TAG, "reason: " + reason);

                if (REASON_HOME_KEY.equals(reason)) {
                    //短按Home键
                    RxBus.get().post("game_home_key", new HomeKeyEvent());
                } else if (REASON_RECENT_APPS.equals(reason)) {
                    //最近任务
                    RxBus.get().post("game_home_key", new HomeKeyEvent());
                } else if (REASON_LOCK.equals(reason)) {
                    //锁屏
                    RxBus.get().post("game_home_key", new HomeKeyEvent());
                } else if (REASON_ASSIST.equals(reason)) {
                    //ASSIST
                    RxBus.get().post("game_home_key", new HomeKeyEvent());
                } else if (REASON_FS_GESTURE.equals(reason)) {
                    //FS_GESTURE
                    RxBus.get().post("game_home_key", new HomeKeyEvent());
                }
            }
        }
    }
}
