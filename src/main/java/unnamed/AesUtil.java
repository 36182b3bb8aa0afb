package unnamed;

import android.util.Base64;

import com.obrevo.utils.ENCUtils;

/**
 * AES text helpers of the storage module, on the SDK's AES/CBC scheme (ENCUtils). A null key
 * uses the SDK's own AES key.
 */
public class AesUtil {
    public static String encrypt(String content, String key) {
        return ENCUtils.encryptByAESWithBase64Mode(content, key == null ? ENCUtils.aeskey : key, Base64.NO_WRAP);
    }

    public static String decrypt(String content, String key) {
        return ENCUtils.decryptByAESWithBase64Mode(content, key == null ? ENCUtils.aeskey : key, Base64.NO_WRAP);
    }

    public static String decryptWithMd5Key(String content, String key) {
        return decrypt(content, Md5Util.md5(key));
    }
}
