/*
 * Encrypts and decrypts strings with AesCipher2, using the UTF-8 bytes of CloudEnv.apiKey as the
 * key and unwrapped Base64 as the text form.
 */
package unnamed

import android.util.Base64

class StringCipher {
    companion object {
        @JvmStatic
        fun decrypt(data: String): String {
            // Any exception, such as invalid Base64 or a failed decryption, is swallowed and
            // yields an empty string.
            return try {
                val origin = AesCipher2.decrypt(
                    Base64.decode(data, Base64.NO_WRAP),
                    CloudEnv.apiKey.toByteArray(Charsets.UTF_8)
                )
                String(origin, Charsets.UTF_8)
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun encrypt(content: String): String {
            return try {
                val raw = AesCipher2.encrypt(
                    content.toByteArray(Charsets.UTF_8),
                    CloudEnv.apiKey.toByteArray(Charsets.UTF_8)
                )
                Base64.encodeToString(raw, Base64.NO_WRAP) ?: ""
            } catch (e: Exception) {
                return ""
            }
        }
    }
}
