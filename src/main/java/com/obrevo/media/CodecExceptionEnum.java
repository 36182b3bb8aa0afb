/*
 * Sorts an exception raised around MediaCodec into one of six categories, each with a short
 * explanation of how the decoder can recover. create does the sorting. On Android 5.0 (API 21) and
 * later, a MediaCodec.CodecException is split by its isTransient and isRecoverable flags. Any
 * other IllegalStateException, or anything else, falls back to the general categories.
 */
package com.obrevo.media;

import android.media.MediaCodec;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * @desc mediacodec异常原因
 */
public enum CodecExceptionEnum {
    NUll("无异常"),
    ERROR("不是解码器的异常"),
    ERROR_ILLEGAL_STATE("IllegalStateException,解码器也尝试调用reset()或者release()来释放恢复解码器"),
    ERROR_FATAL("isRecoverable()跟isTransient()都返回false，解码器必须调用reset()或者release()来释放恢复解码器"),
    RECOVERABLE("可恢复错误,调用stop()、config()、start()来进行恢复"),
    TRANSIENT("暂时错误，资源为暂时不可用，可以稍后重试该方法"),
    ;
    public final String explain;

    CodecExceptionEnum(String explain) {
        this.explain = explain;
    }

    public static CodecExceptionEnum create(Exception e){
        if(e == null)return NUll;
        // This check must come before the IllegalStateException branch, because CodecException is
        // a subclass of it and would otherwise always map to ERROR_ILLEGAL_STATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && e instanceof MediaCodec.CodecException) {
            // A codec exception that reports itself as both transient and recoverable is classed
            // as TRANSIENT, because this test runs first.
            if (((MediaCodec.CodecException) e).isTransient()){
                return TRANSIENT;
            }else if (((MediaCodec.CodecException) e).isRecoverable()){
                return RECOVERABLE;
            }else {
                return ERROR_FATAL;
            }
        }else if(e instanceof IllegalStateException){
            return ERROR_ILLEGAL_STATE;
        }
        return ERROR;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the explanation text is printed, not the constant's name.
        return "CodecExceptionEnum{" +
                "explain='" + explain + '\'' +
                '}';
    }
}
