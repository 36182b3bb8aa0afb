package com.eldanex.encoder.utils;

import android.util.Log;

import com.eldanex.encoder.jnibridge.YuvBridge;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LogTagBuilder;
import unnamed.YuvUtilsHolder;

/**
 * 对jni c端暴露的接口全部进行映射
 * <p>
 * 使用步骤
 * step1：yuvUtils.startYuvEngine()
 * step2: 调用需要功能的函数
 * step3: yuvUtils.stopYuvEngine()
 */
public class YuvUtils {

    private static final String TAG = LogTagBuilder.buildTag("YuvUtils");

    /**
     * -1 means the native engine is not running. startYuvEngine replaces it with the handle
     * returned by native code, and stopYuvEngine resets it to -1.
     */
    private long cPtr = -1;

    // 供单例持有类创建实例
    public YuvUtils(DefaultConstructorMarker marker) {
        // Delegates to the private constructor. The marker argument only gives this public
        // constructor a distinct signature.
        this();
    }

    /**
     * Every native wrapper calls this first. When the engine is not started, it logs a warning and
     * the caller returns without touching the output arrays, so they keep whatever they held
     * before.
     */
    private boolean checkCptr(String funName) {
        if (cPtr == -1) {
            Log.w(TAG, "call " + funName + " but not call startYuvEngine!");
            return false;
        }
        return true;
    }

    /**
     * All callers share the holder's instance, and therefore one cPtr. A stopYuvEngine from any
     * caller disables every other caller until the engine is started again.
     */
    public static final YuvUtils getInstance() {
        return YuvUtilsHolder.INSTANCE;
    }

    private YuvUtils() {

    }
    /**
     * 拷贝通用的yuv数据，一般用于裁剪后模拟器数据数据
     *
     * @param xoffset yuv 的x 偏移量
     * @param yoffset yuv 的y 偏移量
     * @param width   yuv需要拷贝的宽度
     */
    public void cutCommonYuv(int xoffset, int yoffset, int width, byte[] source, int source_w, int source_h, byte[] target, int target_w, int target_h) {
        // Bounds are not checked here. Offsets, widths and buffer sizes go to native code as
        // given.
        if (!checkCptr("cutCommonYuv")) {
            return;
        }
        YuvBridge.cutCommonYuv(cPtr, xoffset,
                yoffset,
                width,
                source, source_w,
                source_h,
                target, target_w,
                target_h);
    }

    /**
     * 获取指定区域yuv图像数据
     */
    public void getSpecYuvBuffer(int format, byte[] srcData, byte[] cutData, int w, int h, int x, int y) {
        if (!checkCptr("getSpecYuvBuffer")) {
            return;
        }
        YuvBridge.getSpecYuvBuffer(cPtr, format, srcData, cutData, w, h, x, y);
    }

    /**
     * 顺时针旋转90 i420
     *
     * @param source 源
     * @param width  源宽度
     * @param height 源高度
     * @param dest   目的
     */
    public void I420ClockWiseRotate90(byte[] source, int width, int height, byte[] dest, int[] destSizeArr, int[] in_tlop) {
        if (!checkCptr("I420ClockWiseRotate90")) {
            return;
        }
        // destSizeArr and in_tlop are passed straight through to native code. This wrapper neither
        // reads nor fills them.
        YuvBridge.I420ClockWiseRotate90(cPtr, source, width, height, dest, destSizeArr, in_tlop);
    }

    /**
     * i420转nv21
     *
     * @param source 源
     * @param dest   目的
     * @param width  宽
     * @param height 高
     */
    public void I420ToNV21(byte[] source, byte[] dest, int width, int height) {
        if (!checkCptr("I420ToNV21")) {
            return;
        }
        YuvBridge.I420ToNV21(cPtr, source, dest, width, height);
    }

    /**
     * i420转yv12
     *
     * @param source 源
     * @param dest   目的
     * @param width  宽
     * @param height 高
     */
    public void I420ToYV12(byte[] source, byte[] dest, int width, int height) {
        if (!checkCptr("I420ToYV12")) {
            return;
        }
        YuvBridge.I420ToYV12(cPtr, source, dest, width, height);
    }

    /**
     * nv12旋转90
     *
     * @param source 源
     * @param width  宽
     * @param height 高
     * @param dest   目的
     */
    public void NV12ClockWiseRotate90(byte[] source, int width, int height, byte[] dest, int[] destWH, int[] in_Blop) {
        if (!checkCptr("NV12ClockWiseRotate90")) {
            return;
        }
        YuvBridge.NV12ClockWiseRotate90(cPtr, source, width, height, dest, destWH, in_Blop);
    }

    public void NV12ToNV21(byte[] nv12, byte[] nv21, int width, int height) {
        if (!checkCptr("NV12ToNV21")) {
            return;
        }
        YuvBridge.NV12ToNV21(cPtr, nv12, nv21, width, height);
    }

