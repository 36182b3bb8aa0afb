/*
 * Hashing helpers: MD5, SHA-1 and SHA-256 digests of strings, byte arrays and files, plus a 32-bit
 * MurmurHash3 over bytes. Output forms differ. md5, fileMd5 and fileSha1 give lowercase hex
 * through toHex, md5Bytes gives lowercase hex, md5Streamed gives uppercase hex, and sha256Base64
 * gives unpadded URL-safe Base64. md5, md5Streamed, fileMd5, fileSha1 and sha256Base64 return null
 * on failure, while md5Bytes returns an empty string.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;
import android.util.Base64;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    private static final String TAG = "f4";

    private HashUtils() {
    }

    public static final String md5(String string) {
        // Null or empty input gives null rather than a digest; the bytes come from the platform
        // default charset.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        digest.update(string.getBytes());
        return toHex(digest.digest());
    }

    public static String md5Bytes(byte[] bytes) {
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            // BigInteger(1, ...) reads the digest as a positive number, and %032X pads with zeros
            // on the left, so a digest whose first byte is 0 still gives 32 digits. On any
            // exception md5 stays empty and an empty string is returned.
            md5 = String.format("%1$032X", new BigInteger(1, digest.digest()));
        } catch (Exception ignored) {
        }

        return md5.toLowerCase();
    }

    public static String md5Streamed(File file) {
        if (!FileUtils.fileExists(file)) {
            return null;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] buff = new byte[4096];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int read;
            // Reads the file in 4 KB chunks until end of stream. Unlike md5Bytes, it returns the
            // uppercase hex from the format as it is.
            while ((read = is.read(buff)) >= 0) {
                digest.update(buff, 0, read);
            }

            byte[] bytes = digest.digest();
            return String.format("%1$032X", new BigInteger(1, bytes));
        } catch (Exception e) {
            Logger.error(TAG, "getMd5 Exception:", e);
            return null;
        } finally {
            IoUtils.closeQuietly((Closeable) is);
        }
    }

    public static String md5OfString(String str) {
        // Null input is hashed as an empty string rather than rejected.
        if (str == null) {
            str = "";
        }

        return md5Bytes(str.getBytes());
    }

    /** calculates the MD5 fingerprint of a file */
    public static final String fileMd5(File file) {
        return digestFile(file, "MD5");
    }

    /** calculates the SHA1 fingerprint of a file */
    public static final String fileSha1(File file) {
        // The standard algorithm name "SHA" selects SHA-1.
        return digestFile(file, "SHA");
    }

    private static final String digestFile(File file, String algorithm) {
        InputStream istream;
        try {
            istream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Logger.error(TAG,"encodeFile", e);
            return null;
        }
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = istream.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG,"encodeFile", e);
            return null;
        } catch (IOException e) {
            Logger.error(TAG,"encodeFile", e);
            return null;
        } finally {
            IoUtils.closeQuietly((Closeable) istream);
        }
        return toHex(md.digest());
    }

    public static String sha256Base64(String encryptText){
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(encryptText.getBytes("utf-8"));
            // NO_PADDING and URL_SAFE turn the 32-byte digest into 43 characters, using - and _ in
            // place of + and /. A null input fails inside the try and returns null.
            return Base64.encodeToString(sha256.digest(),
                    Base64.NO_PADDING | Base64.URL_SAFE);
        } catch (Exception e) {
            Logger.error(TAG,"getSha256 Exception:", e);
            return null;
        }
    }

    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    private static String toHex(byte[] bytes) {
        StringBuffer digestStr = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            digestStr.append(byteToHex(bytes[i]));
        }
        return digestStr.toString();
    }

    private static String byteToHex(byte b) {
        // Maps the signed byte to 0..255, then splits it into high and low nibbles. For example,
        // byte -1 becomes 255 with m = 15 and n = 15, giving ff, and byte 10 gives 0a.
        int ret = b;
        if (ret < 0) {
            ret += 256;
        }
        int m = ret / 16;
        int n = ret % 16;
        return HEX_DIGITS[m] + HEX_DIGITS[n];
    }

    public static final int HASH_PRIME = 131;

    @SuppressWarnings("fallthrough")
    public static int murmur3Hash(byte[] data, final int len, int seed) {
        int h1 = seed;
        final int c1 = 0xcc9e2d51;
        final int c2 = 0x1b873593;

        // For example, len 7 gives roundedEnd 4, so one block is mixed and 3 bytes are left for
        // the tail.
        final int roundedEnd = len & 0xfffffffc; // round down to 4 byte block

        // Each 4-byte block is mixed with c1, a rotation and c2, then folded into h1. Only the
        // first len bytes are read, so data may be longer than len.
        for (int i = 0; i < roundedEnd; i += 4) {
            // little endian load order
            int k1 = (data[i] & 0xff) | ((data[i + 1] & 0xff) << 8)
                    | ((data[i + 2] & 0xff) << 16) | (data[i + 3] << 24);
            k1 *= c1;
            k1 = (k1 << 15) | (k1 >>> 17); // ROTL32(k1,15);
            k1 *= c2;

            h1 ^= k1;
            h1 = (h1 << 13) | (h1 >>> 19); // ROTL32(h1,13);
            h1 = h1 * 5 + 0xe6546b64;
        }

        // tail
        int k1 = 0;

        // len & 3 is the number of bytes left over. The cases fall through, so 3 leftover bytes
        // take in all three and are then mixed once, as a block would be. With no leftover bytes,
        // nothing is mixed in.
        switch (len & 0x03) {
        case 3:
            k1 = (data[roundedEnd + 2] & 0xff) << 16;
            // fallthrough
        case 2:
            k1 |= (data[roundedEnd + 1] & 0xff) << 8;
            // fallthrough
        case 1:
            k1 |= (data[roundedEnd] & 0xff);
            k1 *= c1;
            k1 = (k1 << 15) | (k1 >>> 17); // ROTL32(k1,15);
            k1 *= c2;
            h1 ^= k1;
        }

        // finalization
        h1 ^= len;

        // These xor-shifts and multiplications spread each input bit across the whole result.
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        return h1 & 0x7FFFFFFF; // clear the sign bit so the result is non-negative
    }
}
