/*
 * Stream helpers: readStream drains an InputStream into a byte array, and closeQuietly closes
 * anything Closeable while logging errors instead of throwing. readStream relies on closeQuietly,
 * so its input is always closed, whether or not reading succeeds.
 */
package com.miui.zeus.mimo.sdk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;

/**
 * 流操作工具类
 */
public final class IoUtils {
    private static final String TAG = "b5";

    private IoUtils() {
    }

    /**
     * 读取输入流到字节数组，读取后关闭输入流
     */
    public static byte[] readStream(final InputStream in) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        byte[] b = new byte[8192];
        int len;
        try {
            // Reads 8192 bytes at a time; the loop ends when read returns -1 at end of stream.
            while ((len = in.read(b, 0, b.length)) > 0) {
                buffer.write(b, 0, len);
            }
            return buffer.toByteArray();
        } catch (Exception e) {
            Logger.error(TAG, "readInputStream Exception:", e);
            // A failed read returns null rather than partial data.
            return null;
        } finally {
            // The input stream is closed here in every case, so callers must not use it again.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(buffer);
        }
    }

    /**
     * 静默关闭
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is accepted and ignored.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            Logger.error(TAG, "closeSafely Exception:", e);
        }
    }

}
