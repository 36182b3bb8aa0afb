/*
 * Works out the device's current active connection each time a broadcast arrives and reports it to
 * a listener. onReceive ignores the intent and calls analysisNetworkInfo, which asks
 * ConnectivityManager for the active network and maps it to WIFI, MOBILE, ETHERNET, CONNECTED or
 * NOT_CONNECTED. updateNetworkType then passes that type to the listener given to the constructor.
 * Each broadcast produces one report, even when the type has not changed, and a null listener
 * means nothing is reported.
 */
package com.obrevo.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.obrevo.entities.NetworkTypeEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

/**
 * 网络监听广播
 */
public class NetStateBroadcast extends BroadcastReceiver {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("NetStateBroadcast");

    public NetworkTypeUpdateListener mNetworkTypeUpdateListener;

    public NetStateBroadcast(NetworkTypeUpdateListener networkTypeUpdateListener) {
        this.mNetworkTypeUpdateListener = networkTypeUpdateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No extras are read from the intent, so any broadcast this receiver gets leads to a full
        // re-check of the system state.
        analysisNetworkInfo(context);

    }

    private void analysisNetworkInfo(Context context) {
        // The default stays NOT_CONNECTED when the manager is null, there is no active network,
        // its capabilities are null, or (before API 23) the network is neither connected nor
        // connecting.
        NetworkTypeEnum networkTypeEnum = NetworkTypeEnum.NOT_CONNECTED;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // API 23 and later read transports from NetworkCapabilities; older versions fall back
            // to the NetworkInfo type constants.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    // The order of checks decides the result when a network reports several
                    // transports: a network with both Wi-Fi and cellular transport reports WIFI,
                    // and one with only VPN or Bluetooth falls through to CONNECTED.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkTypeEnum = NetworkTypeEnum.WIFI;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkTypeEnum = NetworkTypeEnum.MOBILE;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        networkTypeEnum = NetworkTypeEnum.ETHERNET;
                    } else {
                        networkTypeEnum = NetworkTypeEnum.CONNECTED;
                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // A network that is still connecting already counts, so a Wi-Fi link that is half
                // set up reports WIFI.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    int type = activeNetworkInfo.getType();
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        networkTypeEnum = NetworkTypeEnum.WIFI;
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        networkTypeEnum = NetworkTypeEnum.MOBILE;
                    } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                        networkTypeEnum = NetworkTypeEnum.ETHERNET;
                    } else {
                        networkTypeEnum = NetworkTypeEnum.CONNECTED;
                    }

                }
            }
        } else {
            WLLog.e(TAG, "ConnectivityManager is null");
        }
        // This call is reached on every path, including the null-manager case, so a set listener
        // gets exactly one call per broadcast.
        updateNetworkType(networkTypeEnum, "analysisNetworkInfo");
    }


    private void updateNetworkType(NetworkTypeEnum networkTypeEnum, String reason) {
        // There is no check against the previous type here, so repeated broadcasts repeat the same
        // value.
        if (mNetworkTypeUpdateListener != null) {
            mNetworkTypeUpdateListener.onUpdate(networkTypeEnum, reason);
        }
    }
}
