/*
 * Holds reward, refresh time and maximum duration values, all as strings.
 */
package com.cloud.core.bean

data class DurationSpecification(
    val loginReward: String,
    val startReward: String,
    val loginDailyRefreshTime: String,
    val startDailyRefreshTime: String,
    val durationMax: String
)
