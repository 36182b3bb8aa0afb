/*
 * Names a move between two integer network codes; resolveChange reads 0 as none, 1 as mobile and 2
 * as Wi-Fi.
 */
package com.zennorio.xianjian.mi.utils.connectivity

enum class NetworkChange {
    UNKNOWN,       // 未知状态
    NO_CHANGE,      // 无变化
    WIFI_2_MOBILE,  // Wi-Fi切换到移动网络
    WIFI_2_NONE,    // Wi-Fi切换到无网络
    MOBILE_2_WIFI,  // 移动网络切换到Wi-Fi
    MOBILE_2_NONE,  // 移动网络切换到无网络
    NONE_2_MOBILE,  // 无网络切换到移动网络
    NONE_2_WIFI;   // 无网络切换到Wi-Fi

    companion object {
        /**
         * Pairs outside the six listed transitions, such as (2, 2) or (3, 1), fall through to
         * NO_CHANGE; UNKNOWN is never returned here.
         */
        fun resolveChange(lastNetworkType: Int, curNetwork: Int): NetworkChange {
            return if (lastNetworkType == 2 && curNetwork == 1) WIFI_2_MOBILE
            else if (lastNetworkType == 2 && curNetwork == 0) WIFI_2_NONE
            else if (lastNetworkType == 1 && curNetwork == 2) MOBILE_2_WIFI
            else if (lastNetworkType == 1 && curNetwork == 0) MOBILE_2_NONE
            else if (lastNetworkType == 0 && curNetwork == 1) NONE_2_MOBILE
            else if (lastNetworkType == 0 && curNetwork == 2) NONE_2_WIFI
            else NO_CHANGE
        }
    }
}
