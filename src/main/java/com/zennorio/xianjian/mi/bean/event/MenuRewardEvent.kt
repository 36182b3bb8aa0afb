package com.zennorio.xianjian.mi.bean.event

import com.zennorio.xianjian.mi.bean.RewardInfo

/**
 *  菜单领取奖励点击事件
 *
 */
class MenuRewardEvent(val rewardInfo: RewardInfo) {

}