    public void NV21ClockWiseRotate180(byte[] source, int width, int height, byte[] dest, int[] destWH, int[] in_Blop) {
        if (!checkCptr("NV21ClockWiseRotate180")) {
            return;
        }
        YuvBridge.NV21ClockWiseRotate180(cPtr, source, width, height, dest, destWH, in_Blop);
    }

    public void NV21ClockWiseRotate270(byte[] source, int width, int height, byte[] dest, int[] destWH, int[] in_Blop) {
        if (!checkCptr("NV21ClockWiseRotate270")) {
            return;
        }
        YuvBridge.NV21ClockWiseRotate270(cPtr, source, width, height, dest, destWH, in_Blop);
    }

    /**
     * nv21顺时针旋转90
     *
     * @param source 源
     * @param width  宽
     * @param height 高
     * @param dest   目的
     */
    public void NV21ClockWiseRotate90(byte[] source, int width, int height, byte[] dest, int[] destWH, int[] in_Blop) {
        if (!checkCptr("NV21ClockWiseRotate90")) {
            return;
        }
        YuvBridge.NV21ClockWiseRotate90(cPtr, source, width, height, dest, destWH, in_Blop);
    }

    /**
     * nv21转换为i420
     *
     * @param bufY yuv格式内存地址的起点
     * @param out  yuv格式内存地址的起点
     * @param w    宽
     * @param h    高
     */
    public void NV21ToI420(byte[] bufY, byte[] out, int w, int h) {
        if (!checkCptr("NV21ToI420")) {
            return;
        }
        YuvBridge.NV21ToI420(cPtr, bufY, out, w, h);
    }

    /**
     * nv21转nv12
     */
    public void NV21ToNV12(byte[] nv21, byte[] nv12, int width, int height) {
        if (!checkCptr("NV21ToNV12")) {
            return;
        }
        YuvBridge.NV21ToNV12(cPtr, nv21, nv12, width, height);
    }

    /**
     * nv21转yv12
     *
     * @param nv21   源
     * @param yv12   目的
     * @param width  宽
     * @param height 高
     */
    public void NV21ToYV12(byte[] nv21, byte[] yv12, int width, int height) {
        if (!checkCptr("NV21ToYV12")) {
            return;
        }
        YuvBridge.NV21ToYV12(cPtr, nv21, yv12, width, height);
    }

    /**
     * yv12顺时针旋转90
     *
     * @param source 源
     * @param width  宽
     * @param height 高
     * @param dest   目的
     */
    public void YV12ClockWiseRotate90(byte[] source, int width, int height, byte[] dest, int[] destWH, int[] in_Blop) {
        if (!checkCptr("YV12ClockWiseRotate90")) {
            return;
        }
        YuvBridge.YV12ClockWiseRotate90(cPtr, source, width, height, dest, destWH, in_Blop);
    }

    /**
     * yv12转i420
     *
     * @param source 源
     * @param dest   目的
     * @param width  宽
     * @param height 高
     */
    public void YV12ToI420(byte[] source, byte[] dest, int width, int height) {
        if (!checkCptr("YV12ToI420")) {
            return;
        }
        YuvBridge.YV12ToI420(cPtr, source, dest, width, height);
    }

    /**
     * yv12转nv21
     *
     * @param source 源
     * @param dest   目的
     * @param width  宽
     * @param height 高
     */
    public void YV12ToNV21(byte[] source, byte[] dest, int width, int height) {
        if (!checkCptr("YV12ToNV21")) {
            return;
        }
        YuvBridge.YV12ToNV21(cPtr, source, dest, width, height);
    }

    /**
     * 开启yuv引擎
     */
    public void startYuvEngine() {
        // A second start is ignored, so the existing native handle is never overwritten while it
        // is still open.
        if (cPtr == -1) {
            cPtr = YuvBridge.startYuvEngine();
        } else {
            Log.d(TAG, "already startYuvEngine!");
        }
    }

    /**
     * 关闭yuv引擎
     */
    public void stopYuvEngine() {
        // Stopping an engine that was never started, or was already stopped, only logs a warning.
        if (!checkCptr("stopYuvEngine")) {
            return;
        }
        // The handle must reach native code before it is cleared. Resetting it afterwards makes
        // every later wrapper call refuse to run instead of passing a stopped handle.
        YuvBridge.stopYuvEngine(cPtr);
        cPtr = -1;
    }

    /**
     * 对i420添加水印
     *
     * @param startX    起点在大图中的x坐标
     * @param startY    起点在大图中的y坐标
     * @param alpha     小图的透明度
     * @param src       数据源
     * @param dst       目标地址
     * @param srcStride 原始图像的stride
     * @param dstStride 目标图像的stride
     */
    public void yuvAddWaterMark(int startX, int startY, int alpha, byte[] src, int srcStride, int dstStride, byte[] dst,
                                int width, int height) {
        // The stride arguments are passed in a different order from the names in the doc comment
        // (srcStride, dstStride, then dst), so callers must match this order.
        if (!checkCptr("yuvAddWaterMark")) {
            return;
        }
        YuvBridge.yuvAddWaterMark(cPtr, startX, startY, alpha, src, srcStride, dstStride, dst, width, height);
    }

}
