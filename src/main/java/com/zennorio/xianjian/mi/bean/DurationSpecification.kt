/*
 * Immutable holder of five required strings; no field has a default.
 */
package com.zennorio.xianjian.mi.bean

data class DurationSpecification(
    val loginReward: String,
    val startReward: String,
    val loginDailyRefreshTime: String,
    val startDailyRefreshTime: String,
    val durationMax: String
)
