/*
 * Pairs reward ad positions with viewed and total counts and a max flag.
 */
package com.zennorio.xianjian.mi.bean

data class RewardAdConfig(
    val adPositionIds: AdPositionId,
    val viewedCount: Int,
    val totalCount: Int,
    val isMax: Boolean
)
