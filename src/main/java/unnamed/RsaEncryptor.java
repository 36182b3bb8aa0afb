/*
 * Encrypts a string with an RSA public key supplied as text. The key is decoded and parsed into a
 * PublicKey, and the UTF-8 bytes are then encrypted with PKCS#1 padding in consecutive blocks
 * whose outputs are concatenated.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

    /**
     * 使用公钥加密
     *
     * @param data      待加密内容
     * @param publicKey 公钥
     */
    public static byte[] encryptWithPublicKey(String data, String publicKey) {
        ByteArrayOutputStream out = null;
        byte[] bytes = null;
        // Any failure is logged and leaves bytes null, so callers get null instead of an
        // exception. Empty input skips the loop and yields an empty array.
        try {
            PublicKey key = loadPublicKey("RSA", publicKey);
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] datas = data.getBytes("UTF-8");
            int inputLen = datas.length;
            int maxBlock = cipher.getBlockSize();

            int count = 0;
            out = new ByteArrayOutputStream();
            //分段加密
            while (count < datas.length) {
                byte[] doFinal;
                // The last block shrinks to the remaining length; for example, with a block size
                // of 100, 250 bytes go as 100, 100, then 50.
                if (inputLen - count < maxBlock) {
                    maxBlock = inputLen - count;
                }
                doFinal = cipher.doFinal(datas, count, maxBlock);
                out.write(doFinal);
                count += maxBlock;
            }
            bytes = out.toByteArray();
        } catch (Exception e) {
            ExceptionLogger.log(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                }
            }
        }
        return bytes;
    }

    /**
     * @return 返回一个公钥指定的公钥规范中的密钥
     */
    public static PublicKey loadPublicKey(String algorithm, String key) throws NoSuchAlgorithmException, Exception {
        // The key text is decoded by Base64Util and read as X.509 SubjectPublicKeyInfo bytes, with
        // algorithm selecting the KeyFactory.
        final byte[] decode = Base64Util.decode(key);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decode);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(x509);
    }
}
