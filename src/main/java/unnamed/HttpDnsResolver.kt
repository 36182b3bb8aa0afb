/*
 * Resolves hostnames for OkHttp through HttpDnsManager, logs the answer under OkHttpDNS, and falls
 * back to Dns.SYSTEM when that answer is null or empty.
 */
package unnamed

import android.util.Log
import com.xiaomi.httpdns.HttpDnsManager
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class HttpDnsResolver : Dns {
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val addressList = HttpDnsManager.getInstance().getHttpDnsInetAddress(hostname)
        Log.d("OkHttpDNS", "lookup: $addressList")
        return if (addressList.isNullOrEmpty()) {
            Dns.SYSTEM.lookup(hostname)
        } else addressList!!
    }
}
