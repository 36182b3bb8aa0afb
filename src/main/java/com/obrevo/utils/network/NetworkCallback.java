/*
 * Follows network changes through a ConnectivityManager callback and reports the connection type
 * to a NetworkTypeUpdateListener. init must run first: it stores the listener, creates the inner
 * NetworkCallbackImpl and registers it, either for the system default network on API 24 and later
 * or for a request that covers Wi-Fi, cellular, Bluetooth, VPN and ethernet. The inner callback
 * shares the outer activityNetwork and listener fields. onAvailable and onCapabilitiesChanged
 * record the latest network, and capability changes map its transports to a NetworkTypeEnum.
 * onLost reports NOT_CONNECTED only for that recorded network. unUnit clears the listener and the
 * network, then unregisters the callback.
 */
package com.obrevo.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.obrevo.entities.NetworkTypeEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkCallback {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("NetworkCallback");

    public NetworkCallbackImpl mNetworkCallbackImpl;
    public ConnectivityManager mConnectivityManager;

    /**
     * Each call creates and registers a new callback object and replaces the stored one, and
     * unUnit unregisters only the one stored last.
     */
    public void init(Context context, NetworkTypeUpdateListener listener) {
        WLLog.d(TAG, "init");
        this.mNetworkTypeUpdateListener = listener;
        mNetworkCallbackImpl = new NetworkCallbackImpl();
        mConnectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The default-network callback follows only the network the system routes through
                // by default, so its events track switches of the default route.
                mConnectivityManager.registerDefaultNetworkCallback(mNetworkCallbackImpl);
            } else {
                // A request with several transport types matches a network that has any one of
                // them, so callbacks can arrive for several networks at once, including ones that
                // are not the default.
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                //监听Wi-Fi
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                //监听蜂窝网络
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                //监听蓝牙
                builder.addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH);
                //监听是否有VPN
                builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
                //监听以太网
                builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
                NetworkRequest request = builder.build();
                mConnectivityManager.registerNetworkCallback(request, mNetworkCallbackImpl);
            }
        } else {
            WLLog.e(TAG, "init:ConnectivityManager is null");
        }
    }

    public void unUnit(Context context) {
        // The listener is cleared before unregistering, so any event delivered in between reaches
        // updateNetworkType and is dropped.
        mNetworkTypeUpdateListener = null;
        activityNetwork = null;
        WLLog.d(TAG, "unUnit");
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When init never ran or unUnit already ran, mNetworkCallbackImpl is null and only the
        // error log happens.
        if (connectivityManager != null && mNetworkCallbackImpl != null) {
            connectivityManager.unregisterNetworkCallback(mNetworkCallbackImpl);
            mNetworkCallbackImpl = null;
        } else {
            WLLog.e(TAG, "init:ConnectivityManager is null");
        }
    }

    /**
     * Holds the network last seen by onAvailable or onCapabilitiesChanged; onLost compares against
     * it so that it ignores losses of other networks.
     */
    public Network activityNetwork;
    public NetworkTypeUpdateListener mNetworkTypeUpdateListener;


    public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        /**
         * Holds the type last delivered to the listener; it is null until the first report, so the
         * first type always passes the change check.
         */
        public NetworkTypeEnum networkTypeEnum;

        private NetworkCallbackImpl() {
        }

        private void updateNetworkType(NetworkTypeEnum networkTypeEnum, String reason) {
            // Equal types are not reported again: two capability changes on Wi-Fi report WIFI
            // once. The stored type changes only after a delivery, so a report dropped for lack of
            // a listener is not remembered.
            if (this.networkTypeEnum != networkTypeEnum) {
                if (mNetworkTypeUpdateListener != null) {
                    mNetworkTypeUpdateListener.onUpdate(networkTypeEnum, reason);
                    this.networkTypeEnum = networkTypeEnum;
                }
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onAvailable(@NonNull Network network) {
            WLLog.d(TAG, "onAvailable" + network);
            super.onAvailable(network);
            // The network is only recorded here; the type is reported from onCapabilitiesChanged.
            activityNetwork = network;
            ConnectivityManager connectivityManager = mConnectivityManager;
        }

        /**
         * 网络能力发生改变时回调
         *
         * @param network              网络
         * @param networkCapabilities 网络变化类
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onCapabilitiesChanged(@NonNull Network network,
                                          @NonNull NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);

            // The network is recorded before the internet check, so a network without internet
            // still becomes the one onLost watches.
            activityNetwork = network;
            boolean hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

            boolean hasValidatedCapability = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasValidatedCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
            WLLog.d(TAG, "[" + network + "]onCapabilitiesChanged hasInternet->" + hasInternet + " hasValidatedCapability->" + hasValidatedCapability);

            // Networks with neither capability are skipped; before API 23 the validated flag stays
            // false, so only INTERNET counts there.
            if (!hasInternet && !hasValidatedCapability) {
                return;
            }

            String reason = "[" + network + "]onCapabilitiesChanged";

            // The precedence matches NetStateBroadcast: Wi-Fi, then cellular, then ethernet, and
            // anything else reports CONNECTED.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                updateNetworkType(NetworkTypeEnum.WIFI, reason);

            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                updateNetworkType(NetworkTypeEnum.MOBILE, reason);
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                updateNetworkType(NetworkTypeEnum.ETHERNET, reason);
            } else {
                updateNetworkType(NetworkTypeEnum.CONNECTED, reason);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            WLLog.d(TAG, "onLost" + network + " activityNetwork:" + activityNetwork);
            // With the multi-transport request, losing cellular while Wi-Fi was recorded last
            // reports nothing.
            if (activityNetwork == null || !network.equals(activityNetwork)) {
                return;
            }

            String reason = "[" + network + "]onLost";
            // activityNetwork is not cleared here, and NOT_CONNECTED reaches the listener only if
            // the type reported before it was different.
            updateNetworkType(NetworkTypeEnum.NOT_CONNECTED, reason);

        }

    }

}
