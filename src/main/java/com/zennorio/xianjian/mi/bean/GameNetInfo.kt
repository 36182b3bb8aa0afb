/*
 * Carries one snapshot of stream and network stats, where every field defaults to zero, 0.0 or
 * empty text.
 */
package com.zennorio.xianjian.mi.bean

data class GameNetInfo(
    val bandWidth: Int = 0,
    val packetLossTime: Int = 0,
    val fps: Int = 0,
    val bitrate: Int = 0,
    val decodeFps: Int = 0,
    val decodecTime: Int = 0,
    val errorMsg: String = "",
    val nowTime: Long = 0L,
    val packetLossCont: Int = 0,
    val netWorkDelay: Int = 0,
    val netWorkDelayUDP: Int = 0,
    val packetLossRate: Double = 0.0,
    val renderFps: Int = 0,
    val serverFps: Int = 0,
    var strengthLevel: Int = 0,
    var latency: Int = 0,
    var jank: Int = 0,
    var bigJank: Int = 0,
    var singal: Int = 0,
)
