/*
 * Mutable, Serializable reward state whose isMax defaults to true while the counts default to
 * zero.
 */
package com.zennorio.xianjian.mi.bean

import java.io.Serializable

data class RewardInfo(
    var viewedCount: Int = 0,
    var totalCount: Int = 0,
    var isMax: Boolean = true,
    var gameDuration: Int = 0,
    var from: Int? = 0,
    var remainLengthOfTime: Long = 0,
    var isDealWith: Boolean = false
) : Serializable
