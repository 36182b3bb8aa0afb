package com.xiaomi.httpdns.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.net.Inet4Address;
import java.net.Inet6Address;

/**
 * Follows the device's active network. Cached answers are kept per network under
 * {@link #currentNetwork}; {@link #netType} and {@link #networkStatus} name the same network for
 * results and reports, {@link #currentNetInfo} describes it in full.
 */
public class NetworkStateManager {

    public static final String NET_NONE = "NONE";

    /** dns type 1: IPv4 (A records); 2: IPv6 only (AAAA records). */
    public static final int DNS_TYPE_IPV4 = 1;
    public static final int DNS_TYPE_IPV6 = 2;

    public volatile String netType = NET_NONE;
    public volatile String currentNetwork = NET_NONE;
    public volatile String networkStatus = NET_NONE;
    public volatile String currentNetInfo = "";
    public volatile int dnsType = DNS_TYPE_IPV4;

    public ConnectivityManager connectivityManager;

    public static final class Holder {
        public static final NetworkStateManager instance = new NetworkStateManager();
    }

    public void init(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        updateNetworkState();
                    }

                    @Override
                    public void onLost(Network network) {
                        updateNetworkState();
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                        updateNetworkState();
                    }
                });
            } catch (RuntimeException e) {
                e.getMessage();
            }
        }
        updateNetworkState();
    }

    public void refreshNetType() {
        updateNetworkState();
    }

    public int getDnsType() {
        return dnsType;
    }

    public synchronized void updateNetworkState() {
        String type = NET_NONE;
        String info = "";
        int dns = DNS_TYPE_IPV4;
        ConnectivityManager cm = connectivityManager;
        if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
                if (caps != null) {
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        type = "WIFI";
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        type = "MOBILE";
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        type = "ETHERNET";
                    } else {
                        type = "OTHER";
                    }
                    info = caps.toString();
                }
                LinkProperties link = network == null ? null : cm.getLinkProperties(network);
                if (link != null) {
                    boolean v4 = false, v6 = false;
                    for (LinkAddress address : link.getLinkAddresses()) {
                        if (address.getAddress() instanceof Inet4Address) {
                            v4 = true;
                        } else if (address.getAddress() instanceof Inet6Address
                                && !address.getAddress().isLinkLocalAddress()) {
                            v6 = true;
                        }
                    }
                    if (v6 && !v4) {
                        dns = DNS_TYPE_IPV6;
                    }
                }
            } catch (RuntimeException e) {
                e.getMessage();
            }
        }
        netType = type;
        currentNetwork = type;
        networkStatus = type;
        currentNetInfo = info;
        dnsType = dns;
    }
}
