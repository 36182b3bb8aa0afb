/*
 * Pairs a quality setting label with a minimum and maximum bitrate.
 */
package com.zennorio.xianjian.mi.bean

data class QualitySetting(
    /** 清晰度设置 */
    val qualitySetting: String = "",
    /** 最小比特率 */
    val minBitrate: Int = 0,
    /** 最大比特率 */
    val maxBitrate: Int = 0
)
