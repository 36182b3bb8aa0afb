/*
 * VIP level, icon and avatar frame, with current and next level experience.
 */
package com.zennorio.xianjian.mi.bean

data class UserVipRewardBean(
    val level: Int = 0,
    val icon: String = "",
    val avatarFrame: String = "",
    val levelExp: Int = 0,
    val nextLevel: Int = 0,
    val nextLevelExp: Int = 0
)
