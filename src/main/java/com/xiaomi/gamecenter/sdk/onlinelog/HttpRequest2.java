/*
 * Holds a request URL string and a concurrent map of name/value pairs. appendParamsToUrl folds
 * those pairs into the URL's query string. basicAuthHeader builds a Basic authorization header
 * value from fixed credentials.
 */
package com.xiaomi.gamecenter.sdk.onlinelog;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HttpRequest2 {
    public URL mURL;
    public ConcurrentMap<String, String> headers = new ConcurrentHashMap<>();
    public boolean mAppendParams = true;
    public String urlString;

    /**
     * A null or empty URL throws at once, so every instance starts with a non-empty urlString.
     */
    public HttpRequest2(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            throw new RuntimeException("Connection URL is Empty!!!!!!");
        }
        this.urlString = urlString;
    }

    /**
     * Acts only when the map has entries and mAppendParams is true. Pairs are appended as
     * key=value in the map's iteration order, with keys and values written as-is.
     */
    public final void appendParamsToUrl() {
        if (this.headers != null && this.headers.size() != 0 && this.mAppendParams) {
            Set<String> set = this.headers.keySet();
            try {
                // If the URL cannot be parsed, the MalformedURLException is swallowed and
                // urlString stays unchanged.
                String query = new URL(this.urlString).getQuery();
                StringBuilder builder = new StringBuilder(this.urlString);
                if (TextUtils.isEmpty(query)) {
                    builder.append("?");
                } else {
                    builder.append("&");
                }
                for (String key : set) {
                    builder.append(key);
                    builder.append("=");
                    builder.append(this.headers.get(key));
                    builder.append("&");
                }
                // Drops the "&" left after the last pair by the loop.
                builder.deleteCharAt(builder.length() - 1);
                this.urlString = builder.toString();
            } catch (MalformedURLException e) {
            }
        }
    }

    /**
     * Returns "Basic " followed by the Base64 form of the "user:password" bytes, taken in the
     * platform default charset.
     */
    public static String basicAuthHeader() {
        String basicAuth = String.format("%s:%s", new Object[]{"sdk", "YOUR_PASSWORD"});
        StringBuilder sb = new StringBuilder();
        sb.append("Basic ");
        byte[] bytes = basicAuth.getBytes();
        StringBuffer encoded = new StringBuffer();
        int length = bytes.length;
        int index = 0;
        // Base64-encode the credentials, padding the last group with '='
        while (index < length) {
            int b0 = bytes[index++] & 0xff;
            // With one byte left, it emits two symbols and "==": the byte's top six bits, then its
            // low two bits shifted into a six-bit index.
            if (index == length) {
                encoded.append(Base64Encoder.alphabet[b0 >>> 2]);
                encoded.append(Base64Encoder.alphabet[(b0 & 0x3) << 4]);
                encoded.append("==");
                break;
            }
            int b1 = bytes[index++] & 0xff;
            // With two bytes left, it emits three symbols from the 16 bits padded with two zero
            // bits, then one "=". For example, a 5-byte input gives one full group of four symbols
            // plus this case, 8 characters in all.
            if (index == length) {
                encoded.append(Base64Encoder.alphabet[b0 >>> 2]);
                encoded.append(Base64Encoder.alphabet[((b0 & 0x3) << 4) | ((b1 & 0xf0) >>> 4)]);
                encoded.append(Base64Encoder.alphabet[(b1 & 0xf) << 2]);
                encoded.append("=");
                break;
            }
            int b2 = bytes[index++] & 0xff;
            // A full group splits 24 bits into four 6-bit indices, highest bits first.
            encoded.append(Base64Encoder.alphabet[b0 >>> 2]);
            encoded.append(Base64Encoder.alphabet[((b0 & 0x3) << 4) | ((b1 & 0xf0) >>> 4)]);
            encoded.append(Base64Encoder.alphabet[((b1 & 0xf) << 2) | ((b2 & 0xc0) >>> 6)]);
            encoded.append(Base64Encoder.alphabet[b2 & 0x3f]);
        }
        sb.append(new String(encoded.toString()));
        return sb.toString();
    }
}
