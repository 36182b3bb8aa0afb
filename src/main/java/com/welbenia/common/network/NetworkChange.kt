/*
 * Names the possible moves between Wi-Fi, mobile and no connection, plus unknown and unchanged.
 */
package com.welbenia.common.network

enum class NetworkChange {
    UNKNOWN,
    NO_CHANGE,
    WIFI_2_MOBILE,
    WIFI_2_NONE,
    MOBILE_2_WIFI,
    MOBILE_2_NONE,
    NONE_2_MOBILE,
    NONE_2_WIFI;

    companion object {
    }
}
