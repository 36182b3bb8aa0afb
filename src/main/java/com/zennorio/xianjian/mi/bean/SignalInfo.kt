/*
 * Maps an RSSI reading to a signal level from 0 to 4, with separate thresholds for network_type 1
 * and 2. Any other type gives 0.
 */
package com.zennorio.xianjian.mi.bean

data class SignalInfo(
    val rssi: Int,
    private val network_type: Int
) {
    // network_type: 1 = mobile, 2 = Wi-Fi
    fun getLevel(): Int {
        return when (network_type) {
            1 -> calculateMobileSignalLevel(rssi)
            2 -> calculateWifiSignalLevel(rssi)
            else -> 0
        }
    }

    private fun calculateMobileSignalLevel(rssi: Int): Int {
        return when {
            // Bands are checked from strongest down, so -95 gives 2 and -130 gives 0.
            rssi >= -70 -> 4
            rssi >= -90 -> 3
            rssi >= -100 -> 2
            rssi >= -120 -> 1
            else -> 0
        }
    }

    private fun calculateWifiSignalLevel(rssi: Int): Int {
        return when {
            // The Wi-Fi bands are narrower: -65 gives 3 and -90 gives 0.
            rssi >= -60 -> 4
            rssi >= -68 -> 3
            rssi >= -78 -> 2
            rssi >= -86 -> 1
            else -> 0
        }
    }
}
