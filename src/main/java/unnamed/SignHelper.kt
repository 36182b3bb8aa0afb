package unnamed

import java.security.MessageDigest

/**
 * Request signature: lower-case hex MD5 of the UTF-8 sign string.
 */
object SignHelper {
    @JvmStatic
    fun sign(content: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(content.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
