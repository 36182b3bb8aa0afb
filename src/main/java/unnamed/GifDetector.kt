/*
 * Checks whether a URL serves a GIF by fetching it over HTTP and reading the first six bytes for a
 * GIF87a or GIF89a signature. The network I/O blocks, so the check must not run on the Android
 * main thread. An exception, a non-200 status or a short read all yield false.
 */
package unnamed

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class GifDetector {
    companion object {
        fun isGif(imageUrl: String): Boolean {
            return try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.instanceFollowRedirects = true // 支持 301/302 跳转
                connection.requestMethod = "GET"
                val responseCode = connection.responseCode
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    Logger.info("itu Non-OK response: $responseCode")
                    return false
                }
                val inputStream: InputStream = connection.inputStream
                val header = ByteArray(6)
                // A single read may return fewer than six bytes even when more follow. That case
                // is then treated as not a GIF.
                val bytesRead = inputStream.read(header)
                inputStream.close()
                connection.disconnect()
                if (bytesRead != 6) {
                    Logger.info("itu Read less than 6 bytes")
                    return false
                }
                // The bytes are decoded with the platform default charset. Both signatures are
                // ASCII, so the prefix check holds.
                val headerString = String(header)
                Logger.verbose("itu Header string: $headerString")
                headerString.startsWith("GIF89a") || headerString.startsWith("GIF87a")
            } catch (e: Exception) {
                Logger.error(e, "itu Exception in isGif()")
                false
            }
        }
    }
}
