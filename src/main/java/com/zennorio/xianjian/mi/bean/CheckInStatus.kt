/*
 * Holds a single daily check-in flag, which defaults to true.
 */
package com.zennorio.xianjian.mi.bean

data class CheckInStatus(
    val mediaDailyCheckIn: Boolean = true,
)
