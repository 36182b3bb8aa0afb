/*
 * Encrypts strings with AesCipher2 under a fixed key and Base64-encodes the bytes without line
 * wraps; decrypt reverses both steps.
 */
package unnamed

import android.text.TextUtils
import android.util.Base64

class CryptoHelper {
    companion object {
        fun encrypt(content: String): String {
            val encodeRules = AesCipher2.encrypt(content.toByteArray(), "PLACEHOLDER_KEY_".toByteArray())
            return Base64.encodeToString(encodeRules, Base64.NO_WRAP)
        }

        @Throws(Exception::class)
        fun decrypt(data: String?): String? {
            if (data == null) {
                return null
            }

            // Null input returns null and empty input returns an empty string; neither reaches
            // Base64 or the cipher.
            return if (TextUtils.isEmpty(data)) {
                ""
            } else {
                val decode = Base64.decode(data, Base64.NO_WRAP)
                val data = AesCipher2.decrypt(decode, "PLACEHOLDER_KEY_".toByteArray())
                String(data)
            }
        }
    }
}
