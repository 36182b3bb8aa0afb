package unnamed

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The device's own address, used when the server cannot tell the client's public address.
 */
object IpHelper {
    /**
     * The first IPv4 address of an interface that is up and not loopback; "" when there is none.
     */
    @JvmStatic
    fun getDefaultIp(context: Context?): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (networkInterface in interfaces) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress ?: continue
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error("getDefaultIp failed: ${e.message}")
        }
        return ""
    }
}
