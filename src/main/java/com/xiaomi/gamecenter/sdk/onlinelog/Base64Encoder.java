package com.xiaomi.gamecenter.sdk.onlinelog;

/**
 * The standard Base64 alphabet (RFC 4648), indexed by 6-bit value.
 */
public class Base64Encoder {
    public static final char[] alphabet =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
}
