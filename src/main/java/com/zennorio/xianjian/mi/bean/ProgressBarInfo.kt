/*
 * Three per-second percentage rates kept as strings, defaulting to 4, 14 and 4.5.
 */
package com.zennorio.xianjian.mi.bean

data class ProgressBarInfo(
    val firstPercentPerSecond: String = "4",
    val secondPercentPerSecond: String = "14",
    val thirdPercentPerSecond: String = "4.5"
)
