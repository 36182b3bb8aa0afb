package com.eldanex.bridge.entity;

/**
 * 系统广播回调的种类
 */
public enum BroadcastCallbackEnum {
    /**
     * 手机铃声模式变化
     */
    AudioRingerMode
}
