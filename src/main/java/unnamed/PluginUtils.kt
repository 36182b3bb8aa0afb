/*
 * Encrypts bytes with AES under a 16-byte key, and checks whether the device's URL-encoded brand
 * and model match fixed values, caching the encoded model once it is found.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import java.net.URLEncoder
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class PluginUtils {
    /**
     * AES加密
     * @param src 需要加密的
     * @param key 密钥
     */
    fun aesEncrypt(src: ByteArray?, key: ByteArray?): ByteArray? {
        // Stays null when encryption throws, so any failure surfaces as a null return rather than
        // an exception.
        var result: ByteArray? = null
        try {
            //判断Key是否为16位
            if (key == null) {
                Log.e("CgPluginUtils", "Key为空null")
                return null
            } else if (key.size != 16) {
                Log.e("CgPluginUtils", "Key长度不是16位")
                return null
            }
            val rawKey = SecretKeySpec(key, AES_ALGORITHM)
            // ECB with PKCS5 padding always pads up to the next 16-byte block, so a 20-byte input
            // yields 32 bytes and a 16-byte input also yields 32.
            val cipher = Cipher.getInstance(AES_MODE)
            //使用密钥初始化，设置为加密模式
            cipher.init(Cipher.ENCRYPT_MODE, rawKey)
            //调用doFinal
            result = cipher.doFinal(src)
        } catch (e: Exception) {
            Log.e("CgPluginUtils", "AES加密错误")
        }
        return result
    }

    var encodedModel: String = ""

    val isTargetDevice: Boolean
        get() {
            if (encodedModel.isNotEmpty()) {
                return TextUtils.equals(TARGET_MODEL, encodedModel)
            } else {
                try {
                    val encodedBrand = if (!TextUtils.isEmpty(AppConfig.BRAND)) URLEncoder.encode(AppConfig.BRAND) else ""
                    // The model is encoded and cached only when the brand matches; otherwise
                    // encodedModel stays empty and the configuration is read again on every call.
                    if (TextUtils.equals("Xiaomi", encodedBrand) && !TextUtils.isEmpty(AppConfig.MODEL)) {
                        this.encodedModel = URLEncoder.encode(AppConfig.MODEL)
                    }
                    return TextUtils.equals(
                        TARGET_MODEL,
                        this.encodedModel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
            }
        }

    companion object {
        const val AES_ALGORITHM: String = "AES"
        const val AES_MODE: String = "AES/ECB/PKCS5Padding"
        const val TARGET_MODEL: String = "25079RPDCC"
    }
}
