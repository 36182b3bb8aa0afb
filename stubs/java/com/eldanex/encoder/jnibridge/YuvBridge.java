package com.eldanex.encoder.jnibridge;

/**
 * Plain Java stand-in for the encoder's native YUV library (JNI bridge), which is not in the tree.
 * The camera stream's conversions (NV21 to I420/NV12, NV21 turned 180 degrees) and the plain
 * plane swaps copy the pixels here; the other calls, which no job reaches, leave the output as it
 * was.
 */
public final class YuvBridge {

    private static long lastHandle;

    public static synchronized long startYuvEngine() {
        return ++lastHandle;
    }

    public static void stopYuvEngine(long ptr) {
    }

    public static void NV21ToI420(long ptr, byte[] nv21, byte[] i420, int w, int h) {
        int ySize = w * h, q = ySize / 4;
        System.arraycopy(nv21, 0, i420, 0, ySize);
        for (int i = 0; i < q; i++) {
            i420[ySize + i] = nv21[ySize + 2 * i + 1];
            i420[ySize + q + i] = nv21[ySize + 2 * i];
        }
    }

    public static void NV21ToNV12(long ptr, byte[] src, byte[] dst, int w, int h) {
        int ySize = w * h;
        System.arraycopy(src, 0, dst, 0, ySize);
        for (int i = ySize; i + 1 < ySize * 3 / 2; i += 2) {
            dst[i] = src[i + 1];
            dst[i + 1] = src[i];
        }
    }

    public static void NV12ToNV21(long ptr, byte[] src, byte[] dst, int w, int h) {
        NV21ToNV12(ptr, src, dst, w, h);
    }

    public static void I420ToYV12(long ptr, byte[] src, byte[] dst, int w, int h) {
        int ySize = w * h, q = ySize / 4;
        System.arraycopy(src, 0, dst, 0, ySize);
        System.arraycopy(src, ySize, dst, ySize + q, q);
        System.arraycopy(src, ySize + q, dst, ySize, q);
    }

    public static void YV12ToI420(long ptr, byte[] src, byte[] dst, int w, int h) {
        I420ToYV12(ptr, src, dst, w, h);
    }

    public static void NV21ClockWiseRotate180(long ptr, byte[] src, int w, int h, byte[] dst, int[] destWH, int[] in_Blop) {
        int ySize = w * h, frame = ySize * 3 / 2;
        for (int i = 0; i < ySize; i++) {
            dst[i] = src[ySize - 1 - i];
        }
        for (int i = ySize; i + 1 < frame; i += 2) {
            dst[i] = src[frame - (i - ySize) - 2];
            dst[i + 1] = src[frame - (i - ySize) - 1];
        }
    }

    public static void NV21ClockWiseRotate90(long ptr, byte[] src, int w, int h, byte[] dst, int[] destWH, int[] in_Blop) {
    }

    public static void NV21ClockWiseRotate270(long ptr, byte[] src, int w, int h, byte[] dst, int[] destWH, int[] in_Blop) {
    }

    public static void NV12ClockWiseRotate90(long ptr, byte[] src, int w, int h, byte[] dst, int[] destWH, int[] in_Blop) {
    }

    public static void I420ClockWiseRotate90(long ptr, byte[] src, int w, int h, byte[] dst, int[] destSizeArr, int[] in_tlop) {
    }

    public static void YV12ClockWiseRotate90(long ptr, byte[] src, int w, int h, byte[] dst, int[] destWH, int[] in_Blop) {
    }

    public static void I420ToNV21(long ptr, byte[] src, byte[] dst, int w, int h) {
    }

    public static void NV21ToYV12(long ptr, byte[] src, byte[] dst, int w, int h) {
    }

    public static void YV12ToNV21(long ptr, byte[] src, byte[] dst, int w, int h) {
    }

    public static void cutCommonYuv(long ptr, int xoffset, int yoffset, int width, byte[] source, int sourceW, int sourceH,
                                    byte[] target, int targetW, int targetH) {
    }

    public static void getSpecYuvBuffer(long ptr, int format, byte[] srcData, byte[] cutData, int w, int h, int x, int y) {
    }

    public static void yuvAddWaterMark(long ptr, int startX, int startY, int alpha, byte[] src, int srcStride, int dstStride,
                                       byte[] dst, int width, int height) {
    }
}
