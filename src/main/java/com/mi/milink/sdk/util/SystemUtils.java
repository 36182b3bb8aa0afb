/*
 * Finds the process ID of a running process by exact process name, using the ActivityManager
 * obtained from Global. It returns the pid of the first match, or -1 when the manager or the
 * process list is unavailable, when no name matches, or when any exception is thrown.
 */
package com.mi.milink.sdk.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.mi.milink.sdk.base.Global;

import java.util.List;

public class SystemUtils {

    public static int getPidByProcessName(String serviceProcessName) {
        try {
            ActivityManager am = (ActivityManager) Global.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return -1;
            }
            List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            if (appProcesses != null) {
                for (RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.processName.equals(serviceProcessName)) {
                        return appProcess.pid;
                    }
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }
}
