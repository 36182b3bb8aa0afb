/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, producing and reading
 * Base64 text. Both directions turn the caller's key into a key string through buildKey according
 * to keyMode, hash that string with Md5Util.md5, and split the digest into IV and AES key. A value
 * therefore decrypts only with the same encryptKey, keyMode and base64Mode used to encrypt it.
 */
package unnamed

import android.text.TextUtils
import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 功能介绍：AES加密工具
 */
object AesCryptoUtil {

    /**
     * 加密
     *
     * @param encryptKey    加密秘钥
     * @param keyMode       密钥的处理模式
     * @param base64Mode    base64的处理模式
     */
    @JvmStatic
    fun encrypt(content: String, encryptKey: String, keyMode: Int, base64Mode: Int): String {
        val realKey = buildKey(keyMode, encryptKey)
        // TextUtils.isEmpty rejects both a null result from Md5Util.md5 in the MD5 modes and an
        // empty string, as with KEY_MODE_KEY and an empty encryptKey.
        if (TextUtils.isEmpty(realKey)) {
            throw IllegalStateException("encrypt key cannot be null")
        }
        val key = Md5Util.md5(realKey)!!
        // CBC needs a 16-byte IV, and the remaining characters must form a valid AES key length,
        // or cipher.init throws.
        val iv = key.substring(0, 16) //前16字节
        val secret = key.substring(16, key.length) //后16字节
        val sKeySpec = SecretKeySpec(secret.toByteArray(), "AES") //生成加密解密需要的Key
        val bytes = content.toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding") //"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, IvParameterSpec(iv.toByteArray()))
        val ret = cipher.doFinal(bytes) //加密
        return Base64.encodeToString(ret, base64Mode)
    }

    //密钥的处理
    @JvmStatic
    fun buildKey(keyMode: Int, key: String): String? {
        // Modes are compared as exact values, not bit flags: an unlisted value such as 5
        // (KEY_MODE_KEY plus KEY_MODE_KEY_TAIL) keeps this default, the same as
        // KEY_MODE_QUALIFIER, and ignores key.
        var realKey: String? = QUALIFIER_NAME
        when (keyMode) {
            KEY_MODE_QUALIFIER -> realKey = QUALIFIER_NAME
            KEY_MODE_KEY -> realKey = key
            KEY_MODE_KEY_TAIL -> realKey = key + QUALIFIER_NAME
            KEY_MODE_MD5_KEY_TAIL -> realKey = Md5Util.md5(key + QUALIFIER_NAME)
            KEY_MODE_KEY_HEAD -> realKey = QUALIFIER_NAME + key
            KEY_MODE_MD5_KEY_HEAD -> realKey = Md5Util.md5(QUALIFIER_NAME + key)
        }
        return realKey
    }

    /**
     * 解密
     *
     * @param encryptKey    加密秘钥
     * @param keyMode       密钥的处理模式
     * @param base64Mode    base64的处理模式
     */
    @JvmStatic
    fun decrypt(content: String, encryptKey: String, keyMode: Int, base64Mode: Int): String {
        val realKey = buildKey(keyMode, encryptKey)
        if (TextUtils.isEmpty(realKey)) {
            throw IllegalStateException("decrypt key cannot be null")
        }
        val key = Md5Util.md5(realKey)!!
        val iv = key.substring(0, 16)
        val secret = key.substring(16, key.length)
        val sKeySpec = SecretKeySpec(secret.toByteArray(), "AES")
        // The Base64 flags must match those used in encrypt; String(ret) decodes the plaintext as
        // UTF-8, matching content.toByteArray() in encrypt.
        val bytes = Base64.decode(content, base64Mode)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding") //"算法/模式/补码方式"
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec, IvParameterSpec(iv.toByteArray()))
        val ret = cipher.doFinal(bytes)
        return String(ret)
    }

    const val QUALIFIER_NAME = "QUALIFIER_SALT_PLACEHOLDER"
    const val KEY_MODE_KEY = 1
    const val KEY_MODE_QUALIFIER = 2
    const val KEY_MODE_KEY_TAIL = 4
    const val KEY_MODE_MD5_KEY_TAIL = 8
    const val KEY_MODE_KEY_HEAD = 16
    const val KEY_MODE_MD5_KEY_HEAD = 32

}
