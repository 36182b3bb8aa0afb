/*
 * Process-wide tracker of whether the device has a network, created lazily through a holder class.
 * init seeds the cached state from ConnectivityManager. It then wires a NetworkChangeNotifier
 * bound to this instance into a NetworkCallback, falling back to a CONNECTIVITY_ACTION broadcast
 * receiver only if that setup throws. unInit tears down whichever mechanism init used, which it
 * learns from forceUseNetStateBroadcast. Readers query the cached type through isNetworkConnected
 * or getActivityNetworkType.
 */
package com.obrevo.utils.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.Keep;

import com.obrevo.entities.NetworkTypeEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkChangeNotifier;

@Keep
public class NetworkFactory {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("NetworkFactory");

    private Context mContext;

    /**
     * Cached state, public so other code can write it. It starts as CONNECTED, so readers see a
     * network until init or a change says otherwise.
     */
    public NetworkTypeEnum mActivityNetworkType = NetworkTypeEnum.CONNECTED;

    public List<NetworkChangeCallback> mNetworkChangeCallbackList = new ArrayList<>();
    private boolean isInit = false;

    private NetworkCallback mNetworkCallback;

    private NetStateBroadcast mNetStateBroadcast;

    private boolean forceUseNetStateBroadcast = false;

    private NetworkFactory() {
    }

    /**
     * The JVM initializes this nested class on the first getInstance call, so exactly one instance
     * is built without explicit locking.
     */
    private static class NetworkHolder {
        public static NetworkFactory networkFactory = new NetworkFactory();
    }

    public static NetworkFactory getInstance() {
        return NetworkHolder.networkFactory;
    }

    public void init(Context context) {
        if (context == null) {
            WLLog.e(TAG, "init: context is null");
            return;
        }
        // A second init is ignored until unInit resets the flag, so repeated calls do not register
        // duplicate listeners.
        if (isInit) {
            WLLog.w(TAG, "already has init!!!!");
            return;
        }
        WLLog.d(TAG, "start init");
        isInit = true;
        mContext = context;

        //初始化默认一个有网的状态，然后不保证监听变化回调时机前提前获取一次，看看网络是否真的连通
        mActivityNetworkType = NetworkTypeEnum.CONNECTED;
        // If the service is unavailable the CONNECTED default stays. A missing active network, or
        // one that is not connected, yields NOT_CONNECTED.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                mActivityNetworkType = NetworkTypeEnum.NOT_CONNECTED;
            } else {
                mActivityNetworkType = NetworkTypeEnum.CONNECTED;
            }
        }
        WLLog.d(TAG, "init mActivityNetworkType：" + mActivityNetworkType);
        NetworkTypeUpdateListener networkStateChangeListener = new NetworkChangeNotifier(this);


        // useNetworkCallback() always returns true. The broadcast receiver is only used when
        // NetworkCallback.init throws.
        if (useNetworkCallback()) {
            // On failure the flag switches to the broadcast path, so unInit later unregisters the
            // receiver instead of the callback.
            try {
                mNetworkCallback = new NetworkCallback();
                mNetworkCallback.init(context, networkStateChangeListener);
                forceUseNetStateBroadcast = false;
            } catch (Exception e) {
                e.printStackTrace();
                forceUseNetStateBroadcast = true;
                initNetStateBroadcast(context, networkStateChangeListener);
            }
        }else{
            initNetStateBroadcast(context, networkStateChangeListener);
        }
    }

    private boolean useNetworkCallback() {
        return true;
    }

    private void initNetStateBroadcast(Context context, NetworkTypeUpdateListener listener) {
        this.mNetStateBroadcast = new NetStateBroadcast(listener);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // API 33 and later use the registerReceiver overload that takes a flags argument.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this.mNetStateBroadcast, filter, 2);
        }
        else {
            context.registerReceiver(this.mNetStateBroadcast, filter);
        }
    }

    public void unInit(Context context) {
        String TAG = NetworkFactory.TAG;
        if (context == null) {
            WLLog.e(TAG, "unInit: context is null");
            return;
        }
        if (!isInit) {
            WLLog.w(TAG, "already has unInit!!!!");
            return;
        }
        WLLog.d(TAG, "start unInit");
        isInit = false;

        // Chooses the teardown that matches what init set up. The objects are kept, and a later
        // init creates new ones.
        if (useNetworkCallback() && !forceUseNetStateBroadcast) {
            if (mNetworkCallback != null) {
                mNetworkCallback.unUnit(context);
            }
        } else {
            if (this.mNetStateBroadcast != null) {
                context.unregisterReceiver(this.mNetStateBroadcast);
            }
        }

    }

    /**
     * Any type other than NOT_CONNECTED counts as connected, including the initial CONNECTED
     * default.
     */
    public boolean isNetworkConnected() {
        return mActivityNetworkType != NetworkTypeEnum.NOT_CONNECTED;
    }

    /**
     * Null is rejected. The same callback added twice is stored twice, and
     * removeNetworkChangeCallback then removes only one copy.
     */
    public void addNetworkChangeCallback(NetworkChangeCallback networkChangeCallback) {
        if (networkChangeCallback == null) {
            WLLog.w(TAG, "addNetworkChangeCallback: networkChangeCallback is null");
            return;
        }
        mNetworkChangeCallbackList.add(networkChangeCallback);
    }

    public void removeNetworkChangeCallback(NetworkChangeCallback networkChangeCallback) {
        boolean remove = mNetworkChangeCallbackList.remove(networkChangeCallback);
        WLLog.debug_d(TAG, "remove:" + remove);
    }

    public NetworkTypeEnum getActivityNetworkType() {
        return mActivityNetworkType;
    }
}
