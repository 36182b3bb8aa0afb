/*
 * Reads connection state from the NetworkMonitor singleton on every access, with no stored copy,
 * and turns it into a 0/1/2 code and a OneTrack NetType. currentNetworkType drives netType,
 * signalType and the call-style wrappers, while isConnected() and isNetworkAvailable() return the
 * mobile check. The JvmName annotations keep wrappers such as isConnected() from sharing a JVM
 * name with the getter of the same-named property.
 */
package com.welbenia.common.network

import com.xiaomi.onetrack.OneTrack.NetType

class NetworkHelper {

    companion object {
        // Callers reach these values through an instance and as calls too.
        @JvmStatic
        @get:JvmName("instanceValue")
        val instance: Companion
            get() = this

        /**
         * Any connection, Wi-Fi or mobile.
         */
        @JvmName("isConnectedNow")
        fun isConnected(): Boolean = isMobileConnected

        @JvmName("isNetworkAvailableNow")
        fun isNetworkAvailable(): Boolean = isMobileConnected

        @JvmName("currentNetworkTypeNow")
        fun currentNetworkType(): Int = currentNetworkType

        /**
         * The 0/1/2 code of [currentNetworkType], reported as the signal type.
         */
        fun signalType(): Int = currentNetworkType

        fun getNetworkType(): NetType = netType

        /**
         * JvmField makes this one shared object a static field on NetworkHelper for Java callers.
         */
        @JvmField
        val networkStatus = NetworkStatus()

        /**
         * 0:未链接或其他
         * 1:移动网络
         * 2.wifi
         */
        val currentNetworkType: Int
            get() {
                // Any exception from the monitor is printed and falls through to 0, so a failure
                // reads as not connected.
                try {
                    // Wi-Fi is checked first, so when both checks hold the code is 2.
                    if (this.isWifiConnected) {
                        return 2
                    } else if (this.isMobileConnected) {
                        return 1
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return 0
            }

        //是否为移动网络
        val isMobileConnected: Boolean
            get() {
                return NetworkMonitor.getInstance()
                    .isConnectedType(NetworkMonitor.getInstance().getNetworkType())
            }

        //是否有网
        val isConnected: Boolean
            get() {
                return NetworkMonitor.getInstance()
                    .isMetered(NetworkMonitor.getInstance().getNetworkType())
            }

        //是否有wifi连接
        val isWifiConnected: Boolean
            get() {
                return NetworkMonitor.getInstance()
                    .isWifi(NetworkMonitor.getInstance().getNetworkType())
            }

        //获取网络类型
        val netType: NetType
            get() {
                // Example: code 1 falls to else and gives MOBILE_5G, as would any code besides 0
                // and 2.
                return when (this.currentNetworkType) {
                    0 -> {
                        NetType.NOT_CONNECTED
                    }

                    2 -> {
                        NetType.WIFI
                    }

                    else -> {
                        NetType.MOBILE_5G
                    }
                }
            }

    }

    /**
     * The connection state as the network monitor reads it when it tells its listeners.
     */
    class NetworkStatus {
        /**
         * Reads the companion's live value at each call; this object stores nothing.
         */
        fun isMobileConnected(): Boolean = isMobileConnected

        fun isWifiConnected(): Boolean = isWifiConnected
    }
}
