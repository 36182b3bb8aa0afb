/*
 * Sorts an exception from decoder use into a recovery category, and each category carries an
 * explanation text. create checks, in order: null, then MediaCodec.CodecException on API 21 and
 * above, then IllegalStateException, then anything else.
 */
package com.obrevo.mobile.entity;

import android.media.MediaCodec;
import android.os.Build;

public enum CodecExceptionEnum {
    NUll("无异常"),
    Error("不是解码器的异常"),
    Error_IllegalState("IllegalStateException,解码器也尝试调用reset()或者release()来释放恢复解码器"),
    Error_Fatal("isRecoverable()跟isTransient()都返回false，解码器必须调用reset()或者release()来释放恢复解码器"),
    Recoverable("可恢复错误,调用stop()、config()、start()来进行恢复"),
    Transient("暂时错误，资源为暂时不可用，可以稍后重试该方法");

    /**
     * Fixed text that describes how to recover for each category.
     */
    public String explain;

    CodecExceptionEnum(String explain) {
        this.explain = explain;
    }

    public static CodecExceptionEnum create(Exception e) {
        if (e == null) {
            return CodecExceptionEnum.NUll;
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && e instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException ce = (MediaCodec.CodecException) e;
            // Transient is tested before recoverable, so an exception flagged as both maps to
            // Transient.
            if (ce.isTransient()) {
                return Transient;
            } else if (ce.isRecoverable()) {
                return Recoverable;
            } else {
                return Error_Fatal;
            }
        } else if (e instanceof IllegalStateException) {
            return Error_IllegalState;
        } else {
            return CodecExceptionEnum.Error;
        }
    }

    @Override
    public String toString() {
        return "CodecExceptionEnum{" +
                "explain='" + explain + '\'' +
                '}';
    }
}
