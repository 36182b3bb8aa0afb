/*
 * Finds the name of the current process and caches it in the static processName field.
 * getProcessName tries Application.getProcessName on API 28 and above, then the hidden
 * ActivityThread.currentProcessName through reflection, then a pid lookup in ActivityManager's
 * running processes, and stops at the first non-empty result. An empty string means not found, so
 * when all three fail nothing is cached and the next call tries again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 获取进程相关工具类
 */
public class ProcessUtils {

    /**
     * Empty until a lookup succeeds; because it is public and static, any assignment is seen by
     * later getProcessName calls.
     */
    public static String processName = "";

    /**
     * 获取当前进程名
     *
     * @return 进程名
     */
    public static String getProcessName(@NonNull Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // 1.通过Application的API获取
        processName = getProcessNameFromApplication();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // 2.通过反射ActivityThread获取
        processName = getProcessNameByReflection();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // 3.通过ActivityManager 获取
        processName = getProcessNameFromActivityManager(context);
        return processName;
    }

    /**
     * 用ActivityManager获取进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getProcessNameFromActivityManager(@NonNull Context context) {
        // Matches this process by pid; a null service or process list gives the empty string.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 反射ActivityThread获取进程名
     */
    @NonNull
    public static String getProcessNameByReflection() {
        String processName = "";
        try {
            @SuppressLint("PrivateApi")
            final Class<?> activityThread = Class.forName("android.app.ActivityThread");
            @SuppressLint("DiscouragedPrivateApi")
            final Method methodName = activityThread.getDeclaredMethod("currentProcessName");
            methodName.setAccessible(true);
            // The receiver is null because currentProcessName is static; any failure, including a
            // missing method, is caught and leaves the empty string.
            final Object invoke = methodName.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * Android P 提供了通过Application直接获取进程名的API
     *
     * @return 进程名
     */
    @NonNull
    public static String getProcessNameFromApplication() {
        String processName = "";
        // Below API 28 the method does not exist, so the empty string sends getProcessName on to
        // the next approach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        return processName;
    }
}
