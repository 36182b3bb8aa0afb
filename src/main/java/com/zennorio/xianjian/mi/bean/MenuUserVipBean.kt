package com.zennorio.xianjian.mi.bean

import androidx.annotation.Keep

/**
 * 今日可领的权益内容
 */
@Keep
data class MenuUserVipBean(
    val userVipReward: UserVipRewardBean? = null,
    val baseDailyReward: BaseDailyRewardBean? = null,
    val vipDailyReward: Any? = null
)
