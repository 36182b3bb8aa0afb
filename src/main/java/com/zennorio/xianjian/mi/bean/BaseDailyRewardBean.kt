/*
 * Holds login and launch reward amounts, each defaulting to zero.
 */
package com.zennorio.xianjian.mi.bean

data class BaseDailyRewardBean(
    val loginReward: Int = 0,
    val launchReward: Int = 0,
)
