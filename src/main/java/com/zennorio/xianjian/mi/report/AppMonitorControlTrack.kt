/*
 * Sends synthetic service-quality events to the OneTrack SDK through one shared tracker that is
 * created lazily. `initialize` must run first: until then `oneTrack` is null, so
 * `trackServiceQuality` and `setPrivacyPolicyAccepted` silently do nothing. Only the first
 * `initialize` call builds the SDK instance, so channel and instance id are fixed from then on.
 * Each event is shaped like an HTTPS request whose path carries the event name. Its outcome is
 * expressed only through response code and result type.
 */
package com.zennorio.xianjian.mi.report

import android.content.Context
import com.welbenia.common.network.NetworkHelper
import com.xiaomi.onetrack.Configuration
import com.xiaomi.onetrack.OneTrack
import com.xiaomi.onetrack.ServiceQualityEvent
import java.util.concurrent.atomic.AtomicBoolean

class AppMonitorControlTrack {

    /**
     * Stays null until `initialize` succeeds in flipping the flag. Every use goes through a safe
     * call, so calls made earlier are dropped rather than queued.
     */
    private var oneTrack: OneTrack? = null
    private val initialized = AtomicBoolean(false)

    fun initialize(
        context: Context,
        channel: String,
        instanceId: String?
    ) {
        // Only the caller that moves the flag from false to true builds the configuration. Any
        // later call skips the whole block and its arguments are ignored.
        if (initialized.compareAndSet(false, true)) {
            val config: Configuration = Configuration.Builder()
                .setAppId(APP_ID)
                .setInternational(false)
                .setMode(OneTrack.Mode.SDK)
                .setChannel(channel)
                .build()

            oneTrack = OneTrack.createInstance(context, config)

            instanceId?.let { oneTrack?.setInstanceId(it)
            }
        }
    }

    fun trackServiceQuality(eventName: String, isSuccess: Boolean) {
        // A network type of 0 maps to NOT_CONNECTED and 2 maps to WIFI. Every other value,
        // including unrecognised ones, is reported as MOBILE_5G.
        val netType: OneTrack.NetType = when {
            NetworkHelper.currentNetworkType == 0 -> OneTrack.NetType.NOT_CONNECTED
            NetworkHelper.currentNetworkType == 2 -> OneTrack.NetType.WIFI
            else -> OneTrack.NetType.MOBILE_5G
        }
        val builder = ServiceQualityEvent.Builder()
            .setScheme("https")
            .setHost("cloud.plugin")
            .setPort(443)
            .setPath(eventName)
            .setIps()
            .setDuration(0)
        // On success every timing phase is reported as 0 with code 200. On failure no phase
        // timings are set and code 500 is sent.
        if (isSuccess) {
            builder.setDnsLookupTime(0)
                .setTcpConnectTime(0)
                .setHandshakeTime(0)
                .setRequestDataSendTime(0)
                .setReceiveFirstByteTime(0)
                .setReceiveAllByteTime(0)
                .setIps(null)
                .setRequestNetType(netType)
                .setResponseCode(200)
                .setResultType(ServiceQualityEvent.ResultType.SUCCESS)
                .setRequestTimestamp(System.currentTimeMillis())
                .setNetSdkVersion("4.9.3")
        } else {
            builder.setIps(null)
                .setRequestNetType(netType)
                .setResponseCode(500)
                .setRequestTimestamp(System.currentTimeMillis())
                .setResultType(ServiceQualityEvent.ResultType.FAILED)
                .setRequestTimestamp(System.currentTimeMillis())
                .setNetSdkVersion("4.9.3")
        }
        oneTrack?.trackServiceQualityEvent(builder.build())
    }

    fun setPrivacyPolicyAccepted(isAccepted: Boolean) {
        oneTrack?.setCustomPrivacyPolicyAccepted(isAccepted)
    }

    companion object {
        @JvmStatic fun getInstance(): AppMonitorControlTrack = instance
        @JvmStatic fun getInstanceLazy(): AppMonitorControlTrack = instance
        private const val APP_ID = "31000401576"
        const val NODE_SPEED_EVENT = "node_speed"
        const val AUTH_LOGIN_EVENT = "auth_login"
        const val WL_GAME_START_EVENT = "wl_game_start"

        /**
         * Every companion getter returns this one object. SYNCHRONIZED makes concurrent first
         * accesses share a single construction.
         */
        @get:JvmName("instance") val instance: AppMonitorControlTrack by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppMonitorControlTrack()
        }

        /**
         * The shared tracker, in the other call form its callers use.
         */
        fun getLazyInstance(): AppMonitorControlTrack = instance
    }
}
