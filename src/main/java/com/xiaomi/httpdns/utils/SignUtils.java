/*
 * Computes SHA1 fingerprints of the app's signing certificates as colon-separated uppercase hex
 * and caches them for the whole process. getSignature reads the package signatures, digests each
 * one through digestSignature and returns the first. The list goes into signatureCache keyed only
 * by the digest type. Once a list is stored, every call returns the same value whatever Context is
 * passed.
 */
package com.xiaomi.httpdns.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.xiaomi.httpdns.log.Logger;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class SignUtils {

    public static final ConcurrentHashMap<String, ArrayList<String>> signatureCache = new ConcurrentHashMap<String, ArrayList<String>>();

    public static String getSignature(Context context) {
        if (context == null) {
            return "";
        }

        String signType = "SHA1";
        String packageName = context.getPackageName();
        if (packageName == null) {
            return "";
        }

        ArrayList<String> signs = null;
        // A cached empty list yields an empty string without querying the package manager again.
        if (signatureCache.get(signType) != null) {
            signs = signatureCache.get(signType);
            if (signs == null || signs.size() == 0) {
                return "";
            }
            return signs.get(0);
        }

        signs = new ArrayList<String>();
        try {
            PackageInfo _packageInfo;
            android.content.pm.Signature[] signatures = null;
            try {
                _packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = _packageInfo.signatures;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the signatures cannot be read, nothing is cached, so the next call queries
            // again.
            if (signatures == null) {
                return "";
            }
            Logger.debug("signType:" + signType);
            for (Signature signature : signatures) {
                String sign = digestSignature(signature, signType);
                signs.add(sign);
                Logger.debug("\nsign : " + sign);
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        // Entries of "error!" from failed digests are cached together with the good ones.
        signatureCache.put(signType, signs);
        if (signs == null || signs.size() == 0) {
            return "";
        }
        return signs.get(0);
    }

    public static String digestSignature(Signature sig, String type) {
        byte[] input = sig.toByteArray();
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(type);
            byte[] digest = messageDigest.digest(input);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // OR-ing in 0x100 forces a three-digit hex string, so substring(1, 3) keeps a
                // leading zero. For example, the byte 0x0A becomes 0x10A, then "10a", then "0A".
                int result = b & 0xff;
                result |= 0x100;
                builder.append(Integer.toHexString(result).substring(1, 3).toUpperCase());
                builder.append(":");
            }
            // Drops the colon added after the last byte.
            return builder.substring(0, builder.length() - 1);
        } catch (Exception e) {
            Logger.error("getSignatureByteString failed  " + e.getMessage());
            // Failures such as an unknown digest type return the marker "error!" instead of
            // throwing.
            return "error!";
        }
    }
}
