/*
 * Tracks connectivity for the app through one shared receiver instance and a static set of
 * listeners. getNetworkType registers the receiver on first use. It then either returns the cached
 * networkState or queries ConnectivityManager and stores whether the active network is metered.
 * Each connectivity broadcast received in the main process hands notifyTask to ConfigManager, with
 * no delay when connectivity is lost and two seconds otherwise. The task derives one state code
 * from NetworkHelper's status and passes it to every listener.
 */
package com.zennorio.xianjian.mi.utils.connectivity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.zennorio.xianjian.mi.MiApplication;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import helper.ConfigManager;

public class NetworkMonitor extends BroadcastReceiver {
    public static final String TAG = "NetworkMonitor";

    public static final long NETWORK_CHANGE_DELAY_MS = 2000L;

    /**
     * STATE_NONE is 0, reusing the listener's disconnected code, while STATE_OFFLINE is 1, so the
     * two never compare equal.
     */
    public static final int STATE_NONE = NetworkStateListener.STATE_DISCONNECTED;
    public static final int STATE_OFFLINE = 0x0001;
    public static final int STATE_UNMETERED = 2;
    public static final int STATE_METERED = 3;

    /**
     * CopyOnWriteArraySet lets listeners be added or removed while notifyTask iterates, because
     * iteration walks a snapshot; a listener added twice is stored once.
     */
    public static final Set<NetworkStateListener> listeners = new CopyOnWriteArraySet<>();
    public static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public volatile boolean registered;
    /**
     * Starts as STATE_OFFLINE and is written only when getNetworkType finds a connected or
     * connecting network.
     */
    public volatile int networkState = STATE_OFFLINE;

    public static Set<NetworkStateListener> getListeners() {
        return listeners;
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public static void addListener(NetworkStateListener listener) {
        getListeners().add(listener);
    }

    public static void removeListener(NetworkStateListener listener) {
        getListeners().remove(listener);
    }

    public static interface NetworkStateListener {
        public static final int STATE_DISCONNECTED = 0;
        public static final int STATE_MOBILE = 1;
        public static final int STATE_WIFI = 2;

        void onNetworkChanged(int state);
    }

    /**
     * With caching on, returns the last stored value. Without a connectivity service or an active
     * connected-or-connecting network, it returns STATE_OFFLINE but leaves networkState unchanged,
     * so a later cached read still reports the earlier metered or unmetered value.
     */
    public int getNetworkType() {
        ensureRegistered();
        if (ConfigManager.useCachedNetworkState()) {
            return networkState;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) MiApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return STATE_OFFLINE;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return STATE_OFFLINE;
        }
        if (connectivityManager.isActiveNetworkMetered()) {
            networkState = STATE_METERED;
        } else {
            networkState = STATE_UNMETERED;
        }
        return networkState;
    }

    /**
     * Only codes 2 and 3 count as connected; STATE_NONE (0) and STATE_OFFLINE (1) both give false.
     */
    public boolean isConnected(int state) {
        return state == STATE_UNMETERED || state == STATE_METERED;
    }

    public boolean isUnmetered(int state) {
        return state == STATE_UNMETERED;
    }

    public final Runnable notifyTask = new Runnable() {
        @Override
        public void run() {
            final NetworkHelper.NetworkStatus status = NetworkHelper.status;
            // Connected and unmetered gives STATE_UNMETERED (2), connected but metered gives
            // STATE_OFFLINE (1), and not connected gives STATE_NONE (0).
            int state = status.isConnected() ? (status.isUnmetered() ? STATE_UNMETERED : STATE_OFFLINE) : STATE_NONE;
            for (NetworkStateListener listener : getListeners()) {
                listener.onNetworkChanged(state);
            }
        }
    };

    /**
     * Matches this process's pid against the running app processes; returns null if that list is
     * null or no entry matches.
     */
    public final String getProcessName(Context context) {
        int myPid = android.os.Process.myPid();

        String processName = null;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pis = am.getRunningAppProcesses();

        if (pis == null) {
            return processName;
        }

        for (ActivityManager.RunningAppProcessInfo process : pis) {
            if (process.pid == myPid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * The main process is the one whose name equals the package name; a null process name gives
     * false.
     */
    public final boolean isMainProcess() {
        return TextUtils.equals(MiApplication.getInstance().getPackageName(), getProcessName(MiApplication.getInstance()));
    }

    /**
     * The unsynchronized read skips locking once registered, and the second check inside the lock
     * stops two threads from both registering; it always registers INSTANCE, not this.
     */
    public void ensureRegistered() {
        if (!registered) {
            synchronized (this) {
                if (!registered) {
                    MiApplication.getInstance().registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    registered = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
            return;
        }
        // Broadcasts seen in other processes are dropped, so listeners are notified only from the
        // main process.
        if (!isMainProcess()) {
            return;
        }
        boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        // The pending notifyTask is removed before it is posted again, so a run of broadcasts
        // within two seconds can end in a single notification.
        ConfigManager.removeCallbacks(notifyTask);
        ConfigManager.postDelayed(notifyTask, noConnectivity ? 0 : NETWORK_CHANGE_DELAY_MS);
    }
}
