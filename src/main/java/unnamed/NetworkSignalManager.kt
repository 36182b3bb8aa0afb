package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.cloud.mobilecloud.R
import com.welbenia.common.network.NetworkHelper

/**
 * Samples the signal of the network in use (Wi-Fi RSSI or the mobile cell's dBm) once a second
 * while started; the last sample is what the game page reports with its node and session data.
 */
class NetworkSignalManager {

    /**
     * strength: dBm/RSSI; type: 0 none or other, 1 mobile, 2 Wi-Fi.
     */
    class SignalInfo(private val strength: Int, private val type: Int, val level: Int) {
        fun getStrength(): Int = strength
        fun getType(): Int = type
    }

    private val handler = Handler(Looper.getMainLooper())
    private var lastInfo: SignalInfo? = null
    private var started = false

    private val sampler = object : Runnable {
        override fun run() {
            lastInfo = readSignal()
            if (started) {
                handler.postDelayed(this, SAMPLE_INTERVAL_MILLIS)
            }
        }
    }

    fun start() {
        if (started) return
        started = true
        handler.post(sampler)
    }

    fun stop() {
        started = false
        handler.removeCallbacks(sampler)
    }

    fun release() = stop()

    fun getSignalInfo(): SignalInfo = lastInfo ?: readSignal().also { lastInfo = it }

    fun getNetworkSignal(): NetworkSignal {
        val info = getSignalInfo()
        return NetworkSignal(info.getStrength(), info.level)
    }

    private fun readSignal(): SignalInfo {
        val type = NetworkHelper.currentNetworkType()
        val context = App.INSTANCE.applicationContext
        return try {
            when (type) {
                2 -> {
                    val wifi = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    @Suppress("DEPRECATION")
                    val rssi = wifi?.connectionInfo?.rssi ?: 0
                    @Suppress("DEPRECATION")
                    SignalInfo(rssi, type, WifiManager.calculateSignalLevel(rssi, 5))
                }
                1 -> {
                    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    val strength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) telephony?.signalStrength else null
                    val dbm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        strength?.cellSignalStrengths?.getOrNull(0)?.dbm ?: 0
                    } else 0
                    SignalInfo(dbm, type, strength?.level ?: 0)
                }
                else -> SignalInfo(0, type, 0)
            }
        } catch (e: SecurityException) {
            SignalInfo(0, type, 0)
        }
    }

    companion object {
        private const val SAMPLE_INTERVAL_MILLIS = 1000L

        /**
         * The word for a signal level on the 0-4 scale (empty when the level is unknown).
         */
        @JvmStatic
        fun getLevelText(level: Int): String = when {
            level < 0 -> ""
            level >= 3 -> ResUtils.getString(R.string.welin_game_networkstate_good)
            level == 2 -> ResUtils.getString(R.string.welin_game_networkstate_fair)
            level == 1 -> ResUtils.getString(R.string.welin_game_networkstate_poor)
            else -> ResUtils.getString(R.string.welin_game_networkstate_congestion)
        }
    }
}
