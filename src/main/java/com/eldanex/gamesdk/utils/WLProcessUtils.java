/*
 * Determines which process the code runs in and compares it with process names from the host app
 * info or the dynamic process registry. The name is looked up through Application.getProcessName
 * on API 28 and above, or else by reflecting on ActivityThread. A non-empty result is cached in a
 * static field. The class also stops a service through an explicit intent and tells whether a
 * component runs in its application's default process.
 */
package com.eldanex.gamesdk.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldanex.storage.WLStorageFactory;

import eb.DynamicProcessRegistry;

import java.lang.reflect.Method;
import java.util.List;

public class WLProcessUtils {

    /**
     * Stays null or empty until a lookup succeeds, so a failed lookup is retried on the next call.
     */
    public static String currentProcessName;

    @Nullable
    public static String getCurrentProcessName(@NonNull Context context) {
        // Returns the cache when it is set. Otherwise it tries the Application API, then
        // reflection, and returns null if both fail.
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }
        //1)通过Application的API获取当前进程名
        currentProcessName = getCurrentProcessNameByApplication();
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }
        //2)通过反射ActivityThread获取当前进程名
        currentProcessName = getCurrentProcessNameByActivityThread();
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }
        return currentProcessName;
    }

    //第二种方式：通过反射ActivityThread获取当前进程名
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi")
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            // The method is static, so it is invoked with a null receiver and no arguments.
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    //第一种方式：通过Application的API获取当前进程名
    public static String getCurrentProcessNameByApplication() {
        // Application.getProcessName exists only from API 28 (P). Older versions get null here, so
        // the caller falls back to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }


    @Deprecated
    public static boolean isMainProcess(Application application) {
        return TextUtils.equals(getCurrentProcessName(application),
                WLStorageFactory.getInstance().getStorageHostAppInfo(application).getAppMainProcessName());
    }

    //插件自定义主进程，以第一个为主进程
    public static boolean isDynamicMainProcess(Application application){
        boolean isDynamicMainProcess = false;
        try {
            List<String> processNames = DynamicProcessRegistry.get().getProcessList();
            if (processNames != null && processNames.size() > 0) {
                String currentProcessName = getCurrentProcessName(application);
                // The registry's first entry counts as the plugin main process. A null or empty
                // list, an unknown current name or any exception gives false.
                String dynamicMainProcess = processNames.get(0);
                isDynamicMainProcess = currentProcessName != null && currentProcessName.equals(dynamicMainProcess);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDynamicMainProcess;
    }

    public static boolean isDynamicProcess(Application application) {
        boolean result = false;
        try {
            List<String> plugProcesses = DynamicProcessRegistry.get().getProcessList();
            if (plugProcesses != null) {
                String currentProcessName = getCurrentProcessName(application);
                // Stops at the first registered plugin process whose name equals the current one;
                // an unresolved current name never matches.
                for (String process : plugProcesses) {
                    if (currentProcessName != null && currentProcessName.equals(process)) {
                        result = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void stopService(Context context, ComponentName componentName, String hostAppPackage) {
        Intent iService = new Intent();
        iService.setComponent(componentName);
        // Setting both the component and the package makes the stop request an explicit intent.
        iService.setPackage(hostAppPackage);
        context.stopService(iService);
    }

    public static boolean isRunInMainProcess(ComponentInfo componentInfo){
        // An empty processName means the component runs in its application's default process, so
        // that case counts as the main process too.
        return TextUtils.isEmpty(componentInfo.processName) || componentInfo.processName.equals(componentInfo.applicationInfo.processName);
    }
}
