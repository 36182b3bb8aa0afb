/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, using the caller's
 * 16-byte array directly as the AES key. Both static methods check the key first and build a new
 * Cipher on each call. Any failure, including the key checks, is rethrown as a new Exception that
 * carries the original as its cause.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher2 {
    public static byte[] encrypt(byte[] bytes, byte[] key) throws Exception {
        try{
            if (key == null) {
                System.out.print("Key为空null");
                throw new Exception("Key为空null");
            }else if(key.length != 16){
                // A 16-byte key means AES-128. Any other length, such as 24 or 32, is rejected
                // here before SecretKeySpec is built.
                throw new Exception("Key长度不是16位");
            }
            SecretKeySpec secret_key = new SecretKeySpec(key,"AES");
            //设置为加密模式
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,secret_key);
            // PKCS5 padding always adds 1 to 16 bytes, so 20 input bytes encrypt to 32 output
            // bytes and 16 input bytes encrypt to 32.
            byte[] result = cipher.doFinal(bytes);
            return result;
        }catch (Exception e){
            throw new Exception("AES加密错误",e);
        }
    }

    public static byte[] decrypt(byte[] bytes, byte[] key) throws Exception {
        try{
            if (key == null) {
                System.out.print("Key为空null");
                throw new Exception("Key为空null");
            }else if(key.length != 16){
                throw new Exception("Key长度不是16位");
            }
            SecretKeySpec secret_key = new SecretKeySpec(key,"AES");
            //设置为解密模式
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Decryption expects a multiple of 16 bytes, and the padding must be valid. Otherwise
            // doFinal throws, and the catch below wraps that exception.
            cipher.init(Cipher.DECRYPT_MODE,secret_key);
            byte[] result = cipher.doFinal(bytes);
            return result;
        }catch (Exception e){
            throw new Exception("AES加密错误",e);
        }
    }

}
