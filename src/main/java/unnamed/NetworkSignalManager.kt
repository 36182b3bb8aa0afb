package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import com.welbenia.common.network.NetworkHelper

/**
 * Reads the current network's signal: Wi-Fi RSSI or the mobile cell's dBm, with its 0-4 level.
 */
class NetworkSignalManager {

    companion object {
        /**
         * The level as shown after "Signal:": the bar count 0-4, or "--" when unknown (negative).
         */
        @JvmStatic
        fun getLevelText(level: Int): String {
            return if (level < 0) "--" else level.toString()
        }
    }

    /**
     * The signal now, or null when there is no connection or the signal cannot be read.
     */
    fun getNetworkSignal(): NetworkSignal? {
        return try {
            val context = Utils.getApp()
            when (NetworkHelper.currentNetworkType) {
                2 -> {
                    val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val rssi = wifi.connectionInfo.rssi
                    NetworkSignal(rssi, WifiManager.calculateSignalLevel(rssi, 5))
                }

                1 -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
                    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val strength = telephony.signalStrength ?: return null
                    val dbm = strength.cellSignalStrengths.firstOrNull()?.dbm ?: return null
                    NetworkSignal(dbm, strength.level)
                }

                else -> null
            }
        } catch (e: Exception) {
            // No permission or no service: the signal is unknown.
            null
        }
    }
}
