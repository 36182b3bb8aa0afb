package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * MD5 helpers: lower-case hex digests of strings (md5, digest, md5WithSalt) and the upper-case
 * form getMD5.
 */
public class Md5Util {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static String md5(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return bytesToHex(md.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String md5WithSalt(String password, String salt) {
        return md5(password + salt);
    }

    public static String digest(String str) {
        return md5(str);
    }

    public static String getMD5(String str) {
        String md5 = md5(str);
        return md5 == null ? "" : md5.toUpperCase(Locale.ROOT);
    }
}
