/*
 * Byte and device helpers for the decode test. They provide a Knuth-Morris-Pratt search for a byte
 * pattern within a range of a buffer, the prefix table that search needs, a reader that loads a
 * whole stream, and a device-model check used to choose codec options.
 */
package com.obrevo.check_playperformance.checkplay;

import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class CheckVideoPlayUtils {

    /**
     * Returns the index in bytes where the first match of pattern starts within [start, end), or
     * -1. Example: searching {5,0,0,0,1} from 0 to 5 for the pattern {0,0,1} completes a match at
     * i=4 with j=3, so it returns 4-2=2.
     */
    public static int KMPMatch(byte[] pattern, byte[] bytes, int start, int end) {
        int j = 0;
        // The table is rebuilt on every call. The pattern must be non-empty, because
        // computeLspTable always writes lsp[0].
        int[] lsp = computeLspTable(pattern);
        for (int i = start; i < end; i++) {
            while (j > 0 && bytes[i] != pattern[j]) {
                j = lsp[j - 1];
            }
            if (bytes[i] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i - (j - 1);
            }
        }
        return -1;
    }

    /**
     * lsp[i] is the length of the longest proper prefix of bytes[0..i] that is also a suffix of
     * it; for {0,0,1} the table is {0,1,0}.
     */
    public static int[] computeLspTable(byte[] bytes) {
        int[] lsp = new int[bytes.length];
        lsp[0] = 0;
        for (int i = 1; i < bytes.length; i++) {
            int j = lsp[i - 1];
            while (j > 0 && bytes[i] != bytes[j]) {
                j = lsp[j - 1];
            }
            if (bytes[i] == bytes[j]) {
                j++;
            }
            lsp[i] = j;
        }
        return lsp;
    }

    public static byte[] getBytes(InputStream inputStream) {
        try {
            // For an in-memory stream, available() is the remaining byte count, so one read takes
            // everything. Other streams are copied in 1024-byte chunks until read returns -1.
            if (inputStream instanceof ByteArrayInputStream) {
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer, 0, size);
                return buffer;
            }
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                outStream.write(buffer, 0, len);
            }
            return outStream.toByteArray();
        } catch (Throwable throwable) {
            // Any failure, checked or not, reaches the caller unwrapped. The RuntimeException
            // return type only lets this line be written as a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    public static final boolean isAndroidBox() {
        // Matches the lowercased model name against a fixed list of substrings.
        String model = android.os.Build.MODEL.toLowerCase();

        return model.contains("cm201") || model.contains("hg680") ||
                model.contains("hm201") || model.contains("m301h") ||
                model.contains("r3300");
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
