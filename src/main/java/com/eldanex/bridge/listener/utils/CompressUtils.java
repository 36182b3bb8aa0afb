/*
 * Gzips a string's UTF-8 bytes and returns the compressed bytes as a String by reading them as
 * ISO-8859-1, which maps each byte to exactly one char. unCompressString reverses both steps, so
 * its input must be output of compressString. Both methods return null or empty input unchanged.
 * @SneakyThrows lets their IOExceptions propagate without being declared.
 */
package com.eldanex.bridge.listener.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import lombok.SneakyThrows;

public class CompressUtils {
    /**
     * 功能:压缩字符串
     *
     * @param string 待压缩字符串
     * @return 压缩后字符串，空输入原样返回
     */
    @SneakyThrows
    public static String compressString(String string) {
        String originalString = string;
        String compressedString = originalString;
        if (originalString != null && originalString.length() > 0) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(baos);
            gzip.write(originalString.getBytes("utf-8"));
            // Closing finishes the deflater and writes the gzip trailer into baos, so it must come
            // before toString or the stream would be incomplete.
            gzip.close();
            compressedString = baos.toString("ISO-8859-1");
        }
        return compressedString;
    }

    /**
     * 功能:解压缩字符串
     *
     * @param string 待解压字符串
     * @return 解压缩后字符串，空输入原样返回
     */
    @SneakyThrows
    public static String unCompressString(String string) {
        String originalString = string;
        String decompressedString = originalString;
        if (originalString != null && originalString.length() > 0) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // ISO-8859-1 turns each char back into its original byte value 0 to 255, restoring the
            // gzip bytes exactly.
            ByteArrayInputStream bais = new ByteArrayInputStream(originalString.getBytes("ISO-8859-1"));
            GZIPInputStream gis = new GZIPInputStream(bais);
            byte[] buffer = new byte[256];
            int n = 0;
            // read returns -1 only at end of stream, so this copies up to 256 bytes per pass until
            // the whole payload is inflated.
            while ((n = gis.read(buffer)) >= 0) {
                baos.write(buffer, 0, n);
            }
            gis.close();
            baos.close();
            decompressedString = baos.toString("utf-8");
        }
        return decompressedString;
    }
}
