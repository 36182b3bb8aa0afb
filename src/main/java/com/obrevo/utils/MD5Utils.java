package com.obrevo.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import unnamed.Md5Util;

/**
 * MD5 of a string as 32 lower-case hex digits.
 */
public class MD5Utils {
    public static String genMD5(String content) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return Md5Util.bytesToHex(md.digest(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
