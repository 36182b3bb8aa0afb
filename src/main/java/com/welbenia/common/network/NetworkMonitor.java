/*
 * Tracks connectivity for the main process through one shared receiver registered for the
 * connectivity broadcast. registerReceiver, called lazily from getNetworkType, registers once and
 * schedules delayedUpdateTask. Each broadcast reschedules that task, which refreshes the type on a
 * worker thread and then notifies every registered listener with a code taken from NetworkHelper's
 * status. getNetworkType uses 1 for no network, 2 for unmetered and 3 for metered, and the is*
 * helpers read those codes.
 */
package com.welbenia.common.network;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.App;
import unnamed.MainThreadHandler;

public class NetworkMonitor extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetworkTypeChanged(int networkType);
    }

    public static final NetworkMonitor instance = new NetworkMonitor();
    public volatile boolean registered = false;

    /**
     * Starts at 1, meaning no network, and is refreshed only by getNetworkType calls made off the
     * main thread.
     */
    public volatile int networkType = 1;


    /**
     * Copy-on-write so listeners can be added or removed, even from inside a callback, while
     * delayedUpdateTask iterates; adding the same listener twice keeps one entry.
     */
    public static final Set<NetworkChangeListener> listeners =
            new CopyOnWriteArraySet<>();

    public static NetworkMonitor getInstance() {
        return instance;
    }

    /**
     * 注册一个网络状态变更监听器。
     */
    public static void addListener(@NonNull NetworkChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * 取消注册一个网络状态变更监听器。
     */
    public static void removeListener(@NonNull NetworkChangeListener listener) {
        listeners.remove(listener);
    }


    public NetworkMonitor() {
    }

    public int getNetworkType() {
        registerReceiver();
        // Off the main thread the type is recomputed from the active network; on it the last
        // computed value is returned unchanged.
        if (!MainThreadHandler.isMainThread()) {
            // 子线程查询网络类型
            ConnectivityManager cm = (ConnectivityManager) App.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm ==null){
                return 1;
            }
            try {
                NetworkInfo info = cm.getActiveNetworkInfo();
                 // No active network, or one that is neither connected nor connecting, stores and
                 // returns 1; if the lookup throws, execution still goes on to the metered check.
                 if (!(info != null && info.isConnectedOrConnecting())) {
                     return networkType = 1;
                }
            } catch (Exception e){
            e.printStackTrace();
        }

        // A connected network is classed by meteredness alone: metered gives 3, unmetered gives 2.
        if (cm.isActiveNetworkMetered()){
            networkType = 3;
        } else{
            networkType = 2;
        }
        }
        return networkType;
    }

    public final String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager machManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process's name by matching its pid in the running-process list; the result is
        // null when the list is null or holds no match.
        List<ActivityManager.RunningAppProcessInfo> procList = machManager.getRunningAppProcesses();
        if (procList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : procList) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    public boolean isConnectedType(int type) {
        return type == 2 || type == 3;
    }

    public boolean isMetered(int type) {
        return type == 3;
    }

    public boolean isWifi(int type) {
        return type == 2;
    }

    public final boolean isMainProcess() {
        return TextUtils.equals(App.INSTANCE.getPackageName(), getCurrentProcessName(App.INSTANCE));
    }

    public void registerReceiver() {
        if (!registered) {
            // Double-checked on the volatile flag so concurrent callers register the receiver only
            // once.
            synchronized (NetworkMonitor.this) {
                if (!registered) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From Android 13 the receiver is registered as not exported, so other
                        // apps cannot send it broadcasts.
                        App.INSTANCE.registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        App.INSTANCE.registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    }

                    registered = true;

                    MainThreadHandler.remove(delayedUpdateTask);
                    // Schedules a first update one second after registration, so listeners get a
                    // value without waiting for a broadcast.
                    MainThreadHandler.postDelayed(delayedUpdateTask, 1000L);
                }
            }
        }
    }

    public final Runnable delayedUpdateTask = new Runnable() {
        @Override
        public void run() {
            // The task runs on the main thread, where getNetworkType only reads the cached type,
            // so the type is queried off the main thread first.
            Thread query = new Thread(NetworkMonitor.this::getNetworkType);
            query.start();
            try {
                // Waiting for the worker means the cached type is updated before the listeners are
                // called.
                query.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // For example, mobile and Wi-Fi both reported connected give 2, mobile alone gives 1,
            // and no mobile connection gives 0 whatever the Wi-Fi flag says.
            NetworkHelper.NetworkStatus status = NetworkHelper.networkStatus;
            // 将NetworkStatus中的各项状态转换为一个统一的int类型网络状态码
            int networkType = status.isMobileConnected()
                    ? (status.isWifiConnected() ? 2 : 1)
                    : 0;
            // 遍历并回调所有注册的监听器
            for (NetworkChangeListener listener : listeners) {
                listener.onNetworkTypeChanged(networkType);
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
            return;
        }
        // Broadcasts received in any other process of the app are ignored, so only the main
        // process notifies listeners.
        if (!isMainProcess()) {
            return;
        }

        // The extra is true only when no network exists; a missing extra counts as connected and
        // gets the two-second delay.
        boolean hasConnection = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

        // 移除上一个待执行的任务，防止因短时间内网络状态抖动而多次触发监听器
        MainThreadHandler.remove(delayedUpdateTask);
        // 如果当前已无网络，立即通知；如果有网络，延迟2秒后再获取详情并通知
        MainThreadHandler.postDelayed(delayedUpdateTask, hasConnection ? 2000L : 0L);
    }
}
