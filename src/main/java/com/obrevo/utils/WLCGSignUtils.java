package com.obrevo.utils;

import android.text.TextUtils;

import com.eldanex.storage.StorageUtils;
import com.obrevo.entities.EncryptModeEnum;
import com.obrevo.solid.entity._enum.Base64ModeEnum;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AesCryptoUtil;
import unnamed.Md5Util;

/**
 * Signing, AES and MD5 helpers of the SDK's requests.
 */
public class WLCGSignUtils {

    public static String decryptByAES(String content, String methodKey, EncryptModeEnum encryptMode, Base64ModeEnum base64Mode) {
        return ENCUtils.decryptByAES(content, methodKey, encryptMode, base64Mode);
    }

    public static String encryptByAES(String content, String methodKey, EncryptModeEnum encryptMode, Base64ModeEnum base64Mode) {
        return ENCUtils.encryptByAES(content, methodKey, encryptMode, base64Mode);
    }

    /**
     * keyMode is one of AesCryptoUtil's KEY_MODE_* values, base64Mode an android.util.Base64 flag.
     */
    public static String decryptByAES(String content, String key, int keyMode, int base64Mode) {
        return AesCryptoUtil.decrypt(content, key == null ? "" : key, keyMode, base64Mode);
    }

    public static String encryptByAES(String content, String key, int keyMode, int base64Mode) {
        return AesCryptoUtil.encrypt(content, key == null ? "" : key, keyMode, base64Mode);
    }

    public static String md5EncodeContent(String content) {
        return MD5Utils.genMD5(content);
    }

    public static String md5FromContent(String content) {
        return MD5Utils.genMD5(content);
    }

    /**
     * The request's "sign" header for a sign parameter.
     */
    public static String signRequest(String signParam) {
        return StorageUtils.signRequest(signParam);
    }

    public static Map<String, String> getRequestHeader(String signParam) {
        Map<String, String> header = new HashMap<>();
        header.put("sign", signRequest(signParam));
        return header;
    }

    /**
     * Signs request parameters: the names sorted, each name followed by its value (empty values
     * left out), as an upper-case hex MD5 of secret + text + secret ("md5") or an HMAC-MD5 keyed
     * with the secret ("hmac").
     */
    public static String signRequest(Map<String, String> params, String secret, String signMethod) throws IOException {
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();
        boolean md5 = "md5".equals(signMethod);
        if (md5) {
            query.append(secret);
        }
        for (String key : keys) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                query.append(key).append(value);
            }
        }
        byte[] bytes;
        if (md5) {
            query.append(secret);
            String hex = Md5Util.md5(query.toString());
            return hex == null ? "" : hex.toUpperCase();
        }
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            bytes = mac.doFinal(query.toString().getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IOException(e.toString());
        }
        return Md5Util.bytesToHex(bytes).toUpperCase();
    }
}
