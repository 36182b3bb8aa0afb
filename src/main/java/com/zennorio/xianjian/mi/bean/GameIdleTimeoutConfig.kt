/*
 * Holds two idle timeout durations, one for members and one regular.
 */
package com.zennorio.xianjian.mi.bean

/**
 * Both durations default to -1 when they are not supplied.
 */
data class GameIdleTimeoutConfig(
    val memberDuration: Int = -1,
    val regularDuration: Int = -1
)
