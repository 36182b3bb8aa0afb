package com.obrevo.check_playperformance.protocol;

import android.app.Activity;
import android.content.Context;

import com.obrevo.check_playperformance.listener.ProxyCheckPlayPerformanceListener;

/**
 * The suggestion is delivered through the listener, not returned. This includes the default
 * fallback on any failure.
 */
public interface CheckPlayPerformanceProtocol {
    /**
     * 开始检测播放性能
     * @param context 上下文
     * @param activtiy 当前Activity
     * @param backGroundCheck 是否后台检测
     * @param proxyCheckPlayPerformanceListener 回调
     */
    void startPlay(Context context, Activity activtiy, boolean backGroundCheck, ProxyCheckPlayPerformanceListener proxyCheckPlayPerformanceListener);
}
