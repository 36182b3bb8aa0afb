package unnamed

import com.blankj.utilcode.util.NetworkUtils

/**
 * The Wi-Fi the device is on, which the node cache is kept per.
 */
object SsidHolder {
    /**
     * True while a Wi-Fi network is connected.
     */
    @JvmStatic
    fun isAvailable(): Boolean = NetworkUtils.isWifiConnected()

    /**
     * The connected network's SSID, "" when it cannot be read.
     */
    @JvmStatic
    fun ssid(): String = NetworkUtils.getSSID() ?: ""
}
