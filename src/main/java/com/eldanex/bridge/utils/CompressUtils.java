/*
 * Round-trips strings through GZIP. compressString gzips the UTF-8 bytes and stores the compressed
 * bytes in a String decoded as ISO-8859-1; unCompressString re-encodes that String as ISO-8859-1
 * to get the same bytes back and gunzips them to UTF-8 text. IOExceptions leave both methods
 * unchecked through sneakyThrow.
 */
package com.eldanex.bridge.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressUtils {

    /**
     * 压缩字符串
     */
    public static String compressString(String str){
        try{
            // A null or empty input is returned unchanged without compression.
            if(str != null && str.length() > 0){
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(out);
                gzip.write(str.getBytes("utf-8"));
                // Closing the gzip stream writes the GZIP trailer; reading out before this would
                // give truncated data.
                gzip.close();
                // ISO-8859-1 maps each of the 256 byte values to exactly one char, so the binary
                // output survives the trip through a String.
                str = out.toString("ISO-8859-1");
            }
            return str;
        }catch(IOException e){
            throw sneakyThrow(e);
        }
    }

    /**
     * 解压字符串
     */
    public static String unCompressString(String str){
        try{
            if(str != null && str.length() > 0){
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ByteArrayInputStream in = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
                GZIPInputStream gunzip = new GZIPInputStream(in);
                byte[] buffer = new byte[256];
                int n;
                // read returns -1 at end of stream, which ends the loop; a 0 return just writes
                // nothing.
                while((n = gunzip.read(buffer)) >= 0){
                    out.write(buffer, 0, n);
                }
                gunzip.close();
                out.close();
                return out.toString("utf-8");
            }
            return str;
        }catch(IOException e){
            throw sneakyThrow(e);
        }
    }

    // 抛出受检异常而不在方法上声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown as is.
        // The RuntimeException return type exists only so callers can write "throw
        // sneakyThrow(e)"; the method never returns.
        throw (T) thrown;
    }
}
