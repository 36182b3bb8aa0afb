/*
 * Encrypts and decrypts with Triple DES in CBC mode with PKCS5 padding, using a string key and an
 * IV that IvFactory derives from a string. The byte[] methods return null on any failure. The
 * string wrappers add ByteEncoding on the ciphertext side and also return null on failure.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesEdeCipher {
    public static String transformation = "DESede/CBC/PKCS5Padding";

    public static String decryptToString(String key, String input, String iv) {
        try {
            // Bytes are decoded with the platform default charset; a null from decrypt makes the
            // String constructor throw, which is caught here.
            return new String(decrypt(key, ByteEncoding.decode(input), iv));
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decrypt(String key, byte[] input, String iv) {
        byte[] result = null;
        try {
            // The key bytes use the default charset; a length DESede rejects makes init throw,
            // which ends in null.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(DesEdeCipher.transformation);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IvFactory.create(cipher, iv));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, ivParameterSpec);
            result = cipher.doFinal(input);
        } catch (Exception ignored) {
        }

        return result;
    }

    public static String encryptToString(String key, String input, String iv) {
        try {
            return ByteEncoding.encode(encrypt(key, input.getBytes(), iv));
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encrypt(String key, byte[] input, String iv) {
        byte[] result = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IvFactory.create(cipher, iv));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keySpec, ivParameterSpec);
            result = cipher.doFinal(input);
        } catch (Exception ignored) {
        }

        return result;
    }
}
