/*
 * Event carrying one non-null RewardInfo, fixed when the event is created.
 */
package com.zennorio.xianjian.mi.bean

class MenuRewardEvent(val rewardInfo: RewardInfo)
