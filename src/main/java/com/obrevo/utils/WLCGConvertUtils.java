package com.obrevo.utils;

/**
 * 字节与数值的转换
 */
public class WLCGConvertUtils {

    /**
     * 读取 bytes 前 8 个字节为 long；littleEndian 为 true 时低位在前，否则高位在前
     */
    public static long bytesToLong(byte[] bytes, boolean littleEndian) {
        long value = 0;
        int length = Math.min(bytes.length, 8);
        for (int i = 0; i < length; i++) {
            int index = littleEndian ? length - 1 - i : i;
            value = (value << 8) | (bytes[index] & 0xFFL);
        }
        return value;
    }
}
