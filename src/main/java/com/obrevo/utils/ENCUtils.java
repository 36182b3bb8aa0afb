/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, moving ciphertext as
 * Base64 text. The public encrypt and decrypt methods first build a key string from the static
 * aeskey and a caller-supplied method key according to EncryptModeEnum. They then pass it to the
 * WithBase64Mode variants, which hash it with MD5Utils.genMD5 and split the digest string into an
 * IV and an AES key. Both directions derive the IV and key the same way, so a value decrypts only
 * with the same method key, mode and Base64 flag it was encrypted with.
 */
package com.obrevo.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.obrevo.solid.entity._enum.Base64ModeEnum;
import com.obrevo.entities.EncryptModeEnum;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ENCUtils {

    /**
     * Shared key part mixed into every mode except ONLY_METHODKEY; changing it makes anything
     * encrypted earlier undecryptable.
     */
    public static String aeskey = "YOUR_AES_KEY";

    public static final String AES_ALGORITHM = "AES/CBC/PKCS5Padding";

    public static String decryptByAES(String encrypt, String methodkey, EncryptModeEnum encryptMode,
                                      Base64ModeEnum base64Mode) {
        String ekey = getEncryptKey(methodkey, encryptMode);

        // A null or empty key stops here, for example ONLY_METHODKEY with an empty method key, or
        // a mode the switch does not cover.
        if (ekey == null || TextUtils.isEmpty(ekey)) {
            throw new IllegalStateException("decrypt key cannot be null");
        }

        // The enum carries an android.util.Base64 flag; decoding must use the same flag that
        // encoding used.
        int base64Flag = base64Mode.mode;

        return ENCUtils.decryptByAESWithBase64Mode(encrypt, ekey, base64Flag);
    }

    public static String decryptByAESWithBase64Mode(String content, String password, int BASE64_MODE) {

        String md5key = MD5Utils.genMD5(password);
        // The first 16 characters of the digest string become the IV and the rest the key, so the
        // key's byte length must be a valid AES size. If genMD5 returns 32 characters, that is a
        // 16-byte IV and a 16-byte AES-128 key.
        String iv = md5key.substring(0, 16);
        String aesKey = md5key.substring(16, md5key.length());

        SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
        // Base64.decode sits outside the try, so malformed input surfaces as its own
        // IllegalArgumentException.
        byte[] encrypted1 = Base64.decode(content, BASE64_MODE);
        try {
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] original = cipher.doFinal(encrypted1);
            // Bytes are turned back into text with the platform default charset, matching
            // content.getBytes() in encryptByAESWithBase64Mode.
            return new String(original);
        } catch (Exception e) {
            // Checked failures such as a wrong key causing BadPaddingException reach the caller
            // unchanged, without a throws clause.
            throw sneakyThrow(e);
        }
    }

    public static String encryptByAES(String content, String methodkey, EncryptModeEnum encryptMode,
                                      Base64ModeEnum base64Mode) {
        String ekey = getEncryptKey(methodkey, encryptMode);

        if (ekey == null || TextUtils.isEmpty(ekey)) {
            throw new IllegalStateException("encrypt key cannot be null");
        }

        int base64Flag = base64Mode.mode;

        return encryptByAESWithBase64Mode(content, ekey, base64Flag);
    }

    public static String encryptByAESWithBase64Mode(String content, String password, int BASE64_MODE) {
        String md5key = MD5Utils.genMD5(password);
        String iv = md5key.substring(0, 16);
        String aesKey = md5key.substring(16, md5key.length());

        SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
        byte[] original = content.getBytes();
        try {
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
            //使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] encrypted = cipher.doFinal(original);
            return new String(Base64.encodeToString(encrypted, BASE64_MODE));
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Example with methodkey "m" and aeskey "k": ONLY_METHODKEY gives "m", AESKEY_METHODKEY gives
     * "km", METHODKEY_AESKEY gives "mk", and the MD5 variants hash "km" or "mk". The result is
     * hashed again when the cipher key is derived.
     */
    public static String getEncryptKey(String methodkey, EncryptModeEnum encryptMode) {
        String ekey = null;
        switch (encryptMode) {
            case ONLY_METHODKEY:
                ekey = methodkey;
                break;
            case ONLY_AESKEY:
                ekey = aeskey;
                break;
            case AESKEY_METHODKEY:
                ekey = aeskey + methodkey;
                break;
            case AESKEY_METHODKEY_MD5:
                ekey = MD5Utils.genMD5(aeskey + methodkey);
                break;
            case METHODKEY_AESKEY:
                ekey = methodkey + aeskey;
                break;
            case METHODKEY_AESKEY_MD5:
                ekey = MD5Utils.genMD5(methodkey + aeskey);
                break;
        }
        return ekey;
    }

    // Rethrows the original exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and T is inferred as RuntimeException at call sites,
        // so the original checked exception propagates without being wrapped.
        throw (T) thrown;
    }
}
